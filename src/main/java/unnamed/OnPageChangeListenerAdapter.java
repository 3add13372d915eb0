/*
 * Gives empty default scroll callbacks, so subclasses override only the ones they need.
 */
package unnamed;

public abstract class OnPageChangeListenerAdapter implements PageChangeListener2 {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {}

    @Override
    public void onPageScrollStateChanged(int state) {}
}

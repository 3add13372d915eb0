/*
 * Page-change callback base: subclasses must handle page selection, while scroll callbacks default
 * to doing nothing.
 */
package unnamed;

public abstract class OnPageChangeListener
{

    public OnPageChangeListener()
    {
    }

    public void onPageScrollStateChanged(int i)
    {
    }

    public void onPageScrolled(int i, float f, int j)
    {
    }

    public abstract void onPageSelected(int i);
}

/*
 * Callback reporting a chosen ThemeItem together with its list position.
 */
package unnamed;

public interface ItemSelectListener {
    void onItemSelected(ThemeItem theme, int position);
}

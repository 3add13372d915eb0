/*
 * Two callbacks for implementers: onPageSelected receives a position, and onSelectionCleared takes
 * no arguments.
 */
package unnamed;

public interface TabSelectionListener {
    void onPageSelected(int position);

    void onSelectionCleared();
}

package unnamed;

import android.widget.AbsListView;

/**
 * Static access to the selected-child-view state of an {@link AbsListView}.
 */
public abstract class AbsListViewHelper {

  /**
   * Returns whether the view at the list's currently selected position may be in a selected state.
   */
  public static boolean isSelectedChildViewEnabled(AbsListView listView) {
    // A null listView throws NullPointerException here and in the setter.
    return listView.isSelectedChildViewEnabled();
  }

  /**
   * Sets whether the view at the list's currently selected position may be in a selected state.
   */
  public static void setSelectedChildViewEnabled(AbsListView listView, boolean selectedChildViewEnabled) {
    listView.setSelectedChildViewEnabled(selectedChildViewEnabled);
  }
}

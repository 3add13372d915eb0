/*
 * Callback that receives the position and the view of a selected item.
 */
package unnamed;

import android.view.View;

public interface ItemSelectionListener {
   void onItemSelected(int position, View view);
}

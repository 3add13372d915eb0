/*
 * Shows a string array as dialog list rows. Each time a row view is built, it marks that row
 * checked on the RecycleListView when checkedState.checkedItems flags it.
 */
package unnamed;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertController$RecycleListView;

public final class CheckedListAdapter extends ArrayAdapter<CharSequence> {
    public final AlertController$RecycleListView listView;
    public final CheckedState checkedState;

    public CheckedListAdapter(CheckedState checkedState, ContextThemeWrapper contextThemeWrapper, int i, CharSequence[] charSequenceArr, AlertController$RecycleListView alertController$RecycleListView) {
        super(contextThemeWrapper, i, 16908308, charSequenceArr);
        this.checkedState = checkedState;
        this.listView = alertController$RecycleListView;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View view2 = super.getView(i, view, viewGroup);
        boolean[] checkedItems = this.checkedState.checkedItems;
        // A null array marks nothing; otherwise i must lie inside the array. Rows are only set
        // checked here, never cleared.
        if (checkedItems != null && checkedItems[i]) {
            this.listView.setItemChecked(i, true);
        }
        return view2;
    }
}

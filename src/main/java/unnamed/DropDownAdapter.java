/*
 * Supplies a spinner drop-down with one row per entry of a list. Each row is a single TextView
 * showing the entry's icon as a left compound drawable and its title as text. Elements are cast to
 * FolderEvent on access, so every element must be one, and item ids come from each entry's id
 * field rather than from its position.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of a SimpleSpinner's drop-down: one menu entry (FolderEvent) a row, its icon left of its
 * label.
 */
public class DropDownAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList items;

    public DropDownAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return ((FolderEvent) items.get(position)).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a TextView. Every row property is set again on
        // each call, so a reused row keeps nothing from its earlier entry.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        FolderEvent entry = (FolderEvent) items.get(position);
        // 12 dp converted to pixels, e.g. 24 px at density 2.0, used for the padding and the
        // icon-to-text gap alike.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setCompoundDrawablePadding(pad);
        // An iconRes of 0 leaves the row without an icon, as 0 means no drawable in this call.
        row.setCompoundDrawablesWithIntrinsicBounds(entry.iconRes, 0, 0, 0);
        row.setText(entry.title);
        return row;
    }
}

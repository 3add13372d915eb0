/*
 * Backs a list of checkbox rows, one per entry in labels. Each row's checked state comes from the
 * string at the same index in states, and each row's toggle is reported to a CheckboxIndexListener
 * created with that row's position. context, labels and states must be set before the list is
 * drawn.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.r.launcher.cool.R;

public final class CornerChooserAdapter extends BaseAdapter {
    public Context context;
    public String[] labels;
    public Boolean[] checks;
    public String[] states;

    @Override
    public final int getCount() {
        // states must have at least as many entries as labels, or getView throws for the extra
        // rows.
        return labels.length;
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A holder is created only when a row is first inflated. Recycled rows reuse the holder
        // stored in their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_choose_corner, parent, false);
            CheckBoxHolder holder = new CheckBoxHolder();
            holder.checkBox = convertView.findViewById(R.id.rv_corner_item);
            convertView.setTag(holder);
        }
        CheckBoxHolder holder = (CheckBoxHolder) convertView.getTag();
        // Detach the listener so setChecked does not trigger it
        holder.checkBox.setOnCheckedChangeListener(null);
        // Only the string "true", in any case, checks the box. A null entry in states throws.
        holder.checkBox.setChecked(states[position].equalsIgnoreCase("true"));
        // A fresh listener is attached on every bind, so a recycled row reports its current
        // position rather than an old one.
        holder.checkBox.setOnCheckedChangeListener(new CheckboxIndexListener(this, position));
        holder.checkBox.setText(labels[position]);

        return convertView;
    }
}

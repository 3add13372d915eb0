/*
 * Backs the dialog's list with the host's IconInfo list itself rather than a copy, so a change to
 * that list shows once the adapter is notified. getView fills each row by position with that
 * pack's icon and label.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.r.launcher.cool.R;

import java.util.ArrayList;

/**
 * Rows of the icon theme dialog (DialogClickHandler): one installed icon pack (IconInfo) a row,
 * its icon and label; MultiActionClickListener handles the pick by position.
 */
public final class IconPackAdapter extends BaseAdapter {
    public final ComplexColor host;
    public final Context context;
    public final ArrayList<IconInfo> iconInfos;

    public IconPackAdapter(ComplexColor host, Context context, ArrayList<IconInfo> iconInfos) {
        this.host = host;
        this.context = context;
        this.iconInfos = iconInfos;
    }

    @Override
    public int getCount() {
        return iconInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return iconInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id names the same pack only while the list keeps
        // its order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a missing row is inflated, unattached because the list adds it itself; a recycled
        // row keeps its views and just gets new content.
        if (convertView == null) {
            // host.extra holds the LayoutInflater DialogClickHandler stored for this list.
            LayoutInflater inflater = host.extra instanceof LayoutInflater ? (LayoutInflater) host.extra : LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.icon_pack_dialog_item, parent, false);
        }
        IconInfo info = iconInfos.get(position);
        ((ImageView) convertView.findViewById(R.id.icon_pack_icon)).setImageDrawable(info.icon);
        ((TextView) convertView.findViewById(R.id.icon_pack_label)).setText(info.label);
        return convertView;
    }
}

package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.r.launcher.PagedViewIcon;
import com.r.launcher.cool.R;

import java.util.ArrayList;

/**
 * Rows of the drawer's list style: each app's icon and label, as the drawer's icon view; a tap
 * goes to the drawer, which starts the app.
 */
public final class AppsListAdapter extends BaseAdapter {
    public final AppsListPage page;
    public final ArrayList<ItemInfo2> items;

    public AppsListAdapter(AppsListPage page, ArrayList<ItemInfo2> items) {
        this.page = page;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PagedViewIcon icon = convertView instanceof PagedViewIcon ? (PagedViewIcon) convertView
                : (PagedViewIcon) LayoutInflater.from(parent.getContext()).inflate(R.layout.apps_customize_application, parent, false);
        icon.applyItem((AppInfo) items.get(position), page.appsCustomizePagedView);
        icon.setOnClickListener(page.appsCustomizePagedView);
        return icon;
    }
}

/*
 * Presents the sorting activity's app list to a grid as text-view tiles. The count and items are
 * read live from activity.appList on every call, so the activity has to call notifyDataSetChanged
 * after it changes that list. Each tile shows the app's bitmap above a one-line label, or the
 * activity's default icon when the app has no bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.r.draggablegridviewpager.DraggableGridViewPagerTestActivity;

/** The sorting screen's tiles: one per app of the activity's list, its icon above its label. */
public final class GridPagerAdapter extends BaseAdapter {
    public final Context context;
    public final DraggableGridViewPagerTestActivity activity;

    public GridPagerAdapter(Context context, DraggableGridViewPagerTestActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.appList.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.appList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so it names a slot rather than an app and changes whenever
        // the order does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a TextView; anything else is replaced by a new
        // one.
        TextView tile = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        AppInfo info = (AppInfo) getItem(position);
        Drawable icon = info.iconBitmap != null
                ? new BitmapDrawable(context.getResources(), info.iconBitmap) : activity.defaultIcon;
        // 48 dp in pixels, e.g. 144 at density 3.0; the bounds are needed because
        // setCompoundDrawables draws each drawable at its own bounds.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        if (icon != null) {
            icon.setBounds(0, 0, size, size);
        }
        tile.setCompoundDrawables(null, icon, null, null);
        tile.setText(info.title);
        tile.setGravity(Gravity.CENTER);
        tile.setSingleLine(true);
        tile.setEllipsize(TextUtils.TruncateAt.END);
        return tile;
    }
}

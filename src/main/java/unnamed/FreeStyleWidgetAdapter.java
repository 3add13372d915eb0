/*
 * Grid adapter that builds the item views of a free-style widget from the inherited app-info and
 * shortcut lists and places the items on a circle. getItem finds the app info whose position
 * matches, looks up the shortcut with the same component, and inflates an edit-mode or show-mode
 * item. A position with no app info yields an add-item view instead. The setters only store state:
 * setItems replaces appInfos, setLoading toggles the titles, setSelection sets the count that
 * getItemCount and getHolder use, and refresh switches to show mode (1).
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.midelor.freestyle.util.FreeStyleAppInfo;
import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class FreeStyleWidgetAdapter extends BaseGridAdapter implements AppListAdapter {
    public int itemCount;
    public boolean showTitles;

    public FreeStyleWidgetAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getViewType() {
        return defaultViewType;
    }

    @Override
    public final int getSize() {
        return 127;
    }

    @Override
    public final void refresh() {
        // Mode 1 makes getItem use the show-mode layout and cards sized to the app icon dimension.
        mode = 1;
    }

    @Override
    public final void setItems(ArrayList items) {
        appInfos = items;
    }

    @Override
    public final void setLoading(boolean show) {
        showTitles = show;
    }

    @Override
    public final void setIconView(ImageView target) {
        target.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void setSelection(int newSelection) {
        itemCount = newSelection;
    }

    @Override
    public final View getItem(int position) {
        int mode = this.mode;
        Context context = this.context;
        // Card size depends on the mode: mode 0 uses an eighth of the width, mode 1 the app icon
        // size dimension, and any other mode 0.
        int page = mode != 0 ? mode != 1 ? 0 : context.getResources().getDimensionPixelSize(R.dimen.app_icon_size) : width / 8;
        Iterator iterator = appInfos.iterator();
        View.OnClickListener listener;
        while (true) {
            boolean hasNext = iterator.hasNext();
            // The click listener is read here, so both the matched item and the add item below
            // receive it.
            listener = clickListener;
            if (!hasNext) {
                break;
            }
            FreeStyleAppInfo freeStyleAppInfo = (FreeStyleAppInfo) iterator.next();
            // Items are matched by FreeStyleAppInfo.position, not list order, and the first match
            // wins.
            if (freeStyleAppInfo.position == position) {
                ComponentName componentName = freeStyleAppInfo.app.componentName;
                Iterator iterator2 = shortcuts.iterator();
                ShortcutInfo3 shortcutItem;
                // Linear search for the first shortcut with the same component. shortcutItem ends
                // as null when none matches.
                do {
                    if (!iterator2.hasNext()) {
                        shortcutItem = null;
                        break;
                    }
                    shortcutItem = (ShortcutInfo3) iterator2.next();
                } while (!shortcutItem.componentName.equals(componentName));
                View view = null;
                if (shortcutItem != null) {
                    switch (this.mode) {
                        case 0: {
                            view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                            break;
                        }
                        case 1: {
                            view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                            break;
                        }
                    }
                    final ImageView imageView = (ImageView) view.findViewById(R.id.icon);
                    final TextView textView = (TextView) view.findViewById(R.id.title);
                    imageView.setImageBitmap(shortcutItem.icon);
                    view.setOnTouchListener(touchListener);
                    if (showTitles) {
                        textView.setText(shortcutItem.title);
                    }
                    else {
                        textView.setVisibility(View.GONE);
                    }
                    view.setTag(componentName);
                }
                // An app info with no matching shortcut yields null rather than the add item.
                if (view == null) {
                    return null;
                }
                view.setScaleY(scale);
                // setupCard receives the same scale and the card size computed above.
                ViewUtils.setupCard(view, scale, page, -2, listener);
                // Both kinds of item view take the grid position as their view id.
                view.setId(position);
                return view;
            }
        }
        View add = View.inflate(context, R.layout.freestyle_widget_additem, null);
        add.setOnClickListener(listener);
        add.setId(position);
        add.setScaleX(scale);
        add.setScaleY(scale);
        return add;
    }

    @Override
    public final int getItemCount() {
        return itemCount;
    }

    /**
     * Places a position on a circle of radius width / 2.5, spaced 360 / itemCount degrees apart
     * and starting at the top (-90 degrees). The angle is converted to radians before cos and sin.
     * For width 400 and 4 items the radius is 160, so position 0 gives (0, -160) and position 1
     * gives (160, 0).
     */
    @Override
    public final Point2F getHolder(int position) {
        float density = context.getResources().getDisplayMetrics().density;
        int parti = (int) (width / 2.5f);
        double perDegree = 360.0 / itemCount;
        double sinCosParam = (position * perDegree - 90.0) * 0.017453292519943295;
        return new Point2F((int) (Math.cos(sinCosParam) * parti), (int) (Math.sin(sinCosParam) * parti));
    }
}

/*
 * Click handler for one item in the free-style grid, bound to its adapter and position. If the
 * adapter has a listener, the item's style label is returned as the picker's result. Otherwise the
 * handler opens the settings screen for result, using the adapter's selectedIndex as both the
 * widget id extra and the request code. With no items the label is passed as "widget_style". With
 * items, the handler first finds a local preview file for the chosen item, records its path on the
 * bean and passes the bean itself.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lib.request.Request;
import com.midelor.freestyle.FreeStyleSelectStyleActivity;
import com.midelor.freestyle.FreeStyleSettingActivity;
import com.midelor.freestyle.bean.FreeStyleItemBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public final class FreeStyleItemClickListener implements View.OnClickListener {

    public final int position;

    public final FreeStyleAdapter holder;

    public FreeStyleItemClickListener(FreeStyleAdapter adapter, int position) {
        this.holder = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        FreeStyleAdapter adapter = this.holder;
        // labels and items are indexed by the same position, so the position must be valid for
        // whichever list the branch reads, or get throws IndexOutOfBoundsException.
        ArrayList<Integer> labels = adapter.labels;
        ArrayList<FreeStyleItemBean> items = adapter.items;
        MultiTypeHolder listener = adapter.listener;
        int itemPosition = this.position;

        // In picker mode, the label is returned with result code -1 (RESULT_OK) and the picker
        // finishes. listener.getTarget() must be a FreeStyleSelectStyleActivity.
        if (listener != null) {
            int label = labels.get(itemPosition);
            Intent resultIntent = new Intent();
            resultIntent.putExtra("extra_select_position", label);
            FreeStyleSelectStyleActivity activity =
                    (FreeStyleSelectStyleActivity) listener.getTarget();
            activity.setResult(-1, resultIntent);
            activity.finish();
            return;
        }

        // Taken when isNotEmpty reports false for the item list, so only the label identifies the
        // style.
        if (!LauncherUtils3.isNotEmpty(items)) {
            Context context = view.getContext();
            int appWidgetId = adapter.selectedIndex;
            int itemSize = adapter.itemSize;
            int label = labels.get(itemPosition);

            Intent settingsIntent = new Intent(context, FreeStyleSettingActivity.class);
            settingsIntent.putExtra("widget_style", label);
            settingsIntent.putExtra("extra_desktop_icon_size", itemSize);
            settingsIntent.putExtra("appWidgetId", appWidgetId);
            settingsIntent.putExtra("extra_is_create_setting", true);

            ((Activity) context).startActivityForResult(settingsIntent, appWidgetId);
            return;
        }

        FreeStyleItemBean selectedItem = items.get(itemPosition);
        HashMap previewViews = Request.previewViews;

        File previewFile = Request.Companion.findPreviewFile(
                view.getContext(),
                selectedItem.getName(),
                selectedItem.getIcon_url()
        );

        // Without a preview file on disk, the click does nothing.
        if (previewFile == null) {
            return;
        }

        // Set on the shared bean before it is parcelled, so the settings screen receives the
        // preview path.
        selectedItem.setBgPath(previewFile.getAbsolutePath());
        Context context = view.getContext();
        int appWidgetId = adapter.selectedIndex;
        int itemSize = adapter.itemSize;
        // Same list entry as selectedItem, so it already carries the bgPath set above.
        FreeStyleItemBean settingItem = items.get(itemPosition);

        Intent settingsIntent = new Intent(context, FreeStyleSettingActivity.class);
        settingsIntent.putExtra("extra_desktop_icon_size", itemSize);
        settingsIntent.putExtra("appWidgetId", appWidgetId);
        settingsIntent.putExtra("extra_is_create_setting", true);
        // The bean joins the extras that hold the size and widget id; putExtras merges the bundle
        // back into the intent.
        Bundle extras = settingsIntent.getExtras();
        extras.putParcelable("freestyle_bean", settingItem);
        settingsIntent.putExtras(extras);

        ((Activity) context).startActivityForResult(settingsIntent, appWidgetId);
    }
}

/*
 * Handles two kinds of clicks on the free-style widget settings screen, chosen by type. Type 0
 * closes the screen: when the clicked view is R.id.ok it first writes the widget's settings (shape
 * items or switch pattern, shape option, app list, app count, shape and icon sizes, title flag)
 * under keys that start with the widget id, then sets RESULT_OK; any other view only finishes. Any
 * other type opens the style picker and waits for its result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.midelor.freestyle.FreeStyleSelectStyleActivity;
import com.midelor.freestyle.FreeStyleSettingActivity;
import com.r.launcher.cool.R;

import java.lang.reflect.Type;

public final class FreeStyleClickListener implements View.OnClickListener {
    public final int type;
    public final FreeStyleSettingActivity activity;

    public FreeStyleClickListener(FreeStyleSettingActivity freeStyleSettingActivity, int type) {
        this.type = type;
        this.activity = freeStyleSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        FreeStyleSettingActivity freeStyleSettingActivity = this.activity;
        switch (type) {
            case 0: {
                // Dereferences the adapter up front, so a missing adapter throws
                // NullPointerException before anything is saved.
                freeStyleSettingActivity.adapter.getClass();
                if (view.getId() == R.id.ok) {
                    // A ShapeAppAdapter holding an itemBean has its shape items stored as Gson
                    // JSON. Otherwise the shape items are cleared to an empty string, and the
                    // adapter supplies the switch pattern; in that branch it must be an
                    // AppListAdapter or the cast fails.
                    if (freeStyleSettingActivity.adapter instanceof ShapeAppAdapter && ((ShapeAppAdapter)freeStyleSettingActivity.adapter).itemBean != null) {
                        Type itemType = new FreeStyleItemToken().getType();
                        String json = new Gson().toJson(((ShapeAppAdapter)freeStyleSettingActivity.adapter).itemBean, itemType);
                        DeviceUtils.saveShapeItems(freeStyleSettingActivity, freeStyleSettingActivity.appWidgetId, json);
                    } else {
                        DeviceUtils.saveShapeItems(freeStyleSettingActivity, freeStyleSettingActivity.appWidgetId, "");
                        int widgetId = freeStyleSettingActivity.appWidgetId;
                        int switchPattern = ((AppListAdapter) freeStyleSettingActivity.adapter).getSize();
                        // Mode 4 is Context.MODE_MULTI_PROCESS. Each key is the widget id followed
                        // by a suffix, so widget 7 stores "7free_style_switch_pattern".
                        freeStyleSettingActivity.getSharedPreferences("free_style_share_pre", 4).edit().putInt(widgetId + "free_style_switch_pattern", switchPattern).apply();
                    }
                    DeviceUtils.saveShapeOption(freeStyleSettingActivity, freeStyleSettingActivity.appWidgetId, freeStyleSettingActivity.shapeOption);
                    DeviceUtils.saveFreeStyleApps(freeStyleSettingActivity, freeStyleSettingActivity.appWidgetId, freeStyleSettingActivity.adapter.appInfos);
                    int widgetId = freeStyleSettingActivity.appWidgetId;
                    int value = freeStyleSettingActivity.adapter.getItemCount();
                    freeStyleSettingActivity.getSharedPreferences("free_style_share_pre", 4).edit().putInt(widgetId + "free_style_apps_count", value).apply();
                    widgetId = freeStyleSettingActivity.appWidgetId;
                    // Sizes are saved as seek bar progress plus 80, so progress 20 is stored as
                    // 100.
                    value = freeStyleSettingActivity.shapeSizeSeekBar.getProgress() + 80;
                    freeStyleSettingActivity.getSharedPreferences("free_style_share_pre", 4).edit().putInt(widgetId + "free_style_shape_size", value).apply();
                    freeStyleSettingActivity.shapeSizeSeekBar.getProgress();
                    widgetId = freeStyleSettingActivity.appWidgetId;
                    value = freeStyleSettingActivity.iconSizeSeekBar.getProgress() + 80;
                    freeStyleSettingActivity.getSharedPreferences("free_style_share_pre", 4).edit().putInt(widgetId + "free_style_icon_size", value).apply();
                    widgetId = freeStyleSettingActivity.appWidgetId;
                    boolean enableAppTitle = freeStyleSettingActivity.enableAppTitle;
                    freeStyleSettingActivity.getSharedPreferences("free_style_share_pre", 4).edit().putBoolean(widgetId + "free_style_enable_app_title", enableAppTitle).apply();
                    // -1 is Activity.RESULT_OK. It is set only on the ok path, while the finish()
                    // below runs for every click in this case.
                    freeStyleSettingActivity.setResult(-1);
                }
                freeStyleSettingActivity.finish();
                return;
            }
            default: {
                int widgetId = freeStyleSettingActivity.appWidgetId;
                int iconSize = freeStyleSettingActivity.desktopIconSize;
                int selectedStyle = FreeStyleSelectStyleActivity.selectedStyle;
                Intent intent = new Intent(freeStyleSettingActivity, FreeStyleSelectStyleActivity.class);
                intent.putExtra("appWidgetId", widgetId);
                intent.putExtra("extra_is_drop_widget", false);
                intent.putExtra("extra_desktop_icon_size", iconSize);
                // 4003 is the request code that the style picker's result comes back with in
                // onActivityResult.
                freeStyleSettingActivity.startActivityForResult(intent, 4003);
                return;
            }
        }
    }
}

/*
 * Supplies an IconView section for a widget editor. createView builds the view, stores the host
 * and loads the settings saved for that widget. bind then pushes the edit request to the host's
 * data event and gives the view a listener tied to that request.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.collection.dalnorio.customview.IconView;
import com.collection.dalnorio.customview.SectionView;

import java.util.ArrayList;

public final class IconSectionProvider implements SectionFactory {
    public WidgetEventSource host;
    public WidgetEditConfig iconSetRequest;
    public IconView iconView;

    @Override
    public final void bind(WidgetEditConfig request) {
        this.iconSetRequest = request;
        // host is set only in createView, so this needs createView to have run first.
        host.getDataEvent().setValue(IconSectionProvider.this.iconSetRequest);
        if (this.iconView != null) {
            // A new listener is made on each bind so that it carries the latest request.
            this.iconView.setIconSetListener(new SwitchableHolder(IconSectionProvider.this, 26, request, false));
        }
    }

    @Override
    public final SectionView createView(FragmentActivity activity, WidgetEventSource host, int appWidgetId, WidgetEditConfig request) {
        this.iconView = new IconView(activity, null);
        this.host = host;
        // Only positive widget ids have saved settings; for any other id the view keeps its own
        // defaults. For id 7 the file read is widget_data_7, giving maxIcons 3 and an empty filter
        // when the keys are absent.
        if (appWidgetId > 0) {
            SharedPreferences sharedPreferences = activity.getSharedPreferences("widget_data_" + appWidgetId, Context.MODE_PRIVATE);
            String title = sharedPreferences.getString("icon_title", "选择应用");
            int maxSelect = sharedPreferences.getInt("icon_max_select", 3);
            ArrayList<ComponentName> icons = new ArrayList<>();
            String filterPackages = sharedPreferences.getString("icon_filter_pkgs", "");
            IconView iconView = this.iconView;
            iconView.placeholderText = title;
            iconView.maxIcons = maxSelect;
            iconView.icons = icons;
            iconView.pendingText = filterPackages;
            iconView.setIcons(icons);
        }
        return this.iconView;
    }
}

/*
 * Supplies the repeat-option section of a widget edit screen. createView must run before bind. It
 * creates the EventRepeatView, keeps the event source and, for a positive widget id, reads the
 * saved repeat index from that widget's own preferences file. bind then shows the saved index,
 * installs a SettingsSaveListener for the config holder, and publishes the holder through the
 * source's data event.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.collection.dalnorio.customview.EventRepeatView;
import com.collection.dalnorio.customview.SectionView;

public final class EventRepeatPresenter implements SectionFactory {
    // Event repeat options constant
    public static final String[] REPEAT_OPTIONS = {"No Repeat", "Weekly", "Monthly", "Yearly"};

    public int repeatIndex;
    public SharedPreferences prefs;
    public EventRepeatView repeatView;
    public WidgetEventSource callback;

    @Override
    public void bind(WidgetEditConfig configHolder) {
        if (repeatView != null) {
            if (prefs != null) {
                repeatView.setRepeatEvent(repeatIndex);
            }

            // Listener for repeat option changes
            repeatView.setOnRepeatEventListener(new SettingsSaveListener(configHolder));
            callback.getDataEvent().setValue(configHolder);
        }
    }

    @Override
    public SectionView createView(FragmentActivity context, WidgetEventSource config, int widgetId, WidgetEditConfig configHolder) {
        repeatView = new EventRepeatView(context, null);
        callback = config;

        // A widget id of 0 or less leaves prefs null and the index at 0, and bind then skips
        // restoring the selection.
        if (widgetId > 0) {
            prefs = context.getSharedPreferences("widget_data_" + widgetId, Context.MODE_PRIVATE);
            repeatIndex = prefs.getInt("event_repeat", 0);
        }
        return repeatView;
    }
}

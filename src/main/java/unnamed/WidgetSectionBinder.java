/*
 * Builds and binds one section of a widget edit screen, kind 0 giving a permission row and any
 * other kind a target-date row. createView creates the view, keeps the presenter and chooses
 * prefs: the activity itself for kind 0, or the per-widget preferences file widget_data_<hostId>
 * for a positive hostId. bind reads view, prefs and presenter, which only createView sets, so it
 * has to run after createView.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.collection.dalnorio.customview.PermissionView;
import com.collection.dalnorio.customview.SectionView;
import com.collection.dalnorio.customview.TargetDateView;

public final class WidgetSectionBinder implements SectionFactory {

    public final int kind;
    public SectionView view;
    /**
     * Holds the activity for kind 0 and a SharedPreferences for other kinds, so its cast depends
     * on kind.
     */
    public Object prefs;
    public WidgetEventSource presenter;

    public WidgetSectionBinder(int kind) {
        this.kind = kind;
    }

    @Override
    public final SectionView createView(FragmentActivity activity, WidgetEventSource presenter, int hostId, WidgetEditConfig config) {
        switch (kind) {
            case 0:
                view = new PermissionView(activity, null);
                this.presenter = presenter;
                prefs = activity;
                return (PermissionView) view;
            default:
                view = new TargetDateView(activity, null);
                this.presenter = presenter;
                if (hostId > 0) {
                    // A hostId of 0 or below leaves prefs null, so bind skips restoring saved
                    // values.
                    prefs = activity.getSharedPreferences("widget_data_" + hostId, Context.MODE_PRIVATE);
                }
                return (TargetDateView) view;
        }
    }

    @Override
    public final void bind(WidgetEditConfig config) {
        switch (kind) {
            case 0:
                // Kind 0 publishes the config unchanged, then routes container clicks to
                // ClickDispatcher3 in mode 19.
                presenter.getDataEvent().setValue(config);
                PermissionView permissionView = (PermissionView) view;
                if (permissionView != null) {
                    permissionView.container.setOnClickListener(new ClickDispatcher3(this, 19));
                }
                break;
            default:
                if ((TargetDateView) view != null) {
                    // Restore the saved target date when it belongs to this widget type
                    if (prefs != null && ((SharedPreferences) prefs).getString("type", "").equals(config.type)) {
                        String targetDate = ((SharedPreferences) prefs).getString("target_date", "");
                        // Count-down defaults to true when no value was ever stored.
                        boolean isCountDown = ((SharedPreferences) prefs).getBoolean("is_count_down", true);

                        // The restored date is written into config before it is published, so the
                        // published value carries it.
                        config.targetDate = targetDate;
                        presenter.getDataEvent().setValue(config);
                        ((TargetDateView) view).setIsCountDownSelected(isCountDown);
                        ((TargetDateView) view).setSelected(isCountDown);
                        ((TargetDateView) view).setDate(targetDate);
                    }

                    // DONE stores the direction the row shows.
                    config.countDown = ((TargetDateView) view).countDownSelected;
                    ((TargetDateView) view).setTargetSelectedListener(new TaggedHolder(this, 18, config, false));
                    // A new widget's config takes the date the row shows.
                    if (config.targetDate == null) {
                        ((TargetDateView) view).setSelected(config.countDown);
                    }
                }
        }
    }
}

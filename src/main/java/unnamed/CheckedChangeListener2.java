/*
 * Handles a compound button toggle in one of three ways, chosen by kind. Kinds 0 and 1 flip a
 * RollPhotosView flag and save it through the view's preferences editor. They then copy the new
 * value and a changed mark into the WidgetEditConfig held by the view's listener. Turning either
 * one off sends a broadcast limited to the app's own package. Any other kind passes the toggle to
 * BadgeAppAdapter.updateBadgeSelection.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public final class CheckedChangeListener2 implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged. Kinds 0 and 1 expect state to be a RollPhotosView
     * and host a FragmentActivity. Any other value expects a BadgeAppAdapter and an AppInfo, and a
     * mismatch fails with ClassCastException.
     */
    public final int kind;
    public final Object state;
    public final Object host;

    public CheckedChangeListener2(int kind, Object state, Object host) {
        this.kind = kind;
        this.state = state;
        this.host = host;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                Context context = (FragmentActivity) host;
                RollPhotosView rollPhotosView = (RollPhotosView) state;
                // The field is written first because the config copy below reads the value back
                // from the view.
                rollPhotosView.pastYearEnabled = isChecked;
                // apply() persists asynchronously. The listener must be a WidgetFinalizeListener.
                rollPhotosView.editor.putBoolean("past_year_enable", isChecked).apply();
                StateListener rollPhotosListener = rollPhotosView.listener;
                boolean pastYearEnabled = rollPhotosView.pastYearEnabled;
                WidgetEditConfig widgetEditConfig = ((WidgetFinalizeListener) rollPhotosListener).config;
                widgetEditConfig.pastYearChanged = true;
                widgetEditConfig.pastYearEnabled = pastYearEnabled;
                // Turning past-year photos off broadcasts an empty photo list together with the
                // current selected-photos flag. Turning it on sends nothing.
                if (!pastYearEnabled) {
                    Intent intent = new Intent("past_year_today_photos");
                    intent.setPackage(context.getPackageName());
                    intent.putStringArrayListExtra("past_year_today_photos", new ArrayList<>());
                    intent.putExtra("isSelectPhotos", rollPhotosView.selectedEnabled);
                    context.sendBroadcast(intent);
                    return;
                }
                return;
            case 1:
                Context context2 = (FragmentActivity) host;
                RollPhotosView rollPhotosView2 = (RollPhotosView) state;
                rollPhotosView2.selectedEnabled = isChecked;
                rollPhotosView2.editor.putBoolean("selected_enable", isChecked).apply();
                StateListener rollPhotosListener2 = rollPhotosView2.listener;
                boolean selectedEnabled = rollPhotosView2.selectedEnabled;
                WidgetEditConfig widgetEditConfig2 = ((WidgetFinalizeListener) rollPhotosListener2).config;
                widgetEditConfig2.selectedChanged = true;
                widgetEditConfig2.selectedEnabled = selectedEnabled;
                // When turned on, picking is offered only if the activity implements
                // ContentListener. Otherwise only the flag is saved.
                if (selectedEnabled) {
                    if (context2 instanceof ContentListener) {
                        ScaleFactorUtils.makeToast(context2, Toast.LENGTH_LONG, "Please select up to 10 photos").show();
                        ((ContentListener) context2).onMessage(new ImagePickCallback(this));
                        return;
                    }
                    return;
                }
                // Turning selected photos off sends a switch_change broadcast carrying the now
                // false flag, and no picker is offered.
                Intent intent2 = new Intent("switch_change");
                intent2.setPackage(context2.getPackageName());
                intent2.putExtra("isSelectPhotos", rollPhotosView2.selectedEnabled);
                context2.sendBroadcast(intent2);
                return;
            default:
                // For the default kind, state is the adapter and host is the app entry whose badge
                // selection follows isChecked.
                BadgeAppAdapter.updateBadgeSelection((BadgeAppAdapter) state, isChecked, (AppInfo) host);
                return;
        }
    }
}

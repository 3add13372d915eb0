package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

/**
 * Kind 0 is the past-year switch and kind 1 the selected-photos switch, both needing a
 * FragmentActivity host and a RollPhotosView state. Any other kind needs a BadgeAppAdapter and an
 * AppInfo.
 */
public final class CheckedChangeListener2 implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object state;
    public final Object host;

    public CheckedChangeListener2(int kind, Object state, Object host) {
        this.kind = kind;
        this.state = state;
        this.host = host;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.kind;
        Object obj = this.host;
        Object obj2 = this.state;
        switch (i) {
            case 0:
                Context context = (FragmentActivity) obj;
                RollPhotosView rollPhotosView = (RollPhotosView) obj2;
                rollPhotosView.pastYearEnabled = z;
                // apply() persists asynchronously. The listener must be a WidgetFinalizeListener.
                rollPhotosView.editor.putBoolean("past_year_enable", z).apply();
                StateListener rollPhotosListener = rollPhotosView.listener;
                boolean z2 = rollPhotosView.pastYearEnabled;
                WidgetEditConfig widgetEditConfig = ((WidgetFinalizeListener) rollPhotosListener).config;
                widgetEditConfig.pastYearChanged = true;
                widgetEditConfig.pastYearEnabled = z2;
                // Turning the switch off broadcasts an empty photo list, limited to this app's
                // package.
                if (!z2) {
                    Intent intent = new Intent("past_year_today_photos");
                    intent.setPackage(context.getPackageName());
                    intent.putStringArrayListExtra("past_year_today_photos", new ArrayList<>());
                    intent.putExtra("isSelectPhotos", rollPhotosView.selectedEnabled);
                    context.sendBroadcast(intent);
                    return;
                }
                return;
            case 1:
                Context context2 = (FragmentActivity) obj;
                RollPhotosView rollPhotosView2 = (RollPhotosView) obj2;
                rollPhotosView2.selectedEnabled = z;
                rollPhotosView2.editor.putBoolean("selected_enable", z).apply();
                StateListener rollPhotosListener2 = rollPhotosView2.listener;
                boolean z3 = rollPhotosView2.selectedEnabled;
                WidgetEditConfig widgetEditConfig2 = ((WidgetFinalizeListener) rollPhotosListener2).config;
                widgetEditConfig2.selectedChanged = true;
                widgetEditConfig2.selectedEnabled = z3;
                // When turned on, picking is offered only if the activity implements
                // ContentListener. Otherwise only the flag is saved. Toast duration 1 is the long
                // one.
                if (z3) {
                    if (context2 instanceof ContentListener) {
                        ScaleFactorUtils.makeToast(context2, 1, "Please select up to 10 photos").show();
                        ((ContentListener) context2).onMessage(new ImagePickCallback(this));
                        return;
                    }
                    return;
                }
                // Turning the switch off broadcasts switch_change with the new state.
                Intent intent2 = new Intent("switch_change");
                intent2.setPackage(context2.getPackageName());
                intent2.putExtra("isSelectPhotos", rollPhotosView2.selectedEnabled);
                context2.sendBroadcast(intent2);
                return;
            default:
                BadgeAppAdapter.updateBadgeSelection((BadgeAppAdapter) obj2, z, (AppInfo) obj);
                return;
        }
    }
}

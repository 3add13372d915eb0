/*
 * Reacts to the rounded-corner switch. It first checks overlay permission, and when that check
 * fails it shows a dialog leading to settings and turns the switch back off. Otherwise it shows or
 * hides the activity's overlay through its SelectionListener and saves the new state under
 * pref_enable_corner.
 */
package unnamed;

import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.CompoundButton;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.r.launcher.cool.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import rounded.corners.roundcorner.MainActivity;

public final class CornerSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;

    public CornerSwitchListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Blocks on API 25 and up without overlay permission, or on one device brand whose OS
        // version is above 8 and whose operation check fails; the brand test then picks which
        // message and click handler the dialog uses.
        if (Build.VERSION.SDK_INT >= 25 && !Settings.canDrawOverlays(this.activity.getApplicationContext()) || TextUtils.equals("Xiaomi", Build.BRAND) && CommonUtils2.getMiuiVersion() > 8 && !CommonUtils2.isOpAllowed(this.activity)) {
            if (TextUtils.equals("Xiaomi", Build.BRAND)) {
                new MaterialAlertDialogBuilder(this.activity, DialogThemeHelper.getDialogTheme(this.activity)).setMessage(R.string.miui_request_popup_window).setPositiveButton(R.string.go_to_set, new DialogClickHandler(this, 7)).show();
            } else {
                new MaterialAlertDialogBuilder(this.activity, DialogThemeHelper.getDialogTheme(this.activity)).setMessage(R.string.request_draw_over_app).setPositiveButton(R.string.go_to_set, new OverlayPermissionClickHandler(this, 0)).show();
            }
            // The switch is forced off and the method returns before the overlay or the preference
            // is touched.
            this.activity.cornerSwitch.setChecked(false);
            return;
        }
        // On API 23 and 24 the dialog appears but execution continues, so the overlay is still
        // shown or hidden and the preference still saved.
        if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 25 && !Settings.canDrawOverlays(this.activity)) {
            new MaterialAlertDialogBuilder(this.activity, DialogThemeHelper.getDialogTheme(this.activity)).setMessage(R.string.request_draw_over_app).setPositiveButton(R.string.go_to_set, new OverlayPermissionClickHandler(this, 1)).show();
        }
        SelectionListener listenerForScreenOff = this.activity.listenerForScreenOff;
        if (isChecked) {
            listenerForScreenOff.showOverlay();
            // Outside Android 14, turning corners on also checks the linked switch.
            if (!UiUtils.isAndroid14) {
                this.activity.linkedSwitch.setChecked(true);
            }
        } else if (listenerForScreenOff.isShowing) {
            // Hiding uses the reflected hide method when reflection is on, or else removes the
            // overlay view only if it is still attached; on the reflection path isShowing is
            // cleared whenever the method exists, even if invoke threw.
            if (listenerForScreenOff.useReflection) {
                Method method = listenerForScreenOff.hideMethod;
                if (method != null) {
                    try {
                        method.invoke(listenerForScreenOff.hideTarget, null);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e2) {
                        e2.printStackTrace();
                    }
                    listenerForScreenOff.isShowing = false;
                }
            } else if (listenerForScreenOff.viewManager != null && listenerForScreenOff.overlayView != null && listenerForScreenOff.overlayView.getParent() != null) {
                listenerForScreenOff.isShowing = false;
                listenerForScreenOff.viewManager.removeView(listenerForScreenOff.overlayView);
                listenerForScreenOff.overlayView = null;
            }
        }
        // commit writes the preference synchronously on the calling thread.
        PreferenceManager.getDefaultSharedPreferences(this.activity.getApplicationContext()).edit().putBoolean("pref_enable_corner", isChecked).commit();
    }
}

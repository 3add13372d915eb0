package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;

import com.collection.dalnorio.customview.CalendarSectionView;
import com.collection.dalnorio.customview.PermissionView;
import com.lib.liveeffect.rgbLight.RGBLightSettingActivity;

/**
 * The check listener of a switch; kind picks what the new state does to the owner (fragment):
 * 3: the icon editor keeps the box state.
 * 8: the floating-window switch stores its state ("aSwitch4") and, when switched on without the
 *    overlay permission, opens the system page that grants it.
 * 9: the notch switch of the edge-light settings shows or hides the notch controls; the state is
 *    saved with the other settings.
 * 11: the theme test switch sets the test mode.
 * 0: the widget editor's calendar switch (CalendarSectionView) sets the edited config's calendar
 *    flag through its listener and shows it in the preview.
 */
public final class PermissionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object fragment;

    public PermissionCheckListener(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (this.kind) {
            case 0: {
                CalendarTogglePressListener listener = (CalendarTogglePressListener) ((CalendarSectionView) this.fragment).calendarListener;
                if (listener != null) {
                    listener.editConfig.calendar = isChecked;
                    listener.binder.controller.getDataEvent().setValue(listener.editConfig);
                }
                return;
            }
            case 3:
                ((ColorIconEditor) this.fragment).checkboxState = isChecked;
                return;
            case 8: {
                PermissionView view = (PermissionView) this.fragment;
                view.editor.putBoolean("aSwitch4", isChecked).apply();
                if (isChecked && !PermissionView.hasOverlayPermission(view.context)) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + view.context.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    view.context.startActivity(intent);
                }
                return;
            }
            case 9: {
                RGBLightSettingActivity activity = (RGBLightSettingActivity) this.fragment;
                activity.notchEnabled = isChecked;
                activity.notchContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                return;
            }
            case 11:
                SettingsFragment2.testModeEnabled = isChecked;
                return;
            default:
                return;
        }
    }
}

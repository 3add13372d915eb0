/*
 * Handles a click on a main-settings preference, with the action chosen by the integer given to
 * the constructor, so one listener class serves several preferences. The action can open device
 * settings, open the icon-shape screen with preview icons, set or enter an unlock pattern, mark
 * the app rated, or open the premium screen. Other numbers go to PreferenceUtils.handleClick. Each
 * numbered action returns false.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.text.TextUtils;
import android.widget.Toast;

import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.r.launcher.LauncherModel;
import com.r.launcher.cool.R;
import com.r.launcher.locker.ChooseLockPattern;
import com.r.launcher.locker.UnlockPatternActivity;
import com.r.launcher.setting.fragment.AboutPreFragment;
import com.r.launcher.setting.pref.SettingsActivity;
import com.r.prime.PrimeActivity;

import java.util.ArrayList;
import java.util.Collections;

public final class MainSettingsClickHandler implements Preference.OnPreferenceClickListener {
    /**
     * Values 0 to 4 select a fixed branch in onPreferenceClick, and any other value falls to the
     * default.
     */
    public final int actionType;

    public final MainSettingsFragment settingsFragment;

    public MainSettingsClickHandler(final MainSettingsFragment fragment, final int type) {
        actionType = type;
        settingsFragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(final Preference pref) {
        switch (actionType) {
            case 0:
                // The "system settings" entry opens the device settings.
                ActivityUtil.startActivitySafely(settingsFragment.getActivity(), new Intent(android.provider.Settings.ACTION_SETTINGS));
                return false;
            case 1: {
                int colorMode = SettingsActivity.DEFAULT_INDEX;
                // The profile's icon size is cast to int for extra_iconsize, so a fractional size
                // such as 52.8 becomes 52.
                int defaultIconSize = (int) ((DeviceProfile2) LauncherAppState.getInstance(settingsFragment.getActivity()).profileHolder.profile).iconSize;
                ArrayList iconList = new ArrayList<>();
                final ArrayList allIcons = ShortcutInfo3.sAllShortcuts;
                if (LauncherUtils3.isNotEmpty(allIcons)) {
                    // The shuffle works on a copy, so the shared static list keeps its order. Up
                    // to four random shortcuts are taken, for example all three when only three
                    // exist.
                    ArrayList shuffled = new ArrayList<>(allIcons);
                    Collections.shuffle(shuffled);
                    iconList.addAll(shuffled.subList(0, Math.min(4, shuffled.size())));
                }
                // Fill up to four preview icons from the installed apps
                if (iconList.size() < 4) {
                    LauncherModel model = LauncherAppState.getInstance(settingsFragment.getActivity()).model;
                    // Apps are scanned in model order only until the list holds four. Entries
                    // without a component name are skipped because the new ShortcutInfo3 needs its
                    // package and component.
                    for (int i = 0; iconList.size() < 4 && i < model.apps.size(); i++) {
                        final AppInfo info = model.apps.get(i);
                        if (info.componentName != null) {
                            iconList.add(new ShortcutInfo3((String) info.title, info.iconBitmap, info.componentName.getPackageName(), info.user.handle, info.intent, info.componentName));
                        }
                    }
                }
                // The preview list goes through a static field of IconShapeSettingActivity, not an
                // Intent extra, and is assigned before startActivity.
                IconShapeSettingActivity.previewIcons = iconList;
                Context context = settingsFragment.mContext;
                final Intent intent = new Intent();
                intent.setComponent(new ComponentName(context, IconShapeSettingActivity.class));
                // startActivity requires this flag when the context is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("extra_color_mode", false);
                intent.putExtra("extra_iconsize", defaultIconSize);
                intent.putExtra("extra_show_flower", false);
                context.startActivity(intent);
                return false;
            }
            case 2: {
                int i = SettingsActivity.DEFAULT_INDEX;
                // With no saved pattern, the user must first confirm a dialog, and confirming
                // starts ChooseLockPattern. With a pattern saved, UnlockPatternActivity is started
                // directly.
                if (TextUtils.isEmpty(LauncherPrefs.getUnlockPattern(settingsFragment.getActivity()))) {
                    Activity activity = settingsFragment.getActivity();
                    new MaterialAlertDialogBuilder(activity, DialogThemeHelper.getDialogTheme(activity)).setTitle(R.string.notice).setMessage(R.string.dialog_security_and_privacy_message).setPositiveButton(R.string.confirm, (dialog, which) -> ChooseLockPattern.start(activity)).setNegativeButton(R.string.cancel, null).show();
                } else {
                    UnlockPatternActivity.start(settingsFragment.getActivity(), 1102, null, null);
                }
                return false;
            }
            case 3: {
                int i3 = SettingsActivity.DEFAULT_INDEX;
                AboutPreFragment.markAppRated(settingsFragment.getActivity());
                return false;
            }
            case 4: {
                final Activity activity = settingsFragment.getActivity();
                // The premium branch runs only when the host is a SettingsActivity; in any other
                // host the click does nothing.
                if (activity instanceof SettingsActivity) {
                    if (LauncherUtils3.isPremium(settingsFragment.getActivity())) {
                        Toast.makeText(activity, R.string.primed_user, Toast.LENGTH_SHORT).show();
                    } else {
                        PrimeActivity.launch(activity);
                    }
                }
                return false;
            }
            default:
                // This is the only branch whose return value is not fixed, and its result reports
                // whether the click was handled.
                return PreferenceUtils.handleClick(settingsFragment.getActivity());
        }
    }
}

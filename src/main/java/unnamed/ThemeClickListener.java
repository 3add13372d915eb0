/*
 * Handles clicks on theme preferences in a ThemePreFragment, choosing the action by type. Types 0
 * and 1 open the THEME tab of KKStoreTabHostActivity, and type 0 sets pendingSummaryRefresh first.
 * Types 2 and 3 show a seek-bar dialog for icon scale and text size, and any other type starts a
 * font scan. Every branch returns false.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.lib.theme.KKStoreTabHostActivity;
import com.r.launcher.cool.R;
import com.r.launcher.setting.fragment.ThemePreFragment;
import com.r.launcher.setting.pref.SettingsActivity;

public final class ThemeClickListener implements Preference.OnPreferenceClickListener {
    public final int type;
    public final ThemePreFragment fragment;

    public ThemeClickListener(ThemePreFragment themePreFragment, int i) {
        this.type = i;
        this.fragment = themePreFragment;
    }

    /**
     * Shows a dialog and starts a font scan on the shared ThemeFontLoader; it returns at once if
     * the fragment has no activity.
     */
    public void showFontScanDialog() {
        Activity activity = this.fragment.getActivity();
        if (activity == null) {
            return;
        }
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(activity, DialogThemeHelper.getDialogTheme(activity));
        View inflate = CommonUtils.inflateLayout(materialAlertDialogBuilder, R.layout.theme_scan_font_dialog, null);
        TextView textView = (TextView) inflate.findViewById(R.id.theme_scan_font_pakge);
        TextView textView2 = (TextView) inflate.findViewById(R.id.theme_scan_font_count);
        // The count line starts at 0. The FontScanCallback built below receives both text views
        // and the shown dialog.
        textView2.setText(this.fragment.getString(R.string.pref_theme_scan_font_count, 0));
        ThemeFontLoader instance = ThemeFontLoader.getInstance();
        materialAlertDialogBuilder.setTitle(R.string.pref_theme_scan_font_title).setView(inflate).setNegativeButton(R.string.cancel, new DialogClickListener2(instance, 18)).setOnDismissListener(new DismissListener(instance, 1));
        AlertDialog show = materialAlertDialogBuilder.show();
        Context context = this.fragment.mContext;
        FontScanCallback fontScanCallback = new FontScanCallback(this, textView, textView2, show);

        instance.getClass();
        // The loader's looper is created lazily under the class lock, so concurrent calls start at
        // most one fonthandler thread and later calls reuse it.
        synchronized (ThemeFontLoader.class) {
            if (instance.looper == null) {
                HandlerThread handlerThread = new HandlerThread("fonthandler");
                handlerThread.start();
                instance.looper = handlerThread.getLooper();
            }
        }
        // active is set before the request is sent; the dialog's cancel and dismiss listeners
        // above both hold this loader.
        instance.active = true;
        Handler handler = new DismissHandler(instance, instance.looper, 9);
        // Message what 0 carries a FontScanRequest with the fragment context and callback to a
        // DismissHandler on the loader's looper.
        Message obtainMessage = handler.obtainMessage(0);
        FontScanRequest fontScanRequest = new FontScanRequest();
        fontScanRequest.context = context;
        fontScanRequest.callback = fontScanCallback;
        obtainMessage.obj = fontScanRequest;
        handler.sendMessage(obtainMessage);
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (this.type) {
    case 0:
        int i = SettingsActivity.DEFAULT_INDEX;
        this.fragment.pendingSummaryRefresh = true;
        KKStoreTabHostActivity.openTab(this.fragment.mContext, "THEME");
        return false;
    case 1:
        KKStoreTabHostActivity.openTab(this.fragment.mContext, "THEME");
        return false;
    case 2:
        int i2 = SettingsActivity.DEFAULT_INDEX;
        Activity activity = this.fragment.getActivity();
        int i3 = ThemePreFragment.DEFAULT_MODE;
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(activity, DialogThemeHelper.getDialogTheme(activity));
        View inflate = CommonUtils.inflateLayout(materialAlertDialogBuilder, R.layout.preference_seekbar_drawericonsize, null);
        SeekBar seekBar = (SeekBar) inflate.findViewById(R.id.drawerIconSizeseekBar);
        TextView textView = (TextView) inflate.findViewById(R.id.drawerIconSizetextView);
        // The stored scale is shown as a percentage and the bar is offset by 50. A scale of 1.0
        // shows 100% at progress 50, and progress 0 stands for 50%.
        int iconScale = (int) (LauncherPrefs.getIconScale(activity) * 100.0f);
        textView.setText(iconScale + "%");
        seekBar.setProgress(iconScale - 50);
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(textView, 10));
        // Confirm hands the bar to ThemeSizeDialogListener with mode 0; Cancel only closes the
        // dialog.
        materialAlertDialogBuilder.setTitle(R.string.pref_all_icon_scale_title).setView(inflate).setPositiveButton(R.string.confirm, new ThemeSizeDialogListener(this.fragment, activity, seekBar, 0)).setNegativeButton(R.string.cancel, null).show();
        return false;
    case 3:
        int i4 = SettingsActivity.DEFAULT_INDEX;
        Activity activity2 = this.fragment.getActivity();
        int i5 = ThemePreFragment.DEFAULT_MODE;
        MaterialAlertDialogBuilder materialAlertDialogBuilder2 = new MaterialAlertDialogBuilder(activity2, DialogThemeHelper.getDialogTheme(activity2));
        View inflate2 = CommonUtils.inflateLayout(materialAlertDialogBuilder2, R.layout.preference_seekbar_drawericonsize, null);
        SeekBar seekBar2 = (SeekBar) inflate2.findViewById(R.id.drawerIconSizeseekBar);
        TextView textView2 = (TextView) inflate2.findViewById(R.id.drawerIconSizetextView);
        ((TextView) inflate2.findViewById(R.id.drawerIconSizetextHint)).setText(R.string.pref_text_size_hint);
        // Here the bar maps straight to percent, 0 to 150, with no offset. The stored text size
        // defaults to 1.0, which gives progress 100.
        seekBar2.setMax(150);
        int[] gridSpans = LauncherPrefs.defaultGridSpans;
        int textScale = (int) (PreferenceManager.getDefaultSharedPreferences(activity2).getFloat("pref_theme_all_text_size", 1.0f) * 100.0f);
        textView2.setText(textScale + "%");
        seekBar2.setProgress(textScale);
        seekBar2.setOnSeekBarChangeListener(new SeekBarListener(textView2, 11));
        // Uses the same confirm handling as the icon dialog, with mode 1.
        materialAlertDialogBuilder2.setTitle(R.string.pref_theme_all_text_size_title).setView(inflate2).setPositiveButton(R.string.confirm, new ThemeSizeDialogListener(this.fragment, activity2, seekBar2, 1)).setNegativeButton(R.string.cancel, null).show();
        return false;
    default:
        int i7 = SettingsActivity.DEFAULT_INDEX;
        int i8 = ThemePreFragment.DEFAULT_MODE;
        // Any Exception from building the scan dialog or starting the scan is swallowed, and the
        // click still returns false.
        try {
            showFontScanDialog();
            return false;
        } catch (Exception e) {
            return false;
        }
    }
    }
}

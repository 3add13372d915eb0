/*
 * Click listener that opens one of two seek-bar dialogs for the folder settings fragment, chosen
 * by dialogType: 0 for icon scale, any other value for text size. Both inflate the same seek-bar
 * layout, show the stored value as a percent, and attach a SeekBarListener with code 8 or 9.
 * Confirm goes to a MultiActionClickListener; cancel only closes the dialog.
 */
package unnamed;

import android.app.Activity;
import android.preference.Preference;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.r.launcher.cool.R;
import com.r.launcher.setting.fragment.FolderPreFragment;

/**
 * 这个放的是对弹出提示的处理
 */
public final class PreferenceDialogClickListener implements Preference.OnPreferenceClickListener {
    public final int dialogType;
    public final FolderPreFragment fragment;

    public PreferenceDialogClickListener(FolderPreFragment fragment, int type) {
        this.dialogType = type;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(final Preference preference) {
        switch (dialogType)  {
            case 0: {
                final Activity thiz = fragment.getActivity();
                final Preference iconSizePreference = fragment.iconSizePreference;
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(thiz, DialogThemeHelper.getDialogTheme(thiz));
                View ddContent = CommonUtils.inflateLayout(builder, R.layout.preference_seekbar_drawericonsize, null);

                final SeekBar seekBar = ddContent.findViewById(R.id.drawerIconSizeseekBar);
                final TextView textView = ddContent.findViewById(R.id.drawerIconSizetextView);

                // The stored scale is a fraction, and the int cast truncates: 0.995 shows as 99%.
                int val = (int) (LauncherPrefs.getFolderIconScale(thiz) * 100);
                textView.setText(val + "%");
                // The bar is offset by 50, so progress 0 means 50%: a scale of 1.0 gives progress
                // 50. SeekBar clamps values below 0 to 0.
                seekBar.setProgress(val - 50);

                seekBar.setOnSeekBarChangeListener(new SeekBarListener(textView, 8));
                builder.setTitle(R.string.pref_icon_scale_title)
                        .setView(ddContent)
                        .setPositiveButton(R.string.confirm, new MultiActionClickListener(thiz, 3, seekBar, iconSizePreference))
                        .setNegativeButton(R.string.cancel, null)
                        .show();

                // Returning false reports the click as not handled, so default preference handling
                // still runs.
                return false;
            }
            default: {
                final Activity thiz = fragment.getActivity();
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(thiz, DialogThemeHelper.getDialogTheme(thiz));
                View ddContent = CommonUtils.inflateLayout(builder, R.layout.preference_seekbar_drawericonsize, null);

                SeekBar seekBar = ddContent.findViewById(R.id.drawerIconSizeseekBar);
                final TextView textView = ddContent.findViewById(R.id.drawerIconSizetextView);
                TextView hintTextView = ddContent.findViewById(R.id.drawerIconSizetextHint);

                hintTextView.setText(R.string.pref_text_size_hint);

                // With max 150 and no offset, progress equals the percent: a size of 1.2 gives
                // 120. Anything above 150 is held at the bar's maximum.
                int seekBarMax = 150;
                int offset = 0;
                seekBar.setMax(seekBarMax);

                int v = (int) (LauncherPrefs.getFolderTextSize(thiz) * 100);
                textView.setText((v + offset) + "%");
                seekBar.setProgress(v - offset);

                seekBar.setOnSeekBarChangeListener(new SeekBarListener(textView, 9));

                builder.setTitle(R.string.pref_desktop_text_size_title)
                        .setView(ddContent)
                        .setPositiveButton(R.string.confirm, new MultiActionClickListener(fragment, thiz, seekBar, 2))
                        .setNegativeButton(R.string.cancel, null)
                        .show();
                return false;
            }
        }
    }
}

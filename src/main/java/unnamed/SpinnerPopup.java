/*
 * Serves two roles, chosen by kind. With kind 0 it is a spinner's dialog-mode popup: setAdapter
 * and setTitle store the list and the prompt, setSize builds and shows a single-choice dialog, and
 * a click selects the item, fires the spinner's item click and dismisses. With kind 1 the same
 * fields hold a preference, an activity and a seek bar, and a dialog click saves the seek bar
 * value as an icon scale. The Object fields are cast according to kind, so each method must only
 * be used with the kind that filled them.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSpinner;

import com.r.launcher.setting.fragment.DesktopPreFragment;

public final class SpinnerPopup implements PopupController, DialogInterface.OnClickListener {
    /**
     * Set to 0 by the spinner constructor and to 1 by the preference constructor; it selects the
     * onClick branch.
     */
    public final int kind;
    /**
     * The ListAdapter for kind 0; the Activity for kind 1.
     */
    public Object adapter;
    public final Object owner;
    /**
     * The shown AlertDialog for kind 0, null when none is shown; the Preference for kind 1.
     */
    public Object popup;
    /**
     * The dialog title for kind 0; the SeekBar for kind 1.
     */
    public Object promptText;

    public SpinnerPopup(AppCompatSpinner spinner) {
        this.kind = 0;
        this.owner = spinner;
    }

    @Override
    public final boolean isShowing() {
        androidx.appcompat.app.AlertDialog alertDialogImpl = (androidx.appcompat.app.AlertDialog) popup;
        // False before setSize has shown a dialog and after dismiss has cleared it.
        if (alertDialogImpl != null) {
            return alertDialogImpl.isShowing();
        }
        return false;
    }

    @Override
    public final int getSelectedItemPosition() {
        return 0;
    }

    @Override
    public final void setSelection(int position) {
        // Only logs an error; no state changes.
        Log.e("AppCompatSpinner", "Cannot set horizontal offset for MODE_DIALOG, ignoring");
    }

    @Override
    public final void dismiss() {
        androidx.appcompat.app.AlertDialog alertDialogImpl = (androidx.appcompat.app.AlertDialog) popup;
        if (alertDialogImpl != null) {
            alertDialogImpl.dismiss();
            // Cleared so isShowing reports false and a second dismiss does nothing.
            popup = null;
        }
    }

    @Override
    public final CharSequence getTitle() {
        return (CharSequence) promptText;
    }

    @Override
    public final Drawable getBackground() {
        return null;
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        promptText = charSequence;
    }

    @Override
    public final void setWidth(int pixels) {
        Log.e("AppCompatSpinner", "Cannot set vertical offset for MODE_DIALOG, ignoring");
    }

    @Override
    public final void setHeight(int pixels) {
        Log.e("AppCompatSpinner", "Cannot set horizontal (original) offset for MODE_DIALOG, ignoring");
    }

    @Override
    public final void setSize(int textDirection, int textAlignment) {
        AppCompatSpinner spinner = (AppCompatSpinner) owner;
        // With no adapter set, no dialog is built and nothing is shown.
        if (((ListAdapter) adapter) == null) {
            return;
        }
        SimpleDialog builder = new SimpleDialog(spinner.getPopupContext());
        CharSequence charSequence = (CharSequence) promptText;
        if (charSequence != null) {
            builder.setTitle(charSequence);
        }
        // The spinner's current position is checked in advance, and this object receives the
        // click.
        builder.setSingleChoiceItems((ListAdapter) adapter, spinner.getSelectedItemPosition(), this);
        androidx.appcompat.app.AlertDialog create = builder.create();
        popup = create;
        View contentView = create.getListView();
        // The two setSize arguments are applied as the list view's text direction and alignment
        // before the dialog is shown.
        contentView.setTextDirection(textDirection);
        contentView.setTextAlignment(textAlignment);
        ((androidx.appcompat.app.AlertDialog) popup).show();
    }

    @Override
    public final int getMaxHeight() {
        return 0;
    }

    @Override
    public final void setAdapter(ListAdapter listAdapter) {
        this.adapter = (ListAdapter) listAdapter;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                AdapterView adapterView = (AppCompatSpinner) owner;
                adapterView.setSelection(i);
                // The item click is forwarded only when the spinner has a listener; the item id
                // comes from the stored adapter.
                if (adapterView.getOnItemClickListener() != null) {
                    adapterView.performItemClick(null, i, ((ListAdapter) adapter).getItemId(i));
                }
                dismiss();
                return;
            default:
                Activity activity = (Activity) adapter;
                SeekBar seekBar = (SeekBar) promptText;
                Preference preference = (Preference) this.popup;
                DesktopPreFragment desktopPreFragment = (DesktopPreFragment) owner;
                if (preference == desktopPreFragment.iconScalePreference) {
                    // Progress is offset by 50 and divided by 100; for example, progress 30 gives
                    // a scale of 0.8 and the summary "80%".
                    float scale = (float) ((seekBar.getProgress() + 50) / 100.0d);
                    int[] gridSpans = LauncherPrefs.defaultGridSpans;
                    // commit() writes the value synchronously before the dialog is dismissed.
                    PreferenceManager.getDefaultSharedPreferences(activity).edit().putFloat("pref_desktop_icon_scale", scale).commit();
                } else if (preference == desktopPreFragment.folderIconScalePreference) {
                    float scale = (float) ((seekBar.getProgress() + 50) / 100.0d);
                    int[] gridSpans = LauncherPrefs.defaultGridSpans;
                    PreferenceManager.getDefaultSharedPreferences(activity).edit().putFloat("pref_folder_icon_scale", scale).commit();
                }
                // The summary is updated even when the preference matches neither scale
                // preference.
                preference.setSummary(seekBar.getProgress() + 50 + "%");
                dialogInterface.dismiss();
                return;
        }
    }

    @Override
    public final void setBackgroundDrawable(Drawable drawable) {
        Log.e("AppCompatSpinner", "Cannot set popup background for MODE_DIALOG, ignoring");
    }

    public SpinnerPopup(DesktopPreFragment desktopPreFragment, Preference preference, Activity activity, SeekBar seekBar) {
        this.kind = 1;
        this.owner = desktopPreFragment;
        this.popup = preference;
        this.adapter = activity;
        this.promptText = seekBar;
    }
}

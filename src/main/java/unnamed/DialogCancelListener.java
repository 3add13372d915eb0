/*
 * Cancel listener whose kind decides what a cancel does. Kind 0 forwards to a DialogFragment's
 * onCancel. Any other kind shows the set-wallpaper button and wallpaper strip of a
 * WallpaperCropActivity again. target must be of the type its kind casts to.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.android.wallpaperpicker.WallpaperCropActivity;
import com.r.launcher.cool.R;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final int kind;
    public final Object target;

    public DialogCancelListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (this.kind) {
            case 0:
                final DialogFragment fragment = (DialogFragment) this.target;
                // The cancel is forwarded only while the fragment still has a dialog, so a cancel
                // after the dialog is gone does nothing.
                if (fragment.getDialog() != null) {
                    fragment.onCancel(fragment.getDialog());
                }
                break;
            default:
                final WallpaperCropActivity activity = (WallpaperCropActivity) this.target;
                // Each view is checked for null first, so a layout without the button or the strip
                // is left as it is.
                if (activity.setWallpaperButton != null) {
                    activity.setWallpaperButton.setVisibility(View.VISIBLE);
                }
                final View wallpaperStrip = activity.findViewById(R.id.wallpaper_strip);
                if (wallpaperStrip != null) {
                    wallpaperStrip.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}

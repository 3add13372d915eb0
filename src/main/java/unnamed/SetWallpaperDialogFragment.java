/*
 * Dialog fragment that offers home, lock or both as the wallpaper target. onCreateDialog inflates
 * the themed layout, wires each button to a SetWallpaperClickListener with codes 0, 1 and 2, and
 * applies the visibility flags. On dismissal it can pass a pending orientation to an
 * ActionConsumer.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.r.launcher.cool.R;

import java.util.Optional;

public class SetWallpaperDialogFragment extends DialogFragment {
    /**
     * Stays null unless the caller assigns it. While it is null, onDismiss does nothing beyond the
     * superclass call.
     */
    public Dispatcher2 wallpaperHandler;
    public Button homeButton;
    public Button lockButton;
    /**
     * homeVisible can change. lockVisible is fixed to true by the constructor, so the lock button
     * is always shown.
     */
    public boolean homeVisible = true;
    public final boolean lockVisible;
    public int titleRes;
    /**
     * Setting this to true stops onDismiss from running the pending action.
     */
    public boolean dismissed;


    public SetWallpaperDialogFragment() {
        lockVisible = true;
        // Retaining the instance keeps fields such as titleRes and wallpaperHandler across
        // configuration changes instead of rebuilding the fragment.
        setRetainInstance(true);
    }

    public final void updateButtonVisibility() {
        // The buttons are null until onCreateDialog runs, so an earlier call does nothing. The
        // flags are applied again at the end of onCreateDialog.
        if (homeButton != null) {
            homeButton.setVisibility(homeVisible ? View.VISIBLE : View.GONE);
        }
        if (lockButton != null) {
            lockButton.setVisibility(lockVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        Context context = getContext();
        View view = View.inflate(
            new ThemedContextWrapper(getActivity(), R.style.LightDialogTheme),
            R.layout.dialog_set_wallpaper,
            null);
        // The options container is clipped to its outline, so its children do not draw outside its
        // shape.
        view.findViewById(R.id.dialog_set_wallpaper_options).setClipToOutline(true);
        View dialogTitle = View.inflate(context, R.layout.dialog_set_wallpaper_title, null);
        ((TextView) dialogTitle.findViewById(R.id.dialog_set_wallpaper_title)).setText(this.titleRes);
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.LightDialogTheme)
                .setCustomTitle(dialogTitle)
                .setView(view)
                .create();

        homeButton = view.findViewById(R.id.set_home_wallpaper_button);
        // Codes 0, 1 and 2 tell the shared listener which target was chosen.
        homeButton.setOnClickListener(new SetWallpaperClickListener(this, 0));
        lockButton = view.findViewById(R.id.set_lock_wallpaper_button);
        lockButton.setOnClickListener(new SetWallpaperClickListener(this, 1));
        view.findViewById(R.id.set_both_wallpaper_button)
                .setOnClickListener(new SetWallpaperClickListener(this, 2));
        // Runs after both buttons have been found, so the current flags take effect on this
        // dialog.
        updateButtonVisibility();
        return dialog;
    }

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        Dispatcher2 handler = this.wallpaperHandler;
        // Runs the pending action only if a handler is set and dismissed is false. handler.primary
        // must be a LauncherWidgetManager and handler.tertiary an Activity, or the casts throw.
        if (handler != null && !dismissed) {
            LauncherWidgetManager holder = (LauncherWidgetManager) handler.primary;
            Activity activity = (Activity) handler.tertiary;
            ((Optional) holder.pendingOrientation).ifPresent(new ActionConsumer(1, holder, activity));
        }
    }
}

package unnamed;

import android.view.View;

/**
 * A destination button of SetWallpaperDialogFragment: 0 home, 1 lock, 2 both. The click marks the
 * dialog as dismissed by a choice (so onDismiss leaves the orientation to the setter), hands the
 * destination to the handler's callback and closes the dialog.
 */
public final class SetWallpaperClickListener implements View.OnClickListener {
    public final SetWallpaperDialogFragment fragment;
    public final int destination;

    public SetWallpaperClickListener(SetWallpaperDialogFragment fragment, int destination) {
        this.fragment = fragment;
        this.destination = destination;
    }

    @Override
    public void onClick(View v) {
        fragment.dismissed = true;
        Dispatcher2 handler = fragment.wallpaperHandler;
        if (handler != null) {
            ((WallpaperDestinationCallback) handler.secondary).onSet(destination);
        }
        fragment.dismiss();
    }
}

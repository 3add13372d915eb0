package unnamed;

import android.view.View;

import com.r.launcher.gesture.AppChooserActivity;

/**
 * The swipe-up (kind 0) and swipe-down (kind 1) buttons of the dock gesture dialog: each opens the
 * action chooser for its slot (fling gesture 3 is the up slot, 4 the down slot).
 */
public final class GestureButtonClickListener implements View.OnClickListener {
    public final GestureSettingsDialog dialog;
    public final int kind;

    public GestureButtonClickListener(GestureSettingsDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        AppChooserActivity.showAppChooserAcivity(dialog.launcher, kind == 0 ? 3 : 4);
    }
}

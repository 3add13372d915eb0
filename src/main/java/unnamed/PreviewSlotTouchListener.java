package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.r.launcher.Launcher;

/**
 * Touch feedback of a folder icon's preview slot (FolderIcon.updatePreviewImages): the slot dims
 * while pressed and comes back on release or cancel. It never consumes the touch, so the click still
 * reaches the launcher, which opens the slot's item.
 */
public final class PreviewSlotTouchListener implements View.OnTouchListener {
    public final Launcher launcher;
    public final int kind;

    public PreviewSlotTouchListener(Launcher launcher, int kind) {
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.setAlpha(0.6f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setAlpha(1f);
                break;
        }
        return false;
    }
}

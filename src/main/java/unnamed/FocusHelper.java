package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.r.launcher.CellLayout;

/**
 * Key focus inside a page of icons (the drawer's and edit mode's grids): the arrow keys move to the
 * neighbouring icon (up and down by a row of the page's columns), HOME and END to the first and
 * last icon, ENTER and the centre key tap the icon. Keys that go past the page's icons are eaten.
 */
public final class FocusHelper {
    private FocusHelper() {
    }

    public static boolean handleKeyEvent(View v, int keyCode, KeyEvent event) {
        if (!(v.getParent() instanceof ViewGroup)) {
            return false;
        }
        ViewGroup parent = (ViewGroup) v.getParent();
        int cols = parent instanceof CellLayout ? Math.max(1, ((CellLayout) parent).cols) : 1;
        int index = parent.indexOfChild(v);
        int count = parent.getChildCount();
        boolean down = event.getAction() != KeyEvent.ACTION_UP;
        int target;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                target = index - 1;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                target = index + 1;
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                target = index - cols;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                target = index + cols;
                break;
            case KeyEvent.KEYCODE_MOVE_HOME:
                target = 0;
                break;
            case KeyEvent.KEYCODE_MOVE_END:
                target = count - 1;
                break;
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (down) {
                    v.performClick();
                }
                return true;
            default:
                return false;
        }
        if (down && target >= 0 && target < count) {
            parent.getChildAt(target).requestFocus();
        }
        return true;
    }
}

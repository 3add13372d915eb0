/*
 * Key listener whose behaviour depends on kind: 0 submits a search on an Enter press without
 * consuming the key, 1 hides a drag handle on any key press and consumes it, and other kinds
 * consume a first Back press while the target state is enabled.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.example.search.SearchActivity;

public final class KeyListenerImpl implements View.OnKeyListener {
    public final int kind;
    public final Object target;

    public KeyListenerImpl(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        int kind = this.kind;
        // Stays true; it is the value of every consumed-key return.
        boolean result = true;
        Object target = this.target;
        switch (kind) {
            case 0: {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    ((SearchActivity) target).submitSearch();
                }
                // Returning false lets Enter continue to the view's default handling even after
                // submitting.
                return false;
            }
            case 1: {
                // Any key code counts; key-up events are left unconsumed.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    ((DragHandleController) target).hide();
                    return result;
                } else {
                    return false;
                }
            }
            default: {
                // getRepeatCount() == 0 ignores auto-repeat from a held Back key.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                    HolderState state = (HolderState) target;
                    if (state.enabled) {
                        ((MultiRoleHandler) state.handler).getClass();
                        return result;
                    }
                }
                return false;
            }
        }
    }
}

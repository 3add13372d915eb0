package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.TabHost;

import com.r.launcher.cool.R;

/**
 * Key handling for launcher parts, by kind. Kind 0 moves focus across the drawer's tab bar: right
 * from the last tab goes to the market button, down from the market button goes into the tab
 * content; both keys are taken. Other kinds leave keys to the view's own handling.
 */
public final class DefaultKeyListener implements View.OnKeyListener {
    public final int kind;

    public DefaultKeyListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (this.kind != 0) {
            return false;
        }
        TabHost tabHost = null;
        for (ViewParent p = v.getParent(); p != null; p = p.getParent()) {
            if (p instanceof TabHost) {
                tabHost = (TabHost) p;
                break;
            }
        }
        if (tabHost == null) {
            return false;
        }
        View shop = tabHost.findViewById(R.id.market_button);
        boolean down = event.getAction() != KeyEvent.ACTION_UP;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (down && v != shop && shop != null) {
                    shop.requestFocus();
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (down && v == shop) {
                    tabHost.getTabContentView().requestFocus();
                }
                return true;
            default:
                return false;
        }
    }
}

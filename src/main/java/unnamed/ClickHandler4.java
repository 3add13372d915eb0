/*
 * Click listener that passes a fixed page index to SettingsFragment2.selectPage when clicked.
 * Indexes 0 and 1 pass through unchanged, and any other value selects page 2.
 */
package unnamed;

import android.view.View;

public final class ClickHandler4 implements View.OnClickListener {

    public final int pageIndex;
    public final SettingsFragment2 handler;

    public ClickHandler4(SettingsFragment2 handler, int pageIndex) {
        this.pageIndex = pageIndex;
        this.handler = handler;
    }

    @Override
    public final void onClick(View v) {
        int page = pageIndex;
        SettingsFragment2 handler = this.handler;
        switch (page) {
            case 0:
                handler.selectPage(0);
                break;
            case 1:
                handler.selectPage(1);
                break;
            // For example, pageIndex 5 or -1 both select page 2.
            default:
                handler.selectPage(2);
                break;
        }
    }
}

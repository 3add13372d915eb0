package unnamed;

import android.view.View;

/**
 * A click listener that carries no owner: it makes a view take its clicks, so that they do not
 * fall through to what lies behind (the blank area over the launcher, the page indicators, whose
 * touch listener does the work). Kinds 0 (clean-up button) and 12, 13 (super-folder forward
 * button) are taken the same way; what they started is not in the sources.
 */
public final class ForwardClickListener implements View.OnClickListener {
    public final int kind;

    public ForwardClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}

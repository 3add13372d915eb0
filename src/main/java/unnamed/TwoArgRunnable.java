package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * A UI-thread step with two arguments, chosen by kind. Kind 19: the ImageView (first) shows the
 * bitmap (second), as the launcher guide does with each rendered preview icon.
 */
public final class TwoArgRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TwoArgRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 19) {
            ((ImageView) first).setImageBitmap((Bitmap) second);
        }
    }
}

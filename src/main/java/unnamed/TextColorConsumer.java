/*
 * A Consumer that sets a fixed text color on the TextView it receives. Both switch branches do the
 * same thing, so mode does not change the result. Passing anything other than a TextView throws
 * ClassCastException.
 */
package unnamed;

import android.widget.TextView;

import java.util.function.Consumer;

public final class TextColorConsumer implements Consumer {
    public final int mode;

    public final int color;

    public TextColorConsumer(int color, int mode)
    {
        this.mode = mode;
        this.color = color;
    }

    @Override
    public final void accept(Object t)
    {
        switch (this.mode) {
            default: {
                int i = this.color;
                ((TextView)t).setTextColor(i);


            } break;
            case 0: {
                int i = this.color;
                ((TextView)t).setTextColor(i);
            } break;
        }


    }
}

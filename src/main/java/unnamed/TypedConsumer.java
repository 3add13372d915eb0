/*
 * Acts on a value in one of several fixed ways, chosen by kind at construction. Kind 0 clears a
 * View's click listener, kinds 1 and 2 always throw, kind 3 calls release, and any other kind
 * calls close on a Releasable2.
 */
package unnamed;

import android.view.View;

import java.util.function.Consumer;

public final class TypedConsumer implements java.util.function.Consumer {
    public final int kind;

    public TypedConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(final Object value) {
        switch (this.kind) {
            case 0: {
                // Kind 0 needs a View: another type fails with ClassCastException, and null fails
                // with NullPointerException when the listener is set.
                final View v = (View) value;
                v.setOnClickListener(null);
                break;
            }
            case 1:
                // Always throws: NullPointerException for null, ClassCastException otherwise.
                if (value == null) {
                    throw new NullPointerException();
                }
                throw new ClassCastException();
            case 2:
                // Always throws: NullPointerException for null, ClassCastException otherwise.
                if (value == null) {
                    throw new NullPointerException();
                }
                throw new ClassCastException();
            case 3:
                ((Releasable2) value).release();
                break;
            default:
                ((Releasable2) value).close();
                break;
        }
    }

    @Override
    public Consumer andThen(final Consumer after) {
        // The interface default: this consumer runs first, then after.
        return java.util.function.Consumer.super.andThen(after);
    }
}

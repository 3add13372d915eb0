/*
 * Wraps a bitmap and a callback as a two-argument function that forwards them, with adjusted
 * flags, to BitmapRenderer.render.
 */
package unnamed;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BitmapContent implements Function2 {
    public final Bitmap bitmap;
    public final Function0 block;
    public final int changedFlags;

    public BitmapContent(Bitmap bitmap, Function0 block, int changedFlags) {
        this.bitmap = bitmap;
        this.block = block;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        gg0 composer = (gg0) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets the lowest bit before interleaving, e.g. changedFlags 4 becomes 5; the
        // Integer argument is unboxed but otherwise ignored.
        int interleaveBits = AndroidUtils.interleaveBits(this.changedFlags | 1);
        Bitmap bitmap = this.bitmap;
        Function0 function0 = this.block;
        BitmapRenderer.render(bitmap, function0, composer, interleaveBits);
        return Unit.INSTANCE;
    }
}

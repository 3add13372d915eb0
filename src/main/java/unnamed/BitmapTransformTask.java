/*
 * Builds a matrix from the current swipe scale, rotation and offset that places the source bitmap
 * in the view. It also works out a rectangle centered in the view for the target bitmap, then
 * launches a BackgroundWorkLambda with both on the stored scope. The view size comes from a state
 * that packs the width into the high 32 bits and the height into the low 32.
 */
package unnamed;

import androidx.compose.runtime.State;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BitmapTransformTask implements Function0 {

    public final SwipeState animationState;
    public final Bitmap sourceBitmap;
    public final Bitmap targetBitmap;
    public final hl0 scope;
    public final ValueSetter sizeState;
    public final Function1 onComplete;
    public final Context context;

    public BitmapTransformTask(SwipeState state, Bitmap bitmap,
                               Bitmap snapshot,
                               hl0 renderAction,
                               ValueSetter sizeState,
                               Function1 onComplete,
                               Context context) {
        this.animationState = state;
        this.sourceBitmap = bitmap;
        this.targetBitmap = snapshot;
        this.scope = renderAction;
        this.sizeState = sizeState;
        this.onComplete = onComplete;
        this.context = context;
    }

    @Override
    public Object invoke() {
        State sizeState = this.sizeState;
        // For example, a packed value of 0x0000043800000960 yields a width of 1080 and a height of
        // 2400.
        float width = (int)(((PackedSize)sizeState.getValue()).packedValue >> 32);
        float height = (int)(((PackedSize)sizeState.getValue()).packedValue & 0xFFFFFFFFL);
        SwipeState state = this.animationState;
        ParcelableSnapshotMutableFloatState scale = state.scale;
        scale.g();
        de3.l(state.getOffset());
        ParcelableSnapshotMutableFloatState rotation = state.rotation;
        rotation.g();
        Bitmap source = this.sourceBitmap;
        source.getWidth();
        source.getHeight();
        float bw0 = source.getWidth();
        float bh0 = source.getHeight();
        float cx = (float)(width / 2);
        float cy = (float)(height / 2);
        Matrix m = new Matrix();
        // Each post call applies after the previous one. The bitmap is first centered, so a
        // 540x1200 bitmap in that view moves by 270, 600. It is then scaled and rotated about the
        // view center, and only then shifted by the swipe offset, so the offset itself is not
        // scaled or rotated.
        m.postTranslate((float)((width - bw0) / 2), (float)((height - bh0) / 2));
        m.postScale(scale.g(), scale.g(), cx, cy);
        m.postRotate(rotation.g(), cx, cy);
        m.postTranslate(de3.e(state.getOffset()), de3.f(state.getOffset()));
        Bitmap target = this.targetBitmap;
        float tw = target.getWidth();
        float th = target.getHeight();
        // Clamping keeps the rectangle inside the view, so a target larger than the view ends up
        // with a left and top of zero.
        tw = Math.min((float)tw,(float)width);
        th = Math.min((float)th,(float)height);
        float left =(float)((width - tw) / 2);
        float top = (float)((height - th) / 2);
        RectF rect = new RectF(left, top,tw + left, th + top);
        BackgroundWorkLambda task = new BackgroundWorkLambda(this.onComplete, this.context, source, target, m, rect, null, 1);
        BitmapUtils3.launchTask(this.scope,null,null,
                task, 3);
        return Unit.INSTANCE;
    }
}

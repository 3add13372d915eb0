package unnamed;

import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.EditorBoundsInfo;

import kotlin.jvm.JvmStatic;

public abstract class EditorBoundsInfoHelper {
    @JvmStatic
    public static final CursorAnchorInfo.Builder applyEditorBoundsInfo(CursorAnchorInfo.Builder builder, BoundsF boundsF) {
        return builder.setEditorBoundsInfo(new EditorBoundsInfo.Builder().setEditorBounds(DateMath.toRectF(boundsF)).setHandwritingBounds(DateMath.toRectF(boundsF)).build());
    }
}

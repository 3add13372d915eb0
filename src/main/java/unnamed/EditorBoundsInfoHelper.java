/*
 * Sets an editor-bounds entry on a CursorAnchorInfo builder from a Compose Rect.
 */
package unnamed;

import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.EditorBoundsInfo;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.RectHelper_androidKt;

import kotlin.jvm.JvmStatic;

public abstract class EditorBoundsInfoHelper {
    @JvmStatic
    public static final CursorAnchorInfo.Builder applyEditorBoundsInfo(CursorAnchorInfo.Builder builder, Rect boundsF) {
        // The one rect is converted twice and used as both the editor bounds and the handwriting
        // bounds.
        return builder.setEditorBoundsInfo(new EditorBoundsInfo.Builder().setEditorBounds(RectHelper_androidKt.toAndroidRectF(boundsF)).setHandwritingBounds(RectHelper_androidKt.toAndroidRectF(boundsF)).build());
    }
}

/*
 * Copies one Compose rectangle into both the editor bounds and the handwriting bounds of a new
 * EditorBoundsInfo. It then attaches that to the given CursorAnchorInfo builder and returns the
 * same builder for chaining.
 */
package unnamed;

import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.EditorBoundsInfo;

import kotlin.jvm.JvmStatic;

public abstract class CursorAnchorHelper {
	@JvmStatic
	public static final CursorAnchorInfo.Builder applyEditorBounds(final CursorAnchorInfo.Builder builder, final androidx.compose.ui.geometry.Rect boundsF) {
		final EditorBoundsInfo build = new EditorBoundsInfo.Builder().setEditorBounds(androidx.compose.ui.graphics.RectHelper_androidKt.toAndroidRectF(boundsF)).setHandwritingBounds(androidx.compose.ui.graphics.RectHelper_androidKt.toAndroidRectF(boundsF)).build();
		return builder.setEditorBoundsInfo(build);
	}
}

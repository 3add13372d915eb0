package unnamed;

import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.EditorBoundsInfo;

import kotlin.jvm.JvmStatic;

public abstract class CursorAnchorHelper {
	@JvmStatic
	public static final CursorAnchorInfo.Builder applyEditorBounds(final CursorAnchorInfo.Builder builder, final BoundsF boundsF) {
		// Editor and handwriting bounds both come from the same BoundsF. EditorBoundsInfo requires
		// API level 33.
		final EditorBoundsInfo build = new EditorBoundsInfo.Builder().setEditorBounds(DateMath.toRect(boundsF)).setHandwritingBounds(DateMath.toRect(boundsF)).build();
		return builder.setEditorBoundsInfo(build);
	}
}

/*
 * Thin wrappers over two platform calls: one on NestedScrollView that tolerates linkage failures,
 * and one that sets stylus handwriting on an EditorInfo.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

import androidx.core.widget.NestedScrollView;

public abstract class NestedScrollUtils {
    public static void setFrameContentVelocity(NestedScrollView view, float pixelsPerSecond) {
        // A LinkageError, such as a method absent at runtime, is swallowed, which turns the call
        // into a no-op.
        try {
            view.setFrameContentVelocity(pixelsPerSecond);
        } catch (LinkageError unused) {
        }
    }

    public static void setStylusHandwriting(EditorInfo editorInfo, boolean z) {
        editorInfo.setStylusHandwritingEnabled(z);
    }
}

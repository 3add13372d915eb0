package unnamed;

import android.graphics.Outline;

public final class OutlineHelper {

    public static final OutlineHelper instance = new OutlineHelper();

    /**
     * Only an AndroidPath can be applied. Any other Path goes to throwUnsupported, and this
     * method never sets the outline for it.
     */
    public final void applyToOutline(Outline outline, androidx.compose.ui.graphics.Path path) {
        if (path instanceof androidx.compose.ui.graphics.AndroidPath) {
            outline.setPath(((androidx.compose.ui.graphics.AndroidPath) path).getInternalPath());
        } else {
            ExceptionThrower.throwUnsupported("Unable to obtain android.graphics.Path");
        }
    }

}

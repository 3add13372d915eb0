package unnamed;

import android.graphics.Outline;

public final class OutlineHelper {

    public static final OutlineHelper instance = new OutlineHelper();

    /**
     * Only a PathWrapper can be applied. Any other GraphicsPath goes to throwUnsupported, and this
     * method never sets the outline for it.
     */
    public final void applyToOutline(Outline outline, GraphicsPath path) {
        if (path instanceof PathWrapper) {
            outline.setPath(((PathWrapper) path).path);
        } else {
            ExceptionThrower.throwUnsupported("Unable to obtain android.graphics.Path");
        }
    }

}

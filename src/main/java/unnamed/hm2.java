package unnamed;
import androidx.compose.ui.geometry.Rect;

/**
 * Positions and sizes are passed as long values; the transform methods write into a float array
 * the caller supplies.
 */
public interface hm2 {
    Rect getBoundsInAncestor(hm2 source, boolean clip);

    hm2 getParentCoordinates();

    long getSize();

    boolean isAttached();

    long localPositionIn(hm2 source, long position);

    long localToScreen(long position);

    long localToWindow(long position);

    long screenToLocal(long position);

    long windowToLocal(long position);

    void fillTransform(float[] matrix);

    void transformFrom(hm2 source, float[] matrix);
}

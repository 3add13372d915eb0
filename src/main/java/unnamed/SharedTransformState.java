/*
 * Holds transform inputs plus a style built once at construction from the content template and
 * matrix source. scaleX and scaleY start as NaN, which compares unequal even to itself, so
 * checking them needs Float.isNaN.
 */
package unnamed;
import androidx.compose.ui.text.TextStyle;

public final class SharedTransformState {
    public static SharedTransformState instance;

    public final ValueMapper mapper;

    public final MatrixSource matrixSource;

    public final TextStyle pointSource;

    public final TextStyle combinedMatrix;
    public final TransformConfig config;

    public float scaleX;

    public float scaleY;

    public SharedTransformState(MatrixSource matrixSource, TextStyle contentTemplate, ValueMapper valueMapper, TransformConfig transformConfig) {
        this.matrixSource = matrixSource;
        this.pointSource = contentTemplate;
        this.mapper = valueMapper;
        this.config = transformConfig;
        this.combinedMatrix = WidgetUtils.resolveTextStyle(contentTemplate, matrixSource);
        this.scaleX = Float.NaN;
        this.scaleY = Float.NaN;
    }
}

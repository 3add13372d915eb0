/*
 * Span that, on each draw-state update, sets a fixed alpha on the text paint and then installs the
 * shader read from shaderState. shaderState is derived through ShaderBrushFactory mode 3 around
 * this span, and colorState starts from a packed color value.
 */
package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

public final class ShaderSpan extends CharacterStyle implements UpdateAppearance {
    public final TextBrush brush;
    public final float alpha;
    public final ParcelableSnapshotMutableState colorState;
    public final DerivedStateImpl shaderState;

    public ShaderSpan(TextBrush brush2, float alpha2) {
        brush = brush2;
        alpha = alpha2;
        // two packed float NaN values
        ParcelableSnapshotMutableState mutableStateOf = WidgetUtils.mutableStateOf(new ColorValue(9205357640488583168L), AndroidCompat2.STRUCTURAL_EQUALITY_POLICY);
        colorState = mutableStateOf;
        shaderState = WidgetUtils.createCoroutineScope(new ShaderBrushFactory(this, 3));
    }

    @Override
    public final void updateDrawState(TextPaint drawState) {
        BitmapUtils3.setAlpha(drawState, alpha);
        // If the derived state yields null, setShader(null) clears any shader the paint had.
        Shader brush = (Shader) shaderState.getValue();
        drawState.setShader(brush);
    }
}

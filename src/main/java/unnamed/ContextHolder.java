/*
 * Wraps an ImageBitmap as an ImageSource, exposing it through the public source field.
 */
package unnamed;

import androidx.compose.ui.graphics.ImageBitmap;

public final class ContextHolder extends ImageSource {
    public final ImageBitmap source;

    public ContextHolder(ImageBitmap imageBitmap) {
        this.source = imageBitmap;
    }
}

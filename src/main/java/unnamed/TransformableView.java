/*
 * Interface for a view-like object that can be translated, scaled, faded, shown or hidden, raised
 * and given a layer type, with getContent returning its underlying View.
 */
package unnamed;

import android.graphics.Paint;
import android.view.View;

public interface TransformableView {
    float getTranslationX();
    float getTranslationY();

    void setTranslationX(float a);

    void setTranslationY(float a);

    void setScaleX(float min);

    void setScaleY(float min);

    View getContent();

    void setVisibility(int a);

    int getVisibility();

    void bringToFront();

    void setAlpha(float opacity);
    void setLayerType(int layerType, Paint paint);
}

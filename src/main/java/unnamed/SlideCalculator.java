package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Where a slide transition moves a view from or to, as translations within its scene root. */
public interface SlideCalculator {
    float slideVertical(ViewGroup sceneRoot, View view);

    float getHorizontalTranslation(ViewGroup sceneRoot, View view);
}

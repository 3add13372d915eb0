package unnamed;

import android.view.ViewGroup;

/**
 * Layout params of a page added to a paged view (each page fills or wraps the viewport).
 */
public class CellLayoutParams extends ViewGroup.LayoutParams {
    public CellLayoutParams(int width, int height) {
        super(width, height);
    }
}

package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** A view animated in its parent that is taken out of that parent once the animation stops. */
public final class RemovableView {
    public final View view;
    public final ViewGroup parent;

    public RemovableView(View view, ViewGroup parent) {
        this.view = view;
        this.parent = parent;
    }
}

package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * A view that stands in for another while a transition moves it (GhostView draws the original
 * view in an overlay): its visibility follows the transition, and it is told the original view and
 * the parent that view is leaving.
 */
public interface GhostTarget {
    void setVisibility(int visibility);

    void setOriginal(ViewGroup parent, View view);
}

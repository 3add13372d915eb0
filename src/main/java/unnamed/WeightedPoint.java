package unnamed;

import android.graphics.PointF;

/** A reference profile's place (its screen size in dp) and the text size it carries as weight. */
public final class WeightedPoint {
    public float weight;
    public PointF point;
}

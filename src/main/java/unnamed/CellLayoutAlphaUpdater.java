/*
 * Sets a cell layout's background alpha to a weighted sum of the two fractions it receives each
 * time they change.
 */
package unnamed;

import com.r.launcher.CellLayout;

public final class CellLayoutAlphaUpdater extends FractionUpdateListener
{
    public final CellLayout cellLayout;
    public final float firstWeight;
    public final float secondWeight;
    
    public CellLayoutAlphaUpdater(final CellLayout cellLayout, final float firstWeight, final float secondWeight) {
        this.cellLayout = cellLayout;
        this.firstWeight = firstWeight;
        this.secondWeight = secondWeight;
    }
    
    @Override
    public final void onFractionChanged(final float n, final float n2) {
        // With weights 0.5 and 0.5 and fractions 1 and 0, the alpha becomes 0.5; nothing here
        // clamps the sum.
        this.cellLayout.setBackgroundAlpha(this.firstWeight * n + this.secondWeight * n2);
    }
}

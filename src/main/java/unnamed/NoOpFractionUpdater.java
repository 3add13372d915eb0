/*
 * A ViewFractionUpdater whose setFraction ignores both the fraction and the view.
 */
package unnamed;

import android.view.View;

public final class NoOpFractionUpdater extends ViewFractionUpdater {
    @Override
    public final void setFraction(float fraction, View view) {
    }
}

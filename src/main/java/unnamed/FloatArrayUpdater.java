/*
 * Computes the value for an animation fraction into slot 0 of values, which must be non-null and
 * non-empty, then passes target, view and array to ArraySetUtils.
 */
package unnamed;

import android.view.View;

public final class FloatArrayUpdater extends ValueUpdater {
    public UpdateTarget target;
    public float[] values;

    @Override
    public final void setTarget(UpdateTarget target) {
        this.target = target;
    }

   @Override
   public final void applyValue(float fraction, View view) {
      float[] values = this.values;
      values[0] = this.computeValue(fraction);
      ArraySetUtils.applyValues(this.target, view, values);
   }
}

/*
 * Produces float values from keyframes. getValue and getCurrentValue both go through
 * interpolateValue, the latter using the current keyframe and the interpolated progress. A
 * keyframe without both start and end values is passed to ApiCompat2.throwIllegalState. A set
 * value callback may override the result. Otherwise the start and end floats are cached on the
 * keyframe and passed with the progress to PathUtils2.lerp.
 */
package unnamed;

import java.util.List;

public final class ui1 extends KeyframeAnimationBase {
   @Override
   public final Object getValue(ii2 keyframe, float progress) {
      return this.interpolateValue(keyframe, progress);
   }

   public final float getCurrentValue() {
      ii2 keyframe = this.keyframes.getCurrentKeyframe();
      return this.interpolateValue(keyframe, this.getInterpolatedProgress());
   }

   public final float interpolateValue(ii2 keyframe, float progress) {
      if (keyframe.b != null && keyframe.c != null) {
         Float startValue = (Float)keyframe.b;
         Float endValue = (Float)keyframe.c;
         TaggedHolder callback = this.valueCallback;
         // The callback receives keyframe g and h, both end values, the given progress, the end
         // progress and this.progress. A null return falls through to plain interpolation.
         if (callback != null) {
            float endProgress = this.getEndProgress();
            float currentProgress = this.progress;
            Float value = (Float)callback.buildColorFilter(keyframe.g, keyframe.h, startValue, endValue, progress, endProgress, currentProgress);
            if (value != null) {
               return value;
            }
         }

         // -3987645.8F marks a cached value that has not been computed yet
         if (keyframe.i == -3987645.8F) {
            keyframe.i = startValue;
         }

         float start = keyframe.i;
         if (keyframe.j == -3987645.8F) {
            keyframe.j = endValue;
         }

         // The cached copies are used, so later calls skip the unboxing.
         return PathUtils2.lerp(start, keyframe.j, progress);
      } else {
         ApiCompat2.throwIllegalState("Missing values for keyframe.");
         return 0.0F;
      }
   }

   public ui1(List keyframes) {
      super(keyframes);
   }
}

/*
 * Supplies touch and gesture settings, read from the wrapped ViewConfiguration or from the
 * platform's static values, with fixed fallbacks for values that need API 34.
 */
package unnamed;

import android.os.Build;
import android.view.ViewConfiguration;

public final class ViewConfigurationAdapter implements TimingSource {
  public final ViewConfiguration viewConfiguration;

  public ViewConfigurationAdapter(ViewConfiguration viewConfiguration) {
    this.viewConfiguration = viewConfiguration;
  }

  @Override
  public final float getProgress() {
    // Handwriting slop exists only from API 34 on; older devices get 2f.
    if (Build.VERSION.SDK_INT >= 34) {
      return ViewConfigurationApi34.INSTANCE.getHandwritingSlop(viewConfiguration);
    }
    return 2f;
  }

  @Override
  public final long getDelay() {
    // Packs the pair 48f, 48f into one long through ActivityUtils.packFloats.
    return ActivityUtils.packFloats(48f, 48f);
  }

  @Override
  public final long getStartTime() {
    // The double-tap and long-press timeouts are static platform values in milliseconds and do not
    // depend on the wrapped instance.
    return ViewConfiguration.getDoubleTapTimeout();
  }

  @Override
  public final float getScale() {
    return viewConfiguration.getScaledMaximumFlingVelocity();
  }

  @Override
  public final long getEndTime() {
    return ViewConfiguration.getLongPressTimeout();
  }

  @Override
  public final float getRotation() {
    if (Build.VERSION.SDK_INT >= 34) {
      return ViewConfigurationApi34.INSTANCE.getHandwritingGestureLineMargin(viewConfiguration);
    }
    // Before API 34 the handwriting line margin falls back to 16f.
    return 16f;
  }

  @Override
  public final float getAlpha() {
    return viewConfiguration.getScaledTouchSlop();
  }
}

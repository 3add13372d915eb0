/*
 * Keeps a paint's drop shadow in step with five keyframe animations: colour, opacity, direction,
 * distance and blur radius. The constructor creates each animation from the shadow settings,
 * listens to it and registers it on the layer. Any change marks the shadow dirty and is forwarded
 * to the delegate, and applyShadow recomputes the shadow only while it is dirty.
 */
package unnamed;

import android.graphics.Color;

public final class ShadowLayerUpdater implements ChangeListener {
  public final KeyframeValueInterpolator color;
  /**
   * Starts true, so the first applyShadow call always sets the shadow.
   */
  public boolean dirty = true;
  public final FloatKeyframeAnimation alpha;
  public final ChangeListener delegate;
  public final FloatKeyframeAnimation distance;
  public final FloatKeyframeAnimation angle;
  public final FloatKeyframeAnimation blurRadius;

  public ShadowLayerUpdater(ChangeListener delegate, BaseLayer layer, PrefsManager shadow) {
    this.delegate = delegate;
    color = (KeyframeValueInterpolator) ((ListSourceSwitch) shadow.colorSource).createAnimation();
    color.addUpdateListener(this);
    layer.addAnimation(color);
    alpha = (FloatKeyframeAnimation) ((ListProvider) shadow.opacitySource).createAnimation();
    alpha.addUpdateListener(this);
    layer.addAnimation(alpha);
    angle = (FloatKeyframeAnimation) ((ListProvider) shadow.directionSource).createAnimation();
    angle.addUpdateListener(this);
    layer.addAnimation(angle);
    distance = (FloatKeyframeAnimation) ((ListProvider) shadow.distanceSource).createAnimation();
    distance.addUpdateListener(this);
    layer.addAnimation(distance);
    blurRadius = (FloatKeyframeAnimation) ((ListProvider) shadow.radiusSource).createAnimation();
    blurRadius.addUpdateListener(this);
    layer.addAnimation(blurRadius);
  }

  public final void applyShadow(LayerPaint layerPaint) {
    if (!dirty) {
      return;
    }
    dirty = false;
    double angleRadians = ((Float) angle.getValue()).floatValue() * 0.017453292519943295;
    float distance = ((Float) this.distance.getValue()).floatValue();
    // Direction is in degrees clockwise from up: 0 degrees with distance 10 gives dx 0 and dy
    // cos(180°)·10 = -10, an upward offset because screen y grows downward; 90 degrees gives dx 10
    // and dy 0.
    float dx = (float) Math.sin(angleRadians) * distance;
    float dy = (float) Math.cos(angleRadians + 3.141592653589793d) * distance;
    int c = ((Integer) color.getValue()).intValue();
    // Color.argb takes alpha from 0 to 255, so the rounded opacity value is used on that scale,
    // and only the RGB part of the colour animation is kept.
    int a = Math.round(((Float) alpha.getValue()).floatValue());
    layerPaint.setShadowLayer(((Float) blurRadius.getValue()).floatValue(), dx, dy, Color.argb(a, Color.red(c), Color.green(c), Color.blue(c)));
  }

  @Override
  public final void onChanged() {
    dirty = true;
    delegate.onChanged();
  }

  public final void addListener(TaggedHolder callback) {
    // The callback is attached only to the opacity animation.
    alpha.setValueCallback(new WrappedValueCallback(callback));
  }
}

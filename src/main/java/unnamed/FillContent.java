/*
 * Draws a filled shape for one layer. The path contents that follow it in the content list supply
 * the geometry, and keyframe animations supply color, opacity and an optional color filter, blur
 * and drop shadow. The constructor sets the fill type and blend mode on the paint. It registers
 * each animation with the layer and with this object as update listener, so any value change
 * invalidates the drawable. Each draw rebuilds one combined path under the parent matrix, folds
 * opacity into the paint's alpha and fills the path.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a path.
 */
public final class FillContent implements LayerRenderable, AnimationListener, CompositeInterface {
  /**
   * Scratch path that updateBounds and drawContent both reset and refill; it keeps no state
   * between calls.
   */
  public final Path path = new Path();
  public final ShapePaint paint;
  public final BaseLayer layer;

  public final String name;
  public final boolean hidden;
  /**
   * Filled only by merge. Every PathShape2 that comes after this fill in the content list is drawn
   * by it.
   */
  public final ArrayList<PathShape2> pathContents = new ArrayList<>();
  public final ActionTarget lottieDrawable;
  public final KeyframeValueInterpolator colorAnimation;
  public final KeyframeValueInterpolator opacityAnimation;
  public ConstantAnimation colorFilterAnimation;
  /**
   * Radius applied on the previous draw. Comparing against it lets an unchanged radius leave the
   * paint's mask filter untouched.
   */
  public float lastBlurRadius;
  public KeyframeAnimation blurAnimation;
  public ShadowLayerUpdater dropShadowAnimation;

  public FillContent(ActionTarget lottieDrawable, BaseLayer layer, ShapeFillContent fillImpl) {
    // Anti-aliased paint. Its color and alpha are set fresh on every draw.
    paint = new ShapePaint(Paint.ANTI_ALIAS_FLAG, 0);
    this.layer = layer;
    name = fillImpl.name;
    AnimatableKeyframes opacity = fillImpl.opacity;
    AnimatableKeyframes color = fillImpl.color;
    hidden = fillImpl.hidden;
    this.lottieDrawable = lottieDrawable;
    // The blur animation comes from the layer's own animation holder and is registered before the
    // color check, so it exists even for fills without color.
    if (layer.getAnimationHolder() != null) {
      blurAnimation = ((ListProvider) layer.getAnimationHolder().provider).createState();
      blurAnimation.addUpdateListener(this);
      layer.addAnimation(blurAnimation);
    }
    // A shadow updater is built only when the layer defines a drop shadow; the drop-shadow
    // callbacks in addValueCallback depend on it.
    if (layer.getDropShadowAnimation() != null) {
      dropShadowAnimation = new ShadowLayerUpdater(this, layer, layer.getDropShadowAnimation());
    }
    // Without color keyframes, the fill type, blend mode and both animations stay unset and the
    // constructor ends here.
    if (color == null) {
      colorAnimation = null;
      opacityAnimation = null;
      return;
    }
    path.setFillType(fillImpl.fillType);
    // Only zero-based layer blend values 2, 3, 4, 5 and 16 map to a nonzero mode. Any other value
    // gives 0, which clears the blend mode or xfermode below. Example: value 16 becomes mode 13.
    int blendMode = ViewUtils.toZeroBased(layer.layerModel.blendMode);
    final int mode;
    switch (blendMode) {
      case 2:
        mode = 15;
        break;
      case 3:
        mode = 16;
        break;
      case 4:
        mode = 17;
        break;
      case 5:
        mode = 18;
        break;
      case 16:
        mode = 13;
        break;
      default:
        mode = 0;
    }
    // API 29 and later set the mode directly, passing null for 0. Older versions use a PorterDuff
    // xfermode, which stays null when the mode has no PorterDuff equivalent.
    if (Build.VERSION.SDK_INT >= 29) {
      BlendModeApi29.setBlendMode(paint, mode != 0 ? BlendModeApi29.toBlendMode(mode) : null);
    } else if (mode != 0) {
      PorterDuff.Mode porterDuffMode = PorterDuffModes.fromBlendMode(mode);
      PorterDuffXfermode xfermode = null;
      if (porterDuffMode != null) {
        xfermode = new PorterDuffXfermode(porterDuffMode);
      }
      paint.setXfermode(xfermode);
    } else {
      paint.setXfermode(null);
    }
    // Each animation is created, listened to and handed to the layer, so the layer advances its
    // progress.
    colorAnimation = (KeyframeValueInterpolator) color.createFragment();
    colorAnimation.addUpdateListener(this);
    layer.addAnimation(colorAnimation);
    opacityAnimation = (KeyframeValueInterpolator) opacity.createFragment();
    opacityAnimation.addUpdateListener(this);
    layer.addAnimation(opacityAnimation);
  }

  @Override
  public void onValueChanged() {
    // Every registered animation reports here, so a value change only requests a redraw; the new
    // values are read in drawContent.
    lottieDrawable.invalidateSelf();
  }

  @Override
  public void merge(List contentsBefore, List contentsAfter) {
    // Only contentsAfter is scanned, and non-path contents are skipped; calling merge twice adds
    // the same shapes twice.
    for (int i = 0; i < contentsAfter.size(); i++) {
      NamedMerger content = (NamedMerger) contentsAfter.get(i);
      if (content instanceof PathShape2) {
        pathContents.add((PathShape2) content);
      }
    }
  }

  @Override
  public void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator,
                             KeyPath currentPartialKeyPath) {
    PathUtils2.collectMatches(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public void updateBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    // Bounds come from the same combined path that drawContent fills, transformed by parentMatrix.
    path.reset();
    for (int i = 0; i < pathContents.size(); i++) {
      path.addPath(pathContents.get(i).getPath(), parentMatrix);
    }
    path.computeBounds(outBounds, false);
    // Pad the bounds by one on each side.
    outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1, outBounds.bottom + 1);
  }

  @Override
  public void addValueCallback(TaggedHolder callback, Object property) {
    // Property keys are compared by identity. Integer.valueOf returns cached instances for small
    // values, so a caller's boxed 1, 4 or 5 matches here.
    if (property == Integer.valueOf(1)) {
      colorAnimation.setValueCallback(callback);
    } else if (property == Integer.valueOf(4)) {
      opacityAnimation.setValueCallback(callback);
    } else if (property == ActionTargetFactory.COLOR_FILTER) {
      // Any earlier color filter animation is removed from the layer before the replacement is
      // added, so only one stays registered.
      if (colorFilterAnimation != null) {
        layer.removeAnimation(colorFilterAnimation);
      }
      colorFilterAnimation = new ConstantAnimation(callback, null);
      colorFilterAnimation.addUpdateListener(this);
      layer.addAnimation(colorFilterAnimation);
    } else if (property == ActionTargetFactory.BLUR_RADIUS) {
      // An existing blur animation, such as one from the layer's holder, keeps its registrations
      // and just takes the new callback.
      if (blurAnimation != null) {
        blurAnimation.setValueCallback(callback);
      } else {
        blurAnimation = new ConstantAnimation(callback, null);
        blurAnimation.addUpdateListener(this);
        layer.addAnimation(blurAnimation);
      }
    } else if (property == Integer.valueOf(5)
        && dropShadowAnimation != null) {
      dropShadowAnimation.color.setValueCallback(callback);
    } else if (property == ActionTargetFactory.DROP_SHADOW_COLOR_Color && dropShadowAnimation != null) {
      dropShadowAnimation.addListener(callback);
    } else if (property == ActionTargetFactory.DROP_SHADOW_DIRECTION && dropShadowAnimation != null) {
      dropShadowAnimation.angle.setValueCallback(callback);
    } else if (property == ActionTargetFactory.DROP_SHADOW_DISTANCE && dropShadowAnimation != null) {
      dropShadowAnimation.distance.setValueCallback(callback);
    } else if (property == ActionTargetFactory.DROP_SHADOW_BLUR && dropShadowAnimation != null) {
      dropShadowAnimation.blurRadius.setValueCallback(callback);
    }
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public void drawContent(Canvas canvas, Matrix parentMatrix, int alpha) {
    // Hidden fills draw nothing, not even their shadow.
    if (hidden) {
      return;
    }
    // Opacity is treated as a percentage and scaled into the incoming 0 to 255 alpha. Example:
    // alpha 255 with opacity 50 gives (255/255*50/100)*255 = 127.5, truncated to 127.
    final int baseAlpha = ((Integer) opacityAnimation.getValue()).intValue();
    alpha = (int) ((alpha / 255f * baseAlpha / 100f) * 255);
    // The interpolated color keeps its RGB bits and takes the computed alpha, clamped to 0 to 255,
    // in the top byte.
    paint.setColor((colorAnimation.interpolateInteger(colorAnimation.keyframes.findKeyframeIndex(), colorAnimation.getCurrentInterpolatedProgress())
        & 0x00FFFFFF) | (Math.max(0, Math.min(255, alpha)) << 24));
    if (colorFilterAnimation != null) {
      paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
    }
    if (blurAnimation != null) {
      float blurRadius = (Float) blurAnimation.getValue();
      // A zero radius clears the mask filter. A nonzero radius equal to the last one keeps the
      // filter already set.
      if (blurRadius == 0f) {
        paint.setMaskFilter(null);
      } else if (blurRadius != lastBlurRadius) {
        // Reuse the layer's cached filter when the radius is unchanged.
        BlurMaskFilter blurMaskFilter;
        // The filter is cached on the layer, so fills of one layer with the same radius share one
        // BlurMaskFilter; its blur radius is half the animated value.
        if (layer.blurMaskFilterRadius == blurRadius) {
          blurMaskFilter = layer.blurMaskFilter;
        } else {
          blurMaskFilter = new BlurMaskFilter(blurRadius / 2f, BlurMaskFilter.Blur.NORMAL);
          layer.blurMaskFilter = blurMaskFilter;
          layer.blurMaskFilterRadius = blurRadius;
        }
        paint.setMaskFilter(blurMaskFilter);
      }
      lastBlurRadius = blurRadius;
    }
    if (dropShadowAnimation != null) {
      dropShadowAnimation.applyShadow(paint);
    }

    // Shapes are added again on every draw, so changes to their paths or to parentMatrix show at
    // once.
    path.reset();
    for (int i = 0; i < pathContents.size(); i++) {
      path.addPath(pathContents.get(i).getPath(), parentMatrix);
    }
    canvas.drawPath(path, paint);
  }
}

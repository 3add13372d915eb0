/*
 * Draws a group of child animation layers as one layer. The constructor turns each layer model
 * into a concrete layer by its type, pairs matte layers with the layers they mask, and links each
 * layer to its parent by id. Later calls pass bounds, drawing, key-path resolution, enabled state
 * and progress on to the children. When the group has a time-remapping animation, its value rather
 * than the incoming progress decides the children's progress.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class CompositionLayer extends BaseLayer {
  public final ArrayList<BaseLayer> layers = new ArrayList<>();
  public final RectF layerBounds = new RectF();
  public final RectF clipBounds = new RectF();
  public final Paint mattePaint = new Paint();
  public float progress;
  // Обрезать ли дочерние слои по границам; при false не действует для слоя "__container".
  public boolean clipToBounds = true;

  /**
   * Built from layerModel.s, null when the model has none, and replaced with a ConstantAnimation
   * in g.
   */
  public zp timeRemapping;

  public CompositionLayer(ActionTarget ActionTarget, Layer layerModel,
      List layerModels, LottieComposition composition) {
    super(ActionTarget, layerModel);

    if (layerModel.s != null) {
      timeRemapping = layerModel.s.createState();
      f(timeRemapping);
      timeRemapping.a(this);
    } else {
      timeRemapping = null;
    }
    
    BaseLayer pendingMatteTarget = null;

    final SparseSetMap layersById = new SparseSetMap(composition.j.size());

    // Models are walked from last to first and each kept layer is inserted at index 0, so layers
    // ends up in model order without the matte layers. A layer whose model.u maps to 1 or 2
    // becomes pendingMatteTarget. The next model processed, the one just before it in the list, is
    // stored as its matte in s and left out of layers. Example: models [A, B, C] where B needs a
    // matte give layers [B, C] and B.s = A.
    for (int index = layerModels.size() - 1; index >= 0; index--) {
      final Layer model = (Layer) layerModels.get(index);
      BaseLayer layer;

      switch (ViewUtils.toZeroBased(model.e)) {
        case 0:
          final String refId = model.g;

          layer =
              new CompositionLayer(ActionTarget, model, (List) composition.c.get(refId), composition);

          break;
        case 1:
          layer = new SolidLayer(ActionTarget, model);

          break;
        case 2:
          layer = new ImageLayer(ActionTarget, model);

          break;
        case 3:
          layer = new NullLayer(ActionTarget, model);

          break;
        case 4:
          layer = new ContainerLayer(ActionTarget, model, this, composition);

          break;
        case 5:
          layer = new TextLayer(ActionTarget, model);

          break;
        default:
          // Имя типа слоя для сообщения в лог
          String layerType;

          // Log names use the raw model.e value, from 1 for PRE_COMP through 7 for UNKNOWN.
          switch (model.e) {
            case 1:
              layerType = "PRE_COMP";

              break;
            case 2:
              layerType = "SOLID";

              break;
            case 3:
              layerType = "IMAGE";

              break;
            case 4:
              layerType = "NULL";

              break;
            case 5:
              layerType = "SHAPE";

              break;
            case 6:
              layerType = "TEXT";

              break;
            case 7:
              layerType = "UNKNOWN";

              break;
            default:
              layerType = "null";
          }

          LottieLog.log("Unknown layer type ".concat(layerType));

          layer = null;
      }

      if (layer != null) {
        // Matte layers are registered here too, so they also get parent links in the second pass.
        layersById.put(layer.p.d, layer);

        if (pendingMatteTarget != null) {
          pendingMatteTarget.s = layer;
          pendingMatteTarget = null;
        } else {
          layers.add(0, layer);

          switch (ViewUtils.toZeroBased(model.u)) {
            case 1:
            case 2:
              pendingMatteTarget = layer;

              break;
            default:
          }
        }
      }
    }

    // A second pass is needed because a parent may come later in the list than its child; a layer
    // whose parent id p.f matches no layer keeps its t unchanged.
    for (int index = 0; index < layersById.size(); index++) {
      final BaseLayer layer = (BaseLayer) layersById.get(layersById.keyAt(index));

      if (layer != null) {
        final BaseLayer parentLayer = (BaseLayer) layersById.get(layer.p.f);

        if (parentLayer != null) {
          layer.t = parentLayer;
        }
      }
    }
  }

  @Override
  public final void e(final RectF bounds, final Matrix transformationMatrix, final boolean applyParents) {
    super.e(bounds, transformationMatrix, applyParents);

    // layerBounds is cleared for each child so one child's bounds never carry into the next union.
    for (int index = layers.size() - 1; index >= 0; index--) {
      layerBounds.set(0, 0, 0, 0);
      final BaseLayer layer = layers.get(index);
      layer.e(layerBounds, n, true);
      bounds.union(layerBounds);
    }
  }

  @Override
  public final void g(final TaggedHolder forTag, final Object value) {
    super.g(forTag, value);

    // Only a TIME_REMAP value replaces the remapping; other properties are handled by the base
    // class alone.
    if (value == ColorFilterHolder.TIME_REMAP) {
      timeRemapping = new ConstantAnimation(forTag, null);
      timeRemapping.a(this);

      f(timeRemapping);
    }
  }

  @Override
  public final void k(final Canvas canvas, final Matrix parentMatrix, int alpha) {
    final float width = p.o;
    final float height = p.p;

    clipBounds.set(0, 0, width, height);

    parentMatrix.mapRect(clipBounds);

    // With layer opacity on, more than one child and partial alpha, the children are drawn at full
    // alpha into one offscreen layer whose paint applies the alpha once, so overlapping children
    // do not show through each other. A single child, or alpha 255, needs no extra buffer.
    final boolean useOffscreen =
        o.applyOpacityToLayers
            && layers.size() > 1
            && alpha != 0xff;

    if (useOffscreen) {
      final Paint paint = mattePaint;

      paint.setAlpha(alpha);

      CanvasUtils.saveLayer(canvas, clipBounds, paint);
    } else {
      canvas.save();
    }

    if (useOffscreen) {
      alpha = 0xff;
    }

    // Children are drawn from last to first, so the first entry of layers ends up on top.
    for (int index = layers.size() - 1; index >= 0; index--) {
      final BaseLayer layer = this.layers.get(index);

      if (clipToBounds
          || !"__container".equals(p.c)) {
        if (!clipBounds.isEmpty()) {
          // clipRect returns false when the clip becomes empty, and that child is then skipped.
          if (!canvas.clipRect(clipBounds)) {
            continue;
          }
        }
      }

      layer.h(canvas, parentMatrix, alpha);
    }

    // restore balances either the saveLayer or the save above.
    canvas.restore();
  }

  @Override
  public final void q(final KeyPath keyPath, int m,
      final ArrayList i, final KeyPath keyPath2) {
    // Key-path resolution is passed to each child's d in list order with the same arguments.
    for (int index = 0; index < layers.size(); index++) {
      layers.get(index).d(keyPath, m, i, keyPath2);
    }
  }

  @Override
  public final void r(final boolean enabled) {
    super.r(enabled);

    for (final BaseLayer layer : layers) {
      layer.r(enabled);
    }
  }

  @Override
  public final void s(float progress) {
    this.progress = progress;

    super.s(progress);

    if (timeRemapping != null) {
      final LottieComposition composition = o.composition;

      // With remapping, the remapped value times p.b.n minus p.b.l is divided by the composition's
      // m minus l, plus 0.01 so the divisor is never zero. Example: value 1, p.b.n 30, p.b.l 0 and
      // m - l of 60 give about 0.4999.
      progress = (((Float) timeRemapping.e()) * p.b.n) - p.b.l;
      progress /= (composition.m - composition.l) + 0.01f;
    }

    if (timeRemapping == null) {
      // Without remapping, p.n over the span p.b.m - p.b.l is subtracted: progress 0.5 with p.n 10
      // and a span of 100 becomes 0.4.
      progress -= p.n / (p.b.m - p.b.l);
    }

    // The zero check avoids dividing by zero; continuing the example, a p.m of 2 turns 0.4 into
    // 0.2. The "__container" layer is never divided.
    if (p.m != 0.0f && !"__container".equals(p.c)) {
      progress /= p.m;
    }

    for (int index = layers.size() - 1; index >= 0; index--) {
      final BaseLayer layer = layers.get(index);
      layer.s(progress);
    }
  }
}

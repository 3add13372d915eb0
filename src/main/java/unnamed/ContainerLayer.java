/*
 * Renders a layer's shapes through one content group named "__container", built from the layer
 * model's shapes. Bounds, drawing and key-path resolution are all delegated to that group. The
 * schema holder and save-image task come from this layer's model, and when it has none, from the
 * composition layer's model.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ContainerLayer extends BaseLayer {
    public final CompositionLayer composition;
    public final ShapeContentGroup contentGroup;

    public ContainerLayer(ActionTarget target, LayerModel layer, CompositionLayer model, LottieComposition renderer) {
        super(target, layer);
        this.composition = model;
        ShapeGroupModel cl = new ShapeGroupModel("__container", layer.shapes, false);
        this.contentGroup = new ShapeContentGroup(target, this, cl, renderer);
        List emptyList = Collections.EMPTY_LIST;
        this.contentGroup.setContents(emptyList, emptyList);
    }

    @Override
    public final void getBounds(RectF bounds, Matrix parentMatrix, boolean applyParents) {
        // The base call runs first. The group then measures with boundsMatrix rather than
        // parentMatrix.
        super.getBounds(bounds, parentMatrix, applyParents);
        this.contentGroup.getBounds(bounds, this.boundsMatrix, applyParents);
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        this.contentGroup.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public final SchemaHolder getSchemaHolder() {
        SchemaHolder w = this.layerModel.schemaHolder;
        // A null holder on this layer falls back to the enclosing composition layer's model, which
        // may itself be null.
        return w != null ? w : this.composition.layerModel.schemaHolder;
    }

    @Override
    public final SaveImageTask getSaveImageTask() {
        SaveImageTask x = this.layerModel.saveImageTask;
        return x != null ? x : this.composition.layerModel.saveImageTask;
    }

    @Override
    public final void resolveChildKeyPath(KeyPath path, int depth, ArrayList arrayList, KeyPath keyPath) {
        this.contentGroup.resolveKeyPath(path, depth, arrayList, keyPath);
    }
}

/*
 * Supplies the path for an animated shape. Path keyframes come from a ListIteratorSource that the
 * layer drives. getPath copies the current animated path into one reused Path, sets even-odd fill
 * and applies the collected trim paths. pathDirty works as a cache flag: value changes clear it
 * and invalidate the drawable so the next getPath rebuilds. setContents wires in sibling contents:
 * type-1 CallbackSinks become trims and ScheduledLayerListeners become modifiers of the animation.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public final class ShapeContent implements PathShape2, ValueChangeListener, CompositeInterface {
    /**
     * Reused for every result, so callers get the same object back each time.
     */
    public final Path path = new Path();
    public final PathTrimmer trimPaths = new PathTrimmer(0);
    public final String shapeName;
    public final boolean hidden;
    public final ActionTarget drawable;
    public final ListIteratorSource shapeAnimation;
    /**
     * True means path holds a current result that getPath can return as it is; onValueChanged
     * clears it.
     */
    public boolean pathDirty;

    public ShapeContent(ActionTarget actionTarget, BaseLayer baseLayer, ShapePathFactory shapeData) {
        this.shapeName = shapeData.name;
        // When set, getPath always yields an empty path.
        this.hidden = shapeData.relative;
        this.drawable = actionTarget;
        this.shapeAnimation = new ListIteratorSource((List) shapeData.shapeAppearance.items);
        // Registering lets the layer advance the animation, and the update listener routes each
        // change to onValueChanged.
        baseLayer.addAnimation(this.shapeAnimation);
        this.shapeAnimation.addUpdateListener(this);
    }

    @Override
    public final void addValueCallback(TaggedHolder holder, Object obj) {
        // Only the shape-path property, compared by identity, is accepted; other properties are
        // ignored.
        if (obj == ColorFilterHolder.SHAPE_PATH) {
            this.shapeAnimation.setValueCallback(holder);
        }
    }

    @Override
    public final void onValueChanged() {
        // Clearing the flag makes the next getPath rebuild instead of returning the cached path.
        this.pathDirty = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public final String getName() {
        return this.shapeName;
    }

    @Override
    public final void setContents(List list, List list2) {
        ArrayList arrayList = null;
        // The first list must be an ArrayList because of the cast.
        for (int i = 0; i < ((ArrayList) list).size(); i++) {
            NamedMerger content = (NamedMerger) ((ArrayList) list).get(i);
            CallbackSink trimPath;
            // Type-1 sinks become trims, and this listens to them so trim changes also clear the
            // cache.
            if (content instanceof CallbackSink && (trimPath = (CallbackSink) content).type == 1) {
                this.trimPaths.trims.add(trimPath);
                trimPath.addListener(this);
            } else if (content instanceof ScheduledLayerListener) {
                if (arrayList == null) {
                    arrayList = new ArrayList();
                }
                arrayList.add((ScheduledLayerListener) content);
            }
        }
        // Replaces any earlier modifiers, and sets null when no ScheduledLayerListener was found.
        this.shapeAnimation.modifiers = arrayList;
    }

    @Override
    public final Path getPath() {
        boolean z = this.pathDirty;
        KeyframeAnimation animation = this.shapeAnimation;
        Path path = this.path;
        // The cache is used only without a value callback, since a callback's value can change
        // without notifying this content.
        if (z && animation.valueCallback == null) {
            return path;
        }
        path.reset();
        // Hidden shapes return the reset, empty path and mark it as cached.
        if (this.hidden) {
            this.pathDirty = true;
            return path;
        }
        Path path2 = (Path) animation.getValue();
        // A null animated value returns the empty path without setting the flag, so the next call
        // tries again.
        if (path2 == null) {
            return path;
        }
        // Copying means the trim below changes only this path, not the keyframe's.
        path.set(path2);
        path.setFillType(Path.FillType.EVEN_ODD);
        this.trimPaths.apply(path);
        this.pathDirty = true;
        return path;
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int i, ArrayList arrayList, KeyPath keyPath2) {
        PathUtils2.collectMatches(keyPath, i, arrayList, keyPath2, this);
    }
}

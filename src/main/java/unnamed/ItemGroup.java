/*
 * Holds PointerInputNode children in a MutableVector with initial room for 16. It forwards each
 * pointer event to every child and then prunes them: removeInactive drops children holding no
 * pointer ids, and cleanUp detaches and removes children whose filter is inactive and resets the
 * rest.
 */
package unnamed;
import androidx.compose.runtime.collection.MutableVector;

public class ItemGroup {
    public final MutableVector children = new MutableVector(new PointerInputNode[16], 0);


    public boolean dispatchEvent(androidx.collection.LongSparseArray pointerInputEvent, androidx.compose.ui.layout.LayoutCoordinates parentCoordinates, ActionModeCallback2 changes, boolean isInBounds) {
        MutableVector children = this.children;
        int size = children.getSize();
        if (size > 0) {
            Object[] elements = children.getContent();
            int i = 0;
            boolean dispatched = false;
            do {
                PointerInputNode item = (PointerInputNode) elements[i];
                // The child is called before dispatched is tested, so every child receives the
                // event. The result is true if any child returned true; for example, false, true,
                // false gives true.
                if (!item.dispatchEvent(pointerInputEvent, parentCoordinates, changes, isInBounds) && !dispatched) {
                    dispatched = false;
                } else {
                    dispatched = true;
                }
            } while (++i < size);
            return dispatched;
        }

        return false;
    }


    public void removeInactive(ActionModeCallback2 changes) {
        // The loop walks from the last index down, so removeAt shifts only entries that were
        // already checked.
        int length = this.children.getSize() - 1;
        if(-1 < length){
            do{
                if(((PointerInputNode) this.children.getContent()[length]).pointerIds.count == 0){
                    this.children.removeAt(length);
                }
                length--;
            } while(-1 < length);
        }
    }


    public final void cleanUp() {
        int i = 0;
        while (i < this.children.getSize()) {
            PointerInputNode item = (PointerInputNode) this.children.getContent()[i];
            if (!item.filter.isActive) {
                item.detachChildren();
                this.children.removeAt(i);
            } else {
                // i advances only when nothing was removed, because removeAt moves the next child
                // into slot i.
                i++;
                item.reset();
            }
        }
    }
}

/*
 * A modifier node that passes coordinates to its own callback and then to each ancestor of this
 * type found by ToastUtils.findAncestor, nearest first, until none remains.
 */
package unnamed;

public final class CallbackDispatchFragment extends ModifierNodeBase implements ValueProvider3 {

    public static final NodeKey sIdentity = new NodeKey(19);

    public CoordinatesCallback callback;

    @Override
    public final Object getValue() {
        return sIdentity;
    }

    public final void dispatchToParent(NodeCoordinates coordinates) {
        this.callback.invoke(coordinates);
        CallbackDispatchFragment parent = (CallbackDispatchFragment) ToastUtils.findAncestor(this);
        if (parent != null) {
            parent.dispatchToParent(coordinates);
        }
    }
}

/*
 * Drawer node that reads an Anchor from slot 0 of the argument buffer and pushes it onto the
 * emitter after the emitter wraps it. Its one argument is named "anchor".
 */
package unnamed;

public final class AnchorNode extends BaseDrawer {
    
    public static final AnchorNode INSTANCE = new AnchorNode(0, 1, 1);

    @Override
    public final void apply(ObjectRingBuffer args, Dispatcher2 context, Emitter yieldWith, Scope consumer) {
        Anchor delegate = (Anchor) args.objectAt(0);
        // getClass throws a NullPointerException here when slot 0 holds null.
        delegate.getClass();
        yieldWith.push(yieldWith.wrap(delegate));
    }

    @Override
    public final String getNodeName(int argIndex) {
        if (argIndex == 0) {
            return "anchor";
        } else {
            return super.getNodeName(argIndex);
        }
    }

    public AnchorNode(int kind, int argIndex, int count) {
        super(kind, argIndex, count);
    }
}

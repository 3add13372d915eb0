/*
 * Holds a default scope handle and a helper that returns a node's owner, failing with an
 * illegal-state message when none is set.
 */
package unnamed;

public abstract class LayoutNodeUtils {
    public static final ScopeHandle scope;

    public static final NodeOwner requireOwner(SessionHandleImpl node) {
        NodeOwner owner = node.owner;
        if (owner != null) {
            return owner;
        }
        LauncherHelper.throwIllegalStateMessage("LayoutNode should be attached to an owner");
        throw null;
    }

    static {
        scope = ComposableLambdaFactory.createDefault();
    }
}

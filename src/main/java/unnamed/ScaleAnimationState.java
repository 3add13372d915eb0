package unnamed;

import com.r.launcher.Workspace;

/**
 * The state of a repeating workspace scale animation (AnimatorDispatchListener kind 4): the
 * offsets drawn so far and the scale read from the workspace at each repeat.
 */
public final class ScaleAnimationState {
    public final Workspace workspace;
    public float offsetX;
    public float offsetY;
    public float scale;

    public ScaleAnimationState(Workspace workspace) {
        this.workspace = workspace;
        this.scale = workspace.getChildrenScale();
    }
}

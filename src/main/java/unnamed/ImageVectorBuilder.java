/*
 * Collects a stack of ShapeParams groups on top of a root and turns them into one VectorImage in
 * build(). build() pops every group above the root, wraps each as a GroupNode and appends it to
 * the elements of a group still on the stack, chosen by ViewUtils.getFromEnd(1, nodes). It then
 * wraps the root the same way and pairs it with the size, tint, fill type and mirroring settings.
 * A builder works only once: built is set after the first build, and any later call reaches
 * throwIllegalState.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ImageVectorBuilder {
    public final boolean autoMirror;
    public final float baseHeight;
    public final float baseWidth;
    public boolean built;
    public final int fillType;
    public final String name;
    public final ArrayList nodes;
    public final ShapeParams root;
    public final long tint;
    public final float viewportHeight;
    public final float viewportWidth;

    /**
     * defaults is a bit mask that overrides arguments: 0x20 replaces tint with
     * PackedColor.Unspecified, 0x01 picks an empty name over the fixed one, and 0x40 sets fillType
     * to 5. For example, defaults 0x61 applies all three, while 0 keeps every argument.
     */
    public ImageVectorBuilder(float viewportWidth, float viewportHeight, float baseWidth, float baseHeight, long tint, int fillType, boolean autoMirror, int defaults) {
        long resolvedTint = (defaults & 0x20) != 0 ? PackedColor.Unspecified : tint;
        String resolvedName = (defaults & 1) != 0 ? "" : "AutoMirrored.Filled.ArrowBack";
        int resolvedFillType = (defaults & 0x40) != 0 ? 5 : fillType;
        this.name = resolvedName;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.baseWidth = baseWidth;
        this.baseHeight = baseHeight;
        this.tint = resolvedTint;
        this.fillType = resolvedFillType;
        this.autoMirror = autoMirror;
        this.nodes = new ArrayList();
        // The root is kept in root and also sits at the bottom of nodes; the loop in build stops
        // at size 1, so the root is never popped.
        ShapeParams rootParams = new ShapeParams(null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, 1023);
        this.root = rootParams;
        this.nodes.add(rootParams);
    }

    public final VectorImage build() {
        if (!this.built) {
            while (this.nodes.size() > 1) {
                if (this.built) {
                    LauncherHelper.throwIllegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
                    throw null;
                }
                // Groups come off in reverse order of pushing, so the most recently opened group
                // is folded in first.
                ShapeParams params = (ShapeParams) this.nodes.remove(this.nodes.size() - 1);
                ArrayList parentElements = ((ShapeParams) ViewUtils.getFromEnd(1, this.nodes)).elements;
                List items = params.items;
                parentElements.add(new GroupNode(params.text, params.offsetX, params.offsetY, params.radius, params.alpha, params.scaleX, params.rotation, params.elevation, items, params.elements));
            }
            ShapeParams rootParams = this.root;
            // Built after the loop, so the root's elements already contain every folded-in group.
            GroupNode group = new GroupNode(rootParams.text, rootParams.offsetX, rootParams.offsetY, rootParams.radius, rootParams.alpha, rootParams.scaleX, rootParams.rotation, rootParams.elevation, rootParams.items, rootParams.elements);
            int fillType = this.fillType;
            boolean autoMirror = this.autoMirror;
            VectorImage image = new VectorImage(this.name, this.viewportWidth, this.viewportHeight, this.baseWidth, this.baseHeight, group, this.tint, fillType, autoMirror);
            this.built = true;
            return image;
        }
        LauncherHelper.throwIllegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        throw null;
    }
}

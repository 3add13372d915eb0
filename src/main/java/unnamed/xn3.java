/*
 * Abstract placement scope whose static helpers position a child Placeable2 at a packed (x, y)
 * offset. Each helper first calls prepareLayer, then adds the child's own offset to the requested
 * one. It then calls placeWithLayer with 0 as the float argument and either no layer argument, the
 * shared default style or a caller block. The start-aligned variants mirror x when the scope's
 * layout direction is not left-to-right and its width is nonzero; subclasses supply the direction
 * and width.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class xn3 {
    public boolean visible;

    public static final void prepareLayer(xn3 placeable, Placeable2 layer) {
        // Only layers that implement OnCheckedChangedListener receive the scope's visible flag;
        // other layers are left alone.
        if (layer instanceof OnCheckedChangedListener) {
            ((OnCheckedChangedListener) layer).onCheckedChanged(placeable.visible);
        }
    }

    public static void placeAt(xn3 placeable, Placeable2 layer, int offsetX, int offsetY) {
        long offsetInPx = ComposableLambdaFactory.pack(offsetX, offsetY);
        prepareLayer(placeable, layer);
        layer.placeWithLayer(LayoutOffsets.add(offsetInPx, layer.offset), 0.0f, null);
    }

    public static void placeAtOffset(xn3 placeable, Placeable2 layer, long offset) {
        prepareLayer(placeable, layer);
        offset = LayoutOffsets.add(offset, layer.offset);
        layer.placeWithLayer(offset, 0.0f, null);
    }

    public static void placeAtOffsetWithLayer(xn3 placeable, Placeable2 parent, long offset) {
        LayerTransformSpec style = Defaults6.defaultStyle;
        prepareLayer(placeable, parent);
        offset = LayoutOffsets.add(offset, parent.offset);
        parent.placeWithLayer(offset, 0.0f, style);
    }

    /*
    (x, y) is an absolute position in pixels, aligned with top-start.
    For a left-to-right layout x is used as is;
    otherwise x is mirrored inside the scope's width:
    mirroredX = scope width - placed width - x
     */
    public static void placeStartAligned(xn3 placeable, Placeable2 parent, int x, int y) {
        long position = ComposableLambdaFactory.pack(x, y);
        // A zero width skips mirroring, so x is used unchanged. For example, a scope width of 500,
        // a child width of 100 and an x of 40 give mirroredX = 500 - 100 - 40 = 360.
        if (placeable.getLayoutDirection() != im2.Ltr && placeable.getWidth() != 0) {
            int mirroredX = placeable.getWidth() - parent.width - (int)(position >> 32);
            position = ComposableLambdaFactory.pack(mirroredX, (int)(position & 0xFFFFFFFFL));
        }
        prepareLayer(placeable, parent);
        parent.placeWithLayer(LayoutOffsets.add(position, parent.offset), 0.0f, null);
    }

    public static void placeStartAlignedWithLayer(xn3 placeable, Placeable2 parent, int x, int y) {
        LayerTransformSpec style = Defaults6.defaultStyle;
        long position = ComposableLambdaFactory.pack(x, y);
        if (placeable.getLayoutDirection() != im2.Ltr && placeable.getWidth() != 0) {
            int mirroredX = placeable.getWidth() - parent.width - (int)(position >> 32);
            position = ComposableLambdaFactory.pack(mirroredX, (int)(position & 0xFFFFFFFFL));
        }
        prepareLayer(placeable, parent);
        parent.placeWithLayer(LayoutOffsets.add(position, parent.offset), 0.0f, style);
    }

    public static void placeWithBlock(xn3 placeable, Placeable2 layer, Function1 block) {
        // Places the child at the origin plus its own offset, passing the block as the layer
        // argument.
        long position = ComposableLambdaFactory.pack(0, 0);
        prepareLayer(placeable, layer);
        layer.placeWithLayer(LayoutOffsets.add(position, layer.offset), 0.0f, block);
    }

    public abstract im2 getLayoutDirection();

    public abstract int getWidth();
}

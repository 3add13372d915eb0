/*
 * A draw scope that forwards drawing and unit-conversion calls to a DrawNodeHolder. It also walks
 * the node chain to draw the nodes after the current one. currentDelegate is the node being drawn
 * now. drawNodeWith sets it and swaps the shared draw context (canvas, size, layout direction,
 * graphics layer holder) for the length of one node's draw, then restores it. drawNodes reads
 * currentDelegate to find and draw the next draw-capable nodes, so it only works while a delegate
 * is set.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class DrawScopeWrapper implements t51 {
    public final DrawNodeHolder drawScope;
    public ListenerCallback currentDelegate;

    public DrawScopeWrapper() {
        DrawNodeHolder holder = new DrawNodeHolder();
        this.drawScope = holder;
    }

    @Override
    public final void A(long center, float radius, float alpha, long color, long style, AdUtils path) {
        this.drawScope.A(center, radius, alpha, color, style, path);
    }

    @Override
    public final void B(pk3 path, sx brush, float alpha, AdUtils color, int blendMode) {
        this.drawScope.B(path, brush, alpha, color, blendMode);
    }

    @Override
    public final void E(long strokeWidth, long cap, long tl, AdUtils alpha, int blendMode) {
        this.drawScope.E(strokeWidth, cap, tl, alpha, blendMode);
    }

    @Override
    public final void M(pk3 position, long size, AdUtils alpha) {
        this.drawScope.M(position, size, alpha);
    }

    @Override
    public final float N(int value) {
        return this.drawScope.N(value);
    }

    @Override
    public final float O(float value) {
        // Divides by the density from d(); with density 2, O(10) returns 5.
        return value / this.drawScope.d();
    }

    @Override
    public final float Q() {
        return this.drawScope.Q();
    }

    @Override
    public final void R(float radius, long tl, long color) {
        this.drawScope.R(radius, tl, color);
    }

    @Override
    public final float S(float value) {
        // Multiplies by the density; with density 2, S(10) returns 20.
        return this.drawScope.d() * value;
    }

    @Override
    public final SharedStateHolder T() {
        return this.drawScope.drawContext;
    }

    @Override
    public final long W() {
        return this.drawScope.W();
    }

    @Override
    public final void Y(long size, long cap, long tl, long alpha, AdUtils blendMode) {
        this.drawScope.Y(size, cap, tl, alpha, blendMode);
    }

    @Override
    public final long Z(long value) {
        DrawNodeHolder holder = this.drawScope;
        return CommonUtils.toOffset(value, holder);
    }

    public final void drawNodes() {
        DrawNodeHolder holder = this.drawScope;
        CanvasOps canvas = holder.drawContext.getCanvas();
        ListenerCallback delegate = this.currentDelegate;
        // The delegate must also be a t53 node, because its a_4 chain is where the search starts.
        t53 root = (t53) delegate;
        t53 scanNode = root.a_4.f;
        PlatformContext scanDepth = null;
        search: {
            // Walks forward through the f links from the node after the delegate. It stops at the
            // first node whose c has bit 4 set. A node with bit 2 set first ends the walk with no
            // result. When d lacks bit 4, the walk is skipped.
            if (scanNode != null && (scanNode.d & 4) != 0) {
                while (scanNode != null) {
                    int nodeMask = scanNode.c;
                    if ((nodeMask & 2) != 0) break;
                    if ((nodeMask & 4) != 0) {
                        break search;
                    }
                    scanNode = scanNode.f;
                }
            }
            // This line is reached on every path out of the walk except the one that found a node,
            // so a failed search leaves scanNode null.
            scanNode = null;
        }
        xb3 nodeChain;
        if (scanNode != null) {
            while (scanNode != null) {
                // A draw node is drawn through its owner's shared draw scope. The canvas stays the
                // same, but the size and coordinator belong to that node.
                if (scanNode instanceof ListenerCallback) {
                    ListenerCallback drawOp = (ListenerCallback) scanNode;
                    DrawingCanvas pathHolder = (DrawingCanvas) holder.drawContext.context;
                    xb3 nodeChain2 = NodeUtils.requireCoordinator(drawOp, 4);
                    long availableSpace = ActivityUtils2.toSize(nodeChain2.c);
                    LayoutLayoutNodeHolder owner = nodeChain2.m;
                    AutofillView androidComposeView = (AutofillView) LayoutNodeUtils.requireOwner(owner);
                    androidComposeView.getSharedDrawScope().drawNodeWith(canvas, availableSpace, nodeChain2, drawOp, pathHolder);
                } else if ((scanNode.c & 4) != 0 && (scanNode instanceof sx0)) {
                    t53 child = ((sx0) scanNode).o;
                    int count = 0;
                    while (child != null) {
                        if ((child.c & 4) != 0) {
                            count += 1;
                            if (count == 1) {
                                scanNode = child;
                            } else {
                                if (scanDepth == null) scanDepth = new PlatformContext(new t53[16]);
                                if (scanNode != null) {
                                    scanDepth.add(scanNode);
                                    scanNode = null;
                                }
                                scanDepth.add(child);
                            }
                        }
                        child = child.f;
                    }
                    if (count == 1) continue;
                }
                // The next node is taken from the pending stack once the current node is finished
                // or a delegating node had no single match.
                scanNode = NodeUtils.popNode(scanDepth);
            }
        }
        else {
            // When no later draw node exists, drawing falls through to the coordinator. If that
            // coordinator's B0() is the delegate's own node, the call moves on to its n before N0
            // draws.
            nodeChain = NodeUtils.requireCoordinator(delegate, 4);
            if (nodeChain.B0() == root.a_4) {
                nodeChain = nodeChain.n;
            }
            nodeChain.N0(canvas, (DrawingCanvas) holder.drawContext.context);
        }
    }

    /**
     * Sets callbackHolder as the current delegate and saves the draw context's previous values. It
     * then installs this node's canvas, size, coordinator and layer holder, and runs the node's
     * draw with this scope. The finally block restores the canvas state and the context values
     * even if drawing throws, so nested draws see the outer values again.
     */
    public final void drawNodeWith(CanvasOps plugin, long result, xb3 graphics, ListenerCallback callbackHolder, DrawingCanvas listener) {
        ListenerCallback prevCallback = this.currentDelegate;
        this.currentDelegate = callbackHolder;
        LayoutDirection dir = graphics.m.layoutDirection;
        DrawNodeHolder holder = this.drawScope;
        SharedStateHolder shared = holder.drawContext;
        SizeHolder called = ((DrawNodeHolder) shared.state).drawParams;
        hy0 prevDensity = called.density;
        LayoutDirection prevDir = called.layoutDirection;
        CanvasOps prevPlugin = shared.getCanvas();
        SharedStateHolder shared2 = holder.drawContext;
        long prevSize = shared2.getLastSyncTime();
        DrawingCanvas prevListener = (DrawingCanvas) shared2.context;
        shared2.setPendingResult(graphics);
        shared2.setListenerHolder(dir);
        shared2.setCallback(plugin);
        shared2.setLastSyncTime(result);
        shared2.context = listener;
        // save is paired with restore in the finally block, so canvas transforms made by the node
        // do not leak to siblings.
        plugin.save();
        try {
            callbackHolder.bindCallback(this);
        } finally {
            plugin.restore();
            shared2.setPendingResult(prevDensity);
            shared2.setListenerHolder(prevDir);
            shared2.setCallback(prevPlugin);
            shared2.setLastSyncTime(prevSize);
            shared2.context = prevListener;
        }

        // currentDelegate is restored after the block so that a drawNodes call made from an outer
        // node still starts from that outer node.
        this.currentDelegate = prevCallback;
    }

    @Override
    public final float d() {
        return this.drawScope.d();
    }

    @Override
    public final long g() {
        return this.drawScope.drawContext.getLastSyncTime();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.drawScope.drawParams.layoutDirection;
    }

    @Override
    public final void i(j92 controller, long position, long size, long mode, long alpha, float path, ColorFilter2 color, int blendMode, int imageWidth) {
        this.drawScope.i(controller, position, size, mode, alpha, path, color, blendMode, imageWidth);
    }

    @Override
    public final long m(long value) {
        DrawNodeHolder holder = this.drawScope;
        return CommonUtils.toSize(value, holder);
    }

    @Override
    public final float o(long value) {
        DrawNodeHolder holder = this.drawScope;
        return ViewUtils4.toSp(value, holder);
    }

    @Override
    public final long t(float value) {
        return this.drawScope.t((float)value);
    }

    @Override
    public final int y(float value) {
        DrawNodeHolder holder = this.drawScope;
        return CommonUtils.toRoundedPx(holder, value);
    }

    @Override
    public final float z(long value) {
        DrawNodeHolder holder = this.drawScope;
        return CommonUtils.toPx(value, holder);
    }
}

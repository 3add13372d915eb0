/*
 * Measures a layout node as a MeasureDelegate over a NodeChain, passing each query to the node's
 * measure policy along with its child measurables. seekTo applies the constraints, sets usage 3 on
 * each child's measure pass, measures, stores the result and returns itself as the placeable.
 * getOrCreateIndex marks alignment lines as used, lays out the children to compute them and caches
 * the value. The four bound methods ask the policy through the session's node and its inner
 * coordinator.
 */
package unnamed;

public final class LineBreakLayout extends MeasureDelegate {
    @Override
    public final Placeable2 seekTo(long targetPosition) {
        applyConstraints(targetPosition);
        NodeChain chain = nodeChain;
        Vector pathNodes = chain.layoutNode.getChildNodes();
        int nodeCount = pathNodes.size;
        // The size check is needed because a do-while runs its body once even for an empty child
        // vector. The loop reads only the first size entries of items.
        if (nodeCount > 0) {
            Object[] nodes = pathNodes.items;
            int index = 0;
            do {
                MeasurePassState state = ((SessionHandleImpl)nodes[index]).layoutDelegate.measurePass;
                // getClass() throws NullPointerException when state is null, so this line works as
                // a null check.
                state.getClass();
                state.usage = 3;
            } while (++index < nodeCount);
        }
        SessionHandleImpl measureChain = chain.layoutNode;
        applyMeasureResult(this, measureChain.measurePolicy.measure(this, measureChain.getChildMeasurables(), targetPosition));
        return this;
    }

    @Override
    public final int getOrCreateIndex(FunctionWrapper lineScope) {
        MeasurePassState scopeProvider = nodeChain.layoutNode.layoutDelegate.measurePass;
        scopeProvider.getClass();
        AlignmentLines scope = scopeProvider.alignments;
        // While alignments are being queried, the used-in-measure and used-in-layout flags are
        // left as they are.
        if (!scopeProvider.queryingAlignments) {
            LayoutNodeState layoutNode = scopeProvider.layoutState;
            // In mode 2 the lines count as used in measure, and dirty alignments also set
            // selectedState and activatedState. In any other mode they count as used in layout.
            if (layoutNode.mode == 2) {
                scope.usedInMeasure = true;
                if (scope.dirty) {
                    layoutNode.selectedState = true;
                    layoutNode.activatedState = true;
                }
            } else {
                scope.usedInLayout = true;
            }
        }
        // The outer lookahead has measuringAlignments set only while layoutChildren runs, and it
        // is cleared right after; if there is no lookahead, both steps are skipped.
        Density sizer = scopeProvider.getOuter().lookahead;
        if (sizer != null) {
            sizer.measuringAlignments = true;
        }
        scopeProvider.layoutChildren();
        Density sizerAfter = scopeProvider.getOuter().lookahead;
        if (sizerAfter != null) {
            sizerAfter.measuringAlignments = false;
        }
        Integer alignment = (Integer) scope.values.get(lineScope);
        // A line with no computed value resolves to Integer.MIN_VALUE. That value is cached too,
        // so a miss is recorded just like a hit.
        int resolvedAlignment = alignment != null ? alignment : Integer.MIN_VALUE;
        alignmentCache.put(lineScope, resolvedAlignment);
        return resolvedAlignment;
    }

    @Override
    public final int getTopBound(int lines) {
        LayoutNodeSession lazy = nodeChain.layoutNode.getSession();
        MeasurePolicy policy = lazy.getPolicy();
        SessionHandleImpl wrapper = (SessionHandleImpl) lazy.node;
        // The top bound is measured on the session node's inner coordinator, not on this delegate;
        // the other three bounds work the same way.
        return policy.topBound(wrapper.coordinators.inner, wrapper.getChildMeasurables(), lines);
    }

    @Override
    public final int getBottomBound(int lines) {
        LayoutNodeSession lazy = nodeChain.layoutNode.getSession();
        MeasurePolicy policy = lazy.getPolicy();
        SessionHandleImpl wrapper = (SessionHandleImpl) lazy.node;
        return policy.bottomBound(wrapper.coordinators.inner, wrapper.getChildMeasurables(), lines);
    }

    @Override
    public final void flushPending() {
        MeasurePassState scopeProvider = nodeChain.layoutNode.layoutDelegate.measurePass;
        scopeProvider.getClass();
        // The same getClass null check guards the flush of the measure pass.
        scopeProvider.flush();
    }

    @Override
    public final int getLeftBound(int lines) {
        LayoutNodeSession measurer = nodeChain.layoutNode.getSession();
        MeasurePolicy policy = measurer.getPolicy();
        SessionHandleImpl wrapper = (SessionHandleImpl) measurer.node;
        return policy.leftBound(wrapper.coordinators.inner, wrapper.getChildMeasurables(), lines);
    }

    @Override
    public final int getRightBound(int lines) {
        LayoutNodeSession lazy = nodeChain.layoutNode.getSession();
        MeasurePolicy policy = lazy.getPolicy();
        SessionHandleImpl wrapper = (SessionHandleImpl) lazy.node;
        return policy.rightBound(wrapper.coordinators.inner, wrapper.getChildMeasurables(), lines);
    }

    public LineBreakLayout(NodeChain nodeChain) {
        super(nodeChain);
    }
}

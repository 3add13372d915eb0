/*
 * Measures a layout node by delegating to its LayoutMeasurePolicy. Each intrinsic query and each
 * measure pass hands the policy this node together with the measure delegate of the node's wrapped
 * content, so the policy sizes that content. measure records the constraints, applies the policy's
 * result and returns this node itself. calculateAlignmentLine computes a position through
 * IntrinsicsHelper and caches it under the line.
 */
package unnamed;

public final class MeasurePolicyNode extends MeasureDelegate {
    public final LayoutModifierHost delegate;

    public MeasurePolicyNode(LayoutModifierHost layoutNode) {
        super(layoutNode);
        this.delegate = layoutNode;
    }

    @Override
    public final int minIntrinsicWidth(int i) {
        LayoutMeasurePolicy measurePolicy = this.delegate.measurePolicy;
        LayoutModifierHost layoutNode = this.delegate;
        return measurePolicy.minIntrinsicWidth(this, layoutNode.wrapped.getMeasureDelegate(), i);
    }

    @Override
    public final int minIntrinsicHeight(int i) {
        LayoutMeasurePolicy measurePolicy = this.delegate.measurePolicy;
        LayoutModifierHost layoutNode = this.delegate;
        return measurePolicy.minIntrinsicHeight(this, layoutNode.wrapped.getMeasureDelegate(), i);
    }

    @Override
    public final MeasuredItem measure(long j) {
        // The constraints are recorded before the policy runs, so they are in place when its
        // result is applied.
        setMeasurementConstraints(j);
        new MeasureConstraints(j);
        LayoutModifierHost layoutNode = this.delegate;
        MeasureDelegate.applyMeasureResult(this,
                layoutNode.measurePolicy.measure(this, layoutNode.wrapped.getMeasureDelegate(), j));
        return this;
    }

    @Override
    public final int maxIntrinsicWidth(int i) {
        LayoutMeasurePolicy measurePolicy = this.delegate.measurePolicy;
        LayoutModifierHost layoutNode = this.delegate;
        return measurePolicy.maxIntrinsicWidth(this, layoutNode.wrapped.getMeasureDelegate(), i);
    }

    @Override
    public final int calculateAlignmentLine(AlignmentKey alignmentLine) {
        // Each call recomputes the position and overwrites any cached entry for the same line.
        int position = IntrinsicsHelper.alignmentPosition(this, alignmentLine);
        Integer numH = position;
        alignmentCache.put(alignmentLine, numH);

        return position;
    }

    @Override
    public final int maxIntrinsicHeight(int i) {
        LayoutMeasurePolicy measurePolicy = this.delegate.measurePolicy;
        LayoutModifierHost layoutNode = this.delegate;
        return measurePolicy.maxIntrinsicHeight(this, layoutNode.wrapped.getMeasureDelegate(), i);
    }
}

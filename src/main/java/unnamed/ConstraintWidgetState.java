/*
 * Holds one orientation's layout resolution for a widget: start and end anchor nodes for position
 * and a size node for the dimension, all wired into a dependency graph. The connect helpers add
 * edges in both directions, a node's targets and the dependency list of the node it waits on, so
 * resolving one node can reach the nodes waiting on it. resolveDimension runs once both constraint
 * targets have positions, sizes the widget by its match-constraint mode where needed, then places
 * its anchors. Subclasses decide when the run can resolve and how results move to and from the
 * widget.
 */
package unnamed;

public abstract class ConstraintWidgetState implements NodeUpdateListener {
    public WidgetRunGroup resolution;

    public int measuredState;

    public int priority;

    public int matchConstraintMode;

    public SizeBehaviour dimensionBehaviour;

    public LayoutWidget widget;

    public boolean resolved;

    /**
     * Size node for this orientation, read by getResolvedValue and resolveDimension.
     */
    public final SizeNode targetState = new SizeNode(this);

    public final AnchorNode endAnchor;

    public final AnchorNode startAnchor;

    public ConstraintWidgetState(LayoutWidget widget) {
        this.measuredState = 0;
        this.resolved = false;
        this.startAnchor = new AnchorNode(this);
        this.endAnchor = new AnchorNode(this);
        this.priority = 1;
        this.widget = widget;
    }

    /**
     * Makes startPoint wait on endPoint, registers it in endPoint's dependencies and stores
     * strength as startPoint's margin.
     */
    public static void connect(AnchorNode startPoint, AnchorNode endPoint, int strength) {
        startPoint.targets.add(endPoint);
        startPoint.margin = strength;
        endPoint.dependencies.add(startPoint);
    }

    /**
     * Maps the anchor's target to a node on the target's owner across both orientations: ordinals
     * 1 and 3 give the horizontal start and end, 2 and 4 give the vertical start and end, and 5
     * gives the vertical baseline. No target, or any other ordinal, gives null.
     */
    public static AnchorNode getLeftTarget(WidgetAnchor widgetAnchor) {
        WidgetAnchor target = widgetAnchor.target;
        if (target == null) {
            return null;
        }
        LayoutWidget widget = target.owner;
        switch (OrdinalUtils.toZeroBased(target.type)) {
            case 1: {
                return widget.horizontalRun.startAnchor;
            }
            case 2: {
                return widget.verticalRun.startAnchor;
            }
            case 3: {
                return widget.horizontalRun.endAnchor;
            }
            case 4: {
                return widget.verticalRun.endAnchor;
            }
            case 5: {
                return widget.verticalRun.baseline;
            }
            default:
                return null;
        }
    }

    /**
     * Like getLeftTarget but limited to one run chosen by orientation (0 horizontal, else
     * vertical): ordinals 1 or 2 give its start, 3 or 4 its end, and the baseline or anything else
     * gives null.
     */
    public static AnchorNode getTargetAnchor(WidgetAnchor widgetAnchor, int orientation) {
        WidgetAnchor target = widgetAnchor.target;
        if (target == null) {
            return null;
        }
        LayoutWidget widget = target.owner;
        ConstraintWidgetState parent = orientation == 0 ? widget.horizontalRun : widget.verticalRun;
        switch (OrdinalUtils.toZeroBased(target.type)) {
            case 1:
            case 2: {
                return parent.startAnchor;
            }
            case 3:
            case 4: {
                return parent.endAnchor;
            }
            default:
                return null;
        }
    }

    /**
     * target waits on both referent and this run's size node and is listed as a dependency of
     * each, so it is revisited when either one resolves; offset is kept as marginFactor beside
     * dimensionDependency.
     */
    public final void connectAnchors(AnchorNode target, AnchorNode referent, int offset, SizeNode dimensionDependency) {
        target.targets.add(referent);
        target.targets.add(this.targetState);
        target.marginFactor = offset;
        target.marginDependency = dimensionDependency;
        referent.dependencies.add(target);
        dimensionDependency.dependencies.add(target);
    }

    public abstract boolean canResolve();

    /**
     * Clamps dimension to the widget's match minimum for the orientation and, only when the
     * maximum is above 0, to its maximum, so a maximum of 0 means no upper bound. For example,
     * with min 50 and max 200, 30 gives 50, 300 gives 200 and 120 stays 120.
     */
    public final int getLimitedSize(int dimension, int orientation) {
        LayoutWidget widget = this.widget;
        if (orientation == 0) {
            int maxSize = widget.matchMaxWidth;
            int limited = Math.max(widget.matchMinWidth, dimension);
            if (maxSize > 0) {
                limited = Math.min(maxSize, limited);
            }
            if (limited != dimension) {
                return limited;
            }
        } else {
            int maxSize = widget.matchMaxHeight;
            int limited = Math.max(widget.matchMinHeight, dimension);
            if (maxSize > 0) {
                limited = Math.min(maxSize, limited);
            }
            if (limited != dimension) {
                return limited;
            }
        }
        return dimension;
    }

    /**
     * Returns 0 until the size node is resolved.
     */
    public long getResolvedValue() {
        SizeNode state = this.targetState;
        if (state.resolved) {
            return state.value;
        }
        return 0L;
    }

    /**
     * Both sides must have targets, since getLeftTarget's null result is dereferenced; nothing
     * happens until both target nodes have positions.
     */
    public final void resolveDimension(WidgetAnchor startSide, WidgetAnchor endSide, int orientation) {
        AnchorNode startTarget = getLeftTarget(startSide);
        AnchorNode endTarget = getLeftTarget(endSide);
        if (!startTarget.resolved || !endTarget.resolved) {
            return;
        }
        // Span left after margins: a start target at 0 with margin 8 and an end target at 100 with
        // margin 8 give start 8, end 92 and dimension 84.
        int start = startSide.getMargin() + startTarget.value;
        int end = endTarget.value - endSide.getMargin();

        int dimension = end - start;
        SizeNode state = this.targetState;
        // Size is computed here only for an unresolved MATCH_CONSTRAINT run. Mode 0 takes the
        // clamped span, 1 the smaller of the clamped wrap size and the span, 2 a percentage of the
        // parent's resolved size, and 3 the ratio; other modes leave the size unresolved.
        if (!state.resolved && this.dimensionBehaviour == SizeBehaviour.MATCH_CONSTRAINT) {
            int matchConstraintMode = this.matchConstraintMode;
            if (matchConstraintMode != 0) {
                if (matchConstraintMode == 1) {
                    state.resolve(Math.min(getLimitedSize(state.wrapValue, orientation), dimension));
                } else if (matchConstraintMode != 2) {
                    if (matchConstraintMode == 3) {
                        LayoutWidget widget = this.widget;
                        ConstraintWidgetState dim = widget.horizontalRun;
                        SizeBehaviour match = SizeBehaviour.MATCH_CONSTRAINT;
                        // The ratio is skipped when both runs are match-constraint mode 3.
                        // Otherwise it uses the other orientation's resolved size: with ratio 2
                        // and other size 100, orientation 0 gives 200 and orientation 1 gives 50.
                        if (dim.dimensionBehaviour != match || dim.matchConstraintMode != 3
                                || widget.verticalRun.dimensionBehaviour != match || widget.verticalRun.matchConstraintMode != 3) {
                            ConstraintWidgetState widthPerspective = orientation == 0 ? widget.verticalRun : dim;
                            if (widthPerspective.targetState.resolved) {
                                float ratio = widget.dimensionRatio;
                                int value = widthPerspective.targetState.value;
                                state.resolve(orientation == 1 ? (int) ((value / ratio) + 0.5f) : (int) ((ratio * value) + 0.5f));
                            }
                        }
                    }
                } else {
                    LayoutWidget widget2 = this.widget;
                    LayoutWidget parent = widget2.parent;
                    if (parent != null) {
                        ConstraintWidgetState relative = orientation == 0 ? parent.horizontalRun : parent.verticalRun;
                        if (relative.targetState.resolved) {
                            float percent = orientation == 0 ? widget2.matchPercentWidth : widget2.matchPercentHeight;
                            // For example, a parent 400 wide with percent 0.25 gives 100 before
                            // clamping; no parent, or an unresolved parent, leaves the size open.
                            state.resolve(getLimitedSize((int) ((relative.targetState.value * percent) + 0.5f), orientation));
                        }
                    }
                }
            } else {
                state.resolve(getLimitedSize(dimension, orientation));
            }
        }
        if (state.resolved) {
            int size = state.value;
            AnchorNode startAnchorPoint = this.startAnchor;
            AnchorNode endAnchorPoint = this.endAnchor;
            // A size that fills the span pins the anchors exactly to start and end.
            if (size == dimension) {
                startAnchorPoint.resolve(start);
                endAnchorPoint.resolve(end);
                return;
            }
            LayoutWidget widget3 = this.widget;
            float bias = orientation == 0 ? widget3.horizontalBias : widget3.verticalBias;
            // When both sides target the same node, margins are dropped and bias is forced to 0.5,
            // centring the widget on that single position.
            if (startTarget == endTarget) {
                start = startTarget.value;
                end = endTarget.value;
                bias = 0.5f;
            }
            // Leftover space is split by bias: start 8, end 92, size 40 and bias 0.5 give 44 × 0.5
            // + 8.5 = 30.5, truncated to 30, with the end at 70.
            startAnchorPoint.resolve((int) ((end - start - size) * bias + (start + 0.5f)));
            endAnchorPoint.resolve(startAnchorPoint.value + state.value);
        }
    }

    public abstract void applyToMeasures();

    public abstract void applyToWidget();

    public abstract void updateFromRun();
}

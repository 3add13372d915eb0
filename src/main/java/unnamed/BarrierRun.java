/*
 * Resolves a barrier's position in a graph of ResolutionNodes. apply() links the barrier's
 * startAnchor to the start or end anchors of the referenced widgets on one axis. update() then
 * resolves that anchor to the smallest or largest target value plus the margin. applyToWidget()
 * copies the result into the widget's x or y. connectTo() makes the barrier's own run anchors
 * depend on startAnchor, and canResolve() always returns false.
 */
package unnamed;

import java.util.ArrayList;

public final class BarrierRun extends ConstraintWidgetState {
    @Override
    public final void applyToMeasures() {
        // Drops the stored resolution and clears startAnchor, so a later apply() builds its target
        // links afresh.
        this.resolution = null;
        this.startAnchor.clear();
    }

    @Override
    public final boolean canResolve() {
        return false;
    }

    @Override
    public final void update(NodeDependency dependency) {
        int value;
        ResolutionNode node;
        BarrierWidget barrier = (BarrierWidget) this.widget;
        int barrierType = barrier.barrierType;
        // A min of -1 means no target has been seen yet; with an empty target list min stays -1
        // and max stays 0.
        int min = -1;
        int max = 0;
        // Scans every linked target once for both extremes; for example values 10, 40 and 25 give
        // min 10 and max 40.
        for (ResolutionNode target : (ArrayList<ResolutionNode>) this.startAnchor.targets) {
            int targetValue = target.value;
            if (min == -1 || targetValue < min) {
                min = targetValue;
            }
            if (max < targetValue) {
                max = targetValue;
            }
        }
        // Types 0 and 2 take the smallest position, the others the largest
        if (barrierType == 0 || barrierType == 2) {
            node = this.startAnchor;
            value = barrier.margin + min;
        } else {
            node = this.startAnchor;
            // With margin 8 and the targets above, types 0 and 2 resolve to 18 while the other
            // types resolve to 48.
            value = barrier.margin + max;
        }
        node.resolve(value);
    }

    @Override
    public final void apply() {
        LayoutWidget layoutWidget = this.widget;
        if (layoutWidget instanceof BarrierWidget) {
            ResolutionNode anchor = this.startAnchor;
            // The anchor's value comes from its targets through update(), not from its own
            // constraints.
            anchor.delegated = true;
            ArrayList targets = anchor.targets;
            BarrierWidget barrier = (BarrierWidget) layoutWidget;
            boolean includeGone = barrier.includeGone;
            // Types 0 and 1 read horizontal start and end anchors, types 2 and 3 vertical ones;
            // any other type links no targets.
            switch (barrier.barrierType) {
                case 0:
                    anchor.type = 4;
                    for (int index = 0; index < barrier.referencedCount; index++) {
                        LayoutWidget referenced = barrier.referencedWidgets[index];
                        // A referenced widget whose visibility is 8 is skipped unless includeGone
                        // is set.
                        if (includeGone || referenced.visibility != 8) {
                            ResolutionNode node = referenced.horizontalRun.startAnchor;
                            // The link runs both ways: the referenced anchor lists the barrier as
                            // a dependent, and the barrier lists that anchor as a target.
                            node.dependents.add(anchor);
                            targets.add(node);
                        }
                    }
                    // The barrier's own horizontal start and end anchors then take their position
                    // from startAnchor.
                    connectTo(this.widget.horizontalRun.startAnchor);
                    connectTo(this.widget.horizontalRun.endAnchor);
                    return;
                case 1:
                    anchor.type = 5;
                    for (int index = 0; index < barrier.referencedCount; index++) {
                        LayoutWidget referenced = barrier.referencedWidgets[index];
                        if (includeGone || referenced.visibility != 8) {
                            ResolutionNode node = referenced.horizontalRun.endAnchor;
                            node.dependents.add(anchor);
                            targets.add(node);
                        }
                    }
                    connectTo(this.widget.horizontalRun.startAnchor);
                    connectTo(this.widget.horizontalRun.endAnchor);
                    return;
                case 2:
                    anchor.type = 6;
                    for (int index = 0; index < barrier.referencedCount; index++) {
                        LayoutWidget referenced = barrier.referencedWidgets[index];
                        if (includeGone || referenced.visibility != 8) {
                            ResolutionNode node = referenced.verticalRun.startAnchor;
                            node.dependents.add(anchor);
                            targets.add(node);
                        }
                    }
                    connectTo(this.widget.verticalRun.startAnchor);
                    connectTo(this.widget.verticalRun.endAnchor);
                    return;
                case 3:
                    anchor.type = 7;
                    for (int index = 0; index < barrier.referencedCount; index++) {
                        LayoutWidget referenced = barrier.referencedWidgets[index];
                        if (includeGone || referenced.visibility != 8) {
                            ResolutionNode node = referenced.verticalRun.endAnchor;
                            node.dependents.add(anchor);
                            targets.add(node);
                        }
                    }
                    connectTo(this.widget.verticalRun.startAnchor);
                    connectTo(this.widget.verticalRun.endAnchor);
                    return;
            }
        }
    }

    @Override
    public final void applyToWidget() {
        LayoutWidget layoutWidget = this.widget;
        if (layoutWidget instanceof BarrierWidget) {
            int barrierType = ((BarrierWidget) layoutWidget).barrierType;
            // Types 0 and 1 set x and all other types set y, matching the axes chosen in apply().
            if (barrierType == 0 || barrierType == 1) {
                layoutWidget.x = this.startAnchor.value;
            } else {
                layoutWidget.y = this.startAnchor.value;
            }
        }
    }

    public final void connectTo(ResolutionNode node) {
        // Records the link on both sides, with startAnchor as the source and node as the
        // dependent.
        this.startAnchor.dependents.add(node);
        node.targets.add(this.startAnchor);
    }

    public BarrierRun(LayoutWidget layoutWidget) {
        super(layoutWidget);
    }
}

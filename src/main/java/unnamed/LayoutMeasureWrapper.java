/*
 * Measures by running measureBlock on the subcompose node's scope after copying the measure
 * scope's layout direction, density and font scale into it, so the block sees current values.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class LayoutMeasureWrapper extends LayoutBase {
    public final SubcomposeState node;
    public final Function2 measureBlock;

    public LayoutMeasureWrapper(SubcomposeState node, Function2 measureBlock, String inspectorInfo) {
        super(inspectorInfo);
        this.node = node;
        this.measureBlock = measureBlock;
    }

    @Override
    public final DisplayConfig measure(MeasureScope measureScope, List measurables, long constraints) {
        SubcomposeScope scope = node.scope;

        scope.layoutDirection = measureScope.getLayoutDirection();
        scope.density = measureScope.getDensity();
        scope.fontScale = measureScope.getFontScale();

        Function2 measureBlock = this.measureBlock;
        // Lookahead passes, and trees without a lookahead root, use the main scope and counter;
        // all other passes use the lookahead scope and counter. Each counter restarts at 0 before
        // the block runs and is read again afterwards, so the result records any change the block
        // made.
        if (measureScope.isLookingAhead() || node.root.lookaheadRoot == null) {
            node.currentIndex = 0;
            DisplayConfig invoke = (DisplayConfig) measureBlock.invoke(scope, new Constraints(constraints));
            return new DelegatingSource(invoke, node, node.currentIndex, invoke, 1);
        }
        node.currentLookaheadIndex = 0;
        DisplayConfig invoke2 = (DisplayConfig) measureBlock.invoke(node.lookaheadScope, new Constraints(constraints));
        return new DelegatingSource(invoke2, node, node.currentLookaheadIndex, invoke2, 0);
    }
}

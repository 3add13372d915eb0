/*
 * LayoutInflater factory that sends every view creation to the wrapped AppCompatViewInflater. Both
 * overloads switch on kind, yet almost every case makes the same createView call: false as the
 * fifth argument, a negated flag as the sixth, and true for the last two. The three-argument
 * overload passes no parent. Only kind 1 in that overload reads a different flag, so the two
 * overloads can disagree for kind 1.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatViewInflater;

public final class LayoutFactory implements LayoutInflater.Factory2 {
    /**
     * Chooses a case in both onCreateView methods; any value outside 0 to 7 takes the default
     * branch, which matches most cases.
     */
    public final int kind;
    public final AppCompatViewInflater inflateState;

    public LayoutFactory(AppCompatViewInflater inflateState, int kind) {
        this.kind = kind;
        this.inflateState = inflateState;
    }

    @Override
    public final View onCreateView(String str, Context context, AttributeSet attributeSet) {
        switch (kind) {
            case 0:
                boolean z = !UiUtils.alwaysTrueFlagL;
                // This overload has no parent, so createView receives null for it.
                return inflateState.createView(null, str, context, attributeSet, false, z, true, true);
            case 1:
                // Only here does the sixth argument follow Utilities.enableIconCache rather than
                // UiUtils.alwaysTrueFlagL, so kind 1 can create views differently from every other
                // kind.
                boolean z2 = !Utilities.enableIconCache;
                return inflateState.createView(null, str, context, attributeSet, false, z2, true, true);
            case 2:
                boolean z3 = !UiUtils.alwaysTrueFlagL;
                return inflateState.createView(null, str, context, attributeSet, false, z3, true, true);
            case 3:
                boolean z4 = !UiUtils.alwaysTrueFlagL;
                return inflateState.createView(null, str, context, attributeSet, false, z4, true, true);
            case 4:
                boolean z5 = !UiUtils.alwaysTrueFlagL;
                return inflateState.createView(null, str, context, attributeSet, false, z5, true, true);
            case 5:
                boolean z6 = !UiUtils.alwaysTrueFlagL;
                return inflateState.createView(null, str, context, attributeSet, false, z6, true, true);
            case 6:
                boolean z7 = !UiUtils.alwaysTrueFlagL;
                return inflateState.createView(null, str, context, attributeSet, false, z7, true, true);
            case 7:
                boolean z8 = !UiUtils.alwaysTrueFlagL;
                return inflateState.createView(null, str, context, attributeSet, false, z8, true, true);
            default:
                boolean z9 = !UiUtils.alwaysTrueFlagL;
                return inflateState.createView(null, str, context, attributeSet, false, z9, true, true);
        }
    }

    @Override
    public final View onCreateView(View parent, String str, Context context, AttributeSet attributeSet) {
        switch (kind) {
            case 0:
                boolean z = !UiUtils.alwaysTrueFlagL;
                // The four-argument overload forwards the parent it is given; here every kind,
                // kind 1 included, negates UiUtils.alwaysTrueFlagL.
                return inflateState.createView(parent, str, context, attributeSet, false, z, true, true);
            case 1:
                boolean z2 = !UiUtils.alwaysTrueFlagL;
                return inflateState.createView(parent, str, context, attributeSet, false, z2, true, true);
            case 2:
                boolean z3 = !UiUtils.alwaysTrueFlagL;
                return inflateState.createView(parent, str, context, attributeSet, false, z3, true, true);
            case 3:
                boolean z4 = !UiUtils.alwaysTrueFlagL;
                return inflateState.createView(parent, str, context, attributeSet, false, z4, true, true);
            case 4:
                boolean z5 = !UiUtils.alwaysTrueFlagL;
                return inflateState.createView(parent, str, context, attributeSet, false, z5, true, true);
            case 5:
                boolean z6 = !UiUtils.alwaysTrueFlagL;
                return inflateState.createView(parent, str, context, attributeSet, false, z6, true, true);
            case 6:
                boolean z7 = !UiUtils.alwaysTrueFlagL;
                return inflateState.createView(parent, str, context, attributeSet, false, z7, true, true);
            case 7:
                boolean z8 = !UiUtils.alwaysTrueFlagL;
                return inflateState.createView(parent, str, context, attributeSet, false, z8, true, true);
            default:
                boolean z9 = !UiUtils.alwaysTrueFlagL;
                return inflateState.createView(parent, str, context, attributeSet, false, z9, true, true);
        }
    }
}

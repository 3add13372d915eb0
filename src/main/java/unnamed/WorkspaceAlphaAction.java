/*
 * On each animation frame, sets a cell layout's background alpha to a blend of the workspace's
 * start and target alphas at a fixed index. Mode 0 and every other mode compute the same value.
 */
package unnamed;

import com.r.launcher.CellLayout;
import com.r.launcher.Workspace;

public final class WorkspaceAlphaAction extends FractionUpdateListener {
    public final int mode;
    public final Workspace workspace;
    public final int index;
    public final CellLayout cellLayout;

    public WorkspaceAlphaAction(final int index, final int mode, final CellLayout cellLayout, final Workspace workspace) {
        this.mode = mode;
        this.workspace = workspace;
        this.index = index;
        this.cellLayout = cellLayout;
    }

    @Override
    public final void onFractionChanged(final float fraction, final float fractionInv) {
        switch (this.mode) {
            case 0:
                final Workspace workspace = this.workspace;
                final int index = this.index;
                float[] targetAlphas = workspace.targetBackgroundAlphas;
                // If the index is past the end of either array, the alpha is left unchanged.
                if (index < targetAlphas.length) {
                    float[] startAlphas = workspace.startBackgroundAlphas;
                    if (index < startAlphas.length) {
                        // For example, target 1.0, start 0.2, fraction 0.25 and fractionInv 0.75
                        // give 0.25 + 0.15 = 0.4.
                        this.cellLayout.setBackgroundAlpha((targetAlphas[index] * fraction) + (startAlphas[index] * fractionInv));
                        return;
                    }
                    return;
                }

                return;
            default:
                final Workspace workspace2 = this.workspace;
                final int index2 = this.index;
                float[] targetAlphas2 = workspace2.targetBackgroundAlphas;
                if (index2 < targetAlphas2.length) {
                    float[] startAlphas2 = workspace2.startBackgroundAlphas;
                    if (index2 < startAlphas2.length) {
                        this.cellLayout.setBackgroundAlpha((targetAlphas2[index2] * fraction) + (startAlphas2[index2] * fractionInv));
                        return;
                    }
                    return;
                }

        }

    }
}

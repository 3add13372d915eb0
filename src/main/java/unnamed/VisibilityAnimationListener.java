/*
 * Animation listener whose only work happens at the end of the animation. Types 0 and 1 leave the
 * target invisible but still taking space. Any other type treats the target as a TeachingView:
 * when teaching is enabled, it removes the three hint views from layout, starts the workspace page
 * hint and posts a WorkspaceTask two seconds later.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.r.blurfilter.TeachingView;
import com.r.launcher.Launcher;
import com.r.launcher.Workspace;

public final class VisibilityAnimationListener implements Animation.AnimationListener {
    public final int type;
    public final View target;

    public VisibilityAnimationListener(int i, View view) {
        type = i;
        this.target = view;
    }

    private void onFirstStart(Animation animation) {
    }

    private void onFirstRepeat(Animation animation) {
    }

    private void onSecondStart(Animation animation) {
    }

    private void onSecondRepeat(Animation animation) {
    }

    private void onTeachingStart(Animation animation) {
    }

    private void onTeachingRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (type) {
            case 0:
                // 4 is View.INVISIBLE, so the view keeps its layout space.
                target.setVisibility(4);
                return;
            case 1:
                target.setVisibility(4);
                return;
            default:
                // For types other than 0 and 1 the target must be a TeachingView, otherwise this
                // cast throws.
                TeachingView touchW = (TeachingView) target;
                if (Launcher.sShowTeaching) {
                    if (touchW.firstHintView != null) {
                        // 8 is View.GONE; each hint view is optional and skipped when null.
                        touchW.firstHintView.setVisibility(8);
                    }
                    if (touchW.secondHintView != null) {
                        touchW.secondHintView.setVisibility(8);
                    }
                    if (touchW.thirdHintView != null) {
                        touchW.thirdHintView.setVisibility(8);
                    }
                    Workspace workspace = touchW.launcher.workspace;
                    if (workspace != null) {
                        workspace.startPageHint(true);
                        // Runs the WorkspaceTask 2000 ms after the page hint starts.
                        touchW.postDelayed(new WorkspaceTask(workspace, 0), 2000L);
                    }
                }
        }
    }
}

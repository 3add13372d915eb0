/*
 * Checks that the workspace's state-change animator listener turns on hardware layers for the
 * pages when a SPRING_LOADED change starts. It also checks that the layers are dropped when the
 * change ends and that transitionProgress goes from 0 to 1. The workspace's state fields are set
 * by hand instead of running a real transition. A WorkspaceAnimatorListener is attached to a
 * 0-to-1 ValueAnimator as both lifecycle and update listener, and its start and end callbacks are
 * called directly without running the animator.
 */
package com.r.launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.LauncherState;
import unnamed.WorkspaceAnimatorListener;

/**
 * A workspace state change into SPRING_LOADED: the pages draw into layers while it runs, and
 * drop them once it has ended, with the progress at 1.
 */
@RunWith(RobolectricTestRunner.class)

public class WorkspaceStateChangeTest {
    @Test
    public void springLoadedChangeTurnsPageLayersOnThenOff() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Waits up to 1000 rounds of 20 ms for the workspace to have pages, since getChildAt(0)
        // below needs a first page.
        for (int i = 0; i < 1000 && launcher.workspace.getPageCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Workspace workspace = launcher.workspace;
        // The target state and the switching flag are set before the listener is built, as a state
        // change in progress would leave them.
        workspace.state = LauncherState.SPRING_LOADED;
        workspace.isSwitchingState = true;
        WorkspaceAnimatorListener listener = new WorkspaceAnimatorListener(workspace);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addListener(listener);
        animator.addUpdateListener(listener);

        listener.onAnimationStart(animator);
        assertEquals(0f, workspace.transitionProgress, 0f);
        // Only the first page, child 0, is checked for its layer type.
        assertEquals(View.LAYER_TYPE_HARDWARE, workspace.getChildAt(0).getLayerType());

        listener.onAnimationEnd(animator);
        // Ending must leave progress at exactly 1 (delta 0) even though no update callback was
        // ever delivered.
        assertEquals(1f, workspace.transitionProgress, 0f);
        assertEquals(View.LAYER_TYPE_NONE, workspace.getChildAt(0).getLayerType());
    }
}

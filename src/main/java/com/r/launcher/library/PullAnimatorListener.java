package com.r.launcher.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.r.launcher.AppsCustomizeTabHost;

import unnamed.DragGestureDetector;

/**
 * Animation listener that finishes the pull into the library when it ends.
 */
public final class PullAnimatorListener extends AnimatorListenerAdapter {

    /**
     * Set when the animation was cancelled, so the end callback does not finish the pull.
     */
    public boolean cancelled;

    public final LibraryController controller;

    /**
     * A new listener is created for each animation in animateToLibrary, so the flag never needs
     * resetting.
     */
    public PullAnimatorListener(final LibraryController controller) {
        this.controller = controller;
    }

    /**
     * Animator also calls onAnimationEnd after a cancel; this flag keeps a cancelled pull from
     * finishing.
     */
    @Override
    public final void onAnimationCancel(final Animator animation) {
        super.onAnimationCancel(animation);
        cancelled = true;
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        super.onAnimationEnd(animation);

        if (!cancelled) {
            // Only a completed run settles the library open; the animator is then released rather
            // than cancelled, since it has already ended.
            controller.finishPullLeft();

            // finally cleanup and release animator
            LibraryController.releaseAnimation(controller);

            // mark as idle
            DragGestureDetector detector = LibraryController.getDetector(controller);
            detector.state = 1;
        }
    }

    @Override
    public final void onAnimationStart(final Animator animation) {
        super.onAnimationStart(animation);

        // sClingShown is true only for the duration of the start dispatch and cleared right after.
        if (controller.mLibraryImpl instanceof AppsCustomizeTabHost) {
            controller.mLauncher.dispatchTransitionPrepare(controller.mAppsCustomizeTabHost, true, false);
            AppsCustomizeTabHost.sClingShown = true;
            controller.mLauncher.dispatchTransitionStart(controller.mAppsCustomizeTabHost, true, false);
            AppsCustomizeTabHost.sClingShown = false;
        }
    }
}

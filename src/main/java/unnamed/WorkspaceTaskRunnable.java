/*
 * Runnable with two kinds that share five final fields, whose roles depend on the constructor
 * used. Kind 0 prepares a launcher state change for the apps tab host. If the launcher's
 * stateAnimator is still the given set, it centers the host's pivot, dispatches transition start
 * to both views, and registers an on-draw listener holding the current animator and the host. Kind
 * 1 passes two lists and a flag to the launcher's removeAppItems, but only while the given
 * callbacks are still the model's current ones. In both kinds a stale reference makes run() return
 * without effect.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.r.launcher.AppsCustomizeTabHost;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherModel;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.HashSet;

public final class WorkspaceTaskRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    /**
     * In kind 0 this holds the AnimatorSet to match; in kind 1 it holds the target callbacks.
     */
    public final Object anim;
    /**
     * In kind 0 this holds the tab host; in kind 1 it holds the first list.
     */
    public final Object view;
    /**
     * In kind 0 this holds the other View; in kind 1 it holds the second list.
     */
    public final Object list;
    public final boolean flag;

    /**
     * Kind 0: the tab host is stored in view and the other View in list.
     */
    public WorkspaceTaskRunnable(Launcher launcher, AnimatorSet animatorSet, AppsCustomizeTabHost appsCustomizeTabHost, float progress, View view, boolean animated) {
        this.kind = 0;
        this.owner = launcher;
        this.anim = animatorSet;
        this.view = appsCustomizeTabHost;
        this.list = view;
        this.flag = animated;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object listObject = this.list;
        Object viewObject = this.view;
        Object animObject = this.anim;
        Object ownerObject = this.owner;
        boolean flag = this.flag;
        switch (kind) {
            case 0:
                AppsCustomizeTabHost appsCustomizeTabHost = (AppsCustomizeTabHost) viewObject;
                Launcher launcher = (Launcher) ownerObject;
                // Compares by identity with the launcher's current state animator; if another
                // transition has replaced it, nothing is touched.
                if (launcher.stateAnimator == ((AnimatorSet) animObject)) {
                    Launcher.setCenterPivot(appsCustomizeTabHost);
                    launcher.dispatchTransitionStart((View) listObject, flag, false);
                    launcher.dispatchTransitionStart(appsCustomizeTabHost, flag, false);
                    ViewTreeObserver viewTreeObserver = appsCustomizeTabHost.getViewTreeObserver();
                    AnimatorSet animatorSet = launcher.stateAnimator;
                    HashSet activeAnimators = AnimUtil.runningAnimators;
                    viewTreeObserver.addOnDrawListener(new OnDrawAnimationStarter(animatorSet, appsCustomizeTabHost));
                    return;
                }
                return;
            default:
                LauncherTask task = (LauncherTask) ownerObject;
                Reference reference = ((LauncherModel) task.owner).callbacks;
                // Stays null when the model holds no callback reference, which fails the check
                // below because a null match is rejected.
                ItemClickHandler currentCallbacks = null;
                if (reference != null) {
                    currentCallbacks = (ItemClickHandler) reference.get();
                }
                ItemClickHandler targetCallbacks = (ItemClickHandler) animObject;
                if (targetCallbacks == currentCallbacks && currentCallbacks != null) {
                    ((Launcher) targetCallbacks).removeAppItems((ArrayList) viewObject, (ArrayList) listObject, flag);
                    return;
                }
                return;
        }
    }

    /**
     * Kind 1: anim takes the callbacks, view and list take the two lists passed in that order to
     * removeAppItems, and flag becomes its last argument.
     */
    public WorkspaceTaskRunnable(LauncherTask launcherTask, ItemClickHandler itemClickHandler, ArrayList arrayList, ArrayList otherList, boolean flag) {
        this.kind = 1;
        this.owner = launcherTask;
        this.anim = itemClickHandler;
        this.view = arrayList;
        this.list = otherList;
        this.flag = flag;
    }
}

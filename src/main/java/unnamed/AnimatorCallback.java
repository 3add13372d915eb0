/*
 * Animator listener whose behaviour is chosen by an int type code and applied to two untyped
 * references, owner and subject, which each case casts to the classes it expects. Type 1 drives
 * folder opening: an accessibility announcement on start, then on end the completion task, the
 * folder cling, focus on the first cell and dropped layers. Types 6 to 12 raise a flag on the
 * owner while the animation runs and forward start and end to a wrapped callback. Type 15 forwards
 * start, end and cancel to a listener that takes no Animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ActivityManager;
import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.r.launcher.AppsCustomizePagedView;
import com.r.launcher.CellLayout;
import com.r.launcher.Cling;
import com.r.launcher.Folder;
import com.r.launcher.Launcher;
import com.r.launcher.SearchRingView;
import com.r.launcher.cool.R;
import com.r.launcher.folder.FolderPagedView;

public final class AnimatorCallback extends AnimatorListenerAdapter {
    /**
     * Case selector, final, so an instance keeps the same behaviour for its whole life.
     */
    public final int type;
    /**
     * Owner and subject are cast differently per case, and the same class can sit in either slot
     * depending on the type (compare types 3 and 5).
     */
    public final Object owner;
    public final Object subject;

    /**
     * Takes subject first and owner third, the reverse order of the (int, Object, Object)
     * constructor.
     */
    public AnimatorCallback(Object obj, int i, Object obj2, boolean z) {
        super();
        this.type = i;
        this.owner = obj2;
        this.subject = obj;
    }

    public AnimatorCallback(int i, Object obj, Object obj2) {
        super();
        this.type = i;
        this.owner = obj;
        this.subject = obj2;
    }

    /**
     * Always type 14: when the animation ends the view is hidden and the dispatcher's secondary
     * field is cleared.
     */
    public AnimatorCallback(Dispatcher2 dispatcher2, View view, MaxLengthTransformation maxLengthTransformation) {
        super();
        this.type = 14;
        this.owner = dispatcher2;
        this.subject = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 1:
                Folder folder = (Folder) this.owner;
                FolderPagedView folderScreen = folder.pagedView;
                // A paged folder announces its paged view's own description; otherwise the
                // folder_opened format string is filled with the content grid's X and Y counts.
                if (folderScreen != null) {
                    folder.sendAccessibilityAnnouncement(folderScreen.getAccessibilityDescription());
                } else {
                    folder.sendAccessibilityAnnouncement(String.format(folder.getContext().getString(R.string.folder_opened), Integer.valueOf(folder.content.getCountX()), Integer.valueOf(folder.content.getCountY())));
                }
                // State 1 marks the open animation as running; onAnimationEnd moves it to 2.
                folder.animationState = 1;
                return;
            // Here the renderer is the subject, while type 5 keeps it in owner; closing stays true
            // until onAnimationEnd clears it.
            case 3:
                super.onAnimationStart(animator);
                ((FolderPreviewRenderer) this.subject).closing = true;
                return;
            // Runs the subject Runnable at start and the owner Runnable at end, skipping the end
            // one when it is null, so one listener brackets an animation with two tasks.
            case 4:
                super.onAnimationStart(animator);
                ((Runnable) this.subject).run();
                return;
            case 5:
                super.onAnimationStart(animator);
                ((FolderPreviewRenderer) this.owner).closing = true;
                return;
            // Types 6 to 12 share one pattern: set a flag on owner before forwarding start, and
            // clear it before forwarding end, so the wrapped callback already sees the flag false
            // when it ends.
            case 6:
                ((FolderPreviewDrawer) this.owner).singleIcon = true;
                ((AnimationCallback) this.subject).onAnimationStart(animator);
                return;
            case 7:
                ((FolderPreviewDrawer2) this.owner).showingPlaceholder = true;
                ((AnimationCallback) this.subject).onAnimationStart(animator);
                return;
            case 8:
                ((FolderPreviewDrawer3) this.owner).hasPendingDrop = true;
                ((AnimationCallback) this.subject).onAnimationStart(animator);
                return;
            case 9:
                ((FolderPreviewAnimator) this.owner).useDragPreview = true;
                ((AnimationCallback) this.subject).onAnimationStart(animator);
                return;
            case 10:
                ((FolderPreviewLayout) this.owner).showFolderPreview = true;
                ((AnimationCallback) this.subject).onAnimationStart(animator);
                return;
            case 11:
                ((FolderPreviewBasic) this.owner).animating = true;
                ((AnimationCallback) this.subject).onAnimationStart(animator);
                return;
            case 12:
                ((FolderPreviewRenderer2) this.owner).isAnimating = true;
                ((AnimationCallback) this.subject).onAnimationStart(animator);
                return;
            // Forwards without the Animator argument; this is the only type that also forwards
            // cancel.
            case 15:
                ((AnimationListener2) this.subject).onAnimationStart();
                return;
            // Types 0, 2, 13 and 14 have no start behaviour and only reach the adapter's empty
            // method.
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            // Removes the search ring view from the cell layout's shortcuts-and-widgets container
            // once its animation is over.
            case 0:
                SearchRingView searchRingView = (SearchRingView) this.subject;
                ((PagedCellLayout) this.owner).getShortcutsAndWidgets().removeView(searchRingView);
                super.onAnimationEnd(animator);
                return;
            case 1:
                Folder folder = (Folder) this.owner;
                // State 2 is set before the completion Runnable runs, so that Runnable already
                // sees the folder as open.
                folder.animationState = 2;
                Runnable runnable = folder.onCompleteRunnable;
                if (runnable != null) {
                    runnable.run();
                }
                Launcher launcher = (Launcher) this.subject;
                Cling folderCling = null;
                // The cling is shown only if it was never dismissed, no test harness is running,
                // and touch exploration is not active while accessibility is enabled; otherwise
                // any existing folder cling is removed.
                if (!launcher.prefs.getBoolean("cling_gel.folder.dismissed", false) && !ActivityManager.isRunningInTestHarness() && (!Launcher.accessibilityEnabled || !((AccessibilityManager) launcher.getSystemService(Context.ACCESSIBILITY_SERVICE)).isTouchExplorationEnabled())) {
                    folderCling = launcher.initCling(R.id.folder_cling, R.id.cling_scrim, true);
                } else {
                    launcher.removeCling(R.id.folder_cling);
                }
                // Bringing the scrim, then the folder, then the cling to front leaves the cling on
                // top and the folder above the scrim.
                if (folderCling != null) {
                    View view = folderCling.scrim;
                    if (view != null) {
                        view.bringToFront();
                    }
                    folder.bringToFront();
                    folderCling.bringToFront();
                }
                // Focus goes to the cell at (0, 0) of the current page, or of the content grid
                // when there is no paged view; nothing gets focus if that cell is empty.
                FolderPagedView folderScreen = folder.pagedView;
                if (folderScreen != null) {
                    CellLayout currentCellLayout = folderScreen.getCurrentCellLayout();
                    if (currentCellLayout != null) {
                        View child = currentCellLayout.getChildAt(0, 0);
                        if (child != null) {
                            child.requestFocus();
                        }
                    }
                } else {
                    View child = folder.content.getChildAt(0, 0);
                    if (child != null) {
                        child.requestFocus();
                    }
                }
                // LAYER_TYPE_NONE drops any layer on the folder and its wrapper.
                folder.setLayerType(View.LAYER_TYPE_NONE, null);
                folder.contentWrapper.setLayerType(View.LAYER_TYPE_NONE, null);
                return;
            // Makes the subject view visible again before the folder finishes its animation.
            case 2:
                super.onAnimationEnd(animator);
                ((View) this.subject).setVisibility(View.VISIBLE);
                ((Folder) this.owner).finishAnimation();
                return;
            // Forwards end to the owner adapter first, then clears the closing flag that
            // onAnimationStart set on the subject renderer.
            case 3:
                super.onAnimationEnd(animator);
                ((AnimatorListenerAdapter) this.owner).onAnimationEnd(animator);
                ((FolderPreviewRenderer) this.subject).closing = false;
                return;
            case 4:
                super.onAnimationEnd(animator);
                Runnable runnable2 = (Runnable) this.owner;
                if (runnable2 != null) {
                    runnable2.run();
                    return;
                }
                return;
            // Clears closing before forwarding, so the wrapped callback sees the renderer no
            // longer closing.
            case 5:
                super.onAnimationEnd(animator);
                ((FolderPreviewRenderer) this.owner).closing = false;
                ((AnimationCallback) this.subject).onAnimationEnd(animator);
                return;
            case 6:
                ((FolderPreviewDrawer) this.owner).singleIcon = false;
                ((AnimationCallback) this.subject).onAnimationEnd(animator);
                return;
            case 7:
                ((FolderPreviewDrawer2) this.owner).showingPlaceholder = false;
                ((AnimationCallback) this.subject).onAnimationEnd(animator);
                return;
            case 8:
                ((FolderPreviewDrawer3) this.owner).hasPendingDrop = false;
                ((AnimationCallback) this.subject).onAnimationEnd(animator);
                return;
            case 9:
                ((FolderPreviewAnimator) this.owner).useDragPreview = false;
                ((AnimationCallback) this.subject).onAnimationEnd(animator);
                return;
            case 10:
                ((FolderPreviewLayout) this.owner).showFolderPreview = false;
                ((AnimationCallback) this.subject).onAnimationEnd(animator);
                return;
            case 11:
                ((FolderPreviewBasic) this.owner).animating = false;
                ((AnimationCallback) this.subject).onAnimationEnd(animator);
                return;
            case 12:
                ((FolderPreviewRenderer2) this.owner).isAnimating = false;
                ((AnimationCallback) this.subject).onAnimationEnd(animator);
                return;
            // Passes the FolderInfo to the apps pane held by the Launcher owner.
            case 13:
                ((AppsCustomizePagedView) ((Launcher) this.owner).appsCustomizePane).onFolderAnimationEnd((FolderInfo) this.subject);
                return;
            // INVISIBLE keeps the view's layout space while hiding it.
            case 14:
                ((View) this.subject).setVisibility(View.INVISIBLE);
                ((Dispatcher2) this.owner).secondary = null;
                return;
            case 15:
                ((AnimationListener2) this.subject).onAnimationEnd();
                return;
            default:
                // No app code creates the type that ended androidx.core's insets animation here
                // (taken out; README "Library code that the shrinker had merged into app classes").
                return;
        }
    }

    /**
     * Only type 15 reacts to cancellation; every other type gets the adapter's empty method, and
     * the Animator still calls onAnimationEnd after a cancel.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.type) {
            case 15:
                ((AnimationListener2) this.subject).onAnimationCancel();
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }
}

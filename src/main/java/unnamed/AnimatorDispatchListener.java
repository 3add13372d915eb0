/*
 * Handles animation callbacks for many kinds of launcher objects through one listener class. The
 * kind code picks a branch, and that branch casts the stored target to the type it expects and
 * runs its cleanup or update. Kinds without a branch fall back to the adapter's no-op callbacks.
 * The kind must match the target's type, because a mismatch throws ClassCastException at the cast.
 * Some kinds act in several callbacks: kind 7 marks a folder busy at start and idle at end, and
 * kind 12 counts a dialog label down on start and on each repeat, then dismisses the dialog at
 * end.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;


import com.r.launcher.DragView;
import com.r.launcher.Cling;
import com.r.launcher.DragLayer;
import com.r.launcher.EditModePagedView;
import com.r.launcher.Folder;
import com.r.launcher.Launcher;
import com.r.launcher.PagedView;
import com.r.launcher.Workspace;
import com.r.launcher.cool.R;
import com.r.launcher.popup.ArrowPopup;
import com.r.launcher.widget.RulerView;

import java.util.ArrayList;

public final class AnimatorDispatchListener extends AnimatorListenerAdapter {
    /**
     * The same kind value can have different branches in start, repeat and end, so add a new kind
     * to every callback that needs it.
     */
    public final int kind;

    public final Object target;

    public AnimatorDispatchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        Object obj = this.target;
        switch (this.kind) {
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        int i = 0;
        Object obj = this.target;
        switch (this.kind) {
            case 2:
                ArrowPopup arrowPopup = (ArrowPopup) obj;
                // The popup's animator reference is cleared before its views are removed, so the
                // popup no longer holds the finished animation.
                arrowPopup.mOpenCloseAnimator = null;
                arrowPopup.removeViews();
                return;
            case 3:
                // Kind 3 needs a ValueAnimator whose animated value is a Float. The bitmap is
                // dropped only when the animation finishes at exactly 0.0, so ending at 1.0 keeps
                // it.
                if (((Float) ((ValueAnimator) animator).getAnimatedValue()).floatValue() == 0.0f) {
                    ((BitmapAnimator) obj).bitmap = null;
                    return;
                }
                return;
            case 5:
                Cling cling = (Cling) obj;
                cling.contentView.setVisibility(View.GONE);
                return;
            case 6:
                DragLayer dragLayer = (DragLayer) obj;
                DragView animatedDragView = dragLayer.dropView;
                // The drag controller is told only when a drop view exists, but the field is
                // cleared and a redraw requested in either case.
                if (animatedDragView != null) {
                    dragLayer.launcher.dragController.onDropAnimationEnd(animatedDragView);
                }
                dragLayer.dropView = null;
                dragLayer.invalidate();
                return;
            case 7:
                Folder folder = (Folder) obj;
                // This is the end of a close animation: the completion hook runs, the view's layer
                // is dropped, and state returns to 0. The start branch of kind 7 had set the state
                // to 1.
                Folder.onCloseComplete(folder);
                folder.setLayerType(View.LAYER_TYPE_NONE, null);
                folder.state = 0;
                return;
            case 8:
                super.onAnimationEnd(animator);
                FolderPreviewHelper folderPreviewHelper = (FolderPreviewHelper) obj;
                // The background view's parent is cast to DragLayer, so the view must be attached
                // to a DragLayer or to nothing. It is removed only when it is attached.
                DragLayer dragLayer2 = (DragLayer) folderPreviewHelper.bgView.getParent();
                if (dragLayer2 != null) {
                    dragLayer2.removeView(folderPreviewHelper.bgView);
                    return;
                }
                return;
            // Clears the holder's animator field so that it no longer refers to the finished
            // animation.
            case 9:
                ((AnimatorHolder) obj).animator = null;
                return;
            case 10:
                PagedView pagedView = (PagedView) obj;
                // pendingAnimationCount counts down across several animations, and the end
                // runnable runs only when the count reaches zero. For example, with 3 animations
                // pending, the third end runs it. The runnable is then set to null so it cannot
                // run twice.
                int remaining = pagedView.pendingAnimationCount - 1;
                pagedView.pendingAnimationCount = remaining;
                Runnable endRunnable = pagedView.animationEndRunnable;
                if (endRunnable != null && remaining == 0) {
                    endRunnable.run();
                    pagedView.animationEndRunnable = null;
                    return;
                }
                return;
            case 11:
                super.onAnimationEnd(animator);
                CleanPopupView cleanPopupView = (CleanPopupView) obj;
                TextView textView = cleanPopupView.textView;
                if (textView != null) {
                    // The pending text is applied only if the popup still has a text view.
                    textView.setText(cleanPopupView.pendingText);
                    return;
                }
                return;
            case 12:
                OverlayDialog overlayDialog = (OverlayDialog) obj;
                super.onAnimationEnd(animator);
                // Any exception from isShowing or dismiss is swallowed, so the listener below is
                // still called.
                try {
                    if (overlayDialog.isShowing()) {
                        overlayDialog.dismiss();
                    }
                } catch (Exception unused) {
                }
                ActionClickListener actionClickListener = overlayDialog.listener;
                if (actionClickListener != null) {
                    // The listener is called with a null view.
                    actionClickListener.onClick(null);
                    return;
                }
                return;
            case 13:
                super.onAnimationEnd(animator);
                RulerView rulerView = (RulerView) obj;
                // Resets the touch position to 0 and the selected index to -1, then requests a
                // redraw.
                rulerView.touchY = 0.0f;
                rulerView.selectedIndex = -1;
                rulerView.invalidate();
                return;
            case 16:
                // This is a static flag shared by all Workspace instances. It is cleared before
                // onStateTransitionEnd runs.
                Workspace.stateTransitioning = false;
                Workspace workspace = (Workspace) obj;
                workspace.onStateTransitionEnd();
                Launcher launcher = workspace.launcher;
                if (launcher != null) {
                    EditModePagedView editModePagedView = (EditModePagedView) launcher.editModeView;
                    if (editModePagedView != null) {
                        try {
                            // The launcher's editModeView is cast to EditModePagedView. Any
                            // exception from setApps is ignored.
                            editModePagedView.setApps(launcher.allAppsItems);
                        } catch (Exception unused2) {
                        }
                    }
                }
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        Object obj = this.target;
        switch (this.kind) {
            case 4:
                ScaleAnimationState scaleAnimationState = (ScaleAnimationState) obj;
                // On each repeat, the offsets return to zero and the scale is read again from the
                // workspace's current children scale.
                scaleAnimationState.offsetX = 0.0f;
                scaleAnimationState.offsetY = 0.0f;
                scaleAnimationState.scale = scaleAnimationState.workspace.getChildrenScale();
                return;
            case 12:
                super.onAnimationRepeat(animator);
                OverlayDialog overlayDialog = (OverlayDialog) obj;
                // Shows the current count followed by "s", then decrements it. For example, if
                // mode starts at 3, the start callback shows "3s" and the repeats show "2s" and
                // then "1s".
                overlayDialog.textView.setText(overlayDialog.mode + "s");
                overlayDialog.mode -= 1;
                return;
            default:
                super.onAnimationRepeat(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        int i = 0;
        Object obj = this.target;
        switch (this.kind) {
            case 7:
                Folder folder = (Folder) obj;
                // Announces the folder-closed string for accessibility and sets the state to 1
                // until the end branch resets it.
                String closedText = folder.getContext().getString(R.string.folder_closed);
                String tag = Folder.TAG;
                folder.announce(closedText);
                folder.state = 1;
                return;
            case 12:
                super.onAnimationStart(animator);
                OverlayDialog overlayDialog = (OverlayDialog) obj;
                overlayDialog.textView.setText(overlayDialog.mode + "s");
                overlayDialog.mode -= 1;
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}

/*
 * Resets a view when a change animation ends and reports the finish to the ItemAnimator. Kind 0
 * finishes the change's old holder, and any other kind finishes its new holder.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

final public class ViewAnimatorEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final ItemAnimator holder;
    public final ChangeInfo item;
    public final ViewPropertyAnimator propertyAnimator;
    public final View view;

    public ViewAnimatorEndListener(ItemAnimator holder, ChangeInfo item, ViewPropertyAnimator propertyAnimator, View view, int kind) {
        super();
        this.kind = kind;
        this.holder = holder;
        this.item = item;
        this.propertyAnimator = propertyAnimator;
        this.view = view;
    }

   @Override
   public final void onAnimationEnd(Animator animator) {
      int kind = this.kind;
      ChangeInfo item = this.item;
      ItemAnimator holder = this.holder;
      View view = this.view;
      ViewPropertyAnimator propertyAnimator = this.propertyAnimator;
      switch(kind) {
      case 0:
         // Cleared first because a view's ViewPropertyAnimator is reused, so this listener would
         // otherwise fire again on later animations of the same view.
         propertyAnimator.setListener(null);
         // Restores full alpha and zero translation so the view does not keep the offsets the
         // animation left on it.
         view.setAlpha(1.0F);
         view.setTranslationX(0.0F);
         view.setTranslationY(0.0F);
         holder.dispatchAnimationFinished(item.oldHolder);
         // The holder is removed from runningAnimations before dispatchFinishedIfDone runs, so
         // that call sees the list without it.
         holder.runningAnimations.remove(item.oldHolder);
         holder.dispatchFinishedIfDone();
         return;
      default:
         propertyAnimator.setListener(null);
         view.setAlpha(1.0F);
         view.setTranslationX(0.0F);
         view.setTranslationY(0.0F);
         // Same reset as kind 0, but for the change's new holder.
         holder.dispatchAnimationFinished(item.newHolder);
         holder.runningAnimations.remove(item.newHolder);
         holder.dispatchFinishedIfDone();
      }
   }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

}

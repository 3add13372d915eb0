/*
 * Reacts to the end of an animation according to kind. Kind 0 runs the task. Any other kind treats
 * the task's target as a PagedView: it clears pagesAnimating, finishes the page animation, updates
 * the pages and redraws.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.r.launcher.PagedView;

public final class PagedAnimatorListener extends AnimatorListenerAdapter {
   public final int kind;
   public final TaskRunnable6 target;

   public PagedAnimatorListener(TaskRunnable6 target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      int kind = this.kind;
      TaskRunnable6 task = this.target;
      switch(kind) {
      case 0:
         task.run();
         break;
      default:
         PagedView pagedView = (PagedView)task.target;
         pagedView.pagesAnimating = false;
         pagedView.finishPageAnimation();
         pagedView.updatePages();
         pagedView.invalidate();
      }

   }
}

/*
 * Handles start and end of fade animations for a settings screen's mode view. Kind picks how the
 * target is read: for kind 0 it is an ActionModeHandler whose owner holds the view, for kind 1 the
 * SettingsScreen itself, and for other kinds a ModeCallbackWrapper whose owner is cast to
 * SettingsScreen. Kinds 0 and 1 show the view and then reset it when the fade ends. Other kinds
 * hide it and tear the mode down.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.WeakHashMap;

public final class ViewAnimationListener extends EmptyAnimationListener {
   public final int kind;
   public final Object target;

   public ViewAnimationListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void onAnimationStart() {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
      case 0:
         ((ActionModeHandler)target).owner.modeView.setVisibility(0);
         return;
      case 1:
         SettingsScreen screen = (SettingsScreen)target;
         screen.modeView.setVisibility(0);
         // Kind 1 also asks the parent to dispatch insets again, but only when the parent is a
         // View.
         if (screen.modeView.getParent() instanceof View) {
            View parent = (View)screen.modeView.getParent();
            WeakHashMap animators = ViewCompatState.animators;
            ViewCompatUtils.requestApplyInsets(parent);
         }
         return;
      default:
      }
   }

   @Override
   public final void onAnimationEnd() {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
      case 0:
         SettingsScreen owner = ((ActionModeHandler)target).owner;
         // Alpha is forced to fully opaque at the end, and the animation reference is dropped so a
         // new fade can begin.
         owner.modeView.setAlpha(1.0F);
         owner.fadeAnimation.setListener(null);
         owner.fadeAnimation = null;
         break;
      case 1:
         SettingsScreen screen = (SettingsScreen)target;
         screen.modeView.setAlpha(1.0F);
         screen.fadeAnimation.setListener(null);
         screen.fadeAnimation = null;
         break;
      default:
         SettingsScreen wrapped = (SettingsScreen)((ModeCallbackWrapper)target).owner;
         // 8 is View.GONE, so the hidden view takes no layout space.
         wrapped.modeView.setVisibility(8);
         PopupWindow popup = wrapped.modePopup;
         // A popup host is dismissed. Otherwise the parent view is asked for new insets.
         if (popup != null) {
            popup.dismiss();
         } else if (wrapped.modeView.getParent() instanceof View) {
            View parent = (View)wrapped.modeView.getParent();
            WeakHashMap animators = ViewCompatState.animators;
            ViewCompatUtils.requestApplyInsets(parent);
         }

         wrapped.modeView.clearMode();
         wrapped.fadeAnimation.setListener(null);
         wrapped.fadeAnimation = null;
         ViewGroup root = wrapped.contentRoot;
         WeakHashMap rootAnimators = ViewCompatState.animators;
         // The content root also gets new insets once the mode view is gone.
         ViewCompatUtils.requestApplyInsets(root);
      }

   }
}

/*
 * Touch-forwarding listener that branches on a type fixed at construction. getPopup looks up the
 * popup for the view. onForwardingStarted tries to open it and reports whether forwarding should
 * begin. onForwardingStopped dismisses or holds it, and type 0 uses the base class. The first
 * constructor fixes type 0 and uses the item view as its own anchor. The second passes a separate
 * anchor to the base class.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActivityChooserView;

// Touch forwarding to a popup
// type=0: ActionMenuItemView | type=1: overflow button (ChooserOwner) | type=2: ActivityChooserView
public final class MenuForwardingListener extends TouchForwardingListener {
   public final int type;
   public final View view;

   public MenuForwardingListener(ActionMenuItemView view) {
      super(view);
      this.type = 0;
      this.view = view;
   }

   /**
    * Any type other than 0 or 1 is handled like 2, so the view must then be an ActivityChooserView
    * or the casts throw ClassCastException.
    */
   public MenuForwardingListener(View view, View anchor, int type) {
      super(anchor);
      this.type = type;
      this.view = view;
   }

   // Returns the popup of the target view, or null if there is none
   @Override
   public final ShowablePopup getPopup() {
      int type = this.type;
      OverflowMenuPopup popup = null;
      View view = this.view;
      switch(type) {
         case 0:
            MenuItemData itemData = ((ActionMenuItemView) view).f;
            // A missing item data or a missing host both give a null popup instead of an
            // exception.
            if (itemData != null) {
               PopupHost host = ((MenuItemOwner) itemData).owner.u;
               if (host != null) {
                  popup = host.createPopup();
               }
            }
            return popup;
         case 1:
            PopupHost overflowHost = ((ChooserOwner) view).chooser.t;
            // The chooser's t host may be null, in which case no popup is created and null is
            // returned.
            if (overflowHost != null) {
               popup = overflowHost.createPopup();
            }
            return popup;
         default:
            return ((ActivityChooserView) view).getListPopupWindow();
      }
   }

   @Override
   public final boolean onForwardingStarted() {
      int type = this.type;
      boolean result = false;
      View view = this.view;
      switch(type) {
         case 0:
            // Invoke the item, then forward only if its popup is showing
            ActionMenuItemView itemView = (ActionMenuItemView) view;
            ItemClickInvoker invoker = itemView.d;
            // A null invoker, or a false result from invoke, leaves the result false without
            // looking up the popup.
            if (invoker != null && invoker.invoke(itemView.a)) {
               ShowablePopup popup = getPopup();
               if (popup != null && popup.isShowing()) {
                  result = true;
               }
            }
            return result;
         case 1:
            ((ChooserOwner) view).chooser.d();
            return true;
         default:
            // Without a data model this throws
            ActivityChooserView chooserView = (ActivityChooserView) view;
            // The error path is taken only when b() returns false and k is true; in every other
            // case forwarding starts.
            if (!chooserView.b() && chooserView.k) {
               // getClass() serves as a null check on the a field before the error is raised.
               chooserView.a.getClass();
               ApiCompat2.throwIllegalState("No data model. Did you call #setDataModel?");
            } else {
               result = true;
            }
            return result;
      }
   }

   @Override
   public boolean onForwardingStopped() {
      int type = this.type;
      // Defaults to true, so type 2 always reports true after calling a().
      boolean result = true;
      View view = this.view;
      switch(type) {
         case 1:
            // Do not dismiss while v is set
            androidx.appcompat.widget.b chooser = ((ChooserOwner) view).chooser;
            // When v is null, b() runs and true is returned.
            if (chooser.v != null) {
               result = false;
            } else {
               chooser.b();
            }
            return result;
         case 2:
            ((ActivityChooserView) view).a();
            return result;
         default:
            // Type 0, and any type other than 1 or 2, falls back to the base class behaviour.
            return super.onForwardingStopped();
      }
   }
}

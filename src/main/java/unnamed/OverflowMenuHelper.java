/*
 * A popup helper that serves an owner in one of two ways, chosen by the constructor. Kind 0 shows
 * a SubMenuModel and may move its anchor to one of the owner's views, and kind 1 shows a MenuModel
 * with a set gravity. Both constructors take the owner's x as presenterCallback and hand it to the
 * popup if one already exists. On dismissal, kind 0 clears the owner's u and y, and kind 1 closes
 * the owner's menu c and clears t. Both then run the base dismissal.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.b;

import com.r.launcher.cool.R;

public final class OverflowMenuHelper extends PopupHost {
    public final int kind;
    public final b owner;

    public OverflowMenuHelper(b owner, Context context, SubMenuModel menu, View anchorView) {
        super(context, menu, anchorView, false, R.attr.actionOverflowMenuStyle, 0);
        this.kind = 0;
        this.owner = owner;
        // When the item's flags lack bit 32, the anchor becomes the owner's j, or h when j is
        // null; with the bit set, the passed anchor is kept.
        if ((((MenuEntry) menu.getItem()).flags & 32) != 32) {
            View anchor = owner.j;
            this.anchorView = anchor == null ? (View) owner.h : anchor;
        }
        // Sets the inherited presenterCallback and passes the same object to the popup; when popup
        // is still null, only the field is set.
        DispatchHolder callback = (DispatchHolder) (presenterCallback = owner.x);
        PopupController prev = this.popup;
        if (prev != null) {
            prev.setCallback(callback);
        }
    }

    @Override
    public final void onDismissed() {
        switch (this.kind) {
            case 0:
                b presenter = this.owner;
                presenter.u = null;
                presenter.y = 0;
                super.onDismissed();
                return;
            default:
                b host = this.owner;
                MenuModel actionMenu = host.c;
                if (actionMenu != null) {
                    actionMenu.close();
                }
                host.t = null;
                super.onDismissed();
                return;
        }
    }

    public OverflowMenuHelper(b owner, Context context, MenuModel actionMenu, View anchorView) {
        super(context, actionMenu, anchorView, true, R.attr.actionOverflowMenuStyle, 0);
        this.kind = 1;
        this.owner = owner;
        this.gravity = 8388613;
        DispatchHolder callback = (DispatchHolder) (presenterCallback = owner.x);
        PopupController prev = this.popup;
        if (prev != null) {
            prev.setCallback(callback);
        }
    }
}

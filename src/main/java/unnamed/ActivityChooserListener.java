/*
 * Routes click, long-click, list-item-click and popup-dismiss events from one ActivityChooserView
 * to that view's state. The click handlers tell event sources apart by identity against the view's
 * f and d fields and reject any other source with IllegalArgumentException. The dismiss handler
 * first forwards to an outer listener and then closes a toolbar menu.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ActivityChooserView;

/**
 * Listener for handling events from this view.
 */
public final class ActivityChooserListener
        implements View.OnClickListener,
        View.OnLongClickListener,
        AdapterView.OnItemClickListener,
        PopupWindow.OnDismissListener {
    /**
     * The chooser view whose fields every handler reads; the parameter called view in onClick and
     * onLongClick is the event source, not this field.
     */
    public final ActivityChooserView view;

    public ActivityChooserListener(ActivityChooserView view) {
        this.view = view;
    }

    public final void onClick(View view) {
        ActivityDataModel model;

        model = this.view.a;
        // Sources are compared by reference to the chooser's own f and d, so only those two exact
        // views are accepted.
        if (view == this.view.f) {
            this.view.a();
            model.getClass();
            throw new NullPointerException();
        } else {
            if (view != this.view.d) {
                throw new IllegalArgumentException();
            }
            model.getClass();
            throw new IllegalStateException("No data model. Did you call #setDataModel?");
        }
    }

    public final void onDismiss() {
        ToolbarHolder popup;
        OverflowMenuPresenter presenter;

        // The optional dismiss listener in j is told before the menu is closed.
        if (this.view.j != null) {
            this.view.j.onDismiss();
        }

        if (this.view.g != null) {
            popup = this.view.g;
            presenter = popup.toolbarView;
            // A null g, toolbarView or menu skips the close without error.
            if (presenter != null) {
                presenter = popup.toolbarView;
                if (presenter.menu != null) {
                    presenter = popup.toolbarView;
                    presenter.menu.close(false);
                }
            }
        }
    }

    public final void onItemClick(
            AdapterView<?> parent, View view,
            int position, long id
    ) {
        ActivityDataModel model;

        model = (ActivityDataModel) parent.getAdapter();
        model.getClass();
        this.view.a();
        this.view.a.getClass();
        throw new NullPointerException();
    }

    public final boolean onLongClick(View view) {
        // Only f accepts long clicks; d or any other source throws IllegalArgumentException.
        if (view != this.view.f) {
            throw new IllegalArgumentException();
        }
        this.view.a.getClass();
        throw new NullPointerException();
    }
}

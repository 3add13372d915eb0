/*
 * Abstract hooks for attaching a view and for its show and hide events.
 */
package unnamed;

import android.view.View;

public abstract class ViewCallback {
    public abstract void onShow();

    public abstract void onAttachView(View view);

    public abstract void onHide();
}

/*
 * Data-binding holder that keeps the two ConstraintLayout views handed in by its caller, and
 * passes the root view, a zero and the binding component to the superclass.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintHolder extends LayoutBinding {

    public static final int VIEW_TYPE = 0;

    public final ConstraintLayout primaryLayout;

    public final ConstraintLayout secondaryLayout;

    public ConstraintHolder(BindingComponent bindingComponent, View view, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2) {
        super(view, 0, bindingComponent);
        this.primaryLayout = constraintLayout;
        this.secondaryLayout = constraintLayout2;
    }
}

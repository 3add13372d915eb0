/*
 * Wraps one inflated TextView as a data binding with no variables, so executeBindings has nothing
 * to run and hasPendingBindings is always false.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.r.launcher.cool.R;

/**
 * Binding of widget_sdk_custom_widget_text_view_child: ComposeWidgetView's plain text cell (ViewInfoBinder), a single TextView.
 */
public final class CellLayoutBinding extends ViewDataBinding {
    public final TextView root;

    public CellLayoutBinding(TextView root) {
        super(null, root, 0);
        this.root = root;
    }

    public static CellLayoutBinding inflate(LayoutInflater inflater) {
        // The null parent means the root gets no layout params from a container. A root that is
        // not a TextView fails the cast.
        return new CellLayoutBinding((TextView) inflater.inflate(R.layout.widget_sdk_custom_widget_text_view_child, null, false));
    }

    @Override
    protected void executeBindings() { }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}

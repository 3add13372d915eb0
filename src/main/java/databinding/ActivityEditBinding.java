package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.r.launcher.cool.R;

/**
 * Binding of activity_edit (the widget box's edit screen, EditActivity): the loading spinner,
 * hidden once the configs are in, and the live effect's on/off button. It binds no variables.
 */
public class ActivityEditBinding extends ViewDataBinding {
    public final ProgressBar progressView;
    public final Button effectToggleButton;

    public ActivityEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        progressView = root.findViewById(R.id.progress_view);
        effectToggleButton = root.findViewById(R.id.effect_toggle_button);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}

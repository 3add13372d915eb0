package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

/**
 * The views of the select-apps dialog: the app list and the cancel and done buttons in their row.
 */
public abstract class SelectAppsBinding extends ViewDataBinding {
    public final ListView appList;
    public final LinearLayout buttonLayout;
    public final Button cancel;
    public final Button done;

    public SelectAppsBinding(Object bindingComponent, View root, ListView appList, LinearLayout buttonLayout, Button cancel, Button done) {
        super(root, 0, bindingComponent);
        this.appList = appList;
        this.buttonLayout = buttonLayout;
        this.cancel = cancel;
        this.done = done;
    }
}

/*
 * Wraps one live_color_view_item swatch so the colour grid's adapter can reach its ColorView
 * directly; inflate builds the view and its binding together.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.lib.liveeffect.views.ColorView;
import com.r.launcher.cool.R;

/**
 * Binding of live_color_view_item (the live-effect screen's stroke colour grid, MultiTypeAdapter
 * mode 13): one ColorView swatch.
 */
public final class LiveColorViewItemBinding extends ViewDataBinding {
    public final ColorView colorView;

    public LiveColorViewItemBinding(View root) {
        // No binding component and no observed fields; only the swatch found under color_view is
        // stored, and it is never rebound.
        super(null, root, 0);
        this.colorView = root.findViewById(R.id.color_view);
    }

    public static LiveColorViewItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new LiveColorViewItemBinding(inflater.inflate(R.layout.live_color_view_item, parent, attach));
    }

    @Override
    protected void executeBindings() { }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}

/*
 * Inflates the config row's layout and looks up its preview image and title once, so the adapter
 * can fill a recycled row without searching its views again; the binding step does nothing because
 * nothing is bound through data binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.r.launcher.cool.R;

/**
 * Binding of item_icon_config (IconConfigAdapter's row): a saved icon config's preview and title.
 */
public final class IconConfigItemBinding extends ViewDataBinding {
    public final View root;
    public final ImageView previewView;
    public final TextView titleView;

    /**
     * Passes no binding component and no observed variables to the base class; a view field is
     * null if the layout lacks that id.
     */
    public IconConfigItemBinding(View root) {
        super(null, root, 0);
        this.root = root;
        this.previewView = root.findViewById(R.id.icon_config_preview);
        this.titleView = root.findViewById(R.id.icon_config_title);
    }

    public static IconConfigItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new IconConfigItemBinding(inflater.inflate(R.layout.item_icon_config, parent, attach));
    }

    @Override
    protected void executeBindings() { }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}

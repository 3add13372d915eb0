/*
 * Binds the dock background settings layout by looking up each of its views by id once, in the
 * constructor, and keeping them in final fields. The binding declares no variables or expressions,
 * so there is nothing to recompute: executeBindings does no work, and hasPendingBindings reports
 * nothing waiting. Callers read the fields directly and attach their own listeners and values.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

/** Binding of dock_bg_setting: the dock preview and the background's switch, colour, alpha, shape and nav-bar rows. */
public final class DockBgSettingBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final FrameLayout dockPreview;
    public final RecyclerView previewList;
    public final Switch enableSwitch;
    public final FrameLayout colorContent;
    public final ImageView colorIcon;
    public final SeekBar alphaSeekBar;
    public final SeekBar shapeSeekBar;
    public final CheckBox navigationBarCheck;

    public DockBgSettingBinding(View root) {
        super(root, 0, null);
        toolbar = root.findViewById(R.id.toolbar);
        dockPreview = root.findViewById(R.id.dock_preview);
        previewList = root.findViewById(R.id.dock_preview_list);
        enableSwitch = root.findViewById(R.id.dock_bg_enable);
        colorContent = root.findViewById(R.id.dock_bg_color_content);
        colorIcon = root.findViewById(R.id.dock_bg_color);
        alphaSeekBar = root.findViewById(R.id.dock_bg_alpha);
        shapeSeekBar = root.findViewById(R.id.dock_bg_shape);
        navigationBarCheck = root.findViewById(R.id.dock_bg_navigation_bar);
        // The root's plain tag is cleared before setRootTag ties the root view to this binding.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Empty because the binding has no variables whose changes would need writing into the views.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so the invalidateAll call in the constructor schedules nothing that
        // changes a view.
        return false;
    }
}

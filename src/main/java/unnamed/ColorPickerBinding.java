/*
 * Data binding for a color picker layout whose root LinearLayout holds a ColorPickHueView and a
 * ColorPickSatView. The constructor maps three views through idMap, clears the root's tag and
 * schedules a first rebind. executeBindings only resets the dirty flag.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.android.customization.model.color.ColorPickHueView;
import com.android.customization.model.color.ColorPickSatView;
import com.r.launcher.cool.R;

public final class ColorPickerBinding extends ViewDataBinding {
    public long mDirtyFlags = -1L;

    public ColorPickerBinding(View root) {
        super(root, 0, null);
        // The root view takes slot 0, and idMap puts the hue bar at 1 and the ColorPickSatView at
        // 2, which is why the casts below read those indexes.
        Object[] views = ViewDataBinding.mapBindings(root, 3, null, idMap);
        ColorPickSatView alphaSeekbar = (ColorPickSatView) views[2];
        ColorPickHueView hueSeekbar = (ColorPickHueView) views[1];
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Maps layout ids to slots in the array that mapBindings fills. The static block fills it
     * once, when the class loads.
     */
    public static final SparseIntArray idMap = new SparseIntArray();

    static {
        idMap.put(R.id.hue_seekbar, 1);
        idMap.put(R.id.alpha_seekbar, 2);
    }

}

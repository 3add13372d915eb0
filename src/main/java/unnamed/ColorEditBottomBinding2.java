package unnamed;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.r.launcher.cool.R;

public final class ColorEditBottomBinding2 extends BaseSeekbarBinding {
    public static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return (this.dirtyFlags == 0L) ? false : true;
        }
    }

    public ColorEditBottomBinding2(View view) {
        // Seven slots: index 0 is the root, and 1 to 6 follow VIEW_ID_TO_INDEX.
        this(view, ViewDataBinding.mapBindings(view, 7, null, VIEW_ID_TO_INDEX));
    }

    // The bound views are looked up once and shared by super() and the root tag
    private ColorEditBottomBinding2(View view, Object[] boundViews) {
        // The argument order is color (2), switch (3), opacity (6), thickness (5); the indexes
        // come from VIEW_ID_TO_INDEX.
        super(null, view, (TextView) boundViews[2], (SwitchMaterial) boundViews[3], (SeekbarContainerView) boundViews[6], (SeekbarContainerView) boundViews[5]);

        // All bits are set while the root is tagged and setRootTag runs.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) boundViews[0]).setTag("color_edit_bottom");

        this.setRootTag(view);

        // Then reduced to the single flag before requestRebind asks for the first rebind.
        synchronized (this) {
            this.dirtyFlags = 0x1;
        }

        this.requestRebind();
    }

    static {
        VIEW_ID_TO_INDEX.put(R.id.colors, 1);
        VIEW_ID_TO_INDEX.put(R.id.color, 2);
        VIEW_ID_TO_INDEX.put(R.id.enable_switch, 3);
        VIEW_ID_TO_INDEX.put(R.id.relation, 4);
        VIEW_ID_TO_INDEX.put(R.id.thickness, 5);
        VIEW_ID_TO_INDEX.put(R.id.opacity, 6);
    }
}

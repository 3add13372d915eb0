/*
 * Data-binding class for a settings layout with 22 binding slots. viewIdMap assigns slot numbers 1
 * to 21 to view ids, and mapBindings fills the array with index 0 as the root. The constructor
 * hands the chosen slots, cast to their widget types, to the superclass. dirtyFlags is the only
 * binding state: any non-zero value means work is pending, and executeBindings clears it.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;

public final class SettingsBindingImpl extends SettingsBinding {
    /**
     * Filled once in the static block and passed to mapBindings for each new instance.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * All bits are set at first. The constructor replaces this with 1 before requestRebind runs.
     */
    public long dirtyFlags = -1;

    /**
     * Clears every flag under the same lock hasPendingBindings reads.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Called after the lock is released.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the starting -1, counts as pending.
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    public SettingsBindingImpl(View view) {
        // 22 is the slot count: the root at 0 plus the 21 mapped ids.
        this(view, ViewDataBinding.mapBindings(view, 22, null, viewIdMap));
    }

    // The views are mapped once and then handed to the superclass constructor
    private SettingsBindingImpl(View view, Object[] bindings) {
        // Slot numbers follow viewIdMap: adapter_place maps to 16, so bindings[16] is cast to
        // SwitchCompat, and select_dec maps to 13, so bindings[13] becomes the AppCompatButton.
        // Slots 1, 4, 7, 8, 11, 12 and 15 are mapped but not passed on.
        super(null, view, (SwitchCompat) bindings[16], (SeekbarContainerView) bindings[17], (TextView) bindings[10], (CheckBox) bindings[9], (RecyclerView) bindings[3], (SeekbarContainerView) bindings[20], (SeekbarContainerView) bindings[21], (SeekbarContainerView) bindings[19], (SwitchMaterial) bindings[5], (SwitchMaterial) bindings[6], (SwitchMaterial) bindings[2], (RecyclerView) bindings[14], (SeekbarContainerView) bindings[18], (AppCompatButton) bindings[13]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Set under the lock before requestRebind, so hasPendingBindings sees pending work.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        // Each put gives a view id its fixed index in the bindings array; changing a number here
        // changes which view the constructor casts at that index.
        viewIdMap.put(com.r.launcher.cool.R.id.decoration_top, 1);
        viewIdMap.put(com.r.launcher.cool.R.id.random_decoration, 2);
        viewIdMap.put(com.r.launcher.cool.R.id.decoration_rv, 3);
        viewIdMap.put(com.r.launcher.cool.R.id.top_container, 4);
        viewIdMap.put(com.r.launcher.cool.R.id.overwrite_background, 5);
        viewIdMap.put(com.r.launcher.cool.R.id.overwrite_logo, 6);
        viewIdMap.put(com.r.launcher.cool.R.id.enable_switch, 7);
        viewIdMap.put(com.r.launcher.cool.R.id.color_container, 8);
        viewIdMap.put(com.r.launcher.cool.R.id.color_filter, 9);
        viewIdMap.put(com.r.launcher.cool.R.id.color, 10);
        viewIdMap.put(com.r.launcher.cool.R.id.rv_parent, 11);
        viewIdMap.put(com.r.launcher.cool.R.id.rv_tv, 12);
        viewIdMap.put(com.r.launcher.cool.R.id.select_dec, 13);
        viewIdMap.put(com.r.launcher.cool.R.id.rv, 14);
        viewIdMap.put(com.r.launcher.cool.R.id.relation, 15);
        viewIdMap.put(com.r.launcher.cool.R.id.adapter_place, 16);
        viewIdMap.put(com.r.launcher.cool.R.id.angle, 17);
        viewIdMap.put(com.r.launcher.cool.R.id.scale, 18);
        viewIdMap.put(com.r.launcher.cool.R.id.opacity, 19);
        viewIdMap.put(com.r.launcher.cool.R.id.offset_x, 20);
        viewIdMap.put(com.r.launcher.cool.R.id.offset_y, 21);
    }
}

/*
 * Data binding for a status layout with storage, RAM, battery and network rows. The static map
 * gives each view id a slot from 1 to 19, and the root LinearLayout takes slot 0. The constructor
 * maps the views and marks the binding dirty so a rebind is scheduled. With no variables to bind,
 * executeBindings only clears the dirty flag, which hasPendingBindings then reports as nothing
 * pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.r.launcher.cool.R;

public final class SystemStatusBinding extends ViewDataBinding {
    /**
     * View id to slot index in the array returned by mapBindings.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * -1 marks everything dirty until the constructor sets its own value.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.storage_container, 1);
        VIEWS_WITH_IDS.put(R.id.image1, 2);
        VIEWS_WITH_IDS.put(R.id.storage_avail, 3);
        VIEWS_WITH_IDS.put(R.id.storage_total, 4);
        VIEWS_WITH_IDS.put(R.id.storage, 5);
        VIEWS_WITH_IDS.put(R.id.ram_container, 6);
        VIEWS_WITH_IDS.put(R.id.image2, 7);
        VIEWS_WITH_IDS.put(R.id.ram_avail, 8);
        VIEWS_WITH_IDS.put(R.id.ram_total, 9);
        VIEWS_WITH_IDS.put(R.id.ram, 10);
        VIEWS_WITH_IDS.put(R.id.battery_container, 11);
        VIEWS_WITH_IDS.put(R.id.image, 12);
        VIEWS_WITH_IDS.put(R.id.battery_avail, 13);
        VIEWS_WITH_IDS.put(R.id.battery, 14);
        VIEWS_WITH_IDS.put(R.id.network_container, 15);
        VIEWS_WITH_IDS.put(R.id.image3, 16);
        VIEWS_WITH_IDS.put(R.id.network_speed_avail, 17);
        VIEWS_WITH_IDS.put(R.id.network_speed_total, 18);
        VIEWS_WITH_IDS.put(R.id.network_speed, 19);
    }

    public SystemStatusBinding(View view) {
        super(view, 0, null);
        // Twenty slots: index 0 for the root and 1..19 from VIEWS_WITH_IDS.
        Object[] objArrR = ViewDataBinding.mapBindings(view, 20, null, VIEWS_WITH_IDS);
        // Each cast checks that a slot holds the expected view type; a layout with a different
        // type throws ClassCastException here.
        TextView textView = (TextView) objArrR[14];
        TextView textView2 = (TextView) objArrR[13];
        ConstraintLayout constraintLayout = (ConstraintLayout) objArrR[11];
        ImageView imageView = (ImageView) objArrR[12];
        ImageView imageView2 = (ImageView) objArrR[2];
        ImageView imageView3 = (ImageView) objArrR[7];
        ImageView imageView4 = (ImageView) objArrR[16];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) objArrR[15];
        TextView textView3 = (TextView) objArrR[19];
        TextView textView4 = (TextView) objArrR[17];
        TextView textView5 = (TextView) objArrR[18];
        TextView textView6 = (TextView) objArrR[10];
        TextView textView7 = (TextView) objArrR[8];
        ConstraintLayout constraintLayout3 = (ConstraintLayout) objArrR[6];
        TextView textView8 = (TextView) objArrR[9];
        TextView textView9 = (TextView) objArrR[5];
        TextView textView10 = (TextView) objArrR[3];
        ConstraintLayout constraintLayout4 = (ConstraintLayout) objArrR[1];
        TextView textView11 = (TextView) objArrR[4];
        ((LinearLayout) objArrR[0]).setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(view);
        synchronized (this) {
            // A nonzero value marks a pending bind; requestRebind then schedules executeBindings.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared under the same monitor as every other read and write of dirtyFlags.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a bind is still pending.
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}

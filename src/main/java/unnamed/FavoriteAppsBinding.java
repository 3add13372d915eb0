/*
 * View binding for a layout of ten favorite-app slots, each a LinearLayout holding an ImageView,
 * laid out in two rows. A static table gives each view id its index in the array that mapBindings
 * fills, and the constructor reads the views from that array. Because the binding has no
 * variables, executeBindings only clears the dirty flag. hasPendingBindings reports true from
 * construction until executeBindings has run.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.r.launcher.cool.R;

public final class FavoriteAppsBinding extends ViewDataBinding {

    /**
     * Maps each view id to its index in the bindings array, from 1 to 21. Index 0 is not in the
     * table; it holds the root view. Index 11 is the second-row container.
     */
    public static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.favorite_app_layout1, 1);
        VIEW_ID_TO_INDEX.put(R.id.favorite_app_img1, 2);
        VIEW_ID_TO_INDEX.put(R.id.favorite_app_layout2, 3);
        VIEW_ID_TO_INDEX.put(R.id.favorite_app_img2, 4);
        VIEW_ID_TO_INDEX.put(R.id.favorite_app_layout3, 5);
        VIEW_ID_TO_INDEX.put(R.id.favorite_app_img3, 6);
        VIEW_ID_TO_INDEX.put(R.id.favorite_app_layout4, 7);
        VIEW_ID_TO_INDEX.put(R.id.favorite_app_img4, 8);
        VIEW_ID_TO_INDEX.put(R.id.favorite_app_layout5, 9);
        VIEW_ID_TO_INDEX.put(R.id.favorite_app_img5, 10);
        VIEW_ID_TO_INDEX.put(R.id.favorite_app_second_row, 11);
        VIEW_ID_TO_INDEX.put(R.id.favorite_app_layout6, 12);
        VIEW_ID_TO_INDEX.put(R.id.favorite_app_img6, 13);
        VIEW_ID_TO_INDEX.put(R.id.favorite_app_layout7, 14);
        VIEW_ID_TO_INDEX.put(R.id.favorite_app_img7, 15);
        VIEW_ID_TO_INDEX.put(R.id.favorite_app_layout8, 16);
        VIEW_ID_TO_INDEX.put(R.id.favorite_app_img8, 17);
        VIEW_ID_TO_INDEX.put(R.id.favorite_app_layout9, 18);
        VIEW_ID_TO_INDEX.put(R.id.favorite_app_img9, 19);
        VIEW_ID_TO_INDEX.put(R.id.favorite_app_layout10, 20);
        VIEW_ID_TO_INDEX.put(R.id.favorite_app_img10, 21);
    }


    /**
     * Nonzero means a rebind is pending. The constructor sets it to 1 and executeBindings resets
     * it to 0.
     */
    public long mDirtyFlags = -1L;


    public FavoriteAppsBinding(View root) {
        super(root, 0, null);
        final Object[] bindings =
                ViewDataBinding.mapBindings(root, 22, null, VIEW_ID_TO_INDEX);
        ImageView favoriteAppImg1 = (ImageView) bindings[2];
        ImageView favoriteAppImg10 = (ImageView) bindings[21];
        ImageView favoriteAppImg2 = (ImageView) bindings[4];
        ImageView favoriteAppImg3 = (ImageView) bindings[6];
        ImageView favoriteAppImg4 = (ImageView) bindings[8];
        ImageView favoriteAppImg5 = (ImageView) bindings[10];
        ImageView favoriteAppImg6 = (ImageView) bindings[13];
        ImageView favoriteAppImg7 = (ImageView) bindings[15];
        ImageView favoriteAppImg8 = (ImageView) bindings[17];
        ImageView favoriteAppImg9 = (ImageView) bindings[19];
        LinearLayout favoriteAppLayout1 = (LinearLayout) bindings[1];
        LinearLayout favoriteAppLayout10 = (LinearLayout) bindings[20];
        LinearLayout favoriteAppLayout2 = (LinearLayout) bindings[3];
        LinearLayout favoriteAppLayout3 = (LinearLayout) bindings[5];
        LinearLayout favoriteAppLayout4 = (LinearLayout) bindings[7];
        LinearLayout favoriteAppLayout5 = (LinearLayout) bindings[9];
        LinearLayout favoriteAppLayout6 = (LinearLayout) bindings[12];
        LinearLayout favoriteAppLayout7 = (LinearLayout) bindings[14];
        LinearLayout favoriteAppLayout8 = (LinearLayout) bindings[16];
        LinearLayout favoriteAppLayout9 = (LinearLayout) bindings[18];
        LinearLayout favoriteAppSecondRow = (LinearLayout) bindings[11];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The flag is always read and written under this object's monitor, here and in
        // executeBindings and hasPendingBindings.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings, which clears the flag set just above.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no variables or expressions to evaluate, binding consists only of marking the
            // state clean.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}

/*
 * Binds the views of a rating layout. ID_MAP ties ten view ids to binding indices 1 through 10,
 * and the constructor passes the views to the base binding. dirtyFlags records pending updates.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.r.launcher.cool.R;

public final class RatingViewBinding extends ViewDataBindingBase {
    public static final SparseIntArray ID_MAP = new SparseIntArray();
    /**
     * Guarded by this object's lock. Any set bit means an update is pending, and
     * clearPendingUpdates zeroes them all.
     */
    public long dirtyFlags;

    static {
        ID_MAP.put(R.id.rating_top, 1);
        ID_MAP.put(R.id.rating_msg, 2);
        ID_MAP.put(R.id.rate_stars, 3);
        ID_MAP.put(R.id.star_1, 4);
        ID_MAP.put(R.id.star_2, 5);
        ID_MAP.put(R.id.star_3, 6);
        ID_MAP.put(R.id.star_4, 7);
        ID_MAP.put(R.id.star_5, 8);
        ID_MAP.put(R.id.rate_hand, 9);
        ID_MAP.put(R.id.rate, 10);
    }

    @Override
    public final void clearPendingUpdates() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingUpdates() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }

            return true;
        }
    }

    public RatingViewBinding(BindingComponent bindingComponent, View view, TextView ratingMessage, ImageView rateStars, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5) {
        super(bindingComponent, view, ratingMessage, rateStars, star1, star2, star3, star4, star5);
    }
}

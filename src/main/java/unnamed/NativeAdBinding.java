/*
 * Data-binding class for a native ad layout. The constructor collects child views from the root
 * views into a 15-slot array keyed by VIEW_IDS and casts each slot to its widget type. It keeps
 * the media view and the slot-3 layout, tags every root with this binding, and starts with the
 * binding dirty. dirtyFlags, guarded by this object's monitor, reports whether a rebind is still
 * pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.r.launcher.cool.R;

public final class NativeAdBinding extends BindingBase {
    public final ConstraintLayout root;
    /**
     * Maps layout ids to slots 1 through 14; slot 0 is read back as the NativeAdView.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final MediaView mediaView;
    public long dirtyFlags;
    static {
        VIEW_IDS.put(R.id.background, 1);
        VIEW_IDS.put(R.id.media_view, 2);
        VIEW_IDS.put(R.id.middle, 3);
        VIEW_IDS.put(R.id.icon, 4);
        VIEW_IDS.put(R.id.content, 5);
        VIEW_IDS.put(R.id.headline, 6);
        VIEW_IDS.put(R.id.primary, 7);
        VIEW_IDS.put(R.id.row_two, 8);
        VIEW_IDS.put(R.id.ad_notification_view, 9);
        VIEW_IDS.put(R.id.rating_bar, 10);
        VIEW_IDS.put(R.id.secondary, 11);
        VIEW_IDS.put(R.id.body, 12);
        VIEW_IDS.put(R.id.cta_layout, 13);
        VIEW_IDS.put(R.id.cta, 14);
    }

    public NativeAdBinding(View[] bindings) {
        // mapViews runs first so that its filled array can be passed to the private constructor.
        this(bindings, mapViews(bindings));
    }

    private NativeAdBinding(View[] bindings, Object[] objs) {
        super(bindings[0], 0, null);
        // Every slot is cast to its expected type even when the view is not kept, so a layout with
        // a different widget at one of these ids fails here with ClassCastException.
        TextView adNotificationView = (TextView) objs[9];
        ConstraintLayout background = (ConstraintLayout) objs[1];
        TextView body = (TextView) objs[12];
        ConstraintLayout content = (ConstraintLayout) objs[5];
        TextView cta = (TextView) objs[14];
        CardView ctaLayout = (CardView) objs[13];
        LinearLayout headline = (LinearLayout) objs[6];
        ImageView icon = (ImageView) objs[4];
        this.mediaView = (MediaView) objs[2];
        // root holds the view found at R.id.middle (slot 3), not the NativeAdView in slot 0.
        this.root = (ConstraintLayout) objs[3];
        NativeAdView nativeAdView = (NativeAdView) objs[0];
        TextView primary = (TextView) objs[7];
        RatingBar ratingBar = (RatingBar) objs[10];
        LinearLayout rowTwo = (LinearLayout) objs[8];
        TextView secondary = (TextView) objs[11];
        // -1 marks every flag dirty until invalidateAll narrows the value to 1.
        this.dirtyFlags = -1L;
        nativeAdView.setTag(null);
        // 为每个根View设置DataBinding的tag
        for(View var : bindings) {
            var.setTag(R.id.dataBinding, this);
        }
        // Sets the single dirty bit and requests a rebind, so the first bind gets scheduled.
        invalidateAll();
    }

    // 按 VIEW_IDS 收集所有根View中的子View
    private static Object[] mapViews(View[] bindings) {
        // Fifteen slots: slot 0 plus the 14 ids in VIEW_IDS. Every root view is scanned into this
        // same array.
        Object[] objs = new Object[15];
        for (int i = 0; i < bindings.length; i++) {
            BindingBase.mapBindings(bindings[i], objs, null, VIEW_IDS, true);
        }
        return objs;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void clearDirtyFlags() {
        synchronized (this) {
            // Zero means nothing is left to bind, so hasPendingBindings turns false.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, such as the initial -1 or the 1 set by invalidateAll, counts as a
            // pending bind.
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }
}

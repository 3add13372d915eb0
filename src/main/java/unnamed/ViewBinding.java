/*
 * Data-binding class for the theme download layout. A static table maps 15 view ids to binding
 * slots 1 to 15, and bindViews asks mapBindings for 16 slots with the root in slot 0. mDirtyFlags
 * only records whether a rebind is pending: invalidateAll and markDirty set it to 1 and request a
 * rebind, executeBindings clears it to 0, and hasPendingBindings reports it. Every read and write
 * of the flag happens under this object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.lib.theme.view.DownLoadButton;
import com.r.launcher.cool.R;

public final class ViewBinding extends ThemeDownloadBinding {

    /**
     * 0 means nothing is pending; 1 is the only other value set here.
     */
    public long mDirtyFlags;

    /**
     * Slot numbers must stay unique and below 16, the count passed to mapBindings, so adding a
     * view also means raising that count.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put
            (R.id.wallpaper_each_category_title, 1);
        sViewsWithIds.put
            (R.id.finish_icon, 2);
        sViewsWithIds.put
            (R.id.wallpaper_each_category_title_icon, 3);
        sViewsWithIds.put
            (R.id.wallpaper_each_category_title_text, 4);
        sViewsWithIds.put
            (R.id.clean, 5);
        sViewsWithIds.put
            (R.id.relative, 6);
        sViewsWithIds.put
            (R.id.vp, 7);
        sViewsWithIds.put
            (R.id.bottom_container, 8);
        sViewsWithIds.put
            (R.id.bottom_container_left, 9);
        sViewsWithIds.put
            (R.id.theme_name, 10);
        sViewsWithIds.put
            (R.id.theme_like, 11);
        sViewsWithIds.put
            (R.id.ic_love, 12);
        sViewsWithIds.put
            (R.id.theme_like_num, 13);
        sViewsWithIds.put
            (R.id.theme_change_iconshape, 14);
        sViewsWithIds.put
            (R.id.theme_download_button, 15);
    }

    public ViewBinding(Object scope, View root, ConstraintLayout bottomContainer, TextView finishIcon, LinearLayout cleanButton, LinearLayout themeContainer, TextView primaryButton, DownLoadButton secondaryButton, TextView titleLabel, RecyclerView listContainer, TextView subtitleLabel) {
        // The views go to ThemeDownloadBinding by position, so their order must match its
        // constructor.
        super
            (scope, root, bottomContainer, finishIcon, cleanButton, themeContainer, primaryButton,
            secondaryButton, titleLabel, listContainer, subtitleLabel) ;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Setting the flag marks a full binding as pending.
            this.mDirtyFlags = 1L ;
        }
        // requestRebind is called after the lock is released, so the lock is not held while a
        // rebind is scheduled.
        this.requestRebind();
    }

    /** The layout's views in slot order (slot 0 the root), as the mapper hands them in. */
    public static Object[] bindViews(View root) {
        return mapBindings(root, 16, null, sViewsWithIds);
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public final void markDirty() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}

/*
 * View holder for a recent-apps drawer row with a pending flag guarded by the holder's own lock.
 * startLoading sets the flag and then asks for a rebind, reset clears it, and isPending reports
 * whether it is nonzero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

public final class RecentAppsHolder extends DrawerItemViewHolder {
    /**
     * 0 means idle and 1 means loading. Within this class it is only read or written inside blocks
     * synchronized on this holder.
     */
    public long pending;
    @Override
    public final void reset() {
        synchronized (this) {
            this.pending = 0;
        }
    }

    @Override
    public final boolean isPending() {
        synchronized (this) {
            if (this.pending == 0) {
                return false;
            }
        }

        return true;
    }

    public final void startLoading() {
        synchronized (this) {
            this.pending = 1;
        }
        requestRebind();
    }

    public RecentAppsHolder(final ScopeHolder scopeHolder,
            final View root, final AppCompatImageView moreIcon,
            final LinearLayout linearLayout, final RecyclerView recyclerView,
            final RecyclerView recyclerView2) {
        super(scopeHolder, root, moreIcon, linearLayout, recyclerView, recyclerView2);
    }

    /**
     * Maps the row's view ids to indices 1-3. SparseIntArray.get returns 0 for any other id unless
     * a default is passed.
     */
    public static final SparseIntArray idIndex;

    static {
        idIndex = new SparseIntArray();
        idIndex.put(R.id.more_icon, 1);
        idIndex.put(R.id.recent_apps_content, 2);
        idIndex.put(R.id.recent_apps_content2, 3);
    }


}

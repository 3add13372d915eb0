/*
 * Binds the views of the square quote layout. sViewsWithIds gives each id's slot in the array
 * mapBindings fills, and the constructor casts slots 0 to 3 into the four fields. dirtyFlags
 * records a pending rebind; with no bound variables, executeBindings has nothing to set and just
 * clears the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.r.launcher.cool.R;

/** Binding of smile_quote_view (the square quote widget): the root, the quote and author texts and the emoji. */
public final class QuoteBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    public final TextView authorView;
    public final ImageView emojiView;
    public final TextView quoteView;
    public final ConstraintLayout rootLayout;

    /**
     * Zero means the views are up to date; access is synchronized on the binding.
     */
    public long dirtyFlags;

    public QuoteBinding(View view) {
        super(view, 0, null);
        // Slot 0 is the root layout; the others follow sViewsWithIds.
        Object[] os = ViewDataBinding.mapBindings(view, 4, null, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) os[0];
        this.quoteView = (TextView) os[1];
        this.authorView = (TextView) os[2];
        this.emojiView = (ImageView) os[3];
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    static {
        // Slots 1 to 3 must match the casts in the constructor; slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quote_tv, 1);
        sViewsWithIds.put(R.id.author_tv, 2);
        sViewsWithIds.put(R.id.emoji_iv, 3);
    }
}

/*
 * Binds a quote card layout that has no bound variables. The constructor maps the inflated tree
 * once into an eight-slot array and keeps the author, quote, emoji and root views. It then marks
 * itself dirty and requests a rebind. executeBindings only clears the dirty flag, so
 * hasPendingBindings turns false after the first pass. The dirty flag is read and written under
 * the instance lock.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.r.launcher.cool.R;

public final class AuthorQuoteBinding extends ViewDataBinding {
    /**
     * Maps each tagged child view id to its slot in the array filled by mapBindings. Slot 0 holds
     * the root, which has no entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    public final TextView authorView;
    public final ImageView emojiView1;
    public final ImageView emojiView2;
    public final ImageView emojiView3;
    public final TextView quoteView;
    public final ConstraintLayout rootLayout;

    public long dirtyFlags;

    public AuthorQuoteBinding(View view) {
        super(view, 0, null);
        // Eight slots: 0 for the root and 1 to 7 as listed in sViewsWithIds. A layout that lacks
        // one of these ids leaves its slot null, and the matching field is then null.
        Object[] os = ViewDataBinding.mapBindings(view, 8, null, sViewsWithIds);
        TextView authorTv = (TextView) os[4];
        ImageView emoji1 = (ImageView) os[5];
        ImageView emoji2 = (ImageView) os[6];
        ImageView emoji3 = (ImageView) os[7];
        Guideline guide = (Guideline) os[3];

        ImageView quoteBg = (ImageView) os[1];

        TextView quoteTv = (TextView) os[2];

        ConstraintLayout root = (ConstraintLayout) os[0];
        this.authorView = authorTv;
        this.emojiView1 = emoji1;
        this.emojiView2 = emoji2;
        this.emojiView3 = emoji3;
        this.quoteView = quoteTv;
        this.rootLayout = root;
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        // setRootTag links the view back to this binding, so the binding can later be looked up
        // from the view.
        setRootTag(view);
        synchronized (this) {
            // A dirty value of 1 makes the requested rebind run executeBindings, which resets it
            // to 0.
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
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quote_bg, 1);
        sViewsWithIds.put(R.id.quote_tv, 2);
        sViewsWithIds.put(R.id.guide, 3);
        sViewsWithIds.put(R.id.author_tv, 4);
        sViewsWithIds.put(R.id.emoji_iv_1, 5);
        sViewsWithIds.put(R.id.emoji_iv_2, 6);
        sViewsWithIds.put(R.id.emoji_iv_3, 7);
    }
}

/*
 * Data binding for a quote item layout that locates its root, background, text, guideline and
 * emoji views by id, and keeps three of them. It binds no variables, so the dirty flag only tracks
 * whether the first binding pass has run.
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

public final class QuoteItemBinding extends ViewDataBinding {
    /**
     * Maps view ids to slots in the array that mapBindings returns. Slot 0 is the root, which
     * needs no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView emojiIv;
    public final TextView quoteTv;
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    public QuoteItemBinding(View view) {
        super(view, 0, null);
        // Five slots: the root plus the four ids registered in the static block.
        Object[] objects = ViewDataBinding.mapBindings(view, 5, null, sViewsWithIds);
        ImageView imageView = (ImageView) objects[4];
        Guideline guideline = (Guideline) objects[3];
        ImageView imageView2 = (ImageView) objects[1];
        TextView textView = (TextView) objects[2];
        ConstraintLayout constraintLayout = (ConstraintLayout) objects[0];
        this.emojiIv = imageView;
        this.quoteTv = textView;
        this.rootLayout = constraintLayout;
        // Set to all bits first, then narrowed to 1 under the lock before the rebind is requested.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings, which clears the flag, so hasPendingBindings reads true until
        // that pass runs.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    static {
        sViewsWithIds.put(R.id.quote_bg, 1);
        sViewsWithIds.put(R.id.quote_tv, 2);
        sViewsWithIds.put(R.id.guide_55, 3);
        sViewsWithIds.put(R.id.emoji_iv, 4);
    }
}

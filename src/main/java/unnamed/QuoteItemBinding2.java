/*
 * Binds a quote list item: the id table sends five view ids to slots 1 to 5 of a six-slot array,
 * and slot 0 is the root. The constructor keeps the author text, emoji image, quote text and root.
 * The binding declares no variables, so dirtyFlags only records whether the first bind has run.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.Guideline;

import com.r.launcher.cool.R;

public final class QuoteItemBinding2 extends ViewDataBinding {
    public static final SparseIntArray idMap;
    public final TextView authorTv;
    public final ImageView emojiIv;
    public final TextView quoteTv;
    public final ConstraintLayout quoteItemRoot;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        sparseIntArray.put(R.id.quote_bg, 1);
        sparseIntArray.put(R.id.quote_tv, 2);
        sparseIntArray.put(R.id.guide_55, 3);
        sparseIntArray.put(R.id.author_tv, 4);
        sparseIntArray.put(R.id.emoji_iv, 5);
    }

    public QuoteItemBinding2(View view) {
        super(view, 0, null);
        // The background image at slot 1 and the guideline at slot 3 are looked up here but are
        // not kept in fields.
        Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, idMap);
        TextView textView = (TextView) bindings[4];
        ImageView imageView = (ImageView) bindings[5];
        Guideline guideline = (Guideline) bindings[3];
        ImageView imageView2 = (ImageView) bindings[1];
        TextView textView2 = (TextView) bindings[2];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.authorTv = textView;
        this.emojiIv = imageView;
        this.quoteTv = textView2;
        this.quoteItemRoot = constraintLayout;
        this.dirtyFlags = -1L;
        this.quoteItemRoot.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Setting the flag to 1 before requestRebind makes hasPendingBindings report true
            // until executeBindings resets it to 0.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}

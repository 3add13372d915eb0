/*
 * Binds a quote-editing layout that has no variables. The constructor maps the views, tags the
 * root, marks bindings dirty and asks for a rebind, and executeBindings then only clears that
 * mark.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

public final class QuoteEditBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array returned by ViewDataBinding.R.
     */
    public static final SparseIntArray KEY_IDS = new SparseIntArray();

    static {
        KEY_IDS.put(R.id.enter_quote_tv, 1);
        KEY_IDS.put(R.id.done, 2);
        KEY_IDS.put(R.id.edit_tv, 3);
        KEY_IDS.put(R.id.custom_rb, 4);
        KEY_IDS.put(R.id.quote_rv, 5);
        KEY_IDS.put(R.id.select_emoji_tv, 6);
        KEY_IDS.put(R.id.quote_emoji_rv, 7);
    }

    /**
     * Starts as all bits set, so the binding counts as pending even before the constructor sets
     * the flag to 1.
     */
    public long dirtyFlags = -1L;

    public QuoteEditBinding(View root) {
        super(root, 0, null);
        // Uses eight slots: slot 0 is the root layout, and slots 1 to 7 hold the views whose ids
        // are in KEY_IDS.
        final Object[] os = ViewDataBinding.mapBindings(root, 8, null, QuoteEditBinding.KEY_IDS);
        final RadioButton customButton = (RadioButton) os[4];
        final TextView doneView = (TextView) os[2];
        final EditText editText = (EditText) os[3];
        final TextView enterQuoteView = (TextView) os[1];
        final RecyclerView quoteEmojiList = (RecyclerView) os[7];
        final RecyclerView quoteList = (RecyclerView) os[5];
        final TextView selectEmojiView = (TextView) os[6];
        final ConstraintLayout c = (ConstraintLayout) os[0];
        c.setTag(null);
        setRootTag(root);
        // The flag is written and read under this object's lock, the same lock used by
        // executeBindings and hasPendingBindings.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view values are written here; clearing every flag bit is all a rebind does, and
            // after it hasPendingBindings returns false.
            this.dirtyFlags = 0;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }
}

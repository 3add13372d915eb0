/*
 * Binds the views of test_layout: the constructor maps the root and both buttons into slots, marks
 * the binding dirty and asks for a rebind, which only clears the flag because nothing else is
 * bound.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.r.launcher.cool.R;

/** Binding of test_layout: the two buttons that open the test dialogs. */
public final class TestLayoutBinding extends ViewDataBinding {
    /**
     * Slots: root 0, first button 1, second button 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button firstButton;
    public final Button secondButton;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.first_button, 1);
        sViewsWithIds.put(R.id.second_button, 2);
    }

    public TestLayoutBinding(View root) {
        // mapBindings fills three slots: slot 0 holds the root and slots 1 and 2 hold the buttons,
        // matched through sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(root, 3, null, sViewsWithIds));
    }

    private TestLayoutBinding(View root, Object[] objs) {
        super(root, 0, null);
        firstButton = (Button) objs[1];
        secondButton = (Button) objs[2];
        ((LinearLayout) objs[0]).setTag((Object) null);
        setRootTag(root);
        synchronized (this) {
            // A nonzero flag keeps hasPendingBindings true until executeBindings resets it to
            // zero.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
}

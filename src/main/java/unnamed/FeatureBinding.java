/*
 * Data binding for a layout with a LinearLayout root, an image view and a text view. The
 * constructor collects the views by the ids in VIEW_ID_MAP and hands them to the superclass. It
 * then marks the binding dirty and requests a rebind. executeBindings only clears that flag, and
 * hasPendingBindings reports it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.r.launcher.cool.R;

public final class FeatureBinding extends AbstractFeatureBinding {

    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Any nonzero value counts as pending, including this initial -1.
     */
    public long dirty = -1L;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.feature_iv, 1);
        VIEW_ID_MAP.put(R.id.feature_tv, 2);
    }

    public FeatureBinding(View root) {
        // Three slots are gathered: slot 0 is later cast to the LinearLayout root, and slots 1 and
        // 2 come from the ids mapped in VIEW_ID_MAP.
        this(root, mapBindings(root, 3, null, VIEW_ID_MAP));
    }

    private FeatureBinding(View root, Object[] objArr) {
        super(null, root, (AppCompatImageView) objArr[1], (TextView) objArr[2]);
        ((LinearLayout) objArr[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.dirty = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirty = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirty == 0) {
                return false;
            }
            return true;
        }
    }
}

/*
 * Binds a layout that holds an icon image view and a text view. The constructor passes both views
 * to ShapeItemBinding, a static table maps their ids to indexes 1 and 2, and dirtyFlags holds the
 * pending-change bits, which are read and cleared under this object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.r.launcher.cool.R;

public final class IconTextBinding extends ShapeItemBinding {

    public static final SparseIntArray ICON_TEXT_IDS = new SparseIntArray();

    static {
        ICON_TEXT_IDS.put(R.id.icon, 1);
        ICON_TEXT_IDS.put(R.id.tv, 2);
    }

    public long dirtyFlags;

    public IconTextBinding(ScopeHolder bindingComponent, View root, AppCompatImageView icon, TextView tv) {
        super(bindingComponent, root, icon, tv);
    }

    @Override
    public final void clearPendingFlags() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as a pending binding.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}

/*
 * Data binding for an item with two image views, iv at index 1 and selected at index 2. Pending
 * work is tracked in a dirtyFlags bitmask that is read and written under the instance lock.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.r.launcher.cool.R;

public final class ImageSelectBinding extends ItemBinding {
  public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
  public long dirtyFlags;

  static {
    VIEW_INDEXES.put(R.id.iv, 1);
    VIEW_INDEXES.put(R.id.selected, 2);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Setting bit 1 marks everything stale. hasPendingBindings then reports true until the flags
      // are cleared, and requestRebind schedules that work.
      this.dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public ImageSelectBinding(
      DataBindingComponent dataBindingComponent,
      View root,
      ImageView iv,
      ImageView selected) {
    super(dataBindingComponent, root, iv, selected);
  }
}

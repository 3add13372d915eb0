/*
 * Data binding for a layout with a root RelativeLayout, a photo grid and a loading bar; it binds
 * no variables, so executeBindings only clears the dirty flag.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.r.launcher.cool.R;

public final class PhotoGridBinding extends ViewDataBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  public final ProgressBar loadingBar;
  public final GridView photoGrid;
  public long dirtyFlags;

  static {
    // Slot 0 is the root; the grid and the progress bar are found by id into slots 1 and 2.
    PhotoGridBinding.VIEW_IDS.put(R.id.photo_grid, 1);
    PhotoGridBinding.VIEW_IDS.put(R.id.loading, 2);
  }

  public PhotoGridBinding(final View view) {
    super(view, 0, null);
    this.dirtyFlags = -1;
    final Object[] bindings = mapBindings(view, 3, null, PhotoGridBinding.VIEW_IDS);
    this.loadingBar = (ProgressBar) bindings[2];
    this.photoGrid = (GridView) bindings[1];
    final RelativeLayout mboundView0 = (RelativeLayout) bindings[0];
    mboundView0.setTag(null);
    this.setRootTag(view);
    synchronized (this) {
      // Marked dirty before requestRebind, so hasPendingBindings stays true until executeBindings
      // runs.
      this.dirtyFlags = 1L;
    }
    this.requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }
}

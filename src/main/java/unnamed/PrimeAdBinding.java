/*
 * Binding for a screen with close, no-ad, buy, feature-list and watch sections. The constructor
 * maps 14 views through PRIME_CHILD_IDS. It keeps five of them in fields, tags the root, marks the
 * binding dirty and requests a rebind. No variables are bound, so executeBindings only clears the
 * flags, after which hasPendingBindings reports false.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

public final class PrimeAdBinding extends ViewDataBinding {
  public final TextView buyText;

  public final ImageView closeView;

  public final Button noAdButton;

  public final RecyclerView featureList;

  public final TextView watchText;

  public static final SparseIntArray PRIME_CHILD_IDS;

  static {
    // Child ids map to slots 1 to 13. Slot 0 is left for the root layout, which is read as
    // bindings[0] below.
    PRIME_CHILD_IDS = new SparseIntArray();
    PRIME_CHILD_IDS.put(R.id.close, 1);
    PRIME_CHILD_IDS.put(R.id.no_ad_layout, 2);
    PRIME_CHILD_IDS.put(R.id.icon1, 3);
    PRIME_CHILD_IDS.put(R.id.no_ad_msg, 4);
    PRIME_CHILD_IDS.put(R.id.no_ad_bt, 5);
    PRIME_CHILD_IDS.put(R.id.buy_layout, 6);
    PRIME_CHILD_IDS.put(R.id.buy_icon, 7);
    PRIME_CHILD_IDS.put(R.id.buy_bt, 8);
    PRIME_CHILD_IDS.put(R.id.prime_feature_rv, 9);
    PRIME_CHILD_IDS.put(R.id.watch_layout, 10);
    PRIME_CHILD_IDS.put(R.id.watch_icon, 11);
    PRIME_CHILD_IDS.put(R.id.watch_msg, 12);
    PRIME_CHILD_IDS.put(R.id.watch_bt, 13);
  }

  public long dirtyFlags;

  public PrimeAdBinding(final View root) {
    super(root, 0, null);
    // 14 slots means the root plus the 13 listed children.
    final Object[] bindings = ViewDataBinding.mapBindings(root, 14, null, PRIME_CHILD_IDS);
    // Fields are taken by slot: 8 is buy_bt, 1 is close, 5 is no_ad_bt, 9 is prime_feature_rv and
    // 13 is watch_bt.
    this.buyText = (TextView) bindings[8];
    this.closeView = (ImageView) bindings[1];
    this.noAdButton = (Button) bindings[5];
    this.featureList = (RecyclerView) bindings[9];
    this.watchText = (TextView) bindings[13];
    // The flags are first set to all bits, then reset to bit 1 under the lock, just before the
    // rebind request.
    this.dirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    synchronized (this) {
      this.dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // There is nothing to apply, so a rebind only clears the flags.
    synchronized (this) {
      this.dirtyFlags = 0x0L;
    }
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
}

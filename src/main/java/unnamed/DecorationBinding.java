/*
 * Data binding for a LinearLayout root holding two ConstraintLayout containers, with four
 * ImageViews in each. mapBindings fills an 11-slot array using the ids in idToIndex, and slot 0 is
 * the root. Both containers go to the ConstraintHolder superclass. No variables are bound, so
 * dirtyFlags only shows whether the first rebind has run. The constructor sets it to 1 and
 * requests a rebind, and executeBindings clears it.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.r.launcher.cool.R;

public final class DecorationBinding extends ConstraintHolder {

	/**
	 * Any nonzero value counts as pending in hasPendingBindings.
	 */
	public long dirtyFlags = -1L;
	public static final SparseIntArray idToIndex = new SparseIntArray();

	public DecorationBinding(View view) {
		this(view, ViewDataBinding.mapBindings(view, 11, null, idToIndex));
	}

	private DecorationBinding(View view, Object[] objects) {
		// Slots 1 and 6 are dec_container_1 and dec_container_2 in idToIndex.
		super(null, view, (ConstraintLayout) objects[1], (ConstraintLayout) objects[6]);

		ImageView dec1Iv1 = (ImageView) objects[2];
		ImageView dec1Iv2 = (ImageView) objects[3];
		ImageView dec1Iv3 = (ImageView) objects[4];
		ImageView dec1Iv4 = (ImageView) objects[5];
		ImageView dec2Iv1 = (ImageView) objects[7];
		ImageView dec2Iv2 = (ImageView) objects[8];
		ImageView dec2Iv3 = (ImageView) objects[9];
		ImageView dec2Iv4 = (ImageView) objects[10];
		((LinearLayout) objects[0]).setTag(null);
		setRootTag(view);
		// Written under the instance lock, the same lock executeBindings and hasPendingBindings
		// hold when they clear and read it.
		synchronized (this) {
			this.dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}


	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	static {
		// Each id maps to the array slot cast in the constructor, so an index changed here must
		// change there too.
		idToIndex.put(com.r.launcher.cool.R.id.dec_container_1, 1);
		idToIndex.put(com.r.launcher.cool.R.id.dec_1_iv_1, 2);
		idToIndex.put(com.r.launcher.cool.R.id.dec_1_iv_2, 3);
		idToIndex.put(R.id.dec_1_iv_3, 4);
		idToIndex.put(R.id.dec_1_iv_4, 5);
		idToIndex.put(R.id.dec_container_2, 6);
		idToIndex.put(R.id.dec_2_iv_1, 7);
		idToIndex.put(R.id.dec_2_iv_2, 8);
		idToIndex.put(R.id.dec_2_iv_3, 9);
		idToIndex.put(R.id.dec_2_iv_4, 10);
	}
}

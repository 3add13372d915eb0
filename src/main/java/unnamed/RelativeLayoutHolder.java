/*
 * Binds a view whose root is a RelativeLayout and tracks whether the binding is active:
 * activeCount is 1 after construction and 0 after release, and isActive reports false only at 0.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

public final class RelativeLayoutHolder extends BaseBinding{
	public long activeCount = -1;
	public RelativeLayoutHolder(View view){
		super(view, 0, null);
		RelativeLayout root = (RelativeLayout) BaseBinding.mapBindings(view, 1, null, null)[0];
		root.setTag(null);
		setRootTag(view);
		// The count is set under the same lock that isActive and release use, before the first
		// rebind is requested.
		synchronized(this){
			this.activeCount = 1;
		}
		requestRebind();
	}

	@Override
	public final boolean isActive(){
		synchronized(this){
			if (this.activeCount == 0){
				return false;
			}
		}
		return true;
	}

	@Override
	public final void release(){
		synchronized(this){
			this.activeCount = 0;
		}
	}
}

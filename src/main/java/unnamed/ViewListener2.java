/*
 * A pair of callbacks, called when a view is attached and when it is detached.
 */
package unnamed;

import android.view.View;

public interface ViewListener2 {
	void onViewAttached(View view);

	void onViewDetached(View view);
}

/*
 * Adds nothing to BaseContextView beyond passing the context to super.
 */
package unnamed;

import android.content.Context;

public final class ContextWrapperView extends BaseContextView {

	public ContextWrapperView(Context context) {
		super(context);
	}
}

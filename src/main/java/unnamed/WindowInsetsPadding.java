package unnamed;

import android.view.View;

public final class WindowInsetsPadding implements WindowInsetsListener {
	public final boolean consumeBottom;

	public WindowInsetsPadding(boolean z) {
		this.consumeBottom = z;
	}

	/**
	 * Top padding is the larger top of inset types 1 and 128. Left, right and the optional bottom
	 * come from type 2. The insets are passed on unchanged.
	 */
	@Override
	public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
		int max;
		InsetsImpl insetsCompat = insets.impl;
		EdgeInsets insets2 = insetsCompat.getInsets(1);
		EdgeInsets insets3 = insetsCompat.getInsets(128);
		EdgeInsets insets4 = insetsCompat.getInsets(2);
		int i = this.consumeBottom ? insets4.bottom : 0;
		max = Math.max(insets2.top, insets3.top);
		view.setPadding(insets4.left, max, insets4.right, i);
		return insets;
	}
}

/*
 * Sets a view's padding from window insets. Left and right come from the type-2 insets. Top is the
 * larger of the type-1 and type-128 tops, so tops of 24 and 32 give 32. Bottom is the type-2
 * bottom only when consumeBottom is set, otherwise 0. The insets are returned unchanged whatever
 * the flag.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsPadding implements OnApplyWindowInsetsListener {
	public final boolean consumeBottom;

	public WindowInsetsPadding(boolean z) {
		this.consumeBottom = z;
	}

	@Override
	public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
		int max;
		Insets insets2 = insets.getInsets(1);
		Insets insets3 = insets.getInsets(128);
		Insets insets4 = insets.getInsets(2);
		int i = this.consumeBottom ? insets4.bottom : 0;
		max = Math.max(insets2.top, insets3.top);
		view.setPadding(insets4.left, max, insets4.right, i);
		return insets;
	}
}

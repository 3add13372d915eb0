/*
 * Controls a popup that shows a list from a ListAdapter, with calls to read or change its
 * selection, size, title and background, and to dismiss it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

public interface PopupController {
	boolean isShowing();
	int getSelectedItemPosition();
	void setSelection(int position);
	void dismiss();
	CharSequence getTitle();
	Drawable getBackground();
	void setTitle(CharSequence title);
	void setWidth(int width);
	void setHeight(int height);
	void setSize(int width, int height);
	int getMaxHeight();
	void setAdapter(ListAdapter adapter);
	void setBackgroundDrawable(Drawable drawable);
}

/*
 * Ignores requestLayout while requestLayoutEnabled is false, so image changes then skip a layout
 * pass; nothing here resets the flag.
 */
package com.r.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PagedViewWidgetImageView extends ImageView {

  // When false, layout requests are ignored.
  public boolean requestLayoutEnabled = true;

  public PagedViewWidgetImageView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public final void requestLayout() {
    if (requestLayoutEnabled) {
      super.requestLayout();
    }
  }
}

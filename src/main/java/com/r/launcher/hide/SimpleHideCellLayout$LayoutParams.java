package com.r.launcher.hide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import unnamed.StringUtils;

/**
 * Grid cell and span of a child inside SimpleHideCellLayout, plus the usual margins.
 */
public class SimpleHideCellLayout$LayoutParams extends ViewGroup.MarginLayoutParams {
  public int cellX;
  public int cellY;
  public int cellHSpan;
  public int cellVSpan;

  public SimpleHideCellLayout$LayoutParams(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SimpleHideCellLayout$LayoutParams(ViewGroup.LayoutParams source) {
    super(source);
  }

  public SimpleHideCellLayout$LayoutParams(int width, int height) {
    super(width, height);
  }

  @Override
  public final String toString() {
    // Shows only the position as "(x, y"; the spans are left out.
    return StringUtils.appendPair(new StringBuilder("(").append(this.cellX).append(", "), this.cellY, ")");
  }
}

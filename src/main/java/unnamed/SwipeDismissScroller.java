/*
 * Horizontal scroll rules bounded by the target view's width. Flings run back to x 0, spring-backs
 * run on to x equal to the width, and scroll state is clamped to [-width, 0].
 */
package unnamed;

import android.view.View;
import android.widget.OverScroller;

public final class SwipeDismissScroller extends ScrollAnimator {

  public SwipeDismissScroller(int animationType, View view) {
    super(animationType, view);
  }

  @Override public final void fling(OverScroller scroller, int negativeValue, int flingDuration) {
    // Starts at -|n| and scrolls |n|, so n = -120 runs from -120 to 0.
    scroller.startScroll(-Math.abs(negativeValue),
        0,
        (Math.abs(negativeValue)),
        0,
        flingDuration);
  }

  @Override public final void springBack(OverScroller scroller, int flingValue, int springBackDuration) {
    // With width 400 and flingValue 150, this scrolls 250 from 150 and ends at 400.
    int remainingPixelToScroll = ((View) target).getWidth() - Math.abs(flingValue);

    scroller.startScroll(
        Math.abs(flingValue),
        0,
        remainingPixelToScroll,
        0,
        springBackDuration);
  }

  @Override
  public final boolean shouldFling(float flingVelocity, int fixedParam) {
    return flingVelocity > ((View) target).getWidth() ;
  }

  @Override
  public final IndexedFlag createScrollState(int position, int offset) {
    View view = (View) this.target;
    IndexedFlag scrollState = (IndexedFlag) this.state;
    scrollState.position = position;
    scrollState.count = offset;
    // visible is decided from the raw position before clamping, and the shared state object is
    // reused. With width 300, position 50 becomes 0 and -500 becomes -300.
    scrollState.visible = false;
    if (position == 0) {
      scrollState.visible = true;
    }
    //limit scroll
    if (scrollState.position >= 0) {
      scrollState.position = 0;
    }
    if (scrollState.position <= -view.getWidth()) {
      scrollState.position = -view.getWidth();
    }

    return scrollState;
  }
}

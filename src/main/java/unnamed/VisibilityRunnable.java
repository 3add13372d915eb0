package unnamed;

import android.view.View;

/**
 * Makes a view visible and then runs an optional callback. In mode 0 the view must not be null,
 * while any other mode skips a null view.
 */
public final class VisibilityRunnable implements Runnable {
  public final int mode;
  
  public final View view;
  
  public final Runnable callback;
  
  public VisibilityRunnable(View paramView, Runnable paramRunnable, int paramInt) {
    this.mode = paramInt;
    this.view = paramView;
    this.callback = paramRunnable;
  }
  
  @Override
  public final void run() {
    int i = this.mode;
    Runnable runnable = this.callback;
    View view = this.view;
    switch (i) {
      default:
        if (view != null)
          view.setVisibility(View.VISIBLE); 
        if (runnable != null)
          runnable.run(); 
        return;
      case 0:
        break;
    } 
    // Visibility is set before the callback runs, so the callback sees the view already visible.
    view.setVisibility(View.VISIBLE);
    if (runnable != null)
      runnable.run(); 
  }
}

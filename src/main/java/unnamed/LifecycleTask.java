/*
 * Runnable that calls one of five static methods of b on the stored delegate, chosen by action.
 * Action values 0 to 3 each pick their own method, and every other value takes the default branch.
 */
package unnamed;

import com.ironsource.lifecycle.b;

public final class LifecycleTask implements Runnable {

  public final int action;
  public final b delegate;

  public LifecycleTask(b p, int what) {
    action = what;
    delegate = p;
  }

  @Override // java.lang.Runnable
  public final void run() {
    switch (action) {
      case 0:
        b.a(delegate);
        break;
      case 1:
        b.b(delegate);
        break;
      case 2:
        b.c(delegate);
        break;
      case 3:
        b.e(delegate);
        break;
      default:
        b.d(delegate);
        break;
    }
  }
}

/*
 * Performs one action over a list, chosen by kind. Kind 0 runs each Runnable, kind 1 makes each
 * View invisible, and any other kind calls setDrawAdd(true) and invalidate on each AddImageView.
 */
package unnamed;

import com.dalnorio.lib.framewidget.AddImageView;

import java.util.ArrayList;

public final class RunnableBatch implements Runnable {

  public final int kind;
  public final ArrayList tasks;

  public RunnableBatch(int kind, ArrayList tasks) {
    this.kind = kind;
    this.tasks = tasks;
  }

  @Override
  public final void run() {
    int j = 0;
    switch (kind) {
    case 0:
      for (int i = 0; i < tasks.size(); i++) {
        // An exception from one task is printed, and the remaining tasks still run.
        try {
          ((Runnable) tasks.get(i)).run();
        }
        catch (Exception exception) {
          exception.printStackTrace();
        }
      }

      return;

    case 1:
      for (Object view : tasks) {
        ((android.view.View) view).setVisibility(android.view.View.INVISIBLE);
      }
      return;

    default:
      break;
    }
    for (; j < tasks.size(); j++) {
      ((AddImageView) tasks.get(j)).setDrawAdd(true);
      ((AddImageView) tasks.get(j)).invalidate();
    }

  }
}

package unnamed;

import com.dalnorio.lib.framewidget.AddImageView;

import java.util.ArrayList;

/**
 * Runs one batch action over a shared list; kind decides how its elements are treated.
 */
public final class RunnableBatch implements Runnable {

  public final int kind;
  public final ArrayList tasks;

  public RunnableBatch(int i, ArrayList arraylist) {
    kind = i;
    tasks = arraylist;
  }

  @Override
  public final void run() {
    int i = kind;
    int j = 0;
    Object obj = tasks;
    switch (i) {
    case 0:
      // Each task runs in its own try, so one failing task does not stop the rest.
      for (i = 0; i < ((ArrayList) (obj)).size(); i++) {
        try {
          ((Runnable)((ArrayList) (obj)).get(i)).run();
        }
        catch (Exception exception) {
          exception.printStackTrace();
        }
      }

      return;

    case 1:
      for (Object view : (ArrayList) obj) {
        ((android.view.View) view).setVisibility(android.view.View.INVISIBLE);
      }
      return;

    default:
      break;
    }
    // Any kind other than 0 or 1 treats the elements as AddImageView.
    for (; j < ((ArrayList) (obj)).size(); j++) {
      ((AddImageView)((ArrayList) (obj)).get(j)).setDrawAdd(true);
      ((AddImageView)((ArrayList) (obj)).get(j)).invalidate();
    }

  }
}

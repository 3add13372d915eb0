/*
 * Wraps a serial executor or a coroutine context, with its function, in a CoroutineTask of kind 7
 * or 6, and returns the future that LauncherUtils3.runTask gives back.
 */
package unnamed;

import androidx.work.impl.utils.taskexecutor.SerialExecutor;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class FutureBuilders {
  public static final WeakCallbackFuture launchSerial(SerialExecutor context, String name, Function0 function) {
    return LauncherUtils3.runTask(new CoroutineTask(context, 7, name, function));
  }

  /**
   * The scoped variant passes CoroutineStart.DEFAULT where the serial one passes a name.
   */
  public static WeakCallbackFuture launchScoped(CoroutineContext context, Function2 function) {
    return LauncherUtils3.runTask(new CoroutineTask(
        context,
        6,
        CoroutineStart.DEFAULT,
        function));
  }
}

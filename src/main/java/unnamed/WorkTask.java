/*
 * Wraps one of five actions as a Kotlin Function0, chosen by kind. The two untyped arguments are
 * cast according to kind. invoke runs the action on the calling thread and returns its result, or
 * Unit when the action has none.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;
import androidx.work.impl.utils.CancelWorkRunnable;
import androidx.work.impl.utils.StatusRunnable;

import java.util.UUID;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class WorkTask implements Function0 {

  public final int kind;
  public final Object arg1;
  public final Object arg2;

  public WorkTask(int i, Object arg1, Object arg2) {
    this.kind = i;
    this.arg1 = arg1;
    this.arg2 = arg2;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      // Kind 0 passes the WorkManagerImpl and the UUID to a static helper of CancelWorkRunnable
      // and returns its result.
      case 0:
        final WorkManagerImpl am = (WorkManagerImpl) arg1;
        final UUID id = (UUID) arg2;
        return CancelWorkRunnable.c(am, id);

      case 1: {
        final BindingKey arguments = (BindingKey) arg1;
        final KClass kClass = (KClass) arg2;
        // Kind 1 returns a one-element list holding the pair (arguments, kClass).
        return CollectionsKt.listOf(TuplesKt.to(arguments, kClass));
      }

      case 2: {
        final KeyHandler mAnimator = (KeyHandler) arg1;
        final String str = (String) arg2;
        // Kind 2 passes the string to the KeyHandler and returns Unit.
        mAnimator.handle(str);
        return Unit.INSTANCE;
      }

      case 3: {
        final Function1 runnableFunction1 = (Function1) arg1;
        final WorkDatabase workDatabase = (WorkDatabase) arg2;
        return StatusRunnable.d(runnableFunction1, workDatabase);
      }

      // Any kind other than 0 to 3 passes the WorkManagerImpl and the WorkUpdateRequest to a
      // static helper of WorkerUpdater.
      default: {
        final WorkManagerImpl workManagerImpl = (WorkManagerImpl) arg1;
        final WorkUpdateRequest periodicWorkRequest = (WorkUpdateRequest) arg2;
        return WorkerUpdater.c(workManagerImpl, periodicWorkRequest);
      }
    }
  }
}

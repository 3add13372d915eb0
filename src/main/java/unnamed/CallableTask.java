/*
 * Runs a deferred job as a Callable, chosen by kind. Kind 1 refreshes the battery widgets for a
 * broadcast being handled asynchronously and swallows any exception. Every other kind does
 * nothing. call returns null in every case.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.collection.widgetbox.MyApplication;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable {

  public final int kind;
  public final Object owner;
  public final Object param1;
  public final Object param2;

  public CallableTask(Object who, int i, Object p1, Object p2) {
    this.kind = i;
    this.owner = who;
    this.param1 = p1;
    this.param2 = p2;
  }

  @Override
  public final Object call() {
    switch (kind) {
      case 1: {
        final BroadcastDispatcher dispatcher = (BroadcastDispatcher) owner;
        final Context context = (Context) param1;
        final BroadcastReceiver.PendingResult result = (BroadcastReceiver.PendingResult) param2;

        try {
          WidgetManager.getInstance(context);
          // dispatcher.owner must be the application. A battery change redraws the battery widgets.
          WidgetManager.refreshBatteryWidgets(((android.app.Application) dispatcher.owner).getBaseContext());
        } catch (final Exception ignored) {
        } finally {
          // Finishing the pending broadcast result in finally releases it even when the refresh
          // throws.
          result.finish();
        }

        break;
      }
    }
    // The task has no result.
    return null;
  }
}

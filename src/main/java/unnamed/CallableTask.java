package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;

import androidx.work.impl.Processor;

import com.collection.widgetbox.MyApplication;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * kind decides how owner, param1 and param2 are cast. Wrongly paired arguments throw
 * ClassCastException.
 */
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
      case 0: {
        final RpcHelper rpcHelper = (RpcHelper) owner;
        final MultiRoleHandler request = (MultiRoleHandler) param1;
        final TinkAdapter cls = (TinkAdapter) param2;
        return rpcHelper.process(request, cls);
      }
      case 1: {
        final BroadcastDispatcher dispatcher = (BroadcastDispatcher) owner;
        final Context context = (Context) param1;
        final BroadcastReceiver.PendingResult result = (BroadcastReceiver.PendingResult) param2;

        // Exceptions are swallowed, but the pending broadcast result is always finished so the
        // broadcast is not left open.
        try {
          WidgetManager.getInstance(context);
          // dispatcher.owner must be a MyApplication. A battery change redraws the battery widgets.
          WidgetManager.refreshBatteryWidgets(((MyApplication) dispatcher.owner).getBaseContext());
        } catch (final Exception ignored) {
        } finally {
          result.finish();
        }

        break;
      }

      case 2:
        final Processor processor = (Processor) owner;
        return Processor.a(processor, (ArrayList) param1, (String) param2);

      default: {
        final ads_mobile_sdk.c73 sdkHelper = (ads_mobile_sdk.c73) owner;
        return sdkHelper.b((ads_mobile_sdk.ci2) param1, (byte[]) param2);
      }
    }
    // Only case 1 reaches this line, so it always returns null.
    return null;
  }
}

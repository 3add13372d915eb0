/*
 * Adapts three different asynchronous calls to Guava's AsyncFunction. The mode fixed at
 * construction chooses the call, and the stored target and argument are cast to the types that
 * mode needs.
 */
package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class AsyncDispatcher implements AsyncFunction {
  public final int mode;
  
  public final Object target;
  
  public final Object argument;
  
  public AsyncDispatcher(int paramInt, Object paramObject1, Object paramObject2) {
    this.mode = paramInt;
    this.target = paramObject1;
    this.argument = paramObject2;
  }
  
  @Override
  public final ListenableFuture apply(Object paramObject) {
    // Mode 1 passes the input as a List. Mode 0 passes it as Void to the same target type. Any
    // other mode passes it as Void, with the argument cast to a Context.
    switch (this.mode) {
      default:
        return ((ads_mobile_sdk.b7)this.target).a((Context)this.argument, (Void)paramObject);
      case 1:
        return ((ads_mobile_sdk.e73)this.target).a((ads_mobile_sdk.ci2)this.argument, (List)paramObject);
      case 0:
        break;
    } 
    return ((ads_mobile_sdk.e73)this.target).a((ads_mobile_sdk.ci2)this.argument, (Void)paramObject);
  }
}

/*
 * ThreadLocal whose first get on each thread builds a state from that thread's CPU time and
 * registers it in a shared WeakHashMap keyed by thread.
 */
package unnamed;

import android.os.SystemClock;

import java.util.WeakHashMap;

public final class ThreadStateLocal extends ThreadLocal {
   @Override
   public final Object initialValue() {
      WeakHashMap registry = ads_mobile_sdk.ed3.a;
      ads_mobile_sdk.dd3 state = new ads_mobile_sdk.dd3(null, SystemClock.currentThreadTimeMillis(), null);
      Thread thread = Thread.currentThread();
      WeakHashMap threadStates = ads_mobile_sdk.ed3.a;
      // WeakHashMap is not thread safe, so every access to it needs the map's own lock.
      synchronized (threadStates) {
         threadStates.put(thread, state);
      }

      return state;
   }
}

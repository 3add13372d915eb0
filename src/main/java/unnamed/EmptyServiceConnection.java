/*
 * ServiceConnection whose connect and disconnect callbacks both do nothing, usable where a
 * connection object is required but its events are ignored.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class EmptyServiceConnection implements ServiceConnection {
   @Override
   public final void onServiceConnected(ComponentName name, IBinder service) {
   }

   @Override
   public final void onServiceDisconnected(ComponentName name) {
   }
}

/*
 * Binder callback interface whose onInvalidation receives table names; its DESCRIPTOR is
 * androidx.room.IMultiInstanceInvalidationCallback once each '$' becomes '.'.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface InvalidationCallback extends IInterface {
    void onInvalidation(String[] tables) throws RemoteException;

    String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');
}

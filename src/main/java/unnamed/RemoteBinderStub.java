/*
 * Binder base class that registers itself under an interface descriptor, checks the interface
 * token on call transactions, and passes each transaction to the subclass's dispatchTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteBinderStub extends Binder implements IInterface {

    public RemoteBinderStub(String descriptor) {
        // Registers this object under the descriptor, so a same-process queryLocalInterface with
        // that descriptor returns this object.
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int txCode, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes up to 16777215, which is IBinder.LAST_CALL_TRANSACTION, must carry the interface
        // token. Higher codes are first offered to Binder's own handling and reach
        // dispatchTransaction only if that returns false.
        if (txCode <= 16777215) {
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(txCode, data, reply, flags)) {
            return true;
        }
        return dispatchTransaction(txCode, data, reply);
    }

    public abstract boolean dispatchTransaction(int txCode, Parcel data, Parcel reply);
}

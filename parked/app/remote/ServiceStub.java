/*
 * Receives binder transactions in one of two modes, fixed by which constructor ran. The
 * no-argument constructor gives mode 0, where onTransact unmarshals the known callback codes
 * itself; for code 8 it posts the decoded ConnectionInfo to the ServiceClient's handler. The
 * descriptor constructor gives mode 1, which registers the interface descriptor and passes each
 * checked transaction to handleTransaction, which here returns false. Both modes first send system
 * codes to Binder's own handling.
 */
package app.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.api.ServiceClient;
import app.measurement.ServiceMessage;
import app.signin.ConnectionInfo;
import app.signin.ConnectionPayload;
import app.signin.ServiceCallback;
import app.signin.ValidationInfo;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

public class ServiceStub extends Binder implements IInterface {
    // 0: handles the callback transactions itself, 1: delegates to handleTransaction
    public final int type;

    /**
     * Mode 0 never calls attachInterface, and onTransact casts this object to ServiceCallback.
     */
    public ServiceStub() {
        this.type = 0;
    }

    /**
     * Mode 1 hook; returning false tells the binder framework the code was not handled.
     */
    public boolean handleTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }

    @Override
    public final IBinder asBinder() {
        // Both modes return this object as its own binder.
        switch (this.type) {
            case 0:
            default:
                return this;
        }
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (this.type) {
            case 0:
                // Codes above LAST_CALL_TRANSACTION (0xFFFFFF) are system transactions, so
                // Binder's own handling runs first; if it declines, dispatch still falls through
                // to the switch below.
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    // User codes must begin with the matching interface token; enforceInterface
                    // throws SecurityException when the caller wrote a different descriptor.
                    data.enforceInterface(getInterfaceDescriptor());
                }
                // Throws ClassCastException unless the instance also implements ServiceCallback.
                ServiceCallback serviceCallback = (ServiceCallback) this;
                switch (code) {
                    case 3:
                        // Fields are read in the exact order the caller wrote them; reordering
                        // these reads would misalign every later field.
                        ConnectionResult connectionResult = ParcelUtils.read(data, ConnectionResult.CREATOR);
                        ConnectionPayload connectionPayload = ParcelUtils.read(data, ConnectionPayload.CREATOR);
                        break;
                    case 4:
                        Status status = ParcelUtils.read(data, Status.CREATOR);
                        break;
                    case 6:
                        Status status2 = ParcelUtils.read(data, Status.CREATOR);
                        break;
                    case 7:
                        Status status3 = ParcelUtils.read(data, Status.CREATOR);
                        GoogleSignInAccount googleSignInAccount = ParcelUtils.read(data, GoogleSignInAccount.CREATOR);
                        break;
                    case 8:
                        ConnectionInfo connectionInfo = ParcelUtils.read(data, ConnectionInfo.CREATOR);
                        ServiceClient client = (ServiceClient) serviceCallback;
                        // Posting as message 7 moves handling of the connection info from the
                        // binder thread to the handler's thread.
                        client.handler.post(new ServiceMessage(client, 7, connectionInfo));
                        break;
                    case 9:
                        ValidationInfo validationInfo = ParcelUtils.read(data, ValidationInfo.CREATOR);
                        break;
                    default:
                        // Unknown codes return false without writing any reply header.
                        return false;
                }
                // Each recognised code answers with an empty no-exception reply.
                reply.writeNoException();
                return true;
            default:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                // Mode 1 leaves the decision to handleTransaction, which by default reports every
                // code as unhandled.
                return handleTransaction(code, data, reply);
        }
    }

    /**
     * attachInterface stores the descriptor that getInterfaceDescriptor returns for the token
     * check, and lets same-process queryLocalInterface calls get this object.
     */
    public ServiceStub(String interfaceDescriptor) {
        this.type = 1;
        this.attachInterface(this, interfaceDescriptor);
    }
}

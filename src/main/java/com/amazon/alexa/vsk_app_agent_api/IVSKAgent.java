package com.amazon.alexa.vsk_app_agent_api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the on-device VSK App Agent service, written as the AIDL compiler writes
 * one: {@link Stub} is the service side, its {@link Stub.Proxy} the client side.
 */
public interface IVSKAgent extends IInterface {

    boolean addOrUpdateCapabilities(AddOrUpdateCapabilitiesRequest request) throws RemoteException;

    void sendCapabilityTestDirective() throws RemoteException;

    abstract class Stub extends Binder implements IVSKAgent {
        /**
         * Both sides must use the same descriptor, because enforceInterface rejects a call whose
         * interface token differs.
         */
        private static final String DESCRIPTOR = "com.amazon.alexa.vsk_app_agent_api.IVSKAgent";
        /**
         * Transaction codes are shared with the remote side. Changing their order breaks older
         * peers, so new methods go after the last code.
         */
        static final int TRANSACTION_addOrUpdateCapabilities = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_sendCapabilityTestDirective = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            // Lets queryLocalInterface return this object, so a caller in the same process skips
            // marshalling.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local object when the binder lives in this process, otherwise a proxy that
         * marshals each call across the binder.
         */
        public static IVSKAgent asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IVSKAgent) {
                return (IVSKAgent) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    // Answers a descriptor query, which Binder.getInterfaceDescriptor relies on.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_addOrUpdateCapabilities: {
                    data.enforceInterface(DESCRIPTOR);
                    // A leading int of 0 means a null request; 1 means the parcelled request
                    // follows. This must match the proxy's write order.
                    AddOrUpdateCapabilitiesRequest request = data.readInt() != 0
                            ? AddOrUpdateCapabilitiesRequest.CREATOR.createFromParcel(data) : null;
                    boolean result = addOrUpdateCapabilities(request);
                    // The no-exception marker comes before the result, because the proxy calls
                    // readException before readInt.
                    reply.writeNoException();
                    // The boolean travels as an int: 1 is true, 0 is false.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_sendCapabilityTestDirective:
                    data.enforceInterface(DESCRIPTOR);
                    sendCapabilityTestDirective();
                    reply.writeNoException();
                    return true;
                default:
                    // Unknown codes go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IVSKAgent {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean addOrUpdateCapabilities(AddOrUpdateCapabilitiesRequest request) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (request != null) {
                        data.writeInt(1);
                        request.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 make a blocking call that waits for the reply.
                    remote.transact(TRANSACTION_addOrUpdateCapabilities, data, reply, 0);
                    // Rethrows here any exception the service wrote into the reply. It must come
                    // before the result is read.
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    // Both parcels go back to the pool even when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void sendCapabilityTestDirective() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_sendCapabilityTestDirective, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}

/*
 * Serves the binder side of the interface: each incoming transaction code is matched to one of the
 * four abstract methods. The stub first checks the interface token, then reads the arguments,
 * calls the method and writes the reply. A subclass supplies the actual sendMessage,
 * transformText, getMessage and reset bodies.
 */
package com.jalvenix.network.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;

public abstract class ExtendedNetworkServiceStub extends Binder implements ExtendedNetworkService {

	public ExtendedNetworkServiceStub() {
		// Registering this object under the descriptor lets callers in the same process get it
		// back directly instead of going through a proxy.
		this.attachInterface(this, "com.android.internal.telephony.IExtendedNetworkService");
	}

	@Override
	public IBinder asBinder() {
		return this;
	}
	
	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {

		boolean ret = true;
        switch (code) {
        case INTERFACE_TRANSACTION: {
            // The standard descriptor query is answered with the same string that every other case
            // enforces.
            reply.writeString("com.android.internal.telephony.IExtendedNetworkService");
            ret = true;
        }
        break;

        // Code 1 equals IBinder.FIRST_CALL_TRANSACTION, so sendMessage is the first call; the
        // named constants below follow it as 2, 3 and 4.
        case IBinder.FIRST_CALL_TRANSACTION : {
            data.enforceInterface("com.android.internal.telephony.IExtendedNetworkService");
            String arg0;
            arg0 = data.readString();
            sendMessage(arg0);
            reply.writeNoException();
            ret = true;
        }
        break;

        case TRANSACTION_getMessage: {
            data.enforceInterface("com.android.internal.telephony.IExtendedNetworkService");
            CharSequence result = getMessage();
            reply.writeNoException();
            // A nullable CharSequence is sent as an int flag, 1 if present and 0 if null, followed
            // by the text only when present.
            if (result!=null) {
                reply.writeInt(1);
                TextUtils.writeToParcel(result, reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            } else {
                reply.writeInt(0);
            }
            ret = true;
        }
        break;

	    case TRANSACTION_transformText: {
	            data.enforceInterface("com.android.internal.telephony.IExtendedNetworkService");
	            CharSequence _arg0;
	            // The same flag rule is read in reverse, so a 0 flag passes null into
	            // transformText.
	            if (0 != data.readInt()) {
	                _arg0 = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(data);
	            } else {
	                _arg0 = null;
	            }
	            CharSequence _result = transformText(_arg0);
	            reply.writeNoException();
	            if (_result != null) {
	                reply.writeInt(1);
	                TextUtils.writeToParcel(_result, reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
	            } else {
	                reply.writeInt(0);
	            }
	            ret = true;
	        }
	        break;

	     case TRANSACTION_reset: {
	            data.enforceInterface("com.android.internal.telephony.IExtendedNetworkService");
	            reset();
	            reply.writeNoException();
	            ret = true;
	        }
	        break;

        // Unknown codes go to Binder's default handling, which decides the return value.
        default: { ret = super.onTransact(code, data, reply, flags); break; }
        }
		return ret;
	}

	private static final int TRANSACTION_getMessage = (IBinder.FIRST_CALL_TRANSACTION + 1);
    private static final int TRANSACTION_transformText = (IBinder.FIRST_CALL_TRANSACTION + 2);
    private static final int TRANSACTION_reset = (IBinder.FIRST_CALL_TRANSACTION + 3);
}

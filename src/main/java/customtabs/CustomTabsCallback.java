/*
 * Declares a binder callback interface and a stub that turns incoming transactions back into calls
 * on it. The stub reads each transaction code, checks the interface token, and unpacks arguments
 * in the order the sender wrote them. It then calls the matching abstract method and writes a
 * no-exception marker to the reply. Nullable Parcelables travel behind an int flag, 0 for null and
 * nonzero when the object follows. Codes the switch does not handle go to Binder's default
 * handling.
 */
package customtabs;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public interface CustomTabsCallback extends android.os.IInterface{
    Bundle requestExtraCallbackResult(String callbackName, Bundle args)
            throws android.os.RemoteException;

    void onPostMessage(String message, Bundle extras) throws android.os.RemoteException;

    void onMessageChannelReady(Bundle extras) throws android.os.RemoteException;

    void onRelationshipValidationResult(int relation, android.net.Uri originAndPath, boolean result,
                                        Bundle extras) throws android.os.RemoteException;

    void notifyExtraCallback(String callbackName, Bundle args) throws android.os.RemoteException;

    void onNavigationEvent(int navigationEvent, Bundle extras) throws android.os.RemoteException;

    abstract class CustomTabsCallbackStub extends android.os.Binder implements CustomTabsCallback {

        public CustomTabsCallbackStub() {
            // Registering under the descriptor lets queryLocalInterface in the same process return
            // this object, so local callers skip parceling.
            this.attachInterface(this, "android.support.customtabs.ICustomTabsCallback");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Transaction codes map to methods: 2 navigation event, 3 extra callback, 4 message
            // channel ready, 5 post message, 6 relationship validation, 7 extra callback result. A
            // sender that numbers them differently would reach the wrong method.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // The descriptor query only writes the name back and does not check a token.
                    reply.writeString("android.support.customtabs.ICustomTabsCallback");
                    return true;
                }
                case 2: {
                    // enforceInterface throws SecurityException when the caller's token does not
                    // match this descriptor, so nothing is read from a mismatched parcel.
                    data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                    int navigationEvent_ = data.readInt();
                    android.os.Bundle extras_ = null;
                    // A nonzero flag means a Bundle follows in the parcel; zero leaves extras
                    // null. Skipping this read would misalign every later field.
                    if ((0 != data.readInt())) {
                        extras_ = android.os.Bundle.CREATOR.createFromParcel(data);
                    }
                    onNavigationEvent(navigationEvent_, extras_);
                    reply.writeNoException();
                    return true;
                }
                case 3: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                    java.lang.String callbackName_ = data.readString();
                    android.os.Bundle args_ = null;
                    if ((0 != data.readInt())) {
                        args_ = android.os.Bundle.CREATOR.createFromParcel(data);
                    }
                    notifyExtraCallback(callbackName_, args_);
                    reply.writeNoException();
                    return true;
                }
                case 4: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                    android.os.Bundle extras_ = null;
                    if ((0 != data.readInt())) {
                        extras_ = android.os.Bundle.CREATOR.createFromParcel(data);
                    }
                    onMessageChannelReady(extras_);
                    reply.writeNoException();
                    return true;
                }
                case 5: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                    java.lang.String message_ = data.readString();
                    android.os.Bundle extras_ = null;
                    if ((0 != data.readInt())) {
                        extras_ = android.os.Bundle.CREATOR.createFromParcel(data);
                    }
                    onPostMessage(message_, extras_);
                    reply.writeNoException();
                    return true;
                }
                case 6: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                    // Field order is relation, Uri flag and Uri, result as int, Bundle flag and
                    // Bundle. This order must match the writer exactly.
                    int relation_ = data.readInt();
                    android.net.Uri originAndPath_ = null;
                    if ((0 != data.readInt())) {
                        originAndPath_ = android.net.Uri.CREATOR.createFromParcel(data);
                    }
                    // The boolean travels as an int; any nonzero value reads as true.
                    boolean result_ = (0 != data.readInt());
                    android.os.Bundle extras_ = null;
                    if ((0 != data.readInt())) {
                        extras_ = android.os.Bundle.CREATOR.createFromParcel(data);
                    }
                    onRelationshipValidationResult(relation_, originAndPath_, result_, extras_);
                    reply.writeNoException();
                    return true;
                }
                case 7: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                    java.lang.String callbackName_ = data.readString();
                    android.os.Bundle args_ = null;
                    if ((0 != data.readInt())) {
                        args_ = android.os.Bundle.CREATOR.createFromParcel(data);
                    }
                    android.os.Bundle _result =
                            requestExtraCallbackResult(callbackName_, args_);
                    // The no-exception marker is written before the result because the caller
                    // reads the exception status first.
                    reply.writeNoException();
                    // A null result is sent as flag 0 with no Bundle, so the caller receives null.
                    if ((_result != null)) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE marks the Bundle as a return value rather
                        // than an argument.
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
            }
            // Unknown codes get Binder's default handling, which returns false for codes it does
            // not know.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }
}

/*
 * Gives callers a typed view of a service behind a binder. asInterface returns the local object
 * when the binder lives in this process; otherwise it wraps the binder in a proxy. Each proxy
 * method writes the interface token and its arguments, sends a synchronous transaction (codes 2, 3
 * and 10), reads any remote exception, and decodes an int as the boolean result. When transact
 * reports the code as unhandled and a default implementation is set, the call is sent to that
 * object instead.
 */
package customtabs;

import android.os.Bundle;
import android.os.RemoteException;

public interface CustomTabsService extends android.os.IInterface
{
  public static abstract class CustomTabsServiceStub extends android.os.Binder implements CustomTabsService
  {
    private static class CustomTabsServiceProxy implements CustomTabsService
    {
      /**
       * A single static fallback shared by all proxies, read through getDefaultImpl.
       */
      public static CustomTabsService sDefaultImpl;
      private android.os.IBinder remote;
      CustomTabsServiceProxy(android.os.IBinder remote)
      {
        this.remote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return remote;
      }
      @Override public boolean warmup(long flags) throws android.os.RemoteException
      {
        // Both parcels come from the shared pool and are recycled in the finally block on every
        // path, including the early return to the fallback and thrown exceptions.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
          _data.writeLong(flags);
          // Flags 0 make the call synchronous, so the reply is filled before transact returns.
          boolean _status = remote.transact(2, _data, _reply, 0);
          // A false return means the remote side did not handle code 2. Only then, and only if a
          // fallback exists, does the call move to the default implementation.
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().warmup(flags);
          }
          // readException rethrows any exception the remote side wrote, before the result int is
          // read.
          _reply.readException();
          _result = (0 != _reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override public boolean newSession(CustomTabsCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
          // A null callback is sent as a null binder instead of failing here.
          _data.writeStrongBinder((((callback != null))?(callback.asBinder()):(null)));
          boolean _status = remote.transact(3, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().newSession(callback);
          }
          _reply.readException();
          _result = (0 != _reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override public boolean updateSessionExtras(CustomTabsCallback callback, Bundle extras) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
          _data.writeStrongBinder((((callback != null))?(callback.asBinder()):(null)));
          // Same presence-flag encoding the receiving side expects: 1 followed by the Bundle, or a
          // lone 0 for null.
          if ((extras != null)) {
            _data.writeInt(1);
            extras.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = remote.transact(10, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().updateSessionExtras(callback, extras);
          }
          _reply.readException();
          _result = (0 != _reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
    }
    public static CustomTabsService asInterface(android.os.IBinder obj)
    {
      // A null binder yields null rather than a proxy.
      if ((obj==null)) {
        return null;
      }
      // In the same process the stub registered itself under this descriptor, so calls go to it
      // directly without parceling.
      android.os.IInterface iin = obj.queryLocalInterface("android.support.customtabs.ICustomTabsService");
      if (((iin!=null)&&(iin instanceof CustomTabsService))) {
        return ((CustomTabsService)iin);
      }
      return new CustomTabsServiceStub.CustomTabsServiceProxy(obj);
    }
    /** Fallback used by the proxy when the remote side does not handle a transaction. */
    public static CustomTabsService getDefaultImpl()
    {
      return CustomTabsServiceProxy.sDefaultImpl;
    }
  }

  boolean newSession(CustomTabsCallback callback) throws RemoteException;
  boolean warmup(long flags) throws RemoteException;
  boolean updateSessionExtras(CustomTabsCallback callback, Bundle extras) throws RemoteException;
}

/*
 * Client side of a Binder interface that asks a remote service for an ID string. Stub.asInterface
 * returns an in-process implementation when the binder holds one for the interface descriptor, and
 * otherwise wraps the binder in Proxy2. Proxy2.queryOpenId writes three strings into transaction 1
 * and reads one string back from the reply.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenID extends IInterface {
    abstract class Stub extends Binder implements IOpenID {


        /**
         * 将 IBinder 转换为 IOpenID 接口
         */
        public static IOpenID asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            // Only a local object that really implements IOpenID is cast directly; anything else
            // is reached across processes through the proxy.
            if (localInterface == null || !(localInterface instanceof IOpenID)) {
                return new Proxy2(binder);
            }
            return (IOpenID) localInterface;
        }

        public static class Proxy2 implements IOpenID {
            public IBinder mRemote;

            public Proxy2(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * 通过远程 IOpenID 服务的事务 1 查询并返回字符串结果
             */
            public String queryOpenId(String packageName, String appId, String oauthToken) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The descriptor token has to come first and match the service's own
                    // descriptor, because a standard AIDL service checks it before it reads the
                    // three strings, in this order.
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(packageName);
                    data.writeString(appId);
                    data.writeString(oauthToken);
                    mRemote.transact(1, data, reply, 0);
                    // Rethrows any exception the remote method wrote into the reply, before the
                    // result is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}

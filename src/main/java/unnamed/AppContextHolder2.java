/*
 * Keeps a static reference to the Application so code without a Context of its own can get the
 * application context. init stores the reference and must run before getContext, which throws
 * IllegalStateException while it is unset. Each method also times itself and prints the duration
 * only when it exceeds a fixed limit.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppContextHolder2 {

  private static Application application;

    public static void init(Application app) {
        long st=System.currentTimeMillis();application = app;
        StorageConfig.StorageDirs storageConfigData=null;
        storageConfigData.resolveScopedRoot(application);
        long et=System.currentTimeMillis();long take=et-st;if (take>1717489000807L) {
            System.out.println(take+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Context getContext() {
        // The exception is built first so the timing check still runs before it is thrown.
        long st=System.currentTimeMillis();if (application == null) {
            IllegalStateException t=new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long et=System.currentTimeMillis();long take=et-st;if (take>1717489000807L) {
                System.out.println(take+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw t;
        }
        Context t2=application.getApplicationContext();long et=System.currentTimeMillis();long take=et-st;if (take>1717489000807L) {
            System.out.println(take+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t2;
    }

}

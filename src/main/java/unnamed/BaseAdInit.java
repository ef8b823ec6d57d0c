/*
 * Holds the Application given to an ad module and returns it both as an Application and as a
 * Context. init stores it through setApplication, so a subclass that overrides setApplication must
 * call super to keep the field set.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class BaseAdInit implements AdModule {

    /**
     * Stays null until init or setApplication runs, and both getters return this field unchanged,
     * so a call made before then returns null.
     */
    public Application application;

    @Override
    public final Application getApplication() {
        long beginTime = System.currentTimeMillis();
        
        long lastTime = System.currentTimeMillis();
        if (lastTime - beginTime > 1717489000837L) System.out.println(lastTime - beginTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
        return application;
    }

    @CallSuper
    @Override
    public void setApplication(Application application) {
        long beginTime = System.currentTimeMillis();
        this.application = application;
        long lastTime = System.currentTimeMillis();
        if (lastTime - beginTime > 1717489000837L) System.out.println(lastTime - beginTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
    }
    
    @Override
    public final Context getAppContext() {
        long beginTime = System.currentTimeMillis();
        
        long lastTime = System.currentTimeMillis();
        if (lastTime - beginTime > 1717489000837L) System.out.println(lastTime - beginTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
        return application;
    }

    /** Starts the module: keeps the application. Subclasses call super.init first. */
    @CallSuper
    public void init(Application application) {
        // Uses the overridable setter rather than assigning the field, so any subclass logic in
        // setApplication also runs at init.
        setApplication(application);
    }
}

/*
 * Pluggable SDK module that is initialised with the Application and exposes it and its context.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * SDK 的一个模块（由 ModuleRegistry 按类名创建，init 后按接口取用）。
 */
public interface AdModule {

    void init(Application application);

    void setApplication(Application application);

    Application getApplication();

    Context getAppContext();
}

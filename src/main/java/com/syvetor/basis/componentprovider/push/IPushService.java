package com.syvetor.basis.componentprovider.push;

import android.app.Application;

/**
 * Push module of the app.
 */
public interface IPushService {

    void init(Application application);
}

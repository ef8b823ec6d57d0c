/*
 * Starts the app: it sets up the shared helper, installs the EventBus index, runs every
 * AppInitializer task, then starts the app towards MainActivity. If a main business service
 * exists, it runs that service's init and start hooks and forwards each newly created activity to
 * it. Each step after the helper runs in step(), which logs a failure and moves on to the next
 * step.
 */
package com.syvetor.jieya;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.main.MainActivity;

import org.greenrobot.eventbus.EventBus;

import unnamed.AdRequest3;
import unnamed.AppInitializer;
import unnamed.EventBusSubscriberIndex;
import unnamed.CommonHelper;

/**
 * The app: hands itself to the SDK, runs the start path (AppInitializer) and the main business
 * service's start hooks, and hands that service each activity as it is created. Each step is guarded
 * so that one failing step does not stop the start.
 */
public class JYApplication extends Application {

    private static final String TAG = "JYApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        // This runs outside step(), so an exception here is not caught and onCreate stops.
        CommonHelper.init(this);
        // installDefaultEventBus throws if the default bus already exists, so this must run before
        // any EventBus.getDefault() call; if it fails, step() logs it.
        step("eventBusIndex", () -> EventBus.builder().addIndex(new EventBusSubscriberIndex()).installDefaultEventBus());
        step("initializeAll", () -> AppInitializer.getInstance().initializeAll());
        step("startApp", () -> {
            AdRequest3 request = new AdRequest3();
            // MainActivity is the screen the start request names as its target.
            request.targetActivity = MainActivity.class;
            AppInitializer.getInstance().startApp(request);
        });
        step("onApplicationStart", () -> {
            // A null provider skips both hooks and the lifecycle forwarding.
            IMainBusinessService main = ComponentManager.Companion.getInstance().getProvider();
            if (main != null) {
                main.onAppInit();
                main.onApplicationStart();
                // The callbacks are registered only after the hooks, so an activity created before
                // this point is not forwarded; of all the callbacks, only onActivityCreated does
                // anything.
                registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        main.onActivityCreated(activity, savedInstanceState);
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                    }
                });
            }
        });
    }

    /**
     * Catches RuntimeException and LinkageError (such as NoClassDefFoundError from a class that
     * cannot be loaded); other Errors still propagate and end onCreate.
     */
    private static void step(String name, Runnable step) {
        try {
            step.run();
        } catch (RuntimeException | LinkageError e) {
            Log.w(TAG, "start step " + name + " failed", e);
        }
    }
}

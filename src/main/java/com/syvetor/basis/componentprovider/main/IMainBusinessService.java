/*
 * Contract for the main business service that ComponentManager.getProvider() finds among its
 * listed classes. Because it extends ARouter's IProvider, ComponentManager calls init with the
 * application right after building it. Foreground and background changes reach it through the
 * Defaults lifecycle methods. SensorMainBusinessService supplies the analytics part of launch,
 * push-open, start and foreground handling.
 */
package com.syvetor.basis.componentprovider.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.talratra.guang.debugtools.model.DebugModel;

import org.json.JSONObject;

import unnamed.ExtraData;
import unnamed.PermissionCallback2;
import unnamed.ReportConfig;
import unnamed.ResultCallback4;
import unnamed.RouteRequest;
import unnamed.ServiceConfig;

/**
 * The main project's business service: the hooks the app's start, splash and main screens run.
 */
public interface IMainBusinessService extends IProvider {

    void onAppInit();

    /**
     * Read by Defaults.shouldSuppressSplash, which answers true only when a main service exists
     * and this returns false.
     */
    boolean isSplashEnabled();

    boolean isTabBarEnabled();

    boolean isDebugEnabled();

    String getPrivacyPolicyUrl();

    String getChannelLabel();

    /**
     * SensorMainBusinessService registers non-empty params as Sensors super properties, which are
     * attached to every later event of the run.
     */
    void handleLaunchParams(JSONObject params);

    void handleResumeParams(JSONObject params);

    /**
     * SensorMainBusinessService tracks a push-open event, using an empty property object when this
     * argument is null.
     */
    void handleOpenFromPush(JSONObject openFromPush);

    void handleExtraParams(JSONObject params);

    void handleOnlineConfig(JSONObject onlineJson);

    DebugModel getDebugModel();

    void onActivityCreated(Activity activity, Bundle savedInstanceState);

    void onMainActivityInit(Activity activity, Intent intent);

    void onSplashActivityCreate(Activity activity);

    void setupMainActivityWindow(Activity activity);

    void onMainActivityShow(Activity activity);

    void onApplicationStart();

    /**
     * Defaults.onAppForeground and onAppBackground forward here; SensorMainBusinessService tracks
     * an AppForeground event for the former.
     */
    void onAppForeground();

    void onAppBackground();

    void onMainActivityDestroy(Activity activity);

    void showExitDialog(Activity activity, Runnable allowSubmitCallBack, Runnable exitAppCallBack);

    void runAfterCheck(Activity activity, Runnable runnable);

    void onMainActivityResume(Activity activity);

    void onAppExit();

    void setFeatureEnabled(boolean enable);

    Boolean getFloatWindowSwitch();

    boolean isLockScreenEnabled();

    boolean isWidgetEnabled();

    Boolean getNotificationSwitch();

    void onSplashActivityResult(int requestCode, int resultCode, Intent data);

    void onMainActivityResult(int requestCode, int resultCode, Intent data);

    boolean isNewUser();

    void setReportConfig(ReportConfig config);

    boolean isAuditMode();

    boolean shouldInterceptPage(String pageUrl);

    void onPrivacyAgreed();

    boolean isSpecialChannel();

    ServiceConfig getServiceConfig();

    ExtraData getExtraData();

    /**
     * Delivers the tab's fragment through the listener, unlike getTabFragment below, which returns
     * it.
     */
    void loadTabFragment(Activity activity, RouteRequest regsterInfo, OnFragmentListener listener);

    void checkPermission(PermissionCallback2 callBack);

    LayoutBaseFragment getTabFragment(RouteRequest regsterInfo);

    boolean isVipUser();

    ResultCallback4<Boolean> getResultCallback();

    /** Receives the fragment of a tab once it is loaded. */
    interface OnFragmentListener {
        void onFragmentLoaded(LayoutBaseFragment fragment);
    }
}

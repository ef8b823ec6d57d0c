/*
 * Implements the main-module business service, registered with ARouter under a fixed path so other
 * modules can look it up. Most feature queries return fixed values, while launch, splash and
 * lifecycle events are forwarded to SensorTracker and StatsStore. A route extra taken from the
 * main activity's intent is delivered as a sticky EventBus event when the main activity is shown.
 * AppSettings.canProceed() selects how tab fragments are resolved through ARouter, and it also
 * decides page interception and whether a result callback is handed out. onMainActivityInit is
 * expected to run before onMainActivityShow, so that the route and the delivery flag are set for
 * that launch.
 */
package com.syvetor.jieya.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.syvetor.jieya.R
import com.syvetor.jieya.debug.JYDebug
import com.syvetor.jieya.permission.JYCheckPermissionActivity
import com.talratra.guang.debugtools.model.DebugModel
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.AdConfigConstants
import unnamed.AppSettings
import unnamed.ApkChannelReader
import unnamed.CommonHelper
import unnamed.ExtraData
import unnamed.NotchUtils2
import unnamed.PendingRouteEvent
import unnamed.PermissionCallback2
import unnamed.ReportConfig
import unnamed.ResultCallback4
import unnamed.RouteRequest
import unnamed.SensorTracker
import unnamed.ServiceConfig
import unnamed.ServiceConfigBuilder
import unnamed.StatsStore
import unnamed.StringDecoder

/**
 * 主工程业务服务
 */
@Route(path = "/main_business/service/main")
class JYMainBusinessService :
  SensorMainBusinessService() {

  /**
   * Created lazily in getResultCallback and cleared by its own onResult or onFailed, so the same
   * instance is returned until it reports.
   */
  private var booleanEventCallback: ResultCallback4<Boolean>? = null

  private var routeRequest: ExtraData? = null

  /**
   * Route string read in onMainActivityInit. It stays null when the activity or the extra is
   * missing, and then nothing is posted.
   */
  private var pendingRoute: String? = null
  private var initialized = false
  /**
   * Keeps onMainActivityShow from posting more than once per main-activity init.
   * onMainActivityInit resets it to false.
   */
  private var routeDelivered = false
  /**
   * Set true in onAppBackground and false in onAppForeground.
   */
  private var backgrounded = false

  /**
   * Main-looper handler created on first use. Posting through it runs the delivery after the
   * current show callback returns.
   */
  private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

  override fun onAppInit() {
  }

  override fun isSplashEnabled(): Boolean {
    return true
  }

  override fun isTabBarEnabled(): Boolean {
    return true
  }

  override fun isDebugEnabled(): Boolean {
    return false
  }

  override fun init(context: Context?) {
  }

  companion object {
    private val TAG = StringDecoder.decode(
      byteArrayOf(),
      byteArrayOf()
    )
  }

  override fun getPrivacyPolicyUrl(): String {
    return ""
  }

  override fun getChannelLabel(): String {
    // Returns the decoded label only when AdConfigConstants.configText42 equals the decoded
    // comparison value; otherwise it returns an empty string.
    return if (AdConfigConstants.configText42 == StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
      )
    ) StringDecoder.decode(
      byteArrayOf(),
      byteArrayOf()
    ) else ""
  }

  override fun handleLaunchParams(params: JSONObject?) {
    super.handleLaunchParams(params)
    // Agree duration is computed before the splash pass state is recorded for a normal launch.
    SensorTracker.computeAgreeDuration()
    SensorTracker.setSplashPassState(StringDecoder.decode(
      byteArrayOf(),
      byteArrayOf()
    ))
  }

  override fun handleResumeParams(params: JSONObject?) {
    super.handleLaunchParams(params)
    SensorTracker.setSplashPassState(StringDecoder.decode(
      byteArrayOf(),
      byteArrayOf()
    ))
  }

  override fun handleOpenFromPush(openFromPush: JSONObject?) {
    super.handleOpenFromPush(openFromPush)
    SensorTracker.setSplashPassState(StringDecoder.decode(
      byteArrayOf(),
      byteArrayOf()
    ))
  }

  override fun handleExtraParams(params: JSONObject?) {
    params?.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
  }

  override fun handleOnlineConfig(onlineJson: JSONObject?) {
  }

  override fun getDebugModel(): DebugModel? {
    return JYDebug.createDebugModel()
  }

  override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
  }

  override fun onMainActivityInit(activity: Activity?, intent: Intent?) {
    routeDelivered = false
    // The extra is read from the activity's own intent, and the separate intent parameter is not
    // consulted.
    pendingRoute = activity?.intent?.getStringExtra(StringDecoder.decode(
      byteArrayOf(),
      byteArrayOf()
    ))
  }

  override fun onSplashActivityCreate(activity: Activity) {
    // The status bar is kept visible but made transparent, so splash content can draw behind it.
    BarUtils.setStatusBarVisibility(activity, true)
    BarUtils.transparentStatusBar(activity)

    SensorTracker.computeAgreeDuration()
    SensorTracker.trackStartOnce()
  }

  override fun setupMainActivityWindow(activity: Activity) {
    // The main window goes full screen with a hidden status bar, and the navigation bar is set to
    // the white color resource.
    NotchUtils2.applyFullScreen(activity)
    BarUtils.setStatusBarVisibility(activity, false)

    BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, R.color.color_ffffff))
  }

  override fun onMainActivityShow(activity: Activity?) {
    if (!routeDelivered) {
      // Deliver the pending route only once per launch
      mainHandler.post {
        // pendingRoute is read when the posted block runs, not when it is posted. Posting it as
        // sticky lets a subscriber that registers later still receive the most recent event.
        pendingRoute?.let { route ->
          EventBus.getDefault().postSticky(PendingRouteEvent(route))
        }
      }
      // The flag is set as soon as the block is queued, so a second show before the block runs
      // does not queue another post.
      routeDelivered = true
    }
  }

  override fun onApplicationStart() {
    super.onApplicationStart()
    // Records the current wall-clock time as the privacy agree time at each application start.
    SensorTracker.setPrivacyAgreeTime(System.currentTimeMillis())
  }

  override fun onAppForeground() {
    super.onAppForeground()

    backgrounded = false
  }

  override fun onAppBackground() {
    backgrounded = true
  }

  override fun onMainActivityDestroy(activity: Activity?) {
  }

  override fun showExitDialog(
    activity: Activity?,
    allowSubmitCallBack: Runnable?,
    exitAppCallBack: Runnable?
  ) {
  }

  override fun runAfterCheck(activity: Activity, runnable: Runnable) {
    // Runs the task synchronously on the caller's thread without any check.
    runnable.run()
  }

  override fun onMainActivityResume(activity: Activity?) {
    StatsStore.recordUsage()
  }

  override fun onAppExit() {
    SensorTracker.reset()
  }

  override fun setFeatureEnabled(enable: Boolean) {
  }

  override fun getFloatWindowSwitch(): Boolean? {
    return null
  }

  override fun isLockScreenEnabled(): Boolean {
    return false
  }

  override fun isWidgetEnabled(): Boolean {
    return false
  }

  override fun getNotificationSwitch(): Boolean? {
    return null
  }

  override fun onSplashActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
  }

  override fun onMainActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
  }

  override fun isNewUser(): Boolean {
    return false
  }

  override fun setReportConfig(config: ReportConfig?) {
  }

  override fun isAuditMode(): Boolean {
    return false
  }

  override fun shouldInterceptPage(pageUrl: String?): Boolean {
    // A page is intercepted exactly when canProceed() is false, whatever pageUrl is.
    return !AppSettings.getInstance().canProceed()
  }

  override fun onPrivacyAgreed() {
  }

  override fun isSpecialChannel(): Boolean {
    // The APK channel is compared with two decoded values only when the user flag is set. It
    // returns true if either value matches, and false in every other case.
    if (AppSettings.getInstance().isUserFlagSet()) {
      if (StringDecoder.decode(
          byteArrayOf(),
          byteArrayOf()
        ) == ApkChannelReader.getChannel(
          CommonHelper.getApplication()
        )
      ) {
        return true
      }

      return StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
      ) == ApkChannelReader.getChannel(
        CommonHelper.getApplication()
      )
    }
    return false
  }

  override fun getServiceConfig(): ServiceConfig {
    return ServiceConfigBuilder.getInstance()
  }

  override fun getExtraData(): ExtraData? {
    return null
  }

  override fun loadTabFragment(
    activity: Activity?,
    regsterInfo: RouteRequest?,
    listener: IMainBusinessService.OnFragmentListener?
  ) {
    // When canProceed() is true, a fixed decoded fragment route is always built. It receives the
    // request name, or an empty string if the request or name is null, plus a true boolean extra.
    if (AppSettings.getInstance().canProceed()) {
      SensorTracker.setHomePage(
        StringDecoder.decode(
          byteArrayOf(),
          byteArrayOf()
        ), "")
      val fragment =
        ARouter.getInstance().build(StringDecoder.decode(
          byteArrayOf(),
          byteArrayOf()
        ))
          .withString(
            StringDecoder.decode(
              byteArrayOf(),
              byteArrayOf()
            ),
            regsterInfo?.name ?: ""
          )
          .withBoolean(
            StringDecoder.decode(
              byteArrayOf(),
              byteArrayOf()
            ), true)
          .navigation()
      // The listener is notified only when navigation returns a LayoutBaseFragment. A null result
      // or any other type is dropped without a callback.
      if (fragment is LayoutBaseFragment) {
        listener?.onFragmentLoaded(fragment)
      }
    } else {
      // When canProceed() is false, a URL is required. A null request or null URL loads nothing,
      // and the listener is never called.
      regsterInfo?.let {
        it.url?.let { url ->
          SensorTracker.setHomePage(
            StringDecoder.decode(
              byteArrayOf(),
              byteArrayOf()
            ), url)

          // A URL containing either decoded marker is opened through a fixed decoded route, with
          // the URL passed as a string extra. Any other URL is parsed and navigated directly as an
          // ARouter Uri.
          if (url.contains(StringDecoder.decode(
              byteArrayOf(),
              byteArrayOf()
            )) || url.contains(
              StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
              )
            )) {
            val fragment =
              ARouter.getInstance()
                .build(
                  StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                  )
                )
                .withString(
                  StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                  ), url)
                .navigation()
            if (fragment is LayoutBaseFragment) {
              listener?.onFragmentLoaded(fragment)
            }
          } else {
            val fragment =
              ARouter.getInstance().build(Uri.parse(url)).navigation()
            if (fragment is LayoutBaseFragment) {
              listener?.onFragmentLoaded(fragment)
            }
          }
        }
      }
    }
  }

  override fun checkPermission(callBack: PermissionCallback2?) {
    // When permission is needed, the callback first hears that a request started, and the result
    // listener then wraps the same callback. A null callback still triggers the request. Otherwise
    // the callback is told it was granted immediately.
    if (JYCheckPermissionActivity.needRequestPermission(
        CommonHelper.getApplication()
      )
    ) {
      callBack?.onRequestPermission()
      JYCheckPermissionActivity.requestPermission(PermissionResultListener(callBack))
    } else {
      callBack?.onPermissionGranted()
    }
  }

  override fun getTabFragment(regsterInfo: RouteRequest?): LayoutBaseFragment? {
    return null
  }

  override fun isVipUser(): Boolean {
    return false
  }

  override fun getResultCallback(): ResultCallback4<Boolean>? {
    // Returns no callback when canProceed() is true. Otherwise it reuses the cached instance or
    // creates one.
    if (AppSettings.getInstance().canProceed()) {
      return null
    } else {
      if (null == booleanEventCallback) {
        booleanEventCallback = object : ResultCallback4<Boolean> {
          override fun onResult(result: Boolean) {
            // Clearing the field on either outcome makes the next getResultCallback call create a
            // fresh object.
            booleanEventCallback = null
          }

          override fun onFailed(errCode: Int, errMess: String?) {
            booleanEventCallback = null
          }
        }
      }

      return booleanEventCallback
    }
  }
}

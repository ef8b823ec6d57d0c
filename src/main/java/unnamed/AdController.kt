/*
 * Controls one ad placement by wrapping an AdSession, built in init with a PageState and an inner
 * AdCallback, and turning the session's lifecycle events into calls on the request's listener.
 * load and reload queue their work through TaskQueueManager under the ad id. Each checks the
 * component provider's limit first and FrequencyLimiter2 second, and when either applies it posts
 * a failure to the main thread instead of touching the session. The show paths switch off the
 * reward task queue and clear the once-only flags before handing over to the session. On
 * impression the callback switches the queue back on for reward videos and pushes a ResponseHolder
 * onto AdQueue, which close removes again.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.ViewGroup
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.global.AdSourceType

class AppAdController(request: AdRequest2) : AdBaseController(request) {
    /**
     * Set true on impression and cleared on close; the stored ResponseHolder is removed from
     * AdQueue only while this is true.
     */
    private var adShowing = false
    /**
     * Limits the back-key path in AdCallback to one close notification per show; resetFlags clears
     * it before each show.
     */
    private var closeNotified = false
    /**
     * Guards the skipped notification in notifySkippedOnce rather than any exposure callback; it
     * is reset together with closeNotified.
     */
    private var exposeNotified = false
    /**
     * Assigned only in init, and every public operation delegates to it.
     */
    private val adSession: AdSession

    /**
     * Builds a fresh report to read infoSourceType, so it has effect only once the session has a
     * position of type REWARD_VIDEO; for any other or missing type the queue flag is left as it
     * is.
     */
    private fun activateRewardTasks() {
        if (getReportInfo().infoSourceType == AInfoAdSourceType.REWARD_VIDEO) {
            TaskQueueManager.getInstance().isActive = true
        }
    }

    /**
     * Used by the layout provider that show installs on its per-call PageState.
     */
    private fun createNativeView(nativeSpec: NativeAdSpec, context: Context?, parent: ViewGroup?): unnamed.AdCallback {
        return NativeViewBuilder(context, parent, nativeSpec).build()
    }

    /**
     * Used by the layout provider set up in init; it builds the view the same way as
     * createNativeView.
     */
    private fun createNativeViewFromSpec(spec: NativeAdSpec, context: Context?, container: ViewGroup?): unnamed.AdCallback {
        return NativeViewBuilder(context, container, spec).build()
    }

    private fun deactivateRewardTasks() {
        if (getReportInfo().infoSourceType == AInfoAdSourceType.REWARD_VIDEO) {
            TaskQueueManager.getInstance().isActive = false
        }
    }

    /**
     * This and the next three failure helpers only forward a decoded message to the listener, and
     * do nothing if there is no listener; loadAd and reloadAd post them to the main thread.
     */
    private fun failComponentLimit() {
        request.listener?.onFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun failComponentLimitReload() {
        request.listener?.onFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun failFrequencyLimit() {
        request.listener?.onFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun failFrequencyLimitReload() {
        request.listener?.onFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Runs inside the task that load queues under the ad id. The component limit is checked before
     * the frequency limit, so an id caught by both reports only the component failure.
     */
    private fun loadAd() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.adId
        if (ComponentManager.getInstance().adProvider.isAdLimited(request.adId)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val limitText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.adId
            ThreadUtils2.postToMainThread { failComponentLimit() }
        } else if (FrequencyLimiter2.getInstance().isFrequencyLimited(request.adId)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val limitText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.adId
            ThreadUtils2.postToMainThread { failFrequencyLimit() }
        } else {
            // The session is asked to load only when neither limit applies; the outcome arrives
            // later through AdCallback.onAdLoaded or onAdFailed.
            adSession.start()
        }
    }

    /**
     * Makes the same two limit checks in the same order as loadAd, but routes to the Reload
     * failure helpers and calls adSession.stop() when no limit applies.
     */
    private fun reloadAd() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.adId
        if (ComponentManager.getInstance().adProvider.isAdLimited(request.adId)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val limitText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.adId
            ThreadUtils2.postToMainThread { failComponentLimitReload() }
        } else if (FrequencyLimiter2.getInstance().isFrequencyLimited(request.adId)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val limitText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.adId
            ThreadUtils2.postToMainThread { failFrequencyLimitReload() }
        } else {
            adSession.stop()
        }
    }

    /**
     * Called at the start of each show path so that the once-only back-key notifications can fire
     * again for the new show; adShowing is not touched here.
     */
    private fun resetFlags() {
        exposeNotified = false
        closeNotified = false
    }

    /**
     * Destroys the session only; flags, queue state and AdQueue entries are left as they are.
     */
    override fun cancel() {
        adSession.destroy()
    }

    /**
     * The reward queue is switched off and the flags are cleared before the session displays, so a
     * later reward impression is what switches the queue back on.
     */
    override fun display(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.adId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        deactivateRewardTasks()
        resetFlags()
        adSession.display(activity)
    }

    /**
     * Builds a new report on every call from the session's current loader and position, so fields
     * stay at their defaults when either is null. loaderCount falls back to 0 when the loader has
     * no chain, so a loader without a chain reports 0 while one with a chain of three reports 3.
     */
    override fun getReportInfo(): AdReportInfo {
        val adReportInfo = AdReportInfo()
        val adLoader = adSession.adLoader
        if (adLoader != null) {
            adReportInfo.sourceType = adLoader.adSource?.sourceType
            adReportInfo.price = adLoader.ecpm
            adReportInfo.isValid = adLoader.isValid
            adReportInfo.description = adLoader.adConfigApplier?.description
            adReportInfo.sign = adLoader.adConfigApplier?.productId
            adReportInfo.tag = adLoader.adSourceTag
            adReportInfo.loaderCount = adLoader.loaderChain?.countLoaders() ?: 0
        }
        val adPosition = adSession.adPosition
        if (adPosition != null) {
            adReportInfo.placementId = adPosition.title
            val sourceType = adPosition.sourceType
            if (sourceType != null) {
                // Each AdSourceType maps to the AInfoAdSourceType of the same name; a null
                // sourceType leaves infoSourceType unset, which makes both reward-task helpers do
                // nothing.
                adReportInfo.infoSourceType = when (sourceType) {
                    AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                    AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                    AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                    AdSourceType.FEED -> AInfoAdSourceType.FEED
                    AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                    AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                    AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                    AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                    AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                }
            }
        }
        return adReportInfo
    }

    /**
     * Reports false until the session has a loader, and after that defers to that loader's
     * readiness.
     */
    override fun isReady(): Boolean {
        val adLoader = adSession.adLoader
        return adLoader != null && adLoader.isAdReady
    }

    /**
     * Queues loadAd as a task tagged with the ad id; AdCallback schedules removal of that tag when
     * the load succeeds or fails.
     */
    override fun load() {
        TaskQueueManager.getInstance().runWithTag(request.adId) { loadAd() }
    }

    override fun pause() {
        adSession.pause()
    }

    override fun refresh() {
        adSession.refresh()
    }

    override fun reload() {
        TaskQueueManager.getInstance().runWithTag(request.adId) { reloadAd() }
    }

    override fun resume() {
        adSession.resume()
    }

    /**
     * The request parameter shadows the constructor's. Container, native spec and lock come from
     * the argument, while the logged ad id comes from this.request, and a fresh PageState is built
     * per call in the same way as in init.
     */
    override fun show(activity: Activity?, request: AdRequest2) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this.request.adId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        deactivateRewardTasks()
        val pageState = PageState()
        val container = request.container
        if (container != null) {
            pageState.container = container
        }
        val nativeSpec = request.nativeSpec
        if (nativeSpec != null) {
            pageState.callback = NativeLayoutProvider { _, context, parent, _ ->
                createNativeView(nativeSpec, context, parent)
            }
        }
        // Any Throwable from setLocked is swallowed, so a failure there does not stop the show.
        try {
            pageState.setLocked(request.isLocked)
        } catch (ignored: Throwable) {
        }
        resetFlags()
        adSession.showWithConfig(activity, pageState)
    }

    /**
     * Follows the same order as display: queue off, flags cleared, then the session call.
     */
    override fun showAd(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.adId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        deactivateRewardTasks()
        resetFlags()
        adSession.showAd(activity)
    }

    /**
     * An inner class so that it can read and write the controller's flags and call getReportInfo.
     * It keeps the request passed at construction, which init supplies, so it is not replaced by
     * any later show argument.
     */
    inner class AdCallback(adRequest: AdRequest2) : AdListener4 {
        private var adRequest: AdRequest2
        private var responseHolder: ResponseHolder? = null

        init {
            this.adRequest = adRequest
        }

        // Back key on the guard dialog finishes the ad screen and reports skip and close once each
        private fun handleKey(
            activity: Activity,
            adRequest: AdRequest2,
            callback: AdCallback,
            dialogInterface: DialogInterface,
            keyCode: Int,
            keyEvent: KeyEvent,
        ): Boolean {
            // Any key other than back is left to the dialog's normal handling.
            if (keyCode != KeyEvent.KEYCODE_BACK.toInt()) {
                return false
            }
            // An exception from finish is swallowed so the skip and close notifications still go
            // out.
            try {
                activity.finish()
            } catch (exception: Exception) {
            }
            // isKeyGuard is true only around the two notifications, so listener code that reads it
            // during these calls sees true.
            adRequest.isKeyGuard = true
            callback.notifySkippedOnce()
            callback.notifyClosedOnce()
            adRequest.isKeyGuard = false
            // Returning false leaves the event unconsumed even after handling, so the dialog still
            // applies its own back handling.
            return false
        }

        override fun onAdClicked() {
            adRequest.listener?.onClicked()
        }

        /**
         * The listener's onClosed is called here every time, without checking or setting
         * closeNotified.
         */
        override fun onAdClosed() {
            if (adShowing) {
                if (responseHolder != null) {
                    AdQueue.getInstance().removeAd(responseHolder)
                }
                adShowing = false
            }
            deactivateRewardTasks()
            adRequest.listener?.onClosed()
        }

        /**
         * The error is handed to the listener as a NamedIndex whose name is the message and whose
         * index is the code.
         */
        override fun onError(errorInfo: ErrorInfo?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adRequest.adId + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (if (errorInfo == null) "" else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errorInfo)
            val listener = adRequest.listener
            if (listener != null) {
                val namedIndex = NamedIndex()
                namedIndex.name = errorInfo?.message
                namedIndex.index = errorInfo?.code!!
                listener.onError(namedIndex)
            }
        }

        /**
         * Request errors are dropped and nothing reaches the listener.
         */
        override fun onRequestError(errorInfo: ErrorInfo?) {
        }

        /**
         * Like onAdLoaded, this schedules removal of the ad-id tag under which load and reload
         * queued their work, then forwards the message.
         */
        override fun onAdFailed(message: String?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adRequest.adId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            TaskQueueManager.getInstance().scheduleRemoveTag(adRequest.adId)
            adRequest.listener?.onFailed(message)
        }

        override fun onAdClosing() {
            deactivateRewardTasks()
        }

        override fun onAdLoaded() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adRequest.adId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            TaskQueueManager.getInstance().scheduleRemoveTag(adRequest.adId)
            adRequest.listener?.onLoaded()
        }

        /**
         * The session's opened event is reported to the listener as onExposed.
         */
        override fun onAdOpened() {
            adRequest.listener?.onExposed()
        }

        /**
         * Video finish is reported as onShown, and a show error as onRenderFailed.
         */
        override fun onVideoFinish() {
            adRequest.listener?.onShown()
        }

        override fun onAdShowError(errorInfo: ErrorInfo?) {
            adRequest.listener?.onRenderFailed()
        }

        /**
         * The holder is built from the report at impression time and tagged with the request's
         * sourceName. Setting adShowing afterwards lets onAdClosed remove it from AdQueue, and the
         * show is then counted under the ad id.
         */
        override fun onAdImpression() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adRequest.adId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            responseHolder = ResponseHolder.ofError(getReportInfo())
            if (responseHolder != null) {
                responseHolder!!.message = adRequest.sourceName
            }
            AdQueue.getInstance().pushAd(responseHolder)
            adShowing = true
            activateRewardTasks()
            adRequest.listener?.onPrepared()
            ShowCountStore.getInstance().recordShow(adRequest.adId)
            // Reward and full-screen video ads get a guard dialog that handles the back key
            if (adRequest.isSkipGuardEnabled) {
                // The source type is read from the session after the impression; only REWARD_VIDEO
                // and FULL_VIDEO qualify for the dialog.
                val sourceType = getReportInfo().infoSourceType
                if (sourceType != null && (sourceType == AInfoAdSourceType.REWARD_VIDEO || sourceType == AInfoAdSourceType.FULL_VIDEO)) {
                    val topActivity = ActivityUtils.getTopActivity()
                    if (topActivity != null) {
                        // Failures while creating or showing the dialog are swallowed; the
                        // impression has already been reported by then.
                        try {
                            val rewardDialog = RewardDialog(topActivity)
                            val currentRequest = adRequest
                            val callback = this
                            rewardDialog.setOnKeyListener { dialogInterface, keyCode, keyEvent ->
                                handleKey(topActivity, currentRequest, callback, dialogInterface, keyCode, keyEvent)
                            }
                            rewardDialog.show()
                        } catch (ignored: Exception) {
                        }
                    }
                }
            }
        }

        override fun onRewardFinish() {
            adRequest.listener?.onRewarded()
        }

        override fun onSkippedVideo() {
            adRequest.listener?.onSkipped()
        }

        /**
         * Sends onClosed at most once between calls to resetFlags; repeated back presses do not
         * repeat it.
         */
        private fun notifyClosedOnce() {
            if (!closeNotified) {
                adRequest.listener?.onClosed()
                closeNotified = true
            }
        }

        /**
         * Sends onSkipped at most once between calls to resetFlags, using exposeNotified as its
         * guard.
         */
        private fun notifySkippedOnce() {
            if (!exposeNotified) {
                adRequest.listener?.onSkipped()
                exposeNotified = true
            }
        }
    }

    /**
     * The callback is built from the constructor request and given to the session, so all session
     * events reach that request's listener. Container and native layout are set on the PageState
     * only when the request supplies them.
     */
    init {
        val nameHolder = NameHolder(request.adId)
        val pageState = PageState()
        val container = request.container
        if (container != null) {
            pageState.container = container
        }
        val nativeSpec = request.nativeSpec
        if (nativeSpec != null) {
            pageState.callback = NativeLayoutProvider { _, context, parent, _ ->
                createNativeViewFromSpec(nativeSpec, context, parent)
            }
        }
        try {
            pageState.setLocked(request.isLocked)
        } catch (ignored: Throwable) {
        }
        adSession = AdSession(request.placement, nameHolder, pageState, AdCallback(request))
    }
}

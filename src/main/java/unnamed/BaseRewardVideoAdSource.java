/*
 * Wraps an SDK rewarded-video ad as a bidding ad source. finishLose creates the RewardVideoAD with
 * an anonymous listener and starts loading; the listener's callbacks then record the bid price,
 * mark the source ready and forward load, impression, reward, click, video-complete and close
 * events to the shared listener, while errors either report or move on to the next load. show()
 * displays the ad at most once and first registers a rule in ActivityAdTracker under positionKey,
 * which the show and error callbacks later remove. The static accessors let the anonymous listener
 * read and write this instance's fields, including the inherited logTag, codeId, listener,
 * statRecord and loadState.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class BaseRewardVideoAdSource extends RewardVideoBidAd {

    /**
     * Stays null until finishLose runs, so show, onBidReady, onBidFinished and isExposed check it
     * for null; buildAdJson and fetchAdObject pass it on unchecked and need finishLose to have run
     * first.
     */
    private RewardVideoAD rewardAd;
    /**
     * loaded is set by the first onADLoad and decides which branch onError takes; shown is set by
     * show() so a second call only logs a warning.
     */
    private boolean loaded = false, shown = false;
    /**
     * Key under which show() registers extraTags with ActivityAdTracker and under which onADShow
     * and onError remove them.
     */
    private String positionKey;
    private ArrayList<String> extraTags;

    public BaseRewardVideoAdSource(Context context, AdSource2 source, PositionConfigBean.PositionConfigItem item,
                                   AdListener3 listener2, PageState pageState, String gcPosId) {
        super(context, source, item, listener2, pageState, gcPosId);
        // Joins a decoded prefix, the position type from item and this object's hashCode into one
        // key string.
        this.positionKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + hashCode();
        this.extraTags = new ArrayList<>();
        extraTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        extraTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        extraTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        extraTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override public boolean isEnabled() {
        return true;
    }

    /**
     * Returns the JSON built from rewardAd, so it depends on finishLose having created the ad.
     */
    @Override public Object fetchAdObject() throws Throwable {
        return buildAdJson();
    }

    @Override public boolean isCacheSupported() {
        return true;
    }

    /**
     * Builds the callback listener, creates the ad from codeId and positionId, then starts
     * loading; every later result of the load arrives through the callbacks below.
     */
    @Override public void finishLose() {
        RewardVideoADListener videoListener = new RewardVideoADListener() {
            @Override public void onADLoad() {
                LogUtils.logDebug(getTag(BaseRewardVideoAdSource.this), BaseRewardVideoAdSource.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceTagForLoad(BaseRewardVideoAdSource.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotForLoad(BaseRewardVideoAdSource.this));
                // Only the first load callback is handled
                if (isLoaded(BaseRewardVideoAdSource.this)) {
                    return;
                }
                // The flag is set before any notification, so a repeated onADLoad returns at the
                // check above and does not report a second load.
                setLoaded(BaseRewardVideoAdSource.this, true);
                // The price is applied before the ready state and onAdLoaded, so a listener
                // reacting to the load already sees the SDK's eCPM and its level.
                BaseRewardVideoAdSource.this.applyBidPrice(rewardAd.getECPM(), rewardAd.getECPMLevel());
                handleSessionData(rewardAd.getExtraInfo());
                // setReady(true) moves loadState to STATE_LOADED.
                setReady(BaseRewardVideoAdSource.this, true);
                // The check reads the listener through one accessor and the call uses another, but
                // both return the same listener field.
                if (getListenerForLoaded(BaseRewardVideoAdSource.this) != null) {
                    getListener(BaseRewardVideoAdSource.this).onAdLoaded();
                }
            }

            // Caching of the video is only logged; readiness was already signalled in onADLoad.
            @Override public void onVideoCached() {
                LogUtils.logDebug(getTagForCache(BaseRewardVideoAdSource.this), BaseRewardVideoAdSource.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override public void onADShow() {
                LogUtils.logDebug(getTagForShow2(BaseRewardVideoAdSource.this), BaseRewardVideoAdSource.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceTagForShow(BaseRewardVideoAdSource.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotForShow(BaseRewardVideoAdSource.this));
                // Drops the rule that show() registered; whether a rule was removed is stored on
                // statRecord through setDirty.
                boolean removed = ActivityAdTracker.getInstance().removeRule(getPositionKey(BaseRewardVideoAdSource.this));
                getStatusCallbackForShow(BaseRewardVideoAdSource.this).setDirty(removed);
                // Checks a decoded name against statRecord's author and stores the result through
                // setFavorite.
                boolean checked = ActivityAdTracker.getInstance().checkDuplicate(StringDecoder.decode(new byte[]{}, new byte[]{}), getStatusCallbackForVideo(BaseRewardVideoAdSource.this).getAuthor());
                getStatusCallbackForShow2(BaseRewardVideoAdSource.this).setFavorite(checked);
                // Impression is reported here rather than in onADExpose, and only if a listener is
                // set.
                if (getListenerForShow2(BaseRewardVideoAdSource.this) != null) {
                    getListenerForAdShow(BaseRewardVideoAdSource.this).onAdImpression();
                }
            }

            // Exposure is only logged; no listener or tracker call happens here.
            @Override public void onADExpose() {
                LogUtils.logDebug(getTagForExpose(BaseRewardVideoAdSource.this), BaseRewardVideoAdSource.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceTag(BaseRewardVideoAdSource.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlot(BaseRewardVideoAdSource.this));
            }

            @Override public void onReward(Map<String, Object> extras) {
                LogUtils.logDebug(getTagForError(BaseRewardVideoAdSource.this), BaseRewardVideoAdSource.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The value stored in extras under a decoded key is only logged before the reward
                // is forwarded.
                Object transId = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.logDebug(getTagForReward(BaseRewardVideoAdSource.this), BaseRewardVideoAdSource.this.toString() + transId);
                if (getListenerForReward(BaseRewardVideoAdSource.this) != null) {
                    getListenerForReward2(BaseRewardVideoAdSource.this).onRewardFinish();
                }
            }

            @Override public void onADClick() {
                LogUtils.logDebug(getTagForLog(BaseRewardVideoAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListenerForShow(BaseRewardVideoAdSource.this) != null) {
                    // The tracker's isTouchStill result is stored on statRecord before onAdClicked
                    // runs, so the listener sees the updated flag.
                    getStatusCallbackForClose(BaseRewardVideoAdSource.this).setActive(ActivityAdTracker.getInstance().isTouchStill());
                    getListenerForClick(BaseRewardVideoAdSource.this).onAdClicked();
                }
            }

            @Override public void onVideoComplete() {
                LogUtils.logDebug(getTagForShow(BaseRewardVideoAdSource.this), BaseRewardVideoAdSource.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListenerForVideo(BaseRewardVideoAdSource.this) != null) {
                    getListenerForComplete(BaseRewardVideoAdSource.this).onVideoFinish();
                }
            }

            // Order matters here: onAdClosing, then statRecord's active flag from isTouchStill,
            // then onAdClosed.
            @Override public void onADClose() {
                LogUtils.logDebug(getTagForClose(BaseRewardVideoAdSource.this), BaseRewardVideoAdSource.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListenerForClose(BaseRewardVideoAdSource.this) != null) {
                    getListenerForClose2(BaseRewardVideoAdSource.this).onAdClosing();
                    getStatusCallback(BaseRewardVideoAdSource.this).setActive(ActivityAdTracker.getInstance().isTouchStill());
                    getListenerForClosed(BaseRewardVideoAdSource.this).onAdClosed();
                }
            }

            @Override public void onError(AdError error) {
                // Defaults apply when error is null; in that case only the log line runs and
                // neither branch below is taken.
                int code = 500;
                String msg = "";
                if (error != null) {
                    code = error.getErrorCode();
                    msg = error.getErrorMsg();
                }
                LogUtils.logDebug(getTagForClick(BaseRewardVideoAdSource.this), BaseRewardVideoAdSource.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceTagForClick(BaseRewardVideoAdSource.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotForExpose(BaseRewardVideoAdSource.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getErrorMsg() : ""));
                if (error != null) {
                    // After a successful load the error is treated as a playback failure: the rule
                    // is removed, the error is reported and notifyError receives the SDK code and
                    // message, for example 6000 and its text.
                    if (isLoaded(BaseRewardVideoAdSource.this)) {
                        ActivityAdTracker.getInstance().removeRule(getPositionKey(BaseRewardVideoAdSource.this));
                        reportError(BaseRewardVideoAdSource.this, error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                        BaseRewardVideoAdSource.this.notifyError(code, msg);
                    } else {
                        // Before any load succeeded the source reports the error through setStatus
                        // and hands over to the next load through finishClose, which calls
                        // loadNext.
                        fetchWithTokens("", 0, 3);
                        setStatus(BaseRewardVideoAdSource.this, error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                        finishClose(BaseRewardVideoAdSource.this);
                    }
                }
            }
        };
        // The field is assigned before loadAD, so callbacks that read rewardAd find the new
        // instance.
        rewardAd = createRewardVideoAd(context, codeId, videoListener, positionId);
        rewardAd.loadAD();
    }

    @Override public boolean hasActivity() {
        return true;
    }

    /**
     * shown is checked first; with a null rewardAd nothing happens and shown stays false, so a
     * later call can still show.
     */
    @Override public void show(Activity activity) {
        if (shown) {
            LogUtils.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (rewardAd != null) {
            if (!rewardAd.hasShown()) {
                shown = true;
                // The rule is registered before showAD so that onADShow finds it to remove.
                ActivityAdTracker.getInstance().putRule(positionKey, extraTags);
                rewardAd.showAD();
            } else {
                LogUtils.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Sends a loss notice with the winning price, the constant 1 and the winner's adnId, only once
     * the ad exists.
     */
    @Override public void onBidReady(String adnId, int price) {
        if (rewardAd != null) {
            LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adnId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            rewardAd.sendLossNotification(price, 1, adnId);
        }
    }

    @Override public boolean isExposed() {
        // && binds tighter than ||, so the ad counts as exposed once show() ran or once the SDK
        // reports it shown.
        return shown || rewardAd != null && rewardAd.hasShown();
    }

    /**
     * Sends the inherited winPrice as the winning price; does nothing before the ad exists.
     */
    @Override public void onBidFinished() {
        if (rewardAd != null) {
            rewardAd.sendWinNotification(winPrice);
        }
    }

    public JSONObject buildAdJson() throws Throwable {
        return parseResponse(rewardAd);
    }

    /**
     * These static accessors only forward fields; many names map to one field: every getTag*,
     * getSourceTag* and getTagFor* returns logTag, every getSlot* returns codeId, every
     * getListener* returns listener and every getStatusCallback* returns statRecord.
     */
    public static String getTagForLog(BaseRewardVideoAdSource ad) {
        return ad.logTag;
    }

    public static String getSourceTagForLoad(BaseRewardVideoAdSource ad) {
        return ad.logTag;
    }

    public static MediaItem getStatusCallbackForShow(BaseRewardVideoAdSource ad) {
        return ad.statRecord;
    }

    public static String getTagForCache(BaseRewardVideoAdSource ad) {
        return ad.logTag;
    }

    public static AdListener3 getListenerForShow(BaseRewardVideoAdSource ad) {
        return ad.listener;
    }

    public static boolean isLoaded(BaseRewardVideoAdSource ad) {
        return ad.loaded;
    }

    /**
     * Returns the value it was given, so a caller can set and test in one expression.
     */
    public static boolean setLoaded(BaseRewardVideoAdSource ad, boolean loaded) {
        ad.loaded = loaded;
        return loaded;
    }

    public static String getTagForExpose(BaseRewardVideoAdSource ad) {
        return ad.logTag;
    }

    public static AdListener3 getListenerForReward(BaseRewardVideoAdSource ad) {
        return ad.listener;
    }

    /**
     * Forwards the text to the inherited reportError.
     */
    public static void reportError(BaseRewardVideoAdSource ad, String error) {
        ad.reportError(error);
    }

    public static AdListener3 getListenerForComplete(BaseRewardVideoAdSource ad) {
        return ad.listener;
    }

    public static String getSlotForExpose(BaseRewardVideoAdSource ad) {
        return ad.codeId;
    }

    public static String getTagForError(BaseRewardVideoAdSource ad) {
        return ad.logTag;
    }

    public static String getTag(BaseRewardVideoAdSource ad) {
        return ad.logTag;
    }

    public static String getSourceTagForClick(BaseRewardVideoAdSource ad) {
        return ad.logTag;
    }

    public static String getTagForShow2(BaseRewardVideoAdSource ad) {
        return ad.logTag;
    }

    /**
     * Moves on through loadNext; onError calls it only when no ad had loaded.
     */
    public static void finishClose(BaseRewardVideoAdSource ad) {
        ad.loadNext();
    }

    public static String getSourceTag(BaseRewardVideoAdSource ad) {
        return ad.logTag;
    }

    public static String getSlot(BaseRewardVideoAdSource ad) {
        return ad.codeId;
    }

    public static AdListener3 getListenerForLoaded(BaseRewardVideoAdSource ad) {
        return ad.listener;
    }

    public static String getSlotForShow(BaseRewardVideoAdSource ad) {
        return ad.codeId;
    }

    public static AdListener3 getListenerForReward2(BaseRewardVideoAdSource ad) {
        return ad.listener;
    }

    public static MediaItem getStatusCallbackForShow2(BaseRewardVideoAdSource ad) {
        return ad.statRecord;
    }

    public static AdListener3 getListener(BaseRewardVideoAdSource ad) {
        return ad.listener;
    }

    public static MediaItem getStatusCallbackForVideo(BaseRewardVideoAdSource ad) {
        return ad.statRecord;
    }

    public static MediaItem getStatusCallback(BaseRewardVideoAdSource ad) {
        return ad.statRecord;
    }

    public static AdListener3 getListenerForClosed(BaseRewardVideoAdSource ad) {
        return ad.listener;
    }

    public static AdListener3 getListenerForClick(BaseRewardVideoAdSource ad) {
        return ad.listener;
    }

    public static AdListener3 getListenerForVideo(BaseRewardVideoAdSource ad) {
        return ad.listener;
    }

    public static String getSlotForLoad(BaseRewardVideoAdSource ad) {
        return ad.codeId;
    }

    public static String getTagForReward(BaseRewardVideoAdSource ad) {
        return ad.logTag;
    }

    /**
     * Also ends in reportError, the same as the static reportError above; onError uses it on the
     * not-loaded branch.
     */
    public static void setStatus(BaseRewardVideoAdSource ad, String status) {
        ad.reportError(status);
    }

    public static MediaItem getStatusCallbackForClose(BaseRewardVideoAdSource ad) {
        return ad.statRecord;
    }

    /**
     * Returns the key built in the constructor, which onADShow and onError pass to removeRule.
     */
    public static String getPositionKey(BaseRewardVideoAdSource ad) {
        return ad.positionKey;
    }

    public static AdListener3 getListenerForClose2(BaseRewardVideoAdSource ad) {
        return ad.listener;
    }

    public static RewardVideoAD getRewardAd(BaseRewardVideoAdSource ad) {
        return ad.rewardAd;
    }

    public static String getSourceTagForShow(BaseRewardVideoAdSource ad) {
        return ad.logTag;
    }

    public static String getTagForShow(BaseRewardVideoAdSource ad) {
        return ad.logTag;
    }

    /**
     * true maps to STATE_LOADED and false to STATE_IDLE; the given value is returned unchanged.
     */
    public static boolean setReady(BaseRewardVideoAdSource ad, boolean ready) {
        ad.loadState = ready ? STATE_LOADED : STATE_IDLE;
        return ready;
    }

    public static String getTagForClick(BaseRewardVideoAdSource ad) {
        return ad.logTag;
    }

    public static AdListener3 getListenerForShow2(BaseRewardVideoAdSource ad) {
        return ad.listener;
    }

    public static AdListener3 getListenerForAdShow(BaseRewardVideoAdSource ad) {
        return ad.listener;
    }

    public static String getTagForClose(BaseRewardVideoAdSource ad) {
        return ad.logTag;
    }

    /**
     * Like the other listener accessors, returns the shared listener field, which may be null,
     * hence the checks in the callbacks.
     */
    public static AdListener3 getListenerForClose(BaseRewardVideoAdSource ad) {
        return ad.listener;
    }
}

/*
 * Adapts the Sigmob WindAd rewarded-video SDK to the app's ad framework. finishLose builds a
 * request from the placement id, user id and JSON extras, attaches a single
 * WindRewardVideoAdListener and starts the load. showAd later plays the ad only if the SDK reports
 * it ready. Each SDK callback becomes a call on the adapter's AdListener3 (loaded, impression,
 * video finish, reward, closing, closed, click, internal failure) or on the base class's failure
 * hooks. The static helpers each just read the shared listener or logTag field, so a null check
 * through one helper guards the call made through another.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

/**
 * Rewarded-video adapter that reports REWARD_VIDEO as its source type while reusing the
 * interstitial base class's lifecycle, listener field, log tag and failure reporting.
 */
public class RewardVideoAdapter2 extends BaseInterstitialAdapter {
    /**
     * SDK ad object, created only in finishLose and set back to null in destroy; showAd treats
     * null as nothing to show.
     */
    private WindRewardVideoAd rewardVideoAd;
    /**
     * Callback bridge built in finishLose just before the ad object, so it is already set whenever
     * rewardVideoAd is non-null; showAd re-attaches this same instance before each show.
     */
    private WindRewardVideoAdListener adListener;

    /**
     * Passes every argument unchanged to the base class; no SDK object exists until finishLose
     * runs.
     */
    public RewardVideoAdapter2(Context ctx, AdSource2 info, PositionConfigBean.PositionConfigItem mCodeBean, AdListener3 handler, PageState item, String requestId) {
        super(ctx, info, mCodeBean, handler, item, requestId);
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Base-class cleanup runs first, then the SDK ad is destroyed if one was ever created.
        super.destroy();
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }
        // Clearing the reference makes showAd's null check fail from now on, so a destroyed ad is
        // never shown, and a second destroy skips the SDK call.
        rewardVideoAd = null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null, so this adapter hands no ad unit object to its caller.
     */
    @Override
    public Object getAdUnit() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns true without looking at load state; readiness is checked only later, in showAd.
     */
    @Override
    public boolean isCacheSupported() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Fixed at REWARD_VIDEO whatever the configuration, even though the base class is the
     * interstitial adapter.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Bidding win is delegated to the base class; the SDK ad object is not told about the outcome
     * here.
     */
    @Override
    public void onWin(AdLoader winAd) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onWin(winAd);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as onWin for a lost bid: only base-class handling, nothing sent to the SDK object.
     */
    @Override
    public void onLose(AdLoader winAd) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onLose(winAd);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This is where loading starts: it builds the callback bridge, the request and the SDK ad,
     * then calls loadAd. Results come back later through the listener methods below, not as a
     * return value.
     */
    @Override
    public void finishLose() {
        long currentTimeMillis = System.currentTimeMillis();
        // One anonymous listener serves both load and show; it reaches adapter state only through
        // the static helpers, passing RewardVideoAdapter2.this.
        adListener = new WindRewardVideoAdListener() {
            @Override
            public void onRewardAdLoadSuccess(String placementId) {
                long currentTimeMillis = System.currentTimeMillis();
                // Forwards onAdLoaded only when a listener is attached; the check and the call use
                // different helpers but read the same listener field.
                LogUtils.logInfoNoFile(getLoadSuccessTag(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, 
            new byte[]{}));
                if (null != getLoadSuccessCallback(RewardVideoAdapter2.this))
                    getLoadSuccessListener(RewardVideoAdapter2.this).onAdLoaded();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717489000567L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdPreLoadSuccess(String placementId) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.logInfoNoFile(getPreLoadTag(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, 
            new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717489000567L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdPreLoadFail(String placementId) {
                long currentTimeMillis = System.currentTimeMillis();
                // Preload failure is likewise only logged, unlike onRewardAdLoadError, which
                // reports a failure and moves on.
                LogUtils.logInfoNoFile(getPreLoadFailTag(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, 
            new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717489000567L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdLoadError(WindAdError error, String placementId) {
                long currentTimeMillis = System.currentTimeMillis();
                // The default text is kept when error is null, so logging and reporting still get
                // a string; with an error present it becomes the code, a separator and the error's
                // toString.
                String showError = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (error != null) {
                    showError = error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.toString();
                }
                LogUtils.logInfoNoFile(getLoadErrorTag(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, 
            new byte[]{}) + showError);
                // loadNext on the base class runs before the failure is reported with code -1.
                // Both run even when no listener is attached, because neither is gated by a null
                // check.
                resetAd(RewardVideoAdapter2.this);
                reportLoadError(RewardVideoAdapter2.this, showError);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717489000567L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdPlayStart(String placementId) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.logInfoNoFile(getPlayStartTag(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, 
            new byte[]{}));
                // Play start is reported to the listener as an impression, guarded by the same
                // null check pattern as the other callbacks.
                if (null != getPlayStartListener(RewardVideoAdapter2.this))
                    getClosedHandler(RewardVideoAdapter2.this).onAdImpression();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717489000567L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdPlayError(WindAdError error, String placementId) {
                long currentTimeMillis = System.currentTimeMillis();
                // Same message format as the load-error path: error code, separator, then
                // toString, or the default text when error is null.
                String showError = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (error != null) {
                    showError = error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.toString();
                }
                LogUtils.logInfoNoFile(getPlayErrorTag(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, 
            new byte[]{}) + showError);
                // A play error goes first to the base class's onShowFailed, then to
                // onAdFailedInternal if a listener is set; unlike a load error, loadNext is not
                // called.
                reportPlayError(RewardVideoAdapter2.this, showError);
                if (null != getPlayErrorCallback(RewardVideoAdapter2.this))
                    getPlayErrorListener(RewardVideoAdapter2.this).onAdFailedInternal();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717489000567L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdPlayEnd(String placementId) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.logInfoNoFile(getPlayEndTag(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, 
            new byte[]{}));
                // End of playback maps to onVideoFinish, separate from the reward callback below.
                if (null != getPlayEndCallback(RewardVideoAdapter2.this))
                    getPlayEndListener(RewardVideoAdapter2.this).onVideoFinish();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717489000567L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdRewarded(WindRewardInfo info, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                boolean isRewarded = false;
                // A reward counts only when info is non-null and isReward() is true. For example,
                // info present with isReward false logs false and notifies nobody.
                if (info != null && info.isReward()) {
                    isRewarded = true;
                }
                LogUtils.logInfoNoFile(getRewardedTag(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, 
            new byte[]{}) + isRewarded);
                // Both conditions must hold, so a missing listener or a false reward skips
                // onRewardFinish.
                if (null != getRewardedCallback(RewardVideoAdapter2.this) && isRewarded) {
                    getRewardedListener(RewardVideoAdapter2.this).onRewardFinish();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717489000567L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdClosed(String placementId) {
                long currentTimeMillis = System.currentTimeMillis();
                // One null check gates both calls, and onAdClosing always comes before onAdClosed.
                if (null != getCloseListener(RewardVideoAdapter2.this)) {
                    getCloseTarget(RewardVideoAdapter2.this).onAdClosing();
                    getClosedListener(RewardVideoAdapter2.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717489000567L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdClicked(String placementId) {
                long currentTimeMillis = System.currentTimeMillis();
                // The click is logged under getCloseTag, which returns the same logTag as every
                // other tag helper.
                LogUtils.logInfoNoFile(getCloseTag(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, 
            new byte[]{}));
                if (null != getLoadErrorCallback(RewardVideoAdapter2.this))
                    getClickListener(RewardVideoAdapter2.this).onAdClicked();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717489000567L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
            // Extras from the base class are parsed as a JSON object string into a key-to-value
            // map, which goes into the request unchanged.
            Map<String, Object> maps = JSON.parseObject(getExtras(), new TypeReference<HashMap<String, Object>>() {
            });
            // The request carries the base class's placementId and user id; rewardVideoAd is
            // replaced on every call, so a repeated finishLose drops the previous SDK object
            // without destroying it here.
            WindRewardAdRequest request = new WindRewardAdRequest(placementId, getUserId(), maps);
            rewardVideoAd = new WindRewardVideoAd(request);
            // The listener is attached before loadAd so that load callbacks have a receiver.
            rewardVideoAd.setWindRewardVideoAdListener(adListener);
            // In bidding mode a positionId that is neither null nor empty is passed to loadAd. An
            // empty one falls back to plain loadAd, which non-bidding mode always uses.
            if (isBidding()) {
                if (!TextUtils.isEmpty(positionId)) {
                    rewardVideoAd.loadAd(positionId);
                } else {
                    rewardVideoAd.loadAd();
                }
            } else {
                rewardVideoAd.loadAd();
            }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Any exception from the SDK calls is caught and reported through onShowFailed instead of
        // propagating to the caller.
        try {
            // Shows only when an ad object exists and the SDK says it is ready; otherwise it
            // returns without calling any listener or failure hook.
            if (rewardVideoAd != null && rewardVideoAd.isReady()) {
                // Re-attaching the stored listener makes sure show-time callbacks reach this
                // adapter's bridge.
                rewardVideoAd.setWindRewardVideoAdListener(adListener);
                // No show options are set; an empty map is passed.
                HashMap<String, String> showOptions = new HashMap<>();
                rewardVideoAd.show(showOptions);
            }
        } catch (Exception exception) {
            // The exception's message is passed as-is, so it may be null if the exception has
            // none.
            onShowFailed(exception.getMessage());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Moves the base class on through loadNext; it runs on the load-error path before
     * reportLoadError.
     */
    public static void resetAd(RewardVideoAdapter2 rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdapter.loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000568L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the base class's listener field; the close callback uses it only as the null check
     * before onAdClosing and onAdClosed.
     */
    public static AdListener3 getCloseListener(RewardVideoAdapter2 rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same listener field as getCloseListener; the close callback calls onAdClosing through it.
     */
    public static AdListener3 getCloseTarget(RewardVideoAdapter2 rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same listener field; the play-start callback calls onAdImpression through it after checking
     * getPlayStartListener.
     */
    public static AdListener3 getClosedHandler(RewardVideoAdapter2 rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same listener field; the reward callback uses it as the null check before onRewardFinish.
     */
    public static AdListener3 getRewardedCallback(RewardVideoAdapter2 rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000568L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same listener field; the play-end callback calls onVideoFinish through it.
     */
    public static AdListener3 getPlayEndListener(RewardVideoAdapter2 rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same listener field; the close callback calls onAdClosed through it, right after
     * onAdClosing.
     */
    public static AdListener3 getClosedListener(RewardVideoAdapter2 rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same listener field; despite the name it serves as the null check on the click path, not on
     * a load-error path.
     */
    public static AdListener3 getLoadErrorCallback(RewardVideoAdapter2 rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same listener field; the click callback calls onAdClicked through it.
     */
    public static AdListener3 getClickListener(RewardVideoAdapter2 rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same listener field; the play-error callback calls onAdFailedInternal through it.
     */
    public static AdListener3 getPlayErrorListener(RewardVideoAdapter2 rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000568L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same listener field; the load-success callback uses it as the null check before onAdLoaded.
     */
    public static AdListener3 getLoadSuccessCallback(RewardVideoAdapter2 rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same listener field; the load-success callback calls onAdLoaded through it.
     */
    public static AdListener3 getLoadSuccessListener(RewardVideoAdapter2 rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same listener field; the play-error callback uses it as the null check.
     */
    public static AdListener3 getPlayErrorCallback(RewardVideoAdapter2 rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000568L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same listener field; the play-start callback uses it as the null check.
     */
    public static AdListener3 getPlayStartListener(RewardVideoAdapter2 rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same listener field; the play-end callback uses it as the null check before onVideoFinish.
     */
    public static AdListener3 getPlayEndCallback(RewardVideoAdapter2 rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same listener field; the reward callback calls onRewardFinish through it, once a reward is
     * confirmed.
     */
    public static AdListener3 getRewardedListener(RewardVideoAdapter2 rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000568L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the base class's logTag; every tag helper below reads the same field, so all
     * callback logs share one tag.
     */
    public static String getRewardedTag(RewardVideoAdapter2 rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = rewardVideoAdapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Same logTag, used by the preload-success log line.
     */
    public static String getPreLoadTag(RewardVideoAdapter2 rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = rewardVideoAdapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Same logTag; the click callback uses it, not the close callback.
     */
    public static String getCloseTag(RewardVideoAdapter2 rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = rewardVideoAdapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Same logTag, used by the load-error log line.
     */
    public static String getLoadErrorTag(RewardVideoAdapter2 rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = rewardVideoAdapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000568L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Same logTag, used by the play-error log line.
     */
    public static String getPlayErrorTag(RewardVideoAdapter2 rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = rewardVideoAdapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000568L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Same logTag, used by the play-end log line.
     */
    public static String getPlayEndTag(RewardVideoAdapter2 rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = rewardVideoAdapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Same logTag, used by the preload-failure log line.
     */
    public static String getPreLoadFailTag(RewardVideoAdapter2 rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = rewardVideoAdapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Same logTag, used by the play-start log line.
     */
    public static String getPlayStartTag(RewardVideoAdapter2 rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = rewardVideoAdapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Sends a play error to the base class's onShowFailed with the built message; it is called
     * before the listener's onAdFailedInternal.
     */
    public static void reportPlayError(RewardVideoAdapter2 rewardVideoAdapter, String showError) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdapter.onShowFailed(showError);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000568L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a load failure to the base class with fixed code -1 and the built message; it is
     * called after loadNext.
     */
    public static void reportLoadError(RewardVideoAdapter2 rewardVideoAdapter, String showError) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdapter.onAdFailed(-1, showError);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000568L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same logTag, used by the load-success log line.
     */
    public static String getLoadSuccessTag(RewardVideoAdapter2 rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = rewardVideoAdapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
}

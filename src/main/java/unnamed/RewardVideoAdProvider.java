/*
 * Loads a rewarded video ad through the TT ad SDK, keeps the loaded ad and its interaction
 * listener, and passes SDK events on to the AdListener3 held by the base class. finishLose starts
 * the load. On success, onRewardVideoAdLoad stores the ad, builds and attaches the interaction
 * listener, and signals onAdLoaded. showAd then re-attaches that listener, registers ruleKey and
 * rules with ActivityAdTracker, and shows the ad in the given activity. The rule is removed again
 * in onAdShow or onVideoError. The static methods read or write one field of a given provider
 * each, and the nested callbacks reach that state through them.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Relies on fields and helpers of CsjBiddingAdSource (adListener, statRecord, adPositionId,
 * codeId, logTag, adLoaderContainer, buildAdSlot, handleData and the report methods). finishLose
 * must succeed before showAd does anything, because showAd needs a non-null rewardVideoAd.
 */
public class RewardVideoAdProvider extends CsjBiddingAdSource {

    /**
     * Stays null until onRewardVideoAdLoad stores the SDK ad. showAd and buildRewardJson read it,
     * and onVideoError checks it for null before reading the expiration timestamp.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Created once per successful load inside onRewardVideoAdLoad. It is kept here so showAd can
     * attach the same instance to the ad again just before showing.
     */
    private TTRewardVideoAd.RewardAdInteractionListener interactionListener;
    /**
     * The list given to ActivityAdTracker.putRule in showAd. The constructor fills it with exactly
     * one entry, and nothing in this class changes it afterwards.
     */
    private ArrayList<String> rules;
    // Key under which the rules are registered with the activity tracker while the ad is shown
    private String ruleKey;
    // Makes sure the reward callback is delivered only once
    private final AtomicBoolean rewardGranted = new AtomicBoolean(false);

    /**
     * Passes every argument unchanged to the base constructor, then builds the per-instance
     * tracker key and the one-entry rules list used later by showAd.
     */
    public RewardVideoAdProvider(Context application, AdSource2 adSourceConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, PageState adContainer, String logTag2) {
        super(application, adSourceConfig, positionConfigItem, adListener, adContainer, logTag2);
        // The key is the decoded prefix followed by the ad position type and this object's
        // hashCode. For example, position type 3 and hashCode 12345 give the prefix then "312345".
        // This keeps the tracker entry tied to this provider rather than shared by every provider
        // of the same position type.
        this.ruleKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPositionType() + hashCode();
        ArrayList<String> rule = new ArrayList<>();
        // The field and the local refer to the same list, so the add on the next line fills the
        // field as well.
        this.rules = rule;
        rule.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reports true in every case, whether or not an ad has been loaded or has passed its
     * expiration. Expiration is only examined in onVideoError.
     */
    @Override
    public boolean isValid() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void finishLose() {
        long start = System.currentTimeMillis();
        createAdNative2().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long start = System.currentTimeMillis();
                LogUtils.logErrorNoFile(RewardVideoAdProvider.logTagForLoadError(RewardVideoAdProvider.this), RewardVideoAdProvider.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdProvider.bidAppIdForLoadError(RewardVideoAdProvider.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdProvider.codeIdForLoadError(RewardVideoAdProvider.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                RewardVideoAdProvider.dispatchLoadFailure(RewardVideoAdProvider.this);
                // The reported text is the numeric code, a decoded separator and the SDK message,
                // joined in that order.
                RewardVideoAdProvider.dispatchFailure(RewardVideoAdProvider.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717489000474L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoCached() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717489000474L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                long loadStart = System.currentTimeMillis();
                LogUtils.logInfoNoFile(RewardVideoAdProvider.logTagForLoad(RewardVideoAdProvider.this), RewardVideoAdProvider.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdProvider.bidAppIdForLoad(RewardVideoAdProvider.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdProvider.codeIdForLoad(RewardVideoAdProvider.this));
                // Must run first: every later line reads the ad back through getRewardVideoAd,
                // which would return null or a previous ad without this store.
                RewardVideoAdProvider.setRewardVideoAd(RewardVideoAdProvider.this, ad);
                RewardVideoAdProvider provider = RewardVideoAdProvider.this;
                // Passes the SDK's media extra info to the base class's applyExtraParams.
                provider.applyExtraParams(RewardVideoAdProvider.getRewardVideoAd(provider).getMediaExtraInfo());
                RewardVideoAdProvider.getRewardVideoAd(RewardVideoAdProvider.this).setDownloadListener(new AdDownloadTracker(RewardVideoAdProvider.this));
                // The listener is stored on the provider as well as attached below, so showAd can
                // attach the same instance again before display.
                RewardVideoAdProvider.setInteractionListener(RewardVideoAdProvider.this, new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long start = System.currentTimeMillis();
                        LogUtils.logInfoNoFile(RewardVideoAdProvider.logTagForShow(RewardVideoAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdProvider.bidAppIdForShow(RewardVideoAdProvider.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdProvider.codeIdForShow(RewardVideoAdProvider.this));
                        // The key comes from getRuleKey, so it matches what showAd registered with
                        // putRule for this same instance.
                        boolean removed = ActivityAdTracker.getInstance().removeRule(RewardVideoAdProvider.getRuleKey(RewardVideoAdProvider.this));
                        RewardVideoAdProvider.reportDataForDirty(RewardVideoAdProvider.this).setDirty(removed);
                        boolean duplicate = ActivityAdTracker.getInstance().checkDuplicate(StringDecoder.decode(new byte[]{}, new byte[]{}), RewardVideoAdProvider.reportDataForAlias(RewardVideoAdProvider.this).getAlias());
                        RewardVideoAdProvider.reportDataForFavorite(RewardVideoAdProvider.this).setFavorite(duplicate);
                        // The impression callback is skipped when no listener is set. The
                        // statRecord updates above happen either way.
                        if (RewardVideoAdProvider.adListenerCheckOnShow(RewardVideoAdProvider.this) != null) {
                            RewardVideoAdProvider.adListenerForShow(RewardVideoAdProvider.this).onAdImpression();
                        }
                        // Logs an empty string instead of calling getUrl when adLoaderContainer is
                        // null, which avoids a NullPointerException for providers built without a
                        // container.
                        EventTracker3.getInstance(RewardVideoAdProvider.applicationForShow(RewardVideoAdProvider.this)).logEvent(RewardVideoAdProvider.adLoaderContainerCheck(RewardVideoAdProvider.this) != null ? RewardVideoAdProvider.adLoaderContainerForUrl(RewardVideoAdProvider.this).getUrl() : "");
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1717489000473L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMessage) {
                        long start = System.currentTimeMillis();
                        LogUtils.logDebug(RewardVideoAdProvider.logTagForVerify(RewardVideoAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVerify);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1717489000473L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long start = System.currentTimeMillis();
                        LogUtils.logInfoNoFile(RewardVideoAdProvider.logTagForClick(RewardVideoAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (RewardVideoAdProvider.adListenerCheckOnClick(RewardVideoAdProvider.this) != null) {
                            RewardVideoAdProvider.reportDataForClick(RewardVideoAdProvider.this).setActive(ActivityAdTracker.getInstance().isTouchStill());
                            RewardVideoAdProvider.adListenerForClick(RewardVideoAdProvider.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1717489000473L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean rewardValid, int rewardType, Bundle bundle) {
                        long start = System.currentTimeMillis();
                        SavedState savedState = new SavedState(bundle);
                        LogUtils.logInfoNoFile(RewardVideoAdProvider.logTagForRewardArrived(RewardVideoAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardValid + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType + StringDecoder.decode(new byte[]{}, new byte[]{}) + savedState.getMessage() + StringDecoder.decode(new byte[]{}, new byte[]{}) + savedState.getRetries() + StringDecoder.decode(new byte[]{}, new byte[]{}) + savedState.getRatio());
                        if (rewardValid) {
                            // Type 0 only adds a debug log with message and retries; the delivery
                            // rule is the same as in the other valid branch.
                            if (rewardType == 0) {
                                LogUtils.logDebug(RewardVideoAdProvider.logTagForReward(RewardVideoAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + savedState.getMessage() + StringDecoder.decode(new byte[]{}, new byte[]{}) + savedState.getRetries());
                                // The null check comes before compareAndSet, and &&
                                // short-circuits, so with no listener the flag is not consumed.
                                // Example: the first valid arrival flips false to true and calls
                                // onRewardFinish. A second valid arrival of any type finds true,
                                // compareAndSet fails, and nothing is sent. The flag is never
                                // reset in this class, so each provider delivers at most one
                                // reward.
                                if (RewardVideoAdProvider.adListenerCheckOnReward(RewardVideoAdProvider.this) != null && RewardVideoAdProvider.getRewardGranted(RewardVideoAdProvider.this).compareAndSet(false, true)) {
                                    RewardVideoAdProvider.adListenerForReward(RewardVideoAdProvider.this).onRewardFinish();
                                }
                            } else if (RewardVideoAdProvider.adListenerCheckOnOtherReward(RewardVideoAdProvider.this) != null && RewardVideoAdProvider.getRewardGranted(RewardVideoAdProvider.this).compareAndSet(false, true)) {
                                RewardVideoAdProvider.adListenerForOtherReward(RewardVideoAdProvider.this).onRewardFinish();
                            }
                        } else {
                            // Logged at warn level because the reward was reported as not valid.
                            LogUtils.logWarn(RewardVideoAdProvider.logTagForRewardFailure(RewardVideoAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + savedState.getScore() + StringDecoder.decode(new byte[]{}, new byte[]{}) + savedState.getTitle());
                            // Plain AdListener3 listeners get no callback for an invalid reward;
                            // only the AdListener4 form carries error details.
                            if (RewardVideoAdProvider.adListenerCheckOnRewardFailure(RewardVideoAdProvider.this) instanceof AdListener4) {
                                ((AdListener4) RewardVideoAdProvider.adListenerForRewardFailure(RewardVideoAdProvider.this)).onError(new ErrorInfo(savedState.getScore(), savedState.getTitle()));
                            }
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1717489000473L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long start = System.currentTimeMillis();
                        LogUtils.logInfoNoFile(RewardVideoAdProvider.logTagForComplete(RewardVideoAdProvider.this), RewardVideoAdProvider.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (RewardVideoAdProvider.adListenerCheckOnComplete(RewardVideoAdProvider.this) != null) {
                            RewardVideoAdProvider.adListenerForComplete(RewardVideoAdProvider.this).onVideoFinish();
                        }
                        EventTracker3.getInstance(RewardVideoAdProvider.applicationForComplete(RewardVideoAdProvider.this)).flush();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1717489000473L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long start = System.currentTimeMillis();
                        LogUtils.logInfoNoFile(RewardVideoAdProvider.logTagForClose(RewardVideoAdProvider.this), RewardVideoAdProvider.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (RewardVideoAdProvider.adListenerCheckOnClose(RewardVideoAdProvider.this) != null) {
                            RewardVideoAdProvider.adListenerForClose(RewardVideoAdProvider.this).onAdClosing();
                            RewardVideoAdProvider.reportDataForClose(RewardVideoAdProvider.this).setActive(ActivityAdTracker.getInstance().isTouchStill());
                            RewardVideoAdProvider.adListenerForClosed(RewardVideoAdProvider.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1717489000473L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError() {
                        long start = System.currentTimeMillis();
                        ActivityAdTracker.getInstance().removeRule(RewardVideoAdProvider.getRuleKey(RewardVideoAdProvider.this));
                        LogUtils.logInfoNoFile(RewardVideoAdProvider.logTagForVideoError(RewardVideoAdProvider.this), RewardVideoAdProvider.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdProvider.bidAppIdForVideoError(RewardVideoAdProvider.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdProvider.codeIdForVideoError(RewardVideoAdProvider.this));
                        EventTracker3.getInstance(RewardVideoAdProvider.applicationForVideoError(RewardVideoAdProvider.this)).flush();
                        // The null check keeps the timestamp read from throwing when no ad is
                        // stored. Example: with an expiration of 1000 and a current time of 1500,
                        // expired is true and the decoded suffix is appended. With a current time
                        // of 900, an empty suffix is added.
                        boolean expired = RewardVideoAdProvider.getRewardVideoAd(RewardVideoAdProvider.this) != null && System.currentTimeMillis() > RewardVideoAdProvider.getRewardVideoAd(RewardVideoAdProvider.this).getExpirationTimestamp();
                        // Goes to the base class's onShowFailed through dispatchErrorMessage. The
                        // listener notification follows on the next line.
                        RewardVideoAdProvider.dispatchErrorMessage(RewardVideoAdProvider.this, StringDecoder.decode(new byte[]{}, new byte[]{}) + (expired ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ""));
                        // Uses the fixed code -500 for every playback error. notifyError passes
                        // the code on only to AdListener4 listeners.
                        RewardVideoAdProvider.dispatchError(RewardVideoAdProvider.this, -500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1717489000473L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long start = System.currentTimeMillis();
                        if (RewardVideoAdProvider.adListenerCheckOnSkip(RewardVideoAdProvider.this) != null) {
                            RewardVideoAdProvider.adListenerForSkip(RewardVideoAdProvider.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1717489000473L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Attaches the stored listener right after the load. showAd attaches it again
                // before display, so both paths use the same instance.
                RewardVideoAdProvider.getRewardVideoAd(RewardVideoAdProvider.this).setRewardAdInteractionListener(RewardVideoAdProvider.getInteractionListener(RewardVideoAdProvider.this));
                // Sent only after the ad, extra params, download tracker and interaction listener
                // are all in place.
                if (RewardVideoAdProvider.adListenerCheckOnLoad(RewardVideoAdProvider.this) != null) {
                    RewardVideoAdProvider.adListenerForLoad(RewardVideoAdProvider.this).onAdLoaded();
                }
                long loadElapsed = System.currentTimeMillis() - loadStart;
                if (loadElapsed > 1717489000474L) {
                    System.out.println(loadElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717489000474L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the JSON through the base class's handleData from the stored ad. That ad is still
     * null before a successful load, so the result then depends entirely on how handleData treats
     * null. Anything handleData throws reaches the caller.
     */
    public JSONObject buildRewardJson() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject response = handleData(this.rewardVideoAd);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        if (this.rewardVideoAd != null && activity != null) {
            // Attaches the saved listener again so the events of this show reach this provider's
            // callbacks.
            this.rewardVideoAd.setRewardAdInteractionListener(this.interactionListener);
            ActivityAdTracker.getInstance().putRule(this.ruleKey, this.rules);
            this.rewardVideoAd.showRewardVideoAd(activity);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidRequestToken() {
        long start = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject rewardJson = buildRewardJson();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardJson;
    }

    // Reports a show failure to the listener, with details when it supports them
    private void notifyError(int code, String message) {
        // Does nothing when no listener is set. Only AdListener4 receives the code and message;
        // other listeners get onAdFailedInternal with no details.
        long start = System.currentTimeMillis();
        AdListener3 listener = this.adListener;
        if (listener != null) {
            if (listener instanceof AdListener4) {
                ((AdListener4) listener).onAdShowError(new ErrorInfo(code, message));
            } else {
                listener.onAdFailedInternal();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the base class adListener with no null check. Callbacks therefore test a matching
     * ...Check... accessor first and read the field again through this one, which can see a
     * different value if the field changed in between.
     */
    public static AdListener3 adListenerForShow(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        AdListener3 adListener = provider.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adPositionId; used only to build log text when the ad is shown.
     */
    public static String bidAppIdForShow(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        String bidAppId = provider.adPositionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidAppId;
    }

    /**
     * Same read as the other adListener accessors; used as the null guard before onVideoFinish.
     */
    public static AdListener3 adListenerCheckOnComplete(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        AdListener3 adListener = provider.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Guard for the branch that handles valid rewards of a type other than 0.
     */
    public static AdListener3 adListenerCheckOnOtherReward(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        AdListener3 adListener = provider.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Gives onAdClose the shared statRecord, which it updates in place.
     */
    public static MediaItem reportDataForClose(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        MediaItem reportData = provider.statRecord;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reportData;
    }

    /**
     * Log tag used for bar clicks.
     */
    public static String logTagForClick(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        String logTag = provider.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Stores the listener on the given provider and returns the same listener so the caller can
     * use it in one expression.
     */
    public static TTRewardVideoAd.RewardAdInteractionListener setInteractionListener(RewardVideoAdProvider provider, TTRewardVideoAd.RewardAdInteractionListener interactionListener) {
        long start = System.currentTimeMillis();
        provider.interactionListener = interactionListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interactionListener;
    }

    /**
     * Listener for the type 0 reward path; read only after the guard has passed and the reward
     * flag has been set.
     */
    public static AdListener3 adListenerForReward(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        AdListener3 adListener = provider.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Guard before onSkippedVideo is forwarded.
     */
    public static AdListener3 adListenerCheckOnSkip(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        AdListener3 adListener = provider.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * statRecord whose alias is passed to ActivityAdTracker.checkDuplicate in onAdShow.
     */
    public static MediaItem reportDataForAlias(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        MediaItem reportData = provider.statRecord;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reportData;
    }

    /**
     * Its result is type-tested against AdListener4; a null listener fails instanceof, so no cast
     * is attempted.
     */
    public static AdListener3 adListenerCheckOnRewardFailure(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        AdListener3 adListener = provider.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adPositionId for the load success log.
     */
    public static String bidAppIdForLoad(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        String bidAppId = provider.adPositionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidAppId;
    }

    /**
     * Returns the key built in the constructor; onAdShow and onVideoError pass it to removeRule.
     */
    public static String getRuleKey(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        String ruleKey = provider.ruleKey;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ruleKey;
    }

    /**
     * Guard before the type 0 reward, tested before compareAndSet so a missing listener does not
     * use up the flag.
     */
    public static AdListener3 adListenerCheckOnReward(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        AdListener3 adListener = provider.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Read only after adLoaderContainerCheck returned non-null, then asked for its URL.
     */
    public static PageState adLoaderContainerForUrl(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        PageState adLoaderContainer = provider.adLoaderContainer;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderContainer;
    }

    /**
     * Log tag used for the close event.
     */
    public static String logTagForClose(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        String logTag = provider.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Passes the text to the base class's reportError; called from onError after
     * dispatchLoadFailure.
     */
    public static void dispatchFailure(RewardVideoAdProvider provider, String message) {
        long start = System.currentTimeMillis();
        provider.reportError(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * statRecord whose active flag is set on clicks.
     */
    public static MediaItem reportDataForClick(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        MediaItem reportData = provider.statRecord;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reportData;
    }

    /**
     * Listener that receives onVideoFinish.
     */
    public static AdListener3 adListenerForComplete(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        AdListener3 adListener = provider.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns codeId for the load error log.
     */
    public static String codeIdForLoadError(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        String codeId = provider.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * statRecord whose dirty flag holds removeRule's result.
     */
    public static MediaItem reportDataForDirty(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        MediaItem reportData = provider.statRecord;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reportData;
    }

    /**
     * Guard before both closing callbacks.
     */
    public static AdListener3 adListenerCheckOnClose(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        AdListener3 adListener = provider.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adPositionId for the load error log.
     */
    public static String bidAppIdForLoadError(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        String bidAppId = provider.adPositionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidAppId;
    }

    /**
     * Returns codeId for the show log.
     */
    public static String codeIdForShow(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        String codeId = provider.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Log tag used for the show event.
     */
    public static String logTagForShow(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        String logTag = provider.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Listener that receives onAdClicked after the record update.
     */
    public static AdListener3 adListenerForClick(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        AdListener3 adListener = provider.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Log tag for the warning about an invalid reward.
     */
    public static String logTagForRewardFailure(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        String logTag = provider.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Ignores the provider and returns AppBootstrap's application, used to get the EventTracker3
     * that is flushed after a playback error.
     */
    public static Application applicationForVideoError(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        Application application = AppBootstrap.getApplication();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * statRecord whose favorite flag holds the duplicate check result.
     */
    public static MediaItem reportDataForFavorite(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        MediaItem reportData = provider.statRecord;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reportData;
    }

    /**
     * Returns the provider's own AtomicBoolean rather than its value, so compareAndSet in
     * onRewardArrived changes the flag shared by all reward paths.
     */
    public static AtomicBoolean getRewardGranted(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        AtomicBoolean rewardGranted = provider.rewardGranted;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardGranted;
    }

    /**
     * Calls the base class's loadNext; onError uses it to go on to the next source after a load
     * failure.
     */
    public static void dispatchLoadFailure(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        provider.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Listener that receives the forwarded skip.
     */
    public static AdListener3 adListenerForSkip(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        AdListener3 adListener = provider.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Lets the callbacks reach the private notifyError; used in onVideoError with code -500.
     */
    public static void dispatchError(RewardVideoAdProvider provider, int code, String message) {
        long start = System.currentTimeMillis();
        provider.notifyError(code, message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log tag for load errors.
     */
    public static String logTagForLoadError(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        String logTag = provider.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Like applicationForVideoError, ignores the provider and returns AppBootstrap's application;
     * used for the flush after playback completes.
     */
    public static Application applicationForComplete(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        Application application = AppBootstrap.getApplication();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Stores the ad on the provider and returns it. onRewardVideoAdLoad calls it before anything
     * reads the ad back.
     */
    public static TTRewardVideoAd setRewardVideoAd(RewardVideoAdProvider provider, TTRewardVideoAd rewardVideoAd) {
        long start = System.currentTimeMillis();
        provider.rewardVideoAd = rewardVideoAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    /**
     * Application used to get the EventTracker3 that logs the container URL on show.
     */
    public static Application applicationForShow(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        Application application = AppBootstrap.getApplication();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Guard before onAdImpression.
     */
    public static AdListener3 adListenerCheckOnShow(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        AdListener3 adListener = provider.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Log tag for playback errors.
     */
    public static String logTagForVideoError(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        String logTag = provider.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Cast to AdListener4 only after the instanceof test on the guard's result.
     */
    public static AdListener3 adListenerForRewardFailure(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        AdListener3 adListener = provider.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Listener that receives onAdClosing before the record update.
     */
    public static AdListener3 adListenerForClose(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        AdListener3 adListener = provider.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the listener saved by setInteractionListener, or null before any successful load.
     */
    public static TTRewardVideoAd.RewardAdInteractionListener getInteractionListener(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        TTRewardVideoAd.RewardAdInteractionListener interactionListener = provider.interactionListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interactionListener;
    }

    /**
     * Returns codeId for the load success log.
     */
    public static String codeIdForLoad(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        String codeId = provider.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Listener for valid rewards of a type other than 0, read only after the flag has been set.
     */
    public static AdListener3 adListenerForOtherReward(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        AdListener3 adListener = provider.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Log tag for the onRewardVerify debug message.
     */
    public static String logTagForVerify(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        String logTag = provider.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Log tag for the summary logged whenever a reward arrives, valid or not.
     */
    public static String logTagForRewardArrived(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        String logTag = provider.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Listener that receives onAdClosed after the record update.
     */
    public static AdListener3 adListenerForClosed(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        AdListener3 adListener = provider.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Null guard for the container before its URL is read on show.
     */
    public static PageState adLoaderContainerCheck(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        PageState adLoaderContainer = provider.adLoaderContainer;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderContainer;
    }

    /**
     * Passes the message to the base class's onShowFailed; used before the listener is notified in
     * onVideoError.
     */
    public static void dispatchErrorMessage(RewardVideoAdProvider provider, String message) {
        long start = System.currentTimeMillis();
        provider.onShowFailed(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns codeId for the playback error log.
     */
    public static String codeIdForVideoError(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        String codeId = provider.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Returns the stored ad, which is null before a successful load; onVideoError checks for that
     * before reading the expiration.
     */
    public static TTRewardVideoAd getRewardVideoAd(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        TTRewardVideoAd rewardVideoAd = provider.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    /**
     * Log tag for the load success log.
     */
    public static String logTagForLoad(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        String logTag = provider.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Log tag for the playback complete log.
     */
    public static String logTagForComplete(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        String logTag = provider.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Guard before onAdLoaded at the end of onRewardVideoAdLoad.
     */
    public static AdListener3 adListenerCheckOnLoad(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        AdListener3 adListener = provider.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Log tag for the type 0 reward debug message.
     */
    public static String logTagForReward(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        String logTag = provider.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Guard before a click updates the record and is forwarded.
     */
    public static AdListener3 adListenerCheckOnClick(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        AdListener3 adListener = provider.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Listener that receives onAdLoaded once the ad and its interaction listener are in place.
     */
    public static AdListener3 adListenerForLoad(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        AdListener3 adListener = provider.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adPositionId for the playback error log.
     */
    public static String bidAppIdForVideoError(RewardVideoAdProvider provider) {
        long start = System.currentTimeMillis();
        String bidAppId = provider.adPositionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidAppId;
    }
}

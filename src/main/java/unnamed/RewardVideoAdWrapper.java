/*
 * Wraps one KsAdSDK reward-video ad as a KsBiddingAd and connects it to the app's listener and
 * stats objects. finishLose defers a load through runWhenSdkReady. The load callback stores the
 * first returned ad, passes its media extra info to handleCallbackParams and reports the ad as
 * loaded or failed to the inherited listener. showAd then attaches an interaction listener,
 * registers cacheKey with ActivityAdTracker and starts playback, and the playback callbacks update
 * statRecord and forward events to the listener. The static accessors take a wrapper and read or
 * write one field, which is how the anonymous callbacks reach state; rewardVideoAd stays null
 * until a load succeeds, so loading must come before showAd or fetchAdInfo.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RewardVideoAdWrapper extends KsBiddingAd {

    /**
     * Written only through setRewardVideoAd, and only from a successful load callback, so it stays
     * null after an error or an empty result. showAd checks it for null, but fetchAdInfo
     * dereferences it directly and must only run after a successful load.
     */
    private KsRewardVideoAd rewardVideoAd;
    /**
     * Holds exactly one element, added in the constructor and never changed afterwards. It is
     * handed to ActivityAdTracker.putRule together with cacheKey just before playback starts.
     */
    private ArrayList<String> cacheKeys;
    /**
     * Key under which showAd registers a rule with ActivityAdTracker and which the play-start and
     * play-error callbacks remove. It is fixed at construction, so putRule and removeRule always
     * refer to the same entry for this wrapper.
     */
    private String cacheKey;


    public RewardVideoAdWrapper(Context context, AdSource2 adSource2, PositionConfigBean.PositionConfigItem positionItem, AdListener3 listener, PageState mediaItem, String positionId) {
        super(context, adSource2, positionItem, listener, mediaItem, positionId);
        // Joins a decoded prefix, the position's ad type and this object's hashCode. Two wrappers
        // for the same position type therefore get different keys whenever their hash codes
        // differ.
        cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionItem.getAdPositionType() + hashCode();
        cacheKeys = new ArrayList<>();
        // The list is filled once here and passed to putRule as is, so every showAd call on this
        // wrapper registers the same single-element list.
        cacheKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * This is the pattern for all the static accessors below. Each reads one field of the given
     * wrapper, which must not be null, and returns it so the anonymous SDK callbacks can use it.
     * The elapsed time around the read is printed only when it exceeds the fixed threshold in the
     * comparison.
     */
    public static String getAdTag(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Only calls the inherited loadNext; clearAdState does exactly the same. The load-error path
     * calls it before reporting the failure, so loadNext always runs before the listener hears of
     * the error.
     */
    public static void clearPending(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag, like getAdTag and every other method here whose name ends in Tag except
     * getLoadErrorTagHolder. The separate names only mark which callback uses the tag.
     */
    public static String getRewardTag(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Every accessor here that returns AdListener3 reads the same inherited listener field. A
     * callback that null-checks through one of them and then calls through another therefore tests
     * and uses the same object. For example, onVideoPlayStart checks getPlayListener and then
     * fires getLoadListener.
     */
    public static AdListener3 getLoadListener(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getDismissListener(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999742L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getRewardListener(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getPlayListener(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getExtraRewardListener(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getStartTag(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdListener3 getEndListener(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getExtraRewardTypeListener(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * getReporterForStart, getPlayStatsForSound, getReporterForPlay, getDismissStats and
     * getClickStats all return the same inherited statRecord. The play-start callback therefore
     * writes its dirty, favorite and author-based values onto one object.
     */
    public static MediaItem getReporterForStart(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        MediaItem statRecord = wrapper.statRecord;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statRecord;
    }

    /**
     * Returns null until the load callback has stored an ad.
     */
    public static KsRewardVideoAd getRewardVideoAd(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        KsRewardVideoAd rewardVideoAd = wrapper.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    /**
     * Reports failure through the inherited onAdFailed with the fixed code -1. The SDK's own code
     * survives only inside the message text, and notifyVideoError and notifyErrorMessage behave
     * identically.
     */
    public static void notifyError(RewardVideoAdWrapper wrapper, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.onAdFailed(-1, message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getClosedListener(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999742L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void clearAdState(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getVerifyAdListener(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getClickedListener(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999742L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getDismissListenerTag(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999742L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getCacheKeyValueTag(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdListener3 getExtraRewardCheckListener(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getVerifyRewardListener(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getDismissTag(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999742L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getClickTag(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999742L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdListener3 getSkipListener(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getPlayTag(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static MediaItem getPlayStatsForSound(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        MediaItem statRecord = wrapper.statRecord;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statRecord;
    }

    public static String getLoadTag(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static void notifyVideoError(RewardVideoAdWrapper wrapper, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.onAdFailed(-1, message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getVideoEndListener(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * This is the only writer of rewardVideoAd. It returns the value it stored, so the call can be
     * used as an expression.
     */
    public static KsRewardVideoAd setRewardVideoAd(RewardVideoAdWrapper wrapper, KsRewardVideoAd rewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.rewardVideoAd = rewardVideoAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    public static String getLoadErrorTag(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static MediaItem getReporterForPlay(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        MediaItem statRecord = wrapper.statRecord;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statRecord;
    }

    public static MediaItem getDismissStats(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        MediaItem statRecord = wrapper.statRecord;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999742L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statRecord;
    }

    public static String getEndTag(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdListener3 getClickCheckListener(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999742L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getVerifyTag(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdListener3 getSkipListenerCheck(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns cacheKey, not logTag, which makes it the key the playback callbacks pass to
     * ActivityAdTracker.removeRule.
     */
    public static String getLoadErrorTagHolder(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String cacheKey = wrapper.cacheKey;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999742L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheKey;
    }

    public static void notifyErrorMessage(RewardVideoAdWrapper wrapper, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.onAdFailed(-1, message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks the SDK load manager for reward-video ads, using the scene built by buildSceneBuilder.
     * Results arrive asynchronously through the listener below, so this method returns before any
     * ad is stored. A later showAd does nothing until onRewardVideoAdLoad has set rewardVideoAd.
     */
    private void loadRewardVideoAd() {
        long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildSceneBuilder().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // The raw SDK error code and message are logged here, because the failure reported
                // on the next lines carries -1 as its code.
                LogUtils.logErrorNoFile(getLoadErrorTag(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // loadNext runs before the failure is reported, the same order as the empty-result
                // branch of onRewardVideoAdLoad.
                clearPending(RewardVideoAdWrapper.this);
                // The message is built as the code, a separator and the SDK message. For example,
                // code 40003 with message "x" gives "40003" plus the separator plus "x", and this
                // is reported under code -1.
                notifyErrorMessage(RewardVideoAdWrapper.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717488999741L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.logErrorNoFile(getLoadTag(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad in the list is used. A null list, an empty list and a null
                // first element all take the failure branch, and any further ads in the list are
                // ignored.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    setRewardVideoAd(RewardVideoAdWrapper.this, list.get(0));
                    // The extra info is handed on before loaded is reported, so it is already in
                    // place when the listener reacts to onAdLoaded.
                    handleCallbackParams(getRewardVideoAd(RewardVideoAdWrapper.this).getMediaExtraInfo());
                    // The null check and the onAdLoaded call go through different accessors that
                    // both read the listener field. With no listener, the ad is still stored but
                    // nobody is told.
                    if (getRewardListener(RewardVideoAdWrapper.this) != null) {
                        getAdLoadedListener(RewardVideoAdWrapper.this).onAdLoaded();
                    }
                } else {
                    // An SDK success callback without a usable ad is treated like a load error.
                    // loadNext runs first, then the failure is reported under code -1 with a
                    // decoded message.
                    clearAdState(RewardVideoAdWrapper.this);
                    notifyError(RewardVideoAdWrapper.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717488999741L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717488999741L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999742L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static MediaItem getClickStats(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        MediaItem statRecord = wrapper.statRecord;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999742L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statRecord;
    }

    public static AdListener3 getAdLoadedListener(RewardVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Always reports this ad source as enabled, with no dependence on load state.
     */
    @Override
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999742L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reads the SDK's AdInfo through reflection. getDeclaredField searches only the runtime class
     * of the ad object, not its superclasses, so a missing field throws NoSuchFieldException. A
     * value of another type throws ClassCastException at the cast. All of these propagate to the
     * caller through the declared Throwable.
     */
    @Override
    public Object fetchAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // the SDK keeps its AdInfo in a private field of the ad object
        Field declaredField = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is private, so without setAccessible the get on the next line would throw
        // IllegalAccessException.
        declaredField.setAccessible(true);
        AdInfo adInfo = (AdInfo) declaredField.get(rewardVideoAd);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999742L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Always reports caching as supported, whatever rewardVideoAd holds.
     */
    @Override
    public boolean isCacheSupported() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999742L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Losing the bid starts the next load, but only through runWhenSdkReady. The SDK request
     * happens whenever that helper runs the lambda, not necessarily before this method returns.
     */
    @Override
    public void finishLose() {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenSdkReady(() -> loadRewardVideoAd());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999742L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * AdListener4 listeners receive an ErrorInfo carrying the code and message. Other listeners
     * only get onAdFailedInternal with no details, and nothing happens when the listener is null.
     */
    public void onPlayError(int errorCode, String errorMessage) {
        long currentTimeMillis = System.currentTimeMillis();
        if (listener != null) {
            if (listener instanceof AdListener4) {
                ((AdListener4) listener).onAdShowError(new ErrorInfo(errorCode, errorMessage));
            } else {
                listener.onAdFailedInternal();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999742L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows only when an ad is loaded, the SDK still reports it enabled, and an activity is given.
     * If any check fails, the method returns without calling any listener, so the caller gets no
     * failure signal from here.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable() && activity != null) {
            // The interaction listener is attached before showRewardVideoAd, so callbacks fired as
            // soon as playback starts are not missed. Calling showAd again replaces it with a
            // fresh listener.
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int rewardType) {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogUtils.logInfoNoFile(getRewardTag(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType);
                    // Only reward type 1 produces a stage reward, with an empty ErrorInfo. Every
                    // other type is only logged as a warning.
                    if (rewardType == 1) {
                        if (getExtraRewardCheckListener(RewardVideoAdWrapper.this) != null) {
                            // The null check, the instanceof test and the cast use three accessors
                            // that all read the listener field. Listeners that are not AdListener4
                            // get nothing for an extra reward.
                            if (getExtraRewardTypeListener(RewardVideoAdWrapper.this) instanceof AdListener4) {
                                ((AdListener4) getExtraRewardListener(RewardVideoAdWrapper.this)).onStageReward(new ErrorInfo());
                            }
                        }
                    } else {
                        LogUtils.logWarn(getPlayTag(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1717488999741L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onPageDismiss() {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogUtils.logInfoNoFile(getDismissTag(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getDismissListenerTag(RewardVideoAdWrapper.this) != null) {
                        // The still-touch state is recorded on statRecord before the closing
                        // callbacks run, so listeners see it already set. onAdClosing is always
                        // called before onAdClosed.
                        getDismissStats(RewardVideoAdWrapper.this).setActive(ActivityAdTracker.getInstance().isTouchStill());
                        getDismissListener(RewardVideoAdWrapper.this).onAdClosing();
                        getClosedListener(RewardVideoAdWrapper.this).onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1717488999741L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The rule registered in showAd is dropped first, before any failure is
                    // reported, so listener code reacting to the error finds no entry under
                    // cacheKey.
                    ActivityAdTracker.getInstance().removeRule(getLoadErrorTagHolder(RewardVideoAdWrapper.this));
                    LogUtils.logInfoNoFile(getAdTag(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    // The error reaches the listener twice, in this order: first as a load-style
                    // failure under code -1 through onAdFailed, then through onPlayError.
                    // onPlayError gets the SDK code and a message ending in the extra value, for
                    // example code 3 and extra 5 give onPlayError(3, prefix + "5").
                    notifyVideoError(RewardVideoAdWrapper.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    onPlayError(code, StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1717488999741L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClicked() {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogUtils.logInfoNoFile(getClickTag(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getClickCheckListener(RewardVideoAdWrapper.this) != null) {
                        // Stats are updated before onAdClicked, so the listener observes the
                        // recorded touch state.
                        getClickStats(RewardVideoAdWrapper.this).setActive(ActivityAdTracker.getInstance().isTouchStill());
                        getClickedListener(RewardVideoAdWrapper.this).onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1717488999741L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogUtils.logInfoNoFile(getStartTag(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Removing the rule registered in showAd also yields a boolean, which is
                    // stored on statRecord as its dirty flag before the impression is reported.
                    boolean removeRule = ActivityAdTracker.getInstance().removeRule(getLoadErrorTagHolder(RewardVideoAdWrapper.this));
                    getReporterForPlay(RewardVideoAdWrapper.this).setDirty(removeRule);
                    // The duplicate check combines a decoded key with the author taken from
                    // statRecord, and its result is stored through setFavorite. It runs after
                    // setDirty, and both run before onAdImpression.
                    boolean checkDuplicate = ActivityAdTracker.getInstance().checkDuplicate(StringDecoder.decode(new byte[]{}, new byte[]{}), getReporterForStart(RewardVideoAdWrapper.this).getAuthor());
                    getPlayStatsForSound(RewardVideoAdWrapper.this).setFavorite(checkDuplicate);
                    // Playback start is the point where an impression is reported, after both
                    // stats flags have been written.
                    if (getPlayListener(RewardVideoAdWrapper.this) != null) {
                        getLoadListener(RewardVideoAdWrapper.this).onAdImpression();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1717488999741L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogUtils.logInfoNoFile(getEndTag(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getEndListener(RewardVideoAdWrapper.this) != null) {
                        // The listener is told the video finished only at the natural end. A skip
                        // goes through onVideoSkipToEnd and onSkippedVideo instead.
                        getVideoEndListener(RewardVideoAdWrapper.this).onVideoFinish();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1717488999741L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoSkipToEnd(long totalDuration) {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogUtils.logInfoNoFile(getCacheKeyValueTag(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getSkipListenerCheck(RewardVideoAdWrapper.this) != null) {
                        // totalDuration is not forwarded; the listener only learns that a skip
                        // happened.
                        getSkipListener(RewardVideoAdWrapper.this).onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1717488999741L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRewardVerify() {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogUtils.logInfoNoFile(getVerifyTag(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getVerifyAdListener(RewardVideoAdWrapper.this) != null) {
                        // Reward completion is forwarded without checking how much of the video
                        // played. That decision is left to the SDK callback that triggers this.
                        getVerifyRewardListener(RewardVideoAdWrapper.this).onRewardFinish();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1717488999741L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1717488999741L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // The play config forces portrait orientation for every show.
            KsVideoPlayConfig build = (new KsVideoPlayConfig.Builder()).showLandscape(false).build();
            // 0 leaves the SDK's sound setting untouched; 1 mutes the video
            if (soundMode != 0) {
                // Any mode other than 0 or 1 enables sound. For example, soundMode 2 gives
                // setVideoSoundEnable(true), and soundMode 1 gives false.
                build.setVideoSoundEnable(soundMode != 1);
            }
            // The rule is registered immediately before playback. onVideoPlayStart and
            // onVideoPlayError remove it again under the same cacheKey, but if neither callback
            // fires the entry stays in the tracker.
            ActivityAdTracker.getInstance().putRule(cacheKey, cacheKeys);
            // Playback starts only after the listener, the config and the tracker rule are all in
            // place. Events arrive later through the listener above, not as a return value.
            rewardVideoAd.showRewardVideoAd(activity, build);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999742L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Loads and shows a rewarded video ad through the SDK's RewardVideoAd as one BiddingAdLoader
 * source. loadAd creates and configures the SDK object and starts the request. The SDK then drives
 * the anonymous listener, which logs each event under the loader's logTag and passes it on to the
 * shared adListener. Failures are reported with code -1 and followed by loadNext. The ad is
 * announced as loaded only when its video download succeeds, after the eCPM has been recorded if
 * isStateReady holds. showAd, getAdObject and fetchAdObject all read the rewardVideoAd field, so
 * they depend on loadAd having run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 激励广告加载器实现
 */
public class RewardVideoAdImpl extends BiddingAdLoader {

    /**
     * The SDK ad object. It is null until loadAd assigns it, and each loadAd call replaces it with
     * a new instance, so showAd and getAdObject act on the most recent request.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Hands every argument unchanged to BiddingAdLoader; no SDK object is created here, so nothing
     * can be shown until loadAd has run.
     */
    public RewardVideoAdImpl(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem positionConfig, AdListener3 adListener, PageState pageState, String activityId) {
        super(context, adSource, positionConfig, adListener, pageState, activityId);
    }

    /**
     * Returns the loader's logTag, which the listener gives to LogUtils as the tag for its
     * onAdLoaded log line. getVideoAdId, getErrorAdId, getShowAdId, getPlayAdId, getCloseAdId,
     * getSkipAdId, getClickAdId and getFailAdId return the same field for the other events.
     */
    public static String getAdId(RewardVideoAdImpl loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long threshold = 1717489000551L;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Stores the given eCPM on the loader through the inherited setEcpm; the value arrives
     * autoboxed from the double that parsePrice returns in the download-success callback.
     */
    public static void reportEcpm(RewardVideoAdImpl loader, Double ecpm) {
        long startTime = System.currentTimeMillis();
        loader.setEcpm(ecpm);
        long threshold = 1717489000551L;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared adListener, which may be null. onAdShow calls onAdImpression on it once
     * getShowCheckListener, which reads the same field, has found it non-null.
     */
    public static AdListener3 getShowListener(RewardVideoAdImpl loader) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = loader.adListener;
        long threshold = 1717489000551L;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same logTag as getAdId, used when logging a successful video download.
     */
    public static String getVideoAdId(RewardVideoAdImpl loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long threshold = 1717489000551L;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns adListener for the close path. onAdClose checks it for null, then calls onAdClosed
     * on getCloseCallbackListener, which reads the same field.
     */
    public static AdListener3 getCloseListener(RewardVideoAdImpl loader) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = loader.adListener;
        long threshold = 1717489000551L;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener. onAdSkip calls onSkippedVideo on it after getSkipCheckListener, reading
     * the same field, has shown it is not null.
     */
    public static AdListener3 getSkipListener(RewardVideoAdImpl loader) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = loader.adListener;
        long threshold = 1717489000551L;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Releases nothing: it only calls loadNext on the loader, after a video download failure has
     * already been reported through setFailureMessage.
     */
    public static void destroyOnVideoFailed(RewardVideoAdImpl loader) {
        long startTime = System.currentTimeMillis();
        loader.loadNext();
        long threshold = 1717489000551L;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as destroyOnVideoFailed, used from onAdFailed. It calls loadNext once the failure has
     * been reported through setErrorMessage, so the loader learns of the failure before the next
     * attempt starts.
     */
    public static void destroyOnAdFailed(RewardVideoAdImpl loader) {
        long startTime = System.currentTimeMillis();
        loader.loadNext();
        long threshold = 1717489000551L;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * logTag for the video download failure log line.
     */
    public static String getErrorAdId(RewardVideoAdImpl loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long threshold = 1717489000551L;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * logTag for the impression log line in onAdShow.
     */
    public static String getShowAdId(RewardVideoAdImpl loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long threshold = 1717489000551L;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * adListener, checked for null in onAdClick before getClickCallbackListener's read of the same
     * field receives onAdClicked.
     */
    public static AdListener3 getClickListener(RewardVideoAdImpl loader) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = loader.adListener;
        long threshold = 1717489000551L;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * adListener, checked for null in playCompletion before getPlayCompletionListener's read of
     * the same field receives onVideoFinish.
     */
    public static AdListener3 getPlayListener(RewardVideoAdImpl loader) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = loader.adListener;
        long threshold = 1717489000551L;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * logTag for the play-completion log line.
     */
    public static String getPlayAdId(RewardVideoAdImpl loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long threshold = 1717489000551L;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * logTag for the close log line.
     */
    public static String getCloseAdId(RewardVideoAdImpl loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long threshold = 1717489000551L;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the SDK object from the field, so onVideoDownloadSuccess reads the eCPM level from
     * the instance that loadAd created; null if loadAd has not run.
     */
    public static RewardVideoAd getRewardVideoAd(RewardVideoAdImpl loader) {
        long startTime = System.currentTimeMillis();
        RewardVideoAd rewardVideoAd = loader.rewardVideoAd;
        long threshold = 1717489000551L;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    /**
     * logTag for the skip log line.
     */
    public static String getSkipAdId(RewardVideoAdImpl loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long threshold = 1717489000551L;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * logTag for the click log line.
     */
    public static String getClickAdId(RewardVideoAdImpl loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long threshold = 1717489000551L;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * adListener, used only as the null check before onAdImpression in onAdShow.
     */
    public static AdListener3 getShowCheckListener(RewardVideoAdImpl loader) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = loader.adListener;
        long threshold = 1717489000551L;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * adListener that receives onAdClosed once getCloseListener has found it non-null.
     */
    public static AdListener3 getCloseCallbackListener(RewardVideoAdImpl loader) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = loader.adListener;
        long threshold = 1717489000551L;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * adListener, used only as the null check before onSkippedVideo.
     */
    public static AdListener3 getSkipCheckListener(RewardVideoAdImpl loader) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = loader.adListener;
        long threshold = 1717489000551L;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * adListener that receives onVideoFinish in playCompletion.
     */
    public static AdListener3 getPlayCompletionListener(RewardVideoAdImpl loader) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = loader.adListener;
        long threshold = 1717489000551L;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Stores nothing: the message goes to the inherited onAdFailed with the fixed code -1. The
     * SDK's onAdFailed callback uses it with the SDK's own error string.
     */
    public static void setErrorMessage(RewardVideoAdImpl loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.onAdFailed(-1, message);
        long threshold = 1717489000551L;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes the same onAdFailed call with code -1 as setErrorMessage. It is used on the video
     * download failure path with a fixed message instead of an SDK string.
     */
    public static void setFailureMessage(RewardVideoAdImpl loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.onAdFailed(-1, message);
        long threshold = 1717489000551L;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * adListener that receives onAdClicked.
     */
    public static AdListener3 getClickCallbackListener(RewardVideoAdImpl loader) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = loader.adListener;
        long threshold = 1717489000551L;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * adListener that receives onAdLoaded after a successful video download.
     */
    public static AdListener3 getLoadedListener(RewardVideoAdImpl loader) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = loader.adListener;
        long threshold = 1717489000551L;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * adListener, used only as the null check in onVideoDownloadSuccess.
     */
    public static AdListener3 getLoadedCheckListener(RewardVideoAdImpl loader) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = loader.adListener;
        long threshold = 1717489000551L;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * logTag for the SDK failure log line, to which the SDK's error string is appended.
     */
    public static String getFailAdId(RewardVideoAdImpl loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long threshold = 1717489000551L;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Adds nothing to the parent's answer; BiddingAdLoader.isBiddingSupported alone decides
     * whether this source takes part in bidding.
     */
    @Override
    public boolean isBiddingSupported() {
        long startTime = System.currentTimeMillis();
        boolean isBiddingSupported = super.isBiddingSupported();
        long threshold = 1717489000551L;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isBiddingSupported;
    }

    /**
     * Creates a fresh SDK object for placementId, with the listener below and false as the last
     * constructor argument, and stores it in the field. It then configures the object and calls
     * load last, so the request carries the app sid, user id, extra info and request parameters.
     * Calling this again replaces rewardVideoAd and its listener. Results arrive only through the
     * listener callbacks, not as a return value.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        (rewardVideoAd = new RewardVideoAd(context, placementId, new RewardVideoAd.RewardVideoAdListener() {

            // Fires when the video has been downloaded; this callback, not onAdLoaded, is where
            // the loader reports a load. The eCPM is recorded first, and only while isStateReady
            // holds, so in that case a listener reacting to onAdLoaded already sees the price set.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                LogUtils.logInfoNoFile(getVideoAdId(RewardVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (isStateReady()) {
                    // parsePrice converts the SDK's eCPM level into the double that reportEcpm
                    // hands to setEcpm.
                    double ecpm = parsePrice(getRewardVideoAd(RewardVideoAdImpl.this).getECPMLevel());
                    reportEcpm(RewardVideoAdImpl.this, ecpm);
                }
                // The null check and the call go through different helpers, but both read the same
                // adListener field.
                if (getLoadedCheckListener(RewardVideoAdImpl.this) != null) {
                    getLoadedListener(RewardVideoAdImpl.this).onAdLoaded();
                }
                long threshold = 1717489000550L;
                long cost = System.currentTimeMillis() - startTime;
                if (cost > threshold) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A failed video download is handled as a failed load. The failure goes to onAdFailed
            // with code -1 and loadNext then moves on; this callback does not notify the listener
            // with onAdLoaded.
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                LogUtils.logErrorNoFile(getErrorAdId(RewardVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                setFailureMessage(RewardVideoAdImpl.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                destroyOnVideoFailed(RewardVideoAdImpl.this);
                long threshold = 1717489000550L;
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > threshold) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Turns the SDK's show event into onAdImpression on the listener, skipped when no
            // listener is set.
            @Override
            public void onAdShow() {
                long startTime = System.currentTimeMillis();
                LogUtils.logInfoNoFile(getShowAdId(RewardVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getShowCheckListener(RewardVideoAdImpl.this) != null) {
                    getShowListener(RewardVideoAdImpl.this).onAdImpression();
                }
                long threshold = 1717489000550L;
                long cost = System.currentTimeMillis() - startTime;
                if (cost > threshold) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Turns the SDK's click into onAdClicked, skipped when no listener is set.
            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                LogUtils.logInfoNoFile(getClickAdId(RewardVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListener(RewardVideoAdImpl.this) != null) {
                    getClickCallbackListener(RewardVideoAdImpl.this).onAdClicked();
                }
                long threshold = 1717489000550L;
                long cost = System.currentTimeMillis() - startTime;
                if (cost > threshold) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Reads adListener directly rather than through a helper. onRewardFinish is sent only
            // when the SDK reports b as true and a listener exists, so a false verification
            // produces no callback.
            @Override
            public void onRewardVerify(boolean b) {
                long startTime = System.currentTimeMillis();
                if (b && adListener != null) {
                    adListener.onRewardFinish();
                }
                long cost = System.currentTimeMillis() - startTime;
                long threshold = 1717489000550L;
                if (cost > threshold) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The float v is ignored; the close is passed on as onAdClosed whenever a listener
            // exists.
            @Override
            public void onAdClose(float v) {
                long startTime = System.currentTimeMillis();
                LogUtils.logInfoNoFile(getCloseAdId(RewardVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseListener(RewardVideoAdImpl.this) != null) {
                    getCloseCallbackListener(RewardVideoAdImpl.this).onAdClosed();
                }
                long threshold = 1717489000550L;
                long cost = System.currentTimeMillis() - startTime;
                if (cost > threshold) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Passes the end of playback on as onVideoFinish; this is separate from the reward,
            // which only onRewardVerify reports.
            @Override
            public void playCompletion() {
                long startTime = System.currentTimeMillis();
                LogUtils.logInfoNoFile(getPlayAdId(RewardVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getPlayListener(RewardVideoAdImpl.this) != null) {
                    getPlayCompletionListener(RewardVideoAdImpl.this).onVideoFinish();
                }
                long threshold = 1717489000550L;
                long cost = System.currentTimeMillis() - startTime;
                if (cost > threshold) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The float v is ignored; a skip is passed on as onSkippedVideo when a listener
            // exists.
            @Override
            public void onAdSkip(float v) {
                long startTime = System.currentTimeMillis();
                LogUtils.logInfoNoFile(getSkipAdId(RewardVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getSkipCheckListener(RewardVideoAdImpl.this) != null) {
                    getSkipListener(RewardVideoAdImpl.this).onSkippedVideo();
                }
                long threshold = 1717489000550L;
                long cost = System.currentTimeMillis() - startTime;
                if (cost > threshold) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The SDK's error string s is appended to the log line and passed as the failure
            // message with code -1, and loadNext is called after that. A null s is concatenated
            // into the log text as "null".
            @Override
            public void onAdFailed(String s) {
                long startTime = System.currentTimeMillis();
                LogUtils.logErrorNoFile(getFailAdId(RewardVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                setErrorMessage(RewardVideoAdImpl.this, s);
                destroyOnAdFailed(RewardVideoAdImpl.this);
                long threshold = 1717489000550L;
                long cost = System.currentTimeMillis() - startTime;
                if (cost > threshold) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs. The listener's onAdLoaded is sent from onVideoDownloadSuccess instead, so
            // the loader reports no load until the video has been downloaded.
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                LogUtils.logInfoNoFile(getAdId(RewardVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long threshold = 1717489000550L;
                long cost = System.currentTimeMillis() - startTime;
                if (cost > threshold) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false)).setAppSid(AppBootstrap.getSettings().getLastUpdateTime());
        // setAppSid has already been applied to the new object in the chained call above, with the
        // value from AppBootstrap.getSettings().getLastUpdateTime(). The remaining options follow,
        // and 3 is passed to setDownloadAppConfirmPolicy as given.
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // The user id comes from getUserId. The extra info comes from buildExtraInfo(true), which
        // with this fixed flag always returns getExtras.
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        // buildRequestParameters returns a builder, and build is called here so the SDK receives
        // the finished parameters.
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // Starts the request, with every option above already set on the object. Its results come
        // back through the listener callbacks.
        rewardVideoAd.load();
        long threshold = 1717489000551L;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > threshold) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the SDK object as it is; null before loadAd.
     */
    @Override
    public Object getAdObject() {
        long startTime = System.currentTimeMillis();
        RewardVideoAd rewardVideoAd0 = rewardVideoAd;
        long threshold = 1717489000551L;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd0;
    }

    /**
     * Reads a named field out of rewardVideoAd by reflection, then a second named field out of
     * that result, and returns the inner object. ReflectUtils throws if either field cannot be
     * read, which the method passes on through its throws Throwable clause.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object result = ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        result = ReflectUtils.reflect(result).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long threshold = 1717489000551L;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > threshold) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The activity argument is not used; the SDK object shows the ad itself. rewardVideoAd is null
     * until loadAd has run, so calling this first throws NullPointerException.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        rewardVideoAd.show();
        long threshold = 1717489000551L;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always REWARD_VIDEO for this loader, whatever its state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long threshold = 1717489000551L;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /** 激励视频服务端校验用的附加参数：要带时是页面带来的附加参数 */
    public String buildExtraInfo(boolean withPageExtras) {
        // Returns getExtras() when the flag is true and null otherwise; loadAd passes true, so the
        // null branch is not taken there.
        return withPageExtras ? getExtras() : null;
    }
}

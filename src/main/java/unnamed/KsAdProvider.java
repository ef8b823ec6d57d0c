/*
 * Connects KsAdSDK to the app's ad-source base class AdSource2. init resolves an app id from the
 * config, falling back to a list of extra values. If no id is found, it logs an error and stops;
 * otherwise it builds the SDK config, starts the SDK, and reports success through initSucceed. The
 * custom controller denies the SDK its own reads of installed packages, phone state and OAID, and
 * instead supplies identifiers from DeviceInfo4 and AppBootstrap. The other overrides describe ad
 * types and forward the personalization switch.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

public class KsAdProvider extends AdSource2 {
    @Override
    public String getSourceType() {
        long start = System.currentTimeMillis();
        String sourceType = StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        if (end - start > 1717488999738L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }

    /**
     * context is declared final because the anonymous KsCustomController below captures it for its
     * identifier lookups.
     */
    @Override
    public void init(final Context context, AdConfig6 config) {
        long start = System.currentTimeMillis();
        final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        // videoMode becomes the SDK appId. The sdk key and web key are optional and are
        // null-checked when passed to the builder, so the builder never receives null.
        String videoMode = config.getVideoMode();
        String test = config.getSdkKey();
        String testWeb = config.getWebKey();
        // Fall back to the first configured id when none is set directly
        if (TextUtils.isEmpty(videoMode)) {
            // Extra values are looked up under the decoded TAG key, and only the first entry is
            // used. A null or empty list leaves videoMode empty.
            List<String> adUnitIdList = config.getExtraValuesFor(TAG);
            if (adUnitIdList != null && adUnitIdList.size() > 0) {
                videoMode = adUnitIdList.get(0);
            }
        }

        // Without an app id the SDK is never initialized and initSucceed is never called, so this
        // source stays uninitialized. The error is logged through LogUtils.logErrorNoFile.
        if (TextUtils.isEmpty(videoMode)) {
            LogUtils.logErrorNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if (end - start > 1717488999738L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The app name comes from getTokenCache(), the debug flag from isEnabled(), and the
        // download notification is switched on.
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(videoMode)
                .appName(config.getTokenCache())
                .showNotification(true) // 是否展示下载通知栏
                .debug(config.isEnabled())
                .appKey(test == null ? "" : test)
                .appWebKey(testWeb == null ? "" : testWeb)
                .customController(new KsCustomController() {

                    // Returning false from this hook and from canUsePhoneState tells the SDK not
                    // to read the installed-app list or the phone state itself.
                    @Override
                    public boolean canReadInstalledPackages() {
                        long start = System.currentTimeMillis();
                        long end = System.currentTimeMillis();
                        if (end - start > 1717488999738L) {
                            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }

                    @Override
                    public boolean canUsePhoneState() {
                        long start = System.currentTimeMillis();
                        long end = System.currentTimeMillis();
                        if (end - start > 1717488999738L) {
                            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }

                    // The Android ID and the IMEI are supplied by the app through DeviceInfo4,
                    // using the context captured from init.
                    @Override
                    public String getAndroidId() {
                        long start = System.currentTimeMillis();
                        String deviceId = DeviceInfo4.getDeviceId(context);
                        long end = System.currentTimeMillis();
                        if (end - start > 1717488999738L) {
                            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return deviceId;
                    }

                    @Override
                    public String getImei() {
                        long start = System.currentTimeMillis();
                        String deviceImei = DeviceInfo4.getImei(context);
                        long end = System.currentTimeMillis();
                        if (end - start > 1717488999738L) {
                            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return deviceImei;
                    }


                    // The SDK is told not to fetch the OAID itself. getOaid below supplies the
                    // value held in AppBootstrap's data cache instead.
                    @Override
                    public boolean canUseOaid() { // 是否允许SDK主动使用oaid
                        long start = System.currentTimeMillis();
                        long end = System.currentTimeMillis();
                        if (end - start > 1717488999738L) {
                            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }

                    @Override
                    public String getOaid() {
                        long start = System.currentTimeMillis();
                        String oaid = AppBootstrap.getDataCache().getOaid();
                        long end = System.currentTimeMillis();
                        if (end - start > 1717488999738L) {
                            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return oaid;
                    }
                })
                .build());
        // start() runs only after init has received the built config. initSucceed() comes last, so
        // an exception thrown by the SDK leaves the source not marked as initialized.
        KsAdSDK.start();
        initSucceed();
        long end = System.currentTimeMillis();
        if (end - start > 1717488999738L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isVideoAd(int adType) {
        long start = System.currentTimeMillis();
        // Only ad types 1 and 2 count as video; for example, 3 returns false.
        boolean isVideo = adType == 1 || adType == 2;
        long end = System.currentTimeMillis();
        if (end - start > 1717488999738L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isVideo;
    }

    @Override
    public boolean canCache(int adType) {
        // No ad type is reported as cacheable for this source.
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1717488999738L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void personalEnable(boolean enable) {
        long start = System.currentTimeMillis();
        // The flag is recorded in the base class first and then forwarded to KsAdSDK, so both hold
        // the same setting.
        super.personalEnable(enable);
        KsAdSDK.setPersonalRecommend(enable);
        long end = System.currentTimeMillis();
        if (end - start > 1717488999738L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

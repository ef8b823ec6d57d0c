/*
 * Hands ad subclasses their request settings, app id, event callback and ad config from a shared
 * AdProvider, and never returns null from those lookups itself. Each getter checks the holder and
 * the part it wants, and returns that part when both exist. Otherwise it returns a fallback: an
 * empty id, a default-built AdRequestConfig, a callback that ignores every event, or a new
 * AdConfig3. Fallbacks are built anew on each call and not stored, so state set on one is not seen
 * by the next call. Every getter also times itself and prints only when the elapsed time exceeds
 * its threshold.
 */
package unnamed;

import android.os.Bundle;

/**
 * Subclasses should read provider state through these getters rather than through holder directly,
 * because only the getters handle a null holder or a missing part.
 */
public abstract class BaseModule implements AdView2 {

    /**
     * May be null. It is public and not final, so reassigning it changes what every later getter
     * call returns; nothing is cached from an earlier holder.
     */
    public AdProvider holder;

    public BaseModule(AdProvider holder){
        this.holder = holder;
    }

    /**
     * Returns the app id from the holder's request config, or "" when the holder or its request
     * config is null; the id itself is passed through unchanged.
     */
    public String getId() {
        // The start time feeds only the elapsed-time print check; the returned id does not depend
        // on it.
        long startTime = System.currentTimeMillis();
        String id;
        // getRequestConfig is called once for the check and again for the read, so both calls must
        // return the same config for the check to cover the read.
        if(holder != null && holder.getRequestConfig() != null){
            id = holder.getRequestConfig().getAppId();
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1717489000717L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return id;
        }
        // An empty id, not null, is the fallback, so callers that test for emptiness cover both
        // the missing holder and the missing config.
        id = "";
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns the holder's request config as is, or a config from AdRequestConfig.DefaultBuilder
     * when the holder or its config is missing.
     */
    public AdRequestConfig getSettings() {
        long startTime = System.currentTimeMillis();
        AdRequestConfig settings ;
        if(holder != null && holder.getRequestConfig() != null) {
            settings = holder.getRequestConfig();
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1717489000718L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return settings;
        }

        // A new builder and config are made on every fallback call, so two calls without a holder
        // return two distinct objects.
        AdRequestConfig.DefaultBuilder defaultBuilder = new AdRequestConfig.DefaultBuilder();
        settings = defaultBuilder.build();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return settings;
    }

    /**
     * Returns the holder's callback, or an anonymous AdCallback9 whose methods only time
     * themselves, so events reported while no callback is set are dropped without error.
     */
    public AdCallback9 getAdCallback() {
        long startTime = System.currentTimeMillis();
        AdCallback9 callback;
        if(holder != null && holder.getCallback() != null) {
            callback = holder.getCallback();
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1717489000718L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return callback;
        }else{
            // no-op callback used when the holder provides none
            callback = new AdCallback9() {
                // Every override below has the same body: it records two timestamps and prints
                // only past the threshold, and it ignores all its arguments, including any Bundle
                // passed in.
                @Override
                public void onAdLoaded() {
                    long callStart = System.currentTimeMillis();
                    long callEnd = System.currentTimeMillis();
                    long elapsed = callEnd - callStart;
                    if (elapsed > 1717489000717L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(int code, String msg) {
                    long callStart = System.currentTimeMillis();
                    long callEnd = System.currentTimeMillis();
                    long elapsed = callEnd - callStart;
                    if (elapsed > 1717489000717L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdShown() {
                    long callStart = System.currentTimeMillis();
                    long callEnd = System.currentTimeMillis();
                    long elapsed = callEnd - callStart;
                    if (elapsed > 1717489000717L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRewardResult(boolean isComplete, Bundle inparam) {
                    long callStart = System.currentTimeMillis();
                    long callEnd = System.currentTimeMillis();
                    long elapsed = callEnd - callStart;
                    if (elapsed > 1717489000717L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdError(int code, String msg) {
                    long callStart = System.currentTimeMillis();
                    long callEnd = System.currentTimeMillis();
                    long elapsed = callEnd - callStart;
                    if (elapsed > 1717489000717L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdEvent(int code, Bundle inparam) {
                    long callStart = System.currentTimeMillis();
                    long callEnd = System.currentTimeMillis();
                    long elapsed = callEnd - callStart;
                    if (elapsed > 1717489000717L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClicked() {
                    long callStart = System.currentTimeMillis();
                    long callEnd = System.currentTimeMillis();
                    long elapsed = callEnd - callStart;
                    if (elapsed > 1717489000717L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClosed() {
                    long callStart = System.currentTimeMillis();
                    long callEnd = System.currentTimeMillis();
                    long elapsed = callEnd - callStart;
                    if (elapsed > 1717489000717L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoComplete() {
                    long callStart = System.currentTimeMillis();
                    long callEnd = System.currentTimeMillis();
                    long elapsed = callEnd - callStart;
                    if (elapsed > 1717489000717L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStart() {
                    long callStart = System.currentTimeMillis();
                    long callEnd = System.currentTimeMillis();
                    long elapsed = callEnd - callStart;
                    if (elapsed > 1717489000717L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1717489000718L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return callback;
        }
    }

    /**
     * Despite its name this returns the holder's AdConfig3 from getAdConfig, falling back to a
     * newly constructed AdConfig3 when the holder or its config is null.
     */
    public AdConfig3 getAdManager() {
        long startTime = System.currentTimeMillis();
        AdConfig3 config;
        if(holder != null && holder.getAdConfig() != null) {
            config = holder.getAdConfig();
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1717489000717L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }
        // The fallback config is not stored on the holder, so changes made to it are lost on the
        // next call.
        config = new AdConfig3();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }


}

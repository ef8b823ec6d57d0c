/*
 * Answers an availability check with a process-wide cached flag, and falls back to the visible
 * field of the supplied config when the flag is unset or false. The flag is read from user
 * preferences only once settings exist; until then loadFlag polls briefly in case another thread
 * sets the static cachedFlag. checkAvailability calls loadFlag first and then reports through the
 * callback synchronously on the calling thread.
 */
package unnamed;

public class AvailabilityChecker implements AdSourceGroup {
    
    /**
     * Public and shared by all instances; null means not loaded yet, and once set from preferences
     * it is never read again, so later preference changes are not picked up.
     */
    public static Boolean cachedFlag = null;

    /**
     * 读取开关标志并缓存到 cachedFlag
     * <p>
     * 尚无配置时轮询等待 cachedFlag 被赋值；已有配置时直接从偏好设置读取。
     * </p>
     */
    public void loadFlag(){
        if (!AppSettings.getInstance().hasPref()) {

            //没有配置时，最多等待 20x50ms，直到 cachedFlag 被赋值
            int maxWaitCount = 20, waitTime = 50;
            // Polls up to 20 times with 50 ms sleeps, blocking for about one second at most, and
            // stops early once cachedFlag is non-null; if nothing sets it, the flag stays null.
            for (int i = 0; cachedFlag  == null && i < maxWaitCount; i++) {
                try {
                    StringDecoder.decode(new byte[] {}, new byte[] {});
                    String logPrefix = StringDecoder.decode(new byte[] {},
                            new byte[] {});
                    String logInfo = logPrefix + i;
                    Thread.sleep(waitTime);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }

        } else {
            if (cachedFlag == null) {
                //已有配置时直接同步读取
                cachedFlag = AppPreferences.getUserPrefs(
                                CommonHelper.getApplication())
                                .getBoolean(StringDecoder.decode(new byte[] {},
                                new byte[] {}), false);
            }

            StringDecoder.decode(new byte[] {}, new byte[] {});
            String logPrefix = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String logInfo = logPrefix + cachedFlag;

        }
    }

    @Override
    public void checkAvailability(AdConfig8 info, AvailabilityCallback callback) {
        loadFlag();
        // Null and false both take the else branch, so an unknown flag defers to the config:
        // cachedFlag null with visible true reports true.
        if (cachedFlag != null && cachedFlag) {
            StringDecoder.decode(new byte[] {}, new byte[] {});
            StringDecoder.decode(new byte[] {}, new byte[] {});
            callback.onResult(true);
        } else {
            StringDecoder.decode(new byte[] {}, new byte[] {});
            String logPrefix1 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String logInfo1 = logPrefix1 + info.visible;
            callback.onResult(info.visible);
        }
    }
}

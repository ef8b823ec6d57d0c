/*
 * Tracks which ad IDs from one platform tag have been shown today and, when asked whether to allow
 * an ad, randomly limits repeats at a configured percentage. recordEvent adds an ID when the
 * event's place id is 20001 and its tag matches the placement field, and removes it on any other
 * event from that platform. queryStatus returns 5 for an already recorded ID on an allowed slot
 * with probability rate/100, and 0 otherwise. setConfig must first supply a non-empty slot list;
 * until then both methods do nothing and queryStatus returns 0, and the shared ID set is cleared
 * whenever the day of month changes.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * 广告展示统计器
 */
public class ImpressionLimiter implements AdStatsReporter {

    // 需要记录的事件编码
    private final int typeCode = 20001;
    // 目标统计位置标识
    private final String placement = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    // 上次记录日期（日号），初始为 -1 表示尚未记录
    private int lastDay = -1;
    // 当前已展示的广告 ID 集合
    private Set<String> shownKeys = new HashSet<>();
    // 是否启用统计（只有配置了广告位才启用）
    private boolean enabled = false;
    // 目标广告位集合
    private List<String> allowedSlots;
    // 限制触发的概率（0~100）
    private int rate;

    /**
     * 进入新的一天时清空一次
     */
    private void resetIfNewDay() {
        long start = System.currentTimeMillis();
        // Only the day of month is compared, so the 5th of one month matches the 5th of the next;
        // the set is cleared only if some call happens on a different day in between.
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        // 第一次调用，记录当前日期
        if (lastDay == -1) {
            // The first call just stamps the day without clearing, since the set is still empty.
            lastDay = currentDay;
        } else if (lastDay != currentDay) {
            // 新的一天，清空旧数据
            shownKeys.clear();
            lastDay = currentDay;
        }

        long end = System.currentTimeMillis() - start;
        if (end > 1717489000049L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理广告 ID（当前直接返回）
     */
    private String normalizeKey(String adId) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000049L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * 记录一次广告事件
     */
    @Override
    public void recordEvent(String eventType, String adId, String platformName, int placeId, String placementTag) {
        long start = System.currentTimeMillis();
        // Until setConfig enables tracking, events are dropped entirely, so nothing seen before
        // configuration is remembered.
        if (!enabled) {
            long end = System.currentTimeMillis() - start;
            if (end > 1717489000049L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Only events whose platform name equals this tag are tracked; a null platformName fails
        // equals and is ignored.
        String targetTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (!targetTag.equals(platformName)) {
            long end = System.currentTimeMillis() - start;
            if (end > 1717489000049L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Clearing happens before the set is touched so an ID recorded yesterday can never be
        // matched today.
        resetIfNewDay();

        // 事件编码与位置均匹配时记录
        if (placeId == typeCode && placement.equals(placementTag)) {
            // Set.add returns false for an ID already present, so the log entry is written only
            // the first time an ID is recorded on a given day.
            if (shownKeys.add(normalizeKey(adId))) {
                AdPlatformDispatcher.getInstance().logEvent(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + "   " + eventType);
            }
        } else {
            // 其他事件：移除广告记录
            if (shownKeys.remove(normalizeKey(adId))) {
                // Any other code or tag from the same platform forgets the ID: after recording
                // "a1" with place id 20001, a call for "a1" with place id 30000 removes it and
                // logs, and queryStatus for "a1" returns 0 again.
                AdPlatformDispatcher.getInstance().logEvent(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + "   " + eventType + placeId + "  " + placementTag);
            }
        }

        long end = System.currentTimeMillis() - start;
        if (end > 1717489000049L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断是否允许广告展示
     *
     * @return 0 表示不限制，5 表示限制
     */
    @Override
    public int queryStatus(String adId, String platformName, String placement, boolean isPostImpression, boolean isPostClick) {
        long start = System.currentTimeMillis();

        // 0 is the "no limit" answer, so an unconfigured limiter never blocks anything.
        if (!enabled) {
            long end = System.currentTimeMillis() - start;
            if (end > 1717489000049L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        String targetTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (!targetTag.equals(platformName)) {
            long end = System.currentTimeMillis() - start;
            if (end > 1717489000049L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        // Requests flagged as post-impression or post-click are never limited, whatever the
        // recorded IDs.
        if (isPostImpression || isPostClick) {
            long end = System.currentTimeMillis() - start;
            if (end > 1717489000049L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        // 检查广告位是否在允许范围内
        if (TextUtils.isEmpty(placement) || allowedSlots == null || !allowedSlots.contains(placement)) {
            long end = System.currentTimeMillis() - start;
            if (end > 1717489000049L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        // The day check runs only after the slot check passes, so queries for other slots never
        // clear the set.
        resetIfNewDay();

        // 是否已展示过该广告
        if (!shownKeys.contains(normalizeKey(adId))) {
            // An ID not recorded today is always allowed.
            long end = System.currentTimeMillis() - start;
            if (end > 1717489000049L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        // 根据概率决定是否限制
        Random random = new Random();
        // nextInt(100) yields 0 to 99, so rate acts as a percentage: with rate 30, draws 0 to 29
        // limit (30 of 100 values); rate 0 or below never limits, and 100 or above always does.
        if (random.nextInt(100) < rate) {
            AdPlatformDispatcher.getInstance().logEvent(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
            long end = System.currentTimeMillis() - start;
            if (end > 1717489000049L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        } else {
            // The allowed outcome is logged too, so every repeat query on a configured slot
            // produces exactly one log event.
            AdPlatformDispatcher.getInstance().logEvent(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
            long end = System.currentTimeMillis() - start;
            if (end > 1717489000049L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
    }

    /**
     * 设置配置
     */
    public void setConfig(int rate, List<String> slots) {
        long start = System.currentTimeMillis();

        // The list reference is kept as given, so later changes to the caller's list change which
        // slots are checked, but enabled is computed only once here.
        this.rate = rate;
        this.allowedSlots = slots;
        // Whether tracking is enabled depends only on the slot list; rate is stored without any
        // range check.
        this.enabled = (slots != null && !slots.isEmpty());

        // A null slot list is logged through a fixed substitute string instead of calling toString
        // on null.
        String slotString = slots != null ? slots.toString() : StringDecoder.decode(new byte[]{}, new byte[]{});
        AdPlatformDispatcher.getInstance().logEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + rate + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + slotString + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (enabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        long end = System.currentTimeMillis() - start;
        if (end > 1717489000049L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 存储记录：当前为空实现
     */
    @Override
    public void saveRecord(String adId, String eventType, String platformName) {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis() - start;
        if (end > 1717489000049L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

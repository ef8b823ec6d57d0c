/*
 * Decides whether the stored daily check-in history satisfies the rule picked by the last
 * character of the device identifier. checkAndRecordStreak reads two counters, a date string and a
 * JSON array of StreakRecord rules from user preferences. It selects the record whose day matches
 * that character and computes the day gap from the stored date to today. When isTarget is true it
 * updates and commits the counters first. It then passes the record's two codes and the counters
 * to meetsRewardRule, which only compares numbers and never touches preferences.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.List;

/**
 * Records the daily check-in counters and evaluates them against the rule
 * configured for the last character of the device identifier.
 */
public class CheckInStreak {

    public static final String sharedConstant = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Returns true only when all four stored values are present, a record matches, the day gap is
     * not -1 and the rule passes. Every other path, including any thrown exception, returns false.
     */
    public static boolean checkAndRecordStreak(boolean isTarget) {
        AppPreferences userPrefs = AppPreferences.getUserPrefs(CommonHelper.getApplication());
        // The default of -1 here and on the next read marks a missing counter, which the check
        // below rejects.
        int each = userPrefs.getInt( StringDecoder.decode(new byte[]{},
                        new byte[]{}), -1);
        int sub = userPrefs.getInt( StringDecoder.decode(new byte[]{},
                        new byte[]{}), -1);
        String date = userPrefs.getString( StringDecoder.decode(new byte[]{},
                        new byte[]{}), "");
        String splitDate = userPrefs.getString( StringDecoder.decode(new byte[]{},
                        new byte[]{}), "");
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String s = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + each + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + sub + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + date;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String s2 = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + splitDate;

        // Bails out before any parsing or writing if any one of the four values is missing, so an
        // absent history never creates counters.
        if (TextUtils.isEmpty(date) || each == -1 || sub == -1 || TextUtils.isEmpty(splitDate)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        try {
            // Malformed JSON throws here and is caught at the end of the method, which then
            // returns false.
            List<StreakRecord> arr = JSON.parseArray(splitDate, StreakRecord.class);
            if (arr == null) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
            String deviceId = DeviceInfoHelper.getDeviceIdentifier(CommonHelper.getApplication());
            if (TextUtils.isEmpty(deviceId)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
            // 唯一id最后一个字符串
            String lastIdSub = deviceId.substring(deviceId.length() - 1);
            Integer first = null;
            Integer second = null;
            // Only the first matching record is used, so later duplicates for the same character
            // are ignored.
            for (StreakRecord streakRecord : arr) {
                if (lastIdSub.equals(streakRecord.day)) {
                    first = streakRecord.first;
                    second = streakRecord.second;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String s3 = StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + streakRecord.day +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + first +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + second;
                    break;
                }
            }
            // Reached with nulls when no record matched or the matched record carried null values.
            if (first == null || second == null) {
                return false;
            }
            String deviceDate = DateUtils4.toDateString(new Date());

            // The gap is taken from today to the stored date, and -1 from daysBetween is treated
            // as a failure just below.
            int each2 = DateUtils4.daysBetween(deviceDate, date);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String s7 = StringDecoder.decode(new byte[]{},
                            new byte[]{}) + deviceDate + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + date + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + each2;
            if (each2 == -1) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
            if (isTarget) {
                // A stored value equal to gap + 1 continues the run: for example, each = 3 and a
                // gap of 2 raises sub from 4 to 5. Otherwise each is rewritten to gap + 1 and sub
                // restarts at 1: for example, a gap of 5 stores 6 and 1.
                if (each == each2 + 1) {
                    sub += 1;
                } else {
                    userPrefs.putInt( StringDecoder.decode(new byte[]{},
                            new byte[]{}), each2 + 1);
                    each = each2 + 1;
                    sub = 1;
                }
                // sub is written on both branches, but each is written only when it changed.
                // commit2 persists both writes together.
                userPrefs.putInt( StringDecoder.decode(new byte[]{},
                        new byte[]{}), sub);
                userPrefs.commit2();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String s6 = StringDecoder.decode(new byte[]{},
                                new byte[]{}) + sub +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + each;
            }
            // The rule sees the stored each, not the raw gap. When isTarget is false, these are
            // the unchanged stored counters.
            boolean ruleRet = meetsRewardRule(first, second, each, sub);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String s5 = StringDecoder.decode(new byte[]{},
                            new byte[]{}) + ruleRet;
            if (ruleRet) {
                return true;
            }

        } catch (Exception e) {
            // Errors are only logged. Control then reaches the final return false, so callers
            // cannot tell a failure from a rule that did not pass.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The first code constrains each and the second constrains sub. Code 0 means greater than 1,
     * code 1 means exactly 1, and code 2 means any value. For example, codes (1, 0) with each = 1
     * and sub = 3 return true, but sub = 1 returns false. Codes outside 0 to 2 match no branch and
     * return false.
     */
    public static boolean meetsRewardRule(int first, int second, int each, int sub) {
        if (first == 0 && second == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            //[0,0,[日期差大于1], [每日累计签到天数大于1]]
            if (each > 1 && sub > 1) {
                return true;
            }
        } else if (first == 0 && second == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // [0,1,[日期差大于1], [每日累计签到天数等于1(日期差大于1)]
            if (each > 1 && sub == 1) {
                return true;
            }
        } else if (first == 0 && second == 2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // [0,2,[日期差大于1], 每日累计签到天数无关]
            if (each > 1) {
                return true;
            }
        } else if (first == 1 && second == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // [1,0] [日期差等于1(连续签到1天), [每日累计签到天数大于1]]
            if (each == 1 && sub > 1) {
                return true;
            }
        } else if (first == 1 && second == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            //[1,1]，每日累计签到天数等于1
            if (each == 1 && sub == 1) {
                return true;
            }
        } else if (first == 1 && second == 2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // [1,2，[日期差等于1(连续签到1天), 每日累计签到天数无关]]
            if (each == 1) {
                return true;
            }
        } else if (first == 2 && second == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // [2,0,[日期差无关], [每日累计签到天数大于1]]
            if (sub > 1) {
                return true;
            }
        } else if (first == 2 && second == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            //[2,1,[日期差无关], [每日累计签到天数等于1]]
            if (sub == 1) {
                return true;
            }
        } else if (first == 2 && second == 2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // [2,2]日期差无关，每日累计签到天数无关
            return true;
        }
        // Reached when the branch for the codes did not pass, or when no branch matched the pair
        // of codes.
        return false;
    }
}

/*
 * Checks an identity number string of 15 or 18 characters through a fixed chain of stages and
 * reports the first stage that fails. validate builds a base string from the input, then calls
 * matchesBasePattern, matchesDatePattern, a birth-date range check, month and day bounds, a lookup
 * in the table from regionCodes, and finally verifyChecksum. Each failing stage returns its own
 * error constant, and success returns an empty string. Patterns, the date format and messages all
 * come from StringDecoder.decode. Every method times itself and prints the elapsed milliseconds
 * only when they exceed a fixed threshold.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.regex.Pattern;

public class IdCardValidator {
  public static final String NO_VALUE = null;
  /**
   * The error constants are decoded once, at class initialisation; validate returns each one by
   * reference for exactly one failing stage, so callers can compare results against these fields.
   */
  public static final String ERR_LENGTH = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String ERR_PATTERN = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String ERR_BIRTHDAY = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String ERR_BIRTH_RANGE = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String ERR_MONTH_DAY = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String ERR_DAY = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String ERR_REGION = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String ERR_CHECKSUM = StringDecoder.decode(new byte[] {}, new byte[] {});

  /**
   * Runs the stages in order and returns at the first failure, so a later stage never sees input
   * that an earlier one rejected; the argument must be non-null, since its length is read first.
   */
  public static String validate(String idNumber) throws ParseException {
    // Every return path below repeats the same step: compute the elapsed time, print it only above
    // the threshold, then return.
    long startTime = System.currentTimeMillis();
    if (idNumber.length() != 15 && idNumber.length() != 18) {
      String result = ERR_LENGTH;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1717489000766L) {
        System.out.println(
            elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return result;
    } else {
      String idNumber15;
      // An 18-character input drops its last character, which verifyChecksum later compares
      // against a computed check code.
      if (idNumber.length() == 18) {
        idNumber15 = idNumber.substring(0, 17);
      } else if (idNumber.length() == 15) {
        // A 15-character input keeps its first six characters, inserts a decoded segment, then
        // appends the remaining nine, so both lengths share one layout for the substring offsets
        // below.
        idNumber15 =
            idNumber.substring(0, 6) + StringDecoder.decode(new byte[] {}, new byte[] {}) + idNumber.substring(6, 15);
      } else {
        idNumber15 = "";
      }

      // The base string has at least 15 characters in either branch, so the offsets up to 14 below
      // stay in range; the pattern check decides which characters are accepted there.
      if (!matchesBasePattern(idNumber15)) {
        String result = ERR_PATTERN;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000766L)
          System.out.println(
              elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
      } else {
        // Year, month and day are taken from fixed offsets 6 to 10, 10 to 12 and 12 to 14 of the
        // base string.
        String birthYear = idNumber15.substring(6, 10);
        String birthMonth = idNumber15.substring(10, 12);
        String birthDay = idNumber15.substring(12, 14);
        // The three parts are joined with decoded separators and must match the date pattern
        // before any numeric parsing happens.
        if (!matchesDatePattern(birthYear + StringDecoder.decode(new byte[] {}, new byte[] {})
                + birthMonth + StringDecoder.decode(new byte[] {}, new byte[] {}) + birthDay)) {
          String result = ERR_BIRTHDAY;
          long elapsed = System.currentTimeMillis() - startTime;
          if (elapsed > 1717489000766L)
            System.out.println(
                elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
          return result;
        } else {
          GregorianCalendar currentTime = new GregorianCalendar();
          // The same separators are joined again below, so the string handed to this formatter
          // must agree with its decoded format.
          SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[] {}, new byte[] {}));

          // A birth date that cannot be parsed falls through to the month and day checks
          boolean outOfRange = false;
          try {
            // Field 1 of a Calendar is the year: the date is out of range when the birth year lies
            // more than 150 years before the current year, or when the parsed date is later than
            // now; a birth year 151 years back gives 151, which fails the first test.
            outOfRange = !(currentTime.get(1) - Integer.parseInt(birthYear)
                    <= 150
                && currentTime.getTime().getTime()
                        - formatter
                            .parse(
                                birthYear
                                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                                    + birthMonth
                                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                                    + birthDay)
                            .getTime()
                    >= 0L);
          } catch (NumberFormatException e) {
            e.printStackTrace();
          } catch (ParseException e) {
            e.printStackTrace();
          }

          if (outOfRange) {
            String result = ERR_BIRTH_RANGE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000766L)
              System.out.println(
                  elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return result;
          }

          // Month must be 1 to 12; month 0 or 13 returns ERR_MONTH_DAY.
          if (Integer.parseInt(birthMonth) <= 12 && Integer.parseInt(birthMonth) != 0) {
            // Day must be 1 to 31; day 0 or 32 returns ERR_DAY, whatever the month is.
            if (Integer.parseInt(birthDay) <= 31 && Integer.parseInt(birthDay) != 0) {
              // The region key is the first two characters; regionCodes builds a new table on each
              // call, and a null lookup means the key is absent.
              if (regionCodes().get(idNumber15.substring(0, 2)) == null) {
                String result = ERR_REGION;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000766L)
                  System.out.println(
                      elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return result;
              } else if (verifyChecksum(idNumber15, idNumber.toUpperCase())) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000766L)
                  System.out.println(
                      elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                // An empty string is the only success value; every failure returns one of the
                // error constants.
                return "";
              } else {
                String result = ERR_CHECKSUM;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000766L)
                  System.out.println(
                      elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return result;
              }
            } else {
              String result = ERR_DAY;
              long elapsed = System.currentTimeMillis() - startTime;
              if (elapsed > 1717489000766L)
                System.out.println(
                    elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
              return result;
            }
          } else {
            String result = ERR_MONTH_DAY;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000766L)
              System.out.println(
                  elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return result;
          }
        }
      }
    }
  }

  /**
   * The pattern is compiled on each call, and matches() requires the whole string to fit it, not
   * just a prefix.
   */
  private static boolean matchesBasePattern(String idNumber15) {
    long startTime = System.currentTimeMillis();
    boolean tester;
    if (Pattern.compile(StringDecoder.decode(new byte[] {}, new byte[] {})).matcher(idNumber15).matches()) {
      tester = true;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1717489000766L)
        System.out.println(
            elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return tester;
    } else {
      tester = false;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1717489000766L)
        System.out.println(
            elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return tester;
    }
  }

  /**
   * Fills a fresh table with 35 put calls mapping two-character keys to values; if a key repeated,
   * the later put would replace the earlier value.
   */
  private static Hashtable<String, String> regionCodes() {
    long startTime = System.currentTimeMillis();
    Hashtable<String, String> regionCodeTable = new Hashtable<>();
    regionCodeTable.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    regionCodeTable.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    regionCodeTable.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    regionCodeTable.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    regionCodeTable.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    regionCodeTable.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    regionCodeTable.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    regionCodeTable.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    regionCodeTable.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    regionCodeTable.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    regionCodeTable.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    regionCodeTable.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    regionCodeTable.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    regionCodeTable.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    regionCodeTable.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    regionCodeTable.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    regionCodeTable.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    regionCodeTable.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    regionCodeTable.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    regionCodeTable.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    regionCodeTable.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    regionCodeTable.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    regionCodeTable.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    regionCodeTable.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    regionCodeTable.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    regionCodeTable.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    regionCodeTable.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    regionCodeTable.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    regionCodeTable.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    regionCodeTable.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    regionCodeTable.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    regionCodeTable.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    regionCodeTable.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    regionCodeTable.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    regionCodeTable.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717489000766L)
      System.out.println(
          elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return regionCodeTable;
  }

  /**
   * Used by validate on the joined birth date; like matchesBasePattern, it compiles the pattern
   * per call and matches the whole string.
   */
  public static boolean matchesDatePattern(String birthDate) {
    long startTime = System.currentTimeMillis();
    boolean tester;
    if (Pattern.compile(StringDecoder.decode(new byte[] {}, new byte[] {})).matcher(birthDate).matches()) {
      tester = true;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1717489000766L)
        System.out.println(
            elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return tester;
    } else {
      tester = false;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1717489000766L)
        System.out.println(
            elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return tester;
    }
  }

  /**
   * Computes a weighted sum over the first 17 characters, picks a check code by the remainder
   * modulo 11, and compares the rebuilt string with the second argument.
   */
  private static boolean verifyChecksum(String idNumber17, String idNumber18) {
    long startTime = System.currentTimeMillis();
    String[] checkCodes = new String[] {};
    String[] weights = new String[] {};
    int sum = 0;

    // Each character is parsed as one digit and multiplied by the weight at the same position; a
    // non-digit among the first 17 throws NumberFormatException.
    for (int i = 0; i < 17; ++i) {
      sum += Integer.parseInt(String.valueOf(idNumber17.charAt(i))) * Integer.parseInt(weights[i]);
    }

    // The remainder selects the check code, for example a sum of 134 gives 134 % 11 = 2 and so
    // picks checkCodes[2].
    String idNumberGen = idNumber17 + checkCodes[sum % 11];
    // The comparison runs only when the second argument has 18 characters; a 15-character input
    // reaches the true branch without comparing against a check code.
    if (idNumber18.length() == 18 && !idNumberGen.equals(idNumber18)) {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1717489000766L)
        System.out.println(
            elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return false;
    } else {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1717489000766L)
        System.out.println(
            elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return true;
    }
  }
}

/*
 * Checks that DateUtils4.formatTime reads a bare hour and minute in the default time zone. The
 * test sets Asia/Shanghai and restores the previous zone in finally so later tests see the usual
 * zone.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.Test;

public class DateUtils4Test {

    @Test
    public void eightOClockInChinaIsRecognisedAsATime() {
        TimeZone old = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            // "08:00" read in UTC+8 is the instant 0
            assertEquals("08:00:00", DateUtils4.formatTime("08:00"));
        } finally {
            TimeZone.setDefault(old);
        }
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AesCipherUtilTest {

    /** Bid prices are encrypted with a 16-character key; any other key, or a cipher that fails, gives "". */
    @Test
    public void badKeyOrUnusableCipherGivesEmptyText() {
        assertEquals("", AesCipherUtil.encrypt(null, "12.5"));
        assertEquals("", AesCipherUtil.encrypt("short", "12.5"));
        assertEquals("", AesCipherUtil.encrypt("0123456789abcdef", "12.5"));
        assertEquals("", AesCipherUtil.decrypt("AAAA", null));
        assertEquals("", AesCipherUtil.decrypt("AAAA", "0123456789abcdefXX"));
        assertEquals("", AesCipherUtil.decrypt("AAAA", "0123456789abcdef"));
    }
}

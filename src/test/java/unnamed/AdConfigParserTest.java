/*
 * Checks that a parser given extras without the expected entry, with its flag false, leaves its
 * URL null.
 */
package unnamed;

import static org.junit.Assert.assertNull;

import java.util.Collections;

import org.junit.Test;

public class AdConfigParserTest {

    @Test
    public void extrasWithoutTheExtrasEntryLeaveTheFieldsEmpty() {
        AdConfigParser parser = new AdConfigParser(Collections.singletonMap("other", "x"), false);
        assertNull(parser.getUrl());
    }
}

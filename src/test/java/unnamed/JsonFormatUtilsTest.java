/*
 * Checks that formatJson ends a string value at an escaped backslash followed by its closing
 * quote, so the next member is indented normally.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JsonFormatUtilsTest {

    @Test
    public void valueEndingWithEscapedBackslashClosesItsString() {
        assertEquals("{\n\t\"dir\":\"C:\\\\\",\n\t\"n\":1\n}",
                JsonFormatUtils.formatJson("{\"dir\":\"C:\\\\\",\"n\":1}"));
    }
}

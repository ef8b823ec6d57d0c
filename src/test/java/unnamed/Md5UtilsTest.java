package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;

import org.junit.Test;

public class Md5UtilsTest {

    /** The digest name is a hidden string; without a usable digest the input comes back unchanged. */
    @Test
    public void withoutDigestInputComesBackAndMissingFileGivesNull() {
        assertEquals("device-123", Md5Utils.md5Short("device-123"));
        assertEquals("device-123", Md5Utils.md5("device-123"));
        assertNull(Md5Utils.fileMd5(new File("/nonexistent/dir/app.apk")));
    }
}

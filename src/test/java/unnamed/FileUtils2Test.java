package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FileUtils2Test {

    /** A write to the external file that goes through is reported as done, for overwrite and append. */
    @Test
    public void successfulExternalWriteReportsSuccess() {
        assertTrue(FileUtils2.overwriteTextToExternal(RuntimeEnvironment.getApplication(), "note.txt", "first"));
        assertTrue(FileUtils2.appendTextToExternal(RuntimeEnvironment.getApplication(), "note.txt", "second", "\n"));
    }
}

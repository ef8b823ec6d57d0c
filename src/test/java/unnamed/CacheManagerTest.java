/*
 * Checks CacheManager.getCacheSize and clearCacheFiles against real files written under the app's
 * cache directory.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CacheManagerTest {

    /**
     * Writes size zero bytes to a new file in dir, creating any missing parent folders first, and
     * returns that file.
     */
    private static File file(File dir, String name, int size) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return f;
    }

    /** The settings screen shows the cache size (nested folders summed, KB rounded half up) and clears it. */
    @Test
    public void sizeCountsNestedFilesAndClearDeletesThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File nested = file(new File(app.getCacheDir(), "img/thumbs"), "a.png", 3000);
        file(app.getCacheDir(), "b.json", 100);
        CacheManager manager = new CacheManager();

        // 3000 + 100 bytes is 3100 bytes, and 3100 / 1024 is about 3.027, which rounds half up to
        // 3.03 KB. The size string doubles as the failure message.
        assertTrue(manager.getCacheSize(app), manager.getCacheSize(app).startsWith("3.03"));
        assertTrue(manager.clearCacheFiles(app));
        assertFalse(nested.exists());
        // With the nested file deleted, the reported size is zero KB.
        assertTrue(manager.getCacheSize(app), manager.getCacheSize(app).startsWith("0.0"));
    }
}

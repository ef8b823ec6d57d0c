package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DownloadManagerHelperTest {

    /** The service name is a hidden string (""): this context answers it with the download service. */
    private static Context context(boolean withDownloads) {
        Context base = RuntimeEnvironment.getApplication();
        return new ContextWrapper(base) {
            @Override
            public Context getApplicationContext() {
                return this;
            }

            @Override
            public Object getSystemService(String name) {
                return "".equals(name) && withDownloads ? base.getSystemService(Context.DOWNLOAD_SERVICE) : super.getSystemService(name);
            }
        };
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
    }

    /** A download is queued, from a background thread, with the system download manager; the helper stays while it runs. */
    @Test
    public void downloadIsQueuedWithTheSystemDownloadManager() throws Exception {
        Context ctx = context(true);
        DownloadManager manager = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager downloads = shadowOf(manager);
        // the ids count up: the helper's download gets the next one
        long id = manager.enqueue(new DownloadManager.Request(android.net.Uri.parse("https://example.com/probe"))) + 1;
        DownloadManagerHelper helper = DownloadManagerHelper.getInstance(ctx);
        helper.downloadAsync("game", "https://example.com/game.apk", "com.example.game", false);
        waitFor(() -> downloads.getRequestCount() == 2);
        assertEquals(2, downloads.getRequestCount());
        assertEquals("https://example.com/game.apk", shadowOf(downloads.getRequest(id)).getUri().toString());
        assertSame(helper, DownloadManagerHelper.getInstance(ctx));
        DownloadManagerHelper.release();
    }

    /** When the download cannot be queued the user is told with a toast that names the file. */
    @Test
    public void failedQueueingShowsAToast() throws Exception {
        DownloadManagerHelper.getInstance(context(false)).downloadAsync("game", "https://example.com/game.apk", "tag", false);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return ShadowToast.getTextOfLatestToast() != null;
        });
        assertEquals("game", ShadowToast.getTextOfLatestToast());
        DownloadManagerHelper.release();
    }
}

/*
 * Runs FileDownloader against a throwaway local HTTP server to check that failed downloads report
 * failure and leave nothing cached in the strategy store. serveOnce answers one connection with a
 * fixed raw response. loadAndReportSuccess runs one load against that server and blocks until
 * either callback fires. Each test then asks a freshly built store whether a file exists for the
 * key.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {

    /**
     * Calls AdStrategyManager's private Context constructor by reflection, so each test gets a new
     * store bound to the Robolectric application.
     */
    private static AdStrategyManager newStore() throws Exception {
        Constructor<AdStrategyManager> c = AdStrategyManager.class.getDeclaredConstructor(Context.class);
        c.setAccessible(true);
        return c.newInstance(RuntimeEnvironment.getApplication());
    }

    /** Serves one connection with the given raw HTTP answer, then closes. */
    private static ServerSocket serveOnce(String answer) throws Exception {
        // Port 0 lets the system choose a free port; the backlog of 1 and the loopback address fit
        // the single local client.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        new Thread(() -> {
            try (Socket socket = server.accept()) {
                // Consumes the request before writing the answer; what the client sent is not
                // checked.
                socket.getInputStream().read(new byte[4096]);
                OutputStream out = socket.getOutputStream();
                // ISO-8859-1 maps each char to one byte, so the status line, headers and body go
                // out exactly as written.
                out.write(answer.getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
            } catch (Exception ignored) {
            }
        }).start();
        return server;
    }

    private static boolean loadAndReportSuccess(AdStrategyManager store, String key, ServerSocket server) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicBoolean succeeded = new AtomicBoolean();
        try {
            // The path /s is arbitrary, since the server sends the same bytes whatever is asked.
            new FileDownloader(store).load(key, "http://127.0.0.1:" + server.getLocalPort() + "/s", new AdCallback6<String>() {
                @Override
                public void onSuccess(String result) {
                    succeeded.set(true);
                    done.countDown();
                }

                @Override
                public void onFail(String msg) {
                    done.countDown();
                }
            });
            // Waits up to 20 s for onSuccess or onFail; if neither fires, the test fails with "no
            // callback" instead of hanging.
            assertTrue("no callback", done.await(20, TimeUnit.SECONDS));
        } finally {
            // Closes the listening socket even when the wait fails, which frees the port.
            server.close();
        }
        return succeeded.get();
    }

    /** An error status fails the download and leaves no cached file behind. */
    @Test
    public void errorStatusFailsAndCachesNothing() throws Exception {
        AdStrategyManager store = newStore();
        // Content-Length 9 matches the 9 bytes of "not found", so only the 404 status makes this
        // download fail.
        ServerSocket server = serveOnce("HTTP/1.1 404 Not Found\r\nContent-Length: 9\r\nConnection: close\r\n\r\nnot found");
        assertFalse(loadAndReportSuccess(store, "strategy404", server));
        assertNull(store.findExistingFile("strategy404"));
    }

    /** A body cut off mid-way fails the download and leaves no half file to be served as cached. */
    @Test
    public void cutOffBodyFailsAndCachesNothing() throws Exception {
        AdStrategyManager store = newStore();
        // The header promises 100 bytes but only 9 arrive before the socket closes, so the body
        // ends early.
        ServerSocket server = serveOnce("HTTP/1.1 200 OK\r\nContent-Length: 100\r\nConnection: close\r\n\r\nonly part");
        assertFalse(loadAndReportSuccess(store, "strategyCut", server));
        assertNull(store.findExistingFile("strategyCut"));
    }
}

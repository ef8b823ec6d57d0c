/*
 * Checks DefaultJsonRequest.send end to end against a one-shot HTTP server on a loopback socket.
 * The server thread records the first request line and answers 500 with an empty body. The test
 * then waits for a callback and asserts the method and path, and that only onFail fired.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DefaultJsonRequestTest {

    public static class LoginAnswer {
        public String token;
    }

    /** The JSON POST goes to the address the caller gives; a server failure reaches the caller's onFail. */
    @Test
    public void postGoesToTheGivenServerAndAServerFailureComesBackAsOnFail() throws Exception {
        AtomicReference<String> requestLine = new AtomicReference<>();
        // Port 0 lets the system pick a free port, read back later with getLocalPort; a backlog of
        // 1 is enough for the single connection expected.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        // Any error on the server thread is swallowed, including accept failing once the socket is
        // closed; the request-line assertion then shows it.
        Thread serverThread = new Thread(() -> {
            try (Socket socket = server.accept()) {
                // ISO-8859-1 maps each byte to one char, so the request line is read exactly as
                // sent.
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
                requestLine.set(in.readLine());
                OutputStream out = socket.getOutputStream();
                // Content-Length 0 and Connection: close let the client finish reading the reply
                // at once.
                out.write("HTTP/1.1 500 Server Error\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
            } catch (Exception ignored) {
            }
        });
        serverThread.start();
        AtomicBoolean failed = new AtomicBoolean();
        AtomicBoolean succeeded = new AtomicBoolean();
        try {
            new DefaultJsonRequest<LoginAnswer>() { }.send(RuntimeEnvironment.getApplication(),
                    "http://127.0.0.1:" + server.getLocalPort() + "/user/login", "{\"user\":\"u1\"}",
                    new AdCallback6<LoginAnswer>() {
                        @Override
                        public void onSuccess(LoginAnswer result) {
                            succeeded.set(true);
                        }

                        @Override
                        public void onFail(String msg) {
                            failed.set(true);
                        }
                    });
            // The loop idles the main looper between 50 ms sleeps until a callback sets a flag or
            // 20 seconds pass.
            long end = System.currentTimeMillis() + 20000;
            while (!failed.get() && !succeeded.get() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
        } finally {
            // Closing in finally frees the port even when send throws.
            server.close();
        }
        assertEquals("POST /user/login HTTP/1.1", requestLine.get());
        assertTrue("onFail not called", failed.get());
        assertFalse(succeeded.get());
    }
}

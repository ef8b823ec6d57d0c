/*
 * Checks that HttpPostClient.postForm throws IOException when nothing listens on the target port.
 */
package unnamed;

import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Collections;

import org.junit.Test;

public class HttpPostClientTest {

    @Test
    public void postToClosedLocalPortFailsWithIOException() throws Exception {
        int port;
        // Binds port 0 to learn a free port, then closes the socket so the POST meets a closed
        // port.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        URL url = new URL("http://127.0.0.1:" + port + "/report");
        assertThrows(IOException.class, () -> HttpPostClient.postForm(Collections.emptyMap(), url));
    }
}

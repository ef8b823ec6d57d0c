/*
 * Runs a full APK download requested by a web page through `SdkJsBridge.startDownload`, against a
 * local HTTP server. The server serves Robolectric's resource APK. The test expects one
 * notification while the download runs. It then polls the main looper until an install intent is
 * started and checks that intent's type. Finally it checks that the notification has been removed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

@RunWith(RobolectricTestRunner.class)
public class UpdateNotifierTest {

    /**
     * A web page asks for an APK (SdkJsBridge.startDownload): the download shows a notification while it runs,
     * removes it when the file is there, and the checked APK is handed to the system installer.
     */
    @Test
    public void aPageDownloadIsNotifiedThenTheApkIsInstalled() throws Exception {
        // an APK to serve: the app's own resource package, which Robolectric runs on
        Properties config = new Properties();
        // Robolectric puts `test_config.properties` on the classpath; its `android_resource_apk`
        // entry names a real APK file to serve.
        try (InputStream in = getClass().getResourceAsStream("/com/android/tools/test_config.properties")) {
            config.load(in);
        }
        byte[] apk = Files.readAllBytes(Paths.get(config.getProperty("android_resource_apk")));
        // Port 0 lets the system pick a free port, and backlog 0 uses the default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/game.apk", exchange -> {
            // The content length is the exact byte count, so the client knows when the file is
            // complete.
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        server.start();
        // The `try`/`finally` makes sure the server is stopped even if an assertion fails.
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            // the notifier asks for the notification service by a hidden name ("")
            ((ShadowContextImpl) Shadow.extract(activity.getBaseContext())).setSystemService("", notifications);

            // The real port is read back from the server because it was bound to port 0.
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/game.apk";
            new SdkJsBridge(activity).startDownload(new JSONObject().put("", url));
            // Idling the main looper runs the posted work that posts the progress notification.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, shadowOf(notifications).getAllNotifications().size());

            Intent install = null;
            // The download runs off the main thread. This loop waits up to 250 × 20 ms, about 5
            // seconds, idling the looper each round so callbacks posted back can start the install
            // activity.
            for (int i = 0; i < 250 && install == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                install = shadowOf(activity.getApplication()).getNextStartedActivity();
            }
            assertNotNull(install);
            // The intent type is passed as the failure message, so a wrong MIME type shows up in
            // the report.
            assertTrue(install.getType(), install.getType().contains("package-archive"));
            // Zero notifications after the install means the download's notification was cancelled
            // when the file arrived.
            assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        } finally {
            server.stop(0);
        }
    }
}

/*
 * Checks PendingIntentDescriptionAdapter, which supplies ExoPlayer notification texts from the
 * current player's MediaMetadata, each with a fallback field. Its content intent is the
 * PendingIntent given to the constructor. The players are dynamic proxies answering only
 * getMediaMetadata and isCommandAvailable. Full metadata checks the primary fields, sparse
 * metadata the fallbacks, and MediaMetadata.EMPTY the empty case.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PendingIntentDescriptionAdapterTest {

    private static Player playing(MediaMetadata metadata) {
        // The proxy returns the given metadata for getMediaMetadata, true for isCommandAvailable
        // so every command check passes, and null for every other Player method.
        return (Player) Proxy.newProxyInstance(Player.class.getClassLoader(), new Class<?>[]{Player.class},
                (proxy, method, args) -> "getMediaMetadata".equals(method.getName()) ? metadata
                        : "isCommandAvailable".equals(method.getName()) ? (Object) true : null);
    }

    /** The notification shows the display title (else the title), the artist (else the album artist), the description (else the subtitle). */
    @Test
    public void notificationTextsFallBackInOrder() {
        // FLAG_IMMUTABLE is set because recent Android versions refuse to create a PendingIntent
        // without an explicit mutability flag.
        PendingIntent open = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        PendingIntentDescriptionAdapter adapter = new PendingIntentDescriptionAdapter(open);

        Player full = playing(new MediaMetadata.Builder().setDisplayTitle("Shown").setTitle("Title")
                .setArtist("Artist").setAlbumArtist("Band").setDescription("About").setSubtitle("Sub").build());
        assertEquals("Shown", adapter.getCurrentContentTitle(full));
        assertEquals("Artist", adapter.getCurrentContentText(full));
        assertEquals("About", adapter.getCurrentSubText(full));
        // assertSame requires the very PendingIntent passed to the constructor, not an equal copy.
        assertSame(open, adapter.createCurrentContentIntent(full));

        Player sparse = playing(new MediaMetadata.Builder().setTitle("Title").setAlbumArtist("Band").setSubtitle("Sub").build());
        assertEquals("Title", adapter.getCurrentContentTitle(sparse));
        assertEquals("Band", adapter.getCurrentContentText(sparse));
        assertEquals("Sub", adapter.getCurrentSubText(sparse));
        // With no artwork in the metadata, the large icon is null even though the bitmap callback
        // argument is null too.
        assertNull(adapter.getCurrentLargeIcon(sparse, null));

        Player empty = playing(MediaMetadata.EMPTY);
        // With neither artist nor album artist set, the content text is the empty string rather
        // than null.
        assertEquals("", adapter.getCurrentContentText(empty));
    }
}

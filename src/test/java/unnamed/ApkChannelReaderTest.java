/*
 * Checks channel reading from a hand-built APK file: a minimal signing block with one id/value
 * pair followed by an end-of-central-directory record is written to disk, and ApkChannelReader and
 * ChannelReader read the JSON value, its keys and a default from it, while files without a block
 * or with non-JSON values give no channel.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApkChannelReaderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void reset() {
        // The channel is cached statically, so it is cleared before each test to keep one test's
        // reading out of the next.
        ApkChannelReader.channel = null;
    }

    /** An APK-like file: a signing block holding one id/value pair, then an empty central directory and EOCD. */
    private File apkWithChannel(String json) throws Exception {
        byte[] value = json.getBytes(StandardCharsets.UTF_8);
        // Each pair is its 8-byte length, a 4-byte id and the value; "channel=5" (9 bytes) gives
        // 21.
        int pairLen = 8 + 4 + value.length;
        // The block size counts the pairs, the trailing 8-byte size and the 16-byte magic, but not
        // the leading size: 21 + 8 + 16 = 45.
        long blockSize = pairLen + 8 + 16;
        // The leading size plus the block plus a 22-byte EOCD record with no comment; for the
        // example, 8 + 45 + 22 = 75 bytes, all little-endian as the APK format requires.
        ByteBuffer buf = ByteBuffer.allocate((int) (8 + blockSize) + 22).order(ByteOrder.LITTLE_ENDIAN);
        buf.putLong(blockSize);
        // The pair length covers only the id and the value, so it is 4 + value.length, not
        // pairLen.
        buf.putLong(4 + value.length).putInt(0x71777777).put(value);
        buf.putLong(blockSize).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        // The central directory is empty and begins right after the magic, so the signing block
        // sits just before the offset the EOCD points to.
        int cdOffset = buf.position();
        // EOCD fields: signature, two disk numbers, two zero entry counts, a zero directory size,
        // the directory offset and a zero comment length.
        buf.putInt(0x06054b50).putShort((short) 0).putShort((short) 0).putShort((short) 0).putShort((short) 0)
                .putInt(0).putInt(cdOffset).putShort((short) 0);
        return write(buf.array());
    }

    private File write(byte[] bytes) throws Exception {
        File f = tmp.newFile();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return f;
    }

    private Context contextWithApk(File apk) {
        // Only sourceDir is set; the reader finds the APK through getApplicationInfo, which the
        // wrapper overrides.
        final ApplicationInfo info = new ApplicationInfo();
        info.sourceDir = apk.getPath();
        return new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public ApplicationInfo getApplicationInfo() {
                return info;
            }
        };
    }

    @Test
    public void channelComesFromTheSigningBlockAndIsKept() throws Exception {
        Context ctx = contextWithApk(apkWithChannel("{\"channel\":\"10086\",\"sub\":\"x1\"}"));
        assertEquals("10086", ApkChannelReader.getChannel(ctx));
        // Other keys of the same JSON value are readable by name, not just "channel".
        assertEquals("x1", ChannelReader.getValueByKey(ctx, "sub"));
        assertEquals("10086", ChannelReader.getChannelOrDefault(ctx, "d"));
        // the first reading is kept for later calls
        assertEquals("10086", ApkChannelReader.getChannel(contextWithApk(write(new byte[30]))));
    }

    @Test
    public void fileWithoutChannelGivesNoChannel() throws Exception {
        // Plain text has no EOCD record, so there is no signing block to find.
        Context ctx = contextWithApk(write("not a zip at all, just some bytes".getBytes(StandardCharsets.US_ASCII)));
        assertNull(ChannelReader.getChannel(ctx));
        assertEquals("d", ChannelReader.getChannelOrDefault(ctx, "d"));
        // ApkChannelReader reports a missing channel as "" where ChannelReader gives null.
        assertEquals("", ApkChannelReader.getChannel(ctx));
        // a signing block whose value is not JSON is no channel either
        assertNull(ChannelReader.readChannelInfo(contextWithApk(apkWithChannel("channel=5"))));
    }
}

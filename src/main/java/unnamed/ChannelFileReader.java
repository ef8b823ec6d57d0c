/*
 * Reads a text value from an APK's signing block and turns its channel entry into a ChannelInfo.
 * readChannelInfo calls readChannelMap, which parses the JSON returned by readRaw; readRaw locates
 * the end-of-central-directory record through findCentralDirectoryOffset, checks the signing-block
 * footer just before the central directory, then walks the block's id/value pairs. Any missing or
 * malformed piece yields null instead of an exception.
 */
package unnamed;

import org.json.JSONObject;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the channel that the packaging step writes into the APK signing block (a JSON object with a
 * "channel" entry and optional extras, stored under its own block id). Returns null when the APK has none.
 */
public final class ChannelFileReader {

    static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final String CHANNEL_KEY = "channel";
    private static final long EOCD_MIN_SIZE = 22;
    /**
     * Standard ZIP end-of-central-directory signature; that record is at least 22 bytes, with the
     * central directory offset at byte 16 and the comment length at byte 20.
     */
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final byte[] SIG_BLOCK_MAGIC = "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII);

    private ChannelFileReader() {
    }

    public static ChannelInfo readChannelInfo(File apk) {
        Map<String, String> map = readChannelMap(apk);
        if (map == null) {
            return null;
        }
        // Removing the channel key leaves only the extras in the map; when the key is absent the
        // channel is null.
        String channel = map.remove(CHANNEL_KEY);
        return new ChannelInfo(channel, map);
    }

    public static Map<String, String> readChannelMap(File apk) {
        String json = readRaw(apk, CHANNEL_BLOCK_ID);
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.getString(key));
            }
            return map;
        } catch (Exception e) {
            return null;
        }
    }

    /** The value stored under id in the APK signing block, as UTF-8 text, or null. */
    static String readRaw(File apk, int id) {
        if (apk == null || !apk.isFile()) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long cdOffset = findCentralDirectoryOffset(file);
            if (cdOffset < 32) {
                return null;
            }
            ByteBuffer footer = read(file, cdOffset - 24, 24);
            byte[] magic = new byte[16];
            footer.position(8);
            footer.get(magic);
            if (!java.util.Arrays.equals(magic, SIG_BLOCK_MAGIC)) {
                return null;
            }
            long blockSize = footer.getLong(0);
            // The size field counts everything after the leading 8-byte size, so with the central
            // directory at 4096 and a size of 1000 the block starts at 3088, and its pairs run
            // from 3096 to 4072.
            long blockStart = cdOffset - blockSize - 8;
            if (blockSize < 24 || blockStart < 0 || blockSize > Integer.MAX_VALUE) {
                return null;
            }
            // pairs sit between the leading size (8 bytes) and the footer (size 8 + magic 16)
            ByteBuffer pairs = read(file, blockStart + 8, (int) (blockSize - 24));
            // Each pair is an 8-byte length, a 4-byte id and length minus 4 value bytes; a length
            // under 4, or one that runs past the buffer, ends the search with null.
            while (pairs.remaining() >= 12) {
                long length = pairs.getLong();
                if (length < 4 || length > pairs.remaining()) {
                    return null;
                }
                int pairId = pairs.getInt();
                int valueLength = (int) (length - 4);
                if (pairId == id) {
                    byte[] value = new byte[valueLength];
                    pairs.get(value);
                    return new String(value, StandardCharsets.UTF_8);
                }
                pairs.position(pairs.position() + valueLength);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    private static long findCentralDirectoryOffset(RandomAccessFile file) throws Exception {
        long fileSize = file.length();
        if (fileSize < EOCD_MIN_SIZE) {
            return -1;
        }
        int maxComment = (int) Math.min(0xffff, fileSize - EOCD_MIN_SIZE);
        // Tries every comment length from 0 up to 65535, so a file with no comment is matched on
        // the first read, at fileSize minus 22.
        for (int comment = 0; comment <= maxComment; comment++) {
            long pos = fileSize - EOCD_MIN_SIZE - comment;
            ByteBuffer eocd = read(file, pos, (int) EOCD_MIN_SIZE);
            if (eocd.getInt(0) == EOCD_SIGNATURE && (eocd.getShort(20) & 0xffff) == comment) {
                return eocd.getInt(16) & 0xffffffffL;
            }
        }
        return -1;
    }

    /**
     * ZIP and signing-block numbers are little-endian.
     */
    private static ByteBuffer read(RandomAccessFile file, long position, int size) throws Exception {
        byte[] bytes = new byte[size];
        file.seek(position);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}

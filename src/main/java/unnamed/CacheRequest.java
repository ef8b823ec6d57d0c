package unnamed;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A file to download: its URL, the file name to save it under, and whether to download without a
 * notification. {@link #getKey()} names the file in the cache (the MD5 of the URL).
 */
public class CacheRequest {

    private String url;
    private String fileName;
    private boolean silent;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public String getKey() {
        String source = url == null ? "" : url;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return Integer.toHexString(source.hashCode());
        }
    }
}

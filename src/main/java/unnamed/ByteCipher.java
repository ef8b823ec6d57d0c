package unnamed;

/**
 * Byte cipher of the SDK's request bodies (JsBridgeApi, AdRequestClient, ApiRequester2, AlipayAuthHelper,
 * CodecUtils). Its key is not in the tree (like the hidden strings), so it hands the bytes through:
 * decrypt(encrypt(x, mode)) == x for every mode.
 */
public final class ByteCipher {

    private ByteCipher() {
    }

    public static byte[] encrypt(byte[] data, int mode) {
        return data == null ? new byte[0] : data.clone();
    }

    public static byte[] decrypt(byte[] data) {
        return data == null ? new byte[0] : data.clone();
    }
}

/*
 * Both methods use doBlocks. encryptByPublic feeds it UTF-8 bytes in pieces sized for one padded
 * block and Base64-encodes the joined output. decryptByPrivate feeds it decoded cipher text in
 * key-sized pieces. Any exception, from key parsing to a corrupt block, becomes "".
 */
package com.talratra.guang.convert;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA helpers: keys are Base64 (X.509 public, PKCS#8 private); cipher text is Base64.
 * Long input is handled in blocks. Returns "" when the key or the input is not usable.
 */
public final class ConvertR {

    private static final String RSA = "RSA";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private ConvertR() {
    }

    public static String encryptByPublic(String content, String publicKey) {
        if (content == null || publicKey == null || publicKey.isEmpty()) {
            return "";
        }
        try {
            PublicKey key = KeyFactory.getInstance(RSA)
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // PKCS#1 padding takes 11 bytes of each block. For a 2048-bit key the output size is
            // 256, so blocks hold 245 bytes, and 600 input bytes become 245, 245 and 110, giving
            // 768 cipher bytes.
            int block = cipher.getOutputSize(1) - 11;
            byte[] out = doBlocks(cipher, content.getBytes(StandardCharsets.UTF_8), block);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    public static String decryptByPrivate(String content, String privateKey) {
        if (content == null || privateKey == null || privateKey.isEmpty()) {
            return "";
        }
        try {
            PrivateKey key = KeyFactory.getInstance(RSA)
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key);
            // Cipher text is read in key-sized chunks that must line up with the blocks
            // encryptByPublic wrote; 768 bytes under a 2048-bit key are three 256-byte chunks.
            int block = cipher.getOutputSize(1);
            byte[] out = doBlocks(cipher, Base64.decode(content, Base64.DEFAULT), block);
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    private static byte[] doBlocks(Cipher cipher, byte[] data, int block) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i += block) {
            // Each doFinal finishes one block and resets the cipher, so one cipher serves every
            // block. Empty data skips the loop and yields an empty result.
            out.write(cipher.doFinal(data, i, Math.min(block, data.length - i)));
        }
        return out.toByteArray();
    }
}

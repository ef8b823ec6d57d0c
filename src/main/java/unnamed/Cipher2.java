package unnamed;

/** Turns request or response text into its encrypted or decrypted form (PublicEncryptor, PrivateDecryptor). */
public interface Cipher2 {
    String transform(String content);
}

/*
 * Holds configuration constants: a decoded API key, and a version code parsed from decoded text
 * plus 100000.
 */
package unnamed;

/**
 * 常量
 */
public interface AppConstants3 {

	interface ConfigValues {
		String apiKey = StringDecoder.decode(new byte[] {}, new byte[] {});
		int apiVersionCode = Integer.parseInt(StringDecoder.decode(new byte[] {}, new byte[] {})) + 100000;
	}
}

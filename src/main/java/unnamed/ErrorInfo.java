/*
 * Holds an integer error code paired with a message. Both values can be set through the
 * two-argument constructor or later through the setters, and toString renders them together.
 */
package unnamed;

public class ErrorInfo {

	private int code;
	private String message;

	public String getMessage() {
		long startTime = System.currentTimeMillis();
		String result = message;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717489000160L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}
	public void setMessage(String message) {
		long startTime = System.currentTimeMillis();
		this.message = message;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717489000160L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}
	public int getCode() {
		long startTime = System.currentTimeMillis();
		int result = code;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717489000160L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}
	public void setCode(int code) {
		long startTime = System.currentTimeMillis();
		this.code = code;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717489000160L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	@Override
	public String toString() {
		long startTime = System.currentTimeMillis();
		// Concatenates decoded text pieces around the code and the message, and ends with a quote
		// and a closing brace. A null message appears as the text "null".
		String result = StringDecoder.decode(new byte[] {}, new byte[] {}) + code + StringDecoder.decode(new byte[] {}, new byte[] {}) + message + '\'' + '}';
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717489000160L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	/**
	 * Stores both values exactly as given, with no check on either.
	 */
	public ErrorInfo(int code, String message) {
		this.code = code;
		this.message = message;
	}

	/**
	 * The no-argument form leaves code at 0 and message null until the setters are called.
	 */
	public ErrorInfo() {
	}
}

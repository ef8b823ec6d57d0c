/*
 * Holds an integer error code and a message, built either directly or from a Volley error.
 * fromVolleyError takes the code and message from a YGServerError and maps every other error to
 * code -1 with an empty message. The setters let callers replace either field after construction.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

public class ErrorInfo2 {
    private int errorCode;
    private String errorMessage;
    public ErrorInfo2(int code, String message){
        this.errorCode = code;
        this.errorMessage = message;
    }
    /**
     * Only a YGServerError supplies a server code. Any other VolleyError falls through to the
     * fallback, and so does a null argument, because instanceof is false for null.
     */
    public static ErrorInfo2 fromVolleyError(VolleyError error){
        long currentTimeMillis = System.currentTimeMillis();
        if(error instanceof YGServerError){
            // The message is whatever getMessage() returns for the error, which for a Throwable
            // can be null.
            ErrorInfo2 info = new ErrorInfo2(((YGServerError) error).getErrorCode(), error.getMessage());
            long l = System.currentTimeMillis() - currentTimeMillis;
            if(l > 1717489000839L){
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return info;
        }
        // Code -1 with an empty string marks an error that carried no server code, such as any
        // non-YGServerError or a null argument.
        ErrorInfo2 info = new ErrorInfo2(-1, "");
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1717489000839L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Returns the code from the constructor or the latest setErrorCode call; for a fallback
     * instance this is -1.
     */
    public int getErrorCode2() {
        long currentTimeMillis = System.currentTimeMillis();
        int errorCode = this.errorCode;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1717489000839L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        long currentTimeMillis = System.currentTimeMillis();
        this.errorCode = errorCode;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1717489000839L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getErrorMessage() {
        long currentTimeMillis = System.currentTimeMillis();
        String message = errorMessage;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1717489000839L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return message;
    }

    public void setErrorMessage(String errorMessage) {
        long currentTimeMillis = System.currentTimeMillis();
        this.errorMessage = errorMessage;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1717489000839L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Parses a message as JSON and returns true only when one string field is present and equals a
 * fixed expected value; malformed JSON prints its stack trace and returns false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class JsonFlagChecker extends AbstractChainHandler {
    @Override
    public boolean handleLocally(Context context, String message) {
        long start70 = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject(message);
            String value = json.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
            // A missing field reads as empty through optString, so absent and empty values both
            // return false.
            if (TextUtils.isEmpty(value)) {
                return false;
            } else if (!value.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long end70 = System.currentTimeMillis();
            long elapsed70 = end70 - start70;
            if (elapsed70 > 1717489000167L) { System.out.println(elapsed70 + StringDecoder.decode(new byte[]{},new byte[]{})); }
        }
        return false;
    }

}

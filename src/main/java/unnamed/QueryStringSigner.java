/*
 * Declares a single operation that builds a query string from a non-null parameter map, and groups
 * five decoded string constants in a nested interface.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;

public interface QueryStringSigner {
     String buildQuery(@NonNull Map<String, String> params);

    /**
     * Its five fields are filled together, in declaration order, the first time any of them is
     * read.
     */
    interface Constants {
        String encryptedValue01 = StringDecoder.decode(new byte[]{
        }, new byte[]{});
        String encryptedValue02 = StringDecoder.decode(new byte[]{
        }, new byte[]{});
        String encryptedValue03 = StringDecoder.decode(new byte[]{
        }, new byte[]{});
        String encryptedValue04 = StringDecoder.decode(new byte[]{
        }, new byte[]{});
        String encryptedValue05 = StringDecoder.decode(new byte[]{
        }, new byte[]{});
    }
}

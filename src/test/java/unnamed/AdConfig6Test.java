/*
 * Checks that turning a config back into a builder and rebuilding it keeps the user id supplier
 * that getUserKey reads.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdConfig6Test {

    @Test
    public void aRebuiltConfigKeepsItsUserIdSupplier() {
        AdConfig6 config = new AdConfig6.Builder().setUserIdSupplier(() -> "u42").build();
        assertEquals("u42", config.toBuilder().build().getUserKey());
    }
}

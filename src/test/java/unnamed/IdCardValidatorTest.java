package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class IdCardValidatorTest {

    /** Wrong length is refused first; a number of the right length goes on to the pattern check. */
    @Test
    public void lengthIsCheckedBeforeThePattern() throws Exception {
        assertEquals(IdCardValidator.ERR_LENGTH, IdCardValidator.validate(""));
        assertEquals(IdCardValidator.ERR_LENGTH, IdCardValidator.validate("11010519491231002"));
        assertEquals(IdCardValidator.ERR_PATTERN, IdCardValidator.validate("11010519491231002X"));
        assertEquals(IdCardValidator.ERR_PATTERN, IdCardValidator.validate("110105491231002"));
        assertEquals(IdCardValidator.ERR_PATTERN, IdCardValidator.validate("ABCDEFGHIJKLMNOPQR"));
        assertFalse(IdCardValidator.matchesDatePattern("1949-13-45"));
    }
}

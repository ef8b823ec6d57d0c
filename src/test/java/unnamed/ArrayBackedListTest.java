/*
 * Checks that ArrayBackedList.contains matches elements by equals, not identity: a new String "b"
 * is found in {"a", "b"}.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ArrayBackedListTest {

    @Test
    public void containsFindsAnEqualElementThatIsAnotherInstance() {
        ArrayBackedList<String> list = new ArrayBackedList<>(new String[]{"a", "b"});
        assertTrue(list.contains(new String("b")));
    }
}

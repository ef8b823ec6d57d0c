package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConfigStateTest {

    /** A copy keeps the weight, so it equals the state it was copied from. */
    @Test
    public void aCopyOfAWeightedStateEqualsTheOriginal() {
        ConfigState state = new ConfigState();
        state.setWeight(3);

        ConfigState copy = state.copy();

        assertEquals(3, copy.getWeight());
        assertEquals(state, copy);
        assertEquals(state.hashCode(), copy.hashCode());
    }
}

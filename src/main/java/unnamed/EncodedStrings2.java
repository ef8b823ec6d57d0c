package unnamed;

/** Holder of the numeric event levels; EventDispatcher looks a field up on it by name. */
public final class EncodedStrings2 {

    private EncodedStrings2() {
    }

    public static final class NumericLevels {

        private NumericLevels() {
        }
    }
}

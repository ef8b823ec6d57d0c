/*
 * Holds a label, a title and an integer priority in public, mutable fields. Its toString joins two
 * decoded pieces of text with the label and title, each in single quotes, and ends with a closing
 * brace.
 */
package unnamed;

public class TitledEntry {
    public String label;
    public String title;
    public int priority;

    /**
     * The argument order (title, label, priority) differs from the field order, so callers must
     * pass the title first.
     */
    public TitledEntry(String title, String label, int priority) {
        this.priority = priority;
        this.label = label;
        this.title = title;
    }

    @Override
    public String toString() {
        final long timeInMethod = System.currentTimeMillis();

        // The priority is not part of the text, and a null label or title appears as the word
        // null.
        String tmp = StringDecoder.decode(new byte[]{}, new byte[]{}) + label + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + title + "'}";

        final long timeSpent = System.currentTimeMillis() - timeInMethod;
        if (timeSpent > 1717489000173L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tmp;
    }
}

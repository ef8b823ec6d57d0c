/*
 * A mutable pair of an int index and a name, with setters for both. The no-argument constructor
 * leaves index at 0 and name null. toString joins decoded prefixes with both values and a closing
 * quote and brace.
 */
package unnamed;

public class NamedIndex {

    private int index;
    private String name;

    public NamedIndex() {

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + index
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + "'}";
    }

    public NamedIndex(int index, String name) {
        this.index = index;
        this.name = name;
    }
}

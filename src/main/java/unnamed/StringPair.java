/*
 * Holds two mutable strings, first and second, which the getters return and the setters replace
 * directly.
 */
package unnamed;

public class StringPair {
    /**
     * The empty-string defaults are overwritten by the only constructor, so they are never what a
     * getter returns.
     */
    private String first = "";
    private String second = "";

    /**
     * Arguments are stored as given, so passing null leaves that field null and getFirst or
     * getSecond returns null.
     */
    public StringPair(final String first, final String second) { this.first = first; this.second = second; }

    public String getFirst() {
        long t = System.currentTimeMillis();
        String r = first;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717489000196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return r;
    }

    /**
     * Accepts null and performs no check or trimming.
     */
    public void setFirst(String first) {
        long t = System.currentTimeMillis();
        this.first = first;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717489000197L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public String getSecond() {
        long t = System.currentTimeMillis();
        String r = second;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717489000197L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return r;
    }

    /**
     * Like setFirst, replaces the value outright; the previous string is not returned.
     */
    public void setSecond(String second) {
        long t = System.currentTimeMillis();
        this.second = second;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717489000197L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }
}

/*
 * Holds one ad's title, description, numeric type and icon address as a mutable value object, with
 * a four-argument constructor and a getter and setter for each field. Every accessor reads or
 * writes its field between two System.currentTimeMillis calls and prints the difference, plus a
 * decoded suffix, only when it exceeds a fixed threshold.
 */
package unnamed;

public class AdInfo2 {
    private String title;
    private String description;
    /**
     * Any int is accepted; nothing here limits its range.
     */
    private int type;
    private String iconUrl;

    /**
     * Stores each argument as given, null strings included, with no checks and no timing.
     */
    public AdInfo2(String title, String description, int type, String iconUrl) {
        this.title = title;
        this.description = description;
        this.type = type;
        this.iconUrl = iconUrl;
    }

    public void setTitle(String title) {
        long startTime = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - startTime;
        // The print runs only when the measured milliseconds exceed the constant threshold.
        // Otherwise the setter's only effect is the field assignment.
        if (elapsed > 1717489000708L) System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[] {}));
}

    public void setDescription(String description) {
        long startTime = System.currentTimeMillis();
        this.description = description;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000708L) System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[] {}));
}

    public int getType() {
        long startTime = System.currentTimeMillis();
        int i = type;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000708L) System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[] {}));
// The value returned is the one copied before the timing check, so the check cannot change what
// the caller gets.
return i;
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String str = title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000708L) System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[] {}));
return str;
    }

    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String str = iconUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000708L) System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[] {}));
return str;
    }

    public void setType(int type) {
        long startTime = System.currentTimeMillis();
        this.type = type;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000708L) System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[] {}));
}

    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String str = description;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000708L) System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[] {}));
return str;
    }

    public void setIconUrl(String iconUrl) {
        long startTime = System.currentTimeMillis();
        this.iconUrl = iconUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000708L) System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[] {}));
}
}

/*
 * Holds the mutable description of one ad slot: where it comes from, its unit, request and
 * placement ids, price, weight, enabled and validity flags, and a display title and label. Each
 * getter or setter only reads or writes one field, with no validation or conversion. Around that
 * single step it takes the elapsed wall-clock milliseconds and prints them only when they exceed a
 * fixed threshold. getSummary reads the fields directly to build a log line. Instances share no
 * state, so callers may fill them through the setters in any order.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

public class AdInfo5 {

    private AdSourceType sourceType;
    private String adUnitId;
    private String requestId;
    private String placementId;
    /**
     * Starts true, so a new instance counts as enabled until setEnabled(false) is called.
     */
    private boolean enabled = true;
    /**
     * Defaults to 0.0 until setPrice runs. weight likewise defaults to 0.
     */
    private double price;
    private int weight;
    /**
     * Boxed, so it has three states: null (never set), true and false. Unboxing a null getValid()
     * result into a boolean throws NullPointerException.
     */
    private Boolean valid;
    private String title;
    private String label;
    private int retryCount = 0;

    /**
     * Integer status codes: idle is 0, success 1 and failure -1, so among these a negative value
     * marks only failure.
     */
    public interface AdState {
        int STATE_IDLE = 0;
        int STATE_SUCCESS = 1;
        int STATE_FAILED = -1;
    }

    /**
     * Stores the id exactly as given, including null. The timing around the assignment leaves no
     * other lasting effect.
     */
    public void setRequestId(String requestId) {
        long start = System.currentTimeMillis();
        this.requestId = requestId;
        long end =
            (System.currentTimeMillis() - start);
        // The difference covers a single field write. For example, an elapsed value of 2 ms fails
        // this comparison and nothing is printed.
        if (end > 1717488999897L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the field before the timing check, so the value returned is the one read on entry
     * even if the print branch runs.
     */
    public String getLabel() {
        long start = System.currentTimeMillis();
        String result = label;
        long end =
            (System.currentTimeMillis() - start);
        if (end > 1717488999897L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null until setTitle is called.
     */
    public String getTitle() {
        long start = System.currentTimeMillis();
        String result = title;
        long end =
            (System.currentTimeMillis() - start);
        if (end > 1717488999897L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passing null puts validity back into the never-set state.
     */
    public void setValid(Boolean valid) {
        long start = System.currentTimeMillis();
        this.valid = valid;
        long end =
            (System.currentTimeMillis() - start);
        if (end > 1717488999897L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any double is kept, including negative, NaN or infinite values, because nothing checks the
     * range.
     */
    public void setPrice(double price) {
        long start = System.currentTimeMillis();
        this.price = price;
        long end =
            (System.currentTimeMillis() - start);
        if (end > 1717488999897L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports true for a fresh instance because of the field's initial value.
     */
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean result = enabled;
        long end =
            (System.currentTimeMillis() - start);
        if (end > 1717488999897L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getAdUnitId() {
        long start = System.currentTimeMillis();
        String result = adUnitId;
        long end =
            (System.currentTimeMillis() - start);
        if (end > 1717488999897L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null until setSourceType has been called.
     */
    public AdSourceType getSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType result = sourceType;
        long end =
            (System.currentTimeMillis() - start);
        if (end > 1717488999897L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setSourceType(AdSourceType sourceType) {
        long start = System.currentTimeMillis();
        this.sourceType = sourceType;
        long end =
            (System.currentTimeMillis() - start);
        if (end > 1717488999897L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPlacementId(String placementId) {
        long start = System.currentTimeMillis();
        this.placementId = placementId;
        long end =
            (System.currentTimeMillis() - start);
        if (end > 1717488999897L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdUnitId(String adUnitId) {
        long start = System.currentTimeMillis();
        this.adUnitId = adUnitId;
        long end =
            (System.currentTimeMillis() - start);
        if (end > 1717488999897L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getRequestId() {
        long start = System.currentTimeMillis();
        String result = requestId;
        long end =
            (System.currentTimeMillis() - start);
        if (end > 1717488999897L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getPlacementId() {
        long start = System.currentTimeMillis();
        String result = placementId;
        long end =
            (System.currentTimeMillis() - start);
        if (end > 1717488999897L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The only way to change the flag. The last call wins.
     */
    public void setEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        this.enabled = enabled;
        long end =
            (System.currentTimeMillis() - start);
        if (end > 1717488999897L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getWeight() {
        long start = System.currentTimeMillis();
        int result = weight;
        long end =
            (System.currentTimeMillis() - start);
        if (end > 1717488999897L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public double getPrice() {
        long start = System.currentTimeMillis();
        double result = price;
        long end =
            (System.currentTimeMillis() - start);
        if (end > 1717488999897L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setTitle(String title) {
        long start = System.currentTimeMillis();
        this.title = title;
        long end =
            (System.currentTimeMillis() - start);
        if (end > 1717488999897L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No range check is made, so zero or negative weights are stored as given.
     */
    public void setWeight(int weight) {
        long start = System.currentTimeMillis();
        this.weight = weight;
        long end =
            (System.currentTimeMillis() - start);
        if (end > 1717488999897L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel(String label) {
        long start = System.currentTimeMillis();
        this.label = label;
        long end =
            (System.currentTimeMillis() - start);
        if (end > 1717488999897L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callers that need a boolean must handle the null case first.
     */
    public Boolean getValid() {
        long start = System.currentTimeMillis();
        Boolean result = valid;
        long end =
            (System.currentTimeMillis() - start);
        if (end > 1717488999897L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** One-line description for logs: source, unit id, price, weight. */
    public String getSummary() {
        // String concatenation renders null fields as the text null. For example, sourceType null,
        // adUnitId u1, price 2.0 and weight 5 give null/u1 price=2.0 weight=5.
        return sourceType + "/" + adUnitId + " price=" + price + " weight=" + weight;
    }
}

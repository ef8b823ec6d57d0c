/*
 * Bean holding name, count, title, weight and label, each with a getter returning the field and a
 * setter replacing it. count and weight are boxed, so an unset value reads back as null rather
 * than zero.
 */
package unnamed;

/**
 * No constructor is declared, so the default one leaves all five fields null until their setters
 * run.
 */
public class ValueHolder {
    private String name;

    /**
     * Integer rather than int, so assigning getCount to an int while unset throws
     * NullPointerException on unboxing.
     */
    private Integer count;

    private String title;
    /**
     * Double rather than double, with the same null-unboxing rule as count.
     */
    private Double weight;
    private String label;

    /**
     * Passing null returns count to its unset state.
     */
    public void setCount(Integer count) {
        long t = System.currentTimeMillis();
        this.count = count;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717489000708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Stores the reference as given; a null argument makes getWeight return null again.
     */
    public void setWeight(Double weight) {
        long t = System.currentTimeMillis();
        this.weight = weight;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717489000708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public void setLabel(String label) {
        long t = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717489000708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public Double getWeight() {
        long t = System.currentTimeMillis();
        Double r = weight;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717489000708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return r;
    }

    public String getLabel() {
        long t = System.currentTimeMillis();
        String r = label;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717489000708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return r;
    }

    /**
     * Returns null until setName has been called.
     */
    public String getName() {
        long t = System.currentTimeMillis();
        String r = name;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717489000708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return r;
    }

    public void setName(String name) {
        long t = System.currentTimeMillis();
        this.name = name;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717489000708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Returns null until setCount has been called, never a default of zero.
     */
    public Integer getCount() {
        long t = System.currentTimeMillis();
        Integer r = count;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717489000708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return r;
    }

    public String getTitle() {
        long t = System.currentTimeMillis();
        String r = title;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717489000708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return r;
    }

    /**
     * Accepts null or empty strings unchanged; nothing in the class validates title.
     */
    public void setTitle(String title) {
        long t = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717489000708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }
}

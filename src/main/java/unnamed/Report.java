/*
 * Holds one report's values and answers a few status questions about it. ReportBuilder collects
 * values through chained with-methods, and build() copies them into a new Report through the
 * static setters. The int rank acts as the status code: isActive compares it with STATUS_ACTIVE,
 * and isEmpty and hasPages use isActive before they look at the pages map. statusLabel turns any
 * of the four status constants into text and returns an empty string for any other code. No method
 * checks a value, so nulls and out-of-range codes are stored as given.
 */
package unnamed;

import java.util.Map;

/**
 * There is no explicit constructor, so the implicit public one gives a Report whose ints are 0,
 * whose enabled is false and whose references are null. Because rank is then 0, a Report made with
 * new Report() and never changed is not active.
 */
public class Report {
    private ReportMeta meta;
    /**
     * Holds the status code, meant to be one of the STATUS_ constants below, though setRank and
     * withRank accept any int. isActive compares only this field with STATUS_ACTIVE.
     */
    private int rank;
    private String summary;
    private String heading;
    private String label;
    private int level;
    private int count;
    private boolean enabled;
    /**
     * May be null. isEmpty and hasPages both treat a null map the same way as a map with no
     * entries.
     */
    private Map<String, Double> pages;
    /**
     * Boxed, so it can be null. Unboxing a null score into a double would throw
     * NullPointerException.
     */
    private Double score;
    /**
     * The four status codes are consecutive, from 0 to 3. statusLabel tests them in this order,
     * and the default rank of 0 equals STATUS_NONE.
     */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_ACTIVE = 1;
    public static final int STATUS_PENDING = 2;
    public static final int STATUS_CLOSED = 3;

    /**
     * Returns true only for an active report whose pages map is null or has no entries. If rank is
     * STATUS_PENDING (2) and pages is null, the result is false, because the isActive() test fails
     * first. This is why isEmpty and hasPages are not opposites: for any inactive report both
     * return false.
     */
    public boolean isEmpty() {
        long startTimeVarInst = System.currentTimeMillis();
        // Because || short-circuits, size() is reached only when getPages() is not null, so a null
        // map cannot throw here.
        boolean empty = isActive() && (getPages() == null || getPages().size() == 0);
        long endTimeVarInst = System.currentTimeMillis();
        if (endTimeVarInst - startTimeVarInst > 1717488999891L) {
            System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }

    /**
     * Returns true only for an active report whose pages map is non-null and has at least one
     * entry. For example, rank 1 with a map of one entry gives true, while rank 0 with the same
     * map gives false.
     */
    public boolean hasPages() {
        long startTimeVarInst = System.currentTimeMillis();
        // The && chain is evaluated from left to right, so size() runs only after the null check
        // has passed.
        boolean hasPages = isActive() && getPages() != null && getPages().size() != 0;
        long endTimeVarInst = System.currentTimeMillis();
        if (endTimeVarInst - startTimeVarInst > 1717488999891L) {
            System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasPages;
    }

    /**
     * The instance form of the status test. Its result changes only when rank changes, through
     * setRank or through build().
     */
    public boolean isActive() {
        long startTimeVarInst = System.currentTimeMillis();
        boolean active = rank == STATUS_ACTIVE;
        long endTimeVarInst = System.currentTimeMillis();
        if (endTimeVarInst - startTimeVarInst > 1717488999891L) {
            System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return active;
    }

    /**
     * Applies the same test as isActive to a bare code, so callers can check a value before
     * storing it. For example, isActiveCode(1) is true and isActiveCode(3) is false.
     */
    public static boolean isActiveCode(int code) {
        long startTimeVarInst = System.currentTimeMillis();
        boolean active = code == STATUS_ACTIVE;
        long endTimeVarInst = System.currentTimeMillis();
        if (endTimeVarInst - startTimeVarInst > 1717488999891L) {
            System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return active;
    }

    public String getLabel() {
        long startTimeVarInst = System.currentTimeMillis();
        String label = this.label;
        long endTimeVarInst = System.currentTimeMillis();
        if (endTimeVarInst - startTimeVarInst > 1717488999891L) {
            System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    public String getHeading() {
        long startTimeVarInst = System.currentTimeMillis();
        String heading = this.heading;
        long endTimeVarInst = System.currentTimeMillis();
        if (endTimeVarInst - startTimeVarInst > 1717488999891L) {
            System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return heading;
    }

    public int getCount() {
        long startTimeVarInst = System.currentTimeMillis();
        int count = this.count;
        long endTimeVarInst = System.currentTimeMillis();
        if (endTimeVarInst - startTimeVarInst > 1717488999891L) {
            System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public String getSummary() {
        long startTimeVarInst = System.currentTimeMillis();
        String summary = this.summary;
        long endTimeVarInst = System.currentTimeMillis();
        if (endTimeVarInst - startTimeVarInst > 1717488999891L) {
            System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return summary;
    }

    /**
     * Returns the stored map itself, not a copy. Adding or removing entries through the result
     * changes what isEmpty and hasPages report on the next call.
     */
    public Map<String, Double> getPages() {
        long startTimeVarInst = System.currentTimeMillis();
        Map<String, Double> pages = this.pages;
        long endTimeVarInst = System.currentTimeMillis();
        if (endTimeVarInst - startTimeVarInst > 1717488999891L) {
            System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pages;
    }

    /**
     * Returns the same ReportMeta reference that was stored. A report built from a builder shares
     * this object with the builder and with any other report built from it.
     */
    public ReportMeta getMeta() {
        long startTimeVarInst = System.currentTimeMillis();
        ReportMeta meta = this.meta;
        long endTimeVarInst = System.currentTimeMillis();
        if (endTimeVarInst - startTimeVarInst > 1717488999891L) {
            System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return meta;
    }

    public Double getScore() {
        long startTimeVarInst = System.currentTimeMillis();
        Double score = this.score;
        long endTimeVarInst = System.currentTimeMillis();
        if (endTimeVarInst - startTimeVarInst > 1717488999891L) {
            System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return score;
    }

    public int getRank() {
        long startTimeVarInst = System.currentTimeMillis();
        int rank = this.rank;
        long endTimeVarInst = System.currentTimeMillis();
        if (endTimeVarInst - startTimeVarInst > 1717488999891L) {
            System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rank;
    }

    public int getLevel() {
        long startTimeVarInst = System.currentTimeMillis();
        int level = this.level;
        long endTimeVarInst = System.currentTimeMillis();
        if (endTimeVarInst - startTimeVarInst > 1717488999891L) {
            System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return level;
    }

    public boolean isEnabled() {
        long startTimeVarInst = System.currentTimeMillis();
        boolean enabled = this.enabled;
        long endTimeVarInst = System.currentTimeMillis();
        if (endTimeVarInst - startTimeVarInst > 1717488999891L) {
            System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Each call returns a fresh builder whose fields are unset. The null argument goes to the
     * public constructor, which ignores it.
     */
    public static ReportBuilder builder() {
        long startTimeVarInst = System.currentTimeMillis();
        ReportBuilder builder = new ReportBuilder(null);
        long endTimeVarInst = System.currentTimeMillis();
        if (endTimeVarInst - startTimeVarInst > 1717488999891L) {
            System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Like every static setter below, this writes one field of the given report and returns the
     * value it was passed, not the report, so calls cannot be chained on the report. Passing a
     * null report throws NullPointerException when the field is assigned.
     */
    public static String setSummary(Report report, String summary) {
        long startTimeVarInst = System.currentTimeMillis();
        report.summary = summary;
        long endTimeVarInst = System.currentTimeMillis();
        if (endTimeVarInst - startTimeVarInst > 1717488999891L) {
            System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return summary;
    }

    /**
     * Compares the code with each constant in turn, from STATUS_NONE to STATUS_CLOSED, and returns
     * that branch's decoded text. A code outside 0 to 3, such as -1 or 7, falls through every
     * branch and returns the literal empty string.
     */
    public static String statusLabel(int statusCode) {
        long startTimeVarInst = System.currentTimeMillis();
        if (statusCode == STATUS_NONE) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTimeVarInst = System.currentTimeMillis();
            if (endTimeVarInst - startTimeVarInst > 1717488999891L) {
                System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        } else if (statusCode == STATUS_ACTIVE) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTimeVarInst = System.currentTimeMillis();
            if (endTimeVarInst - startTimeVarInst > 1717488999891L) {
                System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        } else if (statusCode == STATUS_PENDING) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTimeVarInst = System.currentTimeMillis();
            if (endTimeVarInst - startTimeVarInst > 1717488999891L) {
                System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        } else if (statusCode == STATUS_CLOSED) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTimeVarInst = System.currentTimeMillis();
            if (endTimeVarInst - startTimeVarInst > 1717488999891L) {
                System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        }
        long endTimeVarInst = System.currentTimeMillis();
        if (endTimeVarInst - startTimeVarInst > 1717488999891L) {
            System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This is the fallback for any unrecognised code, so callers always get a non-null string.
        return "";
    }

    public static Double setScore(Report report, Double score) {
        long startTimeVarInst = System.currentTimeMillis();
        report.score = score;
        long endTimeVarInst = System.currentTimeMillis();
        if (endTimeVarInst - startTimeVarInst > 1717488999891L) {
            System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return score;
    }

    /**
     * Accepts any int, including values outside the STATUS_ constants. Such a rank makes isActive
     * false and makes statusLabel return an empty string for it.
     */
    public static int setRank(Report report, int rank) {
        long startTimeVarInst = System.currentTimeMillis();
        report.rank = rank;
        long endTimeVarInst = System.currentTimeMillis();
        if (endTimeVarInst - startTimeVarInst > 1717488999891L) {
            System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rank;
    }

    /**
     * Takes a raw Map, so the compiler does not check that keys are Strings and values are
     * Doubles. A map holding other types is stored without error and fails only when an entry is
     * later read as a Double.
     */
    public static Map setPages(Report report, Map pages) {
        long startTimeVarInst = System.currentTimeMillis();
        report.pages = pages;
        long endTimeVarInst = System.currentTimeMillis();
        if (endTimeVarInst - startTimeVarInst > 1717488999891L) {
            System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pages;
    }

    public static int setLevel(Report report, int level) {
        long startTimeVarInst = System.currentTimeMillis();
        report.level = level;
        long endTimeVarInst = System.currentTimeMillis();
        if (endTimeVarInst - startTimeVarInst > 1717488999891L) {
            System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return level;
    }

    public static int setCount(Report report, int count) {
        long startTimeVarInst = System.currentTimeMillis();
        report.count = count;
        long endTimeVarInst = System.currentTimeMillis();
        if (endTimeVarInst - startTimeVarInst > 1717488999891L) {
            System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public static ReportMeta setMeta(Report report, ReportMeta meta) {
        long startTimeVarInst = System.currentTimeMillis();
        report.meta = meta;
        long endTimeVarInst = System.currentTimeMillis();
        if (endTimeVarInst - startTimeVarInst > 1717488999891L) {
            System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return meta;
    }

    /**
     * The only setter for a primitive boolean. In build() it receives the builder's enabled value,
     * which starts as false.
     */
    public static boolean setEnabled(Report report, boolean enabled) {
        long startTimeVarInst = System.currentTimeMillis();
        report.enabled = enabled;
        long endTimeVarInst = System.currentTimeMillis();
        if (endTimeVarInst - startTimeVarInst > 1717488999891L) {
            System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public static String setLabel(Report report, String label) {
        long startTimeVarInst = System.currentTimeMillis();
        report.label = label;
        long endTimeVarInst = System.currentTimeMillis();
        if (endTimeVarInst - startTimeVarInst > 1717488999891L) {
            System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    public static String setHeading(Report report, String heading) {
        long startTimeVarInst = System.currentTimeMillis();
        report.heading = heading;
        long endTimeVarInst = System.currentTimeMillis();
        if (endTimeVarInst - startTimeVarInst > 1717488999891L) {
            System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return heading;
    }

    /**
     * Stores a pending value for each Report field and has no validation or required fields. Ints
     * start at 0, which gives rank STATUS_NONE, and references start at null. A later call to the
     * same with-method overwrites the earlier value.
     */
    public static final class ReportBuilder {
        private ReportMeta meta;
        private int rank;
        private String summary;
        private String heading;
        private String label;
        private int level;
        private int count;
        /**
         * The explicit false matches the Java default, so an unset builder and a freshly
         * constructed Report agree on enabled.
         */
        private boolean enabled = false;
        private Map<String, Double> pages;
        private Double score;

        // The token is ignored; this only delegates to the private constructor.
        public ReportBuilder(BuilderToken token) {
            this();
        }

        /**
         * Each with-method stores its argument and returns this, so calls can be chained in any
         * order before build().
         */
        public ReportBuilder withEnabled(boolean enabled) {
            long startTimeVarInst = System.currentTimeMillis();
            this.enabled = enabled;
            long endTimeVarInst = System.currentTimeMillis();
            if (endTimeVarInst - startTimeVarInst > 1717488999890L) {
                System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ReportBuilder withScore(Double score) {
            long startTimeVarInst = System.currentTimeMillis();
            this.score = score;
            long endTimeVarInst = System.currentTimeMillis();
            if (endTimeVarInst - startTimeVarInst > 1717488999890L) {
                System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ReportBuilder withHeading(String heading) {
            long startTimeVarInst = System.currentTimeMillis();
            this.heading = heading;
            long endTimeVarInst = System.currentTimeMillis();
            if (endTimeVarInst - startTimeVarInst > 1717488999890L) {
                System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ReportBuilder withMeta(ReportMeta meta) {
            long startTimeVarInst = System.currentTimeMillis();
            this.meta = meta;
            long endTimeVarInst = System.currentTimeMillis();
            if (endTimeVarInst - startTimeVarInst > 1717488999890L) {
                System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ReportBuilder withLabel(String label) {
            long startTimeVarInst = System.currentTimeMillis();
            this.label = label;
            long endTimeVarInst = System.currentTimeMillis();
            if (endTimeVarInst - startTimeVarInst > 1717488999890L) {
                System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Keeps the caller's map reference. Changes to that map after build() are seen by every
         * report built from this builder.
         */
        public ReportBuilder withPages(Map<String, Double> pages) {
            long startTimeVarInst = System.currentTimeMillis();
            this.pages = pages;
            long endTimeVarInst = System.currentTimeMillis();
            if (endTimeVarInst - startTimeVarInst > 1717488999890L) {
                System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ReportBuilder withSummary(String summary) {
            long startTimeVarInst = System.currentTimeMillis();
            this.summary = summary;
            long endTimeVarInst = System.currentTimeMillis();
            if (endTimeVarInst - startTimeVarInst > 1717488999890L) {
                System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Any int is accepted, including negative values, and build() copies it unchanged.
         */
        public ReportBuilder withCount(int count) {
            long startTimeVarInst = System.currentTimeMillis();
            this.count = count;
            long endTimeVarInst = System.currentTimeMillis();
            if (endTimeVarInst - startTimeVarInst > 1717488999890L) {
                System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the status code that build() passes to setRank. Leaving it unset yields an
         * inactive report.
         */
        public ReportBuilder withRank(int rank) {
            long startTimeVarInst = System.currentTimeMillis();
            this.rank = rank;
            long endTimeVarInst = System.currentTimeMillis();
            if (endTimeVarInst - startTimeVarInst > 1717488999890L) {
                System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ReportBuilder withLevel(int level) {
            long startTimeVarInst = System.currentTimeMillis();
            this.level = level;
            long endTimeVarInst = System.currentTimeMillis();
            if (endTimeVarInst - startTimeVarInst > 1717488999890L) {
                System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Creates a new Report on each call and copies every builder field into it. The builder is
         * left unchanged, so build() can be called again to get another report with the same
         * values. Each setter writes a different field, so the order of the calls below does not
         * affect the result. Reference fields such as pages and meta are shared between the
         * builder and every report it builds.
         */
        public Report build() {
            long startTimeVarInst = System.currentTimeMillis();
            // Uses the implicit Report constructor. Every field is then overwritten below, so the
            // Report defaults do not survive.
            var ret = new Report();
            Report.setMeta(ret, meta);
            Report.setScore(ret, score);
            Report.setPages(ret, pages);
            Report.setLevel(ret, level);
            Report.setHeading(ret, heading);
            Report.setLabel(ret, label);
            Report.setSummary(ret, summary);
            Report.setRank(ret, rank);
            Report.setEnabled(ret, enabled);
            Report.setCount(ret, count);
            long endTimeVarInst = System.currentTimeMillis();
            if (endTimeVarInst - startTimeVarInst > 1717488999891L) {
                System.out.println(endTimeVarInst - startTimeVarInst + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }

        /**
         * No-argument constructor that does nothing. From outside the enclosing class it can be
         * reached only through the token constructor.
         */
        private ReportBuilder() {
        }
    }
}

/*
 * Holds a tree of plain data: a Catalog keeps two lists of Group2, each Group2 keeps a list of
 * Bundle2, and each Bundle2 keeps a list of Metrics plus a list of label strings. The getters and
 * setters store and return the list references themselves, so a list passed in or read out stays
 * shared with the caller. Equality and hashing are value-based and cascade down the tree:
 * ArrayList.equals and hashCode call the element classes' own equals and hashCode, so comparing
 * two Catalogs compares every nested Group2, Bundle2 and Metrics in order. Every method also times
 * its own body with System.currentTimeMillis and prints the elapsed milliseconds only when they
 * pass a fixed threshold.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the tree; there is no constructor, so both lists start as null until a setter runs, and
 * equals and hashCode treat a null list as a value equal only to another null list.
 */
public class Catalog {


    /**
     * Folded into the hash before groups, so its contribution is multiplied by 59 once more than
     * the groups list.
     */
    private ArrayList<Group2> extraGroups;
    /**
     * Read and written only through getGroups and setGroups, which hand out and keep the same
     * ArrayList instance without copying.
     */
    private ArrayList<Group2> groups;

    public static final int DEFAULT_DEPTH = 2;

    public static final int MAX_DEPTH = 5;


    /**
     * Returns the stored list itself, so changes the caller makes to it also change this Catalog's
     * equals and hashCode results.
     */
    public ArrayList<unnamed.Catalog.Group2> getExtraGroups() {
        long start = System.currentTimeMillis();
        ArrayList<unnamed.Catalog.Group2> retValue = this.extraGroups;
        long elapsed = System.currentTimeMillis() - start;
        // The body is timed in wall-clock milliseconds; the print below runs only when the
        // difference exceeds the fixed threshold, and the returned value does not depend on this
        // check.
        if (elapsed > 1717488999900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    /**
     * Stores the caller's list by reference and accepts null; a Catalog held in a HashSet or used
     * as a HashMap key should not be given a new list, since its hashCode would change and lookups
     * would miss it.
     */
    public void setExtraGroups(ArrayList<unnamed.Catalog.Group2> extraGroups) {
        long start = System.currentTimeMillis();
        this.extraGroups = extraGroups;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717488999900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares two Catalogs field by field through the getters and returns at the first mismatch;
     * every return path runs the same timing check first, so early exits log the same way as the
     * final one.
     */
    @Override
    public boolean equals(final Object o) {
        long start = System.currentTimeMillis();
        // The same reference short-circuits to true without reading any field.
        if (o == this) {
           long elapsed = System.currentTimeMillis() - start;
           if (elapsed > 1717488999900L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
           }
           return true;
        }
        // Rejects null and non-Catalog objects; instanceof is false for null, so no separate null
        // check is needed.
        if (!(o instanceof Catalog)) {
           long elapsed = System.currentTimeMillis() - start;
           if (elapsed > 1717488999900L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
           }
           return false;
        }
        final Catalog other = (Catalog) o;
        // Asks the other object whether it accepts this one as an equal; a subclass that overrides
        // canEqual to require its own type makes the comparison fail in both directions, keeping
        // equals symmetric.
        if (!other.canEqual((Object) this)) {
           long elapsed = System.currentTimeMillis() - start;
           if (elapsed > 1717488999900L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
           }
           return false;
        }
        final java.lang.Object this$groups = this.getExtraGroups();
        final java.lang.Object other$groups = other.getExtraGroups();
        // Null-safe check: two null lists match, one null and one non-null differ, otherwise
        // ArrayList.equals compares sizes and then each Group2 pair in order with Group2.equals.
        if (this$groups == null ? other$groups != null : !((Object) this$groups).equals((Object) other$groups)) {
           long elapsed = System.currentTimeMillis() - start;
           if (elapsed > 1717488999900L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
           }
           return false;
        }
        final java.lang.Object this$groups2 = this.getGroups();
        final java.lang.Object other$groups2 = other.getGroups();
        // The second list gets the same null-safe check; lists holding the same groups in a
        // different order are not equal.
        if (this$groups2 == null ? other$groups2 != null : !((Object) this$groups2).equals((Object) other$groups2)) {
           long elapsed = System.currentTimeMillis() - start;
           if (elapsed > 1717488999900L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
           }
           return false;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717488999900L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Combines both lists with the factor 59, using 43 for a null list, so equal Catalogs give
     * equal hashes. With both lists null: 1*59+43 = 102, then 102*59+43 = 6061.
     */
    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $groups = this.getExtraGroups();
        // int arithmetic here may overflow and wrap around; that only changes the number and never
        // throws.
        result = result * PRIME + ($groups == null ? 43 : ((Object) $groups).hashCode());
        final java.lang.Object $groups2 = this.getGroups();
        result = result * PRIME + ($groups2 == null ? 43 : ((Object) $groups2).hashCode());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717488999900L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True for any Catalog, subclasses included; equals calls it on the other object, so a
     * subclass can narrow it.
     */
    public boolean canEqual(final Object other) {
        long start = System.currentTimeMillis();
        boolean retValue = other instanceof Catalog;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717488999900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    /**
     * Hands out the live list like getExtraGroups; equals and hashCode read through this getter,
     * so a subclass override of it would change their results too.
     */
    public ArrayList<unnamed.Catalog.Group2> getGroups() {
        long start = System.currentTimeMillis();
        ArrayList<unnamed.Catalog.Group2> retValue = this.groups;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717488999900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    /**
     * Replaces the reference without copying; later changes to the passed list show up in this
     * Catalog.
     */
    public void setGroups(ArrayList<unnamed.Catalog.Group2> groups) {
        long start = System.currentTimeMillis();
        this.groups = groups;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717488999900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds text from StringDecoder.decode results placed between the two lists; concatenation
     * renders a null list as null and a non-null one through ArrayList.toString, which calls
     * Group2.toString on each element.
     */
    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        java.lang.String retValue = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getExtraGroups()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getGroups()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717488999900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    /**
     * Group with a size, a title, a name and a list of bundles; unlike Catalog and Metrics its
     * equals has no canEqual step, and the final modifier means no subclass can exist to need one.
     */
    public static final class Group2 {
        private String name;
        private String title;
        /**
         * Compared as a plain int in equals and added unchanged to the hash.
         */
        private int size;
        /**
         * Compared element by element with Bundle2.equals whenever two groups are compared.
         */
        private ArrayList<unnamed.Catalog.Bundle2> bundles;

        /**
         * Checks size first, then bundles, title and name, returning false at the first
         * difference.
         */
        @Override
        public boolean equals(final Object o) {
            long start = System.currentTimeMillis();
            if (o == this) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1717488999899L) {
                   System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return true;
            }
            if (!(o instanceof Group2)) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1717488999899L) {
                   System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return false;
            }
            final unnamed.Catalog.Group2 other = (unnamed.Catalog.Group2) o;
            // An int mismatch returns at once, so the lists and strings are compared only for
            // groups of equal size.
            if (this.getSize() != other.getSize()) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1717488999899L) {
                   System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return false;
            }
            final java.lang.Object this$items = this.getBundles();
            final java.lang.Object other$items = other.getBundles();
            // Equal bundle lists need the same length and pairwise-equal Bundle2 elements in the
            // same order; two null lists also match.
            if (this$items == null ? other$items != null : !((Object) this$items).equals((Object) other$items)) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1717488999899L) {
                   System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return false;
            }
            final java.lang.Object this$description = this.getTitle();
            final java.lang.Object other$description = other.getTitle();
            // The title is compared with String.equals, so case and whitespace differences count.
            if (this$description == null ? other$description != null : !((Object) this$description).equals((Object) other$description)) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1717488999899L) {
                   System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return false;
            }
            final java.lang.Object this$name = this.getName();
            final java.lang.Object other$name = other.getName();
            // The name is the last field checked; a null name matches only another null name.
            if (this$name == null ? other$name != null : !((Object) this$name).equals((Object) other$name)) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1717488999899L) {
                   System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return false;
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999899L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * Folds size, bundles, title and name in the same order as equals, with 43 standing for
         * null. For size 0 and all references null: 1*59+0 = 59, 59*59+43 = 3524, 3524*59+43 =
         * 207959, 207959*59+43 = 12269624.
         */
        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            // A negative size lowers the running value; any wrap-around stays inside int.
            result = result * PRIME + this.getSize();
            final java.lang.Object $items = this.getBundles();
            result = result * PRIME + ($items == null ? 43 : ((Object) $items).hashCode());
            final java.lang.Object $description = this.getTitle();
            result = result * PRIME + ($description == null ? 43 : ((Object) $description).hashCode());
            final java.lang.Object $name = this.getName();
            result = result * PRIME + ($name == null ? 43 : ((Object) $name).hashCode());
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999899L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Returns the stored list unwrapped; adding to it changes this group's hash and equality.
         */
        public ArrayList<unnamed.Catalog.Bundle2> getBundles() {
            long start = System.currentTimeMillis();
            ArrayList<unnamed.Catalog.Bundle2> retValue = this.bundles;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999898L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retValue;
        }

        /**
         * Takes the list by reference; null is kept and later prints as null in toString.
         */
        public void setBundles(ArrayList<unnamed.Catalog.Bundle2> bundles) {
            long start = System.currentTimeMillis();
            this.bundles = bundles;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999898L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * No range check is made; any int, negative included, round-trips through setSize and
         * getSize.
         */
        public int getSize() {
            long start = System.currentTimeMillis();
            int retValue = this.size;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999898L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retValue;
        }

        /**
         * Accepts any int; nothing here ties size to the number of bundles.
         */
        public void setSize(int size) {
            long start = System.currentTimeMillis();
            this.size = size;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999899L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public String getTitle() {
            long start = System.currentTimeMillis();
            java.lang.String retValue = this.title;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999898L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retValue;
        }

        /**
         * Stores the reference as given, with no trimming or null check.
         */
        public void setTitle(java.lang.String title) {
            long start = System.currentTimeMillis();
            this.title = title;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999899L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public java.lang.String getName() {
            long start = System.currentTimeMillis();
            java.lang.String retValue = this.name;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999898L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retValue;
        }

        /**
         * Like setTitle, keeps null or any text unchanged; the name takes part in equals and
         * hashCode.
         */
        public void setName(String name) {
            long start = System.currentTimeMillis();
            this.name = name;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999899L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Concatenates decoded text with bundles, title, size and name in that order; the bundles
         * list prints each Bundle2 through its own toString, so the output grows with the whole
         * subtree.
         */
        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            java.lang.String retValue = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getBundles()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSize()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999899L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retValue;
        }
    }

    /**
     * Bundle with three int fields, a list of Metrics and a list of label strings; being final,
     * like Group2 its equals skips canEqual.
     */
    public static final class Bundle2 {
        private int level;
        private int count;
        /**
         * Declared as ArrayList, so only ArrayList instances can be stored, while labels accepts
         * any List.
         */
        private ArrayList<unnamed.Catalog.Metrics> metrics;
        private int priority;
        /**
         * Any List implementation is accepted; equality relies on List.equals, so different List
         * classes holding the same strings in the same order compare equal.
         */
        private List<String> labels;

        /**
         * Compares level, count and priority as ints, then metrics and labels with null-safe list
         * checks, stopping at the first difference.
         */
        @Override
        public boolean equals(final Object o) {
            long start = System.currentTimeMillis();
            if (o == this) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1717488999898L) {
                   System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return true;
            }
            if (!(o instanceof Bundle2)) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1717488999898L) {
                   System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return false;
            }
            final unnamed.Catalog.Bundle2 other = (unnamed.Catalog.Bundle2) o;
            if (this.getLevel() != other.getLevel()) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1717488999898L) {
                   System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return false;
            }
            if (this.getCount() != other.getCount()) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1717488999898L) {
                   System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return false;
            }
            if (this.getPriority() != other.getPriority()) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1717488999898L) {
                   System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return false;
            }
            final java.lang.Object this$units = this.getMetrics();
            final java.lang.Object other$units = other.getMetrics();
            // Equal metrics lists need matching length and Metrics.equals true for each pair in
            // order; Metrics.equals in turn consults canEqual.
            if (this$units == null ? other$units != null : !((Object) this$units).equals((Object) other$units)) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1717488999898L) {
                   System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return false;
            }
            final java.lang.Object this$labels = this.getLabels();
            final java.lang.Object other$labels = other.getLabels();
            if (this$labels == null ? other$labels != null : !((Object) this$labels).equals((Object) other$labels)) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1717488999898L) {
                   System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return false;
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999898L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * Same 59-and-43 scheme over five fields. With level 1, count 2, priority 3 and both lists
         * null: 1*59+1 = 60, 60*59+2 = 3542, 3542*59+3 = 208981, then two more steps of *59+43.
         */
        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getLevel();
            result = result * PRIME + this.getCount();
            result = result * PRIME + this.getPriority();
            final java.lang.Object $units = this.getMetrics();
            result = result * PRIME + ($units == null ? 43 : ((Object) $units).hashCode());
            final java.lang.Object $labels = this.getLabels();
            result = result * PRIME + ($labels == null ? 43 : ((Object) $labels).hashCode());
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999898L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public int getLevel() {
            long start = System.currentTimeMillis();
            int retValue = this.level;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999898L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retValue;
        }

        /**
         * No bounds are enforced on level, count or priority; each setter stores the int as given.
         */
        public void setLevel(int level) {
            long start = System.currentTimeMillis();
            this.level = level;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999898L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getCount() {
            long start = System.currentTimeMillis();
            int retValue = this.count;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999898L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retValue;
        }

        public void setCount(int count) {
            long start = System.currentTimeMillis();
            this.count = count;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999898L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the live list; the Metrics inside are mutable, so changing one changes the
         * equality of every Bundle2, Group2 and Catalog above it.
         */
        public ArrayList<unnamed.Catalog.Metrics> getMetrics() {
            long start = System.currentTimeMillis();
            ArrayList<unnamed.Catalog.Metrics> retValue = this.metrics;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999898L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retValue;
        }

        /**
         * Stores the given list by reference and keeps null as null.
         */
        public void setMetrics(ArrayList<unnamed.Catalog.Metrics> units) {
            long start = System.currentTimeMillis();
            this.metrics = units;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999898L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getPriority() {
            long start = System.currentTimeMillis();
            int retValue = this.priority;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999898L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retValue;
        }

        public void setPriority(int priority) {
            long start = System.currentTimeMillis();
            this.priority = priority;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999898L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the same List reference that setLabels stored.
         */
        public java.util.List<java.lang.String> getLabels() {
            long start = System.currentTimeMillis();
            java.util.List<java.lang.String> retValue = this.labels;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999898L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retValue;
        }

        /**
         * Equality with another Bundle2 depends only on the order and contents of the labels, not
         * on the list class passed here.
         */
        public void setLabels(List<String> labels) {
            long start = System.currentTimeMillis();
            this.labels = labels;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999898L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Lists level, count, priority, metrics and labels in that order between decoded text; the
         * metrics print through Metrics.toString.
         */
        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            String retValue = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLevel()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCount()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPriority()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getMetrics()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabels()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999898L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retValue;
        }
    }

    /**
     * Four numeric fields with value-based equality; it is not final and has canEqual, so a
     * subclass can refuse equality with the base type.
     */
    public static class Metrics {

        private int maxValue;
        private int step;
        /**
         * Compared with Double.compare and hashed through its bit pattern, so NaN equals NaN while
         * 0.0 and -0.0 differ.
         */
        private double scale;
        private int minValue;

        /**
         * Checks canEqual, then step, minValue, scale and maxValue; this order differs from the
         * field declarations but matches hashCode.
         */
        @Override
        public boolean equals(final Object o) {
            long start = System.currentTimeMillis();
            if (o == this) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1717488999899L) {
                   System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return true;
            }
            if (!(o instanceof Metrics)) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1717488999899L) {
                   System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return false;
            }
            final unnamed.Catalog.Metrics other = (unnamed.Catalog.Metrics) o;
            // A subclass that narrows canEqual makes base.equals(sub) false just as
            // sub.equals(base) is, keeping equals symmetric.
            if (!other.canEqual((Object) this)) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1717488999899L) {
                   System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return false;
            }
            if (this.getStep() != other.getStep()) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1717488999899L) {
                   System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return false;
            }
            if (this.getMinValue() != other.getMinValue()) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1717488999899L) {
                   System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return false;
            }
            // Double.compare is used instead of != so NaN values compare equal and 0.0 and -0.0
            // compare unequal, in line with the bit-based hash.
            if (java.lang.Double.compare(this.getScale(), other.getScale()) != 0) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1717488999899L) {
                   System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return false;
            }
            if (this.getMaxValue() != other.getMaxValue()) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1717488999899L) {
                   System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return false;
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999899L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * Folds step, minValue, the scale bits and maxValue with 59; all fields are primitives, so
         * there is no null case.
         */
        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getStep();
            result = result * PRIME + this.getMinValue();
            // The 64-bit pattern of scale is folded to 32 bits by XOR of its high and low halves.
            // For scale 1.0 the bits are 0x3FF0000000000000, high half 0x3FF00000, low half 0,
            // giving 0x3FF00000 = 1072693248.
            final long $scale = java.lang.Double.doubleToLongBits(this.getScale());
            result = result * PRIME + (int) ($scale ^ ($scale >>> 32));
            result = result * PRIME + this.getMaxValue();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999899L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * True for Metrics and any subclass; a subclass that overrides this to test for its own
         * type makes its instances compare unequal to plain Metrics.
         */
        public boolean canEqual(final Object other) {
            long start = System.currentTimeMillis();
            boolean retValue = other instanceof Metrics;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999899L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retValue;
        }

        public int getStep() {
            long start = System.currentTimeMillis();
            int retValue = this.step;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999899L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retValue;
        }

        /**
         * No check ties step, minValue and maxValue together; a zero or negative step is stored as
         * given.
         */
        public void setStep(int step) {
            long start = System.currentTimeMillis();
            this.step = step;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999899L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getMinValue() {
            long start = System.currentTimeMillis();
            int retValue = this.minValue;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999899L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retValue;
        }

        public void setMinValue(int minValue) {
            long start = System.currentTimeMillis();
            this.minValue = minValue;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999899L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public double getScale() {
            long start = System.currentTimeMillis();
            double retValue = this.scale;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999899L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retValue;
        }

        /**
         * Any double is accepted, including NaN and infinities; equals and hashCode treat them by
         * bit pattern as described above.
         */
        public void setScale(double scale) {
            long start = System.currentTimeMillis();
            this.scale = scale;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999899L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getMaxValue() {
            long start = System.currentTimeMillis();
            int retValue = this.maxValue;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999899L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retValue;
        }

        /**
         * maxValue may be set below minValue; nothing here rejects it.
         */
        public void setMaxValue(int maxValue) {
            long start = System.currentTimeMillis();
            this.maxValue = maxValue;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999899L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Prints step, minValue, scale and maxValue in that order between decoded text; scale uses
         * Double's string form, so 1.0 appears as 1.0 and NaN as NaN.
         */
        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            java.lang.String retValue = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getStep()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getMinValue()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getScale()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getMaxValue()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999899L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retValue;
        }
    }
}

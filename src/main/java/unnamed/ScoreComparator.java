/*
 * Orders PrioritizedAdLoader objects by the sort value of their inner loader, highest first.
 * compare casts both raw arguments, so any other type throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public class ScoreComparator implements Comparator {
    @Override
    public int compare(Object loader1, Object loader2) {
        long startTime = System.currentTimeMillis();
        int result = compareByScore((PrioritizedAdLoader) loader1, (PrioritizedAdLoader) loader2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999877L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Higher scores come first.
    public int compareByScore(PrioritizedAdLoader loader1, PrioritizedAdLoader loader2) {
        long startTime = System.currentTimeMillis();
        double score1 = loader1.loader.getSortValue();
        // The arguments are swapped to get descending order: scores 2.0 and 5.0 become
        // Double.compare(5.0, 2.0), which is positive, so the 2.0 loader sorts after. NaN counts
        // as above every value, so it sorts first.
        int compare = Double.compare(loader2.loader.getSortValue(), score1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999877L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return compare;
    }
}

package unnamed;

import java.util.Comparator;

/**
 * Orders AdSnapshot objects by their price field, using compare2 from DoubleComparator for the
 * numeric comparison.
 */
public class ValueComparator extends DoubleComparator implements Comparator {

   @Override
   public int compare(Object first, Object second) {
      long startTime = System.currentTimeMillis();
      // Being a raw Comparator, it accepts any Object; a non-AdSnapshot argument throws
      // ClassCastException here.
      int result = this.compareValues((AdSnapshot)first, (AdSnapshot)second);
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1717488999870L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   public int compareValues(AdSnapshot first, AdSnapshot second) {
      long startTime = System.currentTimeMillis();
      // Prices are read before the identity check, so a null argument throws NullPointerException
      // even when both arguments are null.
      double firstPrice = first.price;
      double secondPrice = second.price;
      // The same snapshot passed twice returns 0 without comparing prices.
      if(first == second) {
         long elapsed = System.currentTimeMillis() - startTime;
         if(elapsed > 1717488999870L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return 0;
      } else {
         int result = this.compare2(firstPrice, secondPrice);
         long elapsed = System.currentTimeMillis() - startTime;
         if(elapsed > 1717488999870L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return result;
      }
   }
}

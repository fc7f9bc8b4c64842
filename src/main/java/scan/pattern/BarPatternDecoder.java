/*
 * Base for ZXing one-dimensional readers, holding count and score arrays that subclasses fill
 * while scanning. Static helpers nudge a count by its score, check four counts' proportions, and
 * pick a matching pattern from a table. The getters return the field arrays themselves, so changes
 * through them are shared with the decoder.
 */
package scan.pattern;

import com.google.zxing.NotFoundException;
import com.google.zxing.oned.OneDReader;

public abstract class BarPatternDecoder extends OneDReader {
   public final int[] barCounts = new int[4];
   public final int[] patternCounts = new int[8];
   public final float[] barScores = new float[4];
   public final float[] patternScores = new float[4];
   public final int[] startCounts;
   public final int[] endCounts;

   public BarPatternDecoder() {
      // Field initializers run before this body, so patternCounts already has 8 entries and both
      // arrays get length 4.
      this.startCounts = new int[this.getPatternCounts().length / 2];
      this.endCounts = new int[this.getPatternCounts().length / 2];
   }

   /**
    * Decrements the count with the lowest score, the first on ties: scores {0.2, -0.1, 0.3, -0.1}
    * pick index 1.
    */
   public static void decrementMinIndex(int[] ints, float[] floats) {
      int index = 0;
      float min = floats[0];

      for(int i = 1; i < ints.length; ++i) {
         float f = floats[i];
         if (f < min) {
            min = f;
            index = i;
         }
      }

      --ints[index];
   }

   public static void incrementMaxIndex(int[] ints, float[] floats) {
      int index = 0;
      float max = floats[0];

      for(int i = 1; i < ints.length; ++i) {
         float f = floats[i];
         if (f > max) {
            max = f;
            index = i;
         }
      }

      ++ints[index];
   }

   // The first two counts must make up a set share of the total, and no count may reach ten times the smallest.
   public static boolean isValidRatio(int[] counts) {
      int smallSum = counts[0] + counts[1];
      int largeSum = counts[2] + smallSum + counts[3];
      // If all four counts are zero this is NaN, the range test fails and false is returned.
      // Example: {4, 4, 1, 1} gives 0.8, in range, and 4 < 10 passes.
      float ratio = (float)smallSum / (float)largeSum;
      if (!(ratio >= 0.7916667F && ratio <= 0.89285713F)) {
         return false;
      } else {
         int max = Integer.MIN_VALUE;
         int min = Integer.MAX_VALUE;

         for (int c : counts) {
            if (c > max) {
               max = c;
            }

            if (c < min) {
               min = c;
            }
         }

         return max < 10 * min;
      }
   }

   /**
    * Returns the first pattern index whose variance is under 0.2, not the lowest one; no match
    * throws NotFoundException.
    */
   public static int bestMatch(int[] counts, int[][] patterns) throws NotFoundException {
      for(int i = 0; i < patterns.length; ++i) {
         int[] pattern = patterns[i];
         if (OneDReader.patternMatchVariance(counts, pattern, 0.45F) < 0.2F) {
            return i;
         }
      }

      throw NotFoundException.getNotFoundInstance();
   }

   public final int[] getPatternCounts() {
      return this.patternCounts;
   }

   public final int[] getBarCounts() {
      return this.barCounts;
   }

   public final int[] getEndCounts() {
      return this.endCounts;
   }

   public final float[] getPatternScores() {
      return this.patternScores;
   }

   public final int[] getStartCounts() {
      return this.startCounts;
   }

   public final float[] getBarScores() {
      return this.barScores;
   }
}

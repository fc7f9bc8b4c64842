/*
 * Immutable pair of ints, equal when both values match.
 */
package scan.pattern;

public class IntPair {
   public final int first;
   public final int second;

   public IntPair(int first, int second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final boolean equals(Object obj) {
      if (!(obj instanceof IntPair)) {
         return false;
      } else {
         IntPair other = (IntPair)obj;
         if (this.first == other.first && this.second == other.second) {
            return true;
         } else {
            return false;
         }
      }
   }

   public final int getSecond() {
      return this.second;
   }

   public final int getFirst() {
      return this.first;
   }

   @Override
   public final int hashCode() {
      // Equal pairs get equal hashes, but XOR makes (3, 7) and (7, 3) collide and every (x, x)
      // hash to 0.
      return this.first ^ this.second;
   }

   @Override
   public final String toString() {
      // Prints first then second in parentheses, for example 3(7).
      return this.first + "(" + this.second + ')';
   }
}

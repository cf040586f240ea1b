/*
 * Represents an inclusive character range where every empty range, with start after endInclusive,
 * compares equal to the others and hashes to -1, so CharRange('b', 'a') equals EMPTY.
 */
package galneno

class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive) {
  override fun equals(other: Any?): Boolean =
    other is CharRange && (isEmpty() && other.isEmpty() || start == other.start && endInclusive == other.endInclusive)

  override fun hashCode(): Int =
    if (isEmpty()) -1 else (31 * start.code + endInclusive.code)

  fun isEmpty(): Boolean = start > endInclusive
  override fun toString(): String = "$start..$endInclusive"

  companion object {
    val EMPTY: CharRange = CharRange(1.toChar(), 0.toChar())
  }
}

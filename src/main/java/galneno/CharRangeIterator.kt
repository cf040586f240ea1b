/*
 * Iterates character codes from start, adding step on each call until the value returned equals
 * end.
 */
package galneno

internal class CharRangeIterator(start: Char, val end: Char, val step: Int) : CharIterator() {
  private var hasMore = if (step > 0) start <= end else start >= end
  /**
   * For an empty range next starts at end with hasMore false, so the very first nextChar throws.
   */
  private var next = if (hasMore) start.code else end.code

  override fun hasNext() = hasMore

  override fun nextChar(): Char {
    val value = next
    if (value == end.code) {
      if (!hasMore) throw NoSuchElementException()
      hasMore = false
    } else {
      next += step
    }
    return value.toChar()
  }
}

/*
 * Shared empty arrays plus two binary searches over the first size entries, which must be sorted
 * ascending.
 */
package app.util5

object PrimitiveArrays {

    @JvmField val EMPTY_INTS = IntArray(0)

    @JvmField val EMPTY_LONGS = LongArray(0)

    @JvmField val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

    @JvmStatic
    fun binarySearchInts(size: Int, value: Int, array: IntArray): Int {
        var low = 0
        // Entries at or beyond size are never read; size 0 skips the loop and returns -1.
        var high = size - 1
        while (low <= high) {
            // An unsigned shift keeps mid non-negative even if low + high overflows Int.
            val mid = (low + high) ushr 1
            val midVal = array[mid]
            if (midVal < value) {
                low = mid + 1
            } else if (midVal > value) {
                high = mid - 1
            } else {
                return mid
            }
        }
        // A miss returns minus the insertion point minus one. For example, searching 5 in [1,3,7]
        // ends with low = 2 and returns -3.
        return low.inv()
    }

    @JvmStatic
    fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
        var low = 0
        var high = size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midVal = array[mid]
            if (midVal < value) {
                low = mid + 1
            } else if (midVal > value) {
                high = mid - 1
            } else {
                return mid
            }
        }
        return low.inv()
    }
}

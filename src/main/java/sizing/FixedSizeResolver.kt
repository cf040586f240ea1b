/*
 * Hands Coil the same size on every request, and treats two resolvers as equal when their sizes
 * are equal.
 */
package sizing

import coil3.size.Size
import coil3.size.SizeResolver

class FixedSizeResolver(
    private val size: Size,
) : SizeResolver {
    override suspend fun size(): Size = size

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is FixedSizeResolver && size == other.size
    }

    override fun hashCode(): Int = size.hashCode()
}

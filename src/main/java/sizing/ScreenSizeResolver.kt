/*
 * Gives Coil a square size whose side is the larger display side, so a 1080×2400 screen yields
 * 2400×2400 in either orientation. Two resolvers count as equal when their contexts are equal.
 */
package sizing

import android.content.Context
import coil3.size.Dimension
import coil3.size.Size
import coil3.size.SizeResolver

class ScreenSizeResolver(
    private val context: Context,
) : SizeResolver {
    override suspend fun size(): Size {
        val screenSize =
            with(context.resources.displayMetrics) {
                maxOf(widthPixels, heightPixels)
            }

        val dimension = Dimension(screenSize)
        return Size(dimension, dimension)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is ScreenSizeResolver && context == other.context
    }

    override fun hashCode(): Int = context.hashCode()
}

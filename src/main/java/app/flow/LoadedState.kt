/*
 * Load state holding a painter: two instances are equal exactly when their painters are equal, and
 * the hash follows the painter.
 */
package app.flow

internal class LoadedState(
    val painter: ImagePainter,
) : ImageLoadState {
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is LoadedState -> false
        painter != other.painter -> false
        else -> true
    }

    override fun hashCode(): Int = painter.hashCode()

    override fun toString(): String = "Loaded(painter=$painter)"
}

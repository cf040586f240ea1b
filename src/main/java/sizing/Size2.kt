package sizing

import coil3.size.Dimension

/**
 * Both dimensions are Dimension.Undefined, so ZERO requests the source size rather than a zero-pixel
 * size.
 */
data class Size(val width: Dimension, val height: Dimension) {
    companion object {
        val ZERO = Size(Dimension.Undefined, Dimension.Undefined)
    }
}

package sizing

/**
 * Both dimensions are OriginalSize, so ZERO requests the source size rather than a zero-pixel
 * size.
 */
data class Size(val width: Dimension, val height: Dimension) {
    companion object {
        val ZERO = Size(OriginalSize, OriginalSize)
    }
}

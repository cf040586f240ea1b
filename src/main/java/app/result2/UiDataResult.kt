package app.result2

/**
 * Covariant in T, so a result of a subtype can stand where a supertype result is expected.
 */
sealed class UiDataResult<out T> {
    /** The data the result carries: always there on success, possibly also while loading or after a failure. */
    abstract val data: T?
}

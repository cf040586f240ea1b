/*
 * In-progress result with optional partial data and optional progress value.
 */
package app.result2

data class Loading<out T>(override val data: T?, val progress: Float?) :
    UiDataResult<T>()

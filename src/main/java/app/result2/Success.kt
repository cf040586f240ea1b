/*
 * Completed result whose data is required, though T itself may be nullable.
 */
package app.result2

data class Success<out T>(override val data: T) : UiDataResult<T>()

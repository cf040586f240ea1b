/*
 * Failed result carrying an optional error message and any leftover data.
 */
package app.result2

data class Failure<out T : Any?>(val errorMessage: String?, override val data: T?) :
    UiDataResult<T>()

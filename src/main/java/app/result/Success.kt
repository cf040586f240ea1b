/*
 * A successful result holding one value; it is covariant in T.
 */
package app.result

public data class Success<out T>(val value: T) : Result<T>()

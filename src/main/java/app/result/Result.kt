/*
 * Helpers on a Success or Failure result. map and mapNotNull transform only successes and pass
 * failures through unchanged. onSuccess and onFailure run side effects and return the same result
 * for chaining.
 */
package app.result

/** The outcome of a call: [Success] with its value, or [Failure] with its throwable. */
sealed class Result<out T>

/**
 * A Success holding null also yields null, which looks the same as a failure.
 */
fun <T> Result<T>.valueOrNull(): T? = (this as? Success<T>)?.value

inline fun <T, R> Result<T>.map(transform: (T) -> R): Result<R> = when (this) {
    is Success -> Success(transform(value))
    is Failure -> this
}

/** A null from [transform] turns the success into a failure. */
inline fun <T, R : Any> Result<T>.mapNotNull(transform: (T) -> R?): Result<R> = when (this) {
    is Success -> transform(value)?.let { Success(it) } ?: Failure(NullPointerException())
    is Failure -> this
}

inline fun <T> Result<T>.onSuccess(action: (T) -> Unit): Result<T> {
    if (this is Success) action(value)
    return this
}

inline fun <T> Result<T>.onFailure(action: (Throwable) -> Unit): Result<T> {
    if (this is Failure) action(throwable)
    return this
}

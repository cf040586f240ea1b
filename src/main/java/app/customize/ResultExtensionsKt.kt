/*
 * Helpers that unwrap a Result into its value or an exception, or reduce it to a Unit result.
 */
package app.customize

import app.result.Failure
import app.result.FailureException
import app.result.Result
import app.result.Success
import app.result.map

/**
 * A Failure is wrapped in FailureException, so a caller can catch it and return ex.failure
 * unchanged.
 */
internal fun <T> Result<T>.getOrThrow(): T = when (this) {
    is Success -> value
    is Failure -> throw FailureException(this)
}

/** Success or failure only, the value dropped. */
internal fun <T> Result<T>.unitResult(): Result<Unit> = map { }

package app.customize

import app.result.Failure
import app.result.FailureException
import app.result.Result
import app.result.Success

/**
 * Lets sequential calls use try/catch on FailureException instead of nested when blocks.
 */
internal fun <T> Result<T>.getOrThrow(): T = when (this) {
    is Success -> value
    is Failure -> throw FailureException(this)
}

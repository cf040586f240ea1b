/*
 * A failed result holding a throwable and an optional message; the extra constructors swap the
 * argument order or leave the message null.
 */
package app.result

public data class Failure(val throwable: Throwable, val message: String?) : Result<Nothing>() {
    public constructor(throwable: RuntimeException) : this(throwable, null)

    public constructor(message: String?, throwable: Throwable) : this(throwable, message)
}

/*
 * Declares a single-method callback, so a lambda can stand in for it through SAM conversion.
 */
package app.handler

/** Takes the value of a platform result. */
fun interface ResultHandler {
    fun handle(value: Any?)
}

/*
 * A fun interface, so a lambda such as { state.value } implements it.
 */
package app.state

/** A value read when it is needed (a state's current value), so a reader taken once keeps seeing its changes. */
fun interface StateValue<T> {
    fun get(): T
}

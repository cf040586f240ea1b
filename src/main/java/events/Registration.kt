/*
 * Declares an event registration and the type of its handler.
 */
package events

/** An [EventHub]'s registration: its [handler], called with each event and this registration's [key]. */
class Registration(val key: Any?, val handler: Handler) {
    /**
     * A fun interface, so a lambda can serve as the handler.
     */
    fun interface Handler {
        fun handle(event: Any?, key: Any?)
    }
}

/*
 * Declares one send method that takes any value as the event.
 */
package events

/** Where an input screen sends its events (EventForwarder). */
interface EventSink {
    fun send(event: Any)
}

/*
 * Holds registrations in a public list that callers change directly.
 */
package events

/** Hands an event to each of its [registrations], in the order they were added. */
class EventHub {
    val registrations = ArrayList<Registration>()
}

/*
 * Passes an event on to an EventSink. Kind 0 wraps an InputEvent in an EventIntent before sending;
 * any other kind sends the InputRowEvent as it is.
 */
package app.image

import domain.InputEvent
import events.EventSink
import store.EventIntent
import store.InputRowEvent

class EventForwarder(val sink: EventSink, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val event = p1 as InputEvent
                val intent = EventIntent(event)
                sink.send(intent)
            }
            else -> {
                val event = p1 as InputRowEvent
                sink.send(event)
            }
        }
    }
}

package store

import domain.InputEvent

/** An input field's event as the screen's sink receives it (EventForwarder's kind 0). */
class EventIntent(val event: InputEvent)

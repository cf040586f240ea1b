package store

/** An event of an input screen's row, which the screen's sink receives as it is (EventForwarder's other kind). */
interface InputRowEvent

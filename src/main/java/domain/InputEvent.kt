package domain

/** An event of an input screen's field, which the screen's sink receives wrapped in an EventIntent (EventForwarder). */
interface InputEvent

package app.coroutine4

/** While true on a thread, reading a delegating flow or state by its property records it in [current]. */
internal val tracking = ThreadLocal<Boolean?>()

/** The delegating flow or state last read on this thread while [tracking] was on. */
internal val current = ThreadLocal<Any?>()

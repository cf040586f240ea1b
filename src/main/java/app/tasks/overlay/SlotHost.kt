/*
 * A fun interface, so a lambda that closes the slot can serve.
 */
package app.tasks.overlay

/** The host of a screen shown in a slot: closes it. */
fun interface SlotHost {
    fun onClose()
}

/*
 * Wraps an Android KeyEvent in an inline value class with its own string form.
 */
package app.input

@JvmInline
public value class KeyEventWrapper(public val nativeKeyEvent: android.view.KeyEvent) {
    override fun toString(): String = "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}

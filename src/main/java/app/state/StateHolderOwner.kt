/*
 * Implementers expose one shared AtomicReference; its Boolean? type leaves room for an unset null.
 */
package app.state

import java.util.concurrent.atomic.AtomicReference

/** What holds a flag set once (app.voice2's armFlagAfterDelay sets it, unless something set it before). */
interface StateHolderOwner {
    val holder: AtomicReference<Boolean?>
}

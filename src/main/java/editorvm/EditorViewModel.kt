/*
 * Declares the single entry point for an editor's events.
 */
package editorvm

import editor.EditorEvent

/** An editor's view model: it takes the editor's events. */
interface EditorViewModel {
    fun onEvent(event: EditorEvent)
}

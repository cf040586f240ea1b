/*
 * Dispatches a single-argument function on its kind number, casting the input and the stored state
 * to the types that kind expects. Most kinds perform a side effect and return Unit: drawing a
 * preview, notifying registrations, forwarding an attachment or an editor event, or activating
 * playback. Two kinds compute a value instead: a set membership test and a message with replaced
 * citations. An unknown kind throws IllegalStateException through error, and an input or state of
 * the wrong type fails its cast with ClassCastException.
 */
package app.imageedit

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import app.attachments.Attachment
import app.di3.PlaybackController
import chat.ChatMessage
import citations.CitationList
import editor.AttachmentSelected
import editor.EditorEvent
import editorvm.EditorViewModel
import events.EventHub
import events.Registration
import kotlin.reflect.KFunction
import preview.ScaledPreview

/**
 * The app's own one-argument lambdas of [ImageEditStateFunction], selected by [kind] (its kind numbers): a preview's
 * image drawn, an event handed to a hub's registrations, an attachment selected and an editor event handed on, a set's contains, a chat
 * message's citations, the player activated on resume; that file's other kinds are library copies and second forms.
 */
class ImageEditFunction(
    val kind: Int,
    val state: Any?
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(input: Any?): Any? {
        return when (kind) {
            // Draws the preview's image using drawImage's default placement within the draw scope.
            16 -> {
                val scope = input as DrawScope
                scope.drawImage((state as ScaledPreview).image)
                Unit
            }
            17 -> {
                // Hands the event to every registration in list order, together with that
                // registration's key.
                for (registration in (state as EventHub).registrations as ArrayList<Registration>) {
                    registration.handler.handle(input, registration.key)
                }
                Unit
            }
            // Wraps the attachment in AttachmentSelected and passes it to the stored function
            // reference; that call's result is discarded.
            20 -> {
                val attachment = input as Attachment
                (state as KFunction<*> as (Any?) -> Any?).invoke(AttachmentSelected(attachment))
                Unit
            }
            21 -> {
                val event = input as EditorEvent
                (state as EditorViewModel).onEvent(event)
                Unit
            }
            // Returns whether the set holds the string; an input that is not a String fails the
            // cast instead of returning false.
            22 -> {
                (state as LinkedHashSet<*>).contains(input as String)
            }
            26 -> {
                val message = input as ChatMessage
                val content = message.content
                // When the message has no content, it is copied unchanged and the citations are
                // dropped.
                message.copy(content = content?.copy(citations = state as CitationList))
            }
            28 -> {
                // This bare cast smart-casts input, so the onPauseOrDispose call below can be made
                // on it.
                input as LifecycleResumePauseEffectScope
                (state as PlaybackController).setActive(true)
                // Activates the player on resume and returns a callback for pause.
                input.onPauseOrDispose {}
            }
            else -> error("No kind $kind")
        }
    }
}

/*
 * Runs one stored action chosen by kind, using two captured values. Most kinds cast captured1 to a
 * one-argument function and call it with captured2, cast to a type that depends on the kind. Kind
 * 1 instead sends a lookup result's text into the editor. Every branch returns Unit. A capture of
 * the wrong type throws ClassCastException when invoke runs, not when the object is built.
 */
package app.chat.search

import content.ContentHolder
import editor.EditorController
import editor.EditorStage
import editor.EditorStageData
import editorinput.TextEntered
import image.api.model.FeedItem
import feed.OpenFeedItem
import listscreen.ListScreenAction
import listscreen.ListScreenEntry
import menu.MenuEntry
import results.LookupResult
import results.ResultEntry
import resultview.ResultHandler

/**
 * Any kind outside 0 to 5 falls to the else branch, which expects captured2 to be a MenuEntry.
 */
class ActionLambda(val kind: Int, val captured1: Any?, val captured2: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (captured1 as (Any?) -> Any?).invoke(captured2 as SearchSelection)
                return Unit
            }
            1 -> {
                val handler = captured1 as ResultHandler
                val result = captured2 as LookupResult
                val text = result.text
                // A result with null text does nothing. Otherwise the RESULT stage is recorded
                // before the TextEntered event is sent, so the tracker sees the stage ahead of the
                // event.
                if (text != null) {
                    val editor = (handler.host.content as ContentHolder).controller as EditorController
                    editor.tracker.record(EditorStage.RESULT, EditorStageData(1))
                    (editor.callbacks.onEvent as (Any?) -> Any?).invoke(TextEntered(text))
                }
                return Unit
            }
            2 -> {
                (captured1 as (Any?) -> Any?).invoke(captured2 as ResultEntry)
                return Unit
            }
            3 -> {
                (captured1 as (Any?) -> Any?).invoke(captured2 as ListScreenAction)
                return Unit
            }
            4 -> {
                (captured1 as (Any?) -> Any?).invoke(captured2 as ListScreenEntry)
                return Unit
            }
            5 -> {
                val event = OpenFeedItem((captured2 as FeedItem).source.id)
                (captured1 as (Any?) -> Any?).invoke(event)
                return Unit
            }
            else -> {
                (captured1 as (Any?) -> Any?).invoke(captured2 as MenuEntry)
                return Unit
            }
        }
    }
}

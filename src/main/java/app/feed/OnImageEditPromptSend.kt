/*
 * AppAction carrying only the text of an image edit prompt.
 */
package app.feed

internal data class OnImageEditPromptSend(val editPrompt: String) : AppAction

/*
 * AppAction carrying an image prompt plus the isPromptEdit flag alongside it.
 */
package app.feed

data class OnImagePromptSend(val prompt: String, val isPromptEdit: Boolean) : AppAction

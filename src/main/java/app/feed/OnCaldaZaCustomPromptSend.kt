/*
 * AppAction carrying a custom prompt together with its target ImageWithPrompt.
 */
package app.feed

import app.media.post.ImageWithPrompt

internal data class OnCaldaZaCustomPromptSend(val prompt: String, val imageWithPrompt: ImageWithPrompt) : AppAction

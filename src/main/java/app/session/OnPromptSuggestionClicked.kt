/*
 * Conversation action carrying one prompt suggestion, compared by value as a data class.
 */
package app.session

import app.grok.model.PromptSuggestion

internal data class OnPromptSuggestionClicked(val prompt: PromptSuggestion) : ConversationAction

package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * Title, both buttons, displayType and impressionCallbacks have no defaults; injectionIdentifier
 * defaults to empty.
 */
@Serializable
data class RelevancePrompt(
	val injectionIdentifier: String = "",
	val title: RichText,
	val isRelevantButton: ButtonAction,
	val notRelevantButton: ButtonAction,
	val displayType: RelevancePromptDisplayType,
	val impressionCallbacks: List<Callback>,
	val requestedPosition: Short? = null,
	val attachmentContext: AttachmentContext? = null,
	val subtitle: String? = null,
) {
	companion object {
	}
}

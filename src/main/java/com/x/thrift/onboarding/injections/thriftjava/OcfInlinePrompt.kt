package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * isPinnedEntry and content have no nullable form. Only isPinnedEntry lacks a default and must be
 * passed.
 */
@Serializable
data class OcfInlinePrompt (
  val content: String = "",
  val injectionIdentifier: String = "",
  val attachmentContext: AttachmentContext? = null,
  val isPinnedEntry: Boolean,
  val feedbackInfo: FeedbackInfo? = null,
  val impressionCallbacks: List<Callback>? = null
)
{
companion object
}

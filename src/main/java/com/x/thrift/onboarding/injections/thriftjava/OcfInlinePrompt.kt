package com.x.thrift.onboarding.injections.thriftjava

import sg.f_2

/**
 * isPinnedEntry and content have no nullable form. Only isPinnedEntry lacks a default and must be
 * passed.
 */
@f_2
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

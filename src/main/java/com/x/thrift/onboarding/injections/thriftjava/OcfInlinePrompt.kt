package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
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
companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { AttachmentContext.serializer() },
            lazy { Boolean.serializer() },
            lazy { FeedbackInfo.serializer() },
            lazy { ListSerializer(Callback.serializer()) },
        )
}
}

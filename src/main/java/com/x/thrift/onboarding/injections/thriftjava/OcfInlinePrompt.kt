/*
 * Holds an inline prompt with six elements that kotlinx.serialization builds through a bitmask
 * constructor. Bits 0x1 to 0x20 mark which elements were read in declaration order. Missing
 * strings become empty, and missing objects and lists become null. Only isPinnedEntry, at bit 0x8,
 * goes through requireElement, since it has no default. childSerializers holds one lazy serializer
 * per element in that same order.
 */
package com.x.thrift.onboarding.injections.thriftjava

import onboarding.injection.serializers.OcfInlinePromptSerializer
import app.serialization.requireElement
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.Serializable

/**
 * With seen = 0x29 (bits 0x1, 0x8 and 0x20), content, isPinnedEntry and impressionCallbacks come
 * from the input. injectionIdentifier becomes an empty string, and attachmentContext and
 * feedbackInfo become null. Without bit 0x8, isPinnedEntry has no default to fall back on.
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
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, content: String?, injectionIdentifier: String?, attachmentContext: AttachmentContext?, isPinnedEntry: Boolean?, feedbackInfo: FeedbackInfo?, impressionCallbacks: List<*>?) : this(
        if (seen and 0x1 != 0) content as String else "",
        if (seen and 0x2 != 0) injectionIdentifier as String else "",
        if (seen and 0x4 != 0) attachmentContext else null,
        requireElement(seen, 0x8, isPinnedEntry, OcfInlinePromptSerializer.instance.descriptor),
        if (seen and 0x10 != 0) feedbackInfo else null,
        if (seen and 0x20 != 0) impressionCallbacks as List<Callback>? else null,
    )

/**
 * Indices 0 and 1 are both String serializers, for content and injectionIdentifier. Swapping them
 * would not change any types, so their order must be kept in line with the bits by hand.
 */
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

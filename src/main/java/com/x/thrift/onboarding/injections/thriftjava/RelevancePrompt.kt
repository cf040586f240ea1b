/*
 * Holds a relevance prompt as an immutable kotlinx-serializable value: a title, buttons for
 * relevant and not relevant, a display type, impression callbacks and three nullable extras. The
 * internal constructor rebuilds an instance from a bitmask of the elements read, passing required
 * ones with their bit to requireElement along with RelevancePromptSerializer's descriptor. The bit
 * for element i is 1 shl i, matching the order of childSerializers.
 */
package com.x.thrift.onboarding.injections.thriftjava

import onboarding.injection.serializers.RelevancePromptSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * Omitting injectionIdentifier gives its default, and requestedPosition, attachmentContext and
 * subtitle default to null; the other five must be supplied. Through the mask constructor, seen =
 * 0x7E (bits 1 to 6) keeps the default identifier and the given requestedPosition, while
 * attachmentContext and subtitle become null.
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
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, injectionIdentifier: String?, title: RichText?, isRelevantButton: ButtonAction?, notRelevantButton: ButtonAction?, displayType: RelevancePromptDisplayType?, impressionCallbacks: List<*>?, requestedPosition: Short?, attachmentContext: AttachmentContext?, subtitle: String?) : this(
        if (seen and 0x1 != 0) injectionIdentifier as String else "",
        requireElement(seen, 0x2, title, RelevancePromptSerializer.descriptor),
        requireElement(seen, 0x4, isRelevantButton, RelevancePromptSerializer.descriptor),
        requireElement(seen, 0x8, notRelevantButton, RelevancePromptSerializer.descriptor),
        requireElement(seen, 0x10, displayType, RelevancePromptSerializer.descriptor),
        requireElement(seen, 0x20, impressionCallbacks as List<Callback>?, RelevancePromptSerializer.descriptor),
        if (seen and 0x40 != 0) requestedPosition else null,
        if (seen and 0x80 != 0) attachmentContext else null,
        if (seen and 0x100 != 0) subtitle else null,
    )

	/**
	 * Each lazy entry builds its serializer only on first use; entry i pairs with mask bit 1 shl
	 * i, so index 6, Short, matches 0x40, and the array must change in step with the field order.
	 */
	companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { String.serializer() },
            lazy { RichText.serializer() },
            lazy { ButtonAction.serializer() },
            lazy { ButtonAction.serializer() },
            lazy { RelevancePromptDisplayType.serializer() },
            lazy { ListSerializer(Callback.serializer()) },
            lazy { Short.serializer() },
            lazy { AttachmentContext.serializer() },
            lazy { String.serializer() },
        )

	}
}

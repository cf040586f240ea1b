/*
 * Holds a full cover prompt that kotlinx.serialization builds through a bitmask constructor. Each
 * bit of seen tells whether an element was read, and an optional element left unread takes its
 * default. The required clientEventInfo goes to requireElement together with its bit 0x8. The
 * companion's childSerializers gives one serializer per element, in the same order as the bits.
 */
package com.x.thrift.onboarding.injections.thriftjava

import onboarding.injection.serializers.OcfFullCoverPromptSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * With seen = 0x9, content and clientEventInfo come from the input while dismissInfo and
 * impressionCallbacks stay null. The cast to List<Callback> is unchecked, so its elements are not
 * tested.
 */
@Serializable
data class OcfFullCoverPrompt (
  val content: String = "",
  val dismissInfo: DismissInfo? = null,
  val impressionCallbacks: List<Callback>? = null,
  val clientEventInfo: ClientEventInfo
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, content: String?, dismissInfo: DismissInfo?, impressionCallbacks: List<*>?, clientEventInfo: ClientEventInfo?) : this(
        if (seen and 0x1 != 0) content as String else "",
        if (seen and 0x2 != 0) dismissInfo else null,
        if (seen and 0x4 != 0) impressionCallbacks as List<Callback>? else null,
        requireElement(seen, 0x8, clientEventInfo, OcfFullCoverPromptSerializer.descriptor),
    )
/**
 * Index i pairs with bit 1 shl i in the constructor (index 0 with 0x1, index 3 with 0x8), so
 * reorder both together. Each lazy builds its serializer only on first access.
 */
companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { String.serializer() },
            lazy { DismissInfo.serializer() },
            lazy { ListSerializer(Callback.serializer()) },
            lazy { ClientEventInfo.serializer() },
        )
}
}

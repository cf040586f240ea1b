/*
 * Holds a user facepile for a prompt, with two required id lists and four optional settings.
 * kotlinx.serialization builds it through a bitmask constructor. Bits 0x1 and 0x2 send userIds and
 * featuredUserIds to requireElement, while bits 0x4 to 0x20 decide whether each optional element
 * keeps its read value or becomes null. childSerializers gives one lazy serializer per element in
 * the same index order.
 */
package com.x.thrift.onboarding.injections.thriftjava

import onboarding.injection.serializers.PromptUserFacepileSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * With seen = 0x13, both id lists and displaysFeaturingText are taken, while action, actionType
 * and displayType stay null. A missing displaysFeaturingText is null, not false. The list casts
 * run before requireElement whatever the bits say, and they do not check that the elements are
 * Long.
 */
@Serializable
data class PromptUserFacepile (
  val userIds: List<Long>,
  val featuredUserIds: List<Long>,
  val action: ButtonAction? = null,
  val actionType: FacepileActionType? = null,
  val displaysFeaturingText: Boolean? = null,
  val displayType: UserFacepileDisplayType? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, userIds: List<*>?, featuredUserIds: List<*>?, action: ButtonAction?, actionType: FacepileActionType?, displaysFeaturingText: Boolean?, displayType: UserFacepileDisplayType?) : this(
        requireElement(seen, 0x1, userIds as List<Long>?, PromptUserFacepileSerializer.descriptor),
        requireElement(seen, 0x2, featuredUserIds as List<Long>?, PromptUserFacepileSerializer.descriptor),
        if (seen and 0x4 != 0) action else null,
        if (seen and 0x8 != 0) actionType else null,
        if (seen and 0x10 != 0) displaysFeaturingText else null,
        if (seen and 0x20 != 0) displayType else null,
    )
/**
 * Indices 0 and 1 share the ListSerializer(Long) shape, so only their position ties them to
 * userIds and featuredUserIds and to bits 0x1 and 0x2.
 */
companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { ListSerializer(Long.serializer()) },
            lazy { ListSerializer(Long.serializer()) },
            lazy { ButtonAction.serializer() },
            lazy { FacepileActionType.serializer() },
            lazy { Boolean.serializer() },
            lazy { UserFacepileDisplayType.serializer() },
        )
}
}

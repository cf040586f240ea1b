/*
 * Holds one step's input: a required link, lists of selected, searched and impressioned user
 * recommendations, and linger times keyed by Long. The serializer builds it through the internal
 * constructor, passing a bitmask of elements read. Bit 0x1 sends link through requireElement with
 * the serializer's descriptor. Bits 0x2 to 0x10 pick the next four elements, and each unset bit
 * yields an empty list or map.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import onboarding.serializers.UserRecommendationsInputSerializer
import app.serialization.requireElement
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * For example, seen = 0x5 keeps link and searchedUsers (possibly null), giving empty selected and
 * impressioned lists and an empty map. The casts do not check element types at run time.
 */
@Serializable
data class UserRecommendationsInput(
    val link: InputLinkType,
    val selectedUserRecommendations: List<SelectedUserRecommendations> = listOf(),
    val searchedUsers: List<SelectedUserRecommendations>? = listOf(),
    val impressionedUsers: List<SelectedUserRecommendations>? = listOf(),
    val lingerTimesMillis: Map<Long, Int>? = mapOf()
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, link: InputLinkType?, selectedUserRecommendations: List<*>?, searchedUsers: List<*>?, impressionedUsers: List<*>?, lingerTimesMillis: Map<*, *>?) : this(
        requireElement(seen, 0x1, link, UserRecommendationsInputSerializer.descriptor),
        if (seen and 0x2 != 0) selectedUserRecommendations as List<SelectedUserRecommendations> else listOf(),
        if (seen and 0x4 != 0) searchedUsers as List<SelectedUserRecommendations>? else listOf(),
        if (seen and 0x8 != 0) impressionedUsers as List<SelectedUserRecommendations>? else listOf(),
        if (seen and 0x10 != 0) lingerTimesMillis as Map<Long, Int>? else mapOf(),
    )

    /**
     * Order must match element indices and the constructor's bits, link at index 0 through the map
     * at 4; each serializer is built on first use.
     */
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val lazyChildSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { InputLinkType.serializer() },
            lazy { ListSerializer(SelectedUserRecommendations.serializer()) },
            lazy { ListSerializer(SelectedUserRecommendations.serializer()) },
            lazy { ListSerializer(SelectedUserRecommendations.serializer()) },
            lazy { MapSerializer(Long.serializer(), Int.serializer()) },
        ) as Array<Lazy<KSerializer<Any>>>
    }
}

/*
 * Holds the fields of a user follow prompt as a serializable data class with one required field,
 * clientEventInfo, and eight with defaults: userId falls back to 0 and the rest to null. The
 * internal constructor takes a bitmask whose bits 0x1 to 0x80 match the first eight fields in
 * declaration order, giving any field whose bit is clear its default; clientEventInfo goes through
 * requireElement with bit 0x100 and the UserFollowPromptSerializer descriptor. For example, seen =
 * 0x109 keeps userId, followedUserIds and clientEventInfo. The two list parameters arrive as
 * List<*> and are cast unchecked, which the annotation silences.
 */
package com.x.thrift.onboarding.injections.thriftjava

import onboarding.injection.serializers.UserFollowPromptSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

@Serializable
public data class UserFollowPrompt(
    public val userId: Long = 0L,
    public val displaysLocation: Boolean? = null,
    public val displaysFollowerFollowingCount: Boolean? = null,
    public val followedUserIds: List<Long>? = null,
    public val interestsText: RichText? = null,
    public val detailText: RichText? = null,
    public val impressionCallbacks: List<Callback>? = null,
    public val dismissInfo: DismissInfo? = null,
    public val clientEventInfo: ClientEventInfo,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, userId: Long?, displaysLocation: Boolean?, displaysFollowerFollowingCount: Boolean?, followedUserIds: List<*>?, interestsText: RichText?, detailText: RichText?, impressionCallbacks: List<*>?, dismissInfo: DismissInfo?, clientEventInfo: ClientEventInfo?) : this(
        if (seen and 0x1 != 0) userId as Long else 0L,
        if (seen and 0x2 != 0) displaysLocation else null,
        if (seen and 0x4 != 0) displaysFollowerFollowingCount else null,
        if (seen and 0x8 != 0) followedUserIds as List<Long>? else null,
        if (seen and 0x10 != 0) interestsText else null,
        if (seen and 0x20 != 0) detailText else null,
        if (seen and 0x40 != 0) impressionCallbacks as List<Callback>? else null,
        if (seen and 0x80 != 0) dismissInfo else null,
        requireElement(seen, 0x100, clientEventInfo, UserFollowPromptSerializer.descriptor),
    )

    /**
     * Entries are created lazily and ordered by element index, so index 8 is the ClientEventInfo
     * serializer that pairs with bit 0x100.
     */
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { Long.serializer() },
            lazy { Boolean.serializer() },
            lazy { Boolean.serializer() },
            lazy { ListSerializer(Long.serializer()) },
            lazy { RichText.serializer() },
            lazy { RichText.serializer() },
            lazy { ListSerializer(Callback.serializer()) },
            lazy { DismissInfo.serializer() },
            lazy { ClientEventInfo.serializer() },
        )
    }
}

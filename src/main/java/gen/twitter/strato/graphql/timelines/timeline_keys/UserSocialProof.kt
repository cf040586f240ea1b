/*
 * Pairs an id with a list of user ids as its social proof; neither element has a default, unlike
 * the optional-field keys.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import app.serialization.requireElement
import app.timeline.serializers.UserSocialProofSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = UserSocialProofSerializer::class)
data class UserSocialProof(
    val id: Long,
    val socialProofUsers: List<Long>,
) {
    /**
     * Each element is passed to requireElement with its own bit of seen (0x1 for id, 0x2 for
     * socialProofUsers) and the serializer's descriptor.
     */
    internal constructor(seen: Int, id: Long, socialProofUsers: List<Long>?) : this(
        requireElement(seen, 0x1, id, UserSocialProofSerializer.descriptor),
        requireElement(seen, 0x2, socialProofUsers, UserSocialProofSerializer.descriptor),
    )

    /**
     * Index order must match the descriptor: 0 for id and 1 for the list, whose lazy value may be
     * built twice under concurrent first access.
     */
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { Long.serializer() },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Long.serializer()) },
        )
    }
}

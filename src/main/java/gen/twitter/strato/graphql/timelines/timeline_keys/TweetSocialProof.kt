/*
 * Pairs an id with the ids of the users behind its social proof; both elements have no defaults.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import app.serialization.requireElement
import app.timeline.serializers.TweetSocialProofSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = TweetSocialProofSerializer::class)
data class TweetSocialProof(
    val id: Long,
    val socialProofUsers: List<Long>,
) {
    /**
     * Each element goes through requireElement with its own bit of seen (0x1 for id, 0x2 for the
     * list) and the serializer's descriptor.
     */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, id: Long, socialProofUsers: List<*>?) : this(
        requireElement(seen, 0x1, id, TweetSocialProofSerializer.descriptor),
        requireElement(seen, 0x2, socialProofUsers, TweetSocialProofSerializer.descriptor) as List<Long>,
    )

    /**
     * Index 0 serializes id and index 1 the list; the list entry may be built concurrently, but
     * only one result is kept.
     */
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val lazySerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { Long.serializer() },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Long.serializer()) },
        )
    }
}

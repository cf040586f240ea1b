/*
 * Converts TweetSocialProof to and from a structure with two required elements, a Long id at index
 * 0 and the socialProofUsers list at index 1. The list serializer is not built here but taken from
 * slot 1 of TweetSocialProof.lazySerializers, in the same way in serialize, deserialize and
 * childSerializers, so all three agree on it. deserialize keeps id, the list and a two-bit mask as
 * a Triple. It updates one field per decoded index until the decoder signals the end, then hands
 * the mask, the id and the list to the constructor.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TweetSocialProof
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TweetSocialProofSerializer : GeneratedSerializer<TweetSocialProof>
{
    /**
     * The count 2 must match the two addElement calls, whose order fixes id at index 0 and
     * socialProofUsers at index 1.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TweetSocialProof",
			TweetSocialProofSerializer, 2).apply { addElement("id", false); addElement("socialProofUsers", false) }

    override fun serialize(encoder: Encoder, proof: TweetSocialProof)
	{
        encoder.beginStructure(TweetSocialProofSerializer.descriptor).let { composite ->
            val lazyData = TweetSocialProof.lazySerializers
            composite.encodeLongElement(TweetSocialProofSerializer.descriptor, 0, proof.id)
            // The stored serializer is cast to KSerializer<List<*>> so it can be passed together
            // with the list.
            composite.encodeSerializableElement(TweetSocialProofSerializer.descriptor, 1,
            		lazyData[1].value as KSerializer<List<*>>, proof.socialProofUsers)
            composite.endStructure(TweetSocialProofSerializer.descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): TweetSocialProof {
        val composite = decoder.beginStructure(TweetSocialProofSerializer.descriptor)
        // seen is a bit mask of the fields that were read
        var (id, socialProofUsers, seen) = Triple<Long, List<*>?, Int>(0L, null, 0)
        var i = 1
        // Only -1 stops the loop; any index other than 0, 1 or -1 throws UnknownFieldException.
        while (i != 0) when (val index = composite.decodeElementIndex(TweetSocialProofSerializer.descriptor))
        {
            0 ->
			{
                val (decodedId, newSeen) = Pair(composite.decodeLongElement(TweetSocialProofSerializer.descriptor, 0),
                		seen or (1 shl 0))
                // Each branch changes only its own field and carries the other one over unchanged.
                Triple(decodedId, socialProofUsers, newSeen)
            }
            1 ->
			{
                val lazyData = TweetSocialProof.lazySerializers
                // The current list is given as the previous value, so a repeated element 1 is
                // decoded with the earlier list at hand.
                val (decodedUsers, newSeen) = Pair(composite.decodeSerializableElement(TweetSocialProofSerializer.descriptor, 1,
                		lazyData[1].value as KSerializer<List<*>>, socialProofUsers),
                		seen or (1 shl 1))
                Triple(id, decodedUsers, newSeen)
            }
            -1 -> { i = 0; Triple(id, socialProofUsers, seen) }
            else -> throw UnknownFieldException(index)
        }.let{(nextId, nextUsers, nextSeen) -> id = nextId; socialProofUsers = nextUsers; seen = nextSeen};composite.endStructure(TweetSocialProofSerializer.descriptor)
        // id takes bit 0 and socialProofUsers bit 1. If both were read, seen is 3. If only id was
        // read, seen is 1 and the list is null. If only the list was read, seen is 2 and id is 0L.
        return TweetSocialProof(seen, id, socialProofUsers)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val lazyData = TweetSocialProof.lazySerializers
        // The order follows the descriptor: the Long serializer at index 0, then the list
        // serializer from slot 1 at index 1.
        return arrayOf<KSerializer<*>>(Long.serializer(), lazyData[1].value as KSerializer<*>)
    }
}

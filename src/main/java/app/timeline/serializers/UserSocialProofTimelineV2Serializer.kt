/*
 * Converts TimelineKey.UserSocialProofTimelineV2 to and from a structure with one required
 * element, "value", holding a UserSocialProof through UserSocialProofSerializer. serialize passes
 * userSocialProof to that serializer at index 0, inside beginStructure and endStructure.
 * deserialize gets it back the same way, checks that it is present after closing the structure,
 * and constructs the key. UserSocialProofTimeline stores a bare Long userId, whereas this key
 * holds a whole UserSocialProof, so how the element is encoded is left to
 * UserSocialProofSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import gen.twitter.strato.graphql.timelines.timeline_keys.UserSocialProof
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object UserSocialProofTimelineV2Serializer : GeneratedSerializer<TimelineKey.UserSocialProofTimelineV2> {
    /**
     * The serial name ends in UserSocialProofTimelineV2, which keeps this descriptor distinct from
     * UserSocialProofTimeline's, although both have a single "value" element.
     */
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.UserSocialProofTimelineV2", UserSocialProofTimelineV2Serializer, 1) {
            init {
                addElement("value", false)
            }
        }

    /**
     * The UserSocialProofSerializer listed here must be the same one used at index 0 in both
     * methods, or the descriptor would describe a different element from the one written.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        UserSocialProofSerializer,
    )
    override fun serialize(encoder: Encoder, value: TimelineKey.UserSocialProofTimelineV2) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeSerializableElement(descriptor, 0, UserSocialProofSerializer, value.userSocialProof)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TimelineKey.UserSocialProofTimelineV2 {
        var userSocialProof0: UserSocialProof? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        @Suppress("NAME_SHADOWING")
        loop@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // The object decoded so far is handed back as the previous value; with a single
                // occurrence it is null and the result is simply the decoded UserSocialProof.
                0 -> userSocialProof0 = compositeDecoder.decodeSerializableElement(descriptor, index = 0, UserSocialProofSerializer, userSocialProof0)
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        val userSocialProof = userSocialProof0 ?: throw MissingFieldException("value", descriptor.serialName)
        return TimelineKey.UserSocialProofTimelineV2(
            userSocialProof = userSocialProof,
        )
    }
}

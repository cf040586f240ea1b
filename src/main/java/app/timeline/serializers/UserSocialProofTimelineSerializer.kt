/*
 * Converts TimelineKey.UserSocialProofTimeline to and from a structure that carries userId as a
 * required Long under the serial name "value". The single descriptor held by this object drives
 * both directions. serialize opens it, writes index 0 and closes it, and deserialize walks the
 * indices the decoder reports. The result is created only after the structure is closed and the
 * value is known to be non-null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object UserSocialProofTimelineSerializer : GeneratedSerializer<TimelineKey.UserSocialProofTimeline> {
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.UserSocialProofTimeline", UserSocialProofTimelineSerializer, 1) {
            init {
                addElement("value", false)
            }
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer(),
    )
    override fun serialize(encoder: Encoder, value: TimelineKey.UserSocialProofTimeline) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // A zero or negative userId is written as it is, since no range check happens here.
        compositeOutput.encodeLongElement(descriptor, 0, value.userId)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TimelineKey.UserSocialProofTimeline {
        var userId0: Long? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        @Suppress("NAME_SHADOWING")
        loop@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // A repeated "value" overwrites the earlier Long, so the input's last occurrence
                // is kept.
                0 -> userId0 = compositeDecoder.decodeLongElement(descriptor, index = 0)
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // For input such as JSON {}, the loop exits at once with userId0 still null, and this
        // throws, naming "value" and the key's serial name.
        val userId = userId0 ?: throw MissingFieldException("value", descriptor.serialName)
        return TimelineKey.UserSocialProofTimeline(
            userId = userId,
        )
    }
}

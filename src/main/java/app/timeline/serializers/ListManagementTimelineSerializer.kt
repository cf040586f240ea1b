/*
 * Converts TimelineKey.ListManagementTimeline to and from a structure holding one required Long
 * under the serial name "value". That Long is taken from and put back into the
 * listManagementTimeline property. The descriptor, childSerializers and the fixed index 0 in
 * serialize and deserialize all describe the same single element, so adding a field means
 * extending all three together and raising the element count. Decoding collects the Long, closes
 * the structure, and throws MissingFieldException if the element never appeared.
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
object ListManagementTimelineSerializer : GeneratedSerializer<TimelineKey.ListManagementTimeline> {
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.ListManagementTimeline", ListManagementTimelineSerializer, 1) {
            init {
                addElement("value", false)
            }
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer(),
    )
    override fun serialize(encoder: Encoder, value: TimelineKey.ListManagementTimeline) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // For example, listManagementTimeline = 7 encodes in JSON as {"value":7}.
        compositeOutput.encodeLongElement(descriptor, 0, value.listManagementTimeline)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TimelineKey.ListManagementTimeline {
        // The variable is nullable so that absence can be told apart from a real 0, which is a
        // valid Long and decodes normally.
        var listManagementTimeline0: Long? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        @Suppress("NAME_SHADOWING")
        loop@ while (true) {
            // The decoder reports element indices in whatever order the input supplies them, and
            // DECODE_DONE ends the loop once no more remain.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> listManagementTimeline0 = compositeDecoder.decodeLongElement(descriptor, index = 0)
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        val listManagementTimeline = listManagementTimeline0 ?: throw MissingFieldException("value", descriptor.serialName)
        return TimelineKey.ListManagementTimeline(
            listManagementTimeline = listManagementTimeline,
        )
    }
}

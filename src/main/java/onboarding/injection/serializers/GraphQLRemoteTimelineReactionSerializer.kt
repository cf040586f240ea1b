// Built like a plugin-generated serializer, so it uses kotlinx.serialization internals.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.GraphQLRemoteTimelineReaction
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.ShortSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.UnknownFieldException

/**
 * Converts GraphQLRemoteTimelineReaction to and from any kotlinx.serialization format as a
 * three-element structure: a required timeline key, an optional Short timeout and an optional
 * String id. The descriptor fixes element names, indices and optionality, and childSerializers
 * lists the element serializers in the same index order. deserialize reads elements in whatever
 * order the decoder yields them and records each one it sees in a bitmask that is passed to the
 * constructor. serialize always writes the required element, and writes each optional one only
 * when it is non-null or the format asks for defaults. The timeline element reuses the serializer
 * held at index 0 of the model's own childSerializers table.
 */
object GraphQLRemoteTimelineReactionSerializer : GeneratedSerializer<GraphQLRemoteTimelineReaction> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.injections.thriftjava.GraphQLRemoteTimelineReaction",
        this,
        3
    ).apply {
        // The second argument marks whether the element may be absent from input.
        addElement("timeline", false)
        addElement("timeoutInSeconds", true)
        addElement("timelineId", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        GraphQLRemoteTimelineReaction.childSerializers[0].value as KSerializer<*>,
        ShortSerializer.nullable,
        StringSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): GraphQLRemoteTimelineReaction {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        // Bit i is set when element i is decoded. Input carrying timeline and timelineId but no
        // timeout ends with 0b101, that is 5. Nothing here rejects a missing timeline: the bitmask
        // and a possibly null timeline go straight to the constructor.
        var fieldPresentFlags = 0
        var timeline: TimelineKey? = null
        var timeoutInSeconds: Short? = null
        var timelineId: String? = null
        val childSerializers = GraphQLRemoteTimelineReaction.childSerializers

        loop@ while (true) {
            // Indices come from the descriptor, and any other index throws UnknownFieldException.
            // Adding an element therefore means changing the descriptor, childSerializers and this
            // when together.
            when (val i = composite.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The current value is passed back in, so a format that repeats the element
                    // can update it instead of starting over.
                    timeline = composite.decodeSerializableElement(
                        desc,
                        0,
                        childSerializers[0].value as KSerializer<TimelineKey>,
                        timeline
                    )
                    fieldPresentFlags = fieldPresentFlags or 0b1
                }
                1 -> {
                    composite.decodeNullableSerializableElement(
                        desc,
                        1,
                        ShortSerializer,
                        timeoutInSeconds
                    ).run {
                        timeoutInSeconds = this
                    }
                    fieldPresentFlags = fieldPresentFlags or (1 shl 1)
                }
                2 -> {
                    composite.decodeNullableSerializableElement(
                        desc,
                        2,
                        StringSerializer,
                        timelineId
                    ).run {
                        timelineId = this
                    }
                    fieldPresentFlags = fieldPresentFlags or (1 shl 2)
                }
                else -> throw UnknownFieldException(i)
            }
        }

        composite.endStructure(desc)

        return GraphQLRemoteTimelineReaction(
            fieldPresentFlags,
            timeline,
            timeoutInSeconds,
            timelineId
        )
    }

    override fun serialize(encoder: Encoder, value: GraphQLRemoteTimelineReaction) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeSerializableElement(
            desc,
            0,
            GraphQLRemoteTimelineReaction.childSerializers[0].value as KSerializer<TimelineKey>,
            value.timeline
        )
        // A null optional element is skipped unless the format requests defaults. A decoder
        // reading that output then sees the element as missing, leaves it null and leaves bit 1
        // clear.
        if (output.shouldEncodeElementDefault(desc, 1) || value.timeoutInSeconds != null) {
            output.encodeNullableSerializableElement(
                desc,
                1,
                ShortSerializer,
                value.timeoutInSeconds
            )
        }
        if (output.shouldEncodeElementDefault(desc, 2) || value.timelineId != null) {
            output.encodeNullableSerializableElement(
                desc,
                2,
                StringSerializer,
                value.timelineId
            )
        }
        output.endStructure(desc)
    }
}

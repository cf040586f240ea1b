// The plugin-generated serializer support classes are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.RemoteTimelineReaction
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.ShortSerializer
import kotlinx.serialization.internal.StringSerializer

// 1. Define the Object
@OptIn(InternalSerializationApi::class)
object RemoteTimelineReactionSerializers : GeneratedSerializer<RemoteTimelineReaction> {

    // 2. Define the Descriptor
    override val descriptor: SerialDescriptor =
            run {
                // The descriptor holds four elements. Only requestParams, at index 0, is required,
                // so the other three may be absent on input and left out on output.
                val elementsCount = 4
                PluginGeneratedSerialDescriptor(RemoteTimelineReaction::class.java.name, this, elementsCount).apply {
                    addElement("requestParams", false)
                    addElement("timeoutInSeconds", true)
                    addElement("timeline", true)
                    addElement("timelineId", true)
                }
            }

    // 3. Resolve Child Serializers
    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries 0 and 2 come from RemoteTimelineReaction.childSerializers, and the timeline
        // entry is wrapped as nullable. The Short and String entries are built here. Their order
        // must match the addElement calls.
        val base = RemoteTimelineReaction.childSerializers

        return arrayOf(
            base[0].value,
            ShortSerializer.nullable,
            (base[2].value as KSerializer<Any>).nullable,
            StringSerializer.nullable
        )
    }

    // 4. Deserialize Function
    override fun deserialize(decoder: Decoder): RemoteTimelineReaction {
        val dec = decoder.beginStructure(descriptor)
        val base = RemoteTimelineReaction.childSerializers

        // Local vars to hold data and track state
        var requestParams: Map<String, String>? = null
        var timeoutInSeconds: Short? = null
        var timeline: TimelineKey? = null
        var timelineId: String? = null

        // Bit mask of the elements read, passed to the constructor
        var seen = 0

        // The loop ends on -1. Any index outside 0..3 throws UnknownFieldException.
        while (true) {
            val index = dec.decodeElementIndex(descriptor)
            if (index == -1) break

            when (index) {
                0 -> {
                    // Decoding Map<String, String>
                    requestParams = dec.decodeSerializableElement(descriptor, 0, base[0].value as KSerializer<Map<String, String>>, requestParams)
                    seen = seen or 1
                }
                1 -> {
                    // Decoding Short?
                    timeoutInSeconds = dec.decodeNullableSerializableElement(descriptor, 1, ShortSerializer, timeoutInSeconds)
                    seen = seen or 2
                }
                2 -> {
                    // Decoding TimelineKey?
                    timeline = dec.decodeNullableSerializableElement(descriptor, 2, base[2].value as KSerializer<TimelineKey>, timeline)
                    seen = seen or 4
                }
                3 -> {
                    // Decoding String?
                    timelineId = dec.decodeNullableSerializableElement(descriptor, 3, StringSerializer, timelineId)
                    // The bits follow the element indexes, 1, 2, 4 and 8. For example, input
                    // holding requestParams and timelineId gives seen = 1 or 8 = 9.
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }

        }

        dec.endStructure(descriptor)

        // The mask goes first and is followed by the four values in descriptor order.
        return RemoteTimelineReaction(
            seen,
            requestParams,
            timeoutInSeconds,
            timeline,
            timelineId
        )
    }

    // 5. Serialize Function
    override fun serialize(encoder: Encoder, value: RemoteTimelineReaction) {
        val enc = encoder.beginStructure(descriptor)
        val base = RemoteTimelineReaction.childSerializers

        // Index 0: requestParams (Required Map)
        enc.encodeSerializableElement(descriptor, 0, base[0].value as KSerializer<Map<String, String>>, value.requestParams)

        // Index 1: timeoutInSeconds (Optional)
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.timeoutInSeconds != null) {
            // A null timeout is left out unless the encoder asks for defaults. When defaults are
            // requested, it is written as an explicit null.
            enc.encodeNullableSerializableElement(descriptor, 1, ShortSerializer, value.timeoutInSeconds)
        }

        // Index 2: timeline (Optional)
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.timeline != null) {
            // The same unchecked TimelineKey cast as in deserialize. Encoding and decoding use one
            // serializer for index 2.
            enc.encodeNullableSerializableElement(descriptor, 2, base[2].value as KSerializer<TimelineKey>, value.timeline)
        }

        // Index 3: timelineId (Optional)
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.timelineId != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.timelineId)
        }

        // endStructure must come after the three conditional writes, whichever of them ran.
        enc.endStructure(descriptor)
    }
}

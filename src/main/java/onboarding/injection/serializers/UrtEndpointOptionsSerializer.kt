/*
 * Converts UrtEndpointOptions to and from a structure of six optional, nullable elements:
 * requestParams, title, cacheId, subtitle, timelineWithContext and timeline. The three strings use
 * StringSerializer and timelineWithContext uses TimelineWithContextSerializer. The map and the
 * timeline key use serializers read from UrtEndpointOptions.serializers at positions 0 and 5, cast
 * at each use. deserialize collects values and a presence bit per index (0x1 to 0x20) until
 * DECODE_DONE and passes them to the constructor. serialize writes each element only if it is
 * non-null or if the format wants defaults.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.UrtEndpointOptions
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object UrtEndpointOptionsSerializer : GeneratedSerializer<UrtEndpointOptions> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.UrtEndpointOptions", this, 6).apply {
            // Every element is optional, so any subset of the six, including none, decodes without
            // error.
            addElement("requestParams", true)
            addElement("title", true)
            addElement("cacheId", true)
            addElement("subtitle", true)
            addElement("timelineWithContext", true)
            addElement("timeline", true)
        }

    /**
     * Positions 0 and 5 wrap the serializers looked up from UrtEndpointOptions.serializers with
     * nullable. deserialize and serialize instead cast the same entries directly to a nullable
     * type.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            (UrtEndpointOptions.serializers[0].value as KSerializer<Map<String, String>>).nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            TimelineWithContextSerializer.nullable,
            (UrtEndpointOptions.serializers[5].value as KSerializer<TimelineKey>).nullable
        )

    override fun deserialize(decoder: Decoder): UrtEndpointOptions {
        val dec = decoder.beginStructure(descriptor)
        var value0: Map<String, String>? = null
        var value1: String? = null
        var value2: String? = null
        var value3: String? = null
        var value4: com.x.thrift.onboarding.injections.thriftjava.TimelineWithContext? = null
        var value5: TimelineKey? = null
        // bit mask of the elements that were read
        var seen = 0
        // Example: input holding only title and timeline sets 0x2 and 0x20, so the constructor
        // gets seen = 0x22 (34), and the other four values stay null.
        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    value0 =
                        dec.decodeNullableSerializableElement(descriptor, i, UrtEndpointOptions.serializers[0].value as KSerializer<Map<String, String>?>, value0)
                    seen = seen or 1
                }
                1 -> {
                    value1 = dec.decodeNullableSerializableElement(descriptor, i, StringSerializer,
                        value1)
                    seen = seen or 2
                }
                2 -> {
                    value2 = dec.decodeNullableSerializableElement(descriptor, i, StringSerializer,
                        value2)
                    seen = seen or 4
                }
                3 -> {
                    value3 = dec.decodeNullableSerializableElement(descriptor, i, StringSerializer,
                        value3)
                    seen = seen or 8
                }
                4 -> {
                    value4 =
                        dec.decodeNullableSerializableElement(descriptor, i,
                            TimelineWithContextSerializer, value4)
                    // From index 4 onward the bits are written in hex. The bit for an index n is
                    // still 1 shl n, so 4 gives 0x10 and 5 gives 0x20.
                    seen = seen or 0x10
                }
                5 -> {
                    value5 =
                        dec.decodeNullableSerializableElement(descriptor, i, UrtEndpointOptions.serializers[5].value as KSerializer<TimelineKey?>, value5)
                    seen = seen or 0x20
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // Values are passed in element-index order, which must match the constructor's parameter
        // order.
        return UrtEndpointOptions(seen, value0, value1, value2, value3, value4, value5)
    }

    override fun serialize(encoder: Encoder, value: UrtEndpointOptions) {
        val enc = encoder.beginStructure(descriptor)
        // The same null-or-defaults rule applies to all six elements. With a format that skips
        // defaults, an object whose values are all null encodes as an empty structure.
        if (enc.shouldEncodeElementDefault(descriptor, 0) ||
            value.requestParams != null) enc.encodeNullableSerializableElement(descriptor, 0, UrtEndpointOptions.serializers[0].value as KSerializer<Map<String, String>?>, value.requestParams)
        if (enc.shouldEncodeElementDefault(descriptor, 1) ||
            value.title != null) enc.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.title)
        if (enc.shouldEncodeElementDefault(descriptor, 2) ||
            value.cacheId != null) enc.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.cacheId)
        if (enc.shouldEncodeElementDefault(descriptor, 3) ||
            value.subtitle != null) enc.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.subtitle)
        if (enc.shouldEncodeElementDefault(descriptor, 4) ||
            value.timelineWithContext != null) enc.encodeNullableSerializableElement(descriptor, 4,
            TimelineWithContextSerializer, value.timelineWithContext)
        if (enc.shouldEncodeElementDefault(descriptor, 5) ||
            value.timeline != null) enc.encodeNullableSerializableElement(descriptor, 5, UrtEndpointOptions.serializers[5].value as KSerializer<TimelineKey?>, value.timeline)
        enc.endStructure(descriptor)
    }
}

/*
 * Converts TimelineContent to and from a two-element structure: an optional string entryId at
 * index 0 and a required entry at index 1, whose serializer comes from
 * TimelineContent.childSerializers. Decoding loops over the indices the format reports, stores
 * each value and sets its bit in a mask. It then closes the structure and builds the object from
 * the mask and the values. Encoding writes entryId only when it is non-empty or when defaults are
 * requested, and writes entry every time.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.TimelineContent
import com.x.thrift.onboarding.injections.thriftjava.TimelineEntry
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TimelineContentSerializer : GeneratedSerializer<TimelineContent> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.TimelineContent", this, 2).apply {
        addElement("entryId", true)
        addElement("entry", false)
    }
    /**
     * The order must match the descriptor indices: the string serializer first and the entry
     * serializer second.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), TimelineContent.childSerializers[1].value)
    override fun deserialize(decoder: Decoder): TimelineContent {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var entryId: String? = null
        var entry: TimelineEntry? = null
        // With both elements read the mask is 1 or 2 = 3; with only entry read it is 2.
        var seen: Int = 0
    loop@ while (true) {
        val index = composite.decodeElementIndex(descriptor)
        when (index) {
            -1 -> break@loop
            0 -> {
                entryId = composite.decodeStringElement(descriptor, 0)
                seen = seen or 1
            }
            1 -> {
                // The entry decoded so far is passed as the previous value, so a repeated entry
                // element is handed the earlier result.
                entry = composite.decodeSerializableElement(descriptor, 1, TimelineContent.childSerializers[1].value as KSerializer<TimelineEntry>, entry)
                seen = seen or 2
            }
            else -> throw UnknownFieldException(index)
        }
        continue@loop
    }
        // This call is reached only after decodeElementIndex returns -1; an UnknownFieldException
        // leaves the structure without reaching it.
        composite.endStructure(descriptor)
        return TimelineContent(seen, entryId, entry)
    }

    override fun serialize(encoder: Encoder, value: TimelineContent) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        val entryId = value.entryId
        if (composite.shouldEncodeElementDefault(descriptor, 0) || entryId != "") {
            composite.encodeStringElement(descriptor, 0, entryId)
        }
        val entry = value.entry
        // entry is required, so it is encoded with no default check.
        composite.encodeSerializableElement(descriptor, 1, TimelineContent.childSerializers[1].value as KSerializer<TimelineEntry>, entry)
        composite.endStructure(descriptor)
    }
}

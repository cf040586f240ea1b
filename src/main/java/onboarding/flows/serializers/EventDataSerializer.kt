/*
 * Converts EventData to and from kotlinx.serialization formats as a structure with one optional
 * element, eventId, held as a non-null Long. deserialize starts eventId at 0, replaces it only if
 * the decoder reports index 0, and records that in bit 0 of the bitmask passed to the constructor.
 * serialize treats 0 as the default value.
 */
package onboarding.flows.serializers

import com.x.thrift.onboarding.task.service.flows.thriftjava.EventData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

object EventDataSerializer : GeneratedSerializer<EventData> {
    override val descriptor: SerialDescriptor get() = generatedDescriptor

    private val generatedDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.x.thrift.onboarding.task.service.flows.thriftjava.EventData", generatedSerializer = this, elementsCount = 1).apply {
        addElement(name = "eventId", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val longSerializer = LongSerializer
        // This serializer is not wrapped in nullable, which matches the non-null Long that
        // decodeLongElement reads and encodeLongElement writes.
        return arrayOf(longSerializer)
    }

    override fun deserialize(decoder: Decoder): EventData {
        val descriptor = EventDataSerializer.descriptor
        var bitmask0 = 0
        // If eventId is absent, field0 stays 0 and bitmask0 stays 0; an eventId explicitly decoded
        // as 0 gives bitmask0 = 1 instead.
        var field0 = 0L

        decoder.beginStructure(descriptor).also { compositeDecoder ->
            loop@ while (true) {
                when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        field0 = compositeDecoder.decodeLongElement(descriptor, 0)
                        bitmask0 = bitmask0 or (1 shl 0)
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }.endStructure(descriptor)

        return EventData(
            bitmask0,
            field0,
        )
    }

    override fun serialize(encoder: Encoder, value: EventData) {
        val descriptor = EventDataSerializer.descriptor
        val output = encoder.beginStructure(descriptor)

        output.apply {
            with(value) {
                // An eventId of 0 is skipped unless the format asks for defaults, so by default it
                // encodes the same way as a missing eventId.
                if (shouldEncodeElementDefault(descriptor, 0) || eventId != 0L ) { encodeLongElement(descriptor, index = 0, value = eventId) }
            }
        }.endStructure(descriptor)
    }
}

/*
 * Converts FlowAggregateEntry to and from kotlinx.serialization formats as a structure of twelve
 * optional, nullable elements. Five are Strings (dateString, flowName, flowSignature, countryCode,
 * languageCode). The rest are a Long clientAppId, an Int taskIndex, a FlowStatus, a Boolean
 * hasKnownDeviceToken and three Long counts. Decoding collects values in locals plus a presence
 * bitmask and builds the entry in one constructor call. Encoding writes each element that is
 * non-null or that the format asks to include. Only the FlowStatus element takes its serializer
 * from FlowAggregateEntry.childSerializers; every other element uses a built-in serializer.
 */
package onboarding.flows.serializers

import com.x.thrift.onboarding.task.service.flows.thriftjava.FlowAggregateEntry
import com.x.thrift.onboarding.task.service.flows.thriftjava.FlowStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object FlowAggregateEntrySerializer : GeneratedSerializer<FlowAggregateEntry> {
    override val descriptor: SerialDescriptor get() = generatedDescriptor

    /**
     * The order of these elements fixes the indices used throughout this object; all twelve fit in
     * bits 0 to 11 of one Int bitmask.
     */
    private val generatedDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.x.thrift.onboarding.task.service.flows.thriftjava.FlowAggregateEntry", generatedSerializer = this, elementsCount = 12).apply {
        addElement(name = "dateString", isOptional = true)
        addElement(name = "flowName", isOptional = true)
        addElement(name = "flowSignature", isOptional = true)
        addElement(name = "clientAppId", isOptional = true)
        addElement(name = "countryCode", isOptional = true)
        addElement(name = "languageCode", isOptional = true)
        addElement(name = "taskIndex", isOptional = true)
        addElement(name = "flowStatus", isOptional = true)
        addElement(name = "hasKnownDeviceToken", isOptional = true)
        addElement(name = "totalCount", isOptional = true)
        addElement(name = "uniqueUserCount", isOptional = true)
        addElement(name = "uniqueGuestCount", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Only index 7 of this array is used. Its value is cast to the FlowStatus serializer, and
        // generic erasure means the cast is not verified, so that slot has to hold a FlowStatus
        // serializer.
        val children = FlowAggregateEntry.childSerializers
        val stringSerializer = StringSerializer
        val longSerializer = LongSerializer
        // Position n supplies the serializer for element n. For example, index 3 is clientAppId as
        // Long, index 6 is taskIndex as Int, index 8 is a Boolean, and indices 9 to 11 are the
        // three Long counts.
        return arrayOf(stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, longSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, IntSerializer.nullable, (children[7].value as KSerializer<FlowStatus>).nullable, BooleanSerializer.nullable, longSerializer.nullable, longSerializer.nullable, longSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): FlowAggregateEntry {
        val descriptor = FlowAggregateEntrySerializer.descriptor
        // Records which elements appeared. For input containing only flowName and totalCount, bits
        // 1 and 9 are set, giving 2 + 512 = 514.
        var bitmask0 = 0
        // Fetched once before the loop, so every index-7 read uses the same array.
        val children = FlowAggregateEntry.childSerializers
        var field0: String? = null
        var field1: String? = null
        var field2: String? = null
        var field3: Long? = null
        var field4: String? = null
        var field5: String? = null
        var field6: Int? = null
        var field7: FlowStatus? = null
        var field8: Boolean? = null
        var field9: Long? = null
        var field10: Long? = null
        var field11: Long? = null

        // The loop runs until the decoder returns DECODE_DONE, so elements may arrive in any
        // order. A repeated index passes the earlier value in as the previous value, and the new
        // result replaces it.
        decoder.beginStructure(descriptor).also { compositeDecoder ->
            loop@ while (true) {
                when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        field0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, field0)
                        bitmask0 = bitmask0 or (1 shl 0)
                    }
                    1 -> {
                        field1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, field1)
                        bitmask0 = bitmask0 or (1 shl 1)
                    }
                    2 -> {
                        field2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, field2)
                        bitmask0 = bitmask0 or (1 shl 2)
                    }
                    3 -> {
                        field3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, LongSerializer, field3)
                        bitmask0 = bitmask0 or (1 shl 3)
                    }
                    4 -> {
                        field4 = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, field4)
                        bitmask0 = bitmask0 or (1 shl 4)
                    }
                    5 -> {
                        field5 = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer, field5)
                        bitmask0 = bitmask0 or (1 shl 5)
                    }
                    6 -> {
                        field6 = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, IntSerializer, field6)
                        bitmask0 = bitmask0 or (1 shl 6)
                    }
                    7 -> {
                        // Decodes flowStatus with whatever serializer sits at index 7 of
                        // FlowAggregateEntry.childSerializers, the same one childSerializers and
                        // serialize use.
                        field7 = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, children[7].value as KSerializer<FlowStatus>, field7)
                        bitmask0 = bitmask0 or (1 shl 7)
                    }
                    8 -> {
                        field8 = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, BooleanSerializer, field8)
                        bitmask0 = bitmask0 or (1 shl 8)
                    }
                    9 -> {
                        field9 = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, LongSerializer, field9)
                        bitmask0 = bitmask0 or (1 shl 9)
                    }
                    10 -> {
                        field10 = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, LongSerializer, field10)
                        bitmask0 = bitmask0 or (1 shl 10)
                    }
                    11 -> {
                        field11 = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, LongSerializer, field11)
                        bitmask0 = bitmask0 or (1 shl 11)
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }.endStructure(descriptor)

        // After the leading bitmask, arguments follow element index order, so fieldN fills element
        // N.
        return FlowAggregateEntry(
            bitmask0,
            field0,
            field1,
            field2,
            field3,
            field4,
            field5,
            field6,
            field7,
            field8,
            field9,
            field10,
            field11,
        )
    }

    override fun serialize(encoder: Encoder, value: FlowAggregateEntry) {
        val descriptor = FlowAggregateEntrySerializer.descriptor
        val output = encoder.beginStructure(descriptor)

        // Resolved again for this call, as in deserialize, to reach the FlowStatus serializer for
        // element 7.
        val children = FlowAggregateEntry.childSerializers

        output.apply {
            with(value) {
                // Each element is omitted when null unless shouldEncodeElementDefault is true for
                // its index; in that case an explicit null is encoded in its slot.
                if (shouldEncodeElementDefault(descriptor, 0) || dateString != null ) { encodeNullableSerializableElement(descriptor, index = 0, serializer = StringSerializer, value = dateString) }
                if (shouldEncodeElementDefault(descriptor, 1) || flowName != null ) { encodeNullableSerializableElement(descriptor, index = 1, serializer = StringSerializer, value = flowName) }
                if (shouldEncodeElementDefault(descriptor, 2) || flowSignature != null ) { encodeNullableSerializableElement(descriptor, index = 2, serializer = StringSerializer, value = flowSignature) }
                if (shouldEncodeElementDefault(descriptor, 3) || clientAppId != null ) { encodeNullableSerializableElement(descriptor, index = 3, serializer = LongSerializer, value = clientAppId) }
                if (shouldEncodeElementDefault(descriptor, 4) || countryCode != null ) { encodeNullableSerializableElement(descriptor, index = 4, serializer = StringSerializer, value = countryCode) }
                if (shouldEncodeElementDefault(descriptor, 5) || languageCode != null ) { encodeNullableSerializableElement(descriptor, index = 5, serializer = StringSerializer, value = languageCode) }
                if (shouldEncodeElementDefault(descriptor, 6) || taskIndex != null ) { encodeNullableSerializableElement(descriptor, index = 6, serializer = IntSerializer, value = taskIndex) }
                // Encodes with the index-7 serializer, so written values read back through the
                // same serializer deserialize uses.
                if (shouldEncodeElementDefault(descriptor, 7) || flowStatus != null ) { encodeNullableSerializableElement(descriptor, index = 7, serializer = children[7].value as KSerializer<FlowStatus>, value = flowStatus) }
                if (shouldEncodeElementDefault(descriptor, 8) || hasKnownDeviceToken != null ) { encodeNullableSerializableElement(descriptor, index = 8, serializer = BooleanSerializer, value = hasKnownDeviceToken) }
                if (shouldEncodeElementDefault(descriptor, 9) || totalCount != null ) { encodeNullableSerializableElement(descriptor, index = 9, serializer = LongSerializer, value = totalCount) }
                if (shouldEncodeElementDefault(descriptor, 10) || uniqueUserCount != null ) { encodeNullableSerializableElement(descriptor, index = 10, serializer = LongSerializer, value = uniqueUserCount) }
                if (shouldEncodeElementDefault(descriptor, 11) || uniqueGuestCount != null ) { encodeNullableSerializableElement(descriptor, index = 11, serializer = LongSerializer, value = uniqueGuestCount) }
            }
        }.endStructure(descriptor)
    }
}

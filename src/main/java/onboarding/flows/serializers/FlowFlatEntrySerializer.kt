/*
 * Maps the twenty fields of FlowFlatEntry to and from kotlinx.serialization formats; every field
 * is optional and nullable. The descriptor fixes each field's element index, and childSerializers,
 * deserialize and serialize all address fields by those same indices, so inserting or reordering
 * an element means changing all four places together. Decoding collects values into locals and
 * sets one mask bit per element read. It then hands the mask and all twenty values to the
 * FlowFlatEntry constructor. Encoding writes a field only when it is non-null or the format asks
 * for defaults. The list and status fields take their serializers from slots 9 and 12 of
 * FlowFlatEntry.serializers.
 */
package onboarding.flows.serializers

import com.x.thrift.onboarding.task.service.flows.thriftjava.FlowFlatEntry
import com.x.thrift.onboarding.task.service.flows.thriftjava.FlowStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object FlowFlatEntrySerializer : GeneratedSerializer<FlowFlatEntry> {
    /**
     * The count 20 must equal the number of addElement calls below. Index n here is bit 1 shl n in
     * the decode mask, so flowStartEventId at index 19 maps to 0x80000.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.task.service.flows.thriftjava.FlowFlatEntry",
        this,
        20
    ).apply {
        // Every element is marked optional, so an input may close the structure without supplying
        // any of them.
        addElement("userId", isOptional = true)
        addElement("guestId", isOptional = true)
        addElement("timestamp", isOptional = true)
        addElement("serverFlowToken", isOptional = true)
        addElement("countryCode", isOptional = true)
        addElement("languageCode", isOptional = true)
        addElement("hasKnownDeviceToken", isOptional = true)
        addElement("clientAppId", isOptional = true)
        addElement("flowName", isOptional = true)
        // The serializer for index 9 is not a fixed object; it is read from slot 9 of
        // FlowFlatEntry.serializers in all three methods.
        addElement("taskConfigs", isOptional = true)
        addElement("taskIndex", isOptional = true)
        addElement("taskCount", isOptional = true)
        addElement("flowStatus", isOptional = true)
        addElement("flowSignature", isOptional = true)
        addElement("flowConfigName", isOptional = true)
        addElement("flowStartLocation", isOptional = true)
        addElement("flowStartProfileId", isOptional = true)
        addElement("flowStartTweetId", isOptional = true)
        addElement("flowStartSearchQuery", isOptional = true)
        addElement("flowStartEventId", isOptional = true)
    }

    /**
     * Each entry is the serializer for the element with the same index, and each is nullable
     * because all twenty fields accept null. The casts on entries 9 and 12 assume that slot 9
     * holds a list serializer and slot 12 holds a FlowStatus serializer.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LongSerializer.nullable,
        LongSerializer.nullable,
        LongSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        BooleanSerializer.nullable,
        LongSerializer.nullable,
        StringSerializer.nullable,
        (FlowFlatEntry.serializers[9].value as KSerializer<List<*>>).nullable,
        IntSerializer.nullable,
        IntSerializer.nullable,
        (FlowFlatEntry.serializers[12].value as KSerializer<FlowStatus>).nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        LongSerializer.nullable,
        LongSerializer.nullable,
        StringSerializer.nullable,
        LongSerializer.nullable
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): FlowFlatEntry {
        // One bit per element: bit n is set once element n has been read, so twenty elements
        // occupy bits 0 through 19 of the Int.
        var bitMask0 = 0
        // Every local starts as null, which is the value the constructor receives for any element
        // the input never mentions.
        var userId: Long? = null
        var guestId: Long? = null
        var timestamp: Long? = null
        var serverFlowToken: String? = null
        var countryCode: String? = null
        var languageCode: String? = null
        var hasKnownDeviceToken: Boolean? = null
        var clientAppId: Long? = null
        var flowName: String? = null
        var taskConfigs: List<*>? = null
        var taskIndex: Int? = null
        var taskCount: Int? = null
        var flowStatus: FlowStatus? = null
        var flowSignature: String? = null
        var flowConfigName: String? = null
        var flowStartLocation: String? = null
        var flowStartProfileId: Long? = null
        var flowStartTweetId: Long? = null
        var flowStartSearchQuery: String? = null
        var flowStartEventId: Long? = null
        // The composite decoder returned here is the one closed by endStructure after the loop.
        val composite = decoder.beginStructure(descriptor)
        var reading = true
        while (reading) {
            // A format may supply elements in any order and may omit any of them. The loop runs
            // until decodeElementIndex returns -1, and an index outside 0..19 raises
            // UnknownFieldException.
            when (val decodeElementIndex = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    // The current value is passed as the previous value. If the input repeats
                    // userId, the decoder receives what was read before, and the result of the
                    // later read is assigned to the local.
                    userId = composite.decodeNullableSerializableElement(descriptor, 0, LongSerializer, userId)
                    // OR-ing makes the mask update idempotent: reading the same element a second
                    // time leaves the mask unchanged.
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    guestId = composite.decodeNullableSerializableElement(descriptor, 1, LongSerializer, guestId)
                    bitMask0 = bitMask0 or 0x2
                }
                2 -> {
                    timestamp = composite.decodeNullableSerializableElement(descriptor, 2, LongSerializer, timestamp)
                    bitMask0 = bitMask0 or 0x4
                }
                3 -> {
                    serverFlowToken = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, serverFlowToken)
                    bitMask0 = bitMask0 or 0x8
                }
                4 -> {
                    countryCode = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer, countryCode)
                    bitMask0 = bitMask0 or 0x10
                }
                5 -> {
                    languageCode = composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer, languageCode)
                    bitMask0 = bitMask0 or 0x20
                }
                6 -> {
                    hasKnownDeviceToken = composite.decodeNullableSerializableElement(descriptor, 6, BooleanSerializer, hasKnownDeviceToken)
                    bitMask0 = bitMask0 or 0x40
                }
                7 -> {
                    clientAppId = composite.decodeNullableSerializableElement(descriptor, 7, LongSerializer, clientAppId)
                    bitMask0 = bitMask0 or 0x80
                }
                8 -> {
                    flowName = composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer, flowName)
                    bitMask0 = bitMask0 or 0x100
                }
                9 -> {
                    // The list serializer is fetched and cast on each read of this element; the
                    // element type is not known here, hence the List<*> local.
                    taskConfigs = composite.decodeNullableSerializableElement(descriptor, 9, FlowFlatEntry.serializers[9].value as KSerializer<List<*>>, taskConfigs)
                    bitMask0 = bitMask0 or 0x200
                }
                10 -> {
                    taskIndex = composite.decodeNullableSerializableElement(descriptor, 10, IntSerializer, taskIndex)
                    bitMask0 = bitMask0 or 0x400
                }
                11 -> {
                    taskCount = composite.decodeNullableSerializableElement(descriptor, 11, IntSerializer, taskCount)
                    bitMask0 = bitMask0 or 0x800
                }
                12 -> {
                    // The FlowStatus serializer also comes from the serializers array, slot 12,
                    // and is cast before use.
                    flowStatus = composite.decodeNullableSerializableElement(descriptor, 12, FlowFlatEntry.serializers[12].value as KSerializer<FlowStatus>, flowStatus)
                    bitMask0 = bitMask0 or 0x1000
                }
                13 -> {
                    flowSignature = composite.decodeNullableSerializableElement(descriptor, 13, StringSerializer, flowSignature)
                    bitMask0 = bitMask0 or 0x2000
                }
                14 -> {
                    flowConfigName = composite.decodeNullableSerializableElement(descriptor, 14, StringSerializer, flowConfigName)
                    bitMask0 = bitMask0 or 0x4000
                }
                15 -> {
                    flowStartLocation = composite.decodeNullableSerializableElement(descriptor, 15, StringSerializer, flowStartLocation)
                    bitMask0 = bitMask0 or 0x8000
                }
                16 -> {
                    flowStartProfileId = composite.decodeNullableSerializableElement(descriptor, 16, LongSerializer, flowStartProfileId)
                    bitMask0 = bitMask0 or 0x10000
                }
                17 -> {
                    flowStartTweetId = composite.decodeNullableSerializableElement(descriptor, 17, LongSerializer, flowStartTweetId)
                    bitMask0 = bitMask0 or 0x20000
                }
                18 -> {
                    flowStartSearchQuery = composite.decodeNullableSerializableElement(descriptor, 18, StringSerializer, flowStartSearchQuery)
                    bitMask0 = bitMask0 or 0x40000
                }
                19 -> {
                    flowStartEventId = composite.decodeNullableSerializableElement(descriptor, 19, LongSerializer, flowStartEventId)
                    // Example: an input holding only userId, flowStatus and flowStartEventId
                    // yields 0x1 or 0x1000 or 0x80000 = 0x81001.
                    bitMask0 = bitMask0 or 0x80000
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // The element type is erased; the decoded list is handed on unchanged.
        val taskConfigList = taskConfigs as List<Nothing>?
        composite.endStructure(descriptor)
        // Arguments follow the element indices, with the mask first. Swapping two arguments of the
        // same type, such as two of the Long ids, would still compile but would put values in the
        // wrong fields.
        return FlowFlatEntry(bitMask0, userId, guestId, timestamp, serverFlowToken, countryCode, languageCode, hasKnownDeviceToken, clientAppId, flowName, taskConfigList, taskIndex, taskCount, flowStatus, flowSignature, flowConfigName, flowStartLocation, flowStartProfileId, flowStartTweetId, flowStartSearchQuery, flowStartEventId)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: FlowFlatEntry) {
        val companion = FlowFlatEntry.Companion
        val composite = encoder.beginStructure(descriptor)
        // Every field follows the same rule: if shouldEncodeElementDefault is true, the field is
        // written even when null; otherwise only non-null values are written. For example, with a
        // format that declines defaults, an entry whose only non-null field is userId encodes a
        // single element.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.userId != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, LongSerializer, value.userId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.guestId != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, LongSerializer, value.guestId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.timestamp != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, LongSerializer, value.timestamp)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.serverFlowToken != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.serverFlowToken)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.countryCode != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.countryCode)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.languageCode != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.languageCode)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.hasKnownDeviceToken != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, BooleanSerializer, value.hasKnownDeviceToken)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.clientAppId != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, LongSerializer, value.clientAppId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.flowName != null) {
            composite.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.flowName)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.taskConfigs != null) {
            // Slot 9 of FlowFlatEntry.serializers is used here, the same serializer that decodes
            // this element.
            composite.encodeNullableSerializableElement(descriptor, 9, FlowFlatEntry.serializers[9].value as KSerializer<List<*>>, value.taskConfigs)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.taskIndex != null) {
            composite.encodeNullableSerializableElement(descriptor, 10, IntSerializer, value.taskIndex)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 11) || value.taskCount != null) {
            composite.encodeNullableSerializableElement(descriptor, 11, IntSerializer, value.taskCount)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 12) || value.flowStatus != null) {
            // Slot 12 is used here, matching the serializer deserialize uses for flowStatus.
            composite.encodeNullableSerializableElement(descriptor, 12, FlowFlatEntry.serializers[12].value as KSerializer<FlowStatus>, value.flowStatus)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 13) || value.flowSignature != null) {
            composite.encodeNullableSerializableElement(descriptor, 13, StringSerializer, value.flowSignature)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 14) || value.flowConfigName != null) {
            composite.encodeNullableSerializableElement(descriptor, 14, StringSerializer, value.flowConfigName)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 15) || value.flowStartLocation != null) {
            composite.encodeNullableSerializableElement(descriptor, 15, StringSerializer, value.flowStartLocation)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 16) || value.flowStartProfileId != null) {
            composite.encodeNullableSerializableElement(descriptor, 16, LongSerializer, value.flowStartProfileId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 17) || value.flowStartTweetId != null) {
            composite.encodeNullableSerializableElement(descriptor, 17, LongSerializer, value.flowStartTweetId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 18) || value.flowStartSearchQuery != null) {
            composite.encodeNullableSerializableElement(descriptor, 18, StringSerializer, value.flowStartSearchQuery)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 19) || value.flowStartEventId != null) {
            composite.encodeNullableSerializableElement(descriptor, 19, LongSerializer, value.flowStartEventId)
        }
        // Closes the structure opened above; skipped fields leave no gap because each write
        // carries its own element index.
        composite.endStructure(descriptor)
    }
}

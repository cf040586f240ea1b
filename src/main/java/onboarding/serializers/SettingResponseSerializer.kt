/*
 * Converts SettingResponse values to and from a kotlinx.serialization format as a structure with
 * two elements: an optional string key at index 0, and a required responseData at index 1 handled
 * by ResponseDataSerializer. serialize writes them in index order, skipping an empty key unless
 * defaults are encoded. deserialize accepts them in any order and sets one bit per element in a
 * seen mask, which it passes to the constructor with both values.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.serializers

import kotlinx.serialization.descriptors.SerialDescriptor
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.ResponseData
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SettingResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SettingResponseSerializer : GeneratedSerializer<SettingResponse> {
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SettingResponse", SettingResponseSerializer, 2) {
        init {
            addElement("key", true)
            addElement("responseData", false)
        }
    }

    override fun serialize(output: Encoder, obj: SettingResponse) {
        val compositeOutput = output.beginStructure(descriptor)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || obj.key != "") compositeOutput.encodeStringElement(descriptor, 0, obj.key)
        // responseData is not optional in the descriptor, so it is written every time with no
        // default check.
        compositeOutput.encodeSerializableElement(descriptor, 1, ResponseDataSerializer, obj.responseData)
        compositeOutput.endStructure(descriptor)
    }


    override fun childSerializers(): Array<KSerializer<*>> {
        // Order must follow descriptor indices: StringSerializer for key at 0, then
        // ResponseDataSerializer for responseData at 1.
        return arrayOf<KSerializer<*>>(StringSerializer, ResponseDataSerializer)
    }

    override fun deserialize(input: Decoder): SettingResponse {
        val compositeInput = input.beginStructure(descriptor)
        var key: String? = null
        var decoding = true
        var seen = 0
        var responseData: ResponseData? = null
        while (decoding) {
            when (val index = compositeInput.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    key = compositeInput.decodeStringElement(descriptor, 0)
                    // Bit 1 marks key and bit 2 marks responseData, and or keeps earlier bits. So
                    // both present gives 3, only responseData gives 2, and neither gives 0 with
                    // both values null.
                    seen = seen or 1
                }
                1 -> {
                    responseData = compositeInput.decodeSerializableElement(descriptor, 1, ResponseDataSerializer, responseData)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeInput.endStructure(descriptor)
        return SettingResponse(seen, key, responseData)
    }
}

/*
 * Converts JsInstrumentationResponse to and from a structure holding one optional string element,
 * response. deserialize collects the string and a presence flag while the decoder reports indices,
 * rejecting any index other than 0. It then hands the flag and the value, in that order, to the
 * constructor. serialize omits the element when response is the empty string and the format does
 * not encode defaults. SignupInputSerializer uses this object for its nested jsInstrumentation
 * element.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.JsInstrumentationResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.serializer

/**
 * Opts in to InternalSerializationApi for the internal serializer types used by this object.
 */
@OptIn(InternalSerializationApi::class)
object JsInstrumentationResponseSerializer : GeneratedSerializer<JsInstrumentationResponse> {
    override fun childSerializers(): Array<KSerializer<*>> {
        // The builtin string serializer sits at position 0 to match the response element in the
        // descriptor.
        return arrayOf(String.serializer())
    }

    override fun deserialize(decoder: Decoder): JsInstrumentationResponse {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // set to 1 once the element was read
        var bitField = 0
        var response: String? = null
        loop@ while (true) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // Only the latest string is kept if index 0 appears more than once, since no
                    // previous value is passed in.
                    response = compositeDecoder.decodeStringElement(descriptor, 0)
                    bitField = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // An input without response gives flag 0 and a null string to the constructor.
        return JsInstrumentationResponse(bitField, response)
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.JsInstrumentationResponse",
        this,
        1
    ).apply {
        addElement("response", true)
    }

    override fun serialize(encoder: Encoder, value: JsInstrumentationResponse) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // For response = "" with default encoding off, nothing is written, and the empty structure
        // decodes back with flag 0.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.response != "") {
            compositeEncoder.encodeStringElement(descriptor, 0, value.response)
        }
        compositeEncoder.endStructure(descriptor)
    }
}

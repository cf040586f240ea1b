/*
 * Converts a WaitSpinnerInput to and from kotlinx.serialization formats as two elements: a
 * required link of type InputLinkType and an optional integer wait_time_ms. deserialize reads
 * elements in any order, defaults the wait to 0 and passes a presence bitmask to the constructor.
 * serialize always writes link and writes the wait only when it is nonzero or the format encodes
 * defaults.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.WaitSpinnerInput
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object WaitSpinnerInputSerializer : GeneratedSerializer<WaitSpinnerInput> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.WaitSpinnerInput",
        this, 2).also {
            // link is required; wait_time_ms is optional and keeps its snake_case name in the
            // serial form.
            it.addElement("link", false)
            it.addElement("wait_time_ms", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        InputLinkTypeSerializer, IntSerializer)

    override fun deserialize(decoder: Decoder): WaitSpinnerInput = decoder.decodeStructure(descriptor) {

        var link: InputLinkType? = null
        // Starts at 0, so an input without the element yields 0 with bit 0x2 clear. An explicit 0
        // in the input also yields 0, but with 0x2 set.
        var waitTimeMs = 0
        // 0x1 marks link and 0x2 marks the wait time.
        var isInitialized = 0

        var shouldDecodeElements = true
        while (shouldDecodeElements) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldDecodeElements = false
                0 -> {
                    link = decodeSerializableElement(
                        descriptor,
                        index,
                        InputLinkTypeSerializer,
                        link)
                    isInitialized = isInitialized or 0x1
                }
                1 -> {
                    // Read as a primitive int, with no nullable wrapper.
                    waitTimeMs = decodeIntElement(descriptor, index)
                    isInitialized = isInitialized or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // The mask comes first, then link, which is null if absent, and the wait in milliseconds.
        WaitSpinnerInput(isInitialized, link, waitTimeMs)
    }

    override fun serialize(encoder: Encoder, value: WaitSpinnerInput) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, InputLinkTypeSerializer, value.link)

        val shouldEncodeWait = shouldEncodeElementDefault(descriptor, 1)
        // 0 counts as the default here. A wait of 1500 is always written, while 0 is written only
        // when defaults are encoded.
        if(shouldEncodeWait || value.wait_time_ms != 0) {
            encodeIntElement(descriptor, 1, value.wait_time_ms)
        }
    }
}

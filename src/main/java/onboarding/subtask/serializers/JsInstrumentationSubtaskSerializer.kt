// The plugin helpers used here are internal to kotlinx.serialization.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.JsInstrumentationSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLink
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Maps JsInstrumentationSubtask to and from a kotlinx.serialization format with three elements: a
 * url string, a timeout in milliseconds held as a Long, and a required nextLink.
 */
object JsInstrumentationSubtaskSerializer : GeneratedSerializer<JsInstrumentationSubtask> {
    /**
     * url and timeoutMs may be absent from the input, while nextLink is the only element marked
     * required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.JsInstrumentationSubtask", this, 3).apply {
        addElement("url", isOptional = true)
        addElement("timeoutMs", isOptional = true)
        addElement("nextLink", isOptional = false)
    }

    /**
     * All three entries are non-nullable, matching the primitive string and long calls used for
     * elements 0 and 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, LongSerializer, NavigationLinkSerializer)

    override fun deserialize(decoder: Decoder): JsInstrumentationSubtask {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var bits0 = 0
        var local0: String? = null
        // A primitive Long cannot be null, so an absent timeoutMs stays 0L here, and only the
        // clear bit 1 shows it was not sent.
        var local1: Long = 0L
        var local2: NavigationLink? = null
        loop@while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // Primitive read: url is never null once decoded, but stays null if the
                    // element is absent.
                    local0 = input.decodeStringElement(descriptor, 0)
                    bits0 = bits0 or 0b1
                }
                1 -> {
                    local1 = input.decodeLongElement(descriptor, 1)
                    bits0 = bits0 or 0b10
                }
                2 -> {
                    local2 = input.decodeSerializableElement(descriptor, 2, NavigationLinkSerializer, local2)
                    bits0 = bits0 or 0b100
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Example: input with only nextLink gives bits0 = 0b100, that is 4, with local0 null and
        // local1 0L.
        input.endStructure(descriptor)
        // bits0 records which elements were read
        return JsInstrumentationSubtask(bits0, local0, local1, local2)
    }

    override fun serialize(encoder: Encoder, value: JsInstrumentationSubtask) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // An empty url is skipped unless the format asks for defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.url != "") {
            output.encodeStringElement(descriptor, 0, value.url)
        }
        // A timeout of 0L is treated like a default and skipped the same way, so a real value of 0
        // is not written unless the format encodes defaults.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.timeoutMs != 0L) {
            output.encodeLongElement(descriptor, 1, value.timeoutMs)
        }
        // nextLink is written last and unconditionally, matching its index 2.
        output.encodeSerializableElement(descriptor, 2, NavigationLinkSerializer, value.nextLink)
        output.endStructure(descriptor)
    }
}

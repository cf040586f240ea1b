// The plugin helpers used here are internal to kotlinx.serialization.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.JsInstrumentation
import kotlinx.serialization.InternalSerializationApi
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

/**
 * Maps JsInstrumentation, whose only element is an optional nullable url, to and from a
 * kotlinx.serialization format.
 */
object JsInstrumentationSerializer : GeneratedSerializer<JsInstrumentation> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.JsInstrumentation", this, 1).apply {
        addElement("url", isOptional = true)
    }

    /**
     * Holds one nullable StringSerializer, matching the nullable read and write of url.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable)

    override fun deserialize(decoder: Decoder): JsInstrumentation {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var bits0 = 0
        var local0: String? = null
        // The loop still waits for DECODE_DONE, since a format may send no element at all, in
        // which case bits0 stays 0 and url stays null.
        loop@while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // An explicit null in the input sets bit 0 while leaving local0 null, so the
                    // mask comes out as 1 rather than 0.
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, local0)
                    bits0 = bits0 or 0b1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // bits0 records which elements were read
        return JsInstrumentation(bits0, local0)
    }

    override fun serialize(encoder: Encoder, value: JsInstrumentation) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // url is written only when non-null, or when the format asks for defaults, in which case a
        // null url is written as an explicit null.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.url != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.url)
        }
        // Runs even when no element was written, so an empty structure is still opened and closed.
        output.endStructure(descriptor)
    }
}

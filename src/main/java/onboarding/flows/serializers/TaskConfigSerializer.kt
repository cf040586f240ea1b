/*
 * Converts TaskConfig to and from kotlinx.serialization formats as a four-element structure: an
 * optional name string, a required subtaskConfigs list, and optional nullable identifier and
 * productId strings. The list's serializer is read from TaskConfig.childSerializers at index 1,
 * while the strings use String.serializer() directly. serialize always writes subtaskConfigs and
 * writes the others only when they differ from their defaults or the format asks for defaults.
 * deserialize records each element it reads as a bit in a mask passed to the TaskConfig
 * constructor.
 */
package onboarding.flows.serializers

import com.x.thrift.onboarding.task.service.flows.thriftjava.TaskConfig
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TaskConfigSerializer : GeneratedSerializer<TaskConfig> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.thriftjava.TaskConfig", this, 4).apply {
        addElement("name", isOptional = true)
        // This is the only element not marked optional, and it is why serialize writes it with no
        // default check.
        addElement("subtaskConfigs", isOptional = false)
        addElement("identifier", isOptional = true)
        addElement("productId", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Only entry 1 of TaskConfig.childSerializers is used, read through .value. The string
        // serializers are built here instead, with identifier and productId wrapped as nullable.
        val childSerializers = TaskConfig.childSerializers
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer,
            childSerializers[1].value,
            stringSerializer.nullable,
            stringSerializer.nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: TaskConfig) {
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.name != "") {
            output.encodeStringElement(descriptor, 0, value.name)
        }
        // The list's element type is not known here, so the serializer is cast to
        // KSerializer<List<*>>. The annotation above the method suppresses this unchecked cast.
        output.encodeSerializableElement(descriptor, 1, TaskConfig.childSerializers[1].value as KSerializer<List<*>>, value.subtaskConfigs)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.identifier != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.identifier)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.productId != null) {
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.productId)
        }

        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TaskConfig {
        @Suppress("NAME_SHADOWING")
        val decoder = decoder.beginStructure(descriptor)
        val childSerializers = TaskConfig.childSerializers
        // One bit per element index that was present in the input
        var seen = 0
        var name: String? = null
        var identifier: String? = null
        var productId: String? = null
        // subtaskConfigs stays null when the input lacks it, and bit 0x2 is then clear in seen.
        var subtaskConfigs: List<*>? = null

        loop@while (true) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    name = decoder.decodeStringElement(descriptor, index)
                    seen = seen or 0x1
                }
                1 -> {
                    subtaskConfigs = decoder.decodeSerializableElement(descriptor, index, childSerializers[1].value as KSerializer<List<*>>, subtaskConfigs)
                    // Bit n marks index n. For example, input holding only name and subtaskConfigs
                    // gives seen = 0x3.
                    seen = seen or 0x2
                }
                2 -> {
                    identifier = decoder.decodeNullableSerializableElement(descriptor, index, String.serializer(), identifier)
                    seen = seen or 0x4
                }
                3 -> {
                    productId = decoder.decodeNullableSerializableElement(descriptor, index, String.serializer(), productId)
                    seen = seen or 0x8
                }
                else -> throw UnknownFieldException(index)
            }
        }

        decoder.endStructure(descriptor)
        // The arguments are not in element-index order: name, identifier, productId, then the
        // mask, then subtaskConfigs. This positional order must follow the constructor's
        // parameters.
        return TaskConfig(
            name,
            identifier,
            productId,
            seen,
            subtaskConfigs
        )
    }
}

/*
 * Serializes a SelectMediaSubtask, whose only element is a nullable subtaskId string, with
 * kotlinx.serialization. deserialize loops until DECODE_DONE and fills the single local. serialize
 * writes the string only when it is non-null or when the format requests defaults. As a result, an
 * empty structure and an explicit null both decode to a subtask with a null id.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SelectMediaSubtask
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
import kotlinx.serialization.internal.StringSerializer

/**
 * KSerializer for the [SelectMediaSubtask] object
 */
object SelectMediaSubtaskSerializer : GeneratedSerializer<SelectMediaSubtask> {
    /**
     * There is one element at index 0, marked optional, and childSerializers below must keep a
     * single nullable String entry to match.
     */
    private val serialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SelectMediaSubtask", SelectMediaSubtaskSerializer, 1).apply {
        addElement("subtaskId", true)
    }

    override val descriptor: SerialDescriptor
        get() = serialDescriptor

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
	    String.serializer().nullable
    )

	override fun deserialize(decoder: Decoder): SelectMediaSubtask {
		val descriptor = descriptor
		val localInput = decoder.beginStructure(descriptor)
		var local0: String? = null

		var label = true
		while (label) {
			when (val discriminator = localInput.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> label = false
				// Any index other than 0 throws UnknownFieldException, so input carrying extra
				// fields fails unless the format filters them out first.
				0 -> local0 = localInput.decodeNullableSerializableElement(descriptor, 0, StringSerializer, local0)
				else -> throw UnknownFieldException(discriminator)
			}
		}
		localInput.endStructure(descriptor)
		return SelectMediaSubtask(
			local0
		)
	}

    override fun serialize(encoder: Encoder, value: SelectMediaSubtask) {
	    val descriptor = descriptor
	    val localOutput = encoder.beginStructure(descriptor)

	    // For example, subtaskId = null with defaults off produces an empty structure, which
	    // deserialize reads back as null.
	    if (localOutput.shouldEncodeElementDefault(descriptor, 0) || value.subtaskId != null) {
			localOutput.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.subtaskId)
		}
	    localOutput.endStructure(descriptor)
    }
}

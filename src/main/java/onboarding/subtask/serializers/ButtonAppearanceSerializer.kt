/*
 * Converts a ButtonAppearance to and from any kotlinx.serialization format by hand, in the shape
 * the compiler plugin would generate. The descriptor lists four elements by name and index, and
 * childSerializers gives the serializer for each index in that same order. Both deserialize and
 * serialize walk those same indices, so all three must change together. Style and preferredSize
 * are required and always written, while separator and icon are nullable and written only when set
 * or when the format asks for defaults. The file-level suppression and opt-in allow use of the
 * library's internal descriptor and serializer types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ButtonAppearance
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ButtonSize
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ButtonStyle
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.IconWrapper
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Separator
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

/**
 * KSerializer for the [ButtonAppearance] object
 */
object ButtonAppearanceSerializer : GeneratedSerializer<ButtonAppearance> {
    /**
     * Passing the serializer itself lets the descriptor get its child descriptors from
     * childSerializers. The second addElement argument marks an element optional, which is why
     * only separator and icon pass true.
     */
    private val serialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ButtonAppearance", ButtonAppearanceSerializer, 4).apply {
        addElement("style", false)
        addElement("separator", true)
        addElement("icon", true)
        addElement("preferredSize", false)
    }

    override val descriptor: SerialDescriptor
        get() = serialDescriptor

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
	    ButtonStyle.serializer(),
	    SeparatorSerializer.nullable,
	    IconWrapperSerializer.nullable,
	    ButtonSize.serializer()
    )

	override fun deserialize(decoder: Decoder): ButtonAppearance {
		val descriptor = descriptor
		val localInput = decoder.beginStructure(descriptor)
		var local0: ButtonStyle? = null
		var local1: Separator? = null
		var local2: IconWrapper? = null
		var local3: ButtonSize? = null
		var label = true
		while (label) {
			// Elements may arrive in any order, and DECODE_DONE ends the loop. A format that
			// returns an index outside 0..3 ends decoding with UnknownFieldException.
			when (val discriminator = localInput.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> label = false
				0 -> local0 = localInput.decodeSerializableElement(descriptor, 0, ButtonStyle.serializer(), local0)
				1 -> local1 = localInput.decodeNullableSerializableElement(descriptor, 1, SeparatorSerializer, local1)
				2 -> local2 = localInput.decodeNullableSerializableElement(descriptor, 2, IconWrapperSerializer, local2)
				3 -> local3 = localInput.decodeSerializableElement(descriptor, 3, ButtonSize.serializer(), local3)
				else -> throw UnknownFieldException(discriminator)
			}
		}
		localInput.endStructure(descriptor)
		// If the input never supplied index 0 or 3, the !! throws a NullPointerException instead
		// of building a partial object. A missing separator or icon simply stays null.
		return ButtonAppearance(
			local0!!,
			local1,
			local2,
			local3!!
		)
	}

    override fun serialize(encoder: Encoder, value: ButtonAppearance) {
	    val descriptor = descriptor
	    val localOutput = encoder.beginStructure(descriptor)
		localOutput.encodeSerializableElement(descriptor, 0, ButtonStyle.serializer(), value.style)
	    if (localOutput.shouldEncodeElementDefault(descriptor, 1) || value.separator != null) {
			localOutput.encodeNullableSerializableElement(descriptor, 1, SeparatorSerializer, value.separator)
		}
	    if (localOutput.shouldEncodeElementDefault(descriptor, 2) || value.icon != null) {
			localOutput.encodeNullableSerializableElement(descriptor, 2, IconWrapperSerializer, value.icon)
		}
		localOutput.encodeSerializableElement(descriptor, 3, ButtonSize.serializer(), value.preferredSize)
	    localOutput.endStructure(descriptor)
    }
}

/*
 * Reads and writes a NavigationLinkOptions with kotlinx.serialization using four optional,
 * nullable elements: a SubtaskDataReference, a list of RichTextQuantityPair and two Long counts.
 * The descriptor, childSerializers, deserialize and serialize share the index order 0 to 3. No
 * element is required, so an empty input structure decodes to an object whose four fields are all
 * null. On output, each element is written only when it is non-null or when the format asks for
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLinkOptions
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichTextQuantityPair
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SubtaskDataReference
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * KSerializer for the [NavigationLinkOptions] object
 */
object NavigationLinkOptionsSerializer : GeneratedSerializer<NavigationLinkOptions> {
    /**
     * The constructor's third argument, 4, is the element count and must equal the number of
     * addElement calls below.
     */
    private val serialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLinkOptions", NavigationLinkOptionsSerializer, 4).apply {
        addElement("countSubtaskDataReference", true)
        addElement("labelConditionalText", true)
        addElement("minEnableCount", true)
        addElement("maxEnableCount", true)
    }

    override val descriptor: SerialDescriptor
        get() = serialDescriptor

    /**
     * Index 1 is a list of rich text pairs; element order must match the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		SubtaskDataReferenceSerializer.nullable,
	    ListSerializer(RichTextQuantityPairSerializer).nullable,
	    LongSerializer.nullable,
	    LongSerializer.nullable,
    )

	override fun deserialize(decoder: Decoder): NavigationLinkOptions {
		val descriptor = descriptor
		val localInput = decoder.beginStructure(descriptor)
		var local0: SubtaskDataReference? = null
		var local1: List<RichTextQuantityPair>? = null
		var local2: Long? = null
		var local3: Long? = null
		var label = true
		while (label) {
			when (val discriminator = localInput.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> label = false
				0 -> local0 = localInput.decodeNullableSerializableElement(descriptor, 0, SubtaskDataReferenceSerializer, local0)
				// A new ListSerializer is built on each occurrence and decodes the whole list at
				// once. A null here gives a null list rather than an empty one.
				1 -> local1 = localInput.decodeNullableSerializableElement(descriptor, 1, ListSerializer(RichTextQuantityPairSerializer), local1)
				// minEnableCount and maxEnableCount are decoded as independent Long? values, and
				// nothing here relates the two, so a min greater than max is passed through
				// unchanged.
				2 -> local2 = localInput.decodeNullableSerializableElement(descriptor, 2, LongSerializer, local2)
				3 -> local3 = localInput.decodeNullableSerializableElement(descriptor, 3, LongSerializer, local3)
				else -> throw UnknownFieldException(discriminator)
			}
		}
		localInput.endStructure(descriptor)
		// Because nothing is required, no !! is needed, and any subset of elements, including
		// none, builds an object.
		return NavigationLinkOptions(
			local0,
			local1,
			local2,
			local3
		)
	}

    override fun serialize(encoder: Encoder, value: NavigationLinkOptions) {
	    val descriptor = descriptor
	    val localOutput = encoder.beginStructure(descriptor)
	    val companion = NavigationLinkOptions.Companion
	    if (localOutput.shouldEncodeElementDefault(descriptor, 0) || value.countSubtaskDataReference != null) {
			localOutput.encodeNullableSerializableElement(descriptor, 0, SubtaskDataReferenceSerializer, value.countSubtaskDataReference)
		}
	    // For example, labelConditionalText = null with a format that skips defaults writes
	    // nothing for index 1. An empty list is non-null, so it is written as an empty list.
	    if (localOutput.shouldEncodeElementDefault(descriptor, 1) || value.labelConditionalText != null) {
			localOutput.encodeNullableSerializableElement(descriptor, 1, ListSerializer(RichTextQuantityPairSerializer), value.labelConditionalText)
		}
	    if (localOutput.shouldEncodeElementDefault(descriptor, 2) || value.minEnableCount != null) {
			localOutput.encodeNullableSerializableElement(descriptor, 2, LongSerializer, value.minEnableCount)
		}
	    if (localOutput.shouldEncodeElementDefault(descriptor, 3) || value.maxEnableCount != null) {
			localOutput.encodeNullableSerializableElement(descriptor, 3, LongSerializer, value.maxEnableCount)
		}
	    localOutput.endStructure(descriptor)
    }
}

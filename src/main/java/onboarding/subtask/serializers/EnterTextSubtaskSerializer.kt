/*
 * Reads and writes an EnterTextSubtask through kotlinx.serialization using nineteen indexed
 * elements. The descriptor, childSerializers, the locals in deserialize and the branches in
 * serialize all share one index order, from 0 for header_ through 18 for failLink. The constructor
 * call takes its arguments in that same order, so inserting or moving an element means editing all
 * five places. Only multiline and nextLink are marked required; every other element is nullable
 * and is left out on output when null, unless the format requests defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.AutoCapitalizationType
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ComponentCollection
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EnterTextSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Header
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.InputSuggestionType
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.KeyboardType
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLink
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OsContentType
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichText
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * KSerializer for the [EnterTextSubtask] object
 */
object EnterTextSubtaskSerializer : GeneratedSerializer<EnterTextSubtask> {
    /**
     * The serial names passed here, including header_ with its trailing underscore, are the keys
     * that name-based formats read and write, so renaming one changes the encoded form.
     */
    private val serialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EnterTextSubtask", EnterTextSubtaskSerializer, 19).apply {
        addElement("header_", true)
        addElement("primaryText", true)
        addElement("secondaryText", true)
        addElement("detailText", true)
        addElement("hintText", true)
        addElement("defaultText", true)
        addElement("maxLength", true)
        // Index 7 is a plain Boolean with no nullable wrapper. This matches Boolean.serializer()
        // at position 7 in childSerializers and the encodeBooleanElement call in serialize.
        addElement("multiline", false)
        addElement("autoCapitalizationType", true)
        addElement("autoCorrectionEnabled", true)
        addElement("osContentType", true)
        addElement("keyboardType", true)
        addElement("suggestionType", true)
        addElement("defaultSuggestionId", true)
        // Index 14 is the other required element, and its child serializer is the only
        // NavigationLinkSerializer entry without .nullable.
        addElement("nextLink", false)
        addElement("skipLink", true)
        addElement("componentCollection", true)
        addElement("passkeyChallenge", true)
        addElement("failLink", true)
    }

    override val descriptor: SerialDescriptor
        get() = serialDescriptor

    /**
     * Each entry's position is its element index. The .nullable wrappers make the element
     * descriptors report nullability, while deserialize and serialize pass the bare serializer
     * because the Nullable element calls handle the null marker themselves.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
	    HeaderSerializer.nullable,
	    RichTextSerializer.nullable,
	    RichTextSerializer.nullable,
	    RichTextSerializer.nullable,
	    String.serializer().nullable,
	    String.serializer().nullable,
	    Int.serializer().nullable,
	    Boolean.serializer(),
	    AutoCapitalizationType.serializer().nullable,
	    Boolean.serializer().nullable,
	    OsContentType.serializer().nullable,
	    KeyboardType.serializer().nullable,
	    InputSuggestionType.serializer().nullable,
	    String.serializer().nullable,
	    NavigationLinkSerializer,
	    NavigationLinkSerializer.nullable,
	    ComponentCollectionSerializer.nullable,
	    String.serializer().nullable,
	    NavigationLinkSerializer.nullable,
    )

	override fun deserialize(decoder: Decoder): EnterTextSubtask {
		val descriptor = descriptor
		// This beginStructure is matched by endStructure on the same descriptor after the loop,
		// and serialize mirrors the pair.
		val localInput = decoder.beginStructure(descriptor)
		var local0: Header? = null
		var local1: RichText? = null
		var local2: RichText? = null
		var local3: RichText? = null
		var local4: String? = null
		var local5: String? = null
		var local6: Int? = null
		// local7 starts as false rather than null, so input that never sends index 7 yields
		// multiline = false without an error. By contrast, a missing nextLink fails at the !!
		// below.
		var local7 = false
		var local8: AutoCapitalizationType? = null
		var local9: Boolean? = null
		var local10: OsContentType? = null
		var local11: KeyboardType? = null
		var local12: InputSuggestionType? = null
		var local13: String? = null
		var local14: NavigationLink? = null
		var local15: NavigationLink? = null
		var local16: ComponentCollection? = null
		var local17: String? = null
		var local18: NavigationLink? = null
		var label = true
		while (label) {
			// decodeElementIndex returns indices in whatever order the input holds them. Each
			// branch passes the current local as the previous value, so a decoder that meets the
			// same index twice gets the earlier result.
			when (val discriminator = localInput.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> label = false
				0 -> local0 = localInput.decodeNullableSerializableElement(descriptor, 0, HeaderSerializer, local0)
				1 -> local1 = localInput.decodeNullableSerializableElement(descriptor, 1, RichTextSerializer, local1)
				2 -> local2 = localInput.decodeNullableSerializableElement(descriptor, 2, RichTextSerializer, local2)
				3 -> local3 = localInput.decodeNullableSerializableElement(descriptor, 3, RichTextSerializer, local3)
				4 -> local4 = localInput.decodeNullableSerializableElement(descriptor, 4, StringSerializer, local4)
				5 -> local5 = localInput.decodeNullableSerializableElement(descriptor, 5, StringSerializer, local5)
				// maxLength arrives as Int?, and no length is enforced here; null means the
				// element was absent or explicitly null.
				6 -> local6 = localInput.decodeNullableSerializableElement(descriptor, 6, IntSerializer, local6)
				// This element is decoded as a primitive boolean, so unlike index 9 it has no null
				// form.
				7 -> local7 = localInput.decodeBooleanElement(descriptor, 7)
				8 -> local8 = localInput.decodeNullableSerializableElement(descriptor, 8, AutoCapitalizationType.serializer(), local8)
				// autoCorrectionEnabled is the nullable counterpart of multiline: absent input
				// gives null, not false.
				9 -> local9 = localInput.decodeNullableSerializableElement(descriptor, 9, BooleanSerializer, local9)
				10 -> local10 = localInput.decodeNullableSerializableElement(descriptor, 10, OsContentType.serializer(), local10)
				11 -> local11 = localInput.decodeNullableSerializableElement(descriptor, 11, KeyboardType.serializer(), local11)
				12 -> local12 = localInput.decodeNullableSerializableElement(descriptor, 12, InputSuggestionType.serializer(), local12)
				13 -> local13 = localInput.decodeNullableSerializableElement(descriptor, 13, StringSerializer, local13)
				// This uses the non-nullable path, so the input at index 14 must hold a
				// NavigationLink and not null.
				14 -> local14 = localInput.decodeSerializableElement(descriptor, 14, NavigationLinkSerializer, local14)
				15 -> local15 = localInput.decodeNullableSerializableElement(descriptor, 15, NavigationLinkSerializer, local15)
				16 -> local16 = localInput.decodeNullableSerializableElement(descriptor, 16, ComponentCollectionSerializer, local16)
				17 -> local17 = localInput.decodeNullableSerializableElement(descriptor, 17, StringSerializer, local17)
				18 -> local18 = localInput.decodeNullableSerializableElement(descriptor, 18, NavigationLinkSerializer, local18)
				else -> throw UnknownFieldException(discriminator)
			}
		}
		localInput.endStructure(descriptor)
		// Arguments follow the index order. local14!! throws a NullPointerException when index 14
		// never appeared, so a missing nextLink fails the whole decode instead of producing an
		// object.
		return EnterTextSubtask(
			local0,
			local1,
			local2,
			local3,
			local4,
			local5,
			local6,
			local7,
			local8,
			local9,
			local10,
			local11,
			local12,
			local13,
			local14!!,
			local15,
			local16,
			local17,
			local18
		)
	}

    override fun serialize(encoder: Encoder, value: EnterTextSubtask) {
	    val descriptor = descriptor
	    val localOutput = encoder.beginStructure(descriptor)
	    val companion = EnterTextSubtask.Companion
	    // Each optional element is written when it is non-null, or when shouldEncodeElementDefault
	    // says defaults should be emitted, in which case a null is written explicitly. For
	    // example, with a format that does not encode defaults and hintText = null, index 4 is
	    // skipped entirely.
	    if (localOutput.shouldEncodeElementDefault(descriptor, 0) || value.header_ != null) {
			localOutput.encodeNullableSerializableElement(descriptor, 0, HeaderSerializer, value.header_)
		}
	    if (localOutput.shouldEncodeElementDefault(descriptor, 1) || value.primaryText != null) {
			localOutput.encodeNullableSerializableElement(descriptor, 1, RichTextSerializer, value.primaryText)
		}
	    if (localOutput.shouldEncodeElementDefault(descriptor, 2) || value.secondaryText != null) {
			localOutput.encodeNullableSerializableElement(descriptor, 2, RichTextSerializer, value.secondaryText)
		}
	    if (localOutput.shouldEncodeElementDefault(descriptor, 3) || value.detailText != null) {
			localOutput.encodeNullableSerializableElement(descriptor, 3, RichTextSerializer, value.detailText)
		}
	    if (localOutput.shouldEncodeElementDefault(descriptor, 4) || value.hintText != null) {
			localOutput.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.hintText)
		}
	    if (localOutput.shouldEncodeElementDefault(descriptor, 5) || value.defaultText != null) {
			localOutput.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.defaultText)
		}
	    if (localOutput.shouldEncodeElementDefault(descriptor, 6) || value.maxLength != null) {
			localOutput.encodeNullableSerializableElement(descriptor, 6, IntSerializer, value.maxLength)
		}
		// multiline bypasses the default check and is always written, matching its required flag
		// in the descriptor.
		localOutput.encodeBooleanElement(descriptor, 7, value.multiline)
	    if (localOutput.shouldEncodeElementDefault(descriptor, 8) || value.autoCapitalizationType != null) {
			localOutput.encodeNullableSerializableElement(descriptor, 8, AutoCapitalizationType.serializer(), value.autoCapitalizationType)
		}
	    if (localOutput.shouldEncodeElementDefault(descriptor, 9) || value.autoCorrectionEnabled != null) {
			localOutput.encodeNullableSerializableElement(descriptor, 9, BooleanSerializer, value.autoCorrectionEnabled)
		}
	    if (localOutput.shouldEncodeElementDefault(descriptor, 10) || value.osContentType != null) {
			localOutput.encodeNullableSerializableElement(descriptor, 10, OsContentType.serializer(), value.osContentType)
		}
	    if (localOutput.shouldEncodeElementDefault(descriptor, 11) || value.keyboardType != null) {
			localOutput.encodeNullableSerializableElement(descriptor, 11, KeyboardType.serializer(), value.keyboardType)
		}
	    if (localOutput.shouldEncodeElementDefault(descriptor, 12) || value.suggestionType != null) {
			localOutput.encodeNullableSerializableElement(descriptor, 12, InputSuggestionType.serializer(), value.suggestionType)
		}
	    if (localOutput.shouldEncodeElementDefault(descriptor, 13) || value.defaultSuggestionId != null) {
			localOutput.encodeNullableSerializableElement(descriptor, 13, StringSerializer, value.defaultSuggestionId)
		}
		// nextLink is written unconditionally through the non-nullable call, so value.nextLink
		// must be a non-null NavigationLink for this to compile.
		localOutput.encodeSerializableElement(descriptor, 14, NavigationLinkSerializer, value.nextLink)
	    if (localOutput.shouldEncodeElementDefault(descriptor, 15) || value.skipLink != null) {
			localOutput.encodeNullableSerializableElement(descriptor, 15, NavigationLinkSerializer, value.skipLink)
		}
	    if (localOutput.shouldEncodeElementDefault(descriptor, 16) || value.componentCollection != null) {
			localOutput.encodeNullableSerializableElement(descriptor, 16, ComponentCollectionSerializer, value.componentCollection)
		}
	    if (localOutput.shouldEncodeElementDefault(descriptor, 17) || value.passkeyChallenge != null) {
			localOutput.encodeNullableSerializableElement(descriptor, 17, StringSerializer, value.passkeyChallenge)
		}
	    if (localOutput.shouldEncodeElementDefault(descriptor, 18) || value.failLink != null) {
			localOutput.encodeNullableSerializableElement(descriptor, 18, NavigationLinkSerializer, value.failLink)
		}
	    // The structure must be closed even when every optional element was skipped, as for a
	    // subtask with only multiline and nextLink set.
	    localOutput.endStructure(descriptor)
    }
}

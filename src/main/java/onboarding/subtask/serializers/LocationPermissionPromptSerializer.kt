/*
 * Converts LocationPermissionPrompt, an eight-element structure, to and from kotlinx.serialization
 * formats. Nested values go through HeaderSerializer, RichTextSerializer and
 * NavigationLinkSerializer. The elements at indices 6 and 7 use serializers taken from
 * LocationPermissionPrompt.childSerializers. Deserialize fills eight locals by index and builds a
 * mask of the elements it saw. Serialize writes grantedLink and deniedLink unconditionally, and
 * each of the six optional elements only when it is non-null or the format encodes defaults. The
 * descriptor's element order, the childSerializers array, the when branches and the constructor
 * argument order must stay aligned by index.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Header
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.LocationPermissionPrompt
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.LocationPermissionRepromptBehavior
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.LocationPermissionStyle
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLink
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichText
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object LocationPermissionPromptSerializer : GeneratedSerializer<LocationPermissionPrompt> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.LocationPermissionPrompt", this, 8).apply {
            // The serial name keeps the trailing underscore, while serialize reads the property
            // header.
            addElement("header_", isOptional = true)
            addElement("detailText", isOptional = true)
            // grantedLink and deniedLink, at indices 2 and 3, are the only elements not marked
            // optional. They use the non-nullable NavigationLinkSerializer.
            addElement("grantedLink", isOptional = false)
            addElement("deniedLink", isOptional = false)
            addElement("previouslyGrantedLink", isOptional = true)
            addElement("previouslyDeniedLink", isOptional = true)
            addElement("previouslyDeniedRepromptBehavior", isOptional = true)
            addElement("style", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries 6 and 7 come from the class's own childSerializers, read through value. The
        // other six are built here directly, with nullable wrappers wherever the element is
        // optional.
        val cs = LocationPermissionPrompt.childSerializers
        return arrayOf(
            HeaderSerializer.nullable,
            RichTextSerializer.nullable,
            NavigationLinkSerializer,
            NavigationLinkSerializer,
            NavigationLinkSerializer.nullable,
            NavigationLinkSerializer.nullable,
            cs[6].value.nullable,
            cs[7].value.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): LocationPermissionPrompt {
        val desc = descriptor
        val dec: CompositeDecoder = decoder.beginStructure(desc)
        // Same source as in childSerializers, so indices 6 and 7 decode with the same serializers
        // that describe them.
        val cs = LocationPermissionPrompt.childSerializers
        var header: Header? = null
        var detailText: RichText? = null
        var grantedLink: NavigationLink? = null
        var deniedLink: NavigationLink? = null
        var previouslyGrantedLink: NavigationLink? = null
        var previouslyDeniedLink: NavigationLink? = null
        var previouslyDeniedRepromptBehavior: LocationPermissionRepromptBehavior? = null
        var style: LocationPermissionStyle? = null
        // Bit n marks index n as seen. For example, header, grantedLink and deniedLink give 1 or 4
        // or 8 = 13, and all eight elements give 255.
        var bitMask0 = 0
        loop@ while (true) {
            // DECODE_DONE stops the loop. Any index above 7 fails with UnknownFieldException.
            when (val i: Int = dec.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> { header = dec.decodeNullableSerializableElement(desc, 0, HeaderSerializer, header); bitMask0 = bitMask0 or 1 }
                1 -> { detailText = dec.decodeNullableSerializableElement(desc, 1, RichTextSerializer, detailText); bitMask0 = bitMask0 or 2 }
                // The two required links use decodeSerializableElement. A missing one simply
                // leaves its local null and its bit (4 or 8) clear.
                2 -> { grantedLink = dec.decodeSerializableElement(desc, 2, NavigationLinkSerializer, grantedLink); bitMask0 = bitMask0 or 4 }
                3 -> { deniedLink = dec.decodeSerializableElement(desc, 3, NavigationLinkSerializer, deniedLink); bitMask0 = bitMask0 or 8 }
                4 -> { previouslyGrantedLink = dec.decodeNullableSerializableElement(desc, 4, NavigationLinkSerializer, previouslyGrantedLink); bitMask0 = bitMask0 or 16 }
                5 -> { previouslyDeniedLink = dec.decodeNullableSerializableElement(desc, 5, NavigationLinkSerializer, previouslyDeniedLink); bitMask0 = bitMask0 or 32 }
                // The cast gives the element type the local expects. It is unchecked at runtime
                // because of generic erasure.
                6 -> { previouslyDeniedRepromptBehavior = dec.decodeNullableSerializableElement(desc, 6, cs[6].value as KSerializer<LocationPermissionRepromptBehavior>, previouslyDeniedRepromptBehavior); bitMask0 = bitMask0 or 64 }
                7 -> { style = dec.decodeNullableSerializableElement(desc, 7, cs[7].value as KSerializer<LocationPermissionStyle>, style); bitMask0 = bitMask0 or 128 }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(desc)
        // The mask goes first, then the eight values in descriptor order. Swapping any two would
        // feed values to the wrong constructor parameters.
        return LocationPermissionPrompt(bitMask0, header, detailText, grantedLink, deniedLink, previouslyGrantedLink, previouslyDeniedLink, previouslyDeniedRepromptBehavior, style)
    }

    override fun serialize(encoder: Encoder, value: LocationPermissionPrompt) {
        val desc = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        val companion: LocationPermissionPrompt.Companion = LocationPermissionPrompt.Companion
        // Each optional element follows the same rule: skip a null unless the format encodes
        // defaults, in which case the null is written explicitly.
        if (output.shouldEncodeElementDefault(desc, 0) || value.header != null) output.encodeNullableSerializableElement(desc, 0, HeaderSerializer, value.header)
        if (output.shouldEncodeElementDefault(desc, 1) || value.detailText != null) output.encodeNullableSerializableElement(desc, 1, RichTextSerializer, value.detailText)
        // The required links are written even when the format does not encode defaults, so every
        // output carries indices 2 and 3.
        output.encodeSerializableElement(desc, 2, NavigationLinkSerializer, value.grantedLink)
        output.encodeSerializableElement(desc, 3, NavigationLinkSerializer, value.deniedLink)
        if (output.shouldEncodeElementDefault(desc, 4) || value.previouslyGrantedLink != null) output.encodeNullableSerializableElement(desc, 4, NavigationLinkSerializer, value.previouslyGrantedLink)
        if (output.shouldEncodeElementDefault(desc, 5) || value.previouslyDeniedLink != null) output.encodeNullableSerializableElement(desc, 5, NavigationLinkSerializer, value.previouslyDeniedLink)
        val cs = LocationPermissionPrompt.childSerializers
        // These are the same childSerializers entries used for decoding, so a value written at
        // index 6 or 7 reads back with the matching serializer.
        if (output.shouldEncodeElementDefault(desc, 6) || value.previouslyDeniedRepromptBehavior != null) output.encodeNullableSerializableElement(desc, 6, cs[6].value, value.previouslyDeniedRepromptBehavior)
        if (output.shouldEncodeElementDefault(desc, 7) || value.style != null) output.encodeNullableSerializableElement(desc, 7, cs[7].value, value.style)
        output.endStructure(desc)
    }
}

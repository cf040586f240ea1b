// The plugin helpers used here are internal to kotlinx.serialization.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EmailVerificationSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLink
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichText
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SubtaskDataReferenceWrapper
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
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
 * Maps EmailVerificationSubtask to and from a kotlinx.serialization format across eleven indexed
 * elements: three RichText blocks, a hint string, two SubtaskDataReferenceWrapper values, three
 * NavigationLink values, a polling flag and a code length.
 */
object EmailVerificationSubtaskSerializer : GeneratedSerializer<EmailVerificationSubtask> {
    /**
     * Eight elements are marked required and three optional: hintText at index 3,
     * verificationStatusPollingEnabled at 9 and codeLength at 10.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EmailVerificationSubtask", this, 11).apply {
        addElement("primaryText", isOptional = false)
        addElement("secondaryText", isOptional = false)
        addElement("detailText", isOptional = false)
        addElement("hintText", isOptional = true)
        addElement("email", isOptional = false)
        addElement("name", isOptional = false)
        addElement("nextLink", isOptional = false)
        addElement("failLink", isOptional = false)
        addElement("cancelLink", isOptional = false)
        addElement("verificationStatusPollingEnabled", isOptional = true)
        addElement("codeLength", isOptional = true)
    }

    /**
     * Entries must stay in element-index order; hintText uses the non-nullable StringSerializer,
     * matching decodeStringElement and encodeStringElement below, while only the last two are
     * wrapped in nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(RichTextSerializer, RichTextSerializer, RichTextSerializer, StringSerializer, SubtaskDataReferenceWrapperSerializer, SubtaskDataReferenceWrapperSerializer, NavigationLinkSerializer, NavigationLinkSerializer, NavigationLinkSerializer, BooleanSerializer.nullable, IntSerializer.nullable)

    override fun deserialize(decoder: Decoder): EmailVerificationSubtask {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        // Holds one bit per element index, from 0b1 for index 0 up to 0b10000000000, that is 1024,
        // for index 10, so eleven bits fit in one Int.
        var bits0 = 0
        // Every local starts null, so an element missing from the input reaches the constructor as
        // null with its bit clear.
        var local0: RichText? = null
        var local1: RichText? = null
        var local2: RichText? = null
        var local3: String? = null
        var local4: SubtaskDataReferenceWrapper? = null
        var local5: SubtaskDataReferenceWrapper? = null
        var local6: NavigationLink? = null
        var local7: NavigationLink? = null
        var local8: NavigationLink? = null
        var local9: Boolean? = null
        var local10: Int? = null
        // Runs until the decoder returns DECODE_DONE; elements can arrive in any order, and an
        // index outside 0 to 10 throws UnknownFieldException.
        loop@while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    local0 = input.decodeSerializableElement(descriptor, 0, RichTextSerializer, local0)
                    bits0 = bits0 or 0b1
                }
                1 -> {
                    local1 = input.decodeSerializableElement(descriptor, 1, RichTextSerializer, local1)
                    bits0 = bits0 or 0b10
                }
                2 -> {
                    local2 = input.decodeSerializableElement(descriptor, 2, RichTextSerializer, local2)
                    bits0 = bits0 or 0b100
                }
                3 -> {
                    // Unlike the other elements, hintText is read as a primitive string, with no
                    // previous value to merge with.
                    local3 = input.decodeStringElement(descriptor, 3)
                    bits0 = bits0 or 0b1000
                }
                4 -> {
                    // email and name share one serializer and differ only by index, so swapping
                    // indexes 4 and 5 here or in serialize would silently exchange the two values.
                    local4 = input.decodeSerializableElement(descriptor, 4, SubtaskDataReferenceWrapperSerializer, local4)
                    bits0 = bits0 or 0b10000
                }
                5 -> {
                    local5 = input.decodeSerializableElement(descriptor, 5, SubtaskDataReferenceWrapperSerializer, local5)
                    bits0 = bits0 or 0b100000
                }
                6 -> {
                    local6 = input.decodeSerializableElement(descriptor, 6, NavigationLinkSerializer, local6)
                    bits0 = bits0 or 0b1000000
                }
                7 -> {
                    local7 = input.decodeSerializableElement(descriptor, 7, NavigationLinkSerializer, local7)
                    bits0 = bits0 or 0b10000000
                }
                8 -> {
                    local8 = input.decodeSerializableElement(descriptor, 8, NavigationLinkSerializer, local8)
                    bits0 = bits0 or 0b100000000
                }
                9 -> {
                    // Nullable read: an explicit null from the input still sets bit 9, the same
                    // way element 10 below sets its bit.
                    local9 = input.decodeNullableSerializableElement(descriptor, 9, BooleanSerializer, local9)
                    bits0 = bits0 or 0b1000000000
                }
                10 -> {
                    local10 = input.decodeNullableSerializableElement(descriptor, 10, IntSerializer, local10)
                    // Example: input holding every required element but none of the optional ones
                    // ends with bits0 = 1 + 2 + 4 + 16 + 32 + 64 + 128 + 256 = 503.
                    bits0 = bits0 or 0b10000000000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure only after DECODE_DONE, pairing with beginStructure above.
        input.endStructure(descriptor)
        // bits0 records which elements were read
        return EmailVerificationSubtask(bits0, local0, local1, local2, local3, local4, local5, local6, local7, local8, local9, local10)
    }

    override fun serialize(encoder: Encoder, value: EmailVerificationSubtask) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // Required elements are written unconditionally and in index order.
        output.encodeSerializableElement(descriptor, 0, RichTextSerializer, value.primaryText)
        output.encodeSerializableElement(descriptor, 1, RichTextSerializer, value.secondaryText)
        output.encodeSerializableElement(descriptor, 2, RichTextSerializer, value.detailText)
        // hintText is left out when it is empty, unless the format requests defaults through
        // shouldEncodeElementDefault.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.hintText != "") {
            output.encodeStringElement(descriptor, 3, value.hintText)
        }
        output.encodeSerializableElement(descriptor, 4, SubtaskDataReferenceWrapperSerializer, value.email)
        output.encodeSerializableElement(descriptor, 5, SubtaskDataReferenceWrapperSerializer, value.name)
        output.encodeSerializableElement(descriptor, 6, NavigationLinkSerializer, value.nextLink)
        output.encodeSerializableElement(descriptor, 7, NavigationLinkSerializer, value.failLink)
        output.encodeSerializableElement(descriptor, 8, NavigationLinkSerializer, value.cancelLink)
        // The two nullable options are written only when non-null or when the format asks for
        // defaults, and in that second case a null goes out as an explicit null.
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.verificationStatusPollingEnabled != null) {
            output.encodeNullableSerializableElement(descriptor, 9, BooleanSerializer, value.verificationStatusPollingEnabled)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.codeLength != null) {
            output.encodeNullableSerializableElement(descriptor, 10, IntSerializer, value.codeLength)
        }
        output.endStructure(descriptor)
    }
}

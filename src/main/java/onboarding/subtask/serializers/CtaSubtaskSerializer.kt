/*
 * Converts CTASubtask values to and from any kotlinx.serialization format as a structure of
 * thirteen optional, nullable elements. The descriptor fixes each element's name and index, and
 * childSerializers supplies the serializer for each index in the same order. Both deserialize and
 * serialize walk those indices inside one beginStructure/endStructure pair. Decoding takes
 * elements in whatever order the decoder reports them, keeps the latest value for each in a local
 * and records which indices arrived in a bit mask. It then hands the mask and the values to the
 * CTASubtask constructor, while encoding writes an element only when it is non-null or the format
 * asks for defaults.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ButtonStyle
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.CTASubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.CtaStyle
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.CtaTextAlignment
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Header
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ImageConfig
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLink
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichText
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
 * The opt-in is needed because the serializer interface and the descriptor class used here belong
 * to the library's internal serialization API.
 */
@OptIn(InternalSerializationApi::class)
object CtaSubtaskSerializer : GeneratedSerializer<CTASubtask> {
    /**
     * The serial name is followed by the element count 13, which must equal the number of
     * addElement calls below; the order of those calls gives each name the index used by
     * childSerializers, deserialize and serialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.CTASubtask", this, 13
    ).apply {
        // The true flag marks the element optional, so input that omits it decodes without a
        // missing-field error and leaves its local at null with its bit clear.
        addElement("header_", true)
        addElement("footerText", true)
        addElement("detailText", true)
        addElement("primaryText", true)
        addElement("primaryActionLink", true)
        addElement("primaryActionStyle", true)
        addElement("secondaryActionLink", true)
        addElement("secondaryActionStyle", true)
        // Element 8 is read as a List, with its serializer taken from index 8 of
        // CTASubtask.childSerializers.
        addElement("buttons", true)
        addElement("textAlignment", true)
        addElement("style", true)
        addElement("secondaryText", true)
        addElement("headerImage", true)
    }

    /**
     * Entry i must serialize element i, because the descriptor takes its element descriptors from
     * this array, so reordering it without reordering addElement breaks both directions. Indices 5
     * and 7 to 10 reuse the serializers held in CTASubtask.childSerializers, wrapped with nullable
     * like the others since every element may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        HeaderSerializer.nullable,
        RichTextSerializer.nullable,
        RichTextSerializer.nullable,
        RichTextSerializer.nullable,
        NavigationLinkSerializer.nullable,
        (CTASubtask.childSerializers[5].value as KSerializer<Any>).nullable,
        NavigationLinkSerializer.nullable,
        (CTASubtask.childSerializers[7].value as KSerializer<Any>).nullable,
        (CTASubtask.childSerializers[8].value as KSerializer<Any>).nullable,
        (CTASubtask.childSerializers[9].value as KSerializer<Any>).nullable,
        (CTASubtask.childSerializers[10].value as KSerializer<Any>).nullable,
        RichTextSerializer.nullable,
        ImageConfigSerializer.nullable
    )

    /**
     * The method loops on decodeElementIndex until DECODE_DONE, so element order in the input does
     * not matter, and each local starts at null so that an absent element is passed on as null.
     */
    override fun deserialize(decoder: Decoder): CTASubtask {
        val descriptor = this.descriptor
        val codec = decoder.beginStructure(descriptor)
        // This source is indexed for elements 5 and 7 to 10, whose serializers are not named
        // directly here; .value yields the serializer for one index.
        val fields = CTASubtask.childSerializers
        // The flag is cleared only by DECODE_DONE; every other path either stores a value or
        // throws.
        var flag = true
        // Bit mask of the elements present in the input
        var bitField0 = 0
        var tmp0: Header? = null
        var tmp1: RichText? = null
        var tmp2: RichText? = null
        var tmp3: RichText? = null
        var tmp4: NavigationLink? = null
        var tmp5: ButtonStyle? = null
        var tmp6: NavigationLink? = null
        var tmp7: ButtonStyle? = null
        var tmp8: List<*>? = null
        var tmp9: CtaTextAlignment? = null
        var tmp10: CtaStyle? = null
        var tmp11: RichText? = null
        var tmp12: ImageConfig? = null
        while (flag) {
            // Any index other than DECODE_DONE or 0 to 12 falls into the else branch and ends in
            // UnknownFieldException.
            val index = codec.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    // Passing the current tmp0 as the previous value lets a repeated element be
                    // merged with what was already read where the serializer supports merging;
                    // otherwise the later occurrence replaces it.
                    tmp0 =
                        codec.decodeNullableSerializableElement(descriptor, index, HeaderSerializer, tmp0)
                    // Bit n stands for element n: 0x1 here, 0x20 for element 5 and 0x1000 for
                    // element 12, so input carrying all thirteen elements yields 0x1FFF. An
                    // element present with an explicit null still sets its bit.
                    bitField0 = bitField0 or 0x00000001
                }
                1 -> {
                    tmp1 =
                        codec.decodeNullableSerializableElement(descriptor, index, RichTextSerializer, tmp1)
                    bitField0 = bitField0 or 0x00000002
                }
                2 -> {
                    tmp2 =
                        codec.decodeNullableSerializableElement(descriptor, index, RichTextSerializer, tmp2)
                    bitField0 = bitField0 or 0x00000004
                }
                3 -> {
                    tmp3 =
                        codec.decodeNullableSerializableElement(descriptor, index, RichTextSerializer, tmp3)
                    bitField0 = bitField0 or 0x00000008
                }
                4 -> {
                    tmp4 =
                        codec.decodeNullableSerializableElement(descriptor, index, NavigationLinkSerializer, tmp4)
                    bitField0 = bitField0 or 0x00000010
                }
                5 -> {
                    // The serializer is typed to Any, so the decoded value is cast back to
                    // ButtonStyle?, and a serializer yielding another type fails here with
                    // ClassCastException.
                    tmp5 =
                        codec.decodeNullableSerializableElement(descriptor, index, fields[index].value as KSerializer<Any>, tmp5) as ButtonStyle?
                    bitField0 = bitField0 or 0x00000020
                }
                6 -> {
                    tmp6 =
                        codec.decodeNullableSerializableElement(descriptor, index, NavigationLinkSerializer, tmp6)
                    bitField0 = bitField0 or 0x00000040
                }
                7 -> {
                    tmp7 =
                        codec.decodeNullableSerializableElement(descriptor, index, fields[index].value as KSerializer<Any>, tmp7) as ButtonStyle?
                    bitField0 = bitField0 or 0x00000080
                }
                8 -> {
                    // Only the List shape is checked by this cast; the element type is whatever
                    // the serializer at index 8 produced.
                    tmp8 =
                        codec.decodeNullableSerializableElement(descriptor, index, fields[index].value as KSerializer<Any>, tmp8) as List<*>?
                    bitField0 = bitField0 or 0x00000100
                }
                9 -> {
                    tmp9 =
                        codec.decodeNullableSerializableElement(descriptor, index, fields[index].value as KSerializer<Any>, tmp9) as CtaTextAlignment?
                    bitField0 = bitField0 or 0x00000200
                }
                10 -> {
                    tmp10 =
                        codec.decodeNullableSerializableElement(descriptor, index, fields[index].value as KSerializer<Any>, tmp10) as CtaStyle?
                    bitField0 = bitField0 or 0x00000400
                }
                11 -> {
                    tmp11 =
                        codec.decodeNullableSerializableElement(descriptor, index, RichTextSerializer, tmp11)
                    bitField0 = bitField0 or 0x00000800
                }
                12 -> {
                    tmp12 =
                        codec.decodeNullableSerializableElement(descriptor, index, ImageConfigSerializer, tmp12)
                    bitField0 = bitField0 or 0x00001000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure has to follow the last element so the decoder can close the structure, for
        // example by consuming a closing token, before the object is built.
        codec.endStructure(descriptor)
        // The mask comes first and the values follow in descriptor index order; four of them are
        // RichText or NavigationLink of the same type, so swapping two of those would still
        // compile and silently move fields.
        return CTASubtask(
            bitField0,
            tmp0,
            tmp1,
            tmp2,
            tmp3,
            tmp4,
            tmp5,
            tmp6,
            tmp7,
            tmp8,
            tmp9,
            tmp10,
            tmp11,
            tmp12
        )
    }

    /**
     * The thirteen elements are written in index order inside one structure. Each is written when
     * the format's shouldEncodeElementDefault says defaults are encoded or the property is
     * non-null, so with defaults off a null property produces no output and reads back as null
     * with its bit clear.
     */
    override fun serialize(encoder: Encoder, value: CTASubtask) {
        val descriptor = this.descriptor
        val codec = encoder.beginStructure(descriptor)
        // This is the same per-index serializer source that deserialize uses, so both directions
        // agree for elements 5 and 7 to 10.
        val fields = CTASubtask.childSerializers
        if (codec.shouldEncodeElementDefault(descriptor, 0) || value.header_ != null)
            codec.encodeNullableSerializableElement(descriptor, 0, HeaderSerializer, value.header_)
        if (codec.shouldEncodeElementDefault(descriptor, 1) || value.footerText != null)
            codec.encodeNullableSerializableElement(descriptor, 1, RichTextSerializer, value.footerText)
        if (codec.shouldEncodeElementDefault(descriptor, 2) || value.detailText != null)
            codec.encodeNullableSerializableElement(descriptor, 2, RichTextSerializer, value.detailText)
        if (codec.shouldEncodeElementDefault(descriptor, 3) || value.primaryText != null)
            codec.encodeNullableSerializableElement(descriptor, 3, RichTextSerializer, value.primaryText)
        if (codec.shouldEncodeElementDefault(descriptor, 4) || value.primaryActionLink != null)
            codec.encodeNullableSerializableElement(descriptor, 4, NavigationLinkSerializer, value.primaryActionLink)
        if (codec.shouldEncodeElementDefault(descriptor, 5) || value.primaryActionStyle != null)
            // The raw KSerializer<Any> cast lets the ButtonStyle value through, and the serializer
            // at index 5 must accept it at run time.
            codec.encodeNullableSerializableElement(descriptor, 5, fields[5].value as KSerializer<Any>, value.primaryActionStyle)
        if (codec.shouldEncodeElementDefault(descriptor, 6) || value.secondaryActionLink != null)
            codec.encodeNullableSerializableElement(descriptor, 6, NavigationLinkSerializer, value.secondaryActionLink)
        if (codec.shouldEncodeElementDefault(descriptor, 7) || value.secondaryActionStyle != null)
            codec.encodeNullableSerializableElement(descriptor, 7, fields[7].value as KSerializer<Any>, value.secondaryActionStyle)
        if (codec.shouldEncodeElementDefault(descriptor, 8) || value.buttons != null)
            // An empty buttons list is non-null and so is always written; only null is skipped
            // when defaults are off.
            codec.encodeNullableSerializableElement(descriptor, 8, fields[8].value as KSerializer<Any>, value.buttons)
        if (codec.shouldEncodeElementDefault(descriptor, 9) || value.textAlignment != null)
            codec.encodeNullableSerializableElement(descriptor, 9, fields[9].value as KSerializer<Any>, value.textAlignment)
        if (codec.shouldEncodeElementDefault(descriptor, 10) || value.style != null)
            codec.encodeNullableSerializableElement(descriptor, 10, fields[10].value as KSerializer<Any>, value.style)
        if (codec.shouldEncodeElementDefault(descriptor, 11) || value.secondaryText != null)
            codec.encodeNullableSerializableElement(descriptor, 11, RichTextSerializer, value.secondaryText)
        if (codec.shouldEncodeElementDefault(descriptor, 12) || value.headerImage != null)
            codec.encodeNullableSerializableElement(descriptor, 12, ImageConfigSerializer, value.headerImage)
        // This closes the structure opened at the start of serialize and must come after the last
        // element.
        codec.endStructure(descriptor)
    }
}

/*
 * Encodes and decodes EnterDateSubtask as a ten-element kotlinx.serialization structure. Of the
 * ten, header_ and nextLink are declared required and the other eight optional and nullable. The
 * descriptor's addElement order fixes each element's index, and that index selects the matching
 * entry in childSerializers, the branch in deserialize and the bit in the presence mask. Nested
 * values are handed to the Header, RichText, DateInterval, NavigationLink and
 * SubtaskDataReferenceWrapper serializers of this package. serialize always writes the two
 * required elements. It writes each optional one only if it is non-null or the format requests
 * defaults.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.DateInterval
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EnterDateSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Header
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLink
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichText
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SubtaskDataReferenceWrapper
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [EnterDateSubtask]
 */
object EnterDateSubtaskSerializer : GeneratedSerializer<EnterDateSubtask> {
    /**
     * Indexes run 0 to 9 in the order of these calls, and element i owns bit 1 shl i of the
     * presence mask. Inserting or reordering a call shifts every later index, so the when
     * branches, the serialize calls and childSerializers must change with it.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EnterDateSubtask",
            EnterDateSubtaskSerializer, 10).apply {
            addElement("header_", isOptional = false)
            addElement("detailText", isOptional = true)
            addElement("hintText", isOptional = true)
            addElement("selectableInterval", isOptional = true)
            addElement("validInterval", isOptional = true)
            addElement("minDateError", isOptional = true)
            addElement("maxDateError", isOptional = true)
            addElement("nextLink", isOptional = false)
            addElement("skipLink", isOptional = true)
            addElement("date", isOptional = true)
        }

    /**
     * Entry i serves element i. Only entries 0 (header_) and 7 (nextLink) use non-nullable
     * serializers, matching the two elements declared non-optional. The rest are wrapped with
     * nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            HeaderSerializer,
            RichTextSerializer.nullable,
            String.serializer().nullable,
            DateIntervalSerializer.nullable,
            DateIntervalSerializer.nullable,
            RichTextSerializer.nullable,
            RichTextSerializer.nullable,
            NavigationLinkSerializer,
            NavigationLinkSerializer.nullable,
            SubtaskDataReferenceWrapperSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): EnterDateSubtask {
        val dec = decoder.beginStructure(descriptor)
        // Each branch ORs in 1 shl index. For example, input holding header_, nextLink and date
        // yields 1 + 128 + 512 = 641.
        var presenceMask1: Int = 0
        var header: Header? = null
        var detailText: RichText? = null
        var hintText: String? = null
        var selectableInterval: DateInterval? = null
        var validInterval: DateInterval? = null
        var minDateError: RichText? = null
        var maxDateError: RichText? = null
        var nextLink: NavigationLink? = null
        var skipLink: NavigationLink? = null
        var date: SubtaskDataReferenceWrapper? = null
        var doInput = true
        while (doInput) {
            // Indexes come in whatever order the input holds them. Any value other than -1 or
            // 0..9, including the one a decoder reports for an unknown name, ends decoding with
            // UnknownFieldException.
            val index = dec.decodeElementIndex(descriptor)
            when (index) {
                -1 -> doInput = false
                0 -> {
                    presenceMask1 = presenceMask1 or 1
                    // The value decoded so far is passed in as the previous value, so if index 0
                    // repeats, the decoder receives the earlier Header.
                    header = dec.decodeSerializableElement(descriptor, 0, HeaderSerializer, header) as Header
                }
                1 -> {
                    presenceMask1 = presenceMask1 or 2
                    detailText = dec.decodeNullableSerializableElement(descriptor, 1, RichTextSerializer, detailText) as RichText?
                }
                2 -> {
                    presenceMask1 = presenceMask1 or 4
                    hintText = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), hintText) as kotlin.String?
                }
                3 -> {
                    presenceMask1 = presenceMask1 or 8
                    // selectableInterval and validInterval both use DateIntervalSerializer; only
                    // the index (3 or 4) tells them apart.
                    selectableInterval = dec.decodeNullableSerializableElement(descriptor, 3, DateIntervalSerializer, selectableInterval) as DateInterval?
                }
                4 -> {
                    presenceMask1 = presenceMask1 or 16
                    validInterval = dec.decodeNullableSerializableElement(descriptor, 4, DateIntervalSerializer, validInterval) as DateInterval?
                }
                5 -> {
                    presenceMask1 = presenceMask1 or 32
                    minDateError = dec.decodeNullableSerializableElement(descriptor, 5, RichTextSerializer, minDateError) as RichText?
                }
                6 -> {
                    presenceMask1 = presenceMask1 or 64
                    maxDateError = dec.decodeNullableSerializableElement(descriptor, 6, RichTextSerializer, maxDateError) as RichText?
                }
                7 -> {
                    presenceMask1 = presenceMask1 or 128
                    // Like header_, nextLink goes through decodeSerializableElement with the
                    // non-nullable serializer, not the nullable path used for the optional
                    // elements.
                    nextLink = dec.decodeSerializableElement(descriptor, 7, NavigationLinkSerializer, nextLink) as NavigationLink
                }
                8 -> {
                    presenceMask1 = presenceMask1 or 256
                    skipLink = dec.decodeNullableSerializableElement(descriptor, 8, NavigationLinkSerializer, skipLink) as NavigationLink?
                }
                9 -> {
                    presenceMask1 = presenceMask1 or 512
                    date = dec.decodeNullableSerializableElement(descriptor, 9, SubtaskDataReferenceWrapperSerializer, date) as SubtaskDataReferenceWrapper?
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs only after DECODE_DONE, so the decoder sees the whole structure
        // consumed before the object is built.
        dec.endStructure(descriptor)
        // Arguments follow descriptor order, with the mask first. Any element that never arrived
        // is passed as null and its bit stays clear.
        return EnterDateSubtask(presenceMask1, header, detailText, hintText, selectableInterval,
            validInterval, minDateError, maxDateError, nextLink, skipLink, date)
    }

    override fun serialize(encoder: Encoder, value: EnterDateSubtask) {
        val enc = encoder.beginStructure(descriptor)
        // header_ and nextLink are written unconditionally, with no shouldEncodeElementDefault
        // check, because they are declared non-optional.
        enc.encodeSerializableElement(descriptor, 0, HeaderSerializer, value.header_)
        // For each optional element, the element is emitted when the format wants defaults or the
        // value is non-null. With defaults off and only detailText set, index 1 is written and
        // indexes 2 through 6 are skipped.
        var shouldWriteItem = enc.shouldEncodeElementDefault(descriptor, 1)
        var item = value.detailText
        if (shouldWriteItem || item != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, RichTextSerializer, item);
        }
        // shouldWriteItem is queried again for each index, because a format may answer differently
        // per element.
        shouldWriteItem = enc.shouldEncodeElementDefault(descriptor, 2)
        var item2 = value.hintText
        if (shouldWriteItem || item2 != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, String.serializer(), item2);
        }
        shouldWriteItem = enc.shouldEncodeElementDefault(descriptor, 3)
        var item3 = value.selectableInterval
        if (shouldWriteItem || item3 != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, DateIntervalSerializer, item3);
        }
        shouldWriteItem = enc.shouldEncodeElementDefault(descriptor, 4)
        var item4 = value.validInterval
        if (shouldWriteItem || item4 != null) {
            enc.encodeNullableSerializableElement(descriptor, 4, DateIntervalSerializer, item4);
        }
        shouldWriteItem = enc.shouldEncodeElementDefault(descriptor, 5)
        var item5 = value.minDateError
        if (shouldWriteItem || item5 != null) {
            enc.encodeNullableSerializableElement(descriptor, 5, RichTextSerializer, item5);
        }
        shouldWriteItem = enc.shouldEncodeElementDefault(descriptor, 6)
        var item6 = value.maxDateError
        if (shouldWriteItem || item6 != null) {
            enc.encodeNullableSerializableElement(descriptor, 6, RichTextSerializer, item6);
        }
        // Elements are written in ascending index order, so nextLink sits between maxDateError and
        // skipLink in the output.
        enc.encodeSerializableElement(descriptor, 7, NavigationLinkSerializer, value.nextLink)
        shouldWriteItem = enc.shouldEncodeElementDefault(descriptor, 8)
        var item7 = value.skipLink
        if (shouldWriteItem || item7 != null) {
            enc.encodeNullableSerializableElement(descriptor, 8, NavigationLinkSerializer, item7);
        }
        shouldWriteItem = enc.shouldEncodeElementDefault(descriptor, 9)
        var item8 = value.date
        if (shouldWriteItem || item8 != null) {
            // date is the last element. endStructure follows it and closes the structure opened by
            // beginStructure.
            enc.encodeNullableSerializableElement(descriptor, 9, SubtaskDataReferenceWrapperSerializer, item8);
        }
        enc.endStructure(descriptor)
    }
}

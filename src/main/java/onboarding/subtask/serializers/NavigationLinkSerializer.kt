/*
 * Converts a NavigationLink to and from kotlinx.serialization formats as an eleven-element
 * structure in which only linkType is required. linkType and callbacks use serializers taken from
 * NavigationLink.childSerializers, the navigation context uses SubtaskNavigationContextSerializer,
 * and the rest are plain strings and booleans. Serialize writes each optional element only when it
 * differs from its default or the format asks for defaults. Deserialize starts every local at that
 * same default, so skipped elements come back unchanged.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Callback
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLink
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLinkType
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SubtaskNavigationContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object NavigationLinkSerializer : GeneratedSerializer<NavigationLink> {
    /**
     * The eleven elements are indexed 0 to 10 in the order added here, and every when branch and
     * encode call below uses these indexes. Adding an element means updating the count of 11 as
     * well.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLink",
            this,
            11,
        ).apply {
            addElement("linkType", isOptional = false)
            addElement("linkId", isOptional = true)
            addElement("label", isOptional = true)
            addElement("labelIcon", isOptional = true)
            addElement("continueMessage", isOptional = true)
            addElement("url", isOptional = true)
            addElement("subtaskNavigationContext", isOptional = true)
            addElement("isDestructive", isOptional = true)
            addElement("suppressClientEvents", isOptional = true)
            addElement("subtaskId", isOptional = true)
            addElement("callbacks", isOptional = true)
        }

    /**
     * linkId is the only optional element described by a non-nullable serializer, since its
     * default is a non-null string rather than null. Entries 0 and 10 come from
     * NavigationLink.childSerializers, and the list serializer for callbacks is cast and wrapped
     * as nullable.
     */
    override fun childSerializers() = with(NavigationLink.childSerializers) {
        arrayOf<KSerializer<*>>(
            this[0].value,
            String.serializer(), // linkId, defaultable
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            SubtaskNavigationContextSerializer.nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            (this[10].value as KSerializer<List<Callback>>).nullable,
        )
    }

    override fun serialize(encoder: Encoder, value: NavigationLink) {
        with(encoder.beginStructure(descriptor)) {
            with(NavigationLink.childSerializers) {
                // linkType is written unconditionally. The cast is unchecked, so entry 0 of
                // NavigationLink.childSerializers must serialize NavigationLinkType.
                encodeSerializableElement(descriptor, 0, this[0].value as KSerializer<NavigationLinkType>, value.linkType)

                // linkId is compared with the same value deserialize starts it at. A link whose id
                // equals that default therefore writes nothing for element 1 and still decodes to
                // the same id.
                if (shouldEncodeElementDefault(descriptor, 1) || value.linkId != "") {
                    encodeStringElement(descriptor, 1, value.linkId)
                }
                // Elements 2 to 10 follow one rule: a null value is skipped unless the format asks
                // for defaults, in which case an explicit null is written.
                if (shouldEncodeElementDefault(descriptor, 2) || value.label != null) {
                    encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.label)
                }
                if (shouldEncodeElementDefault(descriptor, 3) || value.labelIcon != null) {
                    encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.labelIcon)
                }
                if (shouldEncodeElementDefault(descriptor, 4) || value.continueMessage != null) {
                    encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.continueMessage)
                }
                if (shouldEncodeElementDefault(descriptor, 5) || value.url != null) {
                    encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.url)
                }
                if (shouldEncodeElementDefault(descriptor, 6) || value.subtaskNavigationContext != null) {
                    encodeNullableSerializableElement(descriptor, 6, SubtaskNavigationContextSerializer, value.subtaskNavigationContext)
                }
                if (shouldEncodeElementDefault(descriptor, 7) || value.isDestructive != null) {
                    encodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), value.isDestructive)
                }
                if (shouldEncodeElementDefault(descriptor, 8) || value.suppressClientEvents != null) {
                    encodeNullableSerializableElement(descriptor, 8, Boolean.serializer(), value.suppressClientEvents)
                }
                if (shouldEncodeElementDefault(descriptor, 9) || value.subtaskId != null) {
                    encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.subtaskId)
                }
                if (shouldEncodeElementDefault(descriptor, 10) || value.callbacks != null) {
                    // The callbacks list goes through the cast entry 10 of
                    // NavigationLink.childSerializers. As with index 0, a wrong element type there
                    // surfaces only when a list is encoded.
                    encodeNullableSerializableElement(descriptor, 10, this[10].value as KSerializer<List<Callback>>, value.callbacks)
                }
            }
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): NavigationLink {
        // The composite decoder is held in a local so it can be closed after the reading loop and
        // before the required field is checked.
        val composite = decoder.beginStructure(descriptor)

        // linkType starts null to mark it as unseen. Every other local starts at the value
        // serialize leaves out, so absent elements need no special handling.
        var linkType: NavigationLinkType? = null
        var linkId = ""
        var label: String? = null
        var labelIcon: String? = null
        var continueMessage: String? = null
        var url: String? = null
        var subtaskNavigationContext: SubtaskNavigationContext? = null
        var isDestructive: Boolean? = null
        var suppressClientEvents: Boolean? = null
        var subtaskId: String? = null
        var callbacks: List<Callback>? = null

        with(NavigationLink.childSerializers) {
            while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    // The loop runs until DECODE_DONE. Elements may arrive in any order, and any
                    // index outside 0 to 10 throws UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> linkType = composite.decodeSerializableElement(descriptor, index, this[0].value as KSerializer<NavigationLinkType>, linkType)
                    // linkId is read as a plain string, so element 1 cannot carry a null, unlike
                    // elements 2 to 10.
                    1 -> linkId = composite.decodeStringElement(descriptor, index)
                    2 -> label = composite.decodeNullableSerializableElement(descriptor, index, String.serializer(), label)
                    3 -> labelIcon = composite.decodeNullableSerializableElement(descriptor, index, String.serializer(), labelIcon)
                    4 -> continueMessage = composite.decodeNullableSerializableElement(descriptor, index, String.serializer(), continueMessage)
                    5 -> url = composite.decodeNullableSerializableElement(descriptor, index, String.serializer(), url)
                    6 -> subtaskNavigationContext = composite.decodeNullableSerializableElement(descriptor, index, SubtaskNavigationContextSerializer, subtaskNavigationContext)
                    7 -> isDestructive = composite.decodeNullableSerializableElement(descriptor, index, Boolean.serializer(), isDestructive)
                    8 -> suppressClientEvents = composite.decodeNullableSerializableElement(descriptor, index, Boolean.serializer(), suppressClientEvents)
                    9 -> subtaskId = composite.decodeNullableSerializableElement(descriptor, index, String.serializer(), subtaskId)
                    10 -> callbacks = composite.decodeNullableSerializableElement(descriptor, index, this[10].value as KSerializer<List<Callback>>, callbacks)
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        composite.endStructure(descriptor)

        // Only linkType is checked after endStructure. A link without it fails with
        // MissingFieldException naming the field and this descriptor's serial name, while every
        // other field passes through as decoded or defaulted.
        return NavigationLink(
            linkType = linkType ?: throw MissingFieldException("linkType", descriptor.serialName),
            linkId = linkId,
            label = label,
            labelIcon = labelIcon,
            continueMessage = continueMessage,
            url = url,
            subtaskNavigationContext = subtaskNavigationContext,
            isDestructive = isDestructive,
            suppressClientEvents = suppressClientEvents,
            subtaskId = subtaskId,
            callbacks = callbacks,
        )
    }
}

/*
 * Encodes and decodes MenuDialogSubtask as a five-element structure: subtaskId, primaryText,
 * primaryActionLinks, cancelLink and dismissLink, at indices 0 to 4. The descriptor,
 * childSerializers and both codec methods all rely on that index order. Rich text and links go
 * through RichTextSerializer and NavigationLinkSerializer, while the link list uses the serializer
 * at index 2 of the model's own childSerializers table. Decoding fills locals in whatever order
 * the input presents them and builds the object once the decoder signals the end. Encoding writes
 * the four nullable fields only when they are non-null or the format wants defaults, and writes
 * the list unconditionally.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.MenuDialogSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLink
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichText
import kotlinx.serialization.ExperimentalSerializationApi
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

object MenuDialogSubtaskSerializer : GeneratedSerializer<MenuDialogSubtask> {

    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.MenuDialogSubtask", this, 5)
    .apply {
        addElement("subtaskId", true)
        addElement("primaryText", true)
        // primaryActionLinks is the only element registered as not optional. serialize likewise
        // writes it without a null or default check.
        addElement("primaryActionLinks", false)
        addElement("cancelLink", true)
        addElement("dismissLink", true)
    }

    /**
     * Entries must follow descriptor index order. The four nullable wrappers let those elements
     * carry an explicit null, while the list serializer at index 2 is taken from the model
     * unwrapped.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = MenuDialogSubtask.childSerializers
        return arrayOf(
            String.serializer().nullable,
            RichTextSerializer.nullable,
            childSerializers.get(2).value,
            NavigationLinkSerializer.nullable,
            NavigationLinkSerializer.nullable,
        )
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): MenuDialogSubtask {
        @OptIn(ExperimentalSerializationApi::class)
        val descriptor: SerialDescriptor = descriptor
        
        val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = MenuDialogSubtask.childSerializers
        var subtaskId: String? = null
        var primaryText: RichText? = null
        var primaryActionLinks: MutableList<NavigationLink>? = null
        var cancelLink: NavigationLink? = null
        var dismissLink: NavigationLink? = null
        // one bit per element that was present in the input
        var mask: Int = 0

        while (true) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)

            // When the decoder returns -1, the structure is closed before the object is built. Any
            // element the input left out stays null and keeps its mask bit clear.
            if (decodeElementIndex == -1) {
                beginStructure.endStructure(descriptor)
                return MenuDialogSubtask(
                    mask,
                    subtaskId,
                    primaryText,
                    primaryActionLinks,
                    cancelLink,
                    dismissLink
                )
            }
            // Each index sets its own bit: 1, 2, 4, 8 or 16. Example: input holding only subtaskId
            // and cancelLink yields mask 1 or 8 = 9.
            when (decodeElementIndex) {
                0 -> {
                    subtaskId = beginStructure.decodeNullableSerializableElement(descriptor, 0, String.serializer(), subtaskId) as String?
                    mask = mask or 1
                }
                1 -> {
                    primaryText = beginStructure.decodeNullableSerializableElement(descriptor, 1, RichTextSerializer, primaryText) as RichText?
                    mask = mask or 2
                }
                2 -> {
                    // This element is read with the non-nullable decode call, matching its
                    // non-optional registration in the descriptor.
                    primaryActionLinks = beginStructure.decodeSerializableElement(descriptor, 2, childSerializers.get(2).value, primaryActionLinks) as MutableList<NavigationLink>?
                    mask = mask or 4
                }
                3 -> {
                    cancelLink = beginStructure.decodeNullableSerializableElement(descriptor, 3, NavigationLinkSerializer, cancelLink) as NavigationLink?
                    mask = mask or 8
                }
                4 -> {
                    dismissLink = beginStructure.decodeNullableSerializableElement(descriptor, 4, NavigationLinkSerializer, dismissLink) as NavigationLink?
                    mask = mask or 16
                }

                else -> {
                    throw UnknownFieldException(decodeElementIndex)
                }
            }
        }

    }
    
    override fun serialize(encoder: Encoder, value: MenuDialogSubtask) {
        val descriptor: SerialDescriptor = descriptor
        val song = value
        val beginStructure = encoder.beginStructure(descriptor)
        val companion = MenuDialogSubtask.Companion

        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || song.subtaskId != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 0, String.serializer(), song.subtaskId)
        }

        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || song.primaryText != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 1, RichTextSerializer, song.primaryText)
        }

        val childSerializers = MenuDialogSubtask.childSerializers

        // There is no null or default check here, so this element appears in every encoded
        // MenuDialogSubtask.
        beginStructure.encodeSerializableElement(descriptor, 2, childSerializers.get(2).value, song.primaryActionLinks)


        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || song.cancelLink != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 3, NavigationLinkSerializer, song.cancelLink)
        }
        // This is the same skip rule as above, written inverted: when the format skips defaults
        // and dismissLink is null, the method closes the structure and returns early. Every other
        // case falls through to encode it, so endStructure runs exactly once on either path.
        if (!beginStructure.shouldEncodeElementDefault(descriptor, 4)) {
            val navigationLink = song.dismissLink;
            if (navigationLink == null) {
                beginStructure.endStructure(descriptor)
                return
            }
        }

        beginStructure.encodeNullableSerializableElement(descriptor, 4, NavigationLinkSerializer, song.dismissLink)
        beginStructure.endStructure(descriptor)
    }

}

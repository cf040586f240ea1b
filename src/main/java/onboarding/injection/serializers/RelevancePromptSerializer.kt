// The plugin-generated serializer support classes are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.AttachmentContext
import com.x.thrift.onboarding.injections.thriftjava.ButtonAction
import com.x.thrift.onboarding.injections.thriftjava.Callback
import com.x.thrift.onboarding.injections.thriftjava.RelevancePrompt
import com.x.thrift.onboarding.injections.thriftjava.RelevancePromptDisplayType
import com.x.thrift.onboarding.injections.thriftjava.RichText
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.ShortSerializer
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializes and deserializes RelevancePrompt as nine indexed elements. Nested RichText,
 * ButtonAction and AttachmentContext values go to the serializers of this package. The display
 * type and the callback list reuse the serializers from RelevancePrompt.childSerializers. Decoding
 * gathers each element into a local and records each index read in a mask. Encoding always writes
 * the five required elements and writes the four optional ones only when they are not at their
 * default.
 */
@OptIn(InternalSerializationApi::class)
object RelevancePromptSerializer : GeneratedSerializer<RelevancePrompt> {
    // 1. Define Descriptor
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(RelevancePrompt::class.java.name, this, 9).apply {
            // Indexes 1 to 5 are required. Indexes 0 and 6 to 8 are optional, and they are the
            // only ones that serialize may leave out.
            addElement("injectionIdentifier", true)
            addElement("title", false)
            addElement("isRelevantButton", false)
            addElement("notRelevantButton", false)
            addElement("displayType", false)
            addElement("impressionCallbacks", false)
            addElement("requestedPosition", true)
            addElement("attachmentContext", true)
            addElement("subtitle", true)
        }

    // 2. Child Serializers
    override fun childSerializers(): Array<KSerializer<*>> {
        // The nine entries follow the addElement order. Optional nullable properties use nullable
        // serializers, while the optional injectionIdentifier keeps the plain StringSerializer
        // because its default is "" rather than null.
        val original = RelevancePrompt.childSerializers
        return arrayOf(
            StringSerializer,
            RichTextSerializer, // RichText
            ButtonActionSerializer, // ButtonAction
            ButtonActionSerializer, // ButtonAction
            original[4].value, // RelevancePromptDisplayType
            original[5].value, // List
            ShortSerializer.nullable, // Short?
            AttachmentContextSerializer.nullable, // AttachmentContext?
            StringSerializer.nullable // String?
        )
    }

    // 3. Deserialize
    override fun deserialize(decoder: Decoder): RelevancePrompt {
        val dec = decoder.beginStructure(descriptor)
        val original = RelevancePrompt.childSerializers

        var injectionIdentifier: String? = null
        var title: RichText? = null
        var isRelevantButton: ButtonAction? = null
        var notRelevantButton: ButtonAction? = null
        var displayType: RelevancePromptDisplayType? = null
        // The element type is erased here. The list decoded at index 5 is passed to the
        // constructor as a List<*>.
        var impressionCallbacks: List<*>? = null
        var requestedPosition: Short? = null
        var attachmentContext: AttachmentContext? = null
        var subtitle: String? = null

        // Bit mask of the elements read, passed to the constructor
        var seen = 0
        var done = false
        while (!done) {
            // A return of -1 ends the loop. Indexes outside 0..8 throw, so the input may hold only
            // the nine names listed in the descriptor.
            val index = dec.decodeElementIndex(descriptor)
            when (index) {
                -1 -> done = true
                0 -> {
                    // A string element has no previous value to merge, so a repeated
                    // injectionIdentifier simply replaces the earlier one.
                    injectionIdentifier = dec.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    title = dec.decodeSerializableElement(descriptor, 1, RichTextSerializer, title)
                    seen = seen or 2
                }
                2 -> {
                    isRelevantButton = dec.decodeSerializableElement(descriptor, 2, ButtonActionSerializer, isRelevantButton)
                    seen = seen or 4
                }
                3 -> {
                    notRelevantButton = dec.decodeSerializableElement(descriptor, 3, ButtonActionSerializer, notRelevantButton)
                    seen = seen or 8
                }
                4 -> {
                    // This cast and the one at index 5 are unchecked. They rely on entries 4 and 5
                    // of RelevancePrompt.childSerializers holding the serializers for those
                    // property types.
                    displayType = dec.decodeSerializableElement(descriptor, 4, original[4].value as KSerializer<RelevancePromptDisplayType>, displayType)
                    seen = seen or 0x10
                }
                5 -> {
                    impressionCallbacks = dec.decodeSerializableElement(descriptor, 5, original[5].value as KSerializer<List<*>>, impressionCallbacks)
                    seen = seen or 0x20
                }
                6 -> {
                    // The nullable decode lets the input carry an explicit null for
                    // requestedPosition. The mask bit is still set in that case.
                    requestedPosition = dec.decodeNullableSerializableElement(descriptor, 6, ShortSerializer, requestedPosition)
                    seen = seen or 0x40
                }
                7 -> {
                    attachmentContext = dec.decodeNullableSerializableElement(descriptor, 7, AttachmentContextSerializer, attachmentContext)
                    seen = seen or 0x80
                }
                8 -> {
                    subtitle = dec.decodeNullableSerializableElement(descriptor, 8, StringSerializer, subtitle)
                    // Bit i belongs to index i, so index 8 uses 0x100. Nine bits are the most this
                    // mask can hold.
                    seen = seen or 0x100
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)

        // For example, input carrying only the five required elements gives seen = 2+4+8+0x10+0x20
        // = 0x3E. The locals for the missing elements stay null.
        return RelevancePrompt(
            seen,
            injectionIdentifier,
            title, isRelevantButton, notRelevantButton,
            displayType, impressionCallbacks,
            requestedPosition, attachmentContext, subtitle
        )
    }

    // 4. Serialize
    override fun serialize(encoder: Encoder, value: RelevancePrompt) {
        val enc = encoder.beginStructure(descriptor)
        val original = RelevancePrompt.childSerializers

        // Index 0: injectionIdentifier (Default "")
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.injectionIdentifier != "") {
            // A blank identifier, equal to "", is left out unless the encoder asks for defaults.
            enc.encodeStringElement(descriptor, 0, value.injectionIdentifier)
        }

        // Index 1: title
        enc.encodeSerializableElement(descriptor, 1, RichTextSerializer, value.title)

        // Index 2: isRelevantButton
        enc.encodeSerializableElement(descriptor, 2, ButtonActionSerializer, value.isRelevantButton)

        // Index 3: notRelevantButton
        enc.encodeSerializableElement(descriptor, 3, ButtonActionSerializer, value.notRelevantButton)

        // Index 4: displayType
        enc.encodeSerializableElement(descriptor, 4, original[4].value as KSerializer<RelevancePromptDisplayType>, value.displayType)

        // Index 5: impressionCallbacks
        enc.encodeSerializableElement(descriptor, 5, original[5].value as KSerializer<List<Callback>>, value.impressionCallbacks)

        // Index 6: requestedPosition (Nullable)
        if (enc.shouldEncodeElementDefault(descriptor, 6) || value.requestedPosition != null) {
            // The nullable encoder writes an explicit null when defaults are requested and
            // requestedPosition is null.
            enc.encodeNullableSerializableElement(descriptor, 6, ShortSerializer, value.requestedPosition)
        }

        // Index 7: attachmentContext (Nullable)
        if (enc.shouldEncodeElementDefault(descriptor, 7) || value.attachmentContext != null) {
            enc.encodeNullableSerializableElement(descriptor, 7, AttachmentContextSerializer, value.attachmentContext)
        }

        // Index 8: subtitle (Nullable)
        if (enc.shouldEncodeElementDefault(descriptor, 8) || value.subtitle != null) {
            enc.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.subtitle)
        }

        // endStructure closes the structure after the last optional element, whether or not that
        // element was written.
        enc.endStructure(descriptor)
    }
}

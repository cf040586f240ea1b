/*
 * Converts ErrorItem to and from a kotlinx.serialization structure under the serial name given in
 * the descriptor. The descriptor fixes six element indexes, and childSerializers, deserialize and
 * serialize all rely on that same order, so they must change together. Decoding accepts elements
 * in any order the decoder yields them. It records each index it sees as a bit, then checks the
 * required bits before building the item. Encoding always writes message and parentResponseId, and
 * skips the other fields while they hold their defaults unless the format asks for defaults.
 */
package chat

import ai.x.navigation.LoginRedirectSource
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ErrorItemSerializer : GeneratedSerializer<ErrorItem> {
    /**
     * elementsCount must match the six addElement calls below, and each element's index is its
     * call position, 0 through 5.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "ai.x.grok.chat.GrokChatComponent.ErrorItem",
        generatedSerializer = this,
        elementsCount = 6
    ).apply {
        addElement("title", isOptional = true)
        addElement("message", isOptional = false)
        addElement("showIcon", isOptional = true)
        addElement("parentResponseId", isOptional = false)
        addElement("action", isOptional = true)
        addElement("loginRedirectSource", isOptional = true)
    }

    /**
     * These are returned in descriptor index order: title, action and loginRedirectSource may be
     * null, while message, showIcon and parentResponseId may not.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer(),
        Boolean.serializer(),
        String.serializer(),
        ErrorAction.serializer().nullable,
        LoginRedirectSource.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): ErrorItem = decoder.decodeStructure(descriptor) {
        // Element index n sets bit value 2^n: title 1, message 2, showIcon 4, parentResponseId 8,
        // action 16, loginRedirectSource 32.
        var bitflags = 0
        var title = null as String?
        var message = null as String?
        // showIcon defaults to true when absent
        var showIcon = true
        var parentResponseId = null as String?
        var action = null as ErrorAction?
        var loginRedirectSource = null as LoginRedirectSource?
        while (true) {
            // An index outside 0..5 falls to the else branch and throws UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    title = decodeNullableSerializableElement(descriptor, 0, String.serializer(), title)
                    bitflags = bitflags or 1
                }
                1 -> {
                    message = decodeStringElement(descriptor, 1)
                    bitflags = bitflags or 2
                }
                2 -> {
                    showIcon = decodeBooleanElement(descriptor, 2)
                    bitflags = bitflags or 4
                }
                3 -> {
                    parentResponseId = decodeStringElement(descriptor, 3)
                    bitflags = bitflags or 8
                }
                4 -> {
                    action = decodeNullableSerializableElement(descriptor, 4, ErrorAction.serializer(), action)
                    bitflags = bitflags or 16
                }
                5 -> {
                    loginRedirectSource = decodeNullableSerializableElement(descriptor, 5, LoginRedirectSource.serializer(), loginRedirectSource)
                    bitflags = bitflags or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // "message" and "parentResponseId" are required
        if (bitflags and 10 != 10) {
            // For example, a payload with only title and message gives bitflags 3. Since 3 and 10
            // is 2, this throws a missing-field error for parentResponseId.
            throwMissingFieldException(bitflags, 10, descriptor)
        }
        // The non-null assertions hold here because the mask check above proves both fields were
        // decoded.
        ErrorItem(title, message!!, showIcon, parentResponseId!!, action, loginRedirectSource)
    }

    override fun serialize(encoder: Encoder, value: ErrorItem) {
        encoder.encodeStructure(descriptor) {
            // Title is written only when it is non-null or the format encodes defaults; otherwise
            // the null default is left out.
            if (shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.title)
            }
            encodeStringElement(descriptor, 1, value.message)
            // showIcon is written only when false, since true is the value the decoder falls back
            // to when the field is absent.
            if (shouldEncodeElementDefault(descriptor, 2) || !value.showIcon) {
                encodeBooleanElement(descriptor, 2, value.showIcon)
            }
            encodeStringElement(descriptor, 3, value.parentResponseId)
            // action and loginRedirectSource follow the same rule as title: they are omitted while
            // null unless defaults are encoded.
            if (shouldEncodeElementDefault(descriptor, 4) || value.action != null) {
                encodeNullableSerializableElement(descriptor, 4, ErrorAction.serializer(), value.action)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || value.loginRedirectSource != null) {
                encodeNullableSerializableElement(descriptor, 5, LoginRedirectSource.serializer(), value.loginRedirectSource)
            }
        }
    }
}

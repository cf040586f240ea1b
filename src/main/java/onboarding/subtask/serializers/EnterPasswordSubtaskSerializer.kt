/*
 * Converts EnterPasswordSubtask objects to and from any kotlinx.serialization format by hand,
 * using a fixed table of 22 named elements. The descriptor lists the elements and childSerializers
 * gives the serializer for each one, in the same order. deserialize reads elements in whatever
 * order the format supplies them, records each index read in a bit mask, and passes that mask to
 * the constructor. serialize always writes the two required elements, primaryText and nextLink,
 * and writes each optional element only when it is non-null or the format asks for defaults.
 * Element indexes in the descriptor, childSerializers, deserialize and serialize must all agree.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ComponentCollection
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EnterPasswordSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Footer
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Header
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLink
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.PasswordOsContentType
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichText
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.TextField
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.UserIdentifierDisplayType
import kotlinx.serialization.InternalSerializationApi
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

/**
 * GeneratedSerializer and PluginGeneratedSerialDescriptor are internal kotlinx.serialization API,
 * so using them needs this opt-in.
 */
@OptIn(InternalSerializationApi::class)
object EnterPasswordSubtaskSerializer : GeneratedSerializer<EnterPasswordSubtask> {
    /**
     * The serial name is the fully qualified class name, and 22 is the element count. The
     * descriptor receives this serializer so it can build its element descriptors from
     * childSerializers. Adding an element therefore means changing the count, the addElement
     * calls, childSerializers, both when branches and the constructor call together.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EnterPasswordSubtask", this, 22) {
        init {
            // The second argument is isOptional. Only primaryText and nextLink pass false, so they
            // are the only elements this descriptor marks as required.
            addElement("primaryText", false)
            addElement("nextLink", false)
            addElement("secondaryText", true)
            addElement("hint", true)
            addElement("name", true)
            addElement("username", true)
            addElement("email", true)
            addElement("phone", true)
            addElement("userIdentifierDisplayType", true)
            addElement("skipLink", true)
            addElement("skipPasswordValidation", true)
            // The serial name keeps the trailing underscore and matches obj.header_. Encoded data
            // therefore carries the key header_, while deserialize stores the value in a local
            // named header.
            addElement("header_", true)
            addElement("showPasswordConfirmation", true)
            addElement("passwordConfirmationHint", true)
            addElement("passwordConfirmationMismatchMessage", true)
            addElement("osContentType", true)
            addElement("footer", true)
            addElement("passwordField", true)
            addElement("newPasswordField", true)
            addElement("confirmPasswordField", true)
            addElement("actionButtons", true)
            addElement("componentCollection", true)
        }
    }

    /**
     * Entries are positional: entry n must serialize element n of the descriptor. Required
     * elements use plain serializers, and optional ones are wrapped in nullable. Entries 8, 15 and
     * 20 come from EnterPasswordSubtask.serializers at those same positions.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            RichTextSerializer,
            NavigationLinkSerializer,
            RichTextSerializer.nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            EnterPasswordSubtask.serializers[8].value.nullable,
            NavigationLinkSerializer.nullable,
            Boolean.serializer().nullable,
            HeaderSerializer.nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            RichTextSerializer.nullable,
            EnterPasswordSubtask.serializers[15].value.nullable,
            FooterSerializer.nullable,
            TextFieldSerializer.nullable,
            TextFieldSerializer.nullable,
            TextFieldSerializer.nullable,
            EnterPasswordSubtask.serializers[20].value.nullable,
            ComponentCollectionSerializer.nullable
    )

    /**
     * Reads elements into nullable locals until the format reports DECODE_DONE, then builds the
     * object from the locals plus the mask of which indexes were seen. An element that never
     * appears leaves its local null and its bit clear.
     */
    override fun deserialize(decoder: Decoder): EnterPasswordSubtask {
        // bit n is set once element n has been read
        var bitMask0 = 0
        // The parameter is shadowed by the composite decoder, so every element read in the loop
        // goes through the structure opened here.
        val decoder = decoder.beginStructure(descriptor)
        // Every local starts as null, including those for required elements. An absent element
        // shows up only as a clear bit in bitMask0.
        var primaryText: RichText? = null
        var nextLink: NavigationLink? = null
        var secondaryText: RichText? = null
        var hint: String? = null
        var name: String? = null
        var username: String? = null
        var email: String? = null
        var phone: String? = null
        var userIdentifierDisplayType: UserIdentifierDisplayType? = null
        var skipLink: NavigationLink? = null
        var skipPasswordValidation: Boolean? = null
        var header: Header? = null
        var showPasswordConfirmation: Boolean? = null
        var passwordConfirmationHint: String? = null
        var passwordConfirmationMismatchMessage: RichText? = null
        var osContentType: PasswordOsContentType? = null
        var footer: Footer? = null
        var passwordField: TextField? = null
        var newPasswordField: TextField? = null
        var confirmPasswordField: TextField? = null
        var actionButtons: List<*>? = null
        var componentCollection: ComponentCollection? = null
        // The format decides the order of elements, so the loop does not assume descriptor order.
        loop@ while (true) {
            // The result is an element index from 0 to 21, DECODE_DONE, or any other value the
            // format returns, such as an index for an unknown name.
            val nextIndex = decoder.decodeElementIndex(descriptor)
            when (nextIndex) {
                0 -> {
                    // The current value is passed as the previous value, so if the same element
                    // appears twice the format decodes it with the earlier value available, and
                    // the result replaces the local.
                    primaryText = decoder.decodeSerializableElement(descriptor, nextIndex, RichTextSerializer, primaryText)
                    // Example: if only primaryText and nextLink are read, the mask is 1 or 2,
                    // which is 3.
                    bitMask0 = bitMask0.or(1 shl 0)
                }
                1 -> {
                    nextLink = decoder.decodeSerializableElement(descriptor, nextIndex, NavigationLinkSerializer, nextLink)
                    bitMask0 = bitMask0.or(1 shl 1)
                }
                2 -> {
                    secondaryText = decoder.decodeNullableSerializableElement(descriptor, nextIndex, RichTextSerializer, secondaryText)
                    bitMask0 = bitMask0.or(1 shl 2)
                }
                3 -> {
                    hint = decoder.decodeNullableSerializableElement(descriptor, nextIndex, String.serializer(), hint)
                    bitMask0 = bitMask0.or(1 shl 3)
                }
                4 -> {
                    name = decoder.decodeNullableSerializableElement(descriptor, nextIndex, String.serializer(), name)
                    bitMask0 = bitMask0.or(1 shl 4)
                }
                5 -> {
                    username = decoder.decodeNullableSerializableElement(descriptor, nextIndex, String.serializer(), username)
                    bitMask0 = bitMask0.or(1 shl 5)
                }
                6 -> {
                    email = decoder.decodeNullableSerializableElement(descriptor, nextIndex, String.serializer(), email)
                    bitMask0 = bitMask0.or(1 shl 6)
                }
                7 -> {
                    phone = decoder.decodeNullableSerializableElement(descriptor, nextIndex, String.serializer(), phone)
                    bitMask0 = bitMask0.or(1 shl 7)
                }
                8 -> {
                    // The entry's type is erased, so it is cast to the element type to fit the
                    // local. Index 8 here must match the index in childSerializers and serialize.
                    userIdentifierDisplayType = decoder.decodeNullableSerializableElement(descriptor, nextIndex, EnterPasswordSubtask.serializers[8].value as KSerializer<UserIdentifierDisplayType>, userIdentifierDisplayType)
                    bitMask0 = bitMask0.or(1 shl 8)
                }
                9 -> {
                    skipLink = decoder.decodeNullableSerializableElement(descriptor, nextIndex, NavigationLinkSerializer, skipLink)
                    bitMask0 = bitMask0.or(1 shl 9)
                }
                10 -> {
                    skipPasswordValidation = decoder.decodeNullableSerializableElement(descriptor, nextIndex, Boolean.serializer(), skipPasswordValidation)
                    bitMask0 = bitMask0.or(1 shl 10)
                }
                11 -> {
                    header = decoder.decodeNullableSerializableElement(descriptor, nextIndex, HeaderSerializer, header)
                    bitMask0 = bitMask0.or(1 shl 11)
                }
                12 -> {
                    showPasswordConfirmation = decoder.decodeNullableSerializableElement(descriptor, nextIndex, Boolean.serializer(), showPasswordConfirmation)
                    bitMask0 = bitMask0.or(1 shl 12)
                }
                13 -> {
                    passwordConfirmationHint = decoder.decodeNullableSerializableElement(descriptor, nextIndex, String.serializer(), passwordConfirmationHint)
                    bitMask0 = bitMask0.or(1 shl 13)
                }
                14 -> {
                    passwordConfirmationMismatchMessage = decoder.decodeNullableSerializableElement(descriptor, nextIndex, RichTextSerializer, passwordConfirmationMismatchMessage)
                    bitMask0 = bitMask0.or(1 shl 14)
                }
                15 -> {
                    osContentType = decoder.decodeNullableSerializableElement(descriptor, nextIndex, EnterPasswordSubtask.serializers[15].value as KSerializer<PasswordOsContentType>, osContentType)
                    bitMask0 = bitMask0.or(1 shl 15)
                }
                16 -> {
                    footer = decoder.decodeNullableSerializableElement(descriptor, nextIndex, FooterSerializer, footer)
                    bitMask0 = bitMask0.or(1 shl 16)
                }
                17 -> {
                    passwordField = decoder.decodeNullableSerializableElement(descriptor, nextIndex, TextFieldSerializer, passwordField)
                    bitMask0 = bitMask0.or(1 shl 17)
                }
                18 -> {
                    newPasswordField = decoder.decodeNullableSerializableElement(descriptor, nextIndex, TextFieldSerializer, newPasswordField)
                    bitMask0 = bitMask0.or(1 shl 18)
                }
                19 -> {
                    confirmPasswordField = decoder.decodeNullableSerializableElement(descriptor, nextIndex, TextFieldSerializer, confirmPasswordField)
                    bitMask0 = bitMask0.or(1 shl 19)
                }
                20 -> {
                    // The list's element type is not fixed here. The list serializer comes from
                    // EnterPasswordSubtask.serializers at position 20 and is cast to a list of
                    // unknown element type.
                    actionButtons = decoder.decodeNullableSerializableElement(descriptor, nextIndex, EnterPasswordSubtask.serializers[20].value as KSerializer<List<*>>, actionButtons)
                    bitMask0 = bitMask0.or(1 shl 20)
                }
                21 -> {
                    componentCollection = decoder.decodeNullableSerializableElement(descriptor, nextIndex, ComponentCollectionSerializer, componentCollection)
                    // Bit 21 equals 2097152. With all 22 elements read, the mask is 4194303, which
                    // is 2 to the power 22 minus 1 and still fits in one Int.
                    bitMask0 = bitMask0.or(1 shl 21)
                }
                // Any index outside 0 to 21 reaches the else branch and throws
                // UnknownFieldException carrying that index. No element is skipped silently here.
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(nextIndex)
            }
        }
        // Closes the structure opened by beginStructure. The format may use this call to check or
        // consume the end of the encoded object, so it must follow the loop.
        decoder.endStructure(descriptor)
        // The mask goes first, then the 22 values in descriptor order, so local header is passed
        // in position 11.
        return EnterPasswordSubtask(
                bitMask0,
                primaryText,
                nextLink,
                secondaryText,
                hint,
                name,
                username,
                email,
                phone,
                userIdentifierDisplayType,
                skipLink,
                skipPasswordValidation,
                header,
                showPasswordConfirmation,
                passwordConfirmationHint,
                passwordConfirmationMismatchMessage,
                osContentType,
                footer,
                passwordField,
                newPasswordField,
                confirmPasswordField,
                actionButtons,
                componentCollection
        )
    }

    /**
     * Opens a structure, writes elements in descriptor order, then closes it. Required elements
     * are written unconditionally. Each optional element is guarded by the format's
     * default-encoding choice or a non-null check.
     */
    override fun serialize(encoder: Encoder, obj: EnterPasswordSubtask) {
        val output = encoder.beginStructure(descriptor)
        output.apply {
            // Elements 0 and 1 are not optional in the descriptor, so they are written without any
            // check.
            encodeSerializableElement(descriptor, 0, RichTextSerializer, obj.primaryText)
            encodeSerializableElement(descriptor, 1, NavigationLinkSerializer, obj.nextLink)
            // shouldEncodeElementDefault reports whether the format wants elements written even
            // when they hold their default. Example: a format that skips defaults, with
            // secondaryText null, writes nothing for element 2. Decoding that output leaves
            // secondaryText null and bit 2 clear.
            if (shouldEncodeElementDefault(descriptor, 2) || obj.secondaryText != null) {
                encodeNullableSerializableElement(descriptor, 2, RichTextSerializer, obj.secondaryText)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || obj.hint != null) {
                encodeNullableSerializableElement(descriptor, 3, String.serializer(), obj.hint)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || obj.name != null) {
                encodeNullableSerializableElement(descriptor, 4, String.serializer(), obj.name)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || obj.username != null) {
                encodeNullableSerializableElement(descriptor, 5, String.serializer(), obj.username)
            }
            if (shouldEncodeElementDefault(descriptor, 6) || obj.email != null) {
                encodeNullableSerializableElement(descriptor, 6, String.serializer(), obj.email)
            }
            if (shouldEncodeElementDefault(descriptor, 7) || obj.phone != null) {
                encodeNullableSerializableElement(descriptor, 7, String.serializer(), obj.phone)
            }
            if (shouldEncodeElementDefault(descriptor, 8) || obj.userIdentifierDisplayType != null) {
                // The entry from serializers[8] is passed without a cast, because encoding accepts
                // the value as it is.
                encodeNullableSerializableElement(descriptor, 8, EnterPasswordSubtask.serializers[8].value, obj.userIdentifierDisplayType)
            }
            if (shouldEncodeElementDefault(descriptor, 9) || obj.skipLink != null) {
                encodeNullableSerializableElement(descriptor, 9, NavigationLinkSerializer, obj.skipLink)
            }
            if (shouldEncodeElementDefault(descriptor, 10) || obj.skipPasswordValidation != null) {
                encodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), obj.skipPasswordValidation)
            }
            // Element 11 is read from obj.header_ and written under the serial name header_.
            if (shouldEncodeElementDefault(descriptor, 11) || obj.header_ != null) {
                encodeNullableSerializableElement(descriptor, 11, HeaderSerializer, obj.header_)
            }
            if (shouldEncodeElementDefault(descriptor, 12) || obj.showPasswordConfirmation != null) {
                encodeNullableSerializableElement(descriptor, 12, Boolean.serializer(), obj.showPasswordConfirmation)
            }
            if (shouldEncodeElementDefault(descriptor, 13) || obj.passwordConfirmationHint != null) {
                encodeNullableSerializableElement(descriptor, 13, String.serializer(), obj.passwordConfirmationHint)
            }
            if (shouldEncodeElementDefault(descriptor, 14) || obj.passwordConfirmationMismatchMessage != null) {
                encodeNullableSerializableElement(descriptor, 14, RichTextSerializer, obj.passwordConfirmationMismatchMessage)
            }
            if (shouldEncodeElementDefault(descriptor, 15) || obj.osContentType != null) {
                encodeNullableSerializableElement(descriptor, 15, EnterPasswordSubtask.serializers[15].value, obj.osContentType)
            }
            if (shouldEncodeElementDefault(descriptor, 16) || obj.footer != null) {
                encodeNullableSerializableElement(descriptor, 16, FooterSerializer, obj.footer)
            }
            if (shouldEncodeElementDefault(descriptor, 17) || obj.passwordField != null) {
                encodeNullableSerializableElement(descriptor, 17, TextFieldSerializer, obj.passwordField)
            }
            if (shouldEncodeElementDefault(descriptor, 18) || obj.newPasswordField != null) {
                encodeNullableSerializableElement(descriptor, 18, TextFieldSerializer, obj.newPasswordField)
            }
            if (shouldEncodeElementDefault(descriptor, 19) || obj.confirmPasswordField != null) {
                encodeNullableSerializableElement(descriptor, 19, TextFieldSerializer, obj.confirmPasswordField)
            }
            if (shouldEncodeElementDefault(descriptor, 20) || obj.actionButtons != null) {
                // Element 20 uses the serializer entry at position 20, the same one
                // childSerializers and deserialize use for actionButtons.
                encodeNullableSerializableElement(descriptor, 20, EnterPasswordSubtask.serializers[20].value, obj.actionButtons)
            }
            if (shouldEncodeElementDefault(descriptor, 21) || obj.componentCollection != null) {
                encodeNullableSerializableElement(descriptor, 21, ComponentCollectionSerializer, obj.componentCollection)
            }
        }
        // Must run after every element is written, so the format can finish the structure it
        // opened.
        output.endStructure(descriptor)
    }
}

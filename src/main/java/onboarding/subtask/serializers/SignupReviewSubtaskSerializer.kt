/*
 * Converts a SignupReviewSubtask to and from a 21-element structure. Indices 0 to 6 are navigation
 * links marked required, and indices 7 to 20 are optional nullable values: data reference
 * wrappers, strings, a date, rich text and a boolean. Deserialize loops over whatever elements the
 * decoder reports, stores each in its local variable and sets one bit per index, then passes the
 * mask and all 21 values to the constructor in index order. Serialize writes the seven links
 * unconditionally, and writes each optional value when it is non-null or the format asks for
 * defaults.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLink
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OcfDate
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichText
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SignupReviewSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SubtaskDataReferenceWrapper
import kotlinx.serialization.ExperimentalSerializationApi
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

/**
 * Serializer for [SignupReviewSubtask].
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object SignupReviewSubtaskSerializer : GeneratedSerializer<SignupReviewSubtask> {

    /**
     * The count 21 must equal the number of addElement calls below; adding an element means
     * raising it and adding a matching serializer, local, when branch, constructor argument and
     * encode step.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SignupReviewSubtask",
        this,
        21
    ).apply {
        // The false flag marks the seven links as required; a link missing from the input reaches
        // the constructor as null with its bit clear.
        addElement("phoneNextLink", false)
        addElement("emailNextLink", false)
        addElement("nameEditLink", false)
        addElement("phoneEditLink", false)
        addElement("emailEditLink", false)
        addElement("birthdayEditLink", false)
        addElement("invalidBirthdayLink", false)
        // From here on the true flag marks each element optional, so any of indices 7 to 20 may be
        // absent from the input.
        addElement("name", true)
        addElement("phoneNumber", true)
        addElement("email", true)
        addElement("birthday", true)
        addElement("primaryText", true)
        addElement("birthdayRequirement", true)
        addElement("signInText", true)
        addElement("detailText", true)
        addElement("birthdayType", true)
        addElement("ignoreBirthday", true)
        addElement("nameHint", true)
        addElement("phoneHint", true)
        addElement("emailHint", true)
        addElement("birthdayHint", true)
    }

    /**
     * Entries are matched to elements by position, so this order must follow the addElement calls
     * exactly: seven links, four wrappers, then the mixed nullable types.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        NavigationLinkSerializer,
        NavigationLinkSerializer,
        NavigationLinkSerializer,
        NavigationLinkSerializer,
        NavigationLinkSerializer,
        NavigationLinkSerializer,
        NavigationLinkSerializer,
        SubtaskDataReferenceWrapperSerializer.nullable,
        SubtaskDataReferenceWrapperSerializer.nullable,
        SubtaskDataReferenceWrapperSerializer.nullable,
        SubtaskDataReferenceWrapperSerializer.nullable,
        String.serializer().nullable,
        OcfDateSerializer.nullable,
        RichTextSerializer.nullable,
        RichTextSerializer.nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )


    override fun deserialize(decoder: Decoder): SignupReviewSubtask {
        // bit n is set once element n has been read
        var seen = 0
        // Every local starts as null so the constructor can receive a value for each element,
        // whether it was read or not.
        var phoneNextLink: NavigationLink? = null
        var emailNextLink: NavigationLink? = null
        var nameEditLink: NavigationLink? = null
        var phoneEditLink: NavigationLink? = null
        var emailEditLink: NavigationLink? = null
        var birthdayEditLink: NavigationLink? = null
        var invalidBirthdayLink: NavigationLink? = null
        var name: SubtaskDataReferenceWrapper? = null
        var phoneNumber: SubtaskDataReferenceWrapper? = null
        var email: SubtaskDataReferenceWrapper? = null
        var birthday: SubtaskDataReferenceWrapper? = null
        var primaryText: String? = null
        var birthdayRequirement: OcfDate? = null
        var signInText: RichText? = null
        var detailText: RichText? = null
        var birthdayType: String? = null
        var ignoreBirthday: Boolean? = null
        var nameHint: String? = null
        var phoneHint: String? = null
        var emailHint: String? = null
        var birthdayHint: String? = null

        // The decoder reports element indices in the order it meets them, so the when below maps
        // each index to its own variable and bit.
        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // The links use the non-nullable form, so a link that is present is always
                        // decoded into a NavigationLink.
                        phoneNextLink = decodeSerializableElement(descriptor, index, NavigationLinkSerializer, phoneNextLink)
                        seen = seen or 0x1
                    }
                    1 -> {
                        emailNextLink = decodeSerializableElement(descriptor, index, NavigationLinkSerializer, emailNextLink)
                        seen = seen or 0x2
                    }
                    2 -> {
                        nameEditLink = decodeSerializableElement(descriptor, index, NavigationLinkSerializer, nameEditLink)
                        seen = seen or 0x4
                    }
                    3 -> {
                        phoneEditLink = decodeSerializableElement(descriptor, index, NavigationLinkSerializer, phoneEditLink)
                        seen = seen or 0x8
                    }
                    4 -> {
                        emailEditLink = decodeSerializableElement(descriptor, index, NavigationLinkSerializer, emailEditLink)
                        seen = seen or 0x10
                    }
                    5 -> {
                        birthdayEditLink = decodeSerializableElement(descriptor, index, NavigationLinkSerializer, birthdayEditLink)
                        seen = seen or 0x20
                    }
                    6 -> {
                        invalidBirthdayLink = decodeSerializableElement(descriptor, index, NavigationLinkSerializer, invalidBirthdayLink)
                        seen = seen or 0x40
                    }
                    7 -> {
                        // The current value is passed as the previous value, so if the key
                        // repeats, the serializer sees the earlier result.
                        name = decodeNullableSerializableElement(descriptor, index, SubtaskDataReferenceWrapperSerializer, name)
                        seen = seen or 0x80
                    }
                    8 -> {
                        phoneNumber = decodeNullableSerializableElement(descriptor, index, SubtaskDataReferenceWrapperSerializer, phoneNumber)
                        seen = seen or 0x100
                    }
                    9 -> {
                        email = decodeNullableSerializableElement(descriptor, index, SubtaskDataReferenceWrapperSerializer, email)
                        seen = seen or 0x200
                    }
                    10 -> {
                        birthday = decodeNullableSerializableElement(descriptor, index, SubtaskDataReferenceWrapperSerializer, birthday)
                        seen = seen or 0x400
                    }
                    11 -> {
                        primaryText = decodeNullableSerializableElement(descriptor, index, String.serializer(), primaryText)
                        // Each bit is 1 shl index; for primaryText at index 11 that is 0x800, or
                        // 2048.
                        seen = seen or 0x800
                    }
                    12 -> {
                        birthdayRequirement = decodeNullableSerializableElement(descriptor, index, OcfDateSerializer, birthdayRequirement)
                        seen = seen or 0x1000
                    }
                    13 -> {
                        signInText = decodeNullableSerializableElement(descriptor, index, RichTextSerializer, signInText)
                        seen = seen or 0x2000
                    }
                    14 -> {
                        detailText = decodeNullableSerializableElement(descriptor, index, RichTextSerializer, detailText)
                        seen = seen or 0x4000
                    }
                    15 -> {
                        birthdayType = decodeNullableSerializableElement(descriptor, index, String.serializer(), birthdayType)
                        seen = seen or 0x8000
                    }
                    16 -> {
                        // A Boolean read from the input is stored as-is, so false counts as
                        // present and sets bit 16.
                        ignoreBirthday = decodeNullableSerializableElement(descriptor, index, Boolean.serializer(), ignoreBirthday)
                        seen = seen or 0x10000
                    }
                    17 -> {
                        nameHint = decodeNullableSerializableElement(descriptor, index, String.serializer(), nameHint)
                        seen = seen or 0x20000
                    }
                    18 -> {
                        phoneHint = decodeNullableSerializableElement(descriptor, index, String.serializer(), phoneHint)
                        seen = seen or 0x40000
                    }
                    19 -> {
                        emailHint = decodeNullableSerializableElement(descriptor, index, String.serializer(), emailHint)
                        seen = seen or 0x80000
                    }
                    20 -> {
                        birthdayHint = decodeNullableSerializableElement(descriptor, index, String.serializer(), birthdayHint)
                        // Index 20 uses the highest bit here, 0x100000; a single Int mask has room
                        // for indices up to 31.
                        seen = seen or 0x100000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // Example: input holding only phoneNextLink, name and emailHint yields a mask of 0x1 or
        // 0x80 or 0x80000, which is 0x80081, with every other value null.
        return SignupReviewSubtask(
            seen,
            phoneNextLink,
            emailNextLink,
            nameEditLink,
            phoneEditLink,
            emailEditLink,
            birthdayEditLink,
            invalidBirthdayLink,
            name,
            phoneNumber,
            email,
            birthday,
            primaryText,
            birthdayRequirement,
            signInText,
            detailText,
            birthdayType,
            ignoreBirthday,
            nameHint,
            phoneHint,
            emailHint,
            birthdayHint
        )
    }

    override fun serialize(encoder: Encoder, value: SignupReviewSubtask) {
        encoder.encodeStructure(descriptor) {
            // The seven links are written under indices 0 to 6 on every call, whatever the
            // format's default settings.
            encodeSerializableElement(descriptor, 0, NavigationLinkSerializer, value.phoneNextLink)
            encodeSerializableElement(descriptor, 1, NavigationLinkSerializer, value.emailNextLink)
            encodeSerializableElement(descriptor, 2, NavigationLinkSerializer, value.nameEditLink)
            encodeSerializableElement(descriptor, 3, NavigationLinkSerializer, value.phoneEditLink)
            encodeSerializableElement(descriptor, 4, NavigationLinkSerializer, value.emailEditLink)
            encodeSerializableElement(descriptor, 5, NavigationLinkSerializer, value.birthdayEditLink)
            encodeSerializableElement(descriptor, 6, NavigationLinkSerializer, value.invalidBirthdayLink)
            // Each optional element is written when its value is non-null, or when it is null but
            // the format asks for defaults, in which case the null itself is encoded.
            if (shouldEncodeElementDefault(descriptor, 7) || value.name != null) {
                encodeNullableSerializableElement(descriptor, 7, SubtaskDataReferenceWrapperSerializer, value.name)
            }
            if (shouldEncodeElementDefault(descriptor, 8) || value.phoneNumber != null) {
                encodeNullableSerializableElement(descriptor, 8, SubtaskDataReferenceWrapperSerializer, value.phoneNumber)
            }
            if (shouldEncodeElementDefault(descriptor, 9) || value.email != null) {
                encodeNullableSerializableElement(descriptor, 9, SubtaskDataReferenceWrapperSerializer, value.email)
            }
            if (shouldEncodeElementDefault(descriptor, 10) || value.birthday != null) {
                encodeNullableSerializableElement(descriptor, 10, SubtaskDataReferenceWrapperSerializer, value.birthday)
            }
            if (shouldEncodeElementDefault(descriptor, 11) || value.primaryText != null) {
                encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.primaryText)
            }
            if (shouldEncodeElementDefault(descriptor, 12) || value.birthdayRequirement != null) {
                encodeNullableSerializableElement(descriptor, 12, OcfDateSerializer, value.birthdayRequirement)
            }
            if (shouldEncodeElementDefault(descriptor, 13) || value.signInText != null) {
                encodeNullableSerializableElement(descriptor, 13, RichTextSerializer, value.signInText)
            }
            if (shouldEncodeElementDefault(descriptor, 14) || value.detailText != null) {
                encodeNullableSerializableElement(descriptor, 14, RichTextSerializer, value.detailText)
            }
            if (shouldEncodeElementDefault(descriptor, 15) || value.birthdayType != null) {
                encodeNullableSerializableElement(descriptor, 15, String.serializer(), value.birthdayType)
            }
            if (shouldEncodeElementDefault(descriptor, 16) || value.ignoreBirthday != null) {
                // Only null is skipped here; an ignoreBirthday of false is still written under
                // index 16.
                encodeNullableSerializableElement(descriptor, 16, Boolean.serializer(), value.ignoreBirthday)
            }
            if (shouldEncodeElementDefault(descriptor, 17) || value.nameHint != null) {
                encodeNullableSerializableElement(descriptor, 17, String.serializer(), value.nameHint)
            }
            if (shouldEncodeElementDefault(descriptor, 18) || value.phoneHint != null) {
                encodeNullableSerializableElement(descriptor, 18, String.serializer(), value.phoneHint)
            }
            if (shouldEncodeElementDefault(descriptor, 19) || value.emailHint != null) {
                encodeNullableSerializableElement(descriptor, 19, String.serializer(), value.emailHint)
            }
            if (shouldEncodeElementDefault(descriptor, 20) || value.birthdayHint != null) {
                // The last optional element follows the same rule, closing the structure after
                // index 20.
                encodeNullableSerializableElement(descriptor, 20, String.serializer(), value.birthdayHint)
            }
        }
    }
}

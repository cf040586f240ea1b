/*
 * Converts a SignupSubtask of seventeen optional, nullable elements to and from
 * kotlinx.serialization formats. These are ten strings, a JsInstrumentation, three
 * NavigationLinks, two Booleans and a SignupIdentifierConfig. The descriptor fixes each element's
 * name and index, and childSerializers, deserialize and serialize all rely on that same order.
 * deserialize collects values in any order the decoder reports them and builds a 17-bit mask of
 * seen elements for the constructor. serialize writes each element at its index only when it is
 * non-null or the format asks for default values.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.JsInstrumentation
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLink
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SignupIdentifierConfig
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SignupSubtask
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SignupSubtaskSerializer : GeneratedSerializer<SignupSubtask> {

    /**
     * Element count 17 must match the number of addElement calls, and the order of those calls
     * fixes indices 0 to 16. Inserting or moving an element shifts every later index used in the
     * when branches, the encode calls, childSerializers and thriftMetaData[16].
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SignupSubtask", this, 17).also {
        it.addElement("primaryText", true)
        it.addElement("secondaryText", true)
        it.addElement("nameHint", true)
        it.addElement("phoneHint", true)
        it.addElement("emailHint", true)
        it.addElement("phoneEmailHint", true)
        it.addElement("birthdayHint", true)
        it.addElement("birthdayExplanation", true)
        it.addElement("usePhoneText", true)
        it.addElement("useEmailText", true)
        it.addElement("jsInstrumentation", true)
        it.addElement("loginNextLink", true)
        it.addElement("nextLink", true)
        it.addElement("emailNextLink", true)
        it.addElement("ignoreBirthday", true)
        it.addElement("useDevicePrefill", true)
        it.addElement("allowedIdentifiers", true)
    }

    /**
     * Entries line up with descriptor indices: nullable strings at 0 to 9, JsInstrumentation at
     * 10, NavigationLink at 11 to 13, Boolean at 14 and 15, and the companion's
     * SignupIdentifierConfig serializer at 16. Each is wrapped as nullable because every property
     * may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // lazily created serializers of the subtask's elements, indexed by element
        val thriftMetaData = SignupSubtask.childSerializers
        return arrayOf(
                StringSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                JsInstrumentationSerializer.nullable,
                NavigationLinkSerializer.nullable,
                NavigationLinkSerializer.nullable,
                NavigationLinkSerializer.nullable,
                BooleanSerializer.nullable,
                BooleanSerializer.nullable,
                (thriftMetaData[16].value as KSerializer<SignupIdentifierConfig>).nullable,
        )
    }

    override fun deserialize(decoder: Decoder): SignupSubtask {

        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        // Only entry 16 is used in this method; it is cast unchecked to a nullable
        // SignupIdentifierConfig serializer, while every other element names its serializer
        // directly.
        val thriftMetaData = SignupSubtask.childSerializers
        var index: Int
        // Bit n is set when element n is read, so the highest, bit 16, still fits easily in an
        // Int.
        var elementsSet = 0
        // Every local starts null, so an element the decoder never reports reaches the constructor
        // as null with its bit clear.
        var primaryText: String? = null
        var secondaryText: String? = null
        var nameHint: String? = null
        var phoneHint: String? = null
        var emailHint: String? = null
        var phoneEmailHint: String? = null
        var birthdayHint: String? = null
        var birthdayExplanation: String? = null
        var usePhoneText: String? = null
        var useEmailText: String? = null
        var jsInstrumentation: JsInstrumentation? = null
        var loginNextLink: NavigationLink? = null
        var nextLink: NavigationLink? = null
        var emailNextLink: NavigationLink? = null
        var ignoreBirthday: Boolean? = null
        var useDevicePrefill: Boolean? = null
        var allowedIdentifiers: SignupIdentifierConfig? = null
        loop@ while (true) {
            // Indices arrive in whatever order the format reports them. -1 ends the loop, and
            // anything outside 0 to 16 throws UnknownFieldException.
            index = dec.decodeElementIndex(desc)
            when (index) {
                -1 -> break@loop
                0 -> {
                    // The current value is passed as the previous value; if the same element
                    // appears twice, the later decode replaces the variable and the bit stays set.
                    primaryText = dec.decodeNullableSerializableElement(desc, 0, StringSerializer, primaryText)
                    elementsSet = elementsSet or 0b1
                }
                1 -> {
                    secondaryText = dec.decodeNullableSerializableElement(desc, 1, StringSerializer, secondaryText)
                    elementsSet = elementsSet or 0b10
                }
                2 -> {
                    nameHint = dec.decodeNullableSerializableElement(desc, 2, StringSerializer, nameHint)
                    elementsSet = elementsSet or 0b100
                }
                3 -> {
                    phoneHint = dec.decodeNullableSerializableElement(desc, 3, StringSerializer, phoneHint)
                    elementsSet = elementsSet or 0b1000
                }
                4 -> {
                    emailHint = dec.decodeNullableSerializableElement(desc, 4, StringSerializer, emailHint)
                    elementsSet = elementsSet or 0b10000
                }
                5 -> {
                    phoneEmailHint = dec.decodeNullableSerializableElement(desc, 5, StringSerializer, phoneEmailHint)
                    elementsSet = elementsSet or 0b100000
                }
                6 -> {
                    birthdayHint = dec.decodeNullableSerializableElement(desc, 6, StringSerializer, birthdayHint)
                    elementsSet = elementsSet or 0b1000000
                }
                7 -> {
                    birthdayExplanation = dec.decodeNullableSerializableElement(desc, 7, StringSerializer, birthdayExplanation)
                    elementsSet = elementsSet or 0b10000000
                }
                8 -> {
                    usePhoneText = dec.decodeNullableSerializableElement(desc, 8, StringSerializer, usePhoneText)
                    elementsSet = elementsSet or 0b100000000
                }
                9 -> {
                    useEmailText = dec.decodeNullableSerializableElement(desc, 9, StringSerializer, useEmailText)
                    elementsSet = elementsSet or 0b1000000000
                }
                10 -> {
                    jsInstrumentation = dec.decodeNullableSerializableElement(desc, 10, JsInstrumentationSerializer, jsInstrumentation)
                    // Bit 10 is 0b10000000000 = 1024, so input containing only jsInstrumentation
                    // yields mask 1024.
                    elementsSet = elementsSet or 0b10000000000
                }
                11 -> {
                    loginNextLink = dec.decodeNullableSerializableElement(desc, 11, NavigationLinkSerializer, loginNextLink)
                    elementsSet = elementsSet or 0b100000000000
                }
                12 -> {
                    nextLink = dec.decodeNullableSerializableElement(desc, 12, NavigationLinkSerializer, nextLink)
                    elementsSet = elementsSet or 0b1000000000000
                }
                13 -> {
                    emailNextLink = dec.decodeNullableSerializableElement(desc, 13, NavigationLinkSerializer, emailNextLink)
                    elementsSet = elementsSet or 0b10000000000000
                }
                14 -> {
                    ignoreBirthday = dec.decodeNullableSerializableElement(desc, 14, BooleanSerializer, ignoreBirthday)
                    elementsSet = elementsSet or 0b100000000000000
                }
                15 -> {
                    useDevicePrefill = dec.decodeNullableSerializableElement(desc, 15, BooleanSerializer, useDevicePrefill)
                    elementsSet = elementsSet or 0b1000000000000000
                }
                16 -> {
                    // The unchecked cast matches the one in childSerializers and serialize, so all
                    // three must agree on entry 16 of the companion table.
                    allowedIdentifiers = dec.decodeNullableSerializableElement(desc, 16, thriftMetaData[16].value as KSerializer<SignupIdentifierConfig?>, allowedIdentifiers)
                    // Bit 16 is 65536. With primaryText also read, the mask becomes 65536 or 1 =
                    // 65537.
                    elementsSet = elementsSet or 0b10000000000000000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs only after the decoder has reported -1, so the structure is closed
        // before the object is built.
        dec.endStructure(desc)
        // Arguments follow element order 0 to 16, with the mask first; swapping two same-typed
        // arguments such as nextLink and emailNextLink would still compile but mix up the values.
        return SignupSubtask(elementsSet, primaryText, secondaryText, nameHint, phoneHint, emailHint, phoneEmailHint, birthdayHint, birthdayExplanation, usePhoneText, useEmailText, jsInstrumentation, loginNextLink, nextLink, emailNextLink, ignoreBirthday, useDevicePrefill, allowedIdentifiers)
    }

    /**
     * Elements are written in index order 0 to 16, each read once from obj into a local. An
     * element is skipped when it is null and the format's shouldEncodeElementDefault returns false
     * for its index.
     */
    override fun serialize(encoder: Encoder, obj: SignupSubtask) {

        val desc = descriptor
        val output = encoder.beginStructure(desc)
        val thriftMetaData = SignupSubtask.childSerializers
        val primaryText = obj.primaryText
        // Example: for an object with only primaryText set, and a format that skips defaults,
        // exactly one element, index 0, is written.
        if (output.shouldEncodeElementDefault(desc, 0) || primaryText != null) {
            output.encodeNullableSerializableElement(desc, 0, StringSerializer, primaryText)
        }
        val secondaryText = obj.secondaryText
        if (output.shouldEncodeElementDefault(desc, 1) || secondaryText != null) {
            output.encodeNullableSerializableElement(desc, 1, StringSerializer, secondaryText)
        }
        val nameHint = obj.nameHint
        if (output.shouldEncodeElementDefault(desc, 2) || nameHint != null) {
            output.encodeNullableSerializableElement(desc, 2, StringSerializer, nameHint)
        }
        val phoneHint = obj.phoneHint
        if (output.shouldEncodeElementDefault(desc, 3) || phoneHint != null) {
            output.encodeNullableSerializableElement(desc, 3, StringSerializer, phoneHint)
        }
        val emailHint = obj.emailHint
        if (output.shouldEncodeElementDefault(desc, 4) || emailHint != null) {
            output.encodeNullableSerializableElement(desc, 4, StringSerializer, emailHint)
        }
        val phoneEmailHint = obj.phoneEmailHint
        if (output.shouldEncodeElementDefault(desc, 5) || phoneEmailHint != null) {
            output.encodeNullableSerializableElement(desc, 5, StringSerializer, phoneEmailHint)
        }
        val birthdayHint = obj.birthdayHint
        if (output.shouldEncodeElementDefault(desc, 6) || birthdayHint != null) {
            output.encodeNullableSerializableElement(desc, 6, StringSerializer, birthdayHint)
        }
        val birthdayExplanation = obj.birthdayExplanation
        if (output.shouldEncodeElementDefault(desc, 7) || birthdayExplanation != null) {
            output.encodeNullableSerializableElement(desc, 7, StringSerializer, birthdayExplanation)
        }
        val usePhoneText = obj.usePhoneText
        if (output.shouldEncodeElementDefault(desc, 8) || usePhoneText != null) {
            output.encodeNullableSerializableElement(desc, 8, StringSerializer, usePhoneText)
        }
        val useEmailText = obj.useEmailText
        if (output.shouldEncodeElementDefault(desc, 9) || useEmailText != null) {
            output.encodeNullableSerializableElement(desc, 9, StringSerializer, useEmailText)
        }
        val jsInstrumentation = obj.jsInstrumentation
        if (output.shouldEncodeElementDefault(desc, 10) || jsInstrumentation != null) {
            // The nested JsInstrumentation is written through its own serializer as a
            // sub-structure; a null value passes only when the format asks for defaults.
            output.encodeNullableSerializableElement(desc, 10, JsInstrumentationSerializer, jsInstrumentation)
        }
        val loginNextLink = obj.loginNextLink
        if (output.shouldEncodeElementDefault(desc, 11) || loginNextLink != null) {
            output.encodeNullableSerializableElement(desc, 11, NavigationLinkSerializer, loginNextLink)
        }
        val nextLink = obj.nextLink
        if (output.shouldEncodeElementDefault(desc, 12) || nextLink != null) {
            output.encodeNullableSerializableElement(desc, 12, NavigationLinkSerializer, nextLink)
        }
        val emailNextLink = obj.emailNextLink
        if (output.shouldEncodeElementDefault(desc, 13) || emailNextLink != null) {
            output.encodeNullableSerializableElement(desc, 13, NavigationLinkSerializer, emailNextLink)
        }
        val ignoreBirthday = obj.ignoreBirthday
        if (output.shouldEncodeElementDefault(desc, 14) || ignoreBirthday != null) {
            output.encodeNullableSerializableElement(desc, 14, BooleanSerializer, ignoreBirthday)
        }
        val useDevicePrefill = obj.useDevicePrefill
        if (output.shouldEncodeElementDefault(desc, 15) || useDevicePrefill != null) {
            output.encodeNullableSerializableElement(desc, 15, BooleanSerializer, useDevicePrefill)
        }
        val allowedIdentifiers = obj.allowedIdentifiers
        if (output.shouldEncodeElementDefault(desc, 16) || allowedIdentifiers != null) {
            // Entry 16 is cast as in deserialize, so a change to the companion table affects both
            // directions together.
            output.encodeNullableSerializableElement(desc, 16, thriftMetaData[16].value as KSerializer<SignupIdentifierConfig?>, allowedIdentifiers)
        }
        // endStructure has to follow the last element write; writes after it would fall outside
        // the structure.
        output.endStructure(desc)
    }
}

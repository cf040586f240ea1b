/*
 * Converts SignupInput to and from a structure of seven optional, nullable elements: link, name,
 * email and phoneNumber as strings, a birthday date, a nested instrumentation response and an
 * ignore-birthday flag. deserialize walks the indices reported by the decoder and stores each
 * value in a local. It ORs a bit into a mask for each element read, then passes the mask and all
 * seven values to the constructor. serialize writes an element only when it is non-null or the
 * format asks for defaults. Nested values go through OcfDateSerializer and
 * JsInstrumentationResponseSerializer.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.JsInstrumentationResponse
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SignupInput
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OcfDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import onboarding.subtask.serializers.OcfDateSerializer

object SignupInputSerializer : GeneratedSerializer<SignupInput> {
    override fun childSerializers(): Array<KSerializer<*>> {
        // Every entry is wrapped with nullable, in descriptor order, because any of the seven
        // elements may be encoded as an explicit null.
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            OcfDateSerializer.nullable,
            JsInstrumentationResponseSerializer.nullable,
            BooleanSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): SignupInput {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // one bit per element that was read
        var bitField = 0
        var link: String? = null
        var name: String? = null
        var email: String? = null
        var phoneNumber: String? = null
        var birthday: OcfDate? = null
        var jsInstrumentation: JsInstrumentationResponse? = null
        var ignoreBirthday: Boolean? = null
        loop@ while (true) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The non-null StringSerializer is passed because
                    // decodeNullableSerializableElement handles the null marker itself. An
                    // explicit null stores null but still sets the bit.
                    link = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, link)
                    // Each bit follows the element index as 1 shl index. For example, an input
                    // holding only name and birthday ends with 2 or 0x10 = 0x12.
                    bitField = bitField or 1
                }
                1 -> {
                    name = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, name)
                    bitField = bitField or 2
                }
                2 -> {
                    email = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, email)
                    bitField = bitField or 4
                }
                3 -> {
                    phoneNumber = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, phoneNumber)
                    bitField = bitField or 8
                }
                4 -> {
                    // The nested date is read by OcfDateSerializer, so its inner fields follow
                    // that serializer's rules.
                    birthday = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, OcfDateSerializer, birthday)
                    bitField = bitField or 0x10
                }
                5 -> {
                    jsInstrumentation = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 5, JsInstrumentationResponseSerializer, jsInstrumentation
                    )
                    // Bit 0x20 is set even if the nested response decoded with none of its own
                    // fields.
                    bitField = bitField or 0x20
                }
                6 -> {
                    ignoreBirthday = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, BooleanSerializer, ignoreBirthday)
                    bitField = bitField or 0x40
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The mask is what lets the constructor tell an absent element from one present as null,
        // since both leave the local variable null.
        return SignupInput(bitField, link, name, email, phoneNumber, birthday, jsInstrumentation, ignoreBirthday)
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SignupInput",
        this,
        7
    ).apply {
        // All seven elements are optional, so an empty structure decodes to a SignupInput with
        // mask 0 and every field null.
        addElement("link", true)
        addElement("name", true)
        addElement("email", true)
        addElement("phoneNumber", true)
        addElement("birthday", true)
        addElement("jsInstrumentation", true)
        addElement("ignoreBirthday", true)
    }

    override fun serialize(encoder: Encoder, value: SignupInput) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Null is the default for each element. Under a format that skips defaults, a null field
        // is left out and decodes back with its bit clear.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.link != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.link)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.name != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.name)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.email != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.email)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.phoneNumber != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.phoneNumber)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.birthday != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, OcfDateSerializer, value.birthday)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.jsInstrumentation != null) {
            // The nested response is written through its own serializer, which may in turn leave
            // out an empty response string.
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 5, JsInstrumentationResponseSerializer, value.jsInstrumentation
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.ignoreBirthday != null) {
            // ignoreBirthday is a nullable Boolean, so false is written even when defaults are
            // skipped; only null is treated as the default.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, BooleanSerializer, value.ignoreBirthday)
        }
        compositeEncoder.endStructure(descriptor)
    }
}

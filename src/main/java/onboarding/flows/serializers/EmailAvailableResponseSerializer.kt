/*
 * Converts EmailAvailableResponse values to and from kotlinx.serialization formats as a structure
 * of three optional elements: msg, taken and valid, at indices 0 to 2. deserialize reads the
 * elements in whatever order the decoder reports them and records each index it sees in a bitmask.
 * serialize writes only the non-null elements. The descriptor, childSerializers and both methods
 * share one index numbering, so adding or reordering an element means changing all of them
 * together.
 */
package onboarding.flows.serializers

import com.x.thrift.onboarding.task.service.flows.thriftjava.EmailAvailableResponse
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

object EmailAvailableResponseSerializer : GeneratedSerializer<EmailAvailableResponse> {
    override val descriptor: SerialDescriptor get() = generatedDescriptor

    /**
     * Every element is optional, so input missing any of them still decodes; the missing element
     * gets null and its bitmask bit stays clear.
     */
    private val generatedDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.x.thrift.onboarding.task.service.flows.thriftjava.EmailAvailableResponse", generatedSerializer = this, elementsCount = 3).apply {
        addElement(name = "msg", isOptional = true)
        addElement(name = "taken", isOptional = true)
        addElement(name = "valid", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        val booleanSerializer = BooleanSerializer
        // Entries must follow descriptor index order: position 0 is msg as a nullable String, and
        // positions 1 and 2 are taken and valid as nullable Booleans.
        return arrayOf(stringSerializer.nullable, booleanSerializer.nullable, booleanSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): EmailAvailableResponse {
        val descriptor = EmailAvailableResponseSerializer.descriptor
        var field0: String? = null
        // Bit n is set once element n has been read. For input holding only msg and valid,
        // bitmask0 ends as 1 or 4 = 5, which marks taken as absent rather than explicitly null.
        var bitmask0 = 0
        var field1: Boolean? = null
        var field2: Boolean? = null

        decoder.beginStructure(descriptor).also { compositeDecoder ->
            loop@ while (true) {
                when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // The value read so far is passed back as the previous value, so if the
                        // same index arrives twice the later read replaces it.
                        field0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, field0)
                        bitmask0 = bitmask0 or (1 shl 0)
                    }
                    1 -> {
                        field1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, BooleanSerializer, field1)
                        bitmask0 = bitmask0 or (1 shl 1)
                    }
                    2 -> {
                        field2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, BooleanSerializer, field2)
                        bitmask0 = bitmask0 or (1 shl 2)
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }.endStructure(descriptor)

        // Arguments are positional and do not follow element index order: the bitmask comes first,
        // then taken, valid and finally msg.
        return EmailAvailableResponse(
            bitmask0,
            field1,
            field2,
            field0,
        )
    }

    override fun serialize(encoder: Encoder, value: EmailAvailableResponse) {
        val descriptor = EmailAvailableResponseSerializer.descriptor
        val output = encoder.beginStructure(descriptor)

        output.apply {
            with(value) {
                // A null element is left out unless shouldEncodeElementDefault is true for that
                // index, in which case an explicit null is written.
                if (shouldEncodeElementDefault(descriptor, 0) || msg != null ) { encodeNullableSerializableElement(descriptor, index = 0, serializer = StringSerializer, value = msg) }
                if (shouldEncodeElementDefault(descriptor, 1) || taken != null ) { encodeNullableSerializableElement(descriptor, index = 1, serializer = BooleanSerializer, value = taken) }
                if (shouldEncodeElementDefault(descriptor, 2) || valid != null ) { encodeNullableSerializableElement(descriptor, index = 2, serializer = BooleanSerializer, value = valid) }
            }
        }.endStructure(descriptor)
    }
}

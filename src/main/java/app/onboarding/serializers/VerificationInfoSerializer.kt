// The serializers below use the serialization library's internal descriptor and serializer classes.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding.serializers

import com.x.thrift.onboarding.task.service.thriftjava.VerificationInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for the Thrift VerificationInfo with four elements. pinCode, sentTimeMs and
 * identifierHash are read and written as primitive elements; verifiedByLink goes through a
 * nullable Boolean serializer.
 */
object VerificationInfoSerializer : GeneratedSerializer<VerificationInfo> {
    override val descriptor: SerialDescriptor

    init {
        @Suppress("NAME_SHADOWING")
        val serialDesc =
            PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.thriftjava.VerificationInfo", this, 4)
        // All four elements are optional. Indices follow call order, so sentTimeMs is 1 and
        // identifierHash is 2, and the indices in deserialize and serialize must match.
        serialDesc.addElement( "pinCode", true)
        serialDesc.addElement( "sentTimeMs", true)
        serialDesc.addElement( "identifierHash", true)
        serialDesc.addElement( "verifiedByLink", true)
        descriptor = serialDesc
    }

    /**
     * Element serializers in addElement order. Only the last one is wrapped with nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer, LongSerializer, StringSerializer, BooleanSerializer.nullable)

    /**
     * Reads elements in any order into locals and records the seen indices in bitMask0. It then
     * calls the constructor with the mask and the values in descriptor order (pinCode, sentTimeMs,
     * identifierHash, verifiedByLink), which differs from the order of the locals declared below.
     */
    override fun deserialize(decoder: Decoder): VerificationInfo {
        val serialDesc = descriptor
        var pinCode: String? = null
        var identifierHash: String? = null
        var verifiedByLink: Boolean? = null
        // Starts at 0 rather than null because it is read with the primitive decodeLongElement.
        // When the element is absent, 0 is passed along with an unset bit 1.
        var sentTimeMs: Long = 0
        // Example: input holding only pinCode and verifiedByLink gives 0b1 or 0b1000 = 9.
        var bitMask0 = 0
        val input = decoder.beginStructure(serialDesc)
        loop@ while (true) {
            // Any index outside 0..3 raises UnknownFieldException.
            val index = input.decodeElementIndex(serialDesc)
            when (index) {
                DECODE_DONE -> break@loop
                0 -> {
                    // Read with decodeStringElement rather than a nullable serializer. Among these
                    // four elements, only verifiedByLink is read with null handling.
                    pinCode = input.decodeStringElement(serialDesc, index)
                    bitMask0 = bitMask0 or 0b1
                }
                1 -> {
                    sentTimeMs = input.decodeLongElement(serialDesc, index)
                    bitMask0 = bitMask0 or 0b10
                }
                2 -> {
                    identifierHash = input.decodeStringElement(serialDesc, index)
                    bitMask0 = bitMask0 or 0b100
                }
                3 -> {
                    // The earlier value is passed as previousValue, so a repeated element replaces
                    // the first one read.
                    verifiedByLink =
                        input.decodeNullableSerializableElement(serialDesc, index, BooleanSerializer, verifiedByLink)
                    bitMask0 = bitMask0 or 0b1000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(serialDesc)
        return VerificationInfo(bitMask0, pinCode, sentTimeMs, identifierHash, verifiedByLink)
    }

    /**
     * Each element is written only when the format asks for defaults or the value differs from the
     * constant it is compared with. That constant is "" for the two strings, 0L for sentTimeMs and
     * null for verifiedByLink.
     */
    override fun serialize(encoder: Encoder, value: VerificationInfo) {
        val serialDesc = descriptor
        val plugOutput = encoder.beginStructure(serialDesc)
        if (plugOutput.shouldEncodeElementDefault(serialDesc, 0) || value.pinCode != "")
            plugOutput.encodeStringElement(serialDesc, 0, value.pinCode)
        // Example: a sentTimeMs of 0 is omitted under default settings. When decoding, deserialize
        // then supplies 0 from its initial value.
        if (plugOutput.shouldEncodeElementDefault(serialDesc, 1) || value.sentTimeMs != 0L)
            plugOutput.encodeLongElement(serialDesc, 1, value.sentTimeMs)
        if (plugOutput.shouldEncodeElementDefault(serialDesc, 2) || value.identifierHash != "")
            plugOutput.encodeStringElement(serialDesc, 2, value.identifierHash)
        if (plugOutput.shouldEncodeElementDefault(serialDesc, 3) || value.verifiedByLink != null)
            plugOutput.encodeNullableSerializableElement(serialDesc, 3, BooleanSerializer, value.verifiedByLink)
        // Closes the structure and must follow the last element write.
        plugOutput.endStructure(serialDesc)
    }
}

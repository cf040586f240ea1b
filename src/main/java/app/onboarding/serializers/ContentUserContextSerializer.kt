// The serializers below use the serialization library's internal descriptor and serializer classes.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding.serializers

import com.x.thrift.onboarding.task.service.thriftjava.ContentContext
import com.x.thrift.onboarding.task.service.thriftjava.UserContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializes the UserContext member of ContentContext as a one-element structure. Its single
 * element, "value", carries the nested UserContext handled by UserContextSerializer.
 */
object ContentUserContextSerializer : GeneratedSerializer<ContentContext.UserContext> {
    override val descriptor: SerialDescriptor

    init {
        @Suppress("NAME_SHADOWING")
        val serialDesc =
            PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.thriftjava.ContentContext.UserContext", this, 1)
        // Non-optional, so the descriptor marks "value" as required, and index 0 is the only valid
        // index.
        serialDesc.addElement( "value", false)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        UserContextSerializer
    )

    override fun deserialize(decoder: Decoder): ContentContext.UserContext {
        val serialDesc = descriptor
        var value: UserContext? = null
        // Bit 0 records whether "value" was decoded. For input with no "value", the constructor
        // gets mask 0 together with a null value.
        var bitMask0 = 0
        val input = decoder.beginStructure(serialDesc)
        loop@ while (true) {
            // Any index other than 0 raises UnknownFieldException.
            val index = input.decodeElementIndex(serialDesc)
            when (index) {
                DECODE_DONE -> break@loop
                0 -> {
                    // Delegates to UserContextSerializer. A repeated "value" is decoded again with
                    // the earlier result passed as previousValue, and the later result is kept.
                    value = input.decodeSerializableElement(serialDesc, index, UserContextSerializer, value)
                    bitMask0 = bitMask0 or 0b1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(serialDesc)
        return ContentContext.UserContext(bitMask0, value)
    }

    override fun serialize(encoder: Encoder, value: ContentContext.UserContext) {
        val serialDesc = descriptor
        val plugOutput = encoder.beginStructure(serialDesc)
        // Written unconditionally, because no default check applies to this required element.
        plugOutput.encodeSerializableElement(serialDesc, 0, UserContextSerializer, value.userContext)
        plugOutput.endStructure(serialDesc)
    }
}

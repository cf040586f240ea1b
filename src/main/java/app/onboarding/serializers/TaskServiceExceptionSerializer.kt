// The serializer classes used here are internal to the serialization library.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding.serializers

import com.x.thrift.onboarding.task.service.thriftjava.TaskServiceErrorCode
import com.x.thrift.onboarding.task.service.thriftjava.TaskServiceException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for [TaskServiceException].
 */
object TaskServiceExceptionSerializer : GeneratedSerializer<TaskServiceException> {
    /**
     * errorCode uses the type's own serializer and is non-null. message is nullable, matching the
     * optional flag on its descriptor element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            TaskServiceErrorCode.serializer(),
            StringSerializer.nullable
    )

    /**
     * The loop decodes errorCode at index 0 (mask 0x1) and message at index 1 (mask 0x2), and
     * rejects any other index. Input with only errorCode yields bitmap 0x1 and a null message.
     */
    override fun deserialize(decoder: Decoder): TaskServiceException {
        var bitmap: Int = 0
        var errorCode: TaskServiceErrorCode? = null
        var message: String? = null

        val d = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val i = d.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // errorCode is read through decodeSerializableElement, with the value read so
                    // far passed back as the previous value.
                    errorCode = d.decodeSerializableElement(descriptor, i, TaskServiceErrorCode.serializer(), errorCode)
                    bitmap = bitmap or 0x1
                }
                1 -> {
                    // message may decode as an explicit null and still set 0x2.
                    message = d.decodeNullableSerializableElement(descriptor, i, StringSerializer, message)
                    bitmap = bitmap or 0x2
                }
                else -> throw UnknownFieldException(i)
            }
        }
        d.endStructure(descriptor)

        // bit n of the bitmap tells the constructor that element n was read
        return TaskServiceException(
                bitmap,
                errorCode,
                message
        )
    }

    /**
     * The element count of 2 must equal the addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.thriftjava.TaskServiceException", this, 2).also {
        it.addElement("errorCode")
        // The serialized name is message_, not the property name message. A format that matches
        // keys by name will only map the key message_ to index 1.
        it.addElement("message_", isOptional = true)
    }

    override fun serialize(encoder: Encoder, obj: TaskServiceException) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // errorCode is always written, because its element is not optional.
        compositeOutput.encodeSerializableElement(descriptor, 0, TaskServiceErrorCode.serializer(), obj.errorCode)
        // message is left out when null, unless the encoder asks for defaults.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || obj.message != null) compositeOutput.encodeNullableSerializableElement(descriptor, 1, StringSerializer, obj.message)

        compositeOutput.endStructure(descriptor)
    }
}

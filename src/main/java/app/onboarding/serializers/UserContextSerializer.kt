/*
 * Converts UserContext to and from a structure with a user id and a user action. Decoding gathers
 * whichever elements appear, marks each in a bit mask and passes the mask, id and action to
 * UserContext's constructor, which receives 0L and null for anything missing. Encoding drops a
 * zero user id unless defaults are requested and always writes the action, using the serializer
 * stored at index 1 of UserContext.childSerializers, the same one used while decoding.
 */
package app.onboarding.serializers

import com.x.thrift.onboarding.task.service.thriftjava.UserActionType
import com.x.thrift.onboarding.task.service.thriftjava.UserContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Kotlinx.serialization plugin-generated boilerplate for UserContext.
 */
object UserContextSerializer : GeneratedSerializer<UserContext> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.task.service.thriftjava.UserContext",
        this,
        2
    ).apply {
        // userId is optional and action is required; this must match how deserialize fills the
        // mask and how serialize skips the default id.
        addElement("userId", true)
        addElement("action", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LongSerializer,
        UserContext.childSerializers[1].value
    )

    override fun deserialize(decoder: Decoder): UserContext {
        val desc = this.descriptor
        val composite = decoder.beginStructure(desc)
        var userId: Long = 0L
        var action: UserActionType? = null
        // Bit 1 marks userId and bit 2 marks action; reading both gives seen = 3.
        var seen = 0
        while (true) {
            when (val index = composite.decodeElementIndex(desc)) {
                -1 -> break
                0 -> { userId = composite.decodeLongElement(desc, 0); seen = seen or 1 }
                1 -> {
                    // The earlier action is passed as the previous value so a format that repeats
                    // the key can merge into it or replace it.
                    action = composite.decodeSerializableElement(
                        desc,
                        1,
                        UserContext.childSerializers[1].value,
                        action
                    ) as UserActionType?
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // endStructure runs first so the decoder finishes the structure before the object is
        // built.
        return UserContext(seen, userId, action)
    }

    override fun serialize(encoder: Encoder, value: UserContext) {
        val desc = this.descriptor
        val composite = encoder.beginStructure(desc)
        val enc0 = composite.shouldEncodeElementDefault(desc, 0)
        val uid = value.userId
        // A userId of 0 is written only when the format encodes defaults; any other value is
        // always written.
        if (enc0 || uid != 0L) composite.encodeLongElement(desc, 0, uid)
        composite.encodeSerializableElement(
            desc,
            1,
            UserContext.childSerializers[1].value,
            value.action
        )
        composite.endStructure(desc)
    }
}

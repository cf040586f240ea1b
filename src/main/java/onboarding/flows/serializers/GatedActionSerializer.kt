/*
 * Serializes GatedAction, which holds a required action type plus optional tweetId and userId
 * numbers. Decoding reads elements in the order the decoder reports them and marks each read index
 * in a three-bit mask. It then passes the mask with the values to the GatedAction constructor.
 * Encoding writes the action every time and writes each id only when it is non-null or when the
 * format asks for defaults. The action type's serializer comes from slot 0 of
 * GatedAction.serializers in all three places it is needed. FlowContextSerializer uses this object
 * for its optional gated action.
 */
package onboarding.flows.serializers

import com.x.thrift.onboarding.task.service.flows.thriftjava.GatedAction
import com.x.thrift.onboarding.task.service.flows.thriftjava.GatedActionType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object GatedActionSerializer : GeneratedSerializer<GatedAction> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.task.service.flows.thriftjava.GatedAction",
        this,
        3
    ).apply {
        // Indices are 0 for action (required), 1 for tweetId and 2 for userId; these same numbers
        // appear in every decode and encode call below.
        addElement("action", isOptional = false)
        addElement("tweetId", isOptional = true)
        addElement("userId", isOptional = true)
    }

    /**
     * Entries follow the descriptor order; both ids use nullable Long serializers because those
     * elements accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        GatedAction.serializers[0].value as KSerializer<*>,
        LongSerializer.nullable,
        LongSerializer.nullable
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): GatedAction {
        var bitMask0 = 0
        var action: GatedActionType? = null
        var tweetId: Long? = null
        var userId: Long? = null
        // Read once before the loop, so the action branch takes slot 0 from this local.
        val serializers = GatedAction.serializers
        val composite = decoder.beginStructure(descriptor)
        var reading = true
        while (reading) {
            when (val decodeElementIndex = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    action = composite.decodeSerializableElement(descriptor, 0, serializers[0].value as KSerializer<GatedActionType>, action)
                    // Mask bits are 1 for action, 2 for tweetId and 4 for userId; an input with
                    // the action and userId yields 5, and an index above 2 raises
                    // UnknownFieldException.
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    tweetId = composite.decodeNullableSerializableElement(descriptor, 1, LongSerializer, tweetId)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    userId = composite.decodeNullableSerializableElement(descriptor, 2, LongSerializer, userId)
                    bitMask0 = bitMask0 or 4
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        composite.endStructure(descriptor)
        // The mask and the three values go to the constructor in descriptor order.
        val gatedAction = GatedAction(bitMask0, action, tweetId, userId)
        return gatedAction
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: GatedAction) {
        val serializers = GatedAction.serializers
        val composite = encoder.beginStructure(descriptor)
        // The action is always encoded, whereas the two ids below are written only when non-null
        // or when the format asks for defaults.
        composite.encodeSerializableElement(descriptor, 0, serializers[0].value as KSerializer<GatedActionType>, value.action)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.tweetId != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, LongSerializer, value.tweetId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.userId != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, LongSerializer, value.userId)
        }
        composite.endStructure(descriptor)
    }
}

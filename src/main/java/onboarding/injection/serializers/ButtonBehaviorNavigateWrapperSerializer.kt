/*
 * Converts a ButtonBehavior.Navigate wrapper to and from a one-element structure named "value",
 * delegating its contents to ButtonBehaviorNavigateSerializer. deserialize loops over element
 * indices until DECODE_DONE, and serialize writes element 0 unconditionally with no default check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.ButtonBehavior
import com.x.thrift.onboarding.injections.thriftjava.ButtonBehaviorNavigate
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object ButtonBehaviorNavigateWrapperSerializer : GeneratedSerializer<ButtonBehavior.Navigate> {
    /**
     * "value" is marked required (isOptional false), and the descriptor holds this object as its
     * generated serializer.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.ButtonBehavior.Navigate", this, 1).apply {
            addElement("value", false)
        }

    /**
     * Entry 0 supplies the element descriptor for index 0, so it must stay aligned with the
     * addElement order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ButtonBehaviorNavigateSerializer)
    }

    override fun deserialize(decoder: Decoder): ButtonBehavior.Navigate {
        var _navigate: ButtonBehaviorNavigate? = null
        // One bit per element that was present in the input
        var _bitMask: Int = 0
        val decoder = decoder.beginStructure(descriptor)
        var shouldContinue = true
        while (shouldContinue) {
            val index = decoder.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    // The previous value is handed back so that formats which merge duplicate
                    // elements can do so; otherwise the last occurrence wins.
                    _navigate = decoder.decodeSerializableElement(descriptor, 0, ButtonBehaviorNavigateSerializer, _navigate)
                    _bitMask = _bitMask or 1
                }
                DECODE_DONE -> shouldContinue = false
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure has to run after the loop and before returning, so the format can close the
        // structure it opened.
        decoder.endStructure(descriptor)
        // With no "value" in the input, the constructor receives null and a mask of 0.
        return ButtonBehavior.Navigate(_bitMask, _navigate)
    }

    override fun serialize(encoder: Encoder, value: ButtonBehavior.Navigate) {
        val encoder = encoder.beginStructure(descriptor)
        encoder.encodeSerializableElement(descriptor, 0, ButtonBehaviorNavigateSerializer, value.navigate)
        encoder.endStructure(descriptor)
    }
}

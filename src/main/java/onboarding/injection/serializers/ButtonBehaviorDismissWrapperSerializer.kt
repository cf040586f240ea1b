/*
 * Converts a ButtonBehavior.Dismiss wrapper to and from a kotlinx.serialization structure with one
 * required element, "value", whose contents ButtonBehaviorDismissSerializer handles. The
 * descriptor and childSerializers both describe that single element at index 0. deserialize reads
 * elements until the decoder reports completion, and serialize always writes the element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.ButtonBehavior
import com.x.thrift.onboarding.injections.thriftjava.ButtonBehaviorDismiss
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object ButtonBehaviorDismissWrapperSerializer : GeneratedSerializer<ButtonBehavior.Dismiss> {
    /**
     * Element 0 is registered with isOptional false, so formats that check presence expect "value"
     * to be in the input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.ButtonBehavior.Dismiss", this, 1).apply {
            addElement("value", false)
        }

    /**
     * The library takes element descriptors from this array by index, so its order has to match
     * the addElement calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ButtonBehaviorDismissSerializer)
    }

    override fun deserialize(decoder: Decoder): ButtonBehavior.Dismiss {
        var _dismiss: ButtonBehaviorDismiss? = null
        // One bit per element that was present in the input
        var _bitMask: Int = 0
        val decoder = decoder.beginStructure(descriptor)
        var shouldContinue = true
        while (shouldContinue) {
            val index = decoder.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    // Passing the earlier value lets a format that merges repeated elements
                    // combine them; otherwise a repeated index simply replaces it.
                    _dismiss = decoder.decodeSerializableElement(descriptor, 0, ButtonBehaviorDismissSerializer, _dismiss)
                    _bitMask = _bitMask or 1
                }
                DECODE_DONE -> shouldContinue = false
                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)
        // If "value" never appeared, _dismiss stays null and the mask stays 0, and both go to the
        // constructor unchanged.
        return ButtonBehavior.Dismiss(_bitMask, _dismiss)
    }

    override fun serialize(encoder: Encoder, value: ButtonBehavior.Dismiss) {
        val encoder = encoder.beginStructure(descriptor)
        encoder.encodeSerializableElement(descriptor, 0, ButtonBehaviorDismissSerializer, value.dismiss)
        encoder.endStructure(descriptor)
    }
}

/*
 * Converts HiddenInputField values to and from a kotlinx.serialization format as a structure with
 * one optional, nullable Boolean element, hidden, at index 0. serialize omits a null hidden unless
 * the format encodes defaults. deserialize rebuilds the object from the decoded value plus a seen
 * mask.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.serializers

import kotlinx.serialization.descriptors.SerialDescriptor
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.HiddenInputField
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object HiddenInputFieldSerializer : GeneratedSerializer<HiddenInputField> {
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.HiddenInputField", HiddenInputFieldSerializer, 1) {
        init {
            addElement("hidden", true)
        }
    }

    override fun serialize(output: Encoder, obj: HiddenInputField) {
        val compositeOutput = output.beginStructure(descriptor)
        // Example: hidden = null with defaults off writes an empty structure, while hidden = false
        // is still written, because only null is skipped.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || obj.hidden != null) compositeOutput.encodeNullableSerializableElement(descriptor, 0, BooleanSerializer, obj.hidden)
        compositeOutput.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(BooleanSerializer.nullable)
    }

    override fun deserialize(input: Decoder): HiddenInputField {
        val compositeInput = input.beginStructure(descriptor)
        var hidden: Boolean? = null
        var decoding = true
        var seen = 0
        while (decoding) {
            when (val index = compositeInput.decodeElementIndex(descriptor)) {
                // The loop ends only on DECODE_DONE, and an index other than 0 throws.
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    // An explicit null in the input still sets seen to 1, so the mask separates an
                    // absent element (seen 0) from a present null (seen 1), though hidden is null
                    // in both.
                    hidden = compositeInput.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, hidden)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeInput.endStructure(descriptor)
        return HiddenInputField(seen, hidden)
    }
}

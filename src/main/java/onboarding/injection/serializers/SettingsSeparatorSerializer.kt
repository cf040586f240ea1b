/*
 * Converts SettingsSeparator, which holds one optional RichText label, to and from
 * kotlinx.serialization formats as a single-element structure. The label is decoded with
 * RichTextSerializer. It is written only when non-null or when the format asks for defaults.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.RichText
import com.x.thrift.onboarding.injections.thriftjava.SettingsSeparator
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SettingsSeparatorSerializer :
    GeneratedSerializer<SettingsSeparator> {
    override val descriptor: SerialDescriptor

    init {
        val serialClassDescImpl =
            PluginGeneratedSerialDescriptor(
                "com.x.thrift.onboarding.injections.thriftjava.SettingsSeparator",
                this,
                1
            )
        // Index 0 is the only element. It is optional, so input without a label decodes to a null
        // label.
        serialClassDescImpl.addElement("label", isOptional = true)
        descriptor = serialClassDescImpl
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The single entry is nullable to match a label that may be null.
        return arrayOf(RichTextSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): SettingsSeparator {
        var label: RichText? = null
        // The mask becomes 0x1 once the label is read and stays 0 for an empty structure.
        var seen1 = 0

        val localInput = decoder.beginStructure(descriptor)
        var readingDone = true
        // Any index other than 0 throws UnknownFieldException. The loop ends at DECODE_DONE.
        loop@ while (readingDone) {
            when (val i = localInput.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> readingDone = false
                0 -> {

                    label = localInput.decodeNullableSerializableElement(
                        descriptor,
                        i, RichTextSerializer,
                        label
                    )

                    seen1 = seen1 or 0x00000001
                }
                else -> throw UnknownFieldException(i)
            }
        }
        localInput.endStructure(descriptor)
        return SettingsSeparator(seen1, label)
    }

    override fun serialize(encoder: Encoder, obj: SettingsSeparator) {
        val localOutput = encoder.beginStructure(descriptor)
        run {
            val condition = localOutput.shouldEncodeElementDefault(descriptor, 0)
            // A null label is left out unless shouldEncodeElementDefault asks for defaults, in
            // which case a null is written.
            if (condition || obj.label != null) {
                localOutput.encodeNullableSerializableElement(descriptor, 0, RichTextSerializer, obj.label)
            }
        }

        localOutput.endStructure(descriptor)
    }

}

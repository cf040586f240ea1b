/*
 * Converts ReactivePromptContext to a two-element structure: a required contentContext and an
 * optional, nullable reactiveDisplayLocation. Both element serializers come from
 * ReactivePromptContext.childSerializers, and the second is wrapped in nullable so that an
 * explicit null can be read or written. deserialize gathers the elements into typed locals and a
 * presence mask for the constructor. serialize writes contentContext on every call and writes
 * reactiveDisplayLocation only when it is non-null or defaults are requested.
 */
package app.onboarding.serializers

import com.x.thrift.onboarding.task.service.thriftjava.ContentContext
import com.x.thrift.onboarding.task.service.thriftjava.ReactiveDisplayLocation
import com.x.thrift.onboarding.task.service.thriftjava.ReactivePromptContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object ReactivePromptContextSerializer : GeneratedSerializer<ReactivePromptContext> {
    override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.thriftjava.ReactivePromptContext",
        this, 2).apply {
        addElement("contentContext", false)
        addElement("reactiveDisplayLocation", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The nullable wrapper on the second entry must stay in step with the nullable decode and
        // encode calls used for element 1.
        return arrayOf(ReactivePromptContext.childSerializers[0].value, ReactivePromptContext.childSerializers[1].value.nullable)
    }

    @Suppress("NULLABLE_TYPE_PARAMETER_AGAINST_NOT_NULL_TYPE_PARAMETER")
    override fun deserialize(decoder: Decoder): ReactivePromptContext {
        val dec = decoder.beginStructure(descriptor)
        var index = 0
        var a0: ContentContext? = null
        var a1: ReactiveDisplayLocation? = null

        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop

                0 -> {
                    // a0 starts as null. If contentContext never arrives, the constructor receives
                    // null with bit 0 clear.
                    a0 = dec.decodeSerializableElement(descriptor, i, ReactivePromptContext.childSerializers[i].value, a0) as ContentContext?
                    index = index or (1 shl i)
                }

                1 -> {
                    // An explicit null still sets bit 1. index becomes 2 while a1 stays null,
                    // which tells a sent null apart from a missing field.
                    a1 = dec.decodeNullableSerializableElement(descriptor, i, ReactivePromptContext.childSerializers[i].value, a1) as ReactiveDisplayLocation?
                    index = index or (1 shl i)
                }

                else -> throw UnknownFieldException(i)
            }
        }

        dec.endStructure(descriptor)
        return ReactivePromptContext(index, a0, a1)
    }

    override fun serialize(encoder: Encoder, value: ReactivePromptContext) {
        val comp = encoder.beginStructure(descriptor)

        // contentContext has no default check and is encoded on every call.
        comp.encodeSerializableElement(descriptor, 0, ReactivePromptContext.childSerializers[0].value, value.contentContext)

        // When defaults are forced, a null location is written as an explicit null.
        if (comp.shouldEncodeElementDefault(descriptor, 1) || value.reactiveDisplayLocation != null) {
            comp.encodeNullableSerializableElement(descriptor, 1, ReactivePromptContext.childSerializers[1].value, value.reactiveDisplayLocation)
        }
        comp.endStructure(descriptor)
    }
}

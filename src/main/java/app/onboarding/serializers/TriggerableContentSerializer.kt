// The serializer classes used here are internal to the serialization library.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding.serializers

import com.x.thrift.onboarding.task.service.thriftjava.TriggerableContent
import com.x.thrift.onboarding.task.service.thriftjava.TriggerableEntry
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for [TriggerableContent].
 */
object TriggerableContentSerializer : GeneratedSerializer<TriggerableContent> {
    /**
     * entryId uses a non-null StringSerializer. entry uses TriggerableEntry's own serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            StringSerializer,
            TriggerableEntry.serializer()
    )

    /**
     * The loop decodes entryId at index 0 (mask 0x1) and entry at index 1 (mask 0x2), and throws
     * on any other index. Input with only entry gives bitmap 0x2 and a null entryId.
     */
    override fun deserialize(decoder: Decoder): TriggerableContent {
        var bitmap: Int = 0
        var entryId: String? = null
        var entry: TriggerableEntry? = null

        val d = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val i = d.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // decodeStringElement yields a non-null string, so the nullable local holds
                    // null only when index 0 never appears.
                    entryId = d.decodeStringElement(descriptor, i)
                    bitmap = bitmap or 0x1
                }
                1 -> {
                    // The current value of entry is handed back as the previous value, in case the
                    // key repeats.
                    entry = d.decodeSerializableElement(descriptor, i, TriggerableEntry.serializer(), entry)
                    bitmap = bitmap or 0x2
                }
                else -> throw UnknownFieldException(i)
            }
        }
        d.endStructure(descriptor)

        // bit n of the bitmap tells the constructor that element n was read
        return TriggerableContent(
                bitmap,
                entryId,
                entry
        )
    }

    /**
     * entryId is optional and entry is required. serialize mirrors this by always writing index 1.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.thriftjava.TriggerableContent", this, 2).also {
        it.addElement("entryId", isOptional = true)
        it.addElement("entry")
    }

    /**
     * entryId is written only when it differs from the empty-string literal or the encoder asks
     * for defaults. entry is always written.
     */
    override fun serialize(encoder: Encoder, obj: TriggerableContent) {
        val compositeOutput = encoder.beginStructure(descriptor)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || obj.entryId != "") compositeOutput.encodeStringElement(descriptor, 0, obj.entryId)
        compositeOutput.encodeSerializableElement(descriptor, 1, TriggerableEntry.serializer(), obj.entry)

        // endStructure closes the structure after both elements.
        compositeOutput.endStructure(descriptor)
    }
}

// The plugin-generated serializer support classes are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.StandardTileContent
import com.x.thrift.onboarding.injections.thriftjava.TileContent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializes TileContent.Standard as a structure with one required element, "value", which holds a
 * StandardTileContent. The serial name is a fixed string with dots, so it does not follow the Java
 * class name, which would use '$' for a nested class.
 */
@OptIn(InternalSerializationApi::class)
object TileContentStandardSerializer : GeneratedSerializer<TileContent.Standard> {
    // 1. Define Descriptor
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.TileContent.Standard", this, 1).apply {
            addElement("value", false)
        }

    // 2. Child Serializers
    override fun childSerializers(): Array<KSerializer<*>> {
        // There is a single entry, matching the single addElement call at index 0.
        return arrayOf(
            StandardTileContentSerializer // StandardTileContent
        )
    }

    // 3. Deserialize
    override fun deserialize(decoder: Decoder): TileContent.Standard {
        val dec = decoder.beginStructure(descriptor)

        // The value stays null if the input has no "value" element, and it is passed to the
        // constructor as null.
        var value: StandardTileContent? = null

        // Bit mask of the elements read, passed to the constructor
        var seen = 0
        var done = false
        while (!done) {
            // A return of -1 ends the loop. Any index other than 0 throws UnknownFieldException.
            val index = dec.decodeElementIndex(descriptor)
            when (index) {
                -1 -> done = true
                0 -> {
                    value = dec.decodeSerializableElement(descriptor, 0, StandardTileContentSerializer, value)
                    // With only one element, the mask is assigned 1 directly instead of being
                    // combined with or. Absent input leaves it at 0.
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)

        // The mask goes first and is followed by the decoded content.
        return TileContent.Standard(seen, value)
    }

    // 4. Serialize
    override fun serialize(encoder: Encoder, value: TileContent.Standard) {
        val enc = encoder.beginStructure(descriptor)

        // Index 0: value
        enc.encodeSerializableElement(descriptor, 0, StandardTileContentSerializer, value.standard)

        // endStructure closes the one-element structure after the single write.
        enc.endStructure(descriptor)
    }
}

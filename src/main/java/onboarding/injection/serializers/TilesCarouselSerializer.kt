// The plugin-generated serializer support classes are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.Tile
import com.x.thrift.onboarding.injections.thriftjava.ClientEventInfo
import com.x.thrift.onboarding.injections.thriftjava.FeedbackInfo
import com.x.thrift.onboarding.injections.thriftjava.TilesCarousel
import com.x.thrift.onboarding.injections.thriftjava.TilesCarouselHeader
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializes and deserializes TilesCarousel as five indexed elements. The header and feedbackInfo
 * elements are optional and nullable. The tiles list, the isPinnedEntry flag and clientEventInfo
 * are always written. Nested values go to the serializers of this package, and the tile list
 * reuses entry 1 of TilesCarousel.childSerializers. Decoding collects each element into a local
 * and a mask bit, and passes both to the constructor.
 */
@OptIn(InternalSerializationApi::class)
object TilesCarouselSerializer : GeneratedSerializer<TilesCarousel> {
    // 1. Define the Descriptor (Schema)
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(TilesCarousel::class.java.name, this, 5).apply {
            // The element name keeps the trailing underscore of the header_ property. Input must
            // use "header_" for index 0, or the unknown name throws during decoding.
            addElement("header_", true)
            addElement("tiles", false)
            addElement("isPinnedEntry", false)
            addElement("clientEventInfo", false)
            addElement("feedbackInfo", true)
        }

    // 2. Define Child Serializers
    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries follow the addElement order. Only indexes 0 and 4 are wrapped as nullable,
        // matching their optional nullable properties.
        val orig = TilesCarousel.childSerializers
        return arrayOf(
            TilesCarouselHeaderSerializer.nullable, // TilesCarouselHeader?
            orig[1].value, // List
            BooleanSerializer, // Boolean
            ClientEventInfoSerializer, // ClientEventInfo
            FeedbackInfoSerializer.nullable // FeedbackInfo?
        )
    }

    // 3. Deserialize
    override fun deserialize(decoder: Decoder): TilesCarousel {
        val dec = decoder.beginStructure(descriptor)
        val orig = TilesCarousel.childSerializers

        // Local state variables
        var header_: TilesCarouselHeader? = null
        var tiles: List<*>? = null
        // If isPinnedEntry is absent from the input, the constructor receives false, and bit 4
        // stays clear to show that it was not read.
        var isPinnedEntry: Boolean = false
        var clientEventInfo: ClientEventInfo? = null
        var feedbackInfo: FeedbackInfo? = null

        // Bit mask of the elements read, passed to the constructor
        var seen = 0

        while (true) {
            val index = dec.decodeElementIndex(descriptor)
            // Any index other than -1 and 0..4 falls through to the else branch below and throws.
            if (index == -1) break // End of object

            when (index) {
                // Index 0: header_ (Optional / Nullable)
                0 -> {
                    // The nullable decode accepts an explicit null header. The bit is set even
                    // when the header is null.
                    header_ = dec.decodeNullableSerializableElement(
                        descriptor, 0, TilesCarouselHeaderSerializer, header_
                    )
                    seen = seen or 1
                }

                // Index 1: tiles (Required)
                1 -> {
                    // The cast to List<*> is unchecked. It relies on entry 1 of the orig array
                    // being the tile list serializer.
                    tiles = dec.decodeSerializableElement(
                        descriptor, 1, orig[1].value as KSerializer<List<*>>, tiles
                    )
                    seen = seen or 2
                }

                // Index 2: isPinnedEntry (Boolean)
                2 -> {
                    // A boolean element is read directly, so a repeated key overwrites the earlier
                    // value.
                    isPinnedEntry = dec.decodeBooleanElement(descriptor, 2)
                    seen = seen or 4
                }

                // Index 3: clientEventInfo (Required)
                3 -> {
                    clientEventInfo = dec.decodeSerializableElement(
                        descriptor, 3, ClientEventInfoSerializer, clientEventInfo
                    )
                    seen = seen or 8
                }

                // Index 4: feedbackInfo (Optional / Nullable)
                4 -> {
                    feedbackInfo = dec.decodeNullableSerializableElement(
                        descriptor, 4, FeedbackInfoSerializer, feedbackInfo
                    )
                    // The bits follow the indexes, so index 4 takes 0x10. For example, input with
                    // tiles, isPinnedEntry and clientEventInfo only gives seen = 2+4+8 = 0x0E.
                    seen = seen or 0x10
                }

                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)

        // The mask goes first, and the five values follow in descriptor order.
        return TilesCarousel(
            seen,
            header_,
            tiles,
            isPinnedEntry,
            clientEventInfo,
            feedbackInfo
        )
    }

    // 4. Serialize
    override fun serialize(encoder: Encoder, value: TilesCarousel) {
        val enc = encoder.beginStructure(descriptor)
        val orig = TilesCarousel.childSerializers

        // Index 0: header_ (Optional)
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.header_ != null) {
            // A null header is left out unless the encoder asks for defaults.
            enc.encodeNullableSerializableElement(descriptor, 0, TilesCarouselHeaderSerializer, value.header_)
        }

        // Index 1: tiles (Required)
        enc.encodeSerializableElement(descriptor, 1, orig[1].value as KSerializer<List<Tile>>, value.tiles)

        // Index 2: isPinnedEntry (Boolean)
        enc.encodeBooleanElement(descriptor, 2, value.isPinnedEntry)

        // Index 3: clientEventInfo (Required)
        enc.encodeSerializableElement(descriptor, 3, ClientEventInfoSerializer, value.clientEventInfo)

        // Index 4: feedbackInfo (Optional)
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.feedbackInfo != null) {
            // feedbackInfo follows the same rule as the header: it is written only when not null
            // or when defaults are requested.
            enc.encodeNullableSerializableElement(descriptor, 4, FeedbackInfoSerializer, value.feedbackInfo)
        }

        // endStructure closes the structure after index 4, whether or not feedbackInfo was
        // written.
        enc.endStructure(descriptor)
    }
}

/*
 * Converts SeedArgs to and from kotlinx.serialization formats as a two-element structure: a
 * SeedConfig at index 0 and a Boolean showCloseAll at index 1. The descriptor is built once in
 * init and fixes the names and indices that both directions use. childSerializers lists the
 * element serializers in that same order. Decoding accepts elements in any order and passes a
 * presence bit mask to the SeedArgs constructor, while encoding always writes both elements.
 */
package app.feed

import app.media.post.SeedConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("UNCHECKED_CAST")
public object ArgsSerializer : GeneratedSerializer<SeedArgs> {
    override val descriptor: SerialDescriptor

    init {
        // The serial name and the element order below identify this structure in encoded data, so
        // changing either breaks reading data written before.
        val generatedDescriptor = PluginGeneratedSerialDescriptor(serialName = "ai.x.grok.image.api.GrokImagineComponent.Args", generatedSerializer = this, elementsCount = 2)
        generatedDescriptor.addElement(name = "seedConfig", isOptional = false)
        generatedDescriptor.addElement(name = "showCloseAll", isOptional = false)
        descriptor = generatedDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Array position is the element index: element 0 comes through SeedArgs.childSerializers
        // and element 1 is the plain Boolean serializer.
        return arrayOf(SeedArgs.childSerializers[0].value, BooleanSerializer)
    }

    public override fun deserialize(decoder: Decoder): SeedArgs {
        var seedConfig: SeedConfig?
        var showCloseAll: Boolean

        seedConfig = null
        showCloseAll = false

        val descriptor = descriptor

        val serializers = SeedArgs.childSerializers
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)

        // Bit set of the elements decoded so far
        var decodeElementIndex = 0

        var notDone = true
        while (notDone) {
            val index: Int = compositeDecoder.decodeElementIndex(descriptor)

            // -1 is the decoder's end-of-structure signal; an element that never appears keeps its
            // null or false start value.
            if (index == -1) {
                notDone = false
            } else if (index == 0) {
                // If the element repeats, the later one wins, and the earlier value is passed in
                // as the previous value.
                seedConfig = compositeDecoder.decodeSerializableElement(descriptor, 0, serializers[0].value, seedConfig) as SeedConfig?
                decodeElementIndex = decodeElementIndex or 1
            } else if (index == 1) {
                showCloseAll = compositeDecoder.decodeBooleanElement(descriptor, 1)
                decodeElementIndex = decodeElementIndex or 2
            } else {
                throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Example: input holding only showCloseAll gives mask 2 and a null seedConfig.
        return SeedArgs(decodeElementIndex, seedConfig, showCloseAll)
    }

    public override fun serialize(encoder: Encoder, value: SeedArgs) {
        val descriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // The cast is needed because the serializer is typed KSerializer<*>; both elements are
        // then written unconditionally in index order.
        val seedConfigSerializer = SeedArgs.childSerializers[0].value as KSerializer<Any?>

        compositeEncoder.encodeSerializableElement(descriptor, 0, seedConfigSerializer, value.seedConfig)
        compositeEncoder.encodeBooleanElement(descriptor, 1, value.showCloseAll)
        compositeEncoder.endStructure(descriptor)
    }
}

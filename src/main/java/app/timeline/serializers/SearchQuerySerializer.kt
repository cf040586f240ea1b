/*
 * Converts a SearchQuery as a structure with two optional elements, a String "rawQuery" at index 0
 * and a nullable QuerySource "querySource" at index 1. The descriptor and childSerializers list
 * both in the same order, deserialize records which elements arrived in a two-bit mask, and
 * serialize leaves out an element that holds its default unless the format asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class)
// the plugin's descriptor and primitive serializers are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.SearchQuery
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import gen.twitter.strato.graphql.timelines.timeline_keys.QuerySource
import gen.twitter.strato.graphql.timelines.timeline_keys.QuerySourceSerializer

object SearchQuerySerializer : GeneratedSerializer<SearchQuery> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.SearchQuery", this, 2).also {
            // Both elements are optional, so either or both may be missing from the input without
            // an error here.
            it.addElement("rawQuery", isOptional = true)
            it.addElement("querySource", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The nullable wrapper lets index 1 carry an explicit null in formats that support it.
        return arrayOf(StringSerializer, QuerySourceSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): SearchQuery {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var index: Int
        var rawQuery: String? = null
        var querySource: QuerySource? = null
        // bit mask of the elements read
        var seen = 0
        do {
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    // Or-ing keeps bit 2 if querySource was already read, since the two elements
                    // can come in either order.
                    rawQuery = compositeDecoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // Accepts a null in the input; the value so far is passed as the previous
                    // value.
                    querySource = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, QuerySourceSerializer, querySource)
                    seen = seen or 2
                }
                CompositeDecoder.DECODE_DONE -> continue
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        } while (index != CompositeDecoder.DECODE_DONE)

        compositeDecoder.endStructure(descriptor)
        // Elements that never arrived stay null here.
        return SearchQuery(seen, rawQuery, querySource)
    }

    override fun serialize(encoder: Encoder, value: SearchQuery) {
        val descriptor = descriptor
        val compositeOutput = encoder.beginStructure(descriptor)
        // rawQuery is written when the format wants defaults or when it differs from the empty
        // string; with a format that skips defaults, a rawQuery of "" yields no element 0 at all.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.rawQuery != "") {
            compositeOutput.encodeStringElement(descriptor, 0, value.rawQuery)
        }
        // Likewise, a null querySource is written only when the format wants defaults.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.querySource != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 1, QuerySourceSerializer, value.querySource)
        }
        compositeOutput.endStructure(descriptor)
    }
}

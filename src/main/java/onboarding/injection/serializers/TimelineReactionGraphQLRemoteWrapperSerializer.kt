/*
 * Converts a TimelineReactionExecution.GraphQLRemote wrapper to and from a structure holding a
 * single required element, "value", whose contents GraphQLRemoteTimelineReactionSerializer
 * encodes. The descriptor and childSerializers agree on that one index. deserialize loops until
 * DECODE_DONE, and serialize always writes the element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.GraphQLRemoteTimelineReaction
import com.x.thrift.onboarding.injections.thriftjava.TimelineReactionExecution
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object TimelineReactionGraphQLRemoteWrapperSerializer : GeneratedSerializer<TimelineReactionExecution.GraphQLRemote> {
    /**
     * isOptional is false, so "value" counts as a required element for formats that check
     * presence.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.TimelineReactionExecution.GraphQLRemote", this, 1).apply {
            addElement("value", false)
        }

    /**
     * This supplies the descriptor for element 0, so any change to the element list must be
     * matched here.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(GraphQLRemoteTimelineReactionSerializer)
    }

    override fun deserialize(decoder: Decoder): TimelineReactionExecution.GraphQLRemote {
        var _graphQLRemote: GraphQLRemoteTimelineReaction? = null
        // One bit per element that was present in the input
        var _bitMask: Int = 0
        val decoder = decoder.beginStructure(descriptor)
        var shouldContinue = true
        while (shouldContinue) {
            val index = decoder.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    // The prior value is passed along for formats that merge a repeated element;
                    // otherwise the repeat replaces it.
                    _graphQLRemote = decoder.decodeSerializableElement(descriptor, 0, GraphQLRemoteTimelineReactionSerializer, _graphQLRemote)
                    _bitMask = _bitMask or 1
                }
                DECODE_DONE -> shouldContinue = false
                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)
        // When "value" is absent, null and a mask of 0 are passed to the constructor as they
        // stand.
        return TimelineReactionExecution.GraphQLRemote(_bitMask, _graphQLRemote)
    }

    override fun serialize(encoder: Encoder, value: TimelineReactionExecution.GraphQLRemote) {
        val encoder = encoder.beginStructure(descriptor)
        // Written with no default check, so every serialized wrapper carries "value".
        encoder.encodeSerializableElement(descriptor, 0, GraphQLRemoteTimelineReactionSerializer, value.graphQLRemote)
        encoder.endStructure(descriptor)
    }
}

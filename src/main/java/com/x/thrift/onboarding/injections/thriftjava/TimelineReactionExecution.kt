/*
 * Models how a timeline reaction is executed as a sealed type with three single-element variants,
 * GraphQLRemote, Immediate and Remote, plus the data-free TimelineReactionExecutionUnknown. Each
 * variant has its own serializer. That serializer builds the variant through an internal
 * constructor, which hands bit 0x1 of seen, the nullable element and the serializer's descriptor
 * to requireElement to obtain the non-null value.
 */
package com.x.thrift.onboarding.injections.thriftjava

import app.serialization.requireElement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import onboarding.injection.serializers.TimelineReactionExecutionImmediateSerializer
import onboarding.injection.serializers.TimelineReactionExecutionRemoteSerializer
import onboarding.injection.serializers.TimelineReactionGraphQLRemoteWrapperSerializer

@Serializable
sealed class TimelineReactionExecution {
    /**
     * GraphQLRemote keeps the data class toString, so it prints as
     * GraphQLRemote(graphQLRemote=...), unlike Immediate and Remote, which print under the parent
     * name.
     */
    @Serializable(with = TimelineReactionGraphQLRemoteWrapperSerializer::class)
    data class GraphQLRemote(val graphQLRemote: GraphQLRemoteTimelineReaction) : TimelineReactionExecution() {
        internal constructor(seen: Int, graphQLRemote: GraphQLRemoteTimelineReaction?) : this(requireElement(seen, 0x1, graphQLRemote, TimelineReactionGraphQLRemoteWrapperSerializer.descriptor))
    }

    @Serializable(with = TimelineReactionExecutionImmediateSerializer::class)
    data class Immediate(val immediate: ImmediateTimelineReaction) : TimelineReactionExecution() {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, immediate: ImmediateTimelineReaction?) : this(
        requireElement(seen, 0x1, immediate, TimelineReactionExecutionImmediateSerializer.descriptor),
    )


        /**
         * This uses the parent type name, so the variants differ in output only by field.
         */
        override fun toString(): String = "TimelineReactionExecution(immediate=$immediate)"

        companion object
    }

    @Serializable(with = TimelineReactionExecutionRemoteSerializer::class)
    data class Remote(val remote: RemoteTimelineReaction) : TimelineReactionExecution() {
        /**
         * As in the other variants, requireElement receives bit 0x1 of seen and yields the
         * non-null remote reaction.
         */
        internal constructor(seen: Int, remote: RemoteTimelineReaction?) : this(requireElement(seen, 0x1, remote, TimelineReactionExecutionRemoteSerializer.descriptor))

        /**
         * This prints as TimelineReactionExecution(remote=...), which hides the Remote class name in
         * the output.
         */
        override fun toString(): String = "TimelineReactionExecution(remote=$remote)"

        companion object
    }

}

/**
 * This is a single instance with no fields, declared at top level but given a serial name as if it
 * were nested in TimelineReactionExecution.
 */
@Serializable
@SerialName("com.x.thrift.onboarding.injections.thriftjava.TimelineReactionExecution.Unknown")
object TimelineReactionExecutionUnknown : TimelineReactionExecution()

package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import onboarding.serializers.TweetSelectionURTInputSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * selected_tweet_ids defaults to an empty list when absent, but an explicit null is kept.
 */
@Serializable
data class TweetSelectionURTInput(
    val link: InputLinkType,
    val selected_tweet_ids: List<Long>? = listOf()
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, link: InputLinkType?, selected_tweet_ids: List<Long>?) : this(
        requireElement(seen, 0x1, link, TweetSelectionURTInputSerializer.descriptor),
        if (seen and 0x2 != 0) selected_tweet_ids else listOf(),
    )

    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val serializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { InputLinkType.serializer() },
            lazy { ListSerializer(Long.serializer()) },
        )
    }
}

package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import onboarding.serializers.TopicsSelectorInputSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * The lists default to empty but are nullable, so readers must handle both null and empty.
 */
@Serializable
data class TopicsSelectorInput(
  val link: InputLinkType,
  val selectedTopicIds: List<SelectedTopicIds>? = emptyList(),
  val selectedSearchTopicIds: List<SelectedSearchTopicIds>? = emptyList()
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, link: InputLinkType?, selectedTopicIds: List<*>?, selectedSearchTopicIds: List<*>?) : this(
        requireElement(seen, 0x1, link, TopicsSelectorInputSerializer.descriptor),
        if (seen and 0x2 != 0) selectedTopicIds as List<SelectedTopicIds>? else emptyList(),
        if (seen and 0x4 != 0) selectedSearchTopicIds as List<SelectedSearchTopicIds>? else emptyList(),
    )

    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val serializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { InputLinkType.serializer() },
            lazy { ListSerializer(SelectedTopicIds.serializer()) },
            lazy { ListSerializer(SelectedSearchTopicIds.serializer()) },
        )
    }
}

package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.Serializable

/**
 * The link defaults to empty. selectedChoices is nullable yet defaults to an empty list, so
 * readers must tell null apart from empty. primaryChoice defaults to null.
 */
@Serializable
data class ChoiceSelectionInput(
  val link: String = "",
  val selectedChoices: List<String>? = emptyList(),
  val primaryChoice: String? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, link: String?, primaryChoice: String?, selectedChoices: List<String>?) : this(
        if (seen and 0x1 != 0) link as String else "",
        if (seen and 0x2 != 0) selectedChoices else emptyList(),
        if (seen and 0x4 != 0) primaryChoice else null,
    )

    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val serializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { String.serializer() },
            lazy { ListSerializer(String.serializer()) },
            lazy { String.serializer() },
        )
    }
}

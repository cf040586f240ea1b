package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import onboarding.serializers.MultipleChoicePickerInputSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * The choices field defaults to empty, so an input with no picks still decodes.
 */
@Serializable
data class MultipleChoicePickerInput(
    val link: InputLinkType,
    val choices: List<String> = emptyList<String>()
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, link: InputLinkType?, choices: List<String>?) : this(
        requireElement(seen, 0x1, link, MultipleChoicePickerInputSerializer.descriptor),
        if (seen and 0x2 != 0) choices as List<String> else emptyList<String>(),
    )

    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val serializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { InputLinkType.serializer() },
            lazy { ListSerializer(String.serializer()) },
        )
    }
}

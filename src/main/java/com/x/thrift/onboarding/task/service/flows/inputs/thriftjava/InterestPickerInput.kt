/*
 * Holds an interest picker's input for kotlinx.serialization: a required link plus selected
 * interest ids and custom interests, each list empty when absent.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.Serializable

@Serializable
data class InterestPickerInput(
    val link: InputLinkType,
    val selectedInterestIds: List<SelectedInterestIds> = emptyList<SelectedInterestIds>(),
    val selectedCustomInterests: List<SelectedCustomInterest> = emptyList<SelectedCustomInterest>()
) {
    /**
     * Each serializer is built lazily on first use; index 0 is the link, 1 and 2 wrap element
     * serializers in ListSerializer.
     */
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val serializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { InputLinkType.serializer() },
            lazy { ListSerializer(SelectedInterestIds.serializer()) },
            lazy { ListSerializer(SelectedCustomInterest.serializer()) },
        )
    }
}

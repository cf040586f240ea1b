package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * selectionType, choices, nextLink and style have no default. Required and optional parameters are
 * interleaved, so build it with named arguments.
 */
@Serializable
data class ChoiceSelectionSubtask(
    val selectionType: SelectionType,
    val choices: List<ChoiceValue>,
    val primaryText: RichText? = null,
    val secondaryText: RichText? = null,
    val nextLink: NavigationLink,
    val style: ChoiceSelectionStyle,
    val skipLink: NavigationLink? = null,
    val nextLinkOptions: NavigationLinkOptions? = null,
    val search: Search? = null,
    val sections: List<Section>? = null,
    val header_: Header? = null,
    val selectedChoices: List<String>? = null,
    val detailText: RichText? = null,
    val showMore: ShowMoreButton? = null,
    val primarySelection: PrimarySelection? = null,
    val componentCollection: ComponentCollection? = null,
) {
    /**
     * An empty companion gives a receiver for extension members.
     */
    companion object
}

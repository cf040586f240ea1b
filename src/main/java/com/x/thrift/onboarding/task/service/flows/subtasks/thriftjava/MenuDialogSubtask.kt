package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * primaryActionLinks is the only field without a default, so decoding fails when it is absent.
 */
@Serializable
public data class MenuDialogSubtask(
    public val subtaskId: String? = null,
    public val primaryText: RichText? = null,
    public val primaryActionLinks: List<NavigationLink>,
    public val cancelLink: NavigationLink? = null,
    public val dismissLink: NavigationLink? = null
) {
    public companion object
}

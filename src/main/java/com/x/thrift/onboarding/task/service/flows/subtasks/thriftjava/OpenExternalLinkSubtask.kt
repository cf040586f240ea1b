package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Only nextLink is required; the other three fields may be left out and then default to null.
 */
@Serializable
data class OpenExternalLinkSubtask(
    val subtaskId: String? = null,
    val externalLinkUrl: String? = null,
    val nextLink: NavigationLink,
    val failLink: NavigationLink? = null,
)

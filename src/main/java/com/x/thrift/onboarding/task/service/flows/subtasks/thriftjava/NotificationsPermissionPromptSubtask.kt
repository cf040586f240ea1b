package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Only grantedLink and deniedLink lack defaults, so decoding fails when either is absent; every
 * other field may be omitted and becomes null.
 */
@Serializable
data class NotificationsPermissionPromptSubtask(val subtaskId: String? = null,
    val header_: Header? = null, val detailText: RichText? = null,
    val grantedLink: NavigationLink, val deniedLink: NavigationLink, val
        previouslyGrantedLink: NavigationLink? = null, val previouslyDeniedLink:
        NavigationLink? = null, val previouslyDeniedRepromptBehavior:
        PermissionRepromptBehavior? = null, val style: PermissionPromptStyle? = null)
{
    companion object
}

package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Both links are required; userId may be absent.
 */
@Serializable
data class CheckLoggedInAccount(
    val trueLink: NavigationLink,
    val falseLink: NavigationLink,
    val userId: Long? = null,
) {
    companion object
}

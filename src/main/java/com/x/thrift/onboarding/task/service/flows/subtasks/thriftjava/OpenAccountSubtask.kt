package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * user, nextLink and attributionEvent are required; the four token fields default to null when
 * absent.
 */
@Serializable
data class OpenAccountSubtask(
    val user: User,
    val nextLink: NavigationLink,
    val authToken: String? = null,
    val oauthToken: String? = null,
    val oauthTokenSecret: String? = null,
    val knownDeviceToken: String? = null,
    val attributionEvent: OpenAccountAttributionEvent
)
{
    companion object
}

package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * provider, nextLink and successLink have no defaults and must be present; a missing state decodes
 * as an empty string, not null.
 */
@Serializable
data class OneTapSubtask(
    val provider: SignOnProvider,
    val state: String = "",
    val nextLink: NavigationLink,
    val successLink: NavigationLink,
    val autoLoginEnabled: Boolean? = null,
    val savedPasswordsEnabled: Boolean? = null,
    val filterByAuthorizedAccounts: Boolean? = null,
    val dismissCallback: String? = null,
    val nonce: String? = null,
    val passkeyChallenge: String? = null
)
{
    companion object
}

package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * Only selectedUserRecommendations is non-null; the other three lists and the linger-time map may
 * be null. Each defaults to empty when absent.
 */
@Serializable
data class UserRecommendationsInput(
    val link: InputLinkType,
    val selectedUserRecommendations: List<SelectedUserRecommendations> = listOf(),
    val searchedUsers: List<SelectedUserRecommendations>? = listOf(),
    val impressionedUsers: List<SelectedUserRecommendations>? = listOf(),
    val lingerTimesMillis: Map<Long, Int>? = mapOf()
)

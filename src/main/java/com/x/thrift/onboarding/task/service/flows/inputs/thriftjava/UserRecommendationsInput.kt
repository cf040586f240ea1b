package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.serialization.requireElement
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
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, link: InputLinkType?, selectedUserRecommendations: List<SelectedUserRecommendations>?, searchedUsers: List<SelectedUserRecommendations>?, impressionedUsers: List<SelectedUserRecommendations>?, lingerTimesMillis: Map<Long, Int>?) : this(
        requireElement(seen, 0x1, link, UserRecommendationsInputSerializer.descriptor),
        if (seen and 0x2 != 0) selectedUserRecommendations as List<SelectedUserRecommendations> else listOf(),
        if (seen and 0x4 != 0) searchedUsers else listOf(),
        if (seen and 0x8 != 0) impressionedUsers else listOf(),
        if (seen and 0x10 != 0) lingerTimesMillis else mapOf(),
    )
}

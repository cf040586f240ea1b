package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * clientEventInfo is the only field without a default and must be present; userId falls back to
 * 0L.
 */
@Serializable
public data class UserFollowPrompt(
    public val userId: Long = 0L,
    public val displaysLocation: Boolean? = null,
    public val displaysFollowerFollowingCount: Boolean? = null,
    public val followedUserIds: List<Long>? = null,
    public val interestsText: RichText? = null,
    public val detailText: RichText? = null,
    public val impressionCallbacks: List<Callback>? = null,
    public val dismissInfo: DismissInfo? = null,
    public val clientEventInfo: ClientEventInfo,
)

/*
 * Holds the outcome of creating a user as a kotlinx.serialization data class with ten nullable
 * properties, each defaulting to null. The secondary constructor keeps a property only when its
 * bit is set in seen; the bits run in declaration order from 0x1 for userId to 0x200 for phone.
 * For seen = 0xC, name and screenName are kept and the other eight become null.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

/**
 * There is no required element, so an empty mask (seen = 0) yields an instance in which every
 * property is null.
 */
@Serializable
public data class UserCreateResult(
  val userId: Long? = null,
  val tempPassword: hiddenJournalField? = null,
  val name: String? = null,
  val screenName: String? = null,
  val oauthToken: hiddenJournalField? = null,
  val oauthTokenSecret: hiddenJournalField? = null,
  val knownDeviceToken: hiddenJournalField? = null,
  val email: hiddenJournalField? = null,
  val authToken: hiddenJournalField? = null,
  val phone: hiddenJournalField? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, userId: Long?, tempPassword: hiddenJournalField?, name: String?, screenName: String?, oauthToken: hiddenJournalField?, oauthTokenSecret: hiddenJournalField?, knownDeviceToken: hiddenJournalField?, email: hiddenJournalField?, authToken: hiddenJournalField?, phone: hiddenJournalField?) : this(
        if (seen and 0x1 != 0) userId else null,
        if (seen and 0x2 != 0) tempPassword else null,
        if (seen and 0x4 != 0) name else null,
        if (seen and 0x8 != 0) screenName else null,
        if (seen and 0x10 != 0) oauthToken else null,
        if (seen and 0x20 != 0) oauthTokenSecret else null,
        if (seen and 0x40 != 0) knownDeviceToken else null,
        if (seen and 0x80 != 0) email else null,
        if (seen and 0x100 != 0) authToken else null,
        if (seen and 0x200 != 0) phone else null,
    )
}

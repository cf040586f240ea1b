package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so an instance can be built with no arguments; the
 * credential and contact fields use hiddenJournalField instead of String.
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
)

package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so an instance can be built with no arguments.
 */
@Serializable
data class NameEntryProps(
    val username: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val hint: String? = null,
) {

    companion object
}

package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * If selectedItemId is absent, it becomes an empty string rather than null.
 */
@Serializable
data class TypeaheadSearchInput(
    val link: InputLinkType,
    val selectedItemId: String = ""
)

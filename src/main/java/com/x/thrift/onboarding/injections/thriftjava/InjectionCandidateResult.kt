package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * Both fields default to an empty string, so an absent value cannot be told apart from an empty
 * one.
 */
@Serializable
data class InjectionCandidateResult(
	val name: String = "",
	val result: String = ""
)

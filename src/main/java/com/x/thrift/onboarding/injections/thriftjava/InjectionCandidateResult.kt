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
) {
    /** For the serializer: [presentMask] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(presentMask: Int, name: String?, result: String?) : this(
        if (presentMask and 0x1 != 0) name as String else "",
        if (presentMask and 0x2 != 0) result as String else "",
    )

}

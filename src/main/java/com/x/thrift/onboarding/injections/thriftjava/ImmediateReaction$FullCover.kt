package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class `ImmediateReaction$FullCover`(
	val fullCover: FullCover
) : ImmediateReaction() {
	/**
	 * The output names the parent type, not this subclass, so the variant shows only through the
	 * field name.
	 */
	override fun toString(): String = "ImmediateReaction(fullCover=$fullCover)"
}

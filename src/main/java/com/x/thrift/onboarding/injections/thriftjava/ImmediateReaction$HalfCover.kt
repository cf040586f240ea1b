package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class `ImmediateReaction$HalfCover`(
	val halfCover: HalfCover
) : ImmediateReaction() {
	/**
	 * The output names the parent type, so the variant shows only through the field name
	 * halfCover.
	 */
	override fun toString(): String = "ImmediateReaction(halfCover=$halfCover)"
}

package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class `ImmediateReaction$SettingsListCover`(
	val settingsListCover: SettingsListCover
) : ImmediateReaction() {
	/**
	 * The output names the parent type, so the variant shows only through the field name
	 * settingsListCover.
	 */
	override fun toString(): String = "ImmediateReaction(settingsListCover=$settingsListCover)"
}

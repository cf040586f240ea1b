package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class HalfCover(
	@Required val primaryText: RichText,
	val secondaryText: RichText? = null,
	@Required val primaryButtonAction: ButtonAction,
	val secondaryButtonAction: ButtonAction? = null,
	val image: Image? = null,
	val impressionCallbacks: List<Callback>? = null,
	@Required val clientEventInfo: ClientEventInfo,
	val dismissible: Boolean? = null,
	val displayType: HalfCoverDisplayType? = null,
	val dismissInfo: DismissInfo? = null
)

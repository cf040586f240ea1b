package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * image and imageDisplayType must be present in input; imageAnimationType may be absent and then
 * stays null.
 */
@Serializable
data class Image(
	@Required val image: ImageVariant,
	@Required val imageDisplayType: ImageDisplayType,
	val imageAnimationType: ImageAnimationType? = null
)

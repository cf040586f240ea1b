package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * Missing fields decode to an empty url and zero width and height, so zero can mean absent.
 */
@Serializable
data class ImageVariant(
	val url: String = "",
	val width: Int = 0,
	val height: Int = 0
)

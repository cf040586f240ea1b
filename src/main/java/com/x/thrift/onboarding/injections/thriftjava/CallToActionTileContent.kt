package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * text defaults to "", so CallToActionTileContent() with no arguments is valid.
 */
@Serializable
data class CallToActionTileContent(
    val text: String = ""
) {
    companion object
}

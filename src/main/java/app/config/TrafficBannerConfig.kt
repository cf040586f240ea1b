/*
 * Serializable switch and optional text for a traffic banner; content defaults to null.
 */
package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.x.grok.error.TrafficBannerConfig")
data class TrafficBannerConfig(
    val enabled: Boolean,
    val content: String? = null,
)

/*
 * Serializable navigation arguments for an image feed built from a seed configuration.
 */
package ai.x.navigation

import app.media.post.SeedConfig
import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * Omitting id gives each instance a fresh random UUID string.
 */
@Serializable
data class ImageFeedArgs(
    val seedConfig: SeedConfig,
    val id: String = UUID.randomUUID().toString(),
    val showCloseAll: Boolean,
) : GrokRootNavigationArgs

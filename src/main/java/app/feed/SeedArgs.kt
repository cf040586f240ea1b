package app.feed

import app.media.post.SeedConfig
import kotlinx.serialization.Serializable

@Serializable
data class SeedArgs(
    val seedConfig: SeedConfig,
    val showCloseAll: Boolean,
) {
    /**
     * The text label is "Args" rather than the class name.
     */
    override fun toString(): String = "Args(seedConfig=$seedConfig, showCloseAll=$showCloseAll)"
}

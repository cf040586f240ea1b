/*
 * Media library navigation arguments whose id defaults to a fresh random UUID per instance.
 */
package ai.x.navigation

import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
data class MediaLibraryArgs(val id: String = UUID.randomUUID().toString()) : GrokRootNavigationArgs

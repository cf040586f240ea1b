/*
 * Serializable pager arguments carrying the media items and the index selected among them.
 */
package ai.x.navigation

import app.media.post.MediaItem
import kotlinx.serialization.Serializable

@Serializable
data class MediaPagerArgs(val items: List<MediaItem>, val selectedIndex: Int) : GrokRootNavigationArgs

/*
 * Exposes untyped media objects to composables through a static composition local.
 */
package media

import androidx.compose.runtime.staticCompositionLocalOf

/** The media cache and the player that the screens' videos use, as GrokActivity.AppContent provides them. */
class MediaEnvironment(val mediaCache: Any?, val playbackController: Any?)

/**
 * Null when nothing provides it; since it is static, a new value recomposes the whole subtree.
 */
val LocalMediaEnvironment = staticCompositionLocalOf<MediaEnvironment?> { null }

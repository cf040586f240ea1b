/*
 * Both locals are typed Any?, so readers must cast; with no provider above them they read null.
 */
package theme

import androidx.compose.runtime.staticCompositionLocalOf

/** Platform look and measures handed in by the activity. */
val LocalPlatformStyle = staticCompositionLocalOf<Any?> { null }
val LocalPlatformMetrics = staticCompositionLocalOf<Any?> { null }

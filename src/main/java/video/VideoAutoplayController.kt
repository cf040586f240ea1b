package video

import androidx.compose.runtime.staticCompositionLocalOf
import kotlinx.coroutines.CoroutineScope

/** Present (in the composition) when the feed's videos play by themselves; runs in the composition's scope. */
class VideoAutoplayController(val scope: CoroutineScope)

val LocalVideoAutoplayController = staticCompositionLocalOf<VideoAutoplayController?> { null }

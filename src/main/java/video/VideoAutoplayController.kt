/*
 * Tracks, per auto-play group, which item indices are on screen, so only the lowest few play.
 * Items call join when they appear and leave when they go. The map is snapshot state, so
 * isAmongFirst read during composition recomposes on change. Example: on-screen {7, 2, 5} with
 * maxPlaying 2 lets only 2 and 5 play.
 */
package video

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.staticCompositionLocalOf
import kotlinx.coroutines.CoroutineScope
import playback.AutoPlayGroup

/** Present (in the composition) when the feed's videos play by themselves; runs in the composition's scope. */
class VideoAutoplayController(val scope: CoroutineScope) {
    /** The indices of each auto-play group's items on screen with a video. */
    private val onScreen = mutableStateMapOf<String, Set<Int>>()

    fun join(groupId: String, index: Int) {
        onScreen[groupId] = onScreen[groupId].orEmpty() + index
    }

    fun leave(groupId: String, index: Int) {
        onScreen[groupId] = onScreen[groupId].orEmpty() - index
    }

    /** Whether [index] is among the first [AutoPlayGroup.maxPlaying] items of [group] on screen. */
    fun isAmongFirst(group: AutoPlayGroup, index: Int): Boolean =
        index in onScreen[group.id].orEmpty().sorted().take(group.maxPlaying)
}

/**
 * Null by default, so readers must handle autoplay being off.
 */
val LocalVideoAutoplayController = staticCompositionLocalOf<VideoAutoplayController?> { null }

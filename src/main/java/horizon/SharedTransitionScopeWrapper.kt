/*
 * Merges a shared-transition scope and an animated-visibility scope into one receiver. Each
 * interface's members are forwarded to its own object, so code can use both APIs.
 */
package horizon

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope

@OptIn(ExperimentalSharedTransitionApi::class)
class SharedTransitionScopeWrapper(
    val sharedTransitionScope: SharedTransitionScope,
    val stackAnimationScope: AnimatedVisibilityScope
) : SharedTransitionScope by sharedTransitionScope, AnimatedVisibilityScope by stackAnimationScope

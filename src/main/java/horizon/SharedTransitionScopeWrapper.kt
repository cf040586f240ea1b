package horizon

import N8.H_2
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope

/**
 * Forwards both interfaces to the wrapped scopes so one receiver exposes shared-transition and
 * stack-animation calls.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
class SharedTransitionScopeWrapper(
    val sharedTransitionScope: SharedTransitionScope,
    val stackAnimationScope: H_2
) : SharedTransitionScope by sharedTransitionScope, H_2 by stackAnimationScope

/*
 * Shows the recently deleted page's empty-state words and animates between the empty and non-empty
 * cases. A remembered flag starts false, and an effect sets it true after the first composition.
 * The transition spec reads the flag each time the content changes, so a change before then cuts
 * without animation and later changes cross-fade.
 */
package app.history.recentlydeleted

import ai.x.grok.R
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.theme.appColors

/** Under the recently deleted list: the empty state's words while the list holds no item. */
@Composable
fun EmptyStateIndicator(y: Data) {
    // Kept in state across recompositions; a fresh entry into composition starts it false again.
    val desc = remember { mutableStateOf(false) }
    val isEmpty = y.items.isEmpty()
    // The lambda is remembered once but reads desc when a transition is needed, not when the
    // lambda is made, so it sees the later value.
    val transition: AnimatedContentTransitionScope<Boolean>.() -> ContentTransform =
        remember { { emptyStateTransition(desc) } }
    AnimatedContent(
        targetState = isEmpty,
        transitionSpec = transition,
        label = "description",
    ) { empty -> EmptyStateDescription(empty) }
    // The flag turns true after the first composition, so the first show can use a
    // different transition.
    LaunchedEffect(Unit) { desc.value = true }
}

/** Fades between the page's two states once it has been shown ([desc] true); its first show comes with no animation. */
fun AnimatedContentTransitionScope<Boolean>.emptyStateTransition(desc: MutableState<Boolean>): ContentTransform =
    if (desc.value) fadeIn() togetherWith fadeOut() else EnterTransition.None togetherWith ExitTransition.None

/** The words of an empty page: nothing is recently deleted. A page with items shows none. */
@Composable
fun EmptyStateDescription(empty: Boolean) {
    if (empty) Text(stringResource(R.string.recently_deleted_empty), color = appColors().textSecondary)
}

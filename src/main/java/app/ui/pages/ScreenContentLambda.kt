/*
 * Draws either an add button or a swipeable pager from one PagesComponent, chosen by kind. Both
 * send user input back to the component.
 */
package app.ui.pages

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.pages.ChildPages
import com.arkivanov.decompose.extensions.compose.pages.PagesScrollAnimation

// kind 0 renders the app bar actions, any other kind renders the pages below the bar
class ScreenContentLambda(
    private val component: PagesComponent,
    private val kind: Int,
) {
    /**
     * scope is typed Any so one class can fill both slots; only the pager branch reads it.
     */
    @Composable
    operator fun invoke(scope: Any) {
        if (kind != 0) {
            // Callers must pass PaddingValues for any non-zero kind, or this cast throws
            // ClassCastException.
            val paddingValues = scope as PaddingValues
            // Pages are keyed by configuration, so each enum entry keeps its own page identity,
            // and swipes report back through onPageSelected.
            ChildPages(
                pages = component.animateAction,
                onPageSelected = remember(component) { component::onPageSelected },
                modifier = Modifier.padding(paddingValues).fillMaxSize(),
                scrollAnimation = PagesScrollAnimation.Default,
                pager = PagesPager,
                key = { it.configuration },
                pageContent = ChildPagesContent,
            )
        } else {
            // remember keeps one method reference across recompositions until component changes.
            IconButton(
                onClick = remember(component) { component::onNewTaskClick },
            ) {
                Icon(imageVector = Icons.Default.Add, contentDescription = null)
            }
        }
    }
}

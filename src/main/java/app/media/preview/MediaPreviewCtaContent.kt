/*
 * Shows the component's pages in a horizontal pager kept in step with the component's selected
 * index: the pager starts there, and each settled swipe is reported back through selectPage. Each
 * page builds a Media from its item and shows either MediaSection, whose open action passes the
 * media URL to openInImagine, or the bare SurveyMediaContent. One saveable flag, flipped by a tap
 * on the media, chooses between them.
 */
package app.media.preview

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.navigation2.DelegatingComponentContext
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import horizon.SharedTransitionScopeWrapper
import mediascreen.SurveyMediaContent
import model.GeneratedOrigin
import model.Media
import model.MediaDetails
import policy.MediaPolicy
import survey.ui.MediaSection
import viewer.ViewerEvent
import viewer.ViewerState

/**
 * The media pager's pages under its row of calls to action (the first commit names this content alone): the pictures
 * side by side, each in the first commit's media section ([MediaSection]: the viewer media under the sheet of its card,
 * which opens it in Imagine; the row saves and shares it); a swipe selects the page it lands on. A tap on the media hides the
 * card, showing the media alone ([SurveyMediaContent]), and another shows it again.
 */
@Composable
fun MediaPreviewCtaContent(component: DelegatingComponentContext, transitionScope: SharedTransitionScopeWrapper) {
    val pages by component.pages.subscribeAsState()
    // The start page is read once from selectedIndex. The count lambda reads the item list, so the
    // page count follows it.
    val pagerState = rememberPagerState(pages.selectedIndex) { pages.items.size }
    // Keyed on the settled page, so it runs when a swipe comes to rest, not mid-drag. The check
    // skips reporting a page that is already selected, as on first composition.
    LaunchedEffect(pagerState.settledPage) {
        if (pagerState.settledPage != pages.selectedIndex) component.selectPage(pagerState.settledPage)
    }
    // Saved across configuration changes and shared by every page, so hiding the controls on one
    // page hides them on all.
    var controlsShown by rememberSaveable { mutableStateOf(true) }
    HorizontalPager(pagerState, Modifier.fillMaxSize()) { page ->
        val item = pages.items[page].configuration.item
        // An item without a prompt gets no generated origin.
        val media = Media(item.url, MediaDetails(item.description), item.prompt?.let(::GeneratedOrigin))
        val onEvent = { event: ViewerEvent ->
            when (event) {
                ViewerEvent.MediaClicked -> controlsShown = !controlsShown
                // A tapped label (the prompt the media was made from) has no job in the tree.
                is ViewerEvent.LabelClicked -> Unit
            }
        }
        if (controlsShown) {
            transitionScope.MediaSection(media, ViewerState(), MediaPolicy(), WindowInsets.navigationBars.asPaddingValues(), {
                component.callbacks.openInImagine(media.url)
            }, onEvent)
        } else {
            SurveyMediaContent(media, ViewerState(), onEvent, Modifier.fillMaxSize())
        }
    }
}

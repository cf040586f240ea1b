package mediascreen

import ai.x.grok.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.navigation2.DelegatingComponentContext
import horizon.SharedTransitionScopeWrapper
import model.GeneratedOrigin
import model.Media
import model.MediaDetails
import policy.MediaPolicy
import survey.ui.MediaSection
import viewer.MediaAction
import viewer.ViewerEvent
import viewer.ViewerState
import com.arkivanov.decompose.extensions.compose.subscribeAsState

/**
 * The media screen (the first commit holds its frame as compiled output alone, so it is drawn plainly here): the pictures
 * side by side on a dark ground, each in the first commit's media section ([MediaSection]: the viewer media under the
 * sheet of its card, which saves and shares it and opens it in Imagine); a swipe selects the page it lands on; above them back. A tap on the
 * media hides back and the card, showing the media alone ([SurveyMediaContent]), and another shows them again.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun MediaScreen(component: DelegatingComponentContext, modifier: Modifier = Modifier) {
    val pages by component.pages.subscribeAsState()
    val pagerState = rememberPagerState(pages.selectedIndex) { pages.items.size }
    LaunchedEffect(pagerState.settledPage) {
        if (pagerState.settledPage != pages.selectedIndex) component.selectPage(pagerState.settledPage)
    }
    var controlsShown by rememberSaveable { mutableStateOf(true) }
    Box(modifier.fillMaxSize().background(Color.Black)) {
        SharedTransitionLayout(Modifier.fillMaxSize()) {
            AnimatedVisibility(true) {
                val transitionScope = SharedTransitionScopeWrapper(this@SharedTransitionLayout, this)
                HorizontalPager(pagerState, Modifier.fillMaxSize()) { page ->
                    val item = pages.items[page].configuration.item
                    val media = Media(item.url, MediaDetails(item.description), item.prompt?.let(::GeneratedOrigin))
                    val onEvent = { event: ViewerEvent ->
                        when (event) {
                            ViewerEvent.MediaClicked -> controlsShown = !controlsShown
                            // A tapped label (the prompt the media was made from) has no job in the tree.
                            is ViewerEvent.LabelClicked -> Unit
                        }
                    }
                    if (controlsShown) {
                        transitionScope.MediaSection(media, ViewerState(), MediaPolicy(), WindowInsets.navigationBars.asPaddingValues(), { action ->
                            when (action) {
                                MediaAction.Save -> component.onDownload()
                                MediaAction.Share -> component.onShare()
                                MediaAction.Imagine -> component.callbacks.openInImagine(media.url)
                            }
                        }, onEvent)
                    } else {
                        SurveyMediaContent(media, ViewerState(), onEvent, Modifier.fillMaxSize())
                    }
                }
            }
        }
        if (controlsShown) Row(Modifier.fillMaxWidth().statusBarsPadding().align(Alignment.TopStart)) {
            TextButton(component::onClose) { Text(stringResource(R.string.back_description), color = Color.White) }
        }
    }
}

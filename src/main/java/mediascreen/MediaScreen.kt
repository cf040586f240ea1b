package mediascreen

import ai.x.grok.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import model.Media
import viewer.ViewerEvent
import viewer.ViewerState
import com.arkivanov.decompose.extensions.compose.subscribeAsState

/**
 * The media screen (the first commit holds its frame as compiled output alone, so it is drawn plainly here): the pictures
 * side by side on a dark ground, each the first commit's viewer media ([SurveyMediaContent]) shown whole; a swipe selects
 * the page it lands on; above them back, save and share, hidden and shown again by a tap on the media.
 */
@Composable
fun MediaScreen(component: DelegatingComponentContext, modifier: Modifier = Modifier) {
    val pages by component.pages.subscribeAsState()
    val pagerState = rememberPagerState(pages.selectedIndex) { pages.items.size }
    LaunchedEffect(pagerState.settledPage) {
        if (pagerState.settledPage != pages.selectedIndex) component.selectPage(pagerState.settledPage)
    }
    var controlsShown by rememberSaveable { mutableStateOf(true) }
    Box(modifier.fillMaxSize().background(Color.Black)) {
        HorizontalPager(pagerState, Modifier.fillMaxSize()) { page ->
            val item = pages.items[page].configuration.item
            SurveyMediaContent(Media(item.url), ViewerState(), { event ->
                when (event) {
                    ViewerEvent.MediaClicked -> controlsShown = !controlsShown
                }
            }, Modifier.fillMaxSize())
        }
        if (controlsShown) Row(Modifier.fillMaxWidth().statusBarsPadding().align(Alignment.TopStart)) {
            TextButton(component::onClose) { Text(stringResource(R.string.back_description), color = Color.White) }
            Box(Modifier.weight(1f))
            TextButton(component::onDownload) { Text(stringResource(R.string.imagine_save), color = Color.White) }
            TextButton(component::onShare) { Text(stringResource(R.string.imagine_share), color = Color.White) }
        }
    }
}

package mediascreen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.navigation2.DelegatingComponentContext
import horizon.SharedTransitionScopeWrapper

/**
 * The media screen on a dark ground: the first commit's frame of the pager ([CtaButtons]: back, save and share above
 * its pages) in the shared transition scope that the first commit's renderer hands it, which the root stack here lacks.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun MediaScreen(component: DelegatingComponentContext, modifier: Modifier = Modifier) {
    SharedTransitionLayout(modifier.fillMaxSize().background(Color.Black)) {
        AnimatedVisibility(true) {
            CtaButtons(SharedTransitionScopeWrapper(this@SharedTransitionLayout, this), component, Modifier.fillMaxSize())
        }
    }
}

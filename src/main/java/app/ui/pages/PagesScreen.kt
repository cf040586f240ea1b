package app.ui.pages

import ai.x.grok.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.topbar.AppTopBar

/** The tasks page: the app bar with its new-task action over the pager's pages. */
@Composable
fun PagesScreen(component: PagesComponent, modifier: Modifier = Modifier) {
    val actions = remember(component) { ScreenContentLambda(component, 0) }
    val pages = remember(component) { ScreenContentLambda(component, 1) }
    Column(modifier) {
        AppTopBar(title = { Text(stringResource(R.string.tasks_title)) }, actions = { actions(this) })
        pages(PaddingValues())
    }
}

/** The pages' pager, on the build's Compose foundation (Decompose's default pager calls a later HorizontalPager). */
internal val PagesPager: @Composable (Modifier, PagerState, (Int) -> Any, @Composable PagerScope.(Int) -> Unit) -> Unit =
    { modifier, state, key, pageContent -> HorizontalPager(state = state, modifier = modifier, key = key, pageContent = pageContent) }

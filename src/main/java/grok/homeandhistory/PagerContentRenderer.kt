/*
 * Holds the composable that draws the pager's pages with Compose's HorizontalPager, passing the
 * caller's modifier, state, key function and page content straight through.
 */
package grok.homeandhistory

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object PagerContentRenderer {
    /**
     * The key function maps a page index to a key for that page, which lets Compose keep each
     * page's state tied to the right page.
     */
    val content: @Composable (
        pagerModifier: Modifier,
        pagerState: PagerState,
        key: (Int) -> Any,
        pageContent: @Composable PagerScope.(page: Int) -> Unit,
    ) -> Unit = { pagerModifier, pagerState, key, pageContent ->
        HorizontalPager(
            state = pagerState,
            modifier = pagerModifier,
            key = key,
            pageContent = pageContent,
        )
    }
}

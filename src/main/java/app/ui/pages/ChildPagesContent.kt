/*
 * Renders one pager page by drawing its PageComponent with PageContent over the full size. The
 * page index is ignored because the component alone decides what is shown.
 */
package app.ui.pages

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.page.PageComponent
import app.page.ui.PageContent

internal val ChildPagesContent: @Composable PagerScope.(index: Int, component: PageComponent) -> Unit =
    { _, component ->
        PageContent(component = component, modifier = Modifier.fillMaxSize())
    }

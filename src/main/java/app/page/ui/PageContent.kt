/*
 * Chooses a page's UI by the page's runtime type. Only ConfigHolder pages draw anything; any other
 * PageComponent renders nothing.
 */
package app.page.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.page.PageComponent
import app.task.ConfigHolder
import app.task.TasksScreen

/** Draws a pager's page: the task list. */
@Composable
fun PageContent(component: PageComponent, modifier: Modifier) {
    when (component) {
        is ConfigHolder -> TasksScreen(component, modifier)
    }
}

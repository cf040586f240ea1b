/*
 * Renders the drawer by the type of the slot's open child; when nothing is open it shows the
 * history list with its entry buttons.
 */
package drawer

import ai.x.grok.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.pages.PagesComponent
import app.ui.pages.PagesScreen
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import history.HistoryPage
import settings.DefaultSettingsComponent
import settings.SettingsScreen

/**
 * The drawer's page: the history list under its settings and scheduled tasks entries (the latter while their flag is on),
 * or the one of those opened.
 */
@Composable
fun DrawerScreen(component: DrawerComponent, modifier: Modifier = Modifier) {
    val page by component.page.subscribeAsState()
    // Starts false and reads the flag once per component. The tasks entry appears only after that
    // check returns, and it does not follow later flag changes.
    val tasksEnabled by produceState(false, component) { value = component.tasksEnabled() }
    // Any other child type, or an empty slot, takes the list branch, which is the only branch that
    // pads itself below the status bar.
    when (val open = page.child?.instance) {
        is DefaultSettingsComponent -> SettingsScreen(open, modifier)
        is PagesComponent -> PagesScreen(open, modifier)
        else -> Column(modifier.statusBarsPadding()) {
            Row {
                TextButton(component::openSettings) { Text(stringResource(R.string.settings_title)) }
                if (tasksEnabled) TextButton(component::openTasks) { Text(stringResource(R.string.tasks_title)) }
            }
            HistoryPage(component.history)
        }
    }
}

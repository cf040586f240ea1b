package app.config

import ai.x.grok.R
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.state.ErrorBannerComponent
import kotlinx.coroutines.flow.update

/** The traffic banner in its plainest form: the configured text while the config enables it, until it is dismissed. */
@Composable
internal fun ErrorBanner(component: ErrorBannerComponent, modifier: Modifier = Modifier) {
    val state by component.childState.collectAsState()
    val content = state.content
    if (!state.enabled || state.dismissed || content == null) return
    Row(modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(content, Modifier.weight(1f))
        TextButton({ component.childState.update { it.copy(dismissed = true) } }) { Text(stringResource(R.string.banner_dismiss)) }
    }
}

/*
 * Compose building blocks for the task page. The first shows a section card with run and snooze
 * actions, but only for scheduled tasks. The second is a semibold caption. The third is a button
 * whose label, icon and callback all switch on one loading flag. None of these composables keeps
 * state of its own, and callers pass in the task and every callback.
 */
package app.tasks.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ai.x.grok.R
import app.buttons.SecondaryButtonStyle
import app.icons.AppIcons
import app.theme.appTypography
import grok.tasks.Scheduled
import grok.tasks.GrokTaskStatus as TaskStatus
import java.text.DecimalFormat
import kotlin.time.DurationUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime

@Composable
internal fun ShowTaskContent(
    task: TaskStatus,
    onRunImmediately: () -> Unit,
    onSnooze: () -> Unit,
    modifier: Modifier,
) {
    Column(modifier = modifier.padding(Spacing.content)) {
        // Only a Scheduled status gets a card. Every other status leaves the padded column empty,
        // so the run and snooze callbacks are never invoked for it.
        when (task) {
            is Scheduled -> SectionCard(
                task = task,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The actions are passed as SectionCard's content lambda, with both callbacks
                // forwarded unchanged.
                TaskActions(
                    onRunImmediately = onRunImmediately,
                    onSnooze = onSnooze,
                )
            }
            else -> Unit
        }
    }
}

@Composable
internal fun Caption(text: String, modifier: Modifier = Modifier) {
    // Falls back to typography built from the theme config when none is provided
    val typography = appTypography()
    // The 12 dp top and 16 dp side paddings come after fillMaxWidth in the chain, so they inset
    // the text within the full width.
    Text(
        text = text,
        style = typography.body,
        fontWeight = FontWeight.SemiBold,
        modifier = modifier.fillMaxWidth().padding(top = 12.dp).padding(horizontal = 16.dp),
    )
}

@Composable
internal fun LoadingIndicator(loading: Boolean, onClick: () -> Unit, onCancel: () -> Unit, modifier: Modifier) {
    // The label, the callback below and the icon all branch on the same flag. While loading, the
    // button uses the cancel string, the Close icon and onCancel; otherwise it uses start, Play
    // and onClick.
    val text = if (loading) stringResource(R.string.cancel) else stringResource(R.string.start)
    val cb = if (loading) onCancel else onClick
    // The fully qualified name selects the Spinner declared in this package.
    app.tasks.ui.Spinner(
        modifier = modifier,
        text = text,
        style = SecondaryButtonStyle(),
        icon = if (loading) AppIcons.Close else AppIcons.Play,
        onClick = cb,
    )
}

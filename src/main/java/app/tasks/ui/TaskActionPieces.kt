/*
 * Small composables that build a scheduled task's page: a rounded surface card headed by the
 * next-run text, a row of run-now and snooze buttons that share its width, and a pill-shaped
 * button with an icon and text. All of them take their colours and type from the theme.
 */
package app.tasks.ui

import ai.x.grok.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buttons.ButtonStyle
import app.buttons.SecondaryButtonStyle
import app.icons.AppIcon
import app.icons.IconSpec
import app.theme.appColors
import app.theme.appTypography
import grok.tasks.Scheduled
import grok.tasks.statusText

/** The padding of the task pages' content. */
internal object Spacing {
    /**
     * A single value, so every task page pads its content alike.
     */
    val content = 16.dp
}

/** A scheduled task's card: when it runs next (or that it is paused), over its [content]. */
@Composable
internal fun SectionCard(task: Scheduled, modifier: Modifier, content: @Composable () -> Unit) {
    // The background is drawn before the padding, so the rounded surface takes in the 12 dp inset;
    // children sit 8 dp apart.
    Column(modifier.background(appColors().surface, RoundedCornerShape(12.dp)).padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(task.statusText(next = true), style = appTypography().body)
        content()
    }
}

/** A scheduled task's two actions side by side: run it now, or snooze it. */
@Composable
internal fun TaskActions(onRunImmediately: () -> Unit, onSnooze: () -> Unit) {
    // weight(1f) on both buttons splits the row's width evenly around the 8 dp gap.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onRunImmediately, Modifier.weight(1f)) { Text(stringResource(R.string.task_run_now)) }
        TextButton(onSnooze, Modifier.weight(1f)) { Text(stringResource(R.string.task_snooze)) }
    }
}

/** A rounded button in [style]: its [icon] before its [text]. */
@Composable
internal fun Spinner(modifier: Modifier, text: String, style: ButtonStyle = SecondaryButtonStyle(), icon: IconSpec, onClick: () -> Unit) {
    // CircleShape gives fully rounded ends; the container and content colours come from style, the
    // secondary style by default.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        shape = CircleShape,
        colors = ButtonDefaults.textButtonColors(containerColor = style.containerColor, contentColor = style.contentColor),
    ) {
        // The icon gets a null content description, so the text beside it is the button's only
        // label.
        AppIcon(icon, null)
        Spacer(Modifier.width(8.dp))
        Text(text, style = appTypography().body)
    }
}

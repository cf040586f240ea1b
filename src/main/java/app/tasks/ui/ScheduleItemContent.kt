/*
 * Provides fixed lazy-list item bodies for the task schedule screen: three section headers, a
 * centered search placeholder and a centered progress spinner. Each is a composable lambda with
 * LazyItemScope as receiver, so it can be passed straight in as list item content.
 */
package app.tasks.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ai.x.grok.R

object ScheduleItemContent {
    val summaryHeader: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(stringResource(R.string.task_schedule_section_summary), null)
    }

    val searchPlaceholder: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.task_modal_header_search_placeholder),
            modifier = Modifier.animateItem().fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
    }

    val checkInSettingsHeader: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(stringResource(R.string.task_schedule_section_check_in_settings), null)
    }

    val loadingIndicator: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.animateItem().fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator()
        }
    }

    val historyHeader: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(stringResource(R.string.task_schedule_section_history), null)
    }
}

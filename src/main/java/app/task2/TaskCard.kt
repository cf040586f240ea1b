package app.task2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import theme.AppTheme

/** A card of the task sheet: its title, cut to [maxLines], over its status when it has one. */
@Composable
fun TaskCard(title: String, status: String? = null, maxLines: Int = 1) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(title, style = AppTheme.typography.body, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
        if (status != null) Text(status, style = AppTheme.typography.subtext1, color = AppTheme.colors.textSecondary)
    }
}

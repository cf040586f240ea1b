/*
 * Lays out one task sheet card as a full-width column: the title, then an optional status.
 */
package app.task2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.appColors
import app.theme.appTypography

/** A card of the task sheet: its title, cut to [maxLines], over its status when it has one. */
@Composable
fun TaskCard(title: String, status: String? = null, maxLines: Int = 1) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        // A title longer than maxLines ends in an ellipsis; the default of 1 keeps the title to a
        // single line.
        Text(title, style = appTypography().body, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
        // A null status draws no second line; a present one uses the secondary text colour.
        if (status != null) Text(status, style = appTypography().subtext1, color = appColors().textSecondary)
    }
}

/*
 * Two history list rows: a title row that can appear selected, with a rounded, bordered highlight,
 * and a plain conversation row. Both make the whole row clickable and hand the item to their
 * callback, and both clip titles with an ellipsis.
 */
package history

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.BorderDimens
import app.theme.CornerDimens
import app.theme.appColors
import app.theme.appTypography

@Composable
fun ConversationTitleRow(
    item: HistoryTitleItem,
    selected: Boolean,
    onConversationTitleClicked: (HistoryTitleItem) -> Unit,
    modifier: Modifier
) {
    val highlight = appColors().highlight
    val highlightBorder = appColors().border
    val horizontalPadding = 8.dp
    // Padding comes before border, background and clickable, so the highlight is inset 8 dp
    // from the row edges and taps in those margins are not handled.
    var rowModifier = modifier.fillMaxWidth().padding(horizontal = horizontalPadding)
    // Border precedes background in the chain and both use the same rounded shape, so the outline
    // is drawn over the fill.
    if (selected) {
        rowModifier = rowModifier
            .border(BorderDimens.selected, highlightBorder, RoundedCornerShape(CornerDimens.item))
            .background(highlight, RoundedCornerShape(CornerDimens.item))
    }
    Column(rowModifier.clickable { onConversationTitleClicked(item) }) {
        // Title padding is 16 dp on the start, top and end but 8 dp (horizontalPadding) below,
        // keeping the subtitle close; the title gets at most two lines.
        Text(
            item.title,
            Modifier.padding(16.dp, 16.dp, 16.dp, horizontalPadding),
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        // The subtitle has no top padding and no line limit.
        Text(
            item.subtitle,
            Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            color = appColors().textSecondary,
            style = appTypography().subtext2
        )
    }
}

@Composable
fun ConversationRow(
    item: HistoryConversationItem,
    onConversationItemClicked: (HistoryConversationItem) -> Unit,
    modifier: Modifier
) {
    // Unlike the title row, this row has no inset and no selected look; its title may take up to
    // three lines.
    Column(modifier.fillMaxWidth().clickable { onConversationItemClicked(item) }) {
        Text(
            item.title,
            Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
    }
}

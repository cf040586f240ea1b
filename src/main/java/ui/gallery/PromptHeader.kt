package ui.gallery

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.feed.OnPromptEditRequested
import app.feed.OnPromptPillClicked
import app.theme.BrandColors
import app.theme.appColors
import app.theme.appTypography
import image.api.model.FeedGroupId
import image.api.model.Prompt

/**
 * A feed group's prompt above its pictures: a tap puts its text in the prompt field, a long press edits it; a rejected
 * prompt (it brought no pictures) is in the error colour, the one being edited in bold.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PromptHeader(
    id: FeedGroupId,
    prompt: Prompt,
    isEditing: Boolean,
    onPillClick: (Any) -> Unit,
    onEditClick: (Any) -> Unit,
    modifier: Modifier,
) {
    Text(
        prompt.text,
        modifier.combinedClickable(
            onLongClick = { onEditClick(OnPromptEditRequested(id)) },
            onClick = { onPillClick(OnPromptPillClicked(prompt.text)) },
        ),
        color = if (prompt.isQueryRejected) BrandColors.ErrorRed else appColors().textPrimary,
        fontWeight = if (isEditing) FontWeight.Bold else null,
        style = appTypography().body,
    )
}

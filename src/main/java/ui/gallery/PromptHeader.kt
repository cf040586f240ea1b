/*
 * Shows a feed group's prompt either as text or, while it is being edited, as a text field. The
 * text sends OnPromptPillClicked on a tap, and OnPromptEditRequested with the group's id on a long
 * press. The field keeps a local copy of the prompt and sends OnImagePromptSend only from the
 * keyboard's send action. Each kind of event goes to its own callback.
 */
package ui.gallery

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import app.feed.OnImagePromptSend
import app.feed.OnPromptEditRequested
import app.feed.OnPromptPillClicked
import app.theme.BrandColors
import app.theme.appColors
import app.theme.appTypography
import image.api.model.FeedGroupId
import image.api.model.Prompt

/**
 * A feed group's prompt above its pictures: a tap puts its text in the prompt field, a long press edits it; a rejected
 * prompt (it brought no pictures) is in the error colour. The one being edited is a field holding its text, whose
 * keyboard's send sends the edited prompt (an edit: OnImagePromptSend's isPromptEdit).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PromptHeader(
    id: FeedGroupId,
    prompt: Prompt,
    isEditing: Boolean,
    onPillClick: (Any) -> Unit,
    onEditClick: (Any) -> Unit,
    onEditedPromptSend: (Any) -> Unit,
    modifier: Modifier,
) {
    if (isEditing) {
        // Keyed on prompt.text, so the local edit restarts from the new text whenever the prompt
        // changes and survives recomposition otherwise; typing never changes the prompt itself.
        var edited by remember(prompt.text) { mutableStateOf(prompt.text) }
        // A blank edit is dropped on send, so "  " sends nothing. Nothing here leaves edit mode;
        // that is up to whoever sets isEditing.
        TextField(
            edited,
            { edited = it },
            modifier.testTag("prompt_edit"),
            textStyle = appTypography().body,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
            keyboardActions = KeyboardActions(onSend = { if (edited.isNotBlank()) onEditedPromptSend(OnImagePromptSend(edited, true)) }),
        )
    } else {
        Text(
            prompt.text,
            modifier.combinedClickable(
                onLongClick = { onEditClick(OnPromptEditRequested(id)) },
                onClick = { onPillClick(OnPromptPillClicked(prompt.text)) },
            ),
            color = if (prompt.isQueryRejected) BrandColors.ErrorRed else appColors().textPrimary,
            style = appTypography().body,
        )
    }
}

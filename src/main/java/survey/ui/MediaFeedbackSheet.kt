/*
 * Runs the picture feedback sheet. SubmitDialog opens a modal bottom sheet that first shows
 * QuestionList, one button per FeedbackOption. Picking any option but the last submits that
 * option's name at once. Picking the last swaps the sheet content to InputField, whose button
 * submits the typed text. onSubmit therefore receives either an upper-case enum name such as
 * POOR_QUALITY or free text.
 */
package survey.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.PrimaryButton
import design.DesignTheme
import inputs.AppTextField
import modifiers.keyboardFocusHandling

/**
 * Submitting does not close the sheet here: it stays until the caller stops composing it, and
 * onDismiss only reports the sheet's own dismiss request.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SubmitDialog(onSubmit: (String) -> Unit, onDismiss: () -> Unit) {
    // Resets to false each time the sheet leaves composition, so reopening starts again at the
    // option list.
    val agreed = remember { mutableStateOf(false) }

    ModalBottomSheet(onDismissRequest = onDismiss) {
        if (agreed.value) {
            InputField(onValueChange = onSubmit)
        } else {
            // Tracing the entries: NOT_WHAT_I_ASKED submits "NOT_WHAT_I_ASKED", while OTHER, being
            // last, sets agreed and shows the text field instead.
            QuestionList(onEvent = { option ->
                if (option == FeedbackOption.entries.last()) agreed.value = true else onSubmit(option.name)
            })
        }
    }
}

/**
 * A full-width text button with 4 dp of padding above and below.
 */
@Composable
internal fun FileOption(label: String, onClick: () -> Unit) {
    TextButton(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 4.dp),
        content = { Text(label) },
    )
}

@Composable
internal fun QuestionList(onEvent: (FeedbackOption) -> Unit) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
    ) {
        Text(
            text = stringResource(2131820881),
            modifier = Modifier.padding(bottom = 16.dp),
            style = DesignTheme.textStyles.heading,
        )

        // Dividers go between entries, not before the first: four options give three dividers.
        FeedbackOption.entries.forEachIndexed { index, fileType ->
            if (index > 0) {
                HorizontalDivider()
            }
            FileOption(
                label = stringResource(fileType.labelRes),
                onClick = { onEvent(fileType) },
            )
        }
        Spacer(Modifier.height(16.dp))
    }
}

@Composable
internal fun InputField(onValueChange: (String) -> Unit) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
    ) {
        Text(
            text = stringResource(2131820877),
            modifier = Modifier.padding(bottom = 8.dp),
            style = DesignTheme.textStyles.heading,
        )
        Spacer(Modifier.height(8.dp))

        // The text is kept only while this field stays composed; it is lost when the sheet content
        // switches away.
        val textState = remember { mutableStateOf("") }

        // The field keeps a fixed 100 dp height while allowing three to five lines.
        AppTextField(
            value = textState.value,
            onValueChange = { textState.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
                .keyboardFocusHandling(),
            placeholder = { Text(text = "…") },
            maxLines = 5,
            minLines = 3,
        )
        Spacer(Modifier.height(8.dp))

        // Enabled only when the text holds a non-whitespace character, so three spaces keep it
        // disabled. The text is sent untrimmed, so " too dark " arrives with its spaces.
        PrimaryButton(
            onClick = { onValueChange(textState.value) },
            modifier = Modifier.align(Alignment.End),
            enabled = !textState.value.isBlank(),
        ) {
            // Uses the platform's own OK string.
            Text(stringResource(android.R.string.ok))
        }
    }
}

/*
 * Maps each ModeRow case to a string resource and draws a Material3 DropdownMenuItem with that
 * label.
 */
package app.task2

import ai.x.grok.R
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import imagine.ModeRow

/** The menu item of [row], labelled by its kind; a tap hands [row] to [onClick]. */
@Composable
fun DropdownMenuItem(row: ModeRow, onClick: (ModeRow) -> Unit) {
    // The when is used as a value, so it must cover every ModeRow case; a new case will not
    // compile until it gets a label here.
    val label = when (row) {
        is ModeRow.SaveImage.Animate -> R.string.imagine_animate
        ModeRow.SaveImage.Generate -> R.string.imagine_generate
        ModeRow.Regenerate -> R.string.conversation_regenerate
        ModeRow.Download -> R.string.imagine_download
        ModeRow.Share -> R.string.imagine_share
        ModeRow.Delete -> R.string.history_delete
    }
    // Only an Animate row can be disabled, through its own enabled flag; every other row is always
    // enabled.
    DropdownMenuItem(
        text = { Text(stringResource(label)) },
        onClick = { onClick(row) },
        enabled = (row as? ModeRow.SaveImage.Animate)?.enabled ?: true,
    )
}

/*
 * Shows latency text that copies the token request id to the clipboard when tapped.
 */
package app.voice

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The voice latency card's [text]; a tap copies the token request id, to quote it in a report. */
@Composable
fun LatencyDebugContent(context: Context, tokenRequestId: String, text: String) {
    // Without a clipboard service the tap does nothing; the clip label only describes the clip,
    // and the copied text is the id itself.
    val copy: () -> Unit = { context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText("Token request ID", tokenRequestId)) }
    // clickable comes before padding, so the padding is part of the tap area.
    Text(text, Modifier.clickable(onClick = copy).padding(8.dp), style = MaterialTheme.typography.labelSmall)
}

/*
 * Overlays a row of white text buttons on arbitrary content. The Box draws the content first, so
 * the row, placed after it, sits on top.
 */
package app.lookup

import ai.x.grok.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

/**
 * A viewed media's [content] under its row of calls to action: back ([onClose]) and, for a media that is not on the
 * device ([isRemote]), save and share.
 */
@Composable
fun CtaButtonRow(
    isRemote: Boolean,
    onClose: () -> Unit,
    onSave: () -> Unit,
    onShare: () -> Unit,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    Box(modifier) {
        content()
        // Full width lets the spacer spread the buttons apart, and status bar padding keeps them
        // below the system status bar.
        Row(Modifier.fillMaxWidth().statusBarsPadding()) {
            TextButton(onClose) { Text(stringResource(R.string.back_description), color = Color.White) }
            // The weighted spacer takes all leftover width, so back stays at the start while save
            // and share are pushed to the end.
            Spacer(Modifier.weight(1f))
            if (isRemote) {
                TextButton(onSave) { Text(stringResource(R.string.imagine_save), color = Color.White) }
                TextButton(onShare) { Text(stringResource(R.string.imagine_share), color = Color.White) }
            }
        }
    }
}

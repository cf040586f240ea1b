/*
 * Draws one recent photo cell in the picker grid.
 */
package survey.ui

import android.net.Uri
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/** One of the local gallery's recent photos: its picture, a tap picks it. */
@Composable
fun ChoiceRowsContent(item: Uri, onEvent: (Uri) -> Unit) {
    // The URI string is both the image to load and the test tag; the 64 dp cell loses 2 dp of
    // padding on each side, leaving a 60 dp picture, and a tap returns the original Uri.
    TextChoice(item.toString(), { onEvent(item) }, Modifier.size(64.dp).padding(2.dp).testTag(item.toString()))
}

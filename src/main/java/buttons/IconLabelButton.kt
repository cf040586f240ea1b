/*
 * Wraps a Material filled button around an icon followed by a text label.
 */
package buttons

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** A filled button with an icon before its label (the label is what it says to a screen reader too). */
@Composable
fun IconLabelButton(onClick: () -> Unit, contentDescription: String, imageVector: ImageVector, modifier: Modifier = Modifier) {
    Button(onClick, modifier) {
        // The icon gets no description of its own, because the Text already reads out
        // contentDescription; the end padding keeps 8 dp between icon and label.
        Icon(imageVector, null, Modifier.padding(end = 8.dp))
        Text(contentDescription)
    }
}

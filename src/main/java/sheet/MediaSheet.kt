/*
 * Draws a sheet panel: a Material Surface in the theme's surface colour, with the caller's content
 * stacked vertically inside.
 */
package sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.appColors

/** A sheet under the media: its [content] in a column on the theme's surface, with rounded top corners. */
@Composable
fun MediaSheet(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    // Only topStart and topEnd get the 16 dp radius; the bottom corners keep their default of
    // zero, so the bottom edge stays square.
    Surface(modifier, shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp), color = appColors().surface) {
        Column(content = content)
    }
}

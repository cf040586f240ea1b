/*
 * Draws a section heading by supplying the theme's title4 style as the current text style to the
 * caller's title slot, inside a Box that takes the modifier.
 */
package app.section

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.appTypography

/** A section's heading, in the title style. */
@Composable
fun SectionTitle(title: @Composable () -> Unit, modifier: Modifier = Modifier) {
    Box(modifier) {
        ProvideTextStyle(appTypography().title4, title)
    }
}

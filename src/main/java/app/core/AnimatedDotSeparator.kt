/*
 * Draws a bullet character in the secondary text color with end padding, taking colors from the
 * provided color set or, when none is set, building them from the factory for the local theme mode
 * or else the system mode.
 */
package app.core

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.palette.LocalAppColors
import app.palette.LocalAppColorsFactory
import app.theme.LocalThemeMode
import app.theme.systemThemeMode

@Composable
internal fun AnimatedVisibilityScope.AnimatedDotSeparator() {
  val colorModel =
    LocalAppColors.current
      ?: LocalAppColorsFactory.current.colorsFor(
        LocalThemeMode.current ?: systemThemeMode()
      )
  val secondaryTextColor = colorModel.textSecondary
  Text(
    text = "•",
    modifier = Modifier.padding(end = 4.dp),
    color = secondaryTextColor,
  )
}

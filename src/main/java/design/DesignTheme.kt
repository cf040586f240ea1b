/*
 * Exposes the app's typography to the imagine screens through a small holder of styles.
 */
package design

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.theme.appTypography

/** The design system as the imagine screens read it: its text styles in force. */
object DesignTheme {
    val textStyles: DesignTextStyles
        /**
         * Builds a new holder on every read, from the typography of the current composition.
         */
        @Composable get() = DesignTextStyles(heading = appTypography().headline1)
}

/** The text styles the imagine screens use: a sheet's heading. */
class DesignTextStyles(val heading: TextStyle)

package horizon

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

/**
 * Data class, so two instances with equal styles compare equal.
 */
data class HorizonTypography(
    val fontFamily: FontFamily,
    val title1: TextStyle,
    val title2: TextStyle,
    val title3: TextStyle,
    val title4: TextStyle,
    val headline1: TextStyle,
    val headline2: TextStyle,
    val body: TextStyle,
    val subtext1: TextStyle,
    val subtext2: TextStyle,
    val subtext3: TextStyle
)

/** The style of a section's header above a row of items. */
val HorizonTypography.header: TextStyle get() = headline1

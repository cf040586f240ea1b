/*
 * Groups the neutral Compose colors for containers and borders, with their alternate and emphasis
 * shades.
 */
package io.intercom.android.sdk.ui.theme

import androidx.compose.ui.graphics.Color

data class IntercomNeutralColor(
    val container: Color,
    val containerAlt: Color,
    val containerEmphasis: Color,
    val border: Color,
    val borderEmphasis: Color
)

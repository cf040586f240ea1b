/*
 * Declares the theme locals, which throw when read with no provider above them, and the weight
 * used for titles.
 */
package horizon

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.FontWeight
import app.palette.AppColors

val localColorScheme = compositionLocalOf<AppColors> { error("No color scheme provided") }

/**
 * Because this local is static, providing a new typography recomposes the whole provided subtree,
 * not only the readers.
 */
val localTypography = staticCompositionLocalOf<HorizonTypography> { error("No typography provided") }

fun FontWeight.Companion.titleWeight(): FontWeight = FontWeight.G0

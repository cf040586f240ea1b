/*
 * Composable getters read the current theme's typography and colours and pack the pieces the
 * sheets use into small holder classes.
 */
package app.style

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme.appColors
import app.theme.appTypography

/** The text styles of the theme in force, as the sheets name them: a sheet's title and a label beside its button. */
class ThemeTextStyles(val titleStyle: TextStyle, val labelStyle: TextStyle)

/**
 * The title is the theme's headline1 and the label is its subtext1.
 */
@Composable
fun themeTextStyles(): ThemeTextStyles = appTypography().let { ThemeTextStyles(it.headline1, it.subtext1) }

/** The colours of the theme in force, as the sheets name them: a label's. */
class ThemeColors(val labelColor: Color)

/**
 * The label colour is the theme's textSecondary.
 */
@Composable
fun themeColors(): ThemeColors = ThemeColors(appColors().textSecondary)

/*
 * Gives screens one place to read the theme. AppTheme's getters call appColors, appTypography and
 * appShapes again on every access during composition. The extension properties below give role
 * names to existing palette, text-style and shape members without adding any new values.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import app.palette.AppColors

/**
 * The theme's values in force, read as the first commit's screens read them (`AppTheme.colors.outline`,
 * `AppTheme.typography.caption`, `AppTheme.shapes.medium`): the colours, text styles and shapes of [appColors],
 * [appTypography] and [appShapes].
 */
object AppTheme {
    /**
     * The getter is composable, so it can only be read during composition, and it follows whatever
     * colours are provided above at that point.
     */
    val colors: AppColors
        @Composable get() = appColors()

    val typography: AppTextStyles
        @Composable get() = appTypography()

    /**
     * Builds a new AppShapes from MaterialTheme's current shapes on every read.
     */
    val shapes: AppShapes
        @Composable get() = appShapes()
}

/** The line around a card or box: the theme's border. */
val AppColors.outline: Color get() = border

/** Behind a choice that can be tapped (a survey's answers): the theme's highlight. */
val AppColors.optionBackground: Color get() = highlight

/** The small text under or beside a control. */
val AppTextStyles.caption: TextStyle get() = subtext2

/** A section's or card's title. */
val AppTextStyles.headline: TextStyle get() = headline1

/** A card's or box's corners: the rounded shape. */
val AppShapes.medium: Shape get() = rounded

/** An icon's colour where it stands on the screen's ground. */
val AppColors.iconTint: Color get() = textPrimary

/** Text and icons on the screen's ground (an icon label's tint). */
val AppColors.content: Color get() = textPrimary

/** Behind a control while pressed: a shade deeper than the highlight. */
val AppColors.pressed: Color get() = overlay

/** A framed icon's or card's corners: the rounded shape. */
val AppShapes.card: Shape get() = rounded

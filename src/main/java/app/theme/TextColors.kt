/*
 * Adds a text-colour view of the theme. AppTheme.textColors returns the same object appColors
 * returns, and the extensions below name the members that text draws with.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.palette.AppColors

/** The colours text takes (a link's), read as `AppTheme.textColors.link`: the theme's colours. */
val AppTheme.textColors: AppColors
    @Composable get() = appColors()

/** A link in a message: the accent. */
val AppColors.link: Color get() = accent

/** Code inside a line of text: the code's colour. */
val AppColors.inlineCodeText: Color get() = codeText

/** Behind a block's header (a copyable block's): the surface overlay. */
val AppColors.surfaceVariant: Color get() = surfaceOverlay

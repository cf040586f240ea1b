package app.util

import androidx.compose.ui.Modifier

/** This modifier, then the theme's [style] for the row (app.composer.ThemeConfig's modifierStyle). */
fun Modifier.themedWith(style: Modifier): Modifier = then(style)

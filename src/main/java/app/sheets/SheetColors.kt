package app.sheets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.appColors

/** The colour behind a sheet: the theme's surface. */
@Composable
fun sheetBackgroundColor(): Color = appColors().surface

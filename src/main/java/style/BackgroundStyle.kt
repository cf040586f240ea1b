package style

import androidx.compose.ui.graphics.Brush

/** A background other than the plain one: a brush (a gradient or a colour), drawn by theme.styledBackground. */
class BackgroundStyle(val brush: Brush)

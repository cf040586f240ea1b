package app.layout

import androidx.compose.foundation.layout.PaddingValues

/** The padding that keeps a screen's content clear of its bars. */
typealias InsetPadding = PaddingValues

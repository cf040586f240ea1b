/*
 * Declares the four positions a button can take in a segmented group, plus a white fill at 10%
 * alpha.
 */
package app.flow3

import androidx.compose.ui.graphics.Color

/** Where a button sits in a segmented group of the voice screen's controls (ActionButton rounds its outer sides). */
enum class SegmentPosition {
    Start,
    Middle,
    End,
    Standalone,
}

/** The unchecked background of the controls while the section (the camera) is active. */
val activeBackgroundColor = Color.White.copy(alpha = 0.1f)

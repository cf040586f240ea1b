/*
 * Holds fixed button colour pairs for controls drawn on top of media.
 */
package style

import androidx.compose.ui.graphics.Color
import buttons.AppButtonColors

/** How a button over a media is coloured: light content on a darker veil than the media's, readable on any picture. */
enum class ButtonStyle(val colors: AppButtonColors) {
    /**
     * The colours are ARGB: a black at alpha 0xCC, so partly see-through, and an opaque white.
     */
    OnMediaDarker(AppButtonColors(Color(0xCC000000), Color(0xFFFFFFFF))),
}

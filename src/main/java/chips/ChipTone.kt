/*
 * Each tone pairs a container colour with a content colour; only one tone exists here.
 */
package chips

import androidx.compose.ui.graphics.Color

/** A chip's fill and content colours; over media, a dark veil with light content, readable on any picture. */
enum class ChipTone(val containerColor: Color, val contentColor: Color) {
    OnMediaDarker(Color(0x99000000), Color(0xFFFFFFFF)),
}

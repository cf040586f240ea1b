/*
 * Draws full-length divider lines on a Canvas whose cross size equals the line's thickness, either
 * horizontally across the width or vertically down the height.
 */
package app.util

import androidx.compose.foundation.Canvas as ComposeCanvas
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DividerDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Defaults come from Material's DividerDefaults, so the line matches a standard divider.
 */
@Composable
fun HorizontalLine(
  modifier: Modifier = Modifier,
  thickness: Dp = DividerDefaults.Thickness,
  color: Color = DividerDefaults.color
) {
  ComposeCanvas(modifier.fillMaxWidth().height(thickness)) {
    // The line is drawn through the middle of its height, so a stroke as wide as the thickness
    // fills the canvas exactly.
    val y = thickness.toPx() / 2
    drawLine(
      color = color,
      start = Offset(0f, y),
      end = Offset(size.width, y),
      strokeWidth = thickness.toPx()
    )
  }
}

/**
 * Unlike HorizontalLine, every parameter must be given.
 */
@Composable
fun VerticalLine(modifier: Modifier, thickness: Dp, color: Color) {
  ComposeCanvas(modifier.fillMaxHeight().width(thickness)) {
    // Mirrors the horizontal case: a 2 dp line at density 3 is 6 px wide and drawn at x = 3 px, so
    // it fills the canvas exactly.
    val x = thickness.toPx() / 2
    drawLine(
      color = color,
      start = Offset(x, 0f),
      end = Offset(x, size.height),
      strokeWidth = thickness.toPx()
    )
  }
}

/*
 * Works out which corners of a composable touch the screen's rounded corners and passes the result
 * to a modifier block the caller supplies. The screen's corner radii and size are read once per
 * context and density. The composable's on-screen bounds are captured by onGloballyPositioned into
 * state, and each new value recomposes with fresh corners. The first composition has no bounds
 * yet, so the block first sees square corners and then the measured ones.
 */
package app.screen.corner

import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * Hands [block] the corners of this layout: a corner that touches a rounded corner of the screen
 * gets the screen's radius and stays fixed through a back gesture. Below API 31 (no rounded-corner
 * insets) every corner is square.
 */
fun Modifier.withLayoutCorners(block: Modifier.(LayoutCorners) -> Modifier): Modifier = composed {
    val context = LocalContext.current
    val density = LocalDensity.current
    // Keyed on context and density, so the pixel radii are converted to dp again when density
    // changes. A null result short-circuits to default corners and skips position tracking
    // altogether.
    val screenInfo = remember(context, density) { context.getScreenInfo(density) }
        ?: return@composed block(LayoutCorners())
    val view = LocalView.current
    val layoutDirection = LocalLayoutDirection.current
    // Not keyed, so the bounds survive recomposition. The value is null until the first layout
    // pass reports.
    val bounds = remember { mutableStateOf<Rect?>(null) }
    val corners = screenInfo.getLayoutCorners(bounds.value, layoutDirection)
    // Bounds are written from the layout callback, and that state write triggers the recomposition
    // that recomputes the corners on the line above.
    onGloballyPositioned { bounds.value = view.getBoundsOnScreen(it.boundsInWindow()) }.block(corners)
}

private fun Context.getScreenInfo(density: Density): ScreenInfo? {
    if (Build.VERSION.SDK_INT < 31) return null
    // maximumWindowMetrics gives the largest bounds the window could take, so the width and height
    // compared against later are those, not the current window's size.
    val metrics = getSystemService(WindowManager::class.java)?.maximumWindowMetrics ?: return null
    val insets = metrics.windowInsets
    // radius() is null when the insets report no rounded corner at that position. Otherwise it
    // converts the corner's pixel radius to dp with the current density.
    fun radius(position: Int): Dp? = insets.getRoundedCorner(position)?.radius?.let { with(density) { it.toDp() } }
    return ScreenInfo(
        cornerRadii = CornerRadii(topLeft = radius(0), topRight = radius(1), bottomRight = radius(2), bottomLeft = radius(3)),
        width = metrics.bounds.width(),
        height = metrics.bounds.height(),
    )
}

private fun ScreenInfo.getLayoutCorners(bounds: Rect?, layoutDirection: LayoutDirection): LayoutCorners {
    if (bounds == null) return LayoutCorners()
    // Destructures the on-screen Rect into left, top, right and bottom.
    val (left, top, right, bottom) = bounds
    // A corner is fixed only when the layout reaches or passes both screen edges that meet there.
    // For example, bounds (0, 0, 1080, 1200) on a 1080×2400 screen fix only the top two corners.
    // Corners that aren't fixed still carry the screen's radius, so they grow with gesture
    // progress.
    val topLeft = cornerRadii.topLeft.toLayoutCorner(isFixed = left <= 0f && top <= 0f)
    val topRight = cornerRadii.topRight.toLayoutCorner(isFixed = right >= width && top <= 0f)
    val bottomRight = cornerRadii.bottomRight.toLayoutCorner(isFixed = right >= width && bottom >= height)
    val bottomLeft = cornerRadii.bottomLeft.toLayoutCorner(isFixed = left <= 0f && bottom >= height)
    return when (layoutDirection) {
        LayoutDirection.Ltr -> LayoutCorners(topLeft, topRight, bottomRight, bottomLeft)
        // In RTL the right-hand corners fill the first slots, swapping left and right relative to
        // LTR.
        LayoutDirection.Rtl -> LayoutCorners(topRight, topLeft, bottomLeft, bottomRight)
    }
}

/**
 * No screen radius at this corner gives a square corner that is never fixed.
 */
private fun Dp?.toLayoutCorner(isFixed: Boolean): LayoutCorner =
    if (this == null) LayoutCorner() else LayoutCorner(radius = this, isFixed = isFixed)

/**
 * Adds the view's screen position to the window-relative bounds, so they can be compared with the
 * screen size. For example, a view at (0, 100) turns window top 0 into screen top 100.
 */
private fun View.getBoundsOnScreen(boundsInWindow: Rect): Rect {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return Rect(
        location[0] + boundsInWindow.left,
        location[1] + boundsInWindow.top,
        location[0] + boundsInWindow.right,
        location[1] + boundsInWindow.bottom,
    )
}

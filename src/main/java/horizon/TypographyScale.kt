/*
 * Keeps two font-size sets and two matching line-height sets, chosen by the screen's smallest
 * width. The file also holds the Horizon font family and the weights the styles use.
 */
package horizon

import ai.x.grok.R
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** One value per text style of [HorizonTypography]. */
class TypographyScale(
    val title1: TextUnit,
    val title2: TextUnit,
    val title3: TextUnit,
    val title4: TextUnit,
    val headline1: TextUnit,
    val headline2: TextUnit,
    val body: TextUnit,
    val subtext1: TextUnit,
    val subtext2: TextUnit,
    val subtext3: TextUnit,
)

/** Font sizes: screens whose smallest width is 600dp or more get the larger set. */
object TypographySizes {
    /**
     * The values fill the fields from title1 to subtext3 in the constructor's order.
     */
    private val compact = TypographyScale(28.sp, 24.sp, 20.sp, 18.sp, 17.sp, 16.sp, 16.sp, 14.sp, 13.sp, 12.sp)
    private val wide = TypographyScale(32.sp, 28.sp, 24.sp, 20.sp, 19.sp, 18.sp, 18.sp, 16.sp, 15.sp, 13.sp)

    /**
     * The cut at 600 is inclusive. A smallest width of 599dp gets the compact body at 16sp, and
     * 600dp gets the wide body at 18sp.
     */
    fun forWidth(smallestScreenWidthDp: Int): TypographyScale = if (smallestScreenWidthDp >= 600) wide else compact
}

/** Line heights matching [TypographySizes]. */
object TypographyMetrics {
    private val compact = TypographyScale(34.sp, 30.sp, 26.sp, 24.sp, 22.sp, 22.sp, 22.sp, 20.sp, 18.sp, 16.sp)
    private val wide = TypographyScale(38.sp, 34.sp, 30.sp, 26.sp, 25.sp, 24.sp, 24.sp, 22.sp, 20.sp, 18.sp)

    /**
     * Uses the same 600dp cut as the sizes. When both are given one width, a style's size and its
     * line height come from the same set: body is 16sp on 22sp lines, or 18sp on 24sp lines.
     */
    fun forWidth(smallestScreenWidthDp: Int): TypographyScale = if (smallestScreenWidthDp >= 600) wide else compact
}

/** The Horizon font: a copy of DejaVu Sans (res/font/horizon.ttf) stands in for the app's own, which it does not ship. */
val horizonFontFamily: FontFamily = FontFamily(Font(R.font.horizon))

/** Weight of the display and title styles. */
val FontWeight.Companion.G0: FontWeight get() = SemiBold

/** Weight of the text styles. */
val FontWeight.Companion.C0: FontWeight get() = Normal

/** Weight of a section's header. */
val FontWeight.Companion.D0: FontWeight get() = Medium

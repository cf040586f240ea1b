/*
 * Builds the app's text styles for the current smallest screen width and keeps one set per width.
 * Sizes and line heights come from width-dependent tables. Weights, font family and letter spacing
 * are fixed here. The build runs only on a cache miss.
 */
package horizon

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import theme.Theme

/**
 * Cache für HorizonTypography-Instanzen nach smallestScreenWidthDp. So werden die TextStyles
 * nur einmal erstellt.
 */
object TypographyCache : TypographySource {
    /**
     * Nothing in this object removes entries, so each distinct width seen adds one set that stays
     * in the map.
     */
    @JvmField
    val typographyCache = HashMap<Int, HorizonTypography>()

    @Composable
    override fun typography(themeVariant: Theme): HorizonTypography {
        // Reading the configuration local ties this call to configuration changes. A new width,
        // say 360 and then 600, picks or builds a different entry.
        val smallestScreenWidthDp = LocalConfiguration.current.smallestScreenWidthDp

        // The builder runs only when the width has no entry; later calls at the same width return
        // the identical instance.
        return typographyCache.getOrPut(smallestScreenWidthDp) {
            val fontFamily = horizonFontFamily
            val sizes = TypographySizes.forWidth(smallestScreenWidthDp)
            val metrics = TypographyMetrics.forWidth(smallestScreenWidthDp)
            // titleWeight() returns the same weight as displayWeight, yet only title1 uses it, so
            // changing it alters title1 alone.
            val titleWeight = FontWeight.titleWeight()
            val displayWeight = FontWeight.G0
            val textWeight = FontWeight.C0

            // title1 alone has negative letter spacing. -0.004em scales with font size, so a 30sp
            // title gets about -0.12sp between letters. Headlines, body and subtexts all share
            // textWeight.
            HorizonTypography(
                fontFamily = fontFamily,
                title1 = TextStyle(
                    fontSize = sizes.title1, fontWeight = titleWeight, fontFamily = fontFamily,
                    letterSpacing = (-0.004).em, lineHeight = metrics.title1
                ),
                title2 = TextStyle(
                    fontSize = sizes.title2, fontWeight = displayWeight, fontFamily = fontFamily,
                    letterSpacing = 0.em, lineHeight = metrics.title2
                ),
                title3 = TextStyle(
                    fontSize = sizes.title3, fontWeight = displayWeight, fontFamily = fontFamily,
                    letterSpacing = 0.em, lineHeight = metrics.title3
                ),
                title4 = TextStyle(
                    fontSize = sizes.title4, fontWeight = displayWeight, fontFamily = fontFamily,
                    letterSpacing = 0.em, lineHeight = metrics.title4
                ),
                headline1 = TextStyle(
                    fontSize = sizes.headline1, fontWeight = textWeight, fontFamily = fontFamily,
                    letterSpacing = 0.em, lineHeight = metrics.headline1
                ),
                headline2 = TextStyle(
                    fontSize = sizes.headline2, fontWeight = textWeight, fontFamily = fontFamily,
                    letterSpacing = 0.em, lineHeight = metrics.headline2
                ),
                body = TextStyle(
                    fontSize = sizes.body, fontWeight = textWeight, fontFamily = fontFamily,
                    letterSpacing = 0.em, lineHeight = metrics.body
                ),
                subtext1 = TextStyle(
                    fontSize = sizes.subtext1, fontWeight = textWeight, fontFamily = fontFamily,
                    letterSpacing = 0.em, lineHeight = metrics.subtext1
                ),
                subtext2 = TextStyle(
                    fontSize = sizes.subtext2, fontWeight = textWeight, fontFamily = fontFamily,
                    letterSpacing = 0.em, lineHeight = metrics.subtext2
                ),
                subtext3 = TextStyle(
                    fontSize = sizes.subtext3, fontWeight = textWeight, fontFamily = fontFamily,
                    letterSpacing = 0.em, lineHeight = metrics.subtext3
                )
            )
        }
    }
}

/*
 * Composes a bare activity under AppTheme for each root Theme and checks that the colours handed
 * to screens agree with the Material colour scheme installed beneath them. drawIn captures
 * appColors, appTypography and MaterialTheme.colorScheme.background from inside the theme's
 * content. The test then compares these readings across LIGHTS_OUT and STANDARD.
 */
package app.theme

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import app.palette.AppColors
import horizon.HorizonTypography
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import theme.Theme

@RunWith(RobolectricTestRunner::class)
class AppThemeTest {
    private class Seen(val colors: AppColors, val typography: HorizonTypography, val materialBackground: Color)

    private fun drawIn(theme: Theme): Seen {
        var seen: Seen? = null
        /**
         * setContent only schedules composition, and the idle() below runs it. If the content
         * lambda never ran, seen stays null and the assertion fails.
         */
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AppTheme(theme) {
                seen = Seen(appColors(), appTypography(), MaterialTheme.colorScheme.background)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull("the theme's content was composed", seen)
        return seen!!
    }

    @Test
    fun screensDrawnInTheRootThemeGetItsColours() {
        val lightsOut = drawIn(Theme.LIGHTS_OUT)
        assertTrue(lightsOut.colors.isDark)
        assertEquals(lightsOut.colors.background, lightsOut.materialBackground)

        val standard = drawIn(Theme.STANDARD)
        assertFalse(standard.colors.isDark)
        assertEquals(standard.colors.background, standard.materialBackground)
        // Distinct backgrounds show that each theme supplies its own palette rather than one
        // shared default.
        assertTrue(standard.colors.background != lightsOut.colors.background)
    }
}

/*
 * Composable lambda body that draws one of several app bar or sheet pieces, each wired to the same
 * onClick, chosen by kind. Kind 0 and any kind above 2 build an app bar action from the same
 * string resource. Kind 1 passes a shared icon content to another composable. Kind 2 fills a
 * full-width bottom sheet.
 */
package app.tasks3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.composer.AppBarSingletons
import app.composer.ScaffoldUtils
import app.composer.SpatialHelper
import app.grok.ui2.ComposeHelpers
import app.composer.IconSet

/**
 * Content for app bar actions, an animated button and a bottom sheet; [kind] selects which.
 */
class AppBarContent(
    @JvmField val kind: Int,
    @JvmField val onClick: Function0<Unit>,
) : Function3<Any, Composer, Int, Unit> {

    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // When the changed bits masked with 0x11 equal 16 and the composer reports it may
                // skip, nothing is redrawn; kind 1 has no such check and always runs its call.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val s1 = ComposeHelpers.stringResource(composer, 2131821054)
                    SpatialHelper.appBarAction(Modifier, s1, IconSet.actionIcon, null, null, null, null, null, false, null, onClick, composer, 390, 0, 1016)
                }
            }

            1 -> {
                val c = AppBarSingletons.iconContent
                app.composer.H3_2.c(1572864, 62, null, onClick, c, null, null, null, composer, false)
            }

            2 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ScaffoldUtils.bottomSheetContent(
                        48,
                        androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f),
                        onClick,
                        composer,
                    )
                    com.google.android.gms.internal.measurement.O1_2.q(composer, 0)
                }
            }

            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Unlike kind 0, this passes no modifier and no icon, and uses the last mask
                    // 1021 instead of 1016.
                    SpatialHelper.appBarAction(null, ComposeHelpers.stringResource(composer, 2131821054), null, null, null, null, null, null, false, null, onClick, composer, 0, 0, 1021)
                }
            }
        }
    }
}

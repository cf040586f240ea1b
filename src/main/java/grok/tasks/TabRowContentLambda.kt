/*
 * Composable lambda body whose behaviour is chosen by the variant captured at construction. In
 * variant 0, value goes into the text call; in the other variants it goes into
 * TabIndicatorModifier. Each branch casts its three arguments to fixed types, so a mismatched call
 * throws ClassCastException, and each branch returns Unit.
 */
package grok.tasks

import androidx.compose.material3.TabIndicatorModifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import appearance.Appearance
import appearance.AppearanceLocals
import colors.ColorSchemeLocals
import com.google.android.gms.internal.measurement.E2_2
import com.google.android.gms.internal.measurement.O1_2
import app.composer.N4_2
import app.composer.b5
import theme.ThemeAccessors

// variant 0: single-line label text, 1: tab indicator filled from the colour scheme, other: bordered tab indicator
@OptIn(InternalComposeApi::class)
class TabRowContentLambda(private val value: Int, private val variant: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (variant) {
            0 -> {
                val text = first as String
                val composer = second as Composer
                var changed = (third as Number).toInt()
                // The bits under mask 6 hold the text argument's change state. When the caller
                // left them at 0, composer.changed fills in 4 if the text changed or 2 if it did
                // not.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(text)) 4 else 2)
                }
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // overflow 2 is ellipsis, maxLines is the captured value
                    b5.b(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 2, false, value, 0, null, null,
                        composer, changed and 0xe, 384, 241662)
                }
                return Unit
            }
            1 -> {
                val scope = first as N4_2
                val composer = second as Composer
                val modifier = androidx.compose.foundation.layout.d_2.c(Modifier.Companion, 1.0F)
                val followContentSize = scope.b
                val tabPositions = scope.a
                val indicatorModifier = modifier.then(TabIndicatorModifier(tabPositions, value, followContentSize))
                // Colour scheme fallback: use the local scheme if one is provided, otherwise have
                // the local factory build one from the appearance.
                var colorScheme = composer.consume(ColorSchemeLocals.LocalColorScheme)
                if (colorScheme == null) {
                    val factory = composer.consume(ColorSchemeLocals.LocalColorSchemeFactory)
                    var appearance = composer.consume(AppearanceLocals.LocalAppearance)
                    // Without a provided appearance, inspection mode yields STANDARD. Otherwise
                    // the E2_2.C result picks LIGHTS_OUT when true and STANDARD when false.
                    if (appearance == null) {
                        // The replace group keyed 1295570122 gives this conditional
                        // inspection-mode read its own slot.
                        composer.startReplaceGroup(1295570122)
                        val inspectionMode = composer.consume(c4.T0_2.a) as Boolean
                        composer.endReplaceGroup()
                        appearance = if (inspectionMode) {
                            Appearance.STANDARD
                        } else if (E2_2.C(composer, 1295571704, composer, false)) {
                            Appearance.LIGHTS_OUT
                        } else {
                            Appearance.STANDARD
                        }
                    }
                    colorScheme = factory.create(appearance, composer)
                }
                // The resolved scheme's primary colour is passed with 0.5F into the indicator
                // chain.
                K2.u.a(B3.a_2.a(androidx.compose.foundation.a_2.b(indicatorModifier, I3.B_2.b(0.5F, colorScheme.primary),
                    T2.f_2.a), -1.0F), composer, 0)
                return Unit
            }
            else -> {
                val scope = first as N4_2
                val composer = second as Composer
                val modifier = androidx.compose.foundation.layout.d_2.c(Modifier.Companion, 1.0F)
                val followContentSize = scope.b
                val tabPositions = scope.a
                // Unlike variant 1, this branch reads border, background and indicatorShape
                // directly from ThemeAccessors, with no local scheme fallback.
                K2.u.a(B3.a_2.a(androidx.compose.foundation.a_2.b(O1_2.u(modifier.then(TabIndicatorModifier(tabPositions, value, followContentSize)),
                    1, I3.B_2.b(0.5F, ThemeAccessors.colors(composer).border), ThemeAccessors.shapes(composer).indicatorShape),
                    I3.B_2.b(0.5F, ThemeAccessors.colors(composer).background), ThemeAccessors.shapes(composer).indicatorShape),
                    -1.0F), composer, 0)
                return Unit
            }
        }
    }
}

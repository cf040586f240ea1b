/*
 * Draws a row of small accent-coloured dots, one for each element of badgeTypes, each announced to
 * accessibility services by that element's toString.
 */
package shared

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.theme.appColors
import kotlinx.collections.immutable.ImmutableList

/** One badge a verification type (its placeholder art: a solid dot in the accent colour, described by its type). */
@Composable
fun VerifiedBadges(modifier: Modifier?, badgeTypes: ImmutableList<*>) {
    Row(modifier ?: Modifier) {
        // An empty list draws an empty row, and a type listed twice gets two dots.
        for (type in badgeTypes) {
            val badge = Modifier.padding(start = 2.dp).size(14.dp).background(appColors().accent, CircleShape)
            // Describing each dot by its type is what lets screen readers tell the badges apart.
            Box(badge.semantics { contentDescription = type.toString() })
        }
    }
}

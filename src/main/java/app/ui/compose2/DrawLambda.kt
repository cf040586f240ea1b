/*
 * Bundles single-argument callbacks that each close over one Long, with switchId choosing the
 * branch. The branches draw a tinted circle, set handle semantics, call library helpers, measure
 * with packed constraints, build an IntOffset, or overlay a coloured rectangle on drawn content.
 * The Long is read as whatever the branch needs: a colour, packed Constraints or a packed offset.
 * Branches 9 and 11 create a second DrawLambda with switchId 10 or 12, which draws the content and
 * then fills the whole area with that colour.
 */
package app.ui.compose2

import android.content.Context
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import gestures.CircleDrawLambda
import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterLoadingScreenKt
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponentKt
import io.intercom.android.sdk.survey.block.TextBlockKt
import painting.ColorTint
import painting.Tints
import selection.HandleAnchor
import selection.HandleInfo
import selection.HandleSemantics
import shapes.Outlines

class DrawLambda(
    val value: Long,
    val switchId: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (switchId) {
            0 -> {
                val cacheScope = p1 as CacheDrawScope
                // The radius is half the cache width. For example, a width of 48 gives a radius of
                // 24.
                val radius = cacheScope.size.width / 2.0f
                val outline = Outlines.circle(cacheScope, radius)
                val tint = Tints.create(ColorTint, value)
                cacheScope.onDrawWithContent(CircleDrawLambda(radius, outline, tint, 2) as ContentDrawScope.() -> Unit)
            }
            1 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                val key = HandleSemantics.infoKey
                // A HandleInfo in cursor mode with a middle anchor, carrying the Long unchanged,
                // is written under the handle info key.
                receiver[key] = HandleInfo(CursorMode.Cursor, value, HandleAnchor.Middle, true)
                Unit
            }
            2 -> AvatarIconKt.h(value, p1 as DrawScope)
            3 -> HelpCenterLoadingScreenKt.c(value, p1 as Context)
            4 -> TeamPresenceComponentKt.d(value, p1 as CacheDrawScope)
            5 -> TeamPresenceComponentKt.e(value, p1 as Modifier)
            6 -> TextBlockKt.h(value, p1 as DrawScope)
            // Constraints(value) treats the Long as packed constraints, and IntOffset(value) on
            // the next line treats it as a packed x and y pair.
            7 -> (p1 as Measurable).measure(Constraints(value))
            8 -> IntOffset(value)
            9 -> (p1 as CacheDrawScope).onDrawWithContent(DrawLambda(value, 10) as ContentDrawScope.() -> Unit)
            10 -> {
                with(p1 as ContentDrawScope) {
                    drawContent()
                    // Color(value.toULong()) reads the Long's bits as a packed colour. Drawing the
                    // rectangle after drawContent puts it on top of the content.
                    drawRect(Color(value.toULong()))
                }
                Unit
            }
            // No branch matches 12, so the lambda created here runs the else branch.
            11 -> (p1 as CacheDrawScope).onDrawWithContent(DrawLambda(value, 12) as ContentDrawScope.() -> Unit)
            else -> {
                with(p1 as ContentDrawScope) {
                    drawContent()
                    drawRect(Color(value.toULong()))
                }
                Unit
            }
        }
    }
}

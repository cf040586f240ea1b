/*
 * Renders one screen per kind from five untyped arguments: a shared transition scope, a component,
 * a Modifier, the Composer and an Int of change flags. Each branch casts the arguments to its
 * screen's types, then repacks the flags so each argument's bits sit where the called composable
 * expects them. Kind 0 is the image feed screen, 1 the image feed content, 2 delegating content,
 * and any other value the SuperGrokComponent content.
 */
package app.navigation3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.billing.SuperGrokComponent
import billing.SuperGrokContent
import contentfit.ContentFit
import delegating.DelegatingContent
import feedcontent.ImageFeedContent
import horizon.SharedTransitionScopeWrapper
import app.imagine.feed.ImageFeedComponent
import app.imagine.feed.ImageFeedComponent2
import imagefeedscreen.ImageFeedScreen
import app.navigation2.DelegatingComponentContext
import screenconfig.rememberScreenConfig

class SharedTransitionsRenderer(
    @JvmField val kind: Int,
) : Function5<Any?, Any?, Any?, Any?, Any?, Unit> {

    /**
     * Shared instances, one per kind, so callers need not allocate a renderer for each use.
     */
    companion object {
        @JvmField
        val ZERO = SharedTransitionsRenderer(0)

        @JvmField
        val ONE = SharedTransitionsRenderer(1)

        @JvmField
        val TWO = SharedTransitionsRenderer(2)

        @JvmField
        val THREE = SharedTransitionsRenderer(3)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?) {
        when (kind) {
            0 -> {
                val scope = p1 as SharedTransitionScopeWrapper
                val component = p2 as ImageFeedComponent
                val modifier = p3 as Modifier
                val composer = p4 as Composer
                val changed = (p5 as Number).toInt()
                // Worked example: changed 0x216 keeps 0x6 from mask 0xe and 0x10 from mask 0x70,
                // adds the fixed 0x180, and 0x216 shl 6 = 0x8580 masked to 0x8000, giving 0x8196.
                ImageFeedScreen(
                    (changed and 0xe) or 0x180 or (changed and 0x70) or ((changed shl 6) and 0xe000),
                    modifier,
                    ContentFit.Default,
                    scope,
                    component,
                    rememberScreenConfig(composer),
                    composer,
                )
            }
            1 -> {
                // The scope is cast but unused, so a wrong type still throws. Shifting right by 3
                // drops the scope's flag bits, and 0x7e keeps the next six; for example 0x1B0
                // becomes 0x36.
                p1 as SharedTransitionScopeWrapper
                val component = p2 as ImageFeedComponent2
                val modifier = p3 as Modifier
                val composer = p4 as Composer
                val changed = (p5 as Number).toInt()
                ImageFeedContent(component, modifier, composer, (changed shr 3) and 0x7e)
            }
            2 -> {
                val scope = p1 as SharedTransitionScopeWrapper
                val component = p2 as DelegatingComponentContext
                val modifier = p3 as Modifier
                val composer = p4 as Composer
                val changed = (p5 as Number).toInt()
                // This branch passes the scope through, so the flags keep their positions and only
                // bit 0 and bits above 9 are cleared.
                DelegatingContent(scope, component, modifier, composer, changed and 0x3fe)
            }
            else -> {
                p1 as SharedTransitionScopeWrapper
                val component = p2 as SuperGrokComponent
                val modifier = p3 as Modifier
                val composer = p4 as Composer
                val changed = (p5 as Number).toInt()
                SuperGrokContent(component, modifier, composer, (changed shr 3) and 0x7e, 0)
            }
        }
    }
}

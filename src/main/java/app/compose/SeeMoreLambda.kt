/*
 * Shows a "See more" sources row built from the leading search results, with a click action tied
 * to the expanded state. Both tags run the same body, tag 0 with mode 0 and every other tag with
 * mode 1, and the mode is used only by the click action. The body maps results to sources inside a
 * remembered group, resolves typography, then remembers the click action in a second group under
 * the same key.
 */
package app.compose

import app.collections.CollectionOps
import app.collections.ListOps
import app.layout.ExpandIndicatorScope
import app.platform.InspectionLocals
import app.runtime.ComposerValues
import app.runtime.ExpandedState
import app.runtime.UiComposer
import app.runtime.UiComposerImpl
import app.search.SearchResultMapper
import app.ui5.ComposeBlocks
import app.ui.style.AppTypography
import app.ui.style.ThemeMode
import app.ui.style.ThemeModeLocals
import app.ui.style.TypographyFactory
import app.ui.style.TypographyLocals
import com.google.android.gms.internal.measurement.E2_2
import pellevo.WebSearchResult
import java.util.ArrayList

class SeeMoreLambda(
    val items: List<Any>,
    val onSeeMore: ExpandedState,
    val tag: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (tag) {
            0 -> {
                val indicatorScope = scope as ExpandIndicatorScope
                val uiComposer = composer as UiComposer
                val changedFlags = (changed as Number).toInt()
                return body(indicatorScope, uiComposer, changedFlags, 0)
            }
            else -> {
                val indicatorScope = scope as ExpandIndicatorScope
                val uiComposer = composer as UiComposer
                val changedFlags = (changed as Number).toInt()
                return body(indicatorScope, uiComposer, changedFlags, 1)
            }
        }
    }

    private fun body(indicatorScope: ExpandIndicatorScope, uiComposer: UiComposer, changedFlags: Int, mode: Int): Any {
        if ((changedFlags and 0x11) == 16 && (uiComposer as UiComposerImpl).isSkipping()) {
            uiComposer.skipToGroupEnd()
        } else {
            // items must hold WebSearchResult values, because each element of this list is cast to
            // one below.
            val results = ListOps.firstItems(items, 4)
            val composerImpl = uiComposer as UiComposerImpl
            composerImpl.startGroup(5004770)
            val resultsChanged = composerImpl.changed(results)
            var cached = composerImpl.rememberedValue()
            val empty = ComposerValues.empty
            // The mapped source list is rebuilt only when results changed or nothing is stored
            // yet, and it passes through ListOps.limit with 4 before it is stored.
            if (resultsChanged || cached == empty) {
                val sources = ArrayList<Any>(CollectionOps.sizeOrDefault(results, 10))
                val iterator = results.iterator()
                while (iterator.hasNext()) {
                    sources.add(SearchResultMapper.toSource(iterator.next() as WebSearchResult))
                }
                cached = ListOps.limit(sources, 4)
                composerImpl.updateRememberedValue(cached)
            }
            val sourceItems = cached as List<*>
            composerImpl.endGroup(false)
            // With no results the row is not drawn, though the mapping group above has already
            // run.
            if (!results.isEmpty()) {
                var typography = composerImpl.consume(TypographyLocals.LocalTypography) as AppTypography?
                if (typography == null) {
                    val factory = composerImpl.consume(TypographyLocals.LocalTypographyFactory) as TypographyFactory
                    var themeMode = composerImpl.consume(ThemeModeLocals.LocalThemeMode) as ThemeMode?
                    if (themeMode == null) {
                        composerImpl.startGroup(1295570122)
                        val inInspection = composerImpl.consume(InspectionLocals.LocalInspectionMode) as Boolean
                        composerImpl.endGroup(false)
                        themeMode = if (inInspection) {
                            ThemeMode.STANDARD
                        } else if (E2_2.C(composerImpl, 1295571704, composerImpl, false)) {
                            ThemeMode.LIGHTS_OUT
                        } else {
                            ThemeMode.STANDARD
                        }
                    }
                    // Typography from its local is used as it is; only when that local is null
                    // does the factory create one for the resolved mode.
                    typography = factory.create(themeMode, composerImpl)
                }
                val captionStyle = typography.caption
                val padding = 16f
                composerImpl.startGroup(5004770)
                var onClick = composerImpl.rememberedValue()
                // The click action is created on first composition only and then reused, because
                // this slot is not keyed on onSeeMore or mode.
                if (onClick == empty) {
                    onClick = ShowMoreAction(onSeeMore, mode)
                    composerImpl.updateRememberedValue(onClick)
                }
                val clickAction = onClick as Function0<*>
                composerImpl.endGroup(false)
                ComposeBlocks.SourcesRow("See more", sourceItems, clickAction, null, captionStyle, padding, composerImpl, 196998, 8)
            }
        }
        return Unit
    }
}

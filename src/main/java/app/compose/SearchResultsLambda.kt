/*
 * Emits one sources row per web search result, each with a click action that opens that result.
 * For every result it reads the context, activity, link color and caption style from the
 * composition. It keeps the click action in a remembered slot, so the action is rebuilt only when
 * its inputs change.
 */
package app.compose

import android.app.Activity
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import app.activity.ActivityLocals
import app.layout.ResultsFlowScope
import app.runtime.ComposerValues
import app.runtime.UiComposer
import app.runtime.UiComposerImpl
import app.search.SearchResultMapper
import app.grok.ui2.ComposeHelpers
import app.ui5.ComposeBlocks
import app.util.Lists
import com.squareup.wire.toHttpUrl
import pellevo.WebSearchResult

class SearchResultsLambda(
    val tag: Int,
    val results: List<WebSearchResult>
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val flowScope = scope as ResultsFlowScope
        val uiComposer = composer as UiComposer
        val changedFlags = (changed as Number).toInt()
        // The lambda skips only when the bits hold 16 with 1 clear and the composer is skipping;
        // an empty results list emits nothing.
        if ((changedFlags and 0x11) == 16 && (uiComposer as UiComposerImpl).isSkipping()) {
            uiComposer.skipToGroupEnd()
        } else {
            for (result in results) {
                val localContext = LocalContext
                val composerImpl = uiComposer as UiComposerImpl
                val context = composerImpl.consume(localContext) as Context
                val activity = composerImpl.consume(ActivityLocals.LocalActivity) as Activity?
                val linkColor = ComposeHelpers.colors(composerImpl).link
                val host = result.url.toHttpUrl().d
                // The row lists exactly one source, mapped from this result.
                val sources = Lists.of(SearchResultMapper.toSource(result))
                val captionStyle = ComposeHelpers.typography(composerImpl).caption
                val padding = 16f
                composerImpl.startGroup(-1224400529)
                // A change in the context, result, link color or activity, or an empty slot on
                // first composition, replaces the stored OpenResultAction; tag 0 passes mode 0 and
                // any other tag passes 1.
                val invalid = composerImpl.changedInstance(context) or composerImpl.changedInstance(result) or composerImpl.changedValue(linkColor) or composerImpl.changedInstance(activity)
                var cached = composerImpl.rememberedValue()
                if (invalid || cached == ComposerValues.empty) {
                    val action = OpenResultAction(context, result, linkColor, activity, if (tag == 0) 0 else 1)
                    composerImpl.updateRememberedValue(action)
                    cached = action
                }
                val onClick = cached as Function0<*>
                composerImpl.endGroup(false)
                ComposeBlocks.SourcesRow(host, sources, onClick, null, captionStyle, padding, composerImpl, 196608, 8)
            }
        }
        return Unit
    }
}

/*
 * Turns an answer's reasoning steps into the deep-search panel's item. Each step's tags and texts
 * are read in pairs. By tag kind, a pair names an item, attaches a summary, or attaches a decision
 * parsed from an action request, always working on the last item of a growing list. Finally, the
 * result lists of every decision are counted into the item's total.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package search

import android.net.Uri
import app.deepsearch.ResearchEventType
import app.steps.Tags
import chat.DeepSearchItem
import chat.DeepSearchStep
import chat.Decision
import chat.ResearchEvent
import chat.Summary
import conversation.ActionRequest
import java.util.UUID
import kotlinx.serialization.json.Json
import pellevo.ResponseStep

/* The deep-search panel's steps from an answer's reasoning steps (moved out of app/grok/ui/ChatUiHelpers.kt). */

/**
 * Merges steps into items: a non-blank tag-1 text fills in the title of the last untitled
 * item or starts a new one, and summaries and research events join the last item.
 */
fun buildSearchSteps(list: List<ResponseStep>): DeepSearchItem? {
    if (list.isEmpty()) return null
    // Items are kept in panel order; only the last one is ever edited.
    val list2 = java.util.ArrayList<DeepSearchStep>()
    var s3 = ""

    for (step in list) {
        if (step.text.isEmpty() || step.tags.isEmpty()) continue
        // Tags and texts are paired by position; zip stops at the shorter list, so extra
        // entries on either side are dropped.
        for ((tag, content) in step.tags.zip(step.text)) {
            // A tag is matched on its value, and the branch is chosen by its ordinal; a tag value
            // with no entry is skipped.
            val tagType = Tags.entries.firstOrNull { it.value == tag } ?: continue
            when (tagType.ordinal) {
                // These kinds add nothing to the panel.
                0, 5, 6, 7 -> continue
                1 -> {
                    if (content.isBlank()) continue
                    val last = list2.lastOrNull()
                    // An item made by an earlier event has no title yet, so the next title names
                    // it instead of opening a new item. Example: a summary, then a title, then a
                    // second title gives two items, the first holding the summary.
                    if (last != null && last.title == null) {
                        // The last item is swapped for an edited copy rather than changed in
                        // place.
                        list2.removeAt(list2.lastIndex)
                        list2.add(last.copy(title = content.trim()))
                    } else {
                        list2.add(DeepSearchStep(title = content.trim()))
                    }
                }
                2 -> s3 = s3 + content
                3 -> {
                    // A new entry is put before the last item's older entries, so each
                    // item lists its events newest first.
                    var items: List<ResearchEvent> = listOf(Summary(UUID.randomUUID().toString(), listOf(content)))
                    val last = list2.lastOrNull()
                    if (last != null) {
                        list2.removeAt(list2.lastIndex)
                        val previous = last.items
                        if (previous != null) items = items + previous
                        list2.add(last.copy(items = items))
                    } else {
                        list2.add(DeepSearchStep(items = items))
                    }
                }
                4 -> {
                    var request: ActionRequest? = null
                    try {
                        // Only IllegalArgumentException is caught; SerializationException
                        // in kotlinx is a subclass of it, so a bad payload is skipped.
                        request = Json.decodeFromString(ActionRequest.serializer(), content)
                    } catch (e: IllegalArgumentException) {
                        // Payloads that fail to parse are skipped.
                    }
                    if (request != null) {
                        // Only two actions map to an event type; any other action keeps a null
                        // type but still adds a decision.
                        val actType = when (request.action) {
                            "web_search" -> ResearchEventType.WebSearch
                            "browse_page" -> ResearchEventType.BrowsePage
                            else -> null
                        }
                        val arguments = request.action_input
                        val query = arguments.query
                        val url = arguments.url
                        // Only the host of the url is kept; with no url the host is null.
                        val host = if (url != null) Uri.parse(url)?.host else null
                        // The decision carries this step's posts and web results, so every
                        // decision made from one step shares the same lists.
                        var items: List<ResearchEvent> = listOf(
                            Decision(
                                UUID.randomUUID().toString(), query, actType, host,
                                step.xposts, step.web_search_results
                            )
                        )
                        val last = list2.lastOrNull()
                        if (last != null) {
                            list2.removeAt(list2.lastIndex)
                            val previous = last.items
                            if (previous != null) items = items + previous
                            list2.add(last.copy(items = items))
                        } else {
                            list2.add(DeepSearchStep(items = items))
                        }
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    // Returns null when no step produced an item, even if the input was not empty.
    if (list2.isEmpty()) return null
    // Example: decisions whose two result lists hold 3 and 2 entries, plus one holding 1 and 0,
    // give a total of 6.
    var totalResults = 0
    for (item in list2) {
        val children = item.items
        var count = 0
        if (children != null) {
            // The total counts web results and posts from research events only; summaries
            // add nothing.
            for (child in children.filterIsInstance<Decision>()) {
                count += child.webSearchResults.size + child.searchResults.size
            }
        }
        totalResults += count
    }
    return DeepSearchItem(list2, totalResults, null, false)
}

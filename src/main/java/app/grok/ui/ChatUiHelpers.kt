/*
 * Stateless helpers for chat UI code, held in the companion of an abstract items listener. They
 * fall into six groups: one-dimensional focus search over modifier nodes, edits on an EditorState,
 * edit commands queued on a ReceiverAdapter, walks over composition group tables that find a group
 * or build source-information paths, context menu assembly, and span and serialization utilities.
 * The focus functions call each other recursively. The forward path runs hasFocusedDescendant into
 * searchChildFocus or searchFocusSibling, and the backward path runs searchFocusBackward into
 * searchFocusableChildren. Both paths use collectFocusChildren to list candidates and stop as soon
 * as the callback h returns true. No state is shared between helpers; everything lives in the
 * arguments.
 */
package app.grok.ui

import ai.x.grok.GrokApplication
import android.content.Context
import android.content.pm.PackageInfo
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import android.os.Build
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.collection.MutableObjectList
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.StatusBanner
import app.banner.horizontalOffsetFor
import app.banner.style.BannerStyle
import app.collapsingheader.CollapsingHeaderMeasurePolicy
import app.collapsingheader.HeaderMode
import app.collapsingheader.HeaderScope
import app.collapsingheader.HeaderStateHolder
import app.colors.LocalAppColors
import app.colors.LocalColorsFactory
import app.commands.DefaultEditCommand
import app.composer.Answer2
import app.composer.ComposeKeys
import app.composer.ContextHolder
import app.composer.GroupReader
import app.composer.GroupTable
import app.composer.GroupWriter
import app.composer.dataIndexFor
import app.contextmenu.ContextMenuComponent
import app.contextmenu.ContextMenuData
import app.contextmenu.ContextMenuProviderKey
import app.contextmenu.ContextMenuProviderNode
import app.contextmenu.ContextMenuScope
import app.contextmenu.ContextMenuSeparator
import app.debug.failCheck
import app.debug.panel.DebugCard
import chat.DeepSearchStep
import app.deepsearch.DeepSearchStepItem
import chat.ResearchEvent
import app.deepsearch.ResearchEventType
import chat.Summary
import app.dialogs.ConfirmationDialog
import app.editing.BufferEditCommand
import app.editing.RangeEditCommand
import app.editing.ReceiverAdapter
import app.editor.EditorState
import app.editor.pack.packRange
import app.editor.ranges.adjustRangeAfterDelete
import image.api.model.FeedItem
import app.feed.RichTextItem
import app.feed.VideoGenerations
import app.feedback.FeedbackInfoSerializer
import app.focus.FocusOrderComparator
import app.focus.FocusState
import app.focus.FocusableNode
import app.focus.SiblingSearchCallback
import app.focus.beyondbounds.searchBeyondBounds
import app.focus.traversal.focusedChild
import app.focus.traversal.isFocusEligible
import app.caldaza.LambdaDispatcher
import app.grok.realtime.ContentType
import app.grok.realtime.RealtimeContent
import app.grok.realtime.RealtimeEvent
import app.grok.realtime.RealtimeItem
import app.grok.realtime.RealtimeParameters
import app.history.recentlydeleted.DeleteSheetContent
import app.history.recentlydeleted.DeleteSheetShown
import app.history.recentlydeleted.DeleteSheetState
import app.history.recentlydeleted.GrokRecentlyDeletedComponent.Event
import app.history.recentlydeleted.RecentlyDeletedComponent
import app.history.recentlydeleted.RecentlyDeletedContent
import app.history.recentlydeleted.RecentlyDeletedHidden
import app.history.recentlydeleted.RecentlyDeletedTopBar
import app.history.recentlydeleted.State
import app.history.recentlydeleted.Visible
import app.history.recentlydeleted.Visible2
import app.history.recentlydeleted.recentlyDeletedItems
import app.imagebitmap.ImageSource
import app.imagebitmap.LocalImageSource
import app.imagebitmap.RemoteImageSource
import app.imagebitmap.checkRemoteMedia
import app.imagebitmap.metroResourceName
import app.layout.FillerBox
import app.layout.fillScreen
import app.layout.withBarsPadding
import app.listener.ItemsListener
import app.lists.ItemList
import app.lists.ListScope
import app.lookup.CtaButtonRow
import app.lookup.rawClassOf
import app.lookup.serializerOrNull
import render.model.AstNode
import app.markdown.ast.AstRef
import app.markdown.ast.AstText
import app.markdown.ast.BreakNode
import app.markdown.ast.CitationRef
import app.markdown.ast.ImageNode
import app.markdown.ast.ImageRef
import app.markdown.ast.LineBreakNode
import app.markdown.ast.LinkNode
import app.markdown.ast.LinkNode2
import app.markdown.ast.NewlineNode
import app.markdown.ast.PostsRef
import app.markdown.ast.SpaceNode
import app.markdown.ast.SpaceNode2
import app.markdown.ast.TextNode
import render.model.UnknownRender
import app.markdown.ast.UsersRef
import app.markdown.content.ImageNodeContent
import app.markdown.render.StackEntry
import app.markdown.scope.RichTextScope
import app.markdown.text.EmphasisStyle
import app.markdown.text.LinkStyle
import app.markdown.text.MarkdownAnimationState
import app.markdown.text.MonospaceStyle
import app.markdown.text.RenderOptions
import app.markdown.text.RenderedText
import app.markdown.text.StrikeStyle
import app.markdown.text.StrongStyle
import app.functions.TextActionFunction
import app.markdown.text.TextBuilder
import app.markdown.tree.childrenOf
import app.markdown.view.AnimatedRichText
import render.model.MetadataBlock
import app.media.preview.MediaPreviewComponent
import app.media.preview.MediaPreviewCtaContent
import app.media.preview.MediaState
import app.node.DelegatableNode
import app.node.DelegatingNode
import app.node.ModifierNode
import app.node.TreeNode
import app.node.addLayoutNodeChildren
import app.node.popNode
import app.node.requireLayoutNode
import app.node.requireOwner
import app.node.traverseAncestors
import app.observe.observeAsState
import app.observe.valueOrNull
import app.scaffold.AppScaffold
import app.selection.HandleDragObserver
import app.selection.HandlePositionProvider
import app.selection.ToolbarItem
import app.selection.detectHandleDrag
import app.selection.geometry.containsInclusive
import app.selection.geometry.visibleBoundsOf
import app.selection.handle.SelectionHandle
import app.serial.PluginSerializers
import app.sheets.ModalSheet
import app.sheets.SheetPosition
import app.sheets.rememberSheetState
import app.sourceinfo.SourceInfoSearchImpl
import conversation.ActionRequest
import app.steps.Tags
import app.text.direction.HandleDirection
import app.text.range.isCollapsed
import app.text.range.rangeEnd
import app.text.range.rangeStart
import app.textinput.TextEditCommand
import app.theme.LocalAppTheme
import app.theme.LocalAppTypography
import app.theme.LocalTypographyFactory
import app.theme.ThemeScope
import app.theme.defaults.defaultTheme
import app.ui.iconbutton.AppIcons
import app.icons.IconSpec
import app.ui.menu.MenuAction
import app.vector.NodeVector
import app.voice.LatencyDebugContent
import app.voice.VoiceConnectionTimings
import pellevo.ResponseStep
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.util.UUID
import kotlin.math.abs

/**
 * Concrete subclasses only have to supply onItemsChanged. The listener's start and stop hooks are
 * overridden as no-ops, and the shared helpers live in the companion object.
 */
abstract class ChatUiHelpers : ItemsListener {

    /**
     * Receives the changed item list as a raw ArrayList of nullable values, so implementations
     * must cast the elements themselves.
     */
    abstract fun onItemsChanged(items: java.util.ArrayList<Any?>)

    /**
     * Intentionally empty so subclasses are not forced to handle lifecycle start.
     */
    override fun onStart() {}
    override fun onStop() {}

    companion object {
        /**
         * Runs the check for local and remote sources on Dispatchers.IO so the caller's thread is
         * not blocked by disk or network work. Any other ImageSource subtype skips the check and
         * yields true.
         */
        suspend fun awaitMediaCheck(source: ImageSource, context: Context): Boolean = when (source) {
            is LocalImageSource -> withContext(Dispatchers.IO) {
                // For a local source the result is the negation of metroResourceName, so a true
                // from that call makes this function return false.
                !metroResourceName(context, source)
            }
            is RemoteImageSource -> withContext(Dispatchers.IO) {
                checkRemoteMedia(source, context)
            }
            else -> true
        }

        /**
         * Builds the context menu in two phases: ancestor providers first register components and
         * filters into one shared scope, then the collected list is cleaned. For example, [Sep, A,
         * Sep, Sep, B, Sep] becomes [A, Sep, B].
         */
        fun collectFilteredFocusables(node: DelegatableNode): ContextMenuData {
            val scope = ContextMenuScope()
            val addFilter: ((ContextMenuComponent) -> Boolean) -> Unit = scope::addFilter
            val addComponent: (ContextMenuComponent) -> Unit = { scope.components.add(it) }
            // Each provider node reached by the ancestor walk appends to the same scope, so
            // components from different ancestors are mixed in traversal order.
            traverseAncestors(node, ContextMenuProviderKey) { provider ->
                (provider as ContextMenuProviderNode).provide(addComponent, addFilter)
                true
            }
            val result = MutableObjectList<ContextMenuComponent>()
            val components = scope.components
            var atStart = true
            var last: ContextMenuComponent? = null
            // Separators are never run through the filters; only real components can be rejected.
            // A rejected component leaves last unchanged, so in [A, Sep, X, Sep, B] with X
            // filtered out, the second separator follows a separator and is skipped.
            for (index in 0 until components.size) {
                val focusable = components[index]
                // Leading and repeated separators are dropped.
                if (atStart && focusable === ContextMenuSeparator) continue
                if (focusable === ContextMenuSeparator && last === ContextMenuSeparator) {
                    atStart = false
                    continue
                }
                var included = true
                // A component is kept only if every registered filter accepts it. The first
                // rejecting filter stops the loop.
                if (focusable !== ContextMenuSeparator) {
                    val filters = scope.filters
                    for (filterIndex in 0 until filters.size) {
                        if (!filters[filterIndex](focusable)) { included = false; break }
                    }
                }
                // Cleared for any non-leading entry, filtered or not. After this point a separator
                // is no longer treated as leading.
                atStart = false
                if (included) {
                    result.add(focusable)
                    last = focusable
                }
            }
            // Repeats are already removed during the loop, but a trailing separator can only be
            // detected after it, so it is dropped here.
            if (result.lastOrNull() === ContextMenuSeparator) {
                result.removeAt(result.size - 1)
            }
            return ContextMenuData(result.asList())
        }

        /**
         * Emits a pair of the latest values from both flows. Because combine waits for each
         * source's first value, nothing is emitted until f2 has produced one, even though the
         * StateFlow always has a value.
         */
        fun combineTwoFlows(f1: StateFlow<*>, f2: Flow<*>): Flow<Pair<Any?, Any?>> =
            combine(f1, f2) { first, second -> first to second }

        /**
         * Queues a FeedbackInfoSerializer command carrying the string, the index and a fixed
         * trailing 1.
         */
        fun addNamedEntry(e: ReceiverAdapter, s1: String, i1: Int) {
            e.addCommand(FeedbackInfoSerializer(s1, i1, 1))
        }

        /**
         * addSpacedItem, addPaddedItem and addIndexedItem differ only in the last RangeEditCommand
         * argument: 1 here, 0 and 2 in the others.
         */
        fun addSpacedItem(e: ReceiverAdapter, i1: Int, i2: Int) {
            e.addCommand(RangeEditCommand(i1, i2, 1))
        }

        fun addPaddedItem(e: ReceiverAdapter, i1: Int, i2: Int) {
            e.addCommand(RangeEditCommand(i1, i2, 0))
        }

        /**
         * Searches the whole table from group 0 to the end and returns the index of the first
         * matching group, or null if none matches.
         */
        fun findGroupIndex(a1: GroupTable, w: Answer2): Int? {
            val z0 = a1.openReader()
            // The reader is closed in finally, so it is released even when the search throws.
            return try { findMatchingIndex(z0, w, 0, z0.groupsSize) }
            finally { z0.close() }
        }

        /**
         * Scans the sibling groups in [i1, i2) and recurses only into groups for which
         * containsMark is true. The first match in depth-first order is returned.
         */
        fun findMatchingIndex(z0: GroupReader, w: Answer2, i1: Int, i2: Int): Int? {
            var idx = i1
            while (idx < i2) {
                val groups = z0.groups
                // Each group takes five ints; the fourth holds the group's size.
                val end = groups[idx * 5 + 3] + idx
                // A group matches only if it has an object key, its group key is 206, that object
                // key equals ComposeKeys.reference, and its first slot is a ContextHolder whose
                // context equals w.
                if (z0.hasObjectKey(idx) && z0.groupKey(idx) == 206 && z0.objectKey(idx, groups) == ComposeKeys.reference) {
                    val q = z0.groupGet(idx, 0) as? ContextHolder
                    if (q != null && q.context == w) return idx
                }
                if (z0.containsMark(idx)) {
                    val child = findMatchingIndex(z0, w, idx + 1, end)
                    if (child != null) return child
                }
                // Jumps over the whole subtree, so unmarked groups are never entered.
                idx = end
            }
            return null
        }

        fun addDefaultItem(e: ReceiverAdapter) {
            e.addCommand(DefaultEditCommand(18))
        }

        /**
         * Forward search that returns true once h accepts some node. The node's focus state
         * ordinal decides whether to descend through the focused child, scan the children, or
         * offer the node itself.
         */
        fun hasFocusedDescendant(b: FocusableNode, h: (FocusableNode) -> Boolean): Boolean =
            when (b.focusState().ordinal) {
                // The error message ties ordinal 1 to an active parent. The search continues
                // inside its focused child first, then moves to the siblings that follow that
                // child in direction 1.
                1 -> {
                    val c = focusedChild(b) ?: throw IllegalStateException("ActiveParent must have a focusedChild")
                    hasFocusedDescendant(c, h) || searchFocusSibling(b, c, 1, h)
                }
                // Ordinals 0 and 2 never offer the node itself to h; only its eligible children
                // are searched.
                0, 2 -> searchChildFocus(b, h)
                // In this forward search a focusable node is offered to h before, and instead of,
                // its children. When h rejects it, its children are not searched.
                3 -> if (b.focusProperties().canFocus) h(b) else searchChildFocus(b, h)
                else -> throw NoWhenBranchMatchedException()
            }

        /**
         * Tries the siblings of b1 inside b first. Only when none is accepted does it ask
         * searchBeyondBounds, passing the owner's current active focus target to the callback.
         */
        fun searchFocusSibling(b: FocusableNode, b1: FocusableNode, i1: Int, h: (FocusableNode) -> Boolean): Boolean {
            if (searchFocusOneDimension(b, b1, i1, h)) return true
            val activeNode = requireOwner(b).focusOwner.activeFocusTarget
            // A null result from the beyond-bounds search is treated as false.
            return searchBeyondBounds(b, i1, SiblingSearchCallback(activeNode, b, b1, i1, h, 0)) as Boolean? ?: false
        }

        /**
         * Returns the full 64-bit version code rather than the older int field.
         */
        fun getPackageVersion(info: PackageInfo): Long = info.longVersionCode

        /**
         * The indices may be given in either order. For example, deleteTextRange(d, 7, 3) deletes
         * [3, 7).
         */
        fun deleteTextRange(d: EditorState, i1: Int, i2: Int) {
            val textRange = d.composition
            val min = minOf(i1, i2)
            val max = maxOf(i1, i2)
            d.replace(min, max, "")
            // The composition is adjusted only if one existed before the delete. If the delete
            // shrinks it to an empty range, the composition is cleared instead of being kept as a
            // zero-length span.
            if (textRange != null) {
                val start = adjustRangeAfterDelete(min, max, 0, textRange.packed)
                if (isCollapsed(start)) {
                    d.updateComposition(null)
                } else {
                    d.setComposition(null, rangeStart(start), rangeEnd(start))
                }
            }
        }

        /**
         * Replaces the range with sequence but edits only the part that actually differs, by
         * trimming the common prefix and suffix first.
         */
        fun replaceTextRange(d: EditorState, i1: Int, i2: Int, sequence: CharSequence) {
            val rangeStart = minOf(i1, i2)
            val rangeEnd = maxOf(i1, i2)
            // Prefix trim: left counts matching leading chars in sequence, and rangeLeft advances
            // in step over the text.
            var left = 0
            var rangeLeft = rangeStart
            while (rangeLeft < rangeEnd && left < sequence.length && sequence[left] == d.text[rangeLeft]) {
                ++left; ++rangeLeft
            }
            // Suffix trim, which cannot cross the prefix boundary on either side. For text "hello
            // world", range [6, 11) and sequence "word", the prefix stops at left 3 and rangeLeft
            // 9. The suffix then matches "d", giving right 3 and rangeRight 10. Only [9, 10) is
            // replaced with an empty string.
            var right = sequence.length
            var rangeRight = rangeEnd
            while (rangeRight > rangeLeft && right > left && sequence[right - 1] == d.text[rangeRight - 1]) {
                --right; --rangeRight
            }
            // When the replacement is identical to the existing text, nothing is replaced, but the
            // composition and highlight are still cleared.
            if (rangeLeft == rangeRight && left == right) {
                d.updateComposition(null)
                d.highlight = null
            } else {
                d.replace(rangeLeft, rangeRight, sequence.subSequence(left, right))
            }
            // The cursor goes after the full sequence measured from the untrimmed range start,
            // whatever trimming happened. In the example above it lands at 6 + 4 = 10.
            val cursor = rangeStart + sequence.length
            d.setSelection(packRange(cursor, cursor))
        }

        /**
         * Returns false when there are no layout coordinates yet. Otherwise it checks whether the
         * handle chosen by z lies inside the visible bounds, edges included.
         */
        fun isEditorSelected(q0: ToolbarItem, z: Boolean): Boolean {
            val coordinates = q0.state?.layoutCoordinates() ?: return false
            val bounds = visibleBoundsOf(coordinates)
            return containsInclusive(q0.handlePosition(z), bounds)
        }

        /**
         * Declared as Nothing so callers can use it in elvis or when branches that must not fall
         * through.
         */
        fun throwMissingSavedState(key: String): Nothing =
            throw IllegalArgumentException(
                "No valid saved state was found for the key " +
                    "'$key'. It may be missing, null, or not of the expected type. " +
                    "This can occur if the value was saved with a different type or if " +
                    "the saved state was modified unexpectedly."
            )

        /** Collects the nearest focus target children of [b] in focus order. */
        private fun collectFocusChildren(b: FocusableNode): MutableList<FocusableNode> {
            // Depth-first collection that stops at the nearest focus target on each path, so
            // targets nested below an already found FocusableNode are never collected. The node
            // must be attached.
            val children = ArrayList<FocusableNode>(16)
            if (!b.node.isAttached) {
                failCheck("visitChildren called on an unattached node")
            }
            // Explicit LIFO stack of pending nodes. Pop order is not focus order, which is why the
            // result is sorted at the end.
            val stack = NodeVector(0, arrayOfNulls<ModifierNode>(16))
            val root = b.node
            val first = root.child
            // With no child modifier node, the walk starts from the layout node's children
            // instead.
            if (first == null) {
                addLayoutNodeChildren(stack, root)
            } else {
                stack.add(first)
            }
            while (stack.size != 0) {
                val top = stack.removeAt(stack.size - 1) as ModifierNode
                // 0x400 marks focus target nodes.
                if ((top.aggregateChildKindSet and 0x400) == 0) {
                    // The subtree holds no focus target, so the walk moves directly on to the
                    // layout children below it.
                    addLayoutNodeChildren(stack, top)
                    continue
                }
                // Walks down the modifier chain to the first node whose own kind set has the focus
                // bit, then stops after processing it.
                var node: ModifierNode? = top
                while (node != null) {
                    if ((node.kindSet and 0x400) != 0) {
                        // Holds extra delegate branches when a delegating node has more than one
                        // focus delegate. They are popped one by one after the current branch
                        // ends.
                        var branches: NodeVector? = null
                        var current: ModifierNode? = node
                        while (current != null) {
                            // A FocusableNode is a result. Its descendants are not explored, which
                            // makes the collected nodes the nearest targets.
                            if (current is FocusableNode) {
                                children.add(current)
                            } else if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                                var delegate = current.delegate
                                var count = 0
                                // With exactly one matching delegate, current simply moves to it.
                                // From the second match on, the current delegate and every further
                                // match are pushed as branches and current is nulled.
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x400) != 0) {
                                        count++
                                        if (count == 1) {
                                            current = delegate
                                        } else {
                                            val vector = branches ?: NodeVector(0, arrayOfNulls<ModifierNode>(16)).also { branches = it }
                                            if (current != null) {
                                                vector.add(current)
                                                current = null
                                            }
                                            vector.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                // A single delegate was followed in place, so the loop re-examines
                                // the new current without popping.
                                if (count == 1) continue
                            }
                            // Either a branch was exhausted or current was nulled; the next
                            // pending delegate branch is resumed, or null ends the loop.
                            current = popNode(branches)
                        }
                        // Only the first focus-bearing node in this chain is processed. Deeper
                        // chain nodes are reached only through delegation.
                        break
                    }
                    node = node.child
                }
            }
            // FocusOrderComparator fixes the final order that the forward and backward searches
            // rely on.
            children.sortWith(FocusOrderComparator)
            return children
        }

        /**
         * Backward counterpart of searchChildFocus. It visits children from last to first in focus
         * order and skips any child that is not focus-eligible.
         */
        fun searchFocusableChildren(b: FocusableNode, h: (FocusableNode) -> Boolean): Boolean {
            val nodes = collectFocusChildren(b)
            for (i in nodes.lastIndex downTo 0) {
                val child = nodes[i]
                if (isFocusEligible(child) && searchFocusBackward(child, h)) return true
            }
            return false
        }

        /**
         * Forward child search. It visits children in focus order and returns on the first
         * eligible child whose subtree h accepts.
         */
        fun searchChildFocus(b: FocusableNode, h: (FocusableNode) -> Boolean): Boolean {
            val nodes = collectFocusChildren(b)
            for (child in nodes) {
                if (isFocusEligible(child) && hasFocusedDescendant(child, h)) return true
            }
            return false
        }

        /**
         * Moves from child b1 to its neighbours within parent b. Direction 1 is forward, direction
         * 2 is backward, and any other value throws.
         */
        fun searchFocusOneDimension(b: FocusableNode, b1: FocusableNode, i1: Int, h: (FocusableNode) -> Boolean): Boolean {
            // Precondition: b must be the active parent, since b1 is expected to be its focused
            // child.
            if (b.focusState() != FocusState.ActiveParent) {
                throw IllegalStateException("This function should only be used within a parent that has focus.")
            }
            val nodes = collectFocusChildren(b)
            // Forward: only children after b1 in focus order are tried. If b1 is not among the
            // children, none are tried.
            if (i1 == 1) {
                var found = false
                for (i in 0 until nodes.size) {
                    if (found) {
                        val child = nodes[i]
                        if (isFocusEligible(child) && hasFocusedDescendant(child, h)) return true
                    }
                    if (nodes[i] == b1) found = true
                }
            } else {
                if (i1 != 2) {
                    throw IllegalStateException("This function should only be used for 1-D focus search")
                }
                var found = false
                // Backward: children before b1 are tried in reverse order, each with the backward
                // descent.
                for (i in nodes.size - 1 downTo 0) {
                    if (found) {
                        val child = nodes[i]
                        if (isFocusEligible(child) && searchFocusBackward(child, h)) return true
                    }
                    if (nodes[i] == b1) found = true
                }
            }
            // Once backward search runs out of siblings, it falls back to the parent b itself, but
            // only when b can take focus.
            if (i1 != 1 && b.focusProperties().canFocus) {
                if (!b.node.isAttached) {
                    failCheck("visitAncestors called on an unattached node")
                }
                var ancestor: ModifierNode? = null
                var node = b.node.parent
                // Ancestor walk: start at b's parent modifier node within its own layout node,
                // then continue from the tail of each parent layout node.
                var layoutNode: TreeNode? = requireLayoutNode(b)
                search@ while (layoutNode != null) {
                    // Layout nodes whose chain holds no focus target are skipped without scanning
                    // their modifier nodes.
                    if ((layoutNode.nodes.head.aggregateChildKindSet and 0x400) != 0) {
                        while (node != null) {
                            if ((node.kindSet and 0x400) != 0) {
                                var branches: NodeVector? = null
                                var current: ModifierNode? = node
                                while (current != null) {
                                    // The first FocusableNode found, directly or through
                                    // delegates, is the nearest focus ancestor and ends the whole
                                    // walk.
                                    if (current is FocusableNode) {
                                        ancestor = current
                                        break@search
                                    }
                                    // Delegates are unwrapped the same way as in
                                    // collectFocusChildren: one match is followed in place, and
                                    // several are queued as branches.
                                    if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                                        var delegate = current.delegate
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.kindSet and 0x400) != 0) {
                                                count++
                                                if (count == 1) {
                                                    current = delegate
                                                } else {
                                                    val vector = branches ?: NodeVector(0, arrayOfNulls<ModifierNode>(16)).also { branches = it }
                                                    if (current != null) {
                                                        vector.add(current)
                                                        current = null
                                                    }
                                                    vector.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        if (count == 1) continue
                                    }
                                    current = popNode(branches)
                                }
                            }
                            node = node.parent
                        }
                    }
                    // Moves up one layout level. A null parent ends the walk with no ancestor
                    // found.
                    layoutNode = layoutNode.parent()
                    node = layoutNode?.nodes?.tail
                }
                // If b has no focus ancestor, b is not offered to h, so a parent with no focus
                // ancestor is never selected by this fallback.
                if (ancestor == null) return false
                return h(b)
            }
            return false
        }

        /**
         * The lookup is called with true as its third argument. When it yields nothing, a
         * SerializationException is thrown instead of returning null.
         */
        fun serializerFor(b: PluginSerializers, type: Type): KSerializer<Any?> {
            val serializer = serializerOrNull(b, type, true)
            if (serializer != null) return serializer
            // Kotlin gives local and anonymous classes a null qualifiedName, which the message
            // replaces with a fixed placeholder.
            val name = rawClassOf(type).kotlin.qualifiedName
            throw SerializationException(
                "Serializer for class '${name ?: "<local class name not available>"}' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n"
            )
        }

        fun addIndexedItem(e: ReceiverAdapter, i1: Int, i2: Int) {
            e.addCommand(RangeEditCommand(i1, i2, 2))
        }

        /**
         * Queues a TextEditCommand with the index, a fixed 2, the string and the list in that
         * order.
         */
        fun addListItem(e: ReceiverAdapter, s1: String, i1: Int, list: java.util.ArrayList<Any?>) {
            e.addCommand(TextEditCommand(i1, 2, s1, list))
        }

        /**
         * Draws c behind the filler box's content, so the content paints on top of the drawing.
         */
        @Composable
        fun DrawModifierBox(v: Modifier, c: DrawScope.() -> Unit) {
            FillerBox(v.drawBehind(c))
        }

        /**
         * Unlike the range commands, this command also receives the adapter itself.
         */
        fun addOffsetItem(e: ReceiverAdapter, i1: Int, i2: Int) {
            e.addCommand(BufferEditCommand(e, i1, i2, 0))
        }

        /**
         * Declared as Nothing so a when over field indices can use it as the fallback branch.
         */
        fun throwUnknownField(i1: Int): Nothing =
            throw SerializationException("An unknown field for index $i1")

        /**
         * Walks from group i1 up to the root. Each group's source information is paired with the
         * given integer for i1, then with the anchor of the child it was reached from.
         */
        fun collectAncestorIndices(z0: GroupReader, i1: Int, integer: Int?): java.util.ArrayList<Any?> {
            var value: Any? = integer
            val a_ = SourceInfoSearchImpl(z0)
            var nextIdx = z0.parent(i1)
            // The anchor of i1 is read before the loop because it becomes the value paired with
            // i1's parent.
            var nextKey = z0.anchor(i1)
            var idx = i1
            // For i1 7 with parent 3 and root parent -1, the entries are (info of 7, integer) and
            // (info of 3, anchor of 7). The loop then ends.
            while (idx >= 0) {
                a_.add(z0.table.sourceInformationOf(idx), value)
                if (nextIdx >= 0) {
                    val temp = z0.anchor(nextIdx)
                    val parent = z0.parent(nextIdx)
                    value = nextKey
                    nextKey = temp
                    idx = nextIdx
                    nextIdx = parent
                } else {
                    // At the root, idx becomes negative and the loop exits after this pass.
                    idx = nextIdx
                    value = nextKey
                }
            }
            return a_.items
        }

        /**
         * The observer and position provider are remembered per (z, q0) and recreated when either
         * changes. The pointer handler is rebuilt only when the observer changes.
         */
        @Composable
        fun SelectionHandles(z: Boolean, w: HandleDirection, q0: ToolbarItem) {
            val observer = remember(z, q0) { HandleDragObserver(q0, z) }
            val positionProvider = remember(q0, z) { HandlePositionProvider(q0, z) }
            val collapsed = isCollapsed(q0.fieldValue().selection)
            val selection = q0.fieldValue().selection
            // z picks the high 32 bits of the packed selection, otherwise the low 32 bits. For (5
            // shl 32) or 12, true gives 5 and false gives 12.
            val offset = (if (z) selection shr 32 else selection and 0xffffffffL).toInt()
            val layout = q0.state?.layoutResult()
            // Before text layout is available, the handle is placed at offset 0.
            val position = if (layout != null) horizontalOffsetFor(layout.textLayout, offset) else 0.0F
            val handler = remember(observer) { PointerInputEventHandler { detectHandleDrag(observer) } }
            SelectionHandle(positionProvider, z, w, collapsed, 0L, position, Modifier.pointerInput(observer, handler))
        }

        /**
         * Setting the same span object twice is avoided: spans of the same class with exactly this
         * range and flags 33 are removed first. 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
         */
        fun replaceSpan(builder: SpannableStringBuilder, o: Any, i1: Int, i2: Int) {
            // getSpans also returns spans that only overlap [i1, i2), hence the exact-match check
            // below.
            for (span in builder.getSpans(i1, i2, o.javaClass)) {
                if (builder.getSpanStart(span) == i1 && builder.getSpanEnd(span) == i2 && builder.getSpanFlags(span) == 33) {
                    builder.removeSpan(span)
                }
            }
            builder.setSpan(o, i1, i2, 33)
        }

        /**
         * Code points above 0xFFFF are appended as a surrogate pair. For example, 0x1F600 adds two
         * chars.
         */
        fun appendCodePoint(i1: Int, builder: StringBuilder): StringBuilder = builder.appendCodePoint(i1)

        /**
         * Backward search. It descends to the deepest focused node, then tries earlier siblings,
         * then the parent itself, so children are offered to h before their parent.
         */
        fun searchFocusBackward(b: FocusableNode, h: (FocusableNode) -> Boolean): Boolean =
            when (b.focusState().ordinal) {
                1 -> {
                    val c = focusedChild(b) ?: throw IllegalStateException("ActiveParent must have a focusedChild")
                    // The focused child's own state picks the path. Only a child that is itself an
                    // active parent (ordinal 1) is searched inside before its earlier siblings.
                    when (c.focusState().ordinal) {
                        // A leaf-focused child: the search moves straight to the siblings before
                        // it.
                        0, 2 -> searchFocusSibling(b, c, 2, h)
                        // If nothing inside c or before it matches, c itself is offered last,
                        // provided it can take focus.
                        1 -> searchFocusBackward(c, h) || searchFocusSibling(b, c, 2, h) ||
                            (c.focusProperties().canFocus && h(c))
                        3 -> throw IllegalStateException("ActiveParent must have a focusedChild")
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // Not on the focus path: the children are searched from last to first, and the
                // node itself is never offered.
                0, 2 -> searchFocusableChildren(b, h)
                // Children are offered before the node, the reverse of the forward search.
                3 -> searchFocusableChildren(b, h) || (b.focusProperties().canFocus && h(b))
                else -> throw NoWhenBranchMatchedException()
            }

        /**
         * Builds the source-information path from the reader's current parent up to the root. A
         * closed or empty reader yields an empty list.
         */
        fun collectRootNodes(z0: GroupReader): List<Any?> {
            if (z0.closed || z0.groupsSize == 0) return emptyList()
            val a_ = SourceInfoSearchImpl(z0)
            var nextIdx = z0.currentParent
            // The first value is the current slot's offset inside the parent's data. For example,
            // slot 12 with parent data starting at 9 gives 3.
            var nextKey: Any? = z0.currentSlot - dataIndexFor(nextIdx, z0.groups)
            // Each ancestor is paired with the anchor of the group it was reached from.
            while (nextIdx >= 0) {
                a_.add(z0.table.sourceInformationOf(nextIdx), nextKey)
                nextKey = z0.anchor(nextIdx)
                nextIdx = z0.parent(nextIdx)
            }
            return a_.items
        }

        /**
         * Writer-side version of the path walk. It starts at group i1 and uses the given parent
         * and payload when supplied, otherwise deriving them from the writer's state.
         */
        fun collectGroupKeys(e1: GroupWriter, o: Any?, i1: Int, integer: Int?): List<Any?> {
            // A closed or empty writer yields no path.
            if (e1.closed || e1.size() == 0) return emptyList()
            val a_ = SourceInfoSearchImpl(e1)
            var idx = i1
            var node: Int = if (integer != null) {
                integer
            } else {
                var parent = e1.currentParent
                // A negative current parent means the parent is looked up from the group table for
                // i1.
                if (parent < 0) parent = e1.parentOf(idx, e1.groups)
                parent
            }
            var payload: Any? = o
            if (payload == null) {
                // The default payload is the slot offset of i1 plus any deferred slots queued for
                // it. For example, offset 3 with 2 deferred slots gives 5.
                val slotOffset = e1.currentSlot - e1.dataIndex(e1.groupAddress(idx), e1.groups)
                val pending = e1.deferredSlots?.get(idx)?.size ?: 0
                payload = slotOffset + pending
            }
            // Every later entry is paired with the anchor of the group below it, as in
            // collectAncestorIndices.
            while (idx >= 0) {
                a_.add(e1.sourceInformationOf(idx), payload)
                payload = e1.anchor(idx)
                if (node >= 0) {
                    val parent = e1.parentOf(node, e1.groups)
                    idx = node
                    node = parent
                } else {
                    // node is negative here, so this pass ends the loop.
                    idx = node
                }
            }
            return a_.items
        }

        /**
         * Path from the writer's current group, letting collectGroupKeys derive the parent and
         * slot payload.
         */
        fun collectAllGroups(e1: GroupWriter): List<Any?> = collectGroupKeys(e1, null, e1.currentGroup, null)
    }
}

/*
 * Implements one Function1 whose body is chosen by an integer case id fixed at construction, with
 * three captured objects that each case casts to the types it needs. The cases cover text-field
 * work (key commands, undo and redo, selection drags, context menus, highlight drawing, value
 * propagation), scroll and drag gestures, lifecycle and listener registration that return
 * disposers, lazy-list content, image-state painter swaps, and custom placement and clipped
 * drawing. A caller picks a constructor, which fixes caseId and the capture slots, and later calls
 * invoke with an argument of the type that case expects; a mismatched pairing fails with
 * ClassCastException at invoke time. The captures are vals and are never reassigned, so any state
 * kept between calls lives inside captured holders and refs.
 */
package app.compose.actions

import alignment.HorizontalAlignment
import analytics.AnalyticsEvents
import android.app.RemoteAction
import android.content.Context
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import arrays.ArrayUtils
import callbacks.CallbackLambda
import chipsstate.ChipSelection
import clipboard.ClipEntry
import com.google.android.gms.internal.measurement.l2_2
import composables.ComposableBody
import contextmenu.ContextMenuBuilder
import contextmenu.ContextMenuDefaults
import coroutines.CancellableJob
import coroutines.Launcher
import coroutines.TaskScope
import dimens.Dimens
import drawing.DrawScopes
import drawscope.ContentDrawer
import drawscope.DrawReceiver
import drawtransform.ClipTransform
import drawutils.DrawMath
import editing.EditBuffer
import edits.EditNode
import effects.EffectEntry
import app.analytics.AnalyticsEvent
import events.AnalyticsTracker
import exceptions.ExceptionFactory
import functions.IndexedLambda
import geometry.PointValue
import geometry.RectValue
import geometry.SizeValue
import graphics.ColorValue
import iconcontent.IconLambda
import imagestate.FailedState
import imagestate.ImageState
import imagestate.LoadingState
import io.intercom.android.sdk.m5.conversation.ConversationViewModel
import io.intercom.android.sdk.m5.conversation.states.AttributeData
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterCollectionDetailsScreenKt
import io.intercom.android.sdk.m5.home.data.SpaceItemType
import io.intercom.android.sdk.m5.home.ui.HomeContentScreenKt
import io.intercom.android.sdk.m5.navigation.ConversationDestinationKt
import io.intercom.android.sdk.survey.ui.models.Answer
import io.intercom.android.sdk.survey.ui.questiontype.choice.MultipleChoiceQuestionKt
import io.intercom.android.sdk.views.compose.TextAttributeCollectorKt
import kotlin.jvm.internal.Ref
import labels.LabelLambda
import layout.CoordinateBounds
import layout.LayoutCoords
import layout.MeasureContext
import layout.PlacedItem
import layout.Placement
import layoutpadding.PaddingSpec
import lazyitems.ItemKeyLambda
import lazyitems.ItemTypeLambda
import lazylist.LazyListBuilder
import lazylist.LazyListContent
import legacytext.FocusLambda
import lifecycleeffects.EffectDisposer
import lifecycleeffects.EffectObserver
import lifecycleeffects.ObservedTarget
import listeners.HostListener
import listeners.ListenerHost
import listutils.Lists
import material.LayoutTokens
import material.OutlineTokens
import material.SheetAnimation
import material.SheetCompletion
import material.SheetController
import menuactions.MenuItemAction
import menuactions.RemoteActionLambda
import menubuilder.MenuItems
import menuitems.ClassificationEntry
import menuitems.ContextMenuSource
import menuitems.DividerEntry
import menuitems.MenuEntry
import menuitems.MenuEntryHandler
import menuitems.TextMenuEntry
import menuscope.MenuScope
import nodes.DrawNode
import nodes.NodeLookup
import options.OptionItem
import packing.FloatPacking
import painting.ImagePainter
import pointer.PointerChange
import pointer.PointerInputNode
import providers.ValueProvider
import registry.EffectRegistry
import requests.MissingDataException
import rowcontent.RowItemLambda
import runtime.DisposableScope
import runtime.MutableHolder
import schedule.ResultItemLambda
import schedule.ScheduleActions
import schedule.ScheduleActionsLambda
import schedule.ScheduleComposables
import schedule.ScheduleSectionLambda
import schedule.ScheduleUiState
import scheduler.ScheduleViewModel
import scrolling.DragStoppedEvent
import scrolling.DraggableNode
import scrolling.ScrollAnimationNode
import scrolling.ScrollConfig
import scrolling.ScrollScopeHolder
import scrolling.ScrollableDefaults
import selection.CopyAction
import selection.CutAction
import selection.LaunchInScope
import selection.PasteAction
import selection.SelectionDragHandler
import selection.SelectionLambda
import selection.SelectionManager
import selection.SelectionMode
import sizes.SizeConversions
import snapshots.SnapshotList
import templates.PromptTemplate
import textedit.CommitTextCommand
import textedit.EditorValue
import textedit.InputSession
import textedit.OffsetMapper
import textfield.HandleKind
import textfield.KeyCommand
import textfield.KeyCommandMappings
import textfield.KeyInputHandler
import textfield.TextFieldPainter
import textfield.TextFieldState
import textfield.TextMenuItem
import textfield.ValueChangeHandler
import textinput.DragAdjustment
import textinput.FieldCopyAction
import textinput.FieldCutAction
import textinput.FieldMenuAction
import textinput.FieldMenuLambda
import textinput.FieldPasteAction
import textinput.HighlightStyle
import textinput.InputFieldState
import textinput.OffsetConversions
import textinput.PreparedSelection
import textinput.TextDragHandler
import textinput.TextDrawScope
import textinput.TextHighlighter
import textlayout.RangeValue
import textmapping.TextRanges
import units.IntSizeValue
import units.VelocityValues
import velocity.VelocityTracking
import velocitytracking.DragVelocityTracker

// One single-argument lambda shared by many call sites; caseId picks the body, the captures hold its state.
@Suppress("UNCHECKED_CAST")
class DispatchLambda : Function1<Any?, Any?> {

    /**
     * Selects the branch in invoke: 0 through 28 have their own bodies, and every other value,
     * negatives included, falls through to the final LayoutCoords branch, so an unexpected id does
     * not throw by itself but casts p0 as layout coordinates.
     */
    @JvmField
    val caseId: Int

    /**
     * The meaning and type of each capture slot depend on caseId. The constructors fill the slots
     * in different orders, so the slot a value lands in is set by which constructor is used, not
     * by its position in the argument list.
     */
    @JvmField
    val firstCapture: Any?

    @JvmField
    val secondCapture: Any?

    @JvmField
    val thirdCapture: Any?

    constructor(onChange: Function1<*, *>, valueState: MutableHolder, textState: MutableHolder) {
        // Fixes this instance to case 6, which writes each EditorValue into valueState, keeps the
        // last text in textState and calls onChange only when the text differs.
        caseId = 6
        firstCapture = onChange
        secondCapture = valueState
        thirdCapture = textState
    }

    /**
     * Fixes case 3, where the node is read as the scroll source, the job as the thing to cancel,
     * and scrollScope supplies the dispatch logic.
     */
    constructor(node: ScrollAnimationNode, config: ScrollConfig, job: CancellableJob, scrollScope: ScrollScopeHolder) {
        caseId = 3
        secondCapture = node
        thirdCapture = job
        firstCapture = scrollScope
    }

    /**
     * The arguments arrive as second, callback, third: the callback lands in firstCapture, which
     * cases such as 0, 1, 2 and 23 read as a function, so swapping the arguments puts each object
     * in a slot whose cast then fails.
     */
    constructor(second: Any?, callback: Function1<*, *>, third: Any?, caseId: Int) {
        this.caseId = caseId
        secondCapture = second
        firstCapture = callback
        thirdCapture = third
    }

    /**
     * General form for any case. Arguments arrive as second, third, first, which differs from the
     * slot numbering; passing them in first-second-third order would put each object in the wrong
     * slot and break that case's casts.
     */
    constructor(second: Any?, third: Any?, first: Any?, caseId: Int) {
        this.caseId = caseId
        secondCapture = second
        thirdCapture = third
        firstCapture = first
    }

    /**
     * Case 18: forwards the pointer position and the captured DragAdjustment to the
     * TextDragHandler. Only when the handler reports the drag as handled is the change consumed
     * and the shared BooleanRef set to true. The flag is never reset here, so once any move in a
     * gesture is used it stays true for whoever holds the ref.
     */
    private fun applySelectionDrag(p0: Any?): Any? {
        val change = p0 as PointerChange
        val position = change.position
        if ((secondCapture as TextDragHandler).onDrag(position, thirdCapture as DragAdjustment)) {
            change.consume()
            (firstCapture as Ref.BooleanRef).element = true
        }
        return Unit
    }

    /**
     * Case 19: fills a text-field menu from the InputFieldState, with thirdCapture as the scope
     * the clipboard actions are launched in and firstCapture as the Context whose resources give
     * labels. Each entry's condition is computed from the current value while the menu is built
     * and its item is added only when true, so the menu reflects the field at build time.
     * closeGroup runs before and after the entries.
     */
    private fun buildTextContextMenu(p0: Any?): Any? {
        val menu = p0 as MenuScope
        menu.closeGroup()
        val cut = TextMenuItem.Cut
        val state = secondCapture as InputFieldState
        // Cut needs a non-collapsed selection and an editable field; a caret such as 2..2, or a
        // read-only field, leaves Cut out.
        val canCut = !RangeValue.isCollapsed(state.currentValue().selection) && (state.editableState.getValue() as Boolean)
        val cutAction = FieldCutAction(state, null)
        val scope = thirdCapture as TaskScope
        val launchCut = LaunchInScope(scope, cutAction, 1)
        val context = firstCapture as Context
        val resources = context.resources
        val cutClick = FieldMenuAction(launchCut, null, 1)
        if (canCut) {
            MenuItems.addItem(menu, cut.key(), cut.label(resources), cut.priority(), cutClick)
        }
        val copy = TextMenuItem.Copy
        // Copy only needs a non-collapsed selection; editability is not checked, so read-only text
        // can still be copied.
        val collapsed = RangeValue.isCollapsed(state.currentValue().selection)
        val copyAction = FieldCopyAction(state, null)
        val launchCopy = LaunchInScope(scope, copyAction, 1)
        val resources1 = context.resources
        val copyClick = FieldMenuAction(launchCopy, null, 1)
        if (!collapsed) {
            MenuItems.addItem(menu, copy.key(), copy.label(resources1), copy.priority(), copyClick)
        }
        val paste = TextMenuItem.Paste
        val canPaste: Boolean
        if (state.editableState.getValue() as Boolean) {
            val clip = state.clipEntryState.getValue() as ClipEntry?
            canPaste = if (clip != null) {
                clip.clipData.description.hasMimeType("text/*")
            } else {
                false
            }
        } else {
            canPaste = false
        }
        val pasteAction = FieldPasteAction(state, null)
        val launchPaste = LaunchInScope(scope, pasteAction, 1)
        val resources2 = context.resources
        val pasteClick = FieldMenuAction(launchPaste, null, 1)
        if (canPaste) {
            MenuItems.addItem(menu, paste.key(), paste.label(resources2), paste.priority(), pasteClick)
        }
        val selectAll = TextMenuItem.SelectAll
        // Select All is offered while the selection length differs from the text length: with 5
        // characters and selection 0..5 it is hidden, with 1..5 (length 4) it is shown.
        val canSelectAll = RangeValue.lengthOf(state.currentValue().selection) != state.currentValue().text.text.length
        // Select All gets two FieldMenuLambda handlers (variants 0 and 1), while the other entries
        // pass null as the second handler.
        val selectAllLongClick = FieldMenuLambda(state, 0)
        val selectAllClick = FieldMenuLambda(state, 1)
        val resources3 = context.resources
        val selectAllAction = FieldMenuAction(selectAllClick, selectAllLongClick, 1)
        if (canSelectAll) {
            MenuItems.addItem(menu, selectAll.key(), selectAll.label(resources3), selectAll.priority(), selectAllAction)
        }
        val autofill = TextMenuItem.Autofill
        // Autofill is offered only in an editable field with a collapsed selection, the opposite
        // selection condition from Cut.
        val canAutofill = (state.editableState.getValue() as Boolean) && RangeValue.isCollapsed(state.currentValue().selection)
        val autofillClick = FieldMenuLambda(state, 2)
        val resources4 = context.resources
        val autofillAction = FieldMenuAction(autofillClick, null, 1)
        if (canAutofill) {
            MenuItems.addItem(menu, autofill.key(), autofill.label(resources4), autofill.priority(), autofillAction)
        }
        menu.closeGroup()
        return Unit
    }

    /**
     * Case 21: passes the three captured Function0 callbacks, in the order second, third, first,
     * plus the SpaceItemType to HomeContentScreenKt.g and returns that call's result as is.
     */
    private fun onSpaceItemClick(p0: Any?): Any? {
        val type = p0 as SpaceItemType
        return HomeContentScreenKt.g(
            secondCapture as Function0<Unit>,
            thirdCapture as Function0<Unit>,
            firstCapture as Function0<Unit>,
            type
        )
    }

    /**
     * Case 22: hands the lifecycle owner, view model, Context and the DisposableScope argument to
     * ConversationDestinationKt.b, and its result becomes this lambda's result.
     */
    private fun openConversation(p0: Any?): Any? {
        val scope = p0 as DisposableScope
        return ConversationDestinationKt.b(
            secondCapture as LifecycleOwner,
            thirdCapture as ConversationViewModel,
            firstCapture as Context,
            scope
        )
    }

    /**
     * Case 23: the String argument goes last, after the captured Answer, callback and String, and
     * the result of MultipleChoiceQuestionKt.a is returned.
     */
    private fun onAnswerSelected(p0: Any?): Any? {
        val s1 = p0 as String
        return MultipleChoiceQuestionKt.a(secondCapture as Answer, firstCapture as Function1<Any?, Unit>, thirdCapture as String, s1)
    }

    /**
     * Case 24: the captured AttributeData and two holders, taken as second, third, first, go with
     * the String argument to TextAttributeCollectorKt.g, whose result is returned.
     */
    private fun collectTextAttribute(p0: Any?): Any? {
        val s1 = p0 as String
        return TextAttributeCollectorKt.g(secondCapture as AttributeData, thirdCapture as MutableHolder, firstCapture as MutableHolder, s1)
    }

    /**
     * Case 25: swaps the painter inside an image state while keeping its kind. A LoadingState is
     * rebuilt with the second capture's painter; a FailedState uses the third capture's painter
     * when the failure's cause is a MissingDataException and the first capture's otherwise,
     * keeping the original result. A null painter in the chosen slot, or any other state type,
     * returns the state unchanged.
     */
    private fun attachNotesToItem(p0: Any?): Any? {
        var state = p0 as ImageState
        if (state is LoadingState) {
            val painter = secondCapture as ImagePainter?
            if (painter != null) {
                state = LoadingState(painter)
            }
        } else if (state is FailedState) {
            val result = state.result
            if (result.cause is MissingDataException) {
                val painter = thirdCapture as ImagePainter?
                if (painter != null) {
                    state = FailedState(painter, result)
                }
            } else {
                val painter = firstCapture as ImagePainter?
                if (painter != null) {
                    state = FailedState(painter, result)
                }
            }
        }
        return state
    }

    /**
     * Case 26: places content (firstCapture) at the origin and a label (secondCapture) above it,
     * using thirdCapture to convert dp values to pixels.
     */
    private fun layoutScrollBounds(p0: Any?): Any? {
        val placement = p0 as Placement
        val label = secondCapture as PlacedItem
        val labelWidth = label.width
        val minWidth = Dimens.minWideWidth
        val density = thirdCapture as MeasureContext
        // The label counts as wide when its width exceeds Dimens.minWideWidth in pixels, which
        // selects the wide end and top paddings from LayoutTokens instead of the narrow one.
        val wide = labelWidth > density.roundToPx(minWidth)
        val endPadding = if (wide) LayoutTokens.wideEndPadding else LayoutTokens.narrowPadding
        val topPadding = if (wide) LayoutTokens.wideTopPadding else LayoutTokens.narrowPadding
        val content = firstCapture as PlacedItem
        Placement.place(placement, content, 0, 0)
        // x takes the smaller of two limits: the content's width minus the end padding, and the
        // endLine value minus the label width. With content 300 wide, end padding 16 px, endLine
        // at 250 and a label 40 wide, x = min(284, 210) = 210.
        val x = Math.min(
            content.width - density.roundToPx(endPadding),
            placement.lineValue(LayoutTokens.endLine, Float.POSITIVE_INFINITY).toInt() - label.width
        )
        // The label is lifted by its own height, and y is the larger of top padding minus that
        // height and the topLine value: with 8 px padding, a 20 px tall label and topLine at 0, y
        // = max(-12, 0) = 0.
        val yOffset = -label.height
        Placement.place(
            placement,
            label,
            x,
            Math.max(density.roundToPx(topPadding) + yOffset, placement.lineValue(LayoutTokens.topLine, Float.NEGATIVE_INFINITY).toInt())
        )
        return Unit
    }

    /**
     * Case 27: launches a SheetAnimation toward the received float in the captured scope, then
     * attaches a SheetCompletion built from the sheet and the captured Function0 to the launched
     * job through whenComplete.
     */
    private fun animateToOffset(p0: Any?): Any? {
        val floatValue = p0 as Float
        val sheet = thirdCapture as SheetController
        val animation = SheetAnimation(sheet, floatValue, null)
        Launcher.launch(secondCapture as TaskScope, null, null, animation, 3)
            .whenComplete(SheetCompletion(sheet, firstCapture as Function0<Unit>, 1))
        return Unit
    }

    /**
     * Case 28: draws the content under a clip rectangle built around a label's horizontal extent,
     * or draws it plainly when the label width is zero or less.
     */
    private fun drawSelectionHandle(p0: Any?): Any? {
        val drawScope = p0 as DrawReceiver
        // The provider yields a packed size whose upper 32 bits are the width's float bits and
        // lower 32 bits the height's.
        val size = ((secondCapture as ValueProvider<*>).get() as SizeValue).packed
        val labelWidth = Float.fromBits((size shr 32).toInt())
        if (labelWidth > 0.0f) {
            val node = drawScope as DrawNode
            val gap = node.toPx(OutlineTokens.labelGap)
            val layoutDirection = node.layoutDirection
            val padding = thirdCapture as PaddingSpec
            val startPadding = node.toPx(padding.start(layoutDirection))
            val endPadding = node.toPx(padding.end(node.layoutDirection))
            val roundedWidth = DrawMath.round(labelWidth)
            val drawContext = node.drawContext
            val available = DrawMath.round(Float.fromBits((drawContext.size() shr 32).toInt()) - startPadding - endPadding)
            val layoutDirection1 = node.layoutDirection
            // The label start is the alignment offset of its rounded width inside the width left
            // after both paddings, shifted by the start padding.
            val labelStart = (firstCapture as HorizontalAlignment).align(roundedWidth, available, layoutDirection1) + startPadding
            val two = 2f
            val half = labelWidth / two
            val center = labelStart + half
            // The rectangle spans the label plus the gap on each side: with labelStart 16, width
            // 40 and gap 4, the center is 36 and the raw edges are 12 and 60, which go to l2_2.n
            // with 0 and to l2_2.q with the canvas width.
            val left = l2_2.n(center - half - gap, 0.0f)
            val right = l2_2.q(center + half + gap, Float.fromBits((drawContext.size() shr 32).toInt()))
            val labelHeight = Float.fromBits((size and 0xffffffffL).toInt())
            // The vertical bounds are centered on y = 0 and span the label height, so a 20 px tall
            // label gives -10 to 10.
            val top = -labelHeight / two
            val bottom = labelHeight / two
            val transform = drawContext.transform
            val savedSize = transform.size()
            // The canvas is saved before the clip and the finally block restores the transform
            // with the saved size even if drawContent throws, so the clip does not carry into
            // later drawing.
            transform.canvas().save()
            try {
                (transform.clipper as ClipTransform).clipRect(left, top, right, bottom, 0)
                node.drawContent()
            } finally {
                DrawScopes.restore(transform, savedSize)
            }
        } else {
            (drawScope as DrawNode).drawContent()
        }
        return Unit
    }

    /**
     * Each branch casts p0 to the type its case expects. Most return Unit; cases 1, 5 and 11
     * return an EffectDisposer, case 25 returns an image state, and cases 20 to 24 return whatever
     * their delegate call returns.
     */
    override fun invoke(p0: Any?): Any? = when (caseId) {
        // Case 0: a null Uri is ignored. For a picked Uri the tracker records
        // IMAGE_TEMPLATE_PHOTO_PICKED with the template's mode and prompt before the callback
        // receives the Uri as a string, so the event is logged even if the callback throws.
        0 -> {
            val it = p0 as Uri?
            if (it != null) {
                val template = thirdCapture as PromptTemplate
                AnalyticsEvents.track(
                    secondCapture as AnalyticsTracker,
                    AnalyticsEvent.IMAGE_TEMPLATE_PHOTO_PICKED,
                    arrayOf(
                        Pair("template_mode", template.mode),
                        Pair("template_prompt", template.prompt),
                    )
                )
                (firstCapture as Function1<Any?, Any?>).invoke(it.toString())
            }
            Unit
        }
        // Case 1: adds an EffectObserver to the owner's lifecycle and returns an EffectDisposer
        // holding that same owner, observer and ObjectRef, so both objects share one ref slot.
        1 -> {
            p0 as DisposableScope
            val observerRef = Ref.ObjectRef<Any?>()
            val observer = EffectObserver(thirdCapture as ObservedTarget, observerRef, firstCapture as Function1<*, *>, 0)
            val owner = secondCapture as LifecycleOwner
            owner.lifecycle.addObserver(observer)
            EffectDisposer(owner, observer, observerRef, 0)
        }
        // Case 2: adds one lazy-list item per OptionItem in the set's iteration order; every row
        // shares the captured ChipSelection and onSelect callback.
        2 -> {
            val event = p0 as LazyListBuilder
            for (item in secondCapture as Set<OptionItem>) {
                val selection = thirdCapture as ChipSelection
                val onSelect = firstCapture as Function1<*, *>
                val rowItem = RowItemLambda(item, selection, onSelect, 1)
                LazyListBuilder.item(event, null, ComposableBody(1943493297, rowItem, true), 3)
            }
            Unit
        }
        // Case 3: each float delta is pushed through the scroll logic and the job is cancelled
        // once a delta is not fully consumed. The scale flips the sign unless reverseDirection is
        // set, and the consumed amount is flipped back by the same scale before comparing.
        // Example: delta 10 with reverseDirection false dispatches -10; if -6 is consumed, sign is
        // 6, and 6 < 10 cancels the job.
        3 -> {
            val channel = p0 as Float
            val scroll = secondCapture as ScrollAnimationNode
            val semanticsScrollScale = if (scroll.reverseDirection) 1.0f else -1.0f
            val delta = semanticsScrollScale * channel
            val context = scroll.scrollLogic
            val visualizationRange = context.reverseIfNeeded(context.toOffset(delta))
            val scrollLogic = (firstCapture as ScrollScopeHolder).logic
            val sign = context.toFloat(
                context.reverseIfNeeded(scrollLogic.dispatchScroll(scrollLogic.scrollScope, visualizationRange, 1))
            ) * semanticsScrollScale
            if (Math.abs(sign) < Math.abs(channel)) {
                // The message carries both magnitudes, for example (6.0 < 10.0), and the
                // cancellation goes to the job held in thirdCapture.
                val message = "Scroll animation cancelled because scroll was not consumed (" + sign + " < " + channel + ")"
                (thirdCapture as CancellableJob).cancel(ExceptionFactory.cancellation(message, null))
            }
            Unit
        }
        // Case 4: on drag end, feeds the final pointer change into the tracker and computes a
        // velocity capped by the view configuration's maximum fling velocity.
        4 -> {
            val change = p0 as PointerChange
            val drag = secondCapture as DragVelocityTracker
            VelocityTracking.addPointerInput(drag, change, 0L)
            val node = thirdCapture as PointerInputNode
            val maximumVelocity = NodeLookup.requireLayoutNode(node).viewConfiguration.maximumFlingVelocity
            // The maximum fling velocity caps both axes, packed into one long.
            val offset = drag.computeVelocity(FloatPacking.pack(maximumVelocity, maximumVelocity))
            val xTracker = drag.xTracker
            // Clearing both axis trackers and lastPosition right after computing ties the velocity
            // to this gesture only; the next drag starts from empty samples.
            ArrayUtils.fill(xTracker.samples, null)
            xTracker.index = 0
            val yTracker = drag.yTracker
            ArrayUtils.fill(yTracker.samples, null)
            yTracker.index = 0
            drag.lastPosition = 0L
            // The stop event is sent only when the draggable node has an event channel; otherwise
            // the computed velocity is dropped.
            val eventChannel = (firstCapture as DraggableNode).eventChannel
            if (eventChannel != null) {
                val flingDefaults = ScrollableDefaults.flingDefaults
                // NaN velocity components are sent as zero
                val velocity = FloatPacking.pack(
                    if (VelocityValues.x(offset).isNaN()) 0.0f else VelocityValues.x(offset),
                    if (!VelocityValues.y(offset).isNaN()) VelocityValues.y(offset) else 0.0f
                )
                eventChannel.offer(DragStoppedEvent(velocity))
            }
            Unit
        }
        5 -> {
            p0 as DisposableScope
            val registration = secondCapture as ListenerHost
            val listenerList = registration.listenerList
            val listener = thirdCapture as HostListener
            listenerList.add(listener)
            EffectDisposer(firstCapture as TaskScope, registration, listener, 1)
        }
        // Case 6: every EditorValue is stored, including selection-only changes, but the text
        // callback is filtered.
        6 -> {
            val event = p0 as EditorValue
            (secondCapture as MutableHolder).setValue(event)
            val prev = thirdCapture as MutableHolder
            // The comparison has to read the old text before setValue below overwrites it; done
            // afterwards it would always match and onChange would never fire. Example: old "ab"
            // and a new value "ab" with only the cursor moved gives no callback, while "abc" calls
            // onChange("abc").
            val wasSame = (prev.getValue() as String?) == event.annotated.text
            val text = event.annotated
            prev.setValue(text.text)
            if (!wasSame) {
                (firstCapture as Function1<Any?, Any?>).invoke(text.text)
            }
            Unit
        }
        // Case 7: draws the text field's highlight and then its text, and does nothing until a
        // layout result exists.
        7 -> {
            val event = p0 as ContentDrawer
            val outcome = secondCapture as TextFieldState
            val paletteOutcome = outcome.layoutResult()
            if (paletteOutcome != null) {
                val canvas = event.drawContext().canvas()
                val component = (outcome.selectionRange.getValue() as RangeValue).packed
                val preview = (outcome.deletionPreview.getValue() as RangeValue).packed
                val structuralEquality = outcome.highlightColor
                val collapsed = RangeValue.isCollapsed(component)
                val textLayout = paletteOutcome.layout
                val mapper = firstCapture as OffsetMapper
                val paint = outcome.highlightPaint
                // Highlight priority: the field's own selection, then a non-empty deletion
                // preview, then the selection in the captured EditorValue; at most one of them is
                // drawn per call.
                if (!collapsed) {
                    paint.applyColor(structuralEquality)
                    TextFieldPainter.drawHighlight(canvas, component, mapper, textLayout, paint)
                } else if (!RangeValue.isCollapsed(preview)) {
                    // The preview uses the text colour at 20% of its alpha, so an opaque colour
                    // gives alpha 0.2; when the style colour equals 16L, ColorValue.defaultColor
                    // is used as the base instead.
                    val textColor = textLayout.input.style.color()
                    var color: ColorValue? = ColorValue(textColor)
                    if (textColor == 16L) {
                        color = null
                    }
                    val baseColor = if (color != null) color.value else ColorValue.defaultColor
                    paint.applyColor(ColorValue.withAlpha(ColorValue.alphaOf(baseColor) * 0.2f, baseColor))
                    TextFieldPainter.drawHighlight(canvas, preview, mapper, textLayout, paint)
                } else {
                    val item = thirdCapture as EditorValue
                    if (!RangeValue.isCollapsed(item.selection)) {
                        paint.applyColor(structuralEquality)
                        TextFieldPainter.drawHighlight(canvas, item.selection, mapper, textLayout, paint)
                    }
                }
                // Text is painted after the highlight, so glyphs are drawn over it.
                DrawMath.paintLayout(canvas, textLayout)
            }
            Unit
        }
        // Case 8: applies the edit commands to the EditNode to get the new value, pushes it to the
        // platform input only if the captured session equals the service's active session, then
        // always passes it to the value-change handler. A null or replaced session thus skips the
        // platform update without blocking the handler.
        8 -> {
            val spans = p0 as List<*>
            val session = (firstCapture as Ref.ObjectRef<*>).element as InputSession?
            val annotators = (secondCapture as EditNode).applyCommands(spans)
            if (session != null && (session.service.activeSession.get() as InputSession?) == session) {
                session.platformInput.updateState(null, annotators)
            }
            (thirdCapture as ValueChangeHandler).invoke(annotators)
            Unit
        }
        // Case 9: runs one key command against the PreparedSelection. The KeyCommand ordinal is
        // mapped through KeyCommandMappings.byOrdinal to the int this when switches on; values 48
        // and 49 do nothing and anything outside 1 to 49 throws NoWhenBranchMatchedException.
        // handledRef is written only by the Enter and Tab branches.
        9 -> {
            val event = p0 as PreparedSelection
            val type = secondCapture as KeyCommand
            val command = KeyCommandMappings.byOrdinal[type.ordinal]
            val handledRef = firstCapture as Ref.BooleanRef
            val checked = thirdCapture as KeyInputHandler
            when (command) {
                1 -> checked.selectionManager.copy(false)
                2 -> checked.selectionManager.paste()
                3 -> checked.selectionManager.cut()
                // Left: a caret moves one step, while a range collapses without moving, to
                // RangeValue.startOf in LTR text and RangeValue.endOf otherwise. Empty text leaves
                // everything as is.
                4 -> {
                    event.cache.value = null
                    if (event.text.text.length > 0) {
                        if (RangeValue.isCollapsed(event.selection)) {
                            event.moveLeft()
                        } else if (event.isLtr()) {
                            val start = RangeValue.startOf(event.selection)
                            event.setSelection(start, start)
                        } else {
                            val end = RangeValue.endOf(event.selection)
                            event.setSelection(end, end)
                        }
                    }
                }
                // Right mirrors Left: LTR collapses a range to endOf, RTL to startOf, and a caret
                // moves one step right.
                5 -> {
                    event.cache.value = null
                    if (event.text.text.length > 0) {
                        if (RangeValue.isCollapsed(event.selection)) {
                            event.moveRight()
                        } else if (event.isLtr()) {
                            val end = RangeValue.endOf(event.selection)
                            event.setSelection(end, end)
                        } else {
                            val start = RangeValue.startOf(event.selection)
                            event.setSelection(start, start)
                        }
                    }
                }
                // Word-left: LTR text goes to the previous word offset and RTL text to the next
                // one; a null offset leaves the selection unchanged.
                6 -> {
                    val cache = event.cache
                    cache.value = null
                    if (event.text.text.length > 0) {
                        if (event.isLtr()) {
                            cache.value = null
                            if (event.text.text.length > 0) {
                                val number = event.previousWordOffset()
                                if (number != null) {
                                    val intValue = number.toInt()
                                    event.setSelection(intValue, intValue)
                                }
                            }
                        } else {
                            cache.value = null
                            if (event.text.text.length > 0) {
                                val number = event.nextWordOffset()
                                if (number != null) {
                                    val intValue = number.toInt()
                                    event.setSelection(intValue, intValue)
                                }
                            }
                        }
                    }
                }
                // Word-right is the same as the previous branch with previous and next word
                // offsets swapped.
                7 -> {
                    val cache = event.cache
                    cache.value = null
                    if (event.text.text.length > 0) {
                        if (event.isLtr()) {
                            cache.value = null
                            if (event.text.text.length > 0) {
                                val number = event.nextWordOffset()
                                if (number != null) {
                                    val intValue = number.toInt()
                                    event.setSelection(intValue, intValue)
                                }
                            }
                        } else {
                            cache.value = null
                            if (event.text.text.length > 0) {
                                val number = event.previousWordOffset()
                                if (number != null) {
                                    val intValue = number.toInt()
                                    event.setSelection(intValue, intValue)
                                }
                            }
                        }
                    }
                }
                8 -> event.moveToPreviousParagraph()
                9 -> event.moveToNextParagraph()
                // 10 and 11 move one line up or down using layout and need it non-null; 12 and 13
                // move one page using layoutResult. Each collapses the selection at the computed
                // offset.
                10 -> {
                    if (event.text.text.length > 0) {
                        val layout = event.layout
                        if (layout != null) {
                            val insertIndex = event.verticalOffset(layout, -1)
                            event.setSelection(insertIndex, insertIndex)
                        }
                    }
                }
                11 -> {
                    if (event.text.text.length > 0) {
                        val layout = event.layout
                        if (layout != null) {
                            val inserted = event.verticalOffset(layout, 1)
                            event.setSelection(inserted, inserted)
                        }
                    }
                }
                12 -> {
                    if (event.text.text.length > 0) {
                        val layoutResult = event.layoutResult
                        if (layoutResult != null) {
                            val entry = event.pageOffset(layoutResult, -1)
                            event.setSelection(entry, entry)
                        }
                    }
                }
                13 -> {
                    if (event.text.text.length > 0) {
                        val layoutResult = event.layoutResult
                        if (layoutResult != null) {
                            val endMarker = event.pageOffset(layoutResult, 1)
                            event.setSelection(endMarker, endMarker)
                        }
                    }
                }
                14 -> event.moveToLineStart()
                15 -> event.moveToLineEnd()
                // 16 and 17 pick line start or end by direction: 16 goes to the line start in LTR
                // text and to the line end in RTL, and 17 does the reverse.
                16 -> {
                    event.cache.value = null
                    if (event.text.text.length > 0) {
                        if (event.isLtr()) {
                            event.moveToLineStart()
                        } else {
                            event.moveToLineEnd()
                        }
                    }
                }
                17 -> {
                    event.cache.value = null
                    if (event.text.text.length > 0) {
                        if (event.isLtr()) {
                            event.moveToLineEnd()
                        } else {
                            event.moveToLineStart()
                        }
                    }
                }
                // 18 collapses the selection at 0 and 19 at the text length, for example 12 in a
                // 12-character text.
                18 -> {
                    event.cache.value = null
                    if (event.text.text.length > 0) {
                        event.setSelection(0, 0)
                    }
                }
                19 -> {
                    event.cache.value = null
                    val text = event.text
                    if (text.text.length > 0) {
                        val length = text.text.length
                        event.setSelection(length, length)
                    }
                }
                // 20 to 25 build commands from IndexedLambda variants 11 to 16 via deleteCommands
                // and apply them only when the result is non-null.
                20 -> {
                    val cBold = event.deleteCommands(IndexedLambda(11))
                    if (cBold != null) {
                        checked.applyCommands(cBold)
                    }
                }
                21 -> {
                    val cItalic = event.deleteCommands(IndexedLambda(12))
                    if (cItalic != null) {
                        checked.applyCommands(cItalic)
                    }
                }
                22 -> {
                    val natural = event.deleteCommands(IndexedLambda(13))
                    if (natural != null) {
                        checked.applyCommands(natural)
                    }
                }
                23 -> {
                    val cUnderlined = event.deleteCommands(IndexedLambda(14))
                    if (cUnderlined != null) {
                        checked.applyCommands(cUnderlined)
                    }
                }
                24 -> {
                    val cStrikethrough = event.deleteCommands(IndexedLambda(15))
                    if (cStrikethrough != null) {
                        checked.applyCommands(cStrikethrough)
                    }
                }
                25 -> {
                    val target = event.deleteCommands(IndexedLambda(16))
                    if (target != null) {
                        checked.applyCommands(target)
                    }
                }
                // Enter inserts a newline in a multi-line field; in a single-line field it runs
                // the configured IME action instead, and handledRef takes that call's result.
                26 -> {
                    if (!checked.singleLine) {
                        checked.applyCommands(Lists.single(CommitTextCommand("\n", 1)))
                    } else {
                        val handler = checked.fieldState.valueHandler
                        handledRef.element = handler.session.keyboardActions.perform(checked.imeAction)
                    }
                }
                // Tab inserts a tab in multi-line fields and reports the key as not handled in
                // single-line ones.
                27 -> {
                    if (!checked.singleLine) {
                        checked.applyCommands(Lists.single(CommitTextCommand("\t", 1)))
                    } else {
                        handledRef.element = false
                    }
                }
                // Select all sets 0..length, for example 0..12 in a 12-character text; empty text
                // leaves the selection.
                28 -> {
                    event.cache.value = null
                    val text = event.text
                    if (text.text.length > 0) {
                        event.setSelection(0, text.text.length)
                    }
                }
                // 29 to 44 repeat a move from above and then call extendSelection. Unlike 4 and 5,
                // 29 and 30 call moveLeft and moveRight even when a range is selected and without
                // the empty-text check.
                29 -> {
                    event.moveLeft()
                    event.extendSelection()
                }
                30 -> {
                    event.moveRight()
                    event.extendSelection()
                }
                31 -> {
                    val cache = event.cache
                    cache.value = null
                    if (event.text.text.length > 0) {
                        if (event.isLtr()) {
                            cache.value = null
                            if (event.text.text.length > 0) {
                                val localUri = event.previousWordOffset()
                                if (localUri != null) {
                                    val isAbsolute = localUri.toInt()
                                    event.setSelection(isAbsolute, isAbsolute)
                                }
                            }
                        } else {
                            cache.value = null
                            if (event.text.text.length > 0) {
                                val localUri = event.nextWordOffset()
                                if (localUri != null) {
                                    val isAbsolute = localUri.toInt()
                                    event.setSelection(isAbsolute, isAbsolute)
                                }
                            }
                        }
                    }
                    event.extendSelection()
                }
                32 -> {
                    val cache = event.cache
                    cache.value = null
                    if (event.text.text.length > 0) {
                        if (event.isLtr()) {
                            cache.value = null
                            if (event.text.text.length > 0) {
                                val number = event.nextWordOffset()
                                if (number != null) {
                                    val intValue = number.toInt()
                                    event.setSelection(intValue, intValue)
                                }
                            }
                        } else {
                            cache.value = null
                            if (event.text.text.length > 0) {
                                val number = event.previousWordOffset()
                                if (number != null) {
                                    val intValue = number.toInt()
                                    event.setSelection(intValue, intValue)
                                }
                            }
                        }
                    }
                    event.extendSelection()
                }
                33 -> {
                    event.moveToPreviousParagraph()
                    event.extendSelection()
                }
                34 -> {
                    event.moveToNextParagraph()
                    event.extendSelection()
                }
                35 -> {
                    event.moveToLineStart()
                    event.extendSelection()
                }
                36 -> {
                    event.moveToLineEnd()
                    event.extendSelection()
                }
                37 -> {
                    event.cache.value = null
                    if (event.text.text.length > 0) {
                        if (event.isLtr()) {
                            event.moveToLineStart()
                        } else {
                            event.moveToLineEnd()
                        }
                    }
                    event.extendSelection()
                }
                38 -> {
                    event.cache.value = null
                    if (event.text.text.length > 0) {
                        if (event.isLtr()) {
                            event.moveToLineEnd()
                        } else {
                            event.moveToLineStart()
                        }
                    }
                    event.extendSelection()
                }
                39 -> {
                    if (event.text.text.length > 0) {
                        val layout = event.layout
                        if (layout != null) {
                            val heads = event.verticalOffset(layout, -1)
                            event.setSelection(heads, heads)
                        }
                    }
                    event.extendSelection()
                }
                40 -> {
                    if (event.text.text.length > 0) {
                        val layout = event.layout
                        if (layout != null) {
                            val interpolationType2 = event.verticalOffset(layout, 1)
                            event.setSelection(interpolationType2, interpolationType2)
                        }
                    }
                    event.extendSelection()
                }
                41 -> {
                    if (event.text.text.length > 0) {
                        val rest = event.layoutResult
                        if (rest != null) {
                            val otherRest = event.pageOffset(rest, -1)
                            event.setSelection(otherRest, otherRest)
                        }
                    }
                    event.extendSelection()
                }
                42 -> {
                    if (event.text.text.length > 0) {
                        val layoutResult = event.layoutResult
                        if (layoutResult != null) {
                            val offset = event.pageOffset(layoutResult, 1)
                            event.setSelection(offset, offset)
                        }
                    }
                    event.extendSelection()
                }
                43 -> {
                    event.cache.value = null
                    if (event.text.text.length > 0) {
                        event.setSelection(0, 0)
                    }
                    event.extendSelection()
                }
                44 -> {
                    event.cache.value = null
                    val src = event.text
                    if (src.text.length > 0) {
                        val length = src.text.length
                        event.setSelection(length, length)
                    }
                    event.extendSelection()
                }
                // 45 collapses the selection at the offset held in the low 32 bits of the packed
                // selection; empty text leaves it.
                45 -> {
                    event.cache.value = null
                    if (event.text.text.length > 0) {
                        val size = event.selection
                        val end = (size and 0xffffffffL).toInt()
                        event.setSelection(end, end)
                    }
                }
                // Undo first passes snapshot a copy of the current value carrying the event's text
                // and selection, then pops the undo top onto the redo stack and reports the entry
                // beneath it. With undo stack C (top), B, A: C moves to redo, B becomes the top,
                // storedChars drops by C's text length and onValueChange receives B. When the top
                // has no entry below it nothing is popped and no value is sent.
                46 -> {
                    val operation = checked.undoManager
                    if (operation != null) {
                        val selectedText = event.selection
                        val textWithHint = event.text
                        operation.snapshot(EditorValue.copy(event.currentValue, textWithHint, selectedText, 4))
                    }
                    val undoOperation = checked.undoManager
                    if (undoOperation != null) {
                        val undoStack = undoOperation.undoStack
                        val optionalUndoItem: EditorValue?
                        if (undoStack != null) {
                            val stackTopOperationOrNull = undoStack.next as EditNode?
                            if (stackTopOperationOrNull != null) {
                                undoOperation.undoStack = stackTopOperationOrNull
                                undoOperation.storedChars -= (undoStack.value as EditorValue).annotated.text.length
                                val nextRedoStack = undoStack.value as EditorValue
                                val redoStack = undoOperation.redoStack
                                undoOperation.redoStack = EditNode(redoStack, nextRedoStack)
                                optionalUndoItem = stackTopOperationOrNull.value as EditorValue
                            } else {
                                optionalUndoItem = null
                            }
                        } else {
                            optionalUndoItem = null
                        }
                        if (optionalUndoItem != null) {
                            checked.onValueChange.invoke(optionalUndoItem)
                        }
                    }
                }
                // Redo pops the redo top, pushes it onto the undo stack, adds its text length to
                // storedChars and sends it to onValueChange; an empty redo stack does nothing.
                // Following the undo example, redo moves C back above B and reports C.
                47 -> {
                    val operation = checked.undoManager
                    if (operation != null) {
                        val merger = operation.redoStack
                        val optionalUndoItem: EditorValue?
                        if (merger != null) {
                            operation.redoStack = merger.next as EditNode?
                            val selectedText2 = merger.value as EditorValue
                            val undoStack = operation.undoStack
                            operation.undoStack = EditNode(undoStack, selectedText2)
                            val stackCount = operation.storedChars
                            operation.storedChars = selectedText2.annotated.text.length + stackCount
                            optionalUndoItem = merger.value as EditorValue
                        } else {
                            optionalUndoItem = null
                        }
                        if (optionalUndoItem != null) {
                            checked.onValueChange.invoke(optionalUndoItem)
                        }
                    }
                }
                48, 49 -> {
                }
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }
        // Case 10: builds the schedule list in a fixed order: schedule header and item, prompt
        // header and item, actions item, results header, one row per result, then either a loading
        // indicator or an empty-results item. The string keys must stay unique within the list.
        // ScheduleUiState is read from the holder at each use, so the rows reflect the state
        // current during this call.
        10 -> {
            val adventureEditor = p0 as LazyListBuilder
            LazyListBuilder.item(adventureEditor, "schedule-header", ScheduleComposables.scheduleHeader, 2)
            val adventureEditor2 = secondCapture as ScheduleViewModel
            val scheduleItem = ScheduleSectionLambda(0, adventureEditor2)
            LazyListBuilder.item(adventureEditor, "schedule-item", ComposableBody(-1750251387, scheduleItem, true), 2)
            LazyListBuilder.item(adventureEditor, "prompt-header", ScheduleComposables.promptHeader, 2)
            val promptItem = ScheduleSectionLambda(1, adventureEditor2)
            LazyListBuilder.item(adventureEditor, "prompt-item", ComposableBody(-1251694585, promptItem, true), 2)
            val game = thirdCapture as ScheduleActions
            val variable3 = firstCapture as MutableHolder
            val actionsItem = ScheduleActionsLambda(game, variable3, 1)
            LazyListBuilder.item(adventureEditor, "actions-item", ComposableBody(-1002416184, actionsItem, true), 2)
            LazyListBuilder.item(adventureEditor, "results-header", ScheduleComposables.resultsHeader, 2)
            val event2 = (variable3.getValue() as ScheduleUiState).results
            val keyLambda = IndexedLambda(22)
            val size = event2.size
            // Result rows take keys from IndexedLambda(22) through ItemKeyLambda and content types
            // through ItemTypeLambda, both over the same results list whose size sets the row
            // count.
            val keyFactory = ItemKeyLambda(3, keyLambda, event2)
            val typeFactory = ItemTypeLambda(3, event2)
            val resultItem = ResultItemLambda(0, event2, game)
            val body = ComposableBody(802480018, resultItem, true)
            (adventureEditor as LazyListContent).items(size, keyFactory, typeFactory, body)
            // Loading takes precedence: while loading is true the empty-results item is not added
            // even if results is empty.
            if ((variable3.getValue() as ScheduleUiState).loading) {
                LazyListBuilder.item(adventureEditor, "loading-indicator", ScheduleComposables.loadingIndicator, 2)
            } else if ((variable3.getValue() as ScheduleUiState).results.isEmpty()) {
                LazyListBuilder.item(adventureEditor, "results-empty-item", ScheduleComposables.emptyResults, 2)
            }
            Unit
        }
        // Case 11: adds the EffectEntry to the SnapshotList and returns an EffectDisposer built
        // from the registry, that same entry and the list.
        11 -> {
            p0 as DisposableScope
            val property0 = thirdCapture as EffectEntry
            val convRef = secondCapture as SnapshotList
            convRef.add(property0)
            EffectDisposer(firstCapture as EffectRegistry, property0, convRef, 2)
        }
        // Case 12: turns the source's entries into context-menu items, walking the list by index
        // so item order follows entry order. Text, classification and divider entries are handled;
        // any other entry kind adds nothing.
        12 -> {
            val event2 = p0 as ContextMenuBuilder
            val event = (secondCapture as ContextMenuSource).items()
            val compareTo = event.size
            var startResults = 0
            while (startResults < compareTo) {
                val event11 = event.get(startResults) as MenuEntry
                if (event11 is TextMenuEntry) {
                    val label = LabelLambda(4, event11)
                    // Text entries get an icon only when iconRes is non-zero, and clicks go
                    // through CallbackLambda with the entry and the captured MenuEntryHandler.
                    val icon = if (event11.iconRes == 0) {
                        null
                    } else {
                        ComposableBody(-1930700965, IconLambda(5, event11), true)
                    }
                    ContextMenuBuilder.item(event2, label, icon, CallbackLambda(14, event11, firstCapture as MenuEntryHandler), 6)
                } else if (event11 is ClassificationEntry) {
                    // Classification entries need a Context and are skipped when thirdCapture is
                    // null. A negative actionIndex builds one item from the classification itself;
                    // otherwise the RemoteAction at that index is used, showing an icon when it is
                    // the first action (index 0) or its shouldShowIcon returns true.
                    val thisContext = thirdCapture as Context?
                    if (thisContext != null) {
                        val actionIndex = event11.actionIndex
                        val event3 = event11.classification
                        if (actionIndex < 0) {
                            val label = LabelLambda(5, event3)
                            val drawable = event3.icon
                            val icon = if (drawable != null) {
                                ComposableBody(-1123224187, IconLambda(6, drawable), true)
                            } else {
                                null
                            }
                            ContextMenuBuilder.item(event2, label, icon, CallbackLambda(16, thisContext, event3), 6)
                        } else {
                            val event7 = event3.actions.get(actionIndex) as RemoteAction
                            val event8 = actionIndex == 0
                            val label = LabelLambda(6, event7)
                            val icon = if (!event8 && !event7.shouldShowIcon()) {
                                null
                            } else {
                                ComposableBody(-1261173016, IconLambda(7, event7), true)
                            }
                            ContextMenuBuilder.item(event2, label, icon, RemoteActionLambda(22, event7), 6)
                        }
                    }
                } else if (event11 is DividerEntry) {
                    // Divider entries append the shared default divider directly to the builder's
                    // entries.
                    event2.entries.add(ContextMenuDefaults.divider)
                }
                startResults += 1
            }
            Unit
        }
        // Case 13: handles a tap at the given point. The captured CallbackLambda always runs
        // first. Only an enabled, selectable field goes on: an unfocused one is focused through
        // the FocusLambda and shows the toolbar if its text is non-empty, then the mode is reset
        // to None and the selection collapses at the text offset under the tapped point.
        13 -> {
            val inline = p0 as PointValue
            (secondCapture as CallbackLambda).invoke()
            val function = thirdCapture as SelectionManager
            if (function.enabled && function.selectable) {
                if (!function.focused) {
                    (firstCapture as FocusLambda).invoke()
                    if (function.textState.currentValue().text.length > 0) {
                        function.setToolbarVisible(true)
                    }
                }
                function.setMode(SelectionMode.None)
                val position = inline.packed
                val layoutState = function.layoutState
                function.applySelection(TextRanges.collapsedAt(layoutState, layoutState.offsetAt(position)))
            }
            Unit
        }
        // Case 14: starts a cursor-handle drag. The origin is the bottom center of the cursor
        // rectangle, packed into the LongRef in secondCapture, while the LongRef in firstCapture
        // is reset to 0 for the new drag. Dragging is flagged, the handle position is set from the
        // layout coordinates' root offset, and updateHandleDragging receives the Cursor kind and
        // the origin.
        14 -> {
            p0 as PointValue
            val convRef = thirdCapture as SelectionManager
            val text = OffsetConversions.toPacked(convRef.cursorRect().bottomCenter())
            val krate = secondCapture as Ref.LongRef
            krate.element = text
            (firstCapture as Ref.LongRef).element = 0L
            convRef.draggingState.setValue(java.lang.Boolean.TRUE)
            val event26 = convRef.layoutCoordinates()
            val compareTo = if (event26 != null) {
                event26.localToRoot(0L)
            } else {
                9205357640488583168L
            }
            convRef.handlePositionState.setValue(PointValue(compareTo))
            convRef.updateHandleDragging(HandleKind.Cursor, krate.element)
            Unit
        }
        // Case 15: same menu pattern as case 19 but driven by a SelectionManager, with entries
        // wrapped in MenuItemAction together with the manager and a SelectionMode.
        15 -> {
            val currentIssue = p0 as MenuScope
            currentIssue.closeGroup()
            val action = TextMenuItem.Cut
            val function_1 = secondCapture as SelectionManager
            // Cut and Copy are both withheld while obscured is true; Cut also requires an editable
            // field.
            val state = !RangeValue.isCollapsed(function_1.textState.currentValue().selection) && function_1.isEditable() && !function_1.obscured
            val value = CutAction(function_1, null)
            val scope = thirdCapture as TaskScope
            val activityStarter = LaunchInScope(scope, value, 0)
            val localeBinding = SelectionMode.None
            val service = firstCapture as Context
            val resources = service.resources
            val preferences = MenuItemAction(activityStarter, null, function_1, localeBinding, 6)
            if (state) {
                MenuItems.addItem(currentIssue, action.key(), action.label(resources), action.priority(), preferences)
            }
            val action4 = TextMenuItem.Copy
            val state2 = !RangeValue.isCollapsed(function_1.textState.currentValue().selection) && !function_1.obscured
            val value6 = CopyAction(function_1, null)
            val activityStarter7 = LaunchInScope(scope, value6, 0)
            val resources3 = service.resources
            val preferences8 = MenuItemAction(activityStarter7, null, function_1, localeBinding, 6)
            if (state2) {
                MenuItems.addItem(currentIssue, action4.key(), action4.label(resources3), action4.priority(), preferences8)
            }
            val action9 = TextMenuItem.Paste
            // Paste shows only for an editable field whose clipboard state reports text. Otherwise
            // clipboardCheck, when set, is invoked and Paste stays hidden in this build regardless
            // of that call.
            val state10 = if (!function_1.isEditable()) {
                false
            } else if (function_1.clipboardState.hasText) {
                true
            } else {
                val prevUsername = function_1.clipboardCheck
                if (prevUsername != null) {
                    prevUsername.invoke()
                }
                false
            }
            val value11 = PasteAction(function_1, null)
            val activityStarter12 = LaunchInScope(scope, value11, 0)
            val resources13 = service.resources
            val preferences14 = MenuItemAction(activityStarter12, null, function_1, localeBinding, 6)
            if (state10) {
                MenuItems.addItem(currentIssue, action9.key(), action9.label(resources13), action9.priority(), preferences14)
            }
            val action15 = TextMenuItem.SelectAll
            val textState = function_1.textState
            // Select All pairs SelectionMode.Selection with two SelectionLambda variants, while
            // the other entries use SelectionMode.None and a single handler.
            val state16 = RangeValue.lengthOf(textState.currentValue().selection) != textState.currentValue().text.length
            val value17 = SelectionMode.Selection
            val function_18 = SelectionLambda(function_1, 1)
            val activityStarter19 = SelectionLambda(function_1, 2)
            val resources20 = service.resources
            val preferences21 = MenuItemAction(activityStarter19, function_18, function_1, value17, 6)
            if (state16) {
                MenuItems.addItem(currentIssue, action15.key(), action15.label(resources20), action15.priority(), preferences21)
            }
            val action22 = TextMenuItem.Autofill
            val state23 = function_1.isEditable() && RangeValue.isCollapsed(function_1.textState.currentValue().selection)
            val function24 = SelectionLambda(function_1, 3)
            val resources26 = service.resources
            val preferences27 = MenuItemAction(function24, null, function_1, localeBinding, 6)
            if (state23) {
                MenuItems.addItem(currentIssue, action22.key(), action22.label(resources26), action22.priority(), preferences27)
            }
            currentIssue.closeGroup()
            Unit
        }
        // Case 16: highlights the whole laid-out text, offsets 0 to the input text's length, using
        // the captured buffer and HighlightStyle.
        16 -> {
            val event = p0 as TextDrawScope
            val length = event.layoutResult.input.text.text.length
            val buffer = thirdCapture as EditBuffer
            TextHighlighter.drawRange(buffer, firstCapture as HighlightStyle, event, 0, length)
            Unit
        }
        // Case 17 follows case 18 but drives a SelectionDragHandler instead of a TextDragHandler.
        17 -> {
            val drawable = p0 as PointerChange
            val position = drawable.position
            val channel = thirdCapture as DragAdjustment
            if ((secondCapture as SelectionDragHandler).onDrag(position, channel)) {
                drawable.consume()
                (firstCapture as Ref.BooleanRef).element = true
            }
            Unit
        }
        18 -> applySelectionDrag(p0)
        19 -> buildTextContextMenu(p0)
        // Case 20: passes the holder, the two captured callbacks (first before third) and the
        // LazyListBuilder to HelpCenterCollectionDetailsScreenKt.c and returns its result.
        20 -> {
            val page = p0 as LazyListBuilder
            HelpCenterCollectionDetailsScreenKt.c(
                secondCapture as MutableHolder,
                firstCapture as Function1<Any?, Unit>,
                thirdCapture as Function1<Any?, Unit>,
                page
            )
        }
        21 -> onSpaceItemClick(p0)
        22 -> openConversation(p0)
        23 -> onAnswerSelected(p0)
        24 -> collectTextAttribute(p0)
        25 -> attachNotesToItem(p0)
        26 -> layoutScrollBounds(p0)
        27 -> animateToOffset(p0)
        28 -> drawSelectionHandle(p0)
        else -> {
            // Default case: stores the parent's size (0L when there is no parent), the element's
            // window bounds and the center of those bounds into three holders. The center is read
            // back from the bounds holder after it is set, so it matches the stored bounds.
            val property0 = p0 as LayoutCoords
            val parent = property0.parentCoords()
            var event32 = 0L
            if (parent != null) {
                event32 = SizeConversions.toIntSize(parent.size())
            }
            (secondCapture as MutableHolder).setValue(IntSizeValue(event32))
            val coresPerDie = CoordinateBounds.boundsInWindow(property0)
            val error = thirdCapture as MutableHolder
            error.setValue(coresPerDie)
            val center = (error.getValue() as RectValue).center()
            val event34 = PointValue(center)
            (firstCapture as MutableHolder).setValue(event34)
            Unit
        }
    }
}

/*
 * Implements one single-argument function object whose behaviour is chosen by caseIndex, with
 * captured holding the one object each case works on. invoke casts invokeArg and captured to the
 * types its case expects, so a caseIndex paired with a captured value of another type fails with a
 * ClassCastException. Case 0 builds the draw step for a border around an outline, and keeps a
 * reusable path, bitmap and canvas in settings.cache across calls. The other cases adjust scroll
 * or drag state, place children, update chat UI state, or forward the argument to a captured
 * callback or mapper. Any caseIndex outside 0 to 28 falls through to the context-menu case after
 * the when.
 */
package app.chat.screen

import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import anim.PaintCommand
import callbacks.DelegateFactory
import callbacks.ResultCallback
import app.chart.update.ChartState
import com.google.android.gms.internal.measurement.O1_2
import com.google.android.gms.internal.measurement.l2_2
import commands.DataCommand
import contracts.RequestContract
import app.session.ChatUiState
import app.session.ConversationArgs
import conversation.ConversationComponent
import conversation.OpenSheetTask
import conversation.SheetRequest
import conversation.TranscriptAdapter
import coroutines.Launcher
import draw.OutlineReturnNode
import draw.OutlineScope
import app.compose.actions.MultiCaseFunction
import drawing.PathDrawLambda
import drawscope.CanvasHolder
import drawscope.DrawHelpers
import drawscope.FillStyle
import drawscope.StrokeSpec
import flow.ContentSizing
import geometry.FloatPacker
import geometry.FocusIndicatorPosition
import geometry.RectF2
import geometry.RoundedSpec
import gestures.OffsetInterpolator
import gestures.PayloadSerializerB
import gestures.ScrollContainerNode
import graphics.AndroidBitmapImage
import graphics.AndroidDrawPath
import graphics.BitmapConfig
import graphics.ColorFilterSpec
import graphics.ColorFilterValue
import graphics.ColorFilters
import graphics.ColorValue
import graphics.DrawPath
import graphics.GenericOutline
import graphics.ImageFactory
import graphics.PathFactory
import graphics.RectOutline
import graphics.RoundedOutline
import graphics.SolidBrush
import history.HistoryBuffer
import home.HomePagerComponent
import interop.InlineScope
import items.CreatedStateHolder
import app.state.ResultHolder
import items.SizeConversions
import layout.LayoutCoords
import layout.PlaceableItem
import layout.PlacementScopes
import layout.LayoutChild
import menu.ComposeStateHolder
import node.NodeLocals
import nodes.MeasureSignals
import nodes.PagerNode
import nodes.ScrollNode
import pager.DragScrollState
import pager.LayoutSnapshot
import pager.PagerController
import app.camera.permission.PermissionState
import precondition.Logger2
import app.permission.PermissionRequester
import app.state.BackCallbackAdapter
import app.state.EventBus
import sync.SyncHolder
import tokens.TokenHolder
import tokens.TokenRefresher
import app.transcript.TranscriptViewModel
import transform.TransformScope
import unit.DpValue
import unit.IntOffsets
import values.ItemMapper
import values.ItemsEvent
import values.RoundRectChecks
import values.ScrollInfo
import wrapped.ItemsEvent2
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.min

// One class serves many single-argument lambdas; caseIndex selects the body.
class DispatchLambda(
    @JvmField val caseIndex: Int,
    @JvmField val captured: Any?,
) : kotlin.jvm.functions.Function1<Any?, Any?> {

    /**
     * The result is whatever the selected case returns; cases that only cause side effects return
     * Unit. Cases 18, 19 and 22 return from their own blocks, and the rest return through run.
     */
    override fun invoke(invokeArg: Any?): Any? {
        when (caseIndex) {
            // Border drawing: invokeArg is the outline scope and captured carries scale, brush,
            // shape and cache. The border is drawn only when density times scale is not negative
            // and the node's smaller dimension is above zero; otherwise a MultiCaseFunction(6)
            // draw is returned.
            0 -> return run {
                val scope = invokeArg as OutlineScope
                val settings = captured as ReviewSettings
                val outlineReturnNode: OutlineReturnNode
                if (scope.density() * settings.scale >= 0.0f && FloatPacker.minDimension(scope.node.size()) > 0.0f) {
                    val scaledWidth: Float =
                        if (DpValue.isEqual(settings.scale, 0.0f)) {
                            1.0f
                        } else {
                            ceil((scope.density() * settings.scale).toDouble()).toFloat()
                        }
                    // The width is capped at half the smaller side, rounded up. For a 100 by 40
                    // node, ceil(20) = 20 caps the 3.0 px width, which stays 3.0.
                    val widthPx: Float =
                        min(scaledWidth, ceil((FloatPacker.minDimension(scope.node.size()) / 2.0f).toDouble()).toFloat())
                    val halfWidth: Float = widthPx / 2.0f
                    // Packed pair: first value in the high 32 bits, second in the low 32 bits.
                    val halfOffset: Long =
                        (halfWidth.toRawBits().toLong() shl 32) or (halfWidth.toRawBits().toLong() and 4294967295L)
                    val sizeContainer: Long = scope.node.size()
                    // Node size minus the width on each axis, packed the same way as halfOffset;
                    // 100 by 40 with a 3 px width gives 97 by 37.
                    val insetSize: Long =
                        ((Float.fromBits((sizeContainer shr 32).toInt()) - widthPx).toRawBits().toLong() shl 32) or (
                            (Float.fromBits((sizeContainer and 4294967295L).toInt()) - widthPx).toRawBits().toLong() and 4294967295L
                        )
                    // Twice the width; when this exceeds the smaller side the border covers the
                    // whole shape and is filled instead of stroked. For size 39, width ceil(19.5)
                    // = 20 gives 40 > 39, so fillArea is true; for size 40 and width 3 it is
                    // false.
                    val strokeWidth: Float = widthPx * 2.0f
                    val fillArea: Boolean = strokeWidth > FloatPacker.minDimension(scope.node.size())
                    val outline = settings.shapeSpec.createOutline(scope.node.size(), scope.node.layoutDirection, scope)
                    if (outline is GenericOutline) {
                        val brush = settings.brush
                        // A filled generic outline skips the bitmap cache completely and draws the
                        // outline path through PathDrawLambda.
                        if (fillArea) {
                            outlineReturnNode = scope.onDraw(PathDrawLambda(3, outline, brush))
                        } else {
                            val colorFilter: ColorFilterValue?
                            val bitmapConfig: Int
                            // A solid brush is turned into a tint filter with its colour at full
                            // alpha and bitmap config 1. Any other brush uses config 0 and no
                            // filter.
                            if (brush is SolidBrush) {
                                colorFilter = ColorFilters.tint(ColorFilterSpec.Companion, ColorValue.withAlpha(1.0f, brush.color))
                                bitmapConfig = 1
                            } else {
                                bitmapConfig = 0
                                colorFilter = null
                            }
                            val bounds: RectF2 = outline.path.bounds()
                            // The cache is created on first use and kept in settings, so later
                            // draws reuse its path, bitmap, canvas and draw scope.
                            if (settings.cache == null) {
                                settings.cache = FeedItem()
                            }
                            val feedItem: FeedItem = settings.cache!!
                            val path = feedItem.obtainPath()
                            val androidPath = path as AndroidDrawPath
                            // The cached path is reset, set to the outline's bounding rectangle,
                            // then combined with the outline path using operation 0. The result is
                            // drawn in the second pass below.
                            androidPath.reset()
                            DrawPath.addRect(path, bounds)
                            androidPath.combine(androidPath, outline.path, 0)
                            val ref = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                            // Bitmap size is the bounds width and height, each rounded up to a
                            // whole pixel, packed as width high and height low; bounds 10.2 wide
                            // give 11.
                            val bitmapSize: Long =
                                (ceil((bounds.right - bounds.left).toDouble()).toFloat().toInt().toLong() shl 32) or (
                                    ceil((bounds.bottom - bounds.top).toDouble()).toFloat().toInt().toLong() and 4294967295L
                                )
                            val cacheItem: FeedItem = settings.cache!!
                            var image = cacheItem.image
                            var canvas = cacheItem.canvas
                            val currentConfig: BitmapConfig? =
                                if (image != null) {
                                    BitmapConfig((image as AndroidBitmapImage).config())
                                } else {
                                    null
                                }
                            // A cached image whose config equals 0 counts as matching. Otherwise
                            // the match needs a cached image whose config equals bitmapConfig, and
                            // with no cached image the result is false.
                            val configMatches: Boolean =
                                if (currentConfig == null || !BitmapConfig.isEqual(currentConfig.value, 0)) {
                                    val existingConfig: BitmapConfig? =
                                        if (image != null) {
                                            BitmapConfig((image as AndroidBitmapImage).config())
                                        } else {
                                            null
                                        }
                                    existingConfig != null && bitmapConfig == existingConfig.value
                                } else {
                                    true
                                }
                            var reuseBitmap = false
                            // Reuse needs both a cached image and a canvas, neither dimension
                            // larger than the cached bitmap, and a matching config. A larger
                            // cached bitmap is kept and drawn into only partly.
                            if (image != null && canvas != null) {
                                val bitmap: Bitmap = (image as AndroidBitmapImage).bitmap
                                // Reuse is decided by comparing the required bitmap size
                                // against the cached bitmap's dimensions.
                                if (!((bitmapSize shr 32).toInt() > bitmap.width) &&
                                    !((bitmapSize and 4294967295L).toInt() > bitmap.height) &&
                                    configMatches
                                ) {
                                    reuseBitmap = true
                                }
                            }
                            // Rebuild the cached bitmap and canvas when missing, too small or of another config.
                            if (!reuseBitmap) {
                                // The new image and its canvas are written back to the cache, so
                                // the next draw can reuse them if the size and config still fit.
                                val newImage = ImageFactory.createImage(
                                    (bitmapSize shr 32).toInt(),
                                    (bitmapSize and 4294967295L).toInt(),
                                    bitmapConfig,
                                )
                                image = newImage
                                cacheItem.image = newImage
                                val newCanvas = ImageFactory.createCanvas(newImage)
                                canvas = newCanvas
                                cacheItem.canvas = newCanvas
                            }
                            // The CanvasHolder is created once per cache and then reused; its
                            // parameters are redirected for this draw only.
                            var drawScope = cacheItem.drawScope
                            if (drawScope == null) {
                                drawScope = CanvasHolder()
                                cacheItem.drawScope = drawScope
                            }
                            val drawSize: Long = SizeConversions.toSize(bitmapSize)
                            val layoutDirection = scope.node.layoutDirection
                            val params = drawScope.drawParams
                            // The previous density, direction, canvas and size are saved so they
                            // can be put back after drawing into the cached canvas. Without this,
                            // the reused draw scope would keep pointing at the bitmap.
                            val prevDensity = params.density
                            val prevDirection = params.layoutDirection
                            val prevCanvas = params.canvas
                            val prevSize = params.size
                            params.density = scope
                            params.layoutDirection = layoutDirection
                            params.canvas = canvas!!
                            params.size = drawSize
                            canvas.save()
                            // The drawing area is first covered by a rectangle of
                            // ColorValue.BaseColor over the whole draw size, so content left from
                            // an earlier border does not remain in a reused bitmap.
                            DrawHelpers.drawRect(drawScope, ColorValue.BaseColor, 0L, drawSize, 0.0f, null, 0, 58)
                            // Translating by minus the bounds' top-left moves the path's top-left
                            // corner to the bitmap origin. The finally block undoes the
                            // translation even if drawing throws.
                            val translateX: Float = -bounds.left
                            val translateY: Float = -bounds.top
                            val drawContext = drawScope.drawContext
                            (drawContext.transform as TransformScope).translate(translateX, translateY)
                            try {
                                // The outline is stroked at twice the border width. Half of that
                                // stroke lies outside the path and half inside.
                                DrawHelpers.drawPath(drawScope, outline.path, brush, 0.0f, StrokeSpec(strokeWidth, 0.0f, 0, 0, 30), 52)
                                // Each scale factor is (size + 1) / size, about the centre, so a
                                // 100 px wide bitmap scales by 1.01. The combined path is then
                                // drawn slightly enlarged over the stroke.
                                val scaleX: Float =
                                    (Float.fromBits((drawScope.size() shr 32).toInt()) + 1.0f) /
                                        Float.fromBits((drawScope.size() shr 32).toInt())
                                val scaleY: Float =
                                    (Float.fromBits((drawScope.size() and 4294967295L).toInt()) + 1.0f) /
                                        Float.fromBits((drawScope.size() and 4294967295L).toInt())
                                val pivot: Long = drawScope.center()
                                val previousSize: Long = drawContext.currentSize()
                                drawContext.canvas().save()
                                try {
                                    (drawContext.transform as TransformScope).scale(scaleX, scaleY, pivot)
                                    DrawHelpers.drawPath(drawScope, path, brush, 0.0f, null, 28)
                                } finally {
                                    drawContext.canvas().restore()
                                    drawContext.restoreSize(previousSize)
                                }
                            } finally {
                                (drawContext.transform as TransformScope).translate(-translateX, -translateY)
                            }
                            // Canvas state and draw parameters are restored in the reverse order
                            // they were set, leaving the draw scope as it was before this border.
                            canvas.restore()
                            params.density = prevDensity
                            params.layoutDirection = prevDirection
                            params.canvas = prevCanvas
                            params.size = prevSize
                            (image as AndroidBitmapImage).bitmap.prepareToDraw()
                            ref.element = image
                            outlineReturnNode = scope.onDraw(DrawCommand(bounds, ref, bitmapSize, colorFilter))
                        }
                    } else {
                        if (outline is RoundedOutline) {
                            val brush = settings.brush
                            // A simple round rect is drawn from its top-left radius alone through
                            // ClipCommand, which also receives fillArea, width, half width,
                            // halfOffset and the inset size.
                            val isSimple: Boolean = RoundRectChecks.isSimple(outline.roundRect)
                            val roundRect = outline.roundRect
                            if (isSimple) {
                                val strokeSpec = StrokeSpec(widthPx, 0.0f, 0, 0, 30)
                                val cornerRadius: Long = roundRect.topLeftRadius
                                outlineReturnNode = scope.onDraw(
                                    ClipCommand(fillArea, brush, cornerRadius, halfWidth, widthPx, halfOffset, insetSize, strokeSpec),
                                )
                            } else {
                                // Non-simple round rects reuse the same cached path object as
                                // generic outlines, so the path is reset before it is rebuilt.
                                if (settings.cache == null) {
                                    settings.cache = FeedItem()
                                }
                                val feedItem: FeedItem = settings.cache!!
                                val path = feedItem.obtainPath() as AndroidDrawPath
                                path.reset()
                                DrawPath.addRoundRect(path, roundRect)
                                // For a stroked border, an inner round rect is built from widthPx,
                                // the round rect's size less widthPx, and the four corners passed
                                // through O1_2.N. It is combined with the outer one using
                                // operation 0. When fillArea is true the outer round rect is drawn
                                // alone.
                                if (!fillArea) {
                                    val innerPath = PathFactory.create()
                                    DrawPath.addRoundRect(
                                        innerPath,
                                        RoundedSpec(
                                            widthPx,
                                            widthPx,
                                            roundRect.width() - widthPx,
                                            roundRect.height() - widthPx,
                                            O1_2.N(widthPx, roundRect.topLeftRadius),
                                            O1_2.N(widthPx, roundRect.topRightRadius),
                                            O1_2.N(widthPx, roundRect.bottomRightRadius),
                                            O1_2.N(widthPx, roundRect.bottomLeftRadius),
                                        ),
                                    )
                                    path.combine(path, innerPath, 0)
                                }
                                outlineReturnNode = scope.onDraw(PaintCommand(4, path, brush))
                            }
                        } else {
                            // Only generic, rounded and rectangle outlines are handled; any other
                            // outline type throws NoWhenBranchMatchedException.
                            if (outline !is RectOutline) {
                                throw kotlin.NoWhenBranchMatchedException()
                            }
                            val brush = settings.brush
                            // A stroked rectangle is placed at half the width with the inset size,
                            // so the stroke's outer edge lands on the node bounds. For 100 by 40
                            // and width 3, the stroke spans 0 to 100 across the centre line from
                            // 1.5 to 98.5.
                            val topLeft: Long = if (fillArea) 0L else halfOffset
                            val drawSize: Long = if (fillArea) scope.node.size() else insetSize
                            val style = if (fillArea) FillStyle else StrokeSpec(widthPx, 0.0f, 0, 0, 30)
                            outlineReturnNode = scope.onDraw(ShapeCommand(brush, topLeft, drawSize, style))
                        }
                    }
                } else {
                    outlineReturnNode = scope.onDraw(MultiCaseFunction(6))
                }
                outlineReturnNode
            }
            // captured is a flag shared across calls. Once an enabled ScrollContainerNode has been
            // seen it stays true and later nodes are not read. The negated result is true until
            // that happens and false from then on.
            1 -> return run {
                val found = captured as kotlin.jvm.internal.Ref.BooleanRef
                val result: Boolean =
                    if (!found.element) {
                        (invokeArg as ScrollContainerNode).enabled
                    } else {
                        true
                    }
                found.element = result
                !result
            }
            2 -> return run {
                val delta: Float = invokeArg as Float
                val accumulator = captured as ScrollAccumulator
                // The whole-number position, the delta and the fraction carried from earlier calls
                // are summed, then passed with 0 and maxPosition to l2_2.t. When the result equals
                // the target, the full delta is reported as consumed.
                val target: Float = accumulator.position.intValue + delta + accumulator.pendingFraction
                val clamped: Float = l2_2.t(target, 0.0f, accumulator.maxPosition.intValue.toFloat())
                val reachedTarget: Boolean = target == clamped
                val position = accumulator.position
                val consumed: Float = clamped - position.intValue
                // Only whole steps move the position, and the remainder is carried. Position 10,
                // fraction 0.3 and delta 2.4 give target 12.7 and consumed 2.7. That rounds to 3,
                // so position becomes 13, fraction becomes -0.3, and delta 2.4 is returned when
                // the target is reached.
                val rounded: Int = Math.round(consumed)
                position.intValue = position.intValue + rounded
                accumulator.pendingFraction = consumed - rounded
                if (reachedTarget) delta else consumed
            }
            3 -> return run {
                val coordinates = invokeArg as LayoutCoords?
                val responder = (captured as PayloadSerializerB).responder
                // The coordinates are stored before the visibility check, so the check measures
                // the focused bounds against the newest layout.
                responder.coordinates = coordinates
                if (responder.checkPending) {
                    val focusedRect: RectF2? = responder.focusedBounds()
                    // A scroll starts only when a check is pending, focused bounds exist and they
                    // are not visible in the viewport. The pending flag is cleared on every call,
                    // even when nothing was checked.
                    if (focusedRect != null && !responder.isVisible(responder.viewportSize, focusedRect)) {
                        responder.scrollRequested = true
                        responder.startScroll()
                    }
                }
                responder.checkPending = false
                Unit
            }
            4 -> return run {
                // The packed offset is passed as the middle argument between the interpolator's
                // start and end values, and the result is wrapped back into a
                // FocusIndicatorPosition.
                val offset = invokeArg as FocusIndicatorPosition
                val interpolator = captured as OffsetInterpolator
                FocusIndicatorPosition(
                    interpolator.interpolate(
                        interpolator.startValue,
                        offset.packedValue,
                        interpolator.endValue,
                    ),
                )
            }
            5 -> return run {
                val suggestion: String = invokeArg as String
                val component = captured as ConversationComponent
                val mutableState = component.mutableState
                // Compare-and-set loop: the copy is rebuilt from the latest value until no other
                // writer has changed the state between the read and the write, so concurrent
                // updates are not lost.
                while (true) {
                    val old: ChatUiState = mutableState.value
                    // The trailing 4094 is passed as the copy's final argument together with the
                    // values listed before it.
                    val updated: ChatUiState = ChatUiState.copy(
                        old, suggestion, false, false, null, false, false, null, false, null, false, false, false, 4094,
                    )
                    if (mutableState.compareAndSet(old, updated)) {
                        break
                    }
                }
                // The tap is logged and the sheet-opening task is launched only after the state
                // update has succeeded, so the task starts after the tapped suggestion is in the
                // state.
                Analytics.log(component.analyticsTracker, AnalyticsEvent.CHAT_SUGGESTION_TAPPED, null, null, 14)
                val request = SheetRequest(TranscriptAdapter.BACKDROP)
                val task = OpenSheetTask(component, request, null)
                Launcher.launch(component.scope, null, null, task, 3)
                Unit
            }
            6 -> return run {
                // A null state is replaced by a default with empty text and an empty list. The
                // permission state has both values false, and the two boolean slots take the same
                // flag, computed with isIncomplete from the captured arguments.
                var state: ChatUiState? = invokeArg as ChatUiState?
                if (state == null) {
                    val isIncomplete: Boolean = (captured as ConversationArgs).isIncomplete
                    val flag: Boolean = (0xfef and 0x10) != 0 || isIncomplete
                    state =
                        ChatUiState(
                            "",
                            false,
                            false,
                            emptyList(),
                            flag,
                            flag,
                            null,
                            false,
                            PermissionState(false, false),
                            false,
                            false,
                            false,
                        )
                }
                ContentSizing.create(state)
            }
            7 -> return run {
                // Forwards the boolean straight to setEnabled on the captured back callback
                // adapter; case 27 does the same.
                val enabled: Boolean = invokeArg as Boolean
                (captured as BackCallbackAdapter).setEnabled(enabled)
                Unit
            }
            8 -> return run {
                // The cast checks that the argument is a Boolean, but its value is ignored; every
                // call triggers a refresh.
                invokeArg as Boolean
                (captured as SyncHolder).refresh()
                Unit
            }
            9 -> return run {
                val activity = invokeArg as ComponentActivity
                val requester = captured as PermissionRequester
                // AndroidX activity result registration has to happen before the activity reaches
                // the started state. The returned launcher is stored on the requester, and results
                // go to ResultCallback(1, requester).
                requester.launcher = activity.registerForActivityResult(RequestContract(), ResultCallback(1, requester))
                Unit
            }
            10 -> return run {
                val page: Int = invokeArg as Int
                val pager = captured as PagerController
                // The page position is computed from the controller's current layoutInfo, read at
                // the time of the call.
                pager.positionFor(page, pager.layoutInfo)
            }
            11 -> return run {
                // The incoming delta is negated here and negated again on return, so the value
                // returned has the caller's sign convention. Scrolling toward an end that cannot
                // scroll further consumes nothing.
                var delta: Float = -(invokeArg as Float)
                val drag = captured as DragScrollState
                if (delta < 0.0f && !drag.canScrollBackward() || delta > 0.0f && !drag.canScrollForward()) {
                    delta = 0.0f
                } else {
                    // Leftover pending scroll above half a pixel on entry is only reported through
                    // Logger2; the drag still goes on.
                    if (!(abs(drag.pendingScroll) <= 0.5f)) {
                        Logger2.stateError("entered drag with non-zero pending scroll")
                    }
                    drag.isDragging = true
                    drag.pendingScroll += delta
                    // Only a pending amount above half a pixel moves the layout. An argument of
                    // -3.2 gives pending 3.2, which rounds to 3 steps.
                    if (abs(drag.pendingScroll) > 0.5f) {
                        val pending: Float = drag.pendingScroll
                        val steps: Int = Math.round(pending)
                        var next: LayoutSnapshot? =
                            (drag.snapshotState.value as LayoutSnapshot).shiftedBy(steps, !drag.reverseDirection)
                        if (next != null) {
                            val prefetched = drag.prefetchSnapshot
                            if (prefetched != null) {
                                val shifted = prefetched.shiftedBy(steps, true)
                                if (shifted != null) {
                                    drag.prefetchSnapshot = shifted
                                } else {
                                    next = null
                                }
                            }
                        }
                        if (next != null) {
                            drag.applySnapshot(next, drag.reverseDirection, true)
                            MeasureSignals.trigger(drag.measureSignal)
                            // The amount reported to dispatchScroll is the pending value before
                            // the snapshot was applied, less whatever is still pending afterwards.
                            drag.dispatchScroll(pending - drag.pendingScroll, next)
                        } else {
                            drag.remeasurement?.forceRemeasure()
                            drag.dispatchScroll(pending - drag.pendingScroll, drag.currentSnapshot())
                        }
                    }
                    // Pending scroll left above half a pixel is taken off the consumed delta and
                    // cleared, so it is not added again on the next call.
                    if (!(abs(drag.pendingScroll) <= 0.5f)) {
                        delta -= drag.pendingScroll
                        drag.pendingScroll = 0.0f
                    }
                }
                -delta
            }
            12 -> return run {
                // Cases 12, 13, 16 and 28 only wrap the captured object in a DelegateFactory with
                // a fixed index and do no other work.
                DelegateFactory(2, captured as PagerNode)
            }
            13 -> return run {
                DelegateFactory(4, captured as ScrollNode)
            }
            14 -> return run {
                val predicate = captured as ChartState?
                if (predicate != null) predicate.test(invokeArg) else true
            }
            15 -> return run {
                val placementScope = invokeArg as PlacementScopes
                val children = captured as ArrayList<*>
                val childCount: Int = children.size
                for (childIndex in 0 until childCount) {
                    val child = children[childIndex] as LayoutChild
                    // A main-axis size of Int.MIN_VALUE means the child has not been positioned
                    // yet; this is reported through Logger2, and placement then goes on with the
                    // stored offsets.
                    if (child.mainAxisLayoutSize == Int.MIN_VALUE) {
                        Logger2.argumentError("position() should be called first")
                    }
                    val placeables: List<*> = child.placeables
                    val placeableCount: Int = placeables.size
                    for (placeableIndex in 0 until placeableCount) {
                        val placeable = placeables[placeableIndex] as PlaceableItem
                        // placeableOffsets stores one x and y pair per placeable, so placeable i
                        // reads slots 2i and 2i + 1.
                        val offsetIndex: Int = placeableIndex * 2
                        val offsets: IntArray = child.placeableOffsets
                        // Packed offset: x in the high 32 bits, y in the low 32 bits.
                        var packedOffset: Long =
                            (offsets[offsetIndex].toLong() shl 32) or (offsets[offsetIndex + 1].toLong() and 4294967295L)
                        val reverseLayout: Boolean = child.reverseLayout
                        val isVertical: Boolean = child.isVertical
                        // Reverse layout mirrors only the main axis. In a vertical child with size
                        // 300, an item at y 40 with height 60 moves to 300 - 40 - 60 = 200, while
                        // x is kept.
                        if (reverseLayout) {
                            val offsetX: Int =
                                if (isVertical) {
                                    (packedOffset shr 32).toInt()
                                } else {
                                    child.mainAxisLayoutSize - (packedOffset shr 32).toInt() -
                                        (if (isVertical) placeable.height else placeable.width)
                                }
                            val offsetY: Int =
                                if (isVertical) {
                                    child.mainAxisLayoutSize - (packedOffset and 4294967295L).toInt() -
                                        (if (isVertical) placeable.height else placeable.width)
                                } else {
                                    (packedOffset and 4294967295L).toInt()
                                }
                            packedOffset = (offsetY.toLong() and 4294967295L) or (offsetX.toLong() shl 32)
                        }
                        // The child's visual offset is added after mirroring, so it is not itself
                        // mirrored.
                        val finalOffset: Long = IntOffsets.add(packedOffset, child.visualOffset)
                        // Vertical children are placed at absolute offsets. Horizontal ones use
                        // relative placement, which Compose mirrors for right-to-left layout
                        // direction.
                        if (isVertical) {
                            PlacementScopes.placeAbsolute(placementScope, placeable, finalOffset)
                        } else {
                            PlacementScopes.placeRelative(placementScope, placeable, finalOffset)
                        }
                    }
                }
                Unit
            }
            16 -> return run {
                DelegateFactory(5, captured as TranscriptViewModel)
            }
            17 -> return run {
                // Each argument, null included, is wrapped in a DataCommand and posted to the
                // captured bus.
                val event = DataCommand(invokeArg)
                (captured as EventBus).post(event)
                Unit
            }
            18 -> {
                // Cases 18, 19 and 22 unwrap a payload from their event type and return the
                // mapper's result unchanged.
                val event = invokeArg as ItemsEvent
                return (captured as ItemMapper).invoke(event.payload)
            }
            19 -> {
                val event = invokeArg as ItemsEvent2
                return (captured as ItemMapper).invoke(event.payload)
            }
            20 -> return run {
                // The mapper runs on the raw argument, and its result is wrapped as an
                // ItemsEvent2.
                val mapped = (captured as ItemMapper).invoke(invokeArg)
                ItemsEvent2(mapped)
            }
            21 -> return run {
                val index: Int = invokeArg as Int
                val holder = captured as CreatedStateHolder
                // Any index outside the list, including a negative one, gives the holder's
                // fallback instead of throwing.
                holder.items.getOrNull(index) ?: holder.fallback
            }
            22 -> {
                val event = invokeArg as ResultHolder
                return (captured as ItemMapper).invoke(event.payload)
            }
            23 -> return run {
                val scrollInfo = invokeArg as ScrollInfo
                // The token holder is active only while the scroll info count is above zero.
                val active: Boolean = scrollInfo.count > 0
                (captured as TokenHolder).setActive(active)
                Unit
            }
            24 -> return run {
                val page: Int = invokeArg as Int
                HomePagerComponent.selectPage(captured as HomePagerComponent, page)
                Unit
            }
            25 -> return run {
                val scope = captured as InlineScope
                // The callback receives the argument together with the value
                // NodeLocals.currentValue reads for the scope at call time.
                scope.callback.invoke(invokeArg, NodeLocals.currentValue(scope, AndroidCompositionLocals_androidKt.b))
                Unit
            }
            26 -> return run {
                invokeArg as Boolean
                (captured as TokenRefresher).refresh()
                Unit
            }
            27 -> return run {
                val enabled: Boolean = invokeArg as Boolean
                (captured as BackCallbackAdapter).setEnabled(enabled)
                Unit
            }
            28 -> return run {
                DelegateFactory(7, captured as HistoryBuffer)
            }
        }
        // Default for every other caseIndex: missing menu bounds fall back to RectF2.Empty. A null
        // anchor is logged through Logger2 and then throws, so this path needs attached anchor
        // coordinates.
        run {
            val coordinates = invokeArg as LayoutCoords?
            val holder = captured as ComposeStateHolder
            val bounds: RectF2 = holder.menuState.boundsState.value as RectF2? ?: RectF2.Empty
            val anchor: LayoutCoords? = holder.anchorSource.coordinates()
            if (anchor == null) {
                Logger2.nullError("Required value was null.")
                throw kotlin.NoWhenBranchMatchedException()
            }
            return androidx.compose.foundation.text.contextmenu.modifier.b_2.b(bounds, anchor, coordinates)
        }
    }
}

/*
 * Top-level Android helpers: bit arithmetic on pairs of floats packed into a Long, builders and a
 * tree walk over date-time format structures, scanners for link destinations, labels and titles,
 * font loading with a cache and merged pending requests, JSON stored in a one-entry zip, camera
 * and bitmap utilities, and several composable functions. The only state declared here is three
 * nullable top-level fields. Every composable follows one protocol: open a restart group, fold
 * each parameter's change state into a dirty mask of three bits per slot, skip when all slots read
 * equal and the composer allows it, emit nodes, then register a restart block holding the
 * arguments. Some of them call each other in a fixed chain: mediaActionBar makes three
 * mediaActionButton calls, each of which draws through iconActionButton, and collectToasts hands
 * its mapped flow to toastEffect. The packed helpers all keep the first float in the high 32 bits
 * and the second in the low 32 bits.
 */
package app.util2

import actiondescriptors.ActionMapping
import actions.ActionClick
import actions.ColorRole
import actions.IconActionRestart
import actions.MediaActionRestart
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.hardware.camera2.CameraDevice
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.view.Surface
import android.view.View
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.datastore.preferences.protobuf.g_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import app.di.AppComponent
import backhandling.BackHandling
import basictext.BasicText
import buttonstyle.ButtonStyle
import camerastate.CombinedStateCallback
import camerastate.NoOpStateCallback
import cards.CardColorPair
import channels.ChannelSource
import clicks.ClickModifiers
import clipping.Clipping
import com.google.android.gms.internal.measurement.F1_2
import com.google.android.gms.internal.measurement.O1_2
import com.google.android.gms.internal.measurement.l2_2
import com.google.android.gms.internal.play_billing.M_2
import com.google.android.gms.internal.play_billing.i_2
import com.google.android.gms.internal.play_billing.q0_2
import commonutil.CommonUtil
import composablelambda.ComposableLambda
import ui.compose.ComposableLambdas
import composelambdas.CardSectionRestart
import composelambdas.FocusEffect
import composelambdas.MediaActionsContent
import composeruntime.ComposeRuntime
import composeruntime.Composer
import composeruntime.ComposerDefaults
import composeruntime.ComposerImpl
import composeruntime.MutableIntValue
import composeruntime.MutableValue
import composeruntime.SnapshotIntState
import composeutil.ComposeUtil
import cornershapes.CornerShapes
import datetimeformat.AbstractFormatBuilder
import datetimeformat.FormatBuilder
import dismiss.DismissAction
import drawstate.DrawScopeState
import dropdown.DropdownBoxRestart
import feedback.FeedbackController
import flows.FlowBuilders
import flows.ItemFlow
import focus.FocusHandle
import fontcallbacks.TypefaceDelivery
import fontfailure.FailureDelivery
import fontprovider.FontLoadTask
import fontprovider.FontRequest
import fontprovider.FontRequestWorker
import fontprovider.TypefaceResult
import fontreply.ReplyConsumer
import fontrequest.CallbackWithHandler
import fontrequest.FontCallback
import fontworker.ReplyRunnable
import formatstructure.AlternativesStructure
import formatstructure.BasicStructure
import formatstructure.ConcatenatedStructure
import formatstructure.ConstantStructure
import formatstructure.FormatStructure
import formatstructure.NonConcatenatedStructure
import formatstructure.OptionalStructure
import formatstructure.SignedStructure
import geometry.Rect
import graphics.ColorFunctions
import graphics.ColorValue
import graphics.GraphicsCanvas
import graphics.GraphicsShape
import handlerexec.HandlerExecutor
import icons.IconSource
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Collections
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import jsonsetup.JsonProvider
import kotlin.math.max
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream
import app.material.Arrangements
import layoutbase.BoxLayout
import layoutbase.ContentPadding
import layoutbase.RowLayout
import layoutbase.RowScopeImpl
import layoutbase.SpacerLayout
import lazylayout.MeasureResultInfo
import lazylayout.VisibleItem
import lifecycleawait.StartedObserver
import linkscan.TextScanner
import listcontent.ListContent
import media.AddFavoriteAction
import image.api.model.ImagineFeatureConfig
import image.api.model.MainMedia
import media.MediaAction
import media.ProcessingStatus
import media.RemoveFavoriteAction
import media.SaveAction
import media.ShareAction
import mediabar.MediaBarRestart
import menubox.AnchorPositionTracker
import menubox.AnchorType
import menubox.CardColorSet
import menubox.ContentColorLocal
import menubox.DropdownBoxScope
import menubox.MenuDefaults
import menubox.MenuHeightUpdater
import menubox.ShapeSet
import menubox.ShapesLocal
import menubox.WindowBoundsCalculator
import modifiermaterial.ModifierMaterializer
import navigation.Navigator
import palette.Palette
import palette.Scheme
import palette.SchemeLocal
import palette.ScreenScope
import platformlocals.InspectionLocal
import platformlocals.KeyboardControl
import platformlocals.PlatformLocals
import preview.PreviewFeedback
import screen.FeedbackTrigger
import screen.ScreenRestart
import scopes.ReceiverScope
import scrolling.ListScrollState
import setbuilding.SetBuilder
import stringres.StringResources
import subtitles.CueBuilder
import tabbar.TabDimensions
import tabbar.TabDividers
import tabbar.TabRowRestart
import tabbar.TabsContent
import tabindicator.IndicatorContent
import tabrow.TabRowLayout
import textmeasure.FixedColorProducer
import textmeasure.MeasuredTextRestart
import textmeasure.TextLayoutCapture
import textmeasure.TextMeasureLayout
import textstyle.ClickSemantics
import textstyle.TextStyle
import themeaccess.ThemeAccess
import themecolors.ThemeColors
import themecolors.ThemeLocals
import toastcollect.CollectToastsRestart
import toasteffect.ToastEffectRestart
import toasts.ToastCollector
import toasts.ToastMapping
import uilayout.Coordinates
import uilayout.ScaleFactor
import uimodifier.AlignmentDefaults
import uimodifier.UiModifier
import uinode.InnerCoordinator
import uinode.NodeCoordinator
import uinode.NodeProperties
import units.Density
import visibility.Visibility
import visuals.VisualValues
import widgets.Widgets
import collections2.ObjectList

@JvmField
var sharedShape: GraphicsShape? = null

@JvmField
var sharedCanvas: GraphicsCanvas? = null

@JvmField
var sharedDrawScope: DrawScopeState? = null

/**
 * Starts at the lookahead node of the coordinator's layout node and climbs. While the parent has a
 * lookahead root, a virtual root moves the walk to the immediate parent; any other root makes it
 * jump straight to that root. The walk stops at the first node whose parent has no lookahead root.
 * The lookahead coordinator of that node's inner coordinator is returned, and the !! there throws
 * if it is absent.
 */
fun findRootNode(coordinator: NodeCoordinator): NodeCoordinator {
    var node = coordinator.layoutNode.lookaheadNode
    while (true) {
        if (node.parentNode()?.lookaheadRoot == null) break
        val parentRoot = node.parentNode()?.lookaheadRoot!!
        if (parentRoot.isVirtualLookaheadRoot) {
            node = node.parentNode()!!
            continue
        }
        node = node.parentNode()!!.lookaheadRoot!!
    }
    return (node.nodes.innerCoordinator as InnerCoordinator).lookaheadCoordinator()!!
}

// Only the receiver's null check happens here.
fun ReceiverScope.requireReceiver() {
}

/**
 * Puts the raw bits of one float in the high half and another in the low half. Both floats are 0f,
 * whose bits are all zero, so the result is 0L. The low-half mask only matters for floats whose
 * sign bit is set.
 */
fun ScaleFactor.Companion.zeroPacked(): Long {
    return (0f.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xFFFFFFFF)
}

/**
 * Example: the pair (3f, 0f) passes. (-1f, 2f) fails on the sign, and a NaN or infinite half fails
 * isFinite. -0f passes because it compares equal to 0f.
 */
fun Long.isFiniteNonNegativePair(): Boolean {
    val first = Float.fromBits((this shr 32).toInt())
    val second = Float.fromBits((this and 0xFFFFFFFF).toInt())
    return first.isFinite() && first >= 0f && second.isFinite() && second >= 0f
}

// Not the unspecified marker, and neither half is infinite or NaN.
fun Long.isFiniteAndSpecified(): Boolean {
    // The second test keeps only each half's exponent bits and xors them with all ones, so a half
    // that is infinite or NaN becomes zero. Subtracting 4294967297 takes one from each half at
    // once, and only a zero half borrows into its top bit. The final mask checks bits 31 and 63
    // for such a borrow. In a finite half the lowest remaining set bit is at bit 23 or above, so
    // subtracting one leaves that half's top bit clear.
    return (0x7fffffff7fffffffL and this) != 9205357640488583168L &&
        ((((this and 0x7f8000007f800000L) xor 0x7f8000007f800000L) - 4294967297L) and (Long.MIN_VALUE or 0x80000000L)) == 0L
}

/**
 * Runs format against a fresh builder from createEmpty, so whatever format appends lands only in
 * the child and never among this builder's earlier parts. The child's collected formats are
 * wrapped in a ConcatenatedStructure inside an OptionalStructure carrying ifZero, and that single
 * node is appended here. A builder that is not an AbstractFormatBuilder throws
 * IllegalStateException before anything is added.
 */
fun FormatBuilder.optional(ifZero: String, format: (Any?) -> Any?) {
    if (this !is AbstractFormatBuilder) throw IllegalStateException("impossible")
    val builder = this
    val structure = builder.actualBuilder()
    val child = builder.createEmpty()
    format.invoke(child)
    val childStructure = child.actualBuilder()
    val concatenated = ConcatenatedStructure(childStructure.formats as ArrayList<*>)
    structure.add(OptionalStructure(ifZero, concatenated))
}

/**
 * Sets the cue's size fields to -3.4028235E38f and Int.MIN_VALUE; scaleByMode passes that same
 * float through unchanged. It then strips every AbsoluteSizeSpan and RelativeSizeSpan from the
 * text. Text that is not Spanned, such as a plain String, carries no spans and is left as it is.
 */
fun clearSizeSpans(builder: CueBuilder) {
    builder.textSize = -3.4028235E38f
    builder.textSizeType = Int.MIN_VALUE
    val cs = builder.text
    if (cs is Spanned) {
        // A Spanned that cannot be modified is first copied into a SpannableString so that
        // removeSpan becomes possible. This path also sets textAlignment to null, which the
        // already-Spannable path does not do.
        if (cs !is Spannable) {
            builder.text = SpannableString.valueOf(cs)
            builder.textAlignment = null
        }
        val span = builder.text as Spannable
        // Asking for Any over the whole length returns spans of every type. The loop then removes
        // only the two size kinds and leaves every other span in place.
        val spans = span.getSpans(0, span.length, Any::class.java)
        for (i in spans) {
            if (i is AbsoluteSizeSpan || i is RelativeSizeSpan) span.removeSpan(i)
        }
    }
}

/**
 * Reads the element at count - 1 before removing it, so it can be returned. An empty list throws
 * NoSuchElementException instead of reaching get with index -1.
 */
fun ObjectList.removeLastElement(): Any? {
    if (isEmpty()) throw NoSuchElementException("List is empty.")
    val lastIndex = count - 1
    val last = get(lastIndex)
    removeAt(lastIndex)
    return last
}

/**
 * Resolves a typeface for the requests and reports it to callback through an executor built on
 * handler. The blocking path returns the typeface when it is cached, fetched inline, or fetched
 * within timeout milliseconds, and otherwise null. The non-blocking path returns the typeface only
 * on a cache hit and otherwise returns null at once, leaving the result to arrive through
 * callback. Both paths look up the cache under an id built from style and the requests.
 */
fun loadFont(
    context: Context,
    requests: List<*>,
    style: Int,
    isBlockingFetch: Boolean,
    timeout: Int,
    handler: Handler,
    callback: FontCallback,
): Typeface? {
    // Both wrappers route callback work through executor, which wraps handler, whichever branch
    // below produces the result.
    val executor = HandlerExecutor(2, handler)
    val callbackWithHandler = CallbackWithHandler(10, callback, executor)
    var typeface: Typeface? = null
    if (isBlockingFetch) {
        // A blocking fetch accepts exactly one request. More than one throws, and an empty list
        // fails at requests[0] with IndexOutOfBoundsException.
        if (requests.size > 1) {
            throw IllegalArgumentException("Fallbacks with blocking fetches are not supported for performance reasons")
        }
        val request = requests[0] as FontRequest
        val singleRequest = ArrayList<Any>(1)
        singleRequest.add(Objects.requireNonNull<Any>(request))
        val cacheId = FontRequestWorker.createCacheId(style, Collections.unmodifiableList(singleRequest))
        // On a cache hit the typeface is returned directly and is also delivered to callback
        // through executor, so the caller receives it both ways.
        val cached = FontRequestWorker.typefaceCache.get(cacheId) as Typeface?
        if (cached != null) {
            executor.execute(TypefaceDelivery(7, callback, cached))
            typeface = cached
        } else if (timeout == -1) {
            val syncRequest = ArrayList<Any>(1)
            syncRequest.add(Objects.requireNonNull<Any>(request))
            val result = FontRequestWorker.getFontSync(cacheId, context, Collections.unmodifiableList(syncRequest), style)
            callbackWithHandler.onTypefaceResult(result)
            typeface = result.typeface
        } else {
            // With any other timeout the load runs on the shared worker executor and this thread
            // waits at most timeout milliseconds. A timeout is rethrown as InterruptedException,
            // so the outer catch treats it the same as a real interruption. Both deliver a failure
            // with code -3 through the handler and return null. An ExecutionException from the
            // task is wrapped in RuntimeException and escapes this method.
            val task = FontLoadTask(cacheId, context, request, style, 0)
            try {
                val future: Future<*> = FontRequestWorker.executor.submit(task)
                val value: Any?
                try {
                    value = future.get(timeout.toLong(), TimeUnit.MILLISECONDS)
                } catch (e: ExecutionException) {
                    throw RuntimeException(e)
                } catch (e: InterruptedException) {
                    throw e
                } catch (e: TimeoutException) {
                    throw InterruptedException("timeout")
                }
                val result = value as TypefaceResult
                callbackWithHandler.onTypefaceResult(result)
                typeface = result.typeface
            } catch (e: InterruptedException) {
                val failure = FailureDelivery(callbackWithHandler.callback as FontCallback, -3, 1)
                (callbackWithHandler.executor as HandlerExecutor).execute(failure)
            }
        }
        return typeface
    }
    // On the non-blocking path the cache id covers the whole request list, fallbacks included.
    val cacheId = FontRequestWorker.createCacheId(style, requests)
    val cached = FontRequestWorker.typefaceCache.get(cacheId) as Typeface?
    if (cached != null) {
        executor.execute(TypefaceDelivery(7, callback, cached))
        typeface = cached
    } else {
        // Requests for the same cache id are merged. A caller that finds a pending list only adds
        // its ReplyConsumer and returns null, relying on the load already in flight. The caller
        // that creates the list is the only one that starts a FontLoadTask, so concurrent callers
        // with one cache id share a single load.
        val reply = ReplyConsumer(1, callbackWithHandler)
        val lock = FontRequestWorker.lock
        // The lookup and the insert happen under one lock. Without it, two threads could both find
        // no entry and both start a load.
        synchronized(lock) {
            val pending = FontRequestWorker.pendingReplies
            val waiting = pending.get(cacheId) as ArrayList<Any?>?
            if (waiting != null) {
                waiting.add(reply)
                return typeface
            }
            val replies = ArrayList<Any?>()
            replies.add(reply)
            pending.put(cacheId, replies)
        }
        val task = FontLoadTask(cacheId, context, requests, style, 1)
        val pool = FontRequestWorker.executor
        val cleanup = ReplyConsumer(2, cacheId)
        // Handler() with no argument needs a Looper on the current thread, so a thread without one
        // gets a handler on the main looper instead. The runnable is given whichever handler this
        // picks.
        val replyHandler = if (Looper.myLooper() == null) Handler(Looper.getMainLooper()) else Handler()
        // The runnable carries the load task, the consumer built from cacheId and the chosen
        // handler. It is run on the worker pool, and this method returns null without waiting for
        // it.
        val replyRunnable = ReplyRunnable()
        replyRunnable.callable = task
        replyRunnable.consumer = cleanup
        replyRunnable.handler = replyHandler
        pool.execute(replyRunnable)
    }
    return typeface
}

/**
 * Mode 0 multiplies size by to, mode 1 multiplies it by from, mode 2 keeps size, and any other
 * mode yields -3.4028235E38f. An input equal to that value is returned unchanged, so a size set to
 * it by clearSizeSpans is never scaled. Example: mode 0 with size 0.05f and to 720 gives 36f; mode
 * 1 with from 480 gives 24f.
 */
fun scaleByMode(
    mode: Int,
    size: Float,
    from: Int,
    to: Int
): Float {
    if (size == -3.4028235E38f) return -3.4028235E38f
    return if (mode == 0) size * to
    else if (mode == 1) size * from
    else if (mode == 2) size
    else -3.4028235E38f
}

/**
 * Scans a link destination and leaves the scanner just past it; the result says whether a valid
 * destination was found. Two forms are accepted: text inside angle brackets, or a bare run. A bare
 * run ends at a space, a control character, an unmatched ')' or the end of input. Empty input
 * returns false at once.
 */
fun scanLinkDestination(scanner: TextScanner): Boolean {
    if (!scanner.hasNext()) return false
    // In the bracketed form only a closing '>' succeeds, and it is consumed. A newline, another
    // '<' or the end of input before it gives false. Example: <a b> succeeds, because spaces are
    // plain characters inside the brackets.
    if (scanner.nextIf('<')) {
        while (scanner.hasNext()) {
            val c = scanner.peek()
            if (c == '\n' || c == '<') break
            if (c == '>') {
                scanner.next()
                return true
            }
            if (c != '\\') {
                scanner.next()
                continue
            }
            // The backslash itself is always consumed. The next character is consumed too only
            // when it is ASCII punctuation. So \> does not close the destination, while in \a the
            // a is left to be read as an ordinary character.
            scanner.next()
            val escaped = scanner.peek()
            // Only ASCII punctuation may follow a backslash escape.
            if (escaped in '!'..'/' || escaped in ':'..'@' || escaped in '['..'`' || escaped in '{'..'~') scanner.next()
        }
        return false
    }
    // In the bare form, parens counts open parentheses so that balanced pairs stay inside the
    // destination. empty records whether any character has been taken, so a destination that stops
    // on its very first character at a space or control character reports false.
    var parens = 0
    var empty = true
    loop@ while (scanner.hasNext()) {
        val c = scanner.peek()
        if (c == ' ') return !empty
        when (c) {
            '\\' -> {
                scanner.next()
                val escaped = scanner.peek()
                if (escaped in '!'..'/' || escaped in ':'..'@' || escaped in '['..'`' || escaped in '{'..'~') scanner.next()
            }
            '(' -> {
                // Nesting is capped: a 33rd unclosed '(' fails the whole scan.
                if (++parens > 32) return false
                scanner.next()
            }
            ')' -> {
                // An unmatched ')' ends the destination without being consumed and is left for the
                // caller. Example: in a(b)c) the first ')' closes the pair and the second stops
                // the scan after c.
                if (parens == 0) break@loop
                parens--
                scanner.next()
            }
            else -> {
                // A control character such as a tab or newline ends the scan the same way a space
                // does, and it is not consumed.
                if (Character.isISOControl(c)) return !empty
                scanner.next()
            }
        }
        // Every character, escape or parenthesis handled in the when clears empty. The space and
        // control checks return before reaching this line.
        empty = false
    }
    return true
}

/**
 * Consumes label text up to, but not including, the closing ']', which gives true. An unescaped
 * '[' gives false, so brackets cannot nest; escaped brackets are skipped over. Reaching the end of
 * input also gives true, so a true result alone does not prove that a ']' was seen.
 */
fun scanLinkLabelContent(scanner: TextScanner): Boolean {
    while (scanner.hasNext()) {
        when (scanner.peek()) {
            '[' -> return false
            '\\' -> {
                scanner.next()
                val escaped = scanner.peek()
                if (escaped in '!'..'/' || escaped in ':'..'@' || escaped in '['..'`' || escaped in '{'..'~') scanner.next()
            }
            ']' -> return true
            else -> scanner.next()
        }
    }
    return true
}

/**
 * Consumes title text up to the first unescaped endDelimiter, which is left in place and gives
 * true. When endDelimiter is ')', an unescaped '(' gives false; with any other delimiter
 * parentheses are plain text. Escapes follow the same rule as the other scanners, and reaching the
 * end of input also returns true.
 */
fun scanLinkTitleContent(scanner: TextScanner, endDelimiter: Char): Boolean {
    while (scanner.hasNext()) {
        val c = scanner.peek()
        if (c == '\\') {
            scanner.next()
            val escaped = scanner.peek()
            if (escaped in '!'..'/' || escaped in ':'..'@' || escaped in '['..'`' || escaped in '{'..'~') scanner.next()
            continue
        }
        if (c == endDelimiter) return true
        if (endDelimiter == ')' && c == '(') return false
        scanner.next()
    }
    return true
}

/**
 * Serialises value as JSON into a single zip entry named Entry at deflate level 7 and returns the
 * archive bytes; decodeFromZip reads them back. The streams close from inner to outer before
 * toByteArray runs. This order matters because the zip's closing records are written only when the
 * zip stream closes, so reading the bytes any earlier would give an incomplete archive.
 */
@OptIn(ExperimentalSerializationApi::class)
fun <T> encodeToZip(value: T, strategy: KSerializer<T>): ByteArray {
    return ByteArrayOutputStream().use { stream ->
        ZipOutputStream(stream).use { zip ->
            zip.setLevel(7)
            zip.putNextEntry(ZipEntry("Entry"))
            // Closing the buffered stream flushes its 8192-byte buffer into the zip and also
            // closes the zip stream beneath it. The enclosing use then closes a stream that is
            // already closed.
            BufferedOutputStream(zip, 8192).use { buffered ->
                JsonProvider.json.encodeToStream(strategy, value, buffered)
            }
        }
        stream.toByteArray()
    }
}

/**
 * Accepts only the four Surface rotation constants and maps them to 0, 90, 180 or 270. Any other
 * int throws IllegalArgumentException naming the value.
 */
fun surfaceRotationToDegrees(surfaceRotation: Int) = when (surfaceRotation) {
    Surface.ROTATION_0 -> 0
    Surface.ROTATION_90 -> 90
    Surface.ROTATION_180 -> 180
    Surface.ROTATION_270 -> 270
    else -> throw IllegalArgumentException("Unsupported surface rotation: $surfaceRotation")
}

// Keeps the top bitCount bits; yields 0 when bitCount is 0.
fun extractSignedBits(value: Int, bitCount: Int): Int {
    // The mask term is needed because Int shifts use only the low five bits of the count, so a
    // shift by 32 acts as no shift and would return value whole. -bitCount shr 31 is all ones for
    // bitCount 1 to 32 and zero for 0. Example: value 0xF0000000 with bitCount 4 shifts right by
    // 28 to give 15. The unsigned shift fills with zeros.
    return (value ushr (32 - bitCount)) and (-bitCount shr 31)
}

/**
 * Multiplies two packed pairs half by half, high with high and low with low. Example: (2f, 3f)
 * times (4f, 0.5f) gives (8f, 1.5f). The low result is masked to 32 bits because toLong
 * sign-extends, and a negative float's bits would otherwise fill the whole high half.
 */
fun Long.timesComponents(other: Long): Long {
    val x = Float.fromBits((this shr 32).toInt())
    val scaledX = Float.fromBits((other shr 32).toInt()) * x
    val y = Float.fromBits((this and 0xFFFFFFFF).toInt())
    val scaledY = Float.fromBits((other and 0xFFFFFFFF).toInt()) * y
    val high = scaledX.toRawBits().toLong()
    return (scaledY.toRawBits().toLong() and 0xFFFFFFFF) or (high shl 32)
}

/**
 * Unknown mode values fall back to TRIANGLES, the same as mode 0, instead of throwing.
 */
fun toAndroidVertexMode(mode: Int): Canvas.VertexMode {
    return if (mode == 0) Canvas.VertexMode.TRIANGLES
    else if (mode == 1) Canvas.VertexMode.TRIANGLE_STRIP
    else if (mode == 2) Canvas.VertexMode.TRIANGLE_FAN
    else Canvas.VertexMode.TRIANGLES
}

/**
 * Adds the sizes of the visible items, divides by their count with integer division, then adds the
 * item spacing once. Example: sizes 100, 120 and 130 with spacing 8 give 350 / 3 = 116, plus 8 =
 * 124. At least one item must be visible; with none, the division by zero throws
 * ArithmeticException.
 */
fun averageItemSize(result: MeasureResultInfo): Int {
    val items = result.visibleItems
    val count = (items as Collection<*>).size
    var sum = 0
    for (index in 0 until count) {
        sum += ((items as List<*>)[index] as VisibleItem).size
    }
    return sum / (items as List<*>).size + result.itemSpacing
}

/**
 * Tries compareAndSet on the field of owner and returns true on success. After a failure it reads
 * the field again: while the field still holds expect by reference the attempt is repeated, and
 * once it holds anything else the method returns false without writing.
 */
fun casField(updater: AtomicReferenceFieldUpdater<M_2, Any?>, owner: M_2, expect: Any?, update: Any?): Boolean {
    do {
        if (updater.compareAndSet(owner, expect, update)) return true
    } while (updater.get(owner) === expect || updater.get(owner) === expect)
    return false
}

/**
 * Lays out a box whose content receives a DropdownBoxScope. While expanded it keeps a menu height
 * updater active, and on every pass it runs a focus effect and installs a back handler whose
 * action wraps onExpandedChange. changed packs three bits per parameter from bit 1 in declaration
 * order: expanded 0xe, onExpandedChange 0x70, modifier 0x380, content 0x1c00. In each slot, 2, 16,
 * 128 or 1024 marks an equal value and 4, 32, 256 or 2048 a changed one; a slot the caller leaves
 * zero is filled by comparing with the last pass.
 */
fun dropdownMenuBox(
    expanded: Boolean,
    onExpandedChange: (Any?) -> Any?,
    modifier: UiModifier,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
) {
    val comp = composer as ComposerImpl
    comp.startRestartGroup(1597265892)
    var dirty = if ((changed and 6) == 0) (if (comp.changedBoolean(expanded)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (comp.changedInstance(onExpandedChange)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (comp.changed(modifier)) 256 else 128)
    val flags = if ((changed and 0xc00) == 0) dirty or (if (comp.changedInstance(content)) 2048 else 1024) else dirty
    // 0x493 keeps bit 0 plus the low bit of each of the four slots. 1170 is 2 + 16 + 128 + 1024,
    // meaning every parameter is equal, so the second argument to shouldExecute is true whenever
    // any slot is not in the equal state.
    if (comp.shouldExecute(flags and 1, (flags and 0x493) != 1170)) {
        val configuration = comp.consume(AndroidCompositionLocals_androidKt.a) as Configuration
        val view = comp.consume(AndroidCompositionLocals_androidKt.f) as View
        val windowChanged = comp.changed(configuration) or comp.changed(view)
        // Each rememberedValue call reads the next remembered slot in order and
        // updateRememberedValue writes it. The remember blocks below must therefore keep their
        // order on every pass, because adding, removing or reordering one would shift all later
        // values. The bounds calculator is rebuilt when either the configuration or the view
        // differs from the last pass.
        var calculatorValue = comp.rememberedValue()
        val empty = ComposerDefaults.empty
        if (windowChanged || calculatorValue === empty) {
            calculatorValue = WindowBoundsCalculator(view)
            comp.updateRememberedValue(calculatorValue)
        }
        val boundsCalculator = calculatorValue as WindowBoundsCalculator
        val density = comp.consume(PlatformLocals.localDensity) as Density
        // The vertical margin is converted to whole pixels here and then serves as a key for both
        // the position tracker and the height updater.
        val verticalMarginPx = density.roundToPx(MenuDefaults.verticalMargin)
        var anchorValue = comp.rememberedValue()
        if (anchorValue === empty) {
            // These remembered objects are created once and then shared by the scope, the tracker
            // and the height updater: the anchor coordinates starting at null, the anchor width
            // and menu maximum height both starting at 0, and a FocusHandle.
            anchorValue = ComposeRuntime.mutableStateOf(null)
            comp.updateRememberedValue(anchorValue)
        }
        val anchorCoordinates = anchorValue as MutableValue
        var anchorWidthValue = comp.rememberedValue()
        if (anchorWidthValue === empty) {
            anchorWidthValue = SnapshotIntState(0)
            comp.updateRememberedValue(anchorWidthValue)
        }
        val anchorWidth = anchorWidthValue as MutableIntValue
        var menuHeightValue = comp.rememberedValue()
        if (menuHeightValue === empty) {
            menuHeightValue = SnapshotIntState(0)
            comp.updateRememberedValue(menuHeightValue)
        }
        val menuMaxHeight = menuHeightValue as MutableIntValue
        var focusValue = comp.rememberedValue()
        if (focusValue === empty) {
            focusValue = FocusHandle()
            comp.updateRememberedValue(focusValue)
        }
        val focusHandle = focusValue as FocusHandle
        val keyboard = comp.consume(PlatformLocals.localKeyboard) as KeyboardControl
        val firstLabel = l2_2.B(comp, 2131821622)
        val secondLabel = l2_2.B(comp, 2131821621)
        val thirdLabel = l2_2.B(comp, 2131821623)
        var anchorTypeValue = comp.rememberedValue()
        if (anchorTypeValue === empty) {
            anchorTypeValue = ComposeRuntime.mutableStateOf(AnchorType())
            comp.updateRememberedValue(anchorTypeValue)
        }
        val anchorType = anchorTypeValue as MutableValue
        var focusedValue = comp.rememberedValue()
        if (focusedValue === empty) {
            focusedValue = ComposeRuntime.mutableStateOf(false)
            comp.updateRememberedValue(focusedValue)
        }
        val focused = focusedValue as MutableValue
        val expandedBits = flags and 0xe
        val callbackBits = flags and 0x70
        // The scope is rebuilt when the slot of expanded reads 4 or the slot of onExpandedChange
        // reads 32, or when the bounds calculator or density differ. The test looks only for those
        // exact values, so a slot that the caller filled with any other state never forces a
        // rebuild.
        val scopeChanged = (expandedBits == 4) or (callbackBits == 32) or comp.changed(boundsCalculator) or comp.changed(density)
        var scopeValue = comp.rememberedValue()
        val heightState: MutableIntValue
        if (!scopeChanged && scopeValue !== empty) {
            heightState = menuMaxHeight
        } else {
            heightState = menuMaxHeight
            scopeValue = DropdownBoxScope(
                focusHandle, expanded, focused, firstLabel, secondLabel, thirdLabel, keyboard, anchorType,
                onExpandedChange, anchorWidth, heightState,
            )
            comp.updateRememberedValue(scopeValue)
        }
        val boxScope = scopeValue as DropdownBoxScope
        val trackerChanged = comp.changedInstance(boundsCalculator) or comp.changedInt(verticalMarginPx)
        var trackerValue = comp.rememberedValue()
        if (trackerChanged || trackerValue === empty) {
            // The tracker is handed the same anchor coordinates, anchor width and height state
            // that the scope and updater use. It is rebuilt only when the calculator instance or
            // the pixel margin changes.
            trackerValue = AnchorPositionTracker(boundsCalculator, verticalMarginPx, anchorCoordinates, anchorWidth, heightState)
            comp.updateRememberedValue(trackerValue)
        }
        val boxModifier = androidx.compose.ui.layout.a_2.d(modifier, trackerValue as (Any?) -> Any?)
        val measurePolicy = BoxLayout.measurePolicy(AlignmentDefaults.topStart, false)
        // Node emission: on the first pass a node is created from the factory, and later passes
        // reuse it. Its measure policy, local map and modifier are then set, and the key hash is
        // rewritten only when the node is new or the hash differs from the remembered one.
        val keyHash = comp.compoundKeyHash.hashCode()
        val localMap = comp.currentCompositionLocalMap()
        val materialized = ModifierMaterializer.materialize(boxModifier, comp)
        val factory = NodeProperties.constructor
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(factory)
        } else {
            comp.useNode()
        }
        ComposeRuntime.setNodeProperty(NodeProperties.setMeasurePolicy, measurePolicy, comp)
        ComposeRuntime.setNodeProperty(NodeProperties.setCompositionLocalMap, localMap, comp)
        val setKeyHash = NodeProperties.setCompositeKeyHash
        if (comp.inserting || comp.rememberedValue() != keyHash) {
            ComposeUtil.updateCompositeKeyHash(keyHash, comp, keyHash, setKeyHash)
        }
        ComposeRuntime.setNodeProperty(NodeProperties.setModifier, materialized, comp)
        // Content's slot sits at bits 10 to 12 of flags, and shifting right by 6 moves it to the
        // 0x70 slot passed to content. Example: an equal content reads 1024 here and arrives as
        // 16.
        content.invoke(boxScope, comp, (flags shr 6) and 0x70)
        comp.endGroup(true)
        // The two branches open replace groups with different keys, so the expanded and collapsed
        // states keep separate slots. The collapsed branch is empty but still opens its group, so
        // switching states replaces that group instead of reading the other branch's remembered
        // values.
        if (expanded) {
            comp.startReplaceGroup(209894723)
            val updaterChanged = comp.changedInstance(boundsCalculator) or comp.changedInt(verticalMarginPx)
            var updaterValue = comp.rememberedValue()
            if (updaterChanged || updaterValue === empty) {
                // The height updater is keyed the same way as the tracker, and it shares the
                // anchor coordinates and height state with the tracker.
                updaterValue = MenuHeightUpdater(boundsCalculator, verticalMarginPx, anchorCoordinates, heightState)
                comp.updateRememberedValue(updaterValue)
            }
            F1_2.j(updaterValue as () -> Any?, comp, 0)
            comp.endGroup(false)
        } else {
            comp.startReplaceGroup(210228190)
            comp.endGroup(false)
        }
        // expandedChanged is 1 only when the slot of expanded reads 4, so the focus effect is
        // rebuilt with the new value only on a change. The effect is then passed to sideEffect,
        // which runs it after the composition is applied.
        val expandedChanged = if (expandedBits == 4) 1 else 0
        var focusEffect = comp.rememberedValue()
        if (expandedChanged != 0 || focusEffect === empty) {
            focusEffect = FocusEffect(3, focusHandle, expanded)
            comp.updateRememberedValue(focusEffect)
        }
        ComposeRuntime.sideEffect(focusEffect as () -> Any?, comp)
        // The dismiss action is likewise rebuilt only when the slot of onExpandedChange reads 32.
        // backHandler receives expanded both as a value and through expandedBits.
        val callbackChanged = if (callbackBits != 32) 0 else 1
        var dismissValue = comp.rememberedValue()
        if (callbackChanged != 0 || dismissValue === empty) {
            dismissValue = DismissAction(onExpandedChange, 10)
            comp.updateRememberedValue(dismissValue)
        }
        BackHandling.backHandler(expandedBits, dismissValue as () -> Any?, comp, expanded)
    } else {
        comp.skipToGroupEnd()
    }
    // When a restart scope is returned, it is given a block that calls this function again with
    // the same arguments and the caller's original changed value.
    val restartScope = comp.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = DropdownBoxRestart(expanded, onExpandedChange, modifier, content, changed)
    }
}

/**
 * Draws an icon button and, while loading, a progress indicator stacked over it in the same box.
 * Loading also disables the button: it is enabled only when enabled is true and loading is false.
 * Bits 0x10, 0x20, 0x40 and 0x80 of defaults mark modifier, enabled, loading and tint as omitted,
 * and they then become UiModifier.Companion, true, false and null.
 */
fun iconActionButton(
    icon: IconSource,
    contentDescription: String,
    onClick: () -> Any?,
    colorRole: ColorRole,
    modifier: UiModifier?,
    enabled: Boolean,
    loading: Boolean,
    tint: ColorValue?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val comp = composer as ComposerImpl
    comp.startRestartGroup(772631101)
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) comp.changed(icon) else comp.changedInstance(icon)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) dirty = dirty or (if (comp.changed(contentDescription)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (comp.changedInstance(onClick)) 256 else 128)
    if ((changed and 0xc00) == 0) dirty = dirty or (if (comp.changedInt(colorRole.ordinal)) 2048 else 1024)
    // An omitted parameter's slot gets both of its state bits, 0x6000 here, instead of a
    // comparison, so its default value is never reported as changed.
    val modifierDefault = defaults and 0x10
    if (modifierDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (comp.changed(modifier)) 16384 else 8192)
    }
    val enabledDefault = defaults and 0x20
    var isEnabled = enabled
    if (enabledDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (comp.changedBoolean(enabled)) 131072 else 65536)
    }
    val loadingDefault = defaults and 0x40
    var isLoading = loading
    if (loadingDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (comp.changedBoolean(loading)) 1048576 else 524288)
    }
    val tintDefault = defaults and 0x80
    var tintColor = tint
    if (tintDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (comp.changed(tint)) 8388608 else 4194304)
    }
    val actualModifier: UiModifier?
    if ((dirty and 0x492493) == 4793490 && comp.isSkipping()) {
        comp.skipToGroupEnd()
        actualModifier = modifier
    } else {
        actualModifier = if (modifierDefault != 0) UiModifier.Companion else modifier
        if (enabledDefault != 0) isEnabled = true
        if (loadingDefault != 0) isLoading = false
        if (tintDefault != 0) tintColor = null
        val measurePolicy = BoxLayout.measurePolicy(AlignmentDefaults.topStart, false)
        val keyHash = comp.compoundKeyHash.hashCode()
        val localMap = comp.currentCompositionLocalMap()
        val materialized = ModifierMaterializer.materialize(actualModifier, comp)
        val factory = NodeProperties.constructor
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(factory)
        } else {
            comp.useNode()
        }
        ComposeRuntime.setNodeProperty(NodeProperties.setMeasurePolicy, measurePolicy, comp)
        ComposeRuntime.setNodeProperty(NodeProperties.setCompositionLocalMap, localMap, comp)
        val setKeyHash = NodeProperties.setCompositeKeyHash
        if (comp.inserting || comp.rememberedValue() != keyHash) {
            ComposeUtil.updateCompositeKeyHash(keyHash, comp, keyHash, setKeyHash)
        }
        ComposeRuntime.setNodeProperty(NodeProperties.setModifier, materialized, comp)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val style = ButtonStyle()
        val colors = CommonUtil.buttonColorsFor(colorRole, comp)
        // Slots are moved to the positions iconButton expects. dirty shl 15 moves icon from bits 1
        // to 3 to bits 16 to 18, and contentDescription from bits 4 to 6 to bits 19 to 21. dirty
        // shl 6 moves tint from bits 22 to 24 to bits 28 to 30, and dirty shr 6 puts onClick's
        // slot into the low slot of the second changed int.
        val shifted = dirty shl 15
        Widgets.iconButton(
            null, null, colors, style, null, icon, contentDescription, null, isEnabled && !isLoading, tintColor, onClick, comp,
            (shifted and 0x380000) or (0x30 or (0x70000 and shifted)) or ((dirty shl 6) and 0x70000000),
            (dirty shr 6) and 0xe, 145,
        )
        // The spinner has its own replace group, so toggling loading changes only that group's
        // contents. The group is opened even when loading is false.
        comp.startReplaceGroup(-27922182)
        if (isLoading) {
            val aligned = boxScope.b(UiModifier.Companion)
            val strokeWidth = 2f
            val padded = androidx.compose.foundation.layout.c_2.k(aligned, strokeWidth)
            // When ThemeLocals.localColors provides no colours, a set is created from the local
            // factory using the local scheme, with a fallback scheme when that is also null.
            var theme = comp.consume(ThemeLocals.localColors) as ThemeColors?
            if (theme == null) {
                val factoryValue = comp.consume(ThemeLocals.localFactory) as themecolors.ColorFactory
                val scheme = comp.consume(SchemeLocal.localScheme) as Scheme?
                theme = factoryValue.create(scheme ?: q0_2.K(comp), comp)
            }
            q0_2.c(strokeWidth, 384, 0, theme.progressColor, padded, comp)
        }
        comp.endGroup(false)
        // The first endGroup closes the spinner group and the second closes the box node opened by
        // startReusableNode.
        comp.endGroup(true)
    }
    val restartScope = comp.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = IconActionRestart(
            icon, contentDescription, onClick, colorRole, actualModifier, isEnabled, isLoading, tintColor, changed, defaults,
        )
    }
}

/**
 * Lays out a scrollable tab row clipped to the large shape from ShapesLocal, with the theme's
 * container colour at alpha 0.8, an indicator for selectedIndex and tab content built from tabs.
 * The slots run selectedIndex, tabs, content, onTabClick, modifier, indicatorColor, and bit 0x10
 * of defaults marks modifier as omitted.
 */
fun tabRow(
    selectedIndex: Int,
    tabs: List<*>,
    content: ComposableLambda,
    onTabClick: (Any?, Any?) -> Any?,
    modifier: UiModifier?,
    indicatorColor: Long,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val comp = composer as ComposerImpl
    comp.startRestartGroup(-1142896007)
    var dirty = if ((changed and 6) == 0) (if (comp.changedInt(selectedIndex)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) comp.changed(tabs) else comp.changedInstance(tabs)) 32 else 16)
    }
    if ((changed and 0x180) == 0) dirty = dirty or (if (comp.changedInstance(content)) 256 else 128)
    if ((changed and 0xc00) == 0) dirty = dirty or (if (comp.changedInstance(onTabClick)) 2048 else 1024)
    val modifierDefault = defaults and 0x10
    var actualModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (comp.changed(modifier)) 16384 else 8192)
    }
    // The slot of indicatorColor is set to 0x10000 without any comparison, so the check below
    // always counts it as equal.
    if ((0x30000 and changed) == 0) dirty = dirty or 0x10000
    var color = indicatorColor
    // 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536, meaning all six slots read equal.
    if ((0x12493 and dirty) == 74898 && comp.isSkipping()) {
        comp.skipToGroupEnd()
    } else {
        // startDefaults and endDefaults bracket the step that fills in defaults. When bit 0 of
        // changed is set and the defaults are still valid, the step is skipped and the passed
        // values are used. Otherwise an omitted modifier is replaced and the colour is read from
        // Palette.tabIndicator. In both cases the colour slot is cleared from flags.
        comp.startDefaults()
        val flags: Int
        if ((changed and 1) != 0 && !comp.defaultsInvalid()) {
            comp.skipToGroupEnd()
            flags = dirty and 0x70000.inv()
        } else {
            actualModifier = if (modifierDefault != 0) UiModifier.Companion else actualModifier
            comp.startReplaceGroup(1664840333)
            color = Palette.tabIndicator
            comp.endGroup(false)
            flags = dirty and 0x70000.inv()
        }
        comp.endDefaults()
        var theme = comp.consume(ThemeLocals.localColors) as ThemeColors?
        if (theme == null) {
            val factoryValue = comp.consume(ThemeLocals.localFactory) as themecolors.ColorFactory
            val scheme = comp.consume(SchemeLocal.localScheme) as Scheme?
            theme = factoryValue.create(scheme ?: q0_2.K(comp), comp)
        }
        val containerColor = ColorValue.withAlpha(0.8f, theme.containerColor)
        val tabWidth = TabDimensions.tabWidth
        // The row's size is derived from the tab count times TabDimensions.tabWidth together with
        // tabWidth itself. Only the slot of selectedIndex, flags and 0xe, is passed through;
        // 0x1b6000 is a fixed mask for the arguments built here.
        TabRowLayout.scrollableTabRow(
            selectedIndex,
            Clipping.clip(
                androidx.compose.foundation.layout.d_2.m(tabs.size * tabWidth, tabWidth, actualModifier),
                (comp.consume(ShapesLocal.localShapes) as ShapeSet).large,
            ),
            containerColor, color,
            ComposableLambdas.remember(-1360081801, IndicatorContent(selectedIndex, 1), comp),
            TabDividers.divider,
            ComposableLambdas.remember(-544043615, TabsContent(tabs, selectedIndex, onTabClick, content), comp),
            comp, (flags and 0xe) or 0x1b6000, 0,
        )
    }
    val restartScope = comp.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = TabRowRestart(selectedIndex, tabs, content, onTabClick, actualModifier, color, changed, defaults)
    }
}

/**
 * Hosts the list content in a top-start box whose modifier carries a feedback trigger. Although
 * changed is the first parameter, its slots follow a different order: scope 0xe, scrollState 0x70,
 * navigator 0x380, paddingValues 0x1c00, modifier 0xe000. 9362 in the skip check is 2 + 16 + 128 +
 * 1024 + 8192, meaning all five are equal.
 */
fun screenContent(
    changed: Int,
    modifier: UiModifier,
    paddingValues: ContentPadding,
    scope: ScreenScope,
    scrollState: ListScrollState,
    navigator: Navigator,
    composer: Composer,
) {
    val comp = composer as ComposerImpl
    comp.startRestartGroup(735808783)
    var dirty = if ((changed and 6) == 0) (if (comp.changed(scope)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (comp.changedInstance(scrollState)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (comp.changed(navigator)) 256 else 128)
    if ((changed and 0xc00) == 0) dirty = dirty or (if (comp.changed(paddingValues)) 2048 else 1024)
    if ((changed and 0x6000) == 0) dirty = dirty or (if (comp.changed(modifier)) 16384 else 8192)
    if ((dirty and 0x2493) == 9362 && comp.isSkipping()) {
        comp.skipToGroupEnd()
    } else {
        comp.startReplaceGroup(1529492703)
        comp.startReplaceGroup(872580583)
        val feedback: FeedbackController
        // In inspection mode PreviewFeedback.controller is used. Otherwise the controller comes
        // from an AppComponent's feedbackProvider, so a normal run needs that component to be
        // available.
        if (comp.consume(InspectionLocal.inInspectionMode) as Boolean) {
            feedback = PreviewFeedback.controller
        } else {
            feedback = (l2_2.F(comp) as AppComponent).feedbackProvider.get() as FeedbackController
        }
        comp.endGroup(false)
        comp.startReplaceGroup(5004770)
        val feedbackChanged = comp.changedInstance(feedback)
        var triggerValue = comp.rememberedValue()
        // The trigger is rebuilt only when a different feedback controller instance arrives.
        if (feedbackChanged || triggerValue === ComposerDefaults.empty) {
            triggerValue = FeedbackTrigger(feedback, 0)
            comp.updateRememberedValue(triggerValue)
        }
        val trigger = triggerValue as (Any?) -> Any?
        comp.endGroup(false)
        val scrollModifier = androidx.compose.ui.layout.b_2.c(modifier, 0.0f, trigger, 7)
        comp.endGroup(false)
        val measurePolicy = BoxLayout.measurePolicy(AlignmentDefaults.topStart, false)
        val keyHash = comp.compoundKeyHash.hashCode()
        val localMap = comp.currentCompositionLocalMap()
        val materialized = ModifierMaterializer.materialize(scrollModifier, comp)
        val factory = NodeProperties.constructor
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(factory)
        } else {
            comp.useNode()
        }
        ComposeRuntime.setNodeProperty(NodeProperties.setMeasurePolicy, measurePolicy, comp)
        ComposeRuntime.setNodeProperty(NodeProperties.setCompositionLocalMap, localMap, comp)
        val setKeyHash = NodeProperties.setCompositeKeyHash
        if (comp.inserting || comp.rememberedValue() != keyHash) {
            ComposeUtil.updateCompositeKeyHash(keyHash, comp, keyHash, setKeyHash)
        }
        ComposeRuntime.setNodeProperty(NodeProperties.setModifier, materialized, comp)
        // Slots are rearranged for ListContent.content. scope and scrollState stay at 0xe and
        // 0x70, navigator moves from 0x380 to 0x1c00, and paddingValues moves from 0x1c00 to
        // 0x380. 0x6000 is set for the full-size modifier built inline.
        ListContent.content(
            (dirty and 0xe) or 0x6000 or (dirty and 0x70) or ((dirty shr 3) and 0x380) or ((dirty shl 3) and 0x1c00),
            androidx.compose.foundation.layout.d_2.c(UiModifier.Companion, 1.0f), paddingValues, scope, scrollState, navigator, comp,
        )
        comp.endGroup(true)
    }
    val restartScope = comp.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = ScreenRestart(scope, scrollState, navigator, paddingValues, modifier, changed)
    }
}

/**
 * Looks up the action's icon and label resource through ActionMapping and draws them with
 * iconActionButton in the OnBackground colour role. The click handler passed down is an
 * ActionClick wrapping onClick and action. It is rebuilt when the slot of onClick reads 32 or a
 * different action instance arrives. Bit 0x10 of defaults omits loading, which becomes false, and
 * bit 0x20 omits tint, which becomes null.
 */
fun mediaActionButton(
    action: MediaAction,
    onClick: (Any?) -> Any?,
    enabled: Boolean,
    modifier: UiModifier?,
    loading: Boolean,
    tint: ColorValue?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val comp = composer as ComposerImpl
    comp.startRestartGroup(-833242218)
    var dirty = if ((changed and 6) == 0) (if (comp.changedInstance(action)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (comp.changedInstance(onClick)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (comp.changedBoolean(enabled)) 256 else 128)
    // The modifier slot is always set to 0xc00 without a comparison, and the body below passes
    // UiModifier.Companion down.
    var flags = dirty or 0xc00
    val loadingDefault = defaults and 0x10
    var isLoading = loading
    if (loadingDefault != 0) {
        flags = dirty or 0x6c00
    } else if ((changed and 0x6000) == 0) {
        flags = flags or (if (comp.changedBoolean(loading)) 16384 else 8192)
    }
    val tintDefault = defaults and 0x20
    var tintColor = tint
    if (tintDefault != 0) {
        flags = flags or 0x30000
    } else if ((0x30000 and changed) == 0) {
        flags = flags or (if (comp.changed(tint)) 131072 else 65536)
    }
    val actualModifier: UiModifier?
    if ((0x12493 and flags) == 74898 && comp.isSkipping()) {
        comp.skipToGroupEnd()
        actualModifier = modifier
    } else {
        actualModifier = UiModifier.Companion
        if (loadingDefault != 0) isLoading = false
        if (tintDefault != 0) tintColor = null
        val descriptor = ActionMapping.descriptorFor(action)
        val label = StringResources.stringResource(comp, descriptor.labelRes)
        val colorRole = ColorRole.OnBackground
        comp.startReplaceGroup(-1633490746)
        val clickChanged = ((flags and 0x70) == 32) or comp.changedInstance(action)
        var clickValue = comp.rememberedValue()
        if (clickChanged || clickValue === ComposerDefaults.empty) {
            clickValue = ActionClick(onClick, action, 1)
            comp.updateRememberedValue(clickValue)
        }
        val onButtonClick = clickValue as () -> Any?
        comp.endGroup(false)
        // Slots are moved to iconActionButton's layout: modifier from 0x1c00 to 0xe000, enabled
        // from 0x380 to 0x70000, loading from 0xe000 to 0x380000 and tint from 0x70000 to
        // 0x1c00000. 0xc00 marks the colour role slot, and defaults 0 means every argument is
        // supplied.
        val shifted = flags shl 6
        iconActionButton(
            descriptor.icon, label, onButtonClick, colorRole, actualModifier, enabled, isLoading, tintColor, comp,
            ((flags shl 3) and 0xe000) or 0xc00 or ((flags shl 9) and 0x70000) or (0x380000 and shifted) or (shifted and 0x1c00000),
            0,
        )
    }
    val restartScope = comp.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = MediaActionRestart(action, onClick, enabled, actualModifier, isLoading, tintColor, changed, defaults)
    }
}

/**
 * Lays out a full-width row with favorite, share and save buttons, a weighted spacer, then further
 * actions that animate in and out. Every button is enabled only when the media's status is not a
 * ProcessingStatus, and the same flag controls the animated visibility. The six slots are checked
 * against 74898, meaning all of them are equal.
 */
fun mediaActionBar(
    mainMedia: MainMedia,
    imagineFeatureConfig: ImagineFeatureConfig,
    saving: Boolean,
    showExtra: Boolean,
    onActionClicked: (Any?) -> Any?,
    modifier: UiModifier,
    composer: Composer,
    changed: Int,
) {
    val comp = composer as ComposerImpl
    comp.startRestartGroup(-1086543988)
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) comp.changed(mainMedia) else comp.changedInstance(mainMedia)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) comp.changed(imagineFeatureConfig) else comp.changedInstance(imagineFeatureConfig)) 32 else 16)
    }
    if ((changed and 0x180) == 0) dirty = dirty or (if (comp.changedBoolean(saving)) 256 else 128)
    if ((changed and 0xc00) == 0) dirty = dirty or (if (comp.changedBoolean(showExtra)) 2048 else 1024)
    if ((changed and 0x6000) == 0) dirty = dirty or (if (comp.changedInstance(onActionClicked)) 16384 else 8192)
    if ((0x30000 and changed) == 0) dirty = dirty or (if (comp.changed(modifier)) 131072 else 65536)
    if ((0x12493 and dirty) == 74898 && comp.isSkipping()) {
        comp.skipToGroupEnd()
    } else {
        val enabled = mainMedia.status !is ProcessingStatus
        val rowModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
        val arrangement = Arrangements.start
        val measurePolicy = RowLayout.rowMeasurePolicy(arrangement, AlignmentDefaults.centerVertically, comp, 0)
        val keyHash = comp.compoundKeyHash.hashCode()
        val localMap = comp.currentCompositionLocalMap()
        val materialized = ModifierMaterializer.materialize(rowModifier, comp)
        val factory = NodeProperties.constructor
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(factory)
        } else {
            comp.useNode()
        }
        ComposeRuntime.setNodeProperty(NodeProperties.setMeasurePolicy, measurePolicy, comp)
        ComposeRuntime.setNodeProperty(NodeProperties.setCompositionLocalMap, localMap, comp)
        val setKeyHash = NodeProperties.setCompositeKeyHash
        if (comp.inserting || comp.rememberedValue() != keyHash) {
            ComposeUtil.updateCompositeKeyHash(keyHash, comp, keyHash, setKeyHash)
        }
        ComposeRuntime.setNodeProperty(NodeProperties.setModifier, materialized, comp)
        val rowScope = RowScopeImpl.instance
        val favorite = mainMedia.isFavorite
        val favoriteAction: MediaAction = if (favorite) RemoveFavoriteAction.instance else AddFavoriteAction.instance
        val highlight = Palette.highlight
        val highlightColor = ColorValue(highlight)
        // The slot of onActionClicked, 0xe000, shifted right by 9 becomes 0x70, which is the
        // onClick slot of mediaActionButton.
        val clickBits = (dirty shr 9) and 0x70
        // Per-button defaults: 24 omits loading, so the favorite button never spins and uses the
        // highlight tint while the media is a favorite. 56 omits both loading and tint for share.
        // 40 omits only tint, so save shows saving as its loading state, and shl 6 moves the slot
        // of saving from 0x380 to 0xe000.
        mediaActionButton(favoriteAction, onActionClicked, enabled, null, false, if (favorite) highlightColor else null, comp, clickBits, 24)
        O1_2.s(comp, 0)
        mediaActionButton(ShareAction.instance, onActionClicked, enabled, null, false, null, comp, clickBits, 56)
        O1_2.s(comp, 0)
        mediaActionButton(SaveAction.instance, onActionClicked, enabled, null, saving, null, comp, clickBits or ((dirty shl 6) and 0xe000), 40)
        // The weighted spacer takes the row's remaining width and pushes the animated actions to
        // the end.
        SpacerLayout.spacer(rowScope.weight(UiModifier.Companion, true), comp)
        val details = mainMedia.source.details()
        Visibility.animatedVisibility(
            rowScope, enabled, null, null, null, null,
            ComposableLambdas.remember(-302845240, MediaActionsContent(mainMedia, details, onActionClicked, imagineFeatureConfig, showExtra), comp),
            comp, 1572870,
        )
        comp.endGroup(true)
    }
    val restartScope = comp.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = MediaBarRestart(mainMedia, imagineFeatureConfig, saving, showExtra, onActionClicked, modifier, changed, 4)
    }
}

/**
 * Wraps content in a card centred inside two nested full-width rows, preceded by a spacer in the
 * inner row. The card is clipped to a rounded shape, filled and bordered with the surface and
 * outline colours, and made clickable through ClickModifiers.clickableOrPlain. A defaults value of
 * 2 omits onClick, which then becomes null. The slots are modifier 0xe, onClick 0x70 and content
 * 0x380, and 146 is 2 + 16 + 128, meaning all three are equal.
 */
fun cardSection(
    modifier: UiModifier,
    onClick: (() -> Any?)?,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val comp = composer as ComposerImpl
    comp.startRestartGroup(94823675)
    var dirty = if ((changed and 6) == 0) (if (comp.changed(modifier)) 4 else 2) or changed else changed
    val onClickDefault = defaults and 2
    var clickHandler = onClick
    if (onClickDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.changedInstance(onClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) dirty = dirty or (if (comp.changedInstance(content)) 256 else 128)
    if ((dirty and 0x93) == 146 && comp.isSkipping()) {
        comp.skipToGroupEnd()
    } else {
        if (onClickDefault != 0) clickHandler = null
        val outerModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
        val arrangement = Arrangements.center
        val alignment = AlignmentDefaults.centerVertically
        val outerPolicy = RowLayout.rowMeasurePolicy(arrangement, alignment, comp, 6)
        val outerKeyHash = comp.compoundKeyHash.hashCode()
        val outerLocalMap = comp.currentCompositionLocalMap()
        val outerMaterialized = ModifierMaterializer.materialize(outerModifier, comp)
        // The same factory and setter references serve both the outer and the inner row node.
        val factory = NodeProperties.constructor
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(factory)
        } else {
            comp.useNode()
        }
        val setMeasurePolicy = NodeProperties.setMeasurePolicy
        ComposeRuntime.setNodeProperty(setMeasurePolicy, outerPolicy, comp)
        val setLocalMap = NodeProperties.setCompositionLocalMap
        ComposeRuntime.setNodeProperty(setLocalMap, outerLocalMap, comp)
        val setKeyHash = NodeProperties.setCompositeKeyHash
        if (comp.inserting || comp.rememberedValue() != outerKeyHash) {
            ComposeUtil.updateCompositeKeyHash(outerKeyHash, comp, outerKeyHash, setKeyHash)
        }
        val setModifier = NodeProperties.setModifier
        ComposeRuntime.setNodeProperty(setModifier, outerMaterialized, comp)
        val base = UiModifier.Companion
        val innerModifier = androidx.compose.foundation.layout.d_2.d(base, 1.0f)
        val innerPolicy = RowLayout.rowMeasurePolicy(arrangement, alignment, comp, 6)
        val innerKeyHash = comp.compoundKeyHash.hashCode()
        val innerLocalMap = comp.currentCompositionLocalMap()
        val innerMaterialized = ModifierMaterializer.materialize(innerModifier, comp)
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(factory)
        } else {
            comp.useNode()
        }
        ComposeRuntime.setNodeProperty(setMeasurePolicy, innerPolicy, comp)
        ComposeRuntime.setNodeProperty(setLocalMap, innerLocalMap, comp)
        if (comp.inserting || comp.rememberedValue() != innerKeyHash) {
            ComposeUtil.updateCompositeKeyHash(innerKeyHash, comp, innerKeyHash, setKeyHash)
        }
        ComposeRuntime.setNodeProperty(setModifier, innerMaterialized, comp)
        SpacerLayout.spacer(androidx.compose.foundation.layout.d_2.d(base, 0.1f), comp)
        val corner = 24f
        val shape = CornerShapes.rounded(corner, corner, 8, corner)
        comp.startReplaceGroup(-1812140213)
        val containerColor = ThemeAccess.colors(comp).surface
        val contentColor = ThemeAccess.colors(comp).onSurface
        val disabledContainerColor = ThemeAccess.colors(comp).surface
        val disabledContentColor = ThemeAccess.colors(comp).surface
        val cardColors = CardColorSet(containerColor, contentColor, disabledContentColor, disabledContainerColor)
        comp.endGroup(false)
        val clipped = Clipping.clip(base, shape)
        comp.startReplaceGroup(1849434622)
        // The click semantics lambda has no inputs, so it is created once and then kept for this
        // call site.
        var semanticsValue = comp.rememberedValue()
        if (semanticsValue === ComposerDefaults.empty) {
            semanticsValue = ClickSemantics(7)
            comp.updateRememberedValue(semanticsValue)
        }
        val semantics = semanticsValue as (Any?, Any?) -> Any?
        comp.endGroup(false)
        i_2.d(
            O1_2.u(
                androidx.compose.foundation.a_2.b(
                    ClickModifiers.clickableOrPlain(clipped, clickHandler, semantics) as UiModifier,
                    ThemeAccess.colors(comp).surface, shape,
                ),
                1, ThemeAccess.colors(comp).outline, shape,
            ),
            shape, cardColors, null, null, content, comp, (dirty shl 9) and 0x70000, 24,
        )
        // Nodes close innermost first: the inner row, then the outer row.
        comp.endGroup(true)
        comp.endGroup(true)
    }
    val restartScope = comp.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = CardSectionRestart(modifier, clickHandler, content, changed, defaults, 28)
    }
}

/**
 * Turns channel into a flow, maps its items through mapper together with a composition-local
 * value, and passes the flow to toastEffect for collection. That value is wrapped in
 * rememberUpdatedState so the mapping reads the latest value without the flow being rebuilt. Only
 * a change of channel rebuilds the mapped flow.
 */
fun collectToasts(channel: ChannelSource, mapper: (Any?, Any?) -> Any?, composer: Composer, changed: Int) {
    val comp = composer as ComposerImpl
    comp.startRestartGroup(-1373233398)
    val dirty = if ((changed and 6) == 0) (if (comp.changedInstance(channel)) 4 else 2) or changed else changed
    // The body is skipped only when both slots read equal: 0x13 keeps bit 0 and the two low slot
    // bits, and 18 is 2 + 16.
    if ((((if ((changed and 0x30) == 0) dirty or (if (comp.changedInstance(mapper)) 32 else 16) else dirty) and 0x13) == 18) && comp.isSkipping()) {
        comp.skipToGroupEnd()
    } else {
        val contextState = ComposeRuntime.rememberUpdatedState(comp.consume(AndroidCompositionLocals_androidKt.c), comp)
        comp.startReplaceGroup(5004770)
        val channelChanged = comp.changed(channel)
        var flowValue = comp.rememberedValue()
        if (channelChanged || flowValue === ComposerDefaults.empty) {
            val received = FlowBuilders.receiveAsFlow(channel)
            flowValue = ToastMapping(received, mapper, contextState, 1)
            comp.updateRememberedValue(flowValue)
        }
        val toastFlow = flowValue as ItemFlow
        comp.endGroup(false)
        // A changed value of 0 makes toastEffect compare the flow itself.
        toastEffect(toastFlow, comp, 0)
    }
    val restartScope = comp.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = CollectToastsRestart(changed, 7, channel, mapper)
    }
}

/**
 * Starts collecting toastFlow with a ToastCollector bound to the current Context. The collector is
 * rebuilt whenever the flow or the context instance changes, and launchedEffect receives it
 * together with context.
 */
fun toastEffect(toastFlow: ItemFlow, composer: Composer, changed: Int) {
    val comp = composer as ComposerImpl
    comp.startRestartGroup(1204782602)
    if ((((if ((changed and 6) == 0) (if (comp.changedInstance(toastFlow)) 4 else 2) or changed else changed) and 3) == 2) && comp.isSkipping()) {
        comp.skipToGroupEnd()
    } else {
        val context = comp.consume(AndroidCompositionLocals_androidKt.b) as Context
        comp.startReplaceGroup(-1633490746)
        val inputsChanged = comp.changedInstance(toastFlow) or comp.changedInstance(context)
        var collectorValue = comp.rememberedValue()
        if (inputsChanged || collectorValue === ComposerDefaults.empty) {
            collectorValue = ToastCollector(toastFlow, context, null)
            comp.updateRememberedValue(collectorValue)
        }
        val collector = collectorValue as (Any?, Any?) -> Any?
        comp.endGroup(false)
        ComposeRuntime.launchedEffect(collector, context, comp)
    }
    val restartScope = comp.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = ToastEffectRestart(toastFlow, changed, 1)
    }
}

/**
 * Renders text with BasicText while keeping its layout result in a shared state: TextLayoutCapture
 * stores each result into that state, and TextMeasureLayout, attached through the modifier, reads
 * it. The colour goes through a FixedColorProducer, which is rebuilt only when the colour value
 * changes.
 */
fun measuredText(text: String, modifier: UiModifier, style: TextStyle, color: Long, composer: Composer, changed: Int) {
    val comp = composer as ComposerImpl
    comp.startRestartGroup(-776289710)
    var dirty = if ((changed and 6) == 0) (if (comp.changed(text)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (comp.changed(modifier)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (comp.changed(style)) 256 else 128)
    // The colour slot is set to 0x400 without a comparison and is cleared from flags after the
    // defaults step, so the colour never takes part in skipping.
    if ((changed and 0xc00) == 0) dirty = dirty or 0x400
    var textColor = color
    if ((dirty and 0x493) == 1170 && comp.isSkipping()) {
        comp.skipToGroupEnd()
    } else {
        comp.startDefaults()
        val flags: Int
        if ((changed and 1) != 0 && !comp.defaultsInvalid()) {
            comp.skipToGroupEnd()
            flags = dirty and 0x1c00.inv()
        } else {
            // On a full pass the colour is read from ContentColorLocal and replaces the color
            // argument. The argument is used as passed only when the defaults step is skipped.
            textColor = (comp.consume(ContentColorLocal.localContentColor) as ColorValue).value
            flags = dirty and 0x1c00.inv()
        }
        comp.endDefaults()
        comp.startReplaceGroup(1849434622)
        var layoutValue = comp.rememberedValue()
        val empty = ComposerDefaults.empty
        if (layoutValue === empty) {
            layoutValue = ComposeRuntime.mutableStateOf(null)
            comp.updateRememberedValue(layoutValue)
        }
        val layoutState = layoutValue as MutableValue
        comp.endGroup(false)
        comp.startReplaceGroup(5004770)
        val colorChanged = comp.changedLong(textColor)
        var producerValue = comp.rememberedValue()
        if (colorChanged || producerValue === empty) {
            producerValue = FixedColorProducer(textColor, 0)
            comp.updateRememberedValue(producerValue)
        }
        val colorProducer = producerValue as graphics.ColorProducer
        var measureValue = ComposeUtil.restartReplaceGroup(5004770, comp, false)
        if (measureValue === empty) {
            measureValue = TextMeasureLayout(layoutState, 0)
            comp.updateRememberedValue(measureValue)
        }
        val measure = measureValue as (Any?, Any?, Any?) -> Any?
        comp.endGroup(false)
        val layoutModifier = androidx.compose.ui.layout.a_2.b(modifier, measure)
        comp.startReplaceGroup(5004770)
        var captureValue = comp.rememberedValue()
        if (captureValue === empty) {
            captureValue = TextLayoutCapture(layoutState, 1)
            comp.updateRememberedValue(captureValue)
        }
        val onTextLayout = captureValue as (Any?) -> Any?
        comp.endGroup(false)
        // flags passes the slots of text (0xe) and style (0x380). 0xc00 fills the onTextLayout
        // slot, whose lambda is remembered above, and the modifier slot is left zero so the built
        // modifier is compared.
        BasicText.basicText(
            text, layoutModifier, style, onTextLayout, 0, false, 0, 0, colorProducer, null, comp,
            (flags and 0xe) or 0xc00 or (flags and 0x380), 752,
        )
    }
    val restartScope = comp.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = MeasuredTextRestart(text, modifier, style, textColor, changed)
    }
}

/**
 * Builds each alternative and the primary format in fresh builders of their own and wraps each
 * resulting format list in a ConcatenatedStructure. It then appends a single AlternativesStructure
 * with the primary as its main format. Alternatives keep the order of otherFormats, and an empty
 * array yields a node with only the main format.
 */
fun FormatBuilder.alternativeParsing(otherFormats: Array<(Any?) -> Any?>, primaryFormat: (Any?) -> Any?) {
    if (this !is AbstractFormatBuilder) throw IllegalStateException("impossible")
    val builder = this
    val formats = otherFormats.copyOf()
    val alternatives = ArrayList<Any?>(formats.size)
    for (format in formats) {
        val child = builder.createEmpty()
        format.invoke(child)
        val childStructure = child.actualBuilder()
        alternatives.add(ConcatenatedStructure(childStructure.formats as ArrayList<*>))
    }
    val primary = builder.createEmpty()
    primaryFormat.invoke(primary)
    val primaryStructure = primary.actualBuilder()
    val main = ConcatenatedStructure(primaryStructure.formats as ArrayList<*>)
    builder.actualBuilder().add(AlternativesStructure(main, alternatives))
}

/**
 * Suspends until lifecycle reaches STARTED; if it is already at STARTED or beyond, it returns
 * without registering anything. The observer is stored before it is added, so the finally block
 * can remove it after resumption, cancellation or an exception alike.
 */
suspend fun awaitStarted(lifecycle: Lifecycle) {
    if (lifecycle.currentState >= Lifecycle.State.STARTED) return
    var observer: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            val startedObserver = StartedObserver(continuation, 0)
            observer = startedObserver
            lifecycle.addObserver(startedObserver)
        }
    } finally {
        val registered = observer
        if (registered != null) lifecycle.removeObserver(registered)
    }
}

/**
 * Walks a format tree depth first and adds the directive of each BasicStructure to set.
 * Concatenated, signed, optional and alternatives nodes are descended into, and an alternatives
 * node is visited main format first. Constants contribute nothing, and any other structure type
 * throws NoWhenBranchMatchedException.
 */
fun collectBasicDirectives(set: SetBuilder, structure: FormatStructure) {
    if (structure is BasicStructure) {
        set.add(structure.directive)
    } else if (structure is ConcatenatedStructure) {
        for (item in structure.formats as ArrayList<NonConcatenatedStructure>) {
            collectBasicDirectives(set, item)
        }
    } else if (structure !is ConstantStructure) {
        if (structure is SignedStructure) {
            collectBasicDirectives(set, structure.format)
        } else if (structure is AlternativesStructure) {
            collectBasicDirectives(set, structure.mainFormat)
            for (item in structure.formats as ArrayList<FormatStructure>) {
                collectBasicDirectives(set, item)
            }
        } else {
            if (structure !is OptionalStructure) throw NoWhenBranchMatchedException()
            collectBasicDirectives(set, structure.format)
        }
    }
}

/**
 * Appends the single character as a one-character literal.
 */
fun FormatBuilder.appendChar(value: Char) {
    appendLiteral(value.toString())
}

/**
 * Example: name count with value -1 throws IllegalArgumentException with the message count (-1)
 * must be >= 0, while zero passes.
 */
fun Long.requireNonNegative(name: String) {
    require(this >= 0) { "$name ($this) must be >= 0" }
}

/**
 * The range includes this value and excludes until, so equal bounds already count as empty: 5 with
 * until 5 throws IllegalArgumentException.
 */
fun Long.checkRandomRange(until: Long) {
    require(until > this) {
        "Random range is empty: [$this, $until)."
    }
}

/**
 * An empty list gives a NoOpStateCallback, and a single callback is returned itself without
 * wrapping. Two or more are wrapped together in a CombinedStateCallback.
 */
fun combineStateCallbacks(callbacks: ArrayList<*>): CameraDevice.StateCallback {
    if (callbacks.isEmpty()) return NoOpStateCallback()
    if (callbacks.size == 1) return callbacks[0] as CameraDevice.StateCallback
    return CombinedStateCallback(callbacks)
}

/**
 * Reads the first zip entry as JSON with strategy, reversing encodeToZip; any entries after the
 * first are ignored. nextEntry is called only to position the stream at the start of that entry's
 * data.
 */
@OptIn(ExperimentalSerializationApi::class)
fun <T> ByteArray.decodeFromZip(strategy: KSerializer<T>): T {
    return ZipInputStream(ByteArrayInputStream(this)).use { stream ->
        stream.nextEntry
        BufferedInputStream(stream, 8192).use { buffered ->
            JsonProvider.json.decodeFromStream(strategy, buffered)
        }
    }
}

/**
 * Divides packed pairs half by half as floats, so a zero divisor gives infinity or NaN instead of
 * an exception. Example: (6f, 1f) divided by (2f, 4f) gives (3f, 0.25f).
 */
fun Long.divComponents(other: Long): Long {
    return ((Float.fromBits((this shr 32).toInt()) / Float.fromBits((other shr 32).toInt())).toRawBits().toLong().shl(32) or
        ((Float.fromBits((this and 0xFFFFFFFF).toInt()) / Float.fromBits((other and 0xFFFFFFFF).toInt())).toRawBits().toLong() and 0xFFFFFFFF))
}

/**
 * Renders bytes as text with C-style escapes. Quotes, the backslash and the common control
 * characters get two-character escapes, printable ASCII from 32 to 126 is copied, and every other
 * value becomes a backslash followed by three octal digits.
 */
fun byteArrayToOctalString(bytes: g_2): String {
    val sb = StringBuilder(bytes.size())
    for (i in 0 until bytes.size()) {
        // Widening to Int sign-extends, so bytes 0x80 to 0xFF arrive negative, fall outside the
        // printable range and take the octal branch.
        val c = bytes.b(i).toInt()
        if (c == '\"'.code) sb.append("\\\"")
        else if (c == '\''.code) sb.append("\\'")
        else if (c == '\\'.code) sb.append("\\\\")
        else if (c == '\u0007'.code) sb.append("\\a")
        else if (c == '\b'.code) sb.append("\\b")
        else if (c == '\t'.code) sb.append("\\t")
        else if (c == '\n'.code) sb.append("\\n")
        else if (c == '\u000b'.code) sb.append("\\v")
        else if (c == '\u000c'.code) sb.append("\\f")
        else if (c == '\r'.code) sb.append("\\r")
        else if (c in 32..126) sb.append(c.toChar())
        else {
            sb.append('\\')
            // Masking each shifted value keeps every digit inside one byte despite the sign
            // extension. Byte 0xFF, read as -1, gives 3, 7 and 7 and is written as \377, while
            // byte 1 is written as \001.
            sb.append((((c ushr 6) and 3) + '0'.code).toChar())
            sb.append((((c ushr 3) and 7) + '0'.code).toChar())
            sb.append(((c and 7) + '0'.code).toChar())
        }
    }
    return sb.toString()
}

/**
 * Returns the index of the highest set bit. Example: 8 and 10 both give 3, and 1 gives 0. Zero
 * gives -1, and any negative value gives 31 because its sign bit is set.
 */
fun floorLog2(value: Int): Int {
    return 31 - Integer.numberOfLeadingZeros(value)
}

/**
 * Returns the bitmap's allocationByteCount; a recycled bitmap throws IllegalStateException naming
 * its size and config. If reading that count throws, an estimate of bytes per pixel times width
 * times height is returned instead. The estimate uses 1 for ALPHA_8, 2 for ARGB_4444 and RGB_565,
 * 8 for RGBA_F16 and 4 for anything else, so a 100 by 50 ARGB_8888 bitmap is estimated at 20000.
 */
fun Bitmap.allocationSizeOf(): Int {
    if (this.isRecycled) throw IllegalStateException("Cannot obtain size for recycled bitmap: $this [${this.width} x ${this.height}] + ${this.config}")
    try {
        return this.allocationByteCount
    } catch (err: Exception) {
        val binarySizePerPixel = when (this.config) {
            Bitmap.Config.ALPHA_8 -> 1
            Bitmap.Config.ARGB_4444 -> 2
            Bitmap.Config.RGB_565 -> 2
            Bitmap.Config.RGBA_F16 -> 8
            else -> 4
        }
        return binarySizePerPixel * (this.width * this.height)
    }
}

/**
 * Null or detached coordinates give Rect.zero instead of a measurement. Otherwise the rectangle
 * starts at the local origin, packed as 0L, mapped to root coordinates, and takes the size of the
 * coordinates.
 */
fun boundsInRootOrZero(coordinates: Coordinates?): Rect {
    val bounds: Rect
    if (coordinates != null && coordinates.isAttached()) {
        bounds = VisualValues.rectOf(coordinates.localToRoot(0L), ThemeAccess.toSize(coordinates.size()))
    } else {
        bounds = Rect.zero
    }
    return bounds
}

/**
 * Reads the colours inside a replace group. It returns the theme's onSurface colour paired with
 * card colours built from a fixed colour value and the theme's secondary colour, which is passed
 * twice.
 */
fun rememberCardColors(composer: Composer): CardColorPair {
    val comp = composer as ComposerImpl
    comp.startReplaceGroup(-1290850292)
    val colors = CardColorPair(
        ThemeAccess.colors(comp).onSurface,
        Widgets.cardColors(ColorFunctions.colorOf(4292270819L), ThemeAccess.colors(comp).secondary, ThemeAccess.colors(comp).secondary, comp),
    )
    comp.endGroup(false)
    return colors
}

/**
 * Returns the larger of the two packed halves as floats. It uses kotlin.math.max, so a NaN in
 * either half yields NaN.
 */
fun Long.maxComponent(): Float {
    return max(Float.fromBits((this shr 32).toInt()), Float.fromBits((this and 0xFFFFFFFF).toInt()))
}

/**
 * For opposite facing, dest is subtracted from source and 360 is added before the modulo, so
 * inputs from 0 to 359 give a non-negative result; otherwise the two are added. Example: source 90
 * and dest 270 give 180 when opposite facing and 0 when not.
 */
fun getRelativeImageRotation(destRotationDegrees: Int, sourceRotationDegrees: Int, isOppositeFacing: Boolean): Int {
    val result: Int
    if (isOppositeFacing) {
        result = (sourceRotationDegrees - destRotationDegrees + 360) % 360
    } else result = (sourceRotationDegrees + destRotationDegrees) % 360
    // The inputs and the result are logged only when verbose logging is enabled for the
    // CameraOrientationUtil tag, so the string is built only in that case.
    if (CommonUtil.isLoggable(2, "CameraOrientationUtil")) {
        CommonUtil.logVerbose(
            "CameraOrientationUtil", "getRelativeImageRotation: destRotationDegrees=" +
                destRotationDegrees + ", sourceRotationDegrees=" +
                sourceRotationDegrees + ", isOppositeFacing=" +
                isOppositeFacing + ", result=" + result,
        )
    }
    return result
}

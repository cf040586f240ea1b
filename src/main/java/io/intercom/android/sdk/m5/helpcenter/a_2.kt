/*
 * Implements a zero-argument function whose behavior is picked by the integer x and applied to the
 * single object Y, so one class can serve as many small callbacks. Each branch casts Y to the type
 * it expects, so a mismatched pair of x and Y fails with a ClassCastException only when invoked.
 * Most branches are short delegations or callback calls returning Unit or a value. Branch 4
 * decodes a bitmap with sampling, density scaling and EXIF orientation, branch 19 empties a media
 * player's playlist and reconciles its timeline, and branch 27 lays out a LaTeX formula as an
 * icon. Any x outside 0 through 27 falls through to resolving a deferred entry.
 */
package io.intercom.android.sdk.m5.helpcenter

import actions.PendingAction
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import appcontext.ContextHolder
import bitmaps.BitmapConfigs
import cache.MemoryStore
import callbacks.Callback
import captions.CaptionGroup
import colors.ColorConversions
import com.google.android.gms.internal.measurement.l2_2
import com.x.android.fileprovider.XExternalFileProvider
import components.ComponentHandle
import components.ComponentOwner
import decodeopts.BitmapOptionKeys
import decodeopts.SizeKeys
import decoding.BitmapDecoder
import decoding.DecodeResult
import decoding.DecodingUtils
import decoding.DstSizes
import decoding.ExifData
import dispatch.SwitchConsumer
import drawing.SizedProvider
import events.Trigger
import exif.ExifReader
import fileio.DataSources
import fileio.FileSystemAccess
import fileio.FsPath
import fileio.SourceInputStream
import formula.FormulaSpec
import geometry.PackedSize
import pellevo.ChatClient
import imaging.ImageLoaderHolder
import imaging.OptionExtras
import images.ImageConversions
import immutables.ImmutableSeq
import io.intercom.android.sdk.m5.inbox.InboxViewModel
import io.intercom.android.sdk.survey.QuestionState
import io.intercom.android.sdk.tickets.create.data.TicketRepository
import io.intercom.android.sdk.tickets.list.ui.TicketsScreenViewModel
import java.io.File
import kotlin.math.roundToInt
import kotlinx.serialization.descriptors.SerialDescriptor
import latex.FormulaIcon
import latex.FormulaParser
import latex.RenderEnvironment
import latex.SpacerBox
import latex.TextSize
import launching.Launchers
import layout.StatePair
import logging.LoggedError
import logging.Logs
import logging.Severity
import media.Player
import mediautil.PlaybackHandler
import mediautil.TimeUnits
import paint.ArgbColor
import parsing.ConstantParser
import parsing.ParserStructure
import playback.PlayerResetTask
import player.PeriodResolver
import player.PlayerImpl
import player.PlaylistTimeline
import prompts.PromptScope
import providers.ValueProvider
import rpc.ClientFactoryHolder
import runtime.DeferredEntry
import schema.ContextualDescriptor
import schema.PolyKind
import screens.ActionHolder
import screens.LaunchBlock
import screens.ScreenHost
import screens.ValueBox
import serializers.PolySerializer
import sheets.SheetScope
import signals.Signal
import sizing.Precision
import sizing.TargetSize
import sources.ExceptionCapturingSource
import streams.WrappedInputStream
import tasks.ScheduledAction
import textinput.TextFieldState
import ui.Dismissible
import ui.DismissibleImpl

// Runs one of several bodies, chosen by x, against the object held in Y.
class a_2(@JvmField val x: Int, @JvmField val Y: Any?) : Function0<Any?> {

    /**
     * Fixes x at 7 with the action as Y, so invoking this instance runs that action and returns
     * true.
     */
    constructor(action: PendingAction, controller: Dismissible?) : this(7, action)

    /**
     * The result type differs by branch (Unit, Boolean, String, Pair, a decode result, a path, an
     * icon or null), so callers must know which x they built.
     */
    override operator fun invoke(): Any? = when (x) {
        0 -> HelpCenterViewModel.a(Y as HelpCenterViewModel)
        1 -> InboxViewModel.a(Y as InboxViewModel)
        2 -> QuestionState.a(Y as QuestionState)
        3 -> TicketsScreenViewModel.a(Y as TicketRepository)
        // Decodes in two passes over one buffered source: the bounds pass and the optional EXIF
        // read use peeked copies, so no bytes are consumed before the final decode reads the
        // source itself.
        4 -> {
            val options = BitmapFactory.Options()
            val request = Y as BitmapDecoder
            // The wrapper keeps any exception raised while reading, and the checks after each
            // decodeStream call rethrow it, since decodeStream itself reports failure only as a
            // null bitmap.
            val objRef = ExceptionCapturingSource(request.source.dataSource(), 1)
            val bufferedSource = DataSources.buffer(objRef)
            // With inJustDecodeBounds set, decodeStream returns no pixels but fills outWidth,
            // outHeight, outMimeType and outConfig, which every later step depends on.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeStream(SourceInputStream(bufferedSource.peek()), null, options)
            objRef.exception?.let { throw it }
            options.inJustDecodeBounds = false
            val paint = DecodingUtils.PAINT
            // EXIF orientation is read only for MIME types the request's policy accepts; otherwise
            // ExifData.NONE is used.
            val exifData = if (request.exifPolicy.supports(options.outMimeType)) {
                val exifReader = ExifReader(WrappedInputStream(SourceInputStream(bufferedSource.peek()), 2))
                val flipped = exifReader.isFlipped()
                ExifData(exifReader.rotationDegrees(), flipped)
            } else {
                ExifData.NONE
            }
            objRef.exception?.let { throw it }
            options.inMutable = false
            val loadRequestRequest = request.options
            // The preferred color space is set only when the request supplies one; otherwise the
            // platform default stays.
            if (BitmapOptionKeys.colorSpace(loadRequestRequest) != null) {
                options.inPreferredColorSpace =
                    OptionExtras.get(loadRequestRequest, BitmapOptionKeys.COLOR_SPACE) as ColorSpace
            }
            options.inPremultiplied = OptionExtras.get(loadRequestRequest, BitmapOptionKeys.PREMULTIPLIED) as Boolean
            var config = OptionExtras.get(loadRequestRequest, BitmapOptionKeys.BITMAP_CONFIG) as Bitmap.Config?
            val rotation = exifData.rotationDegrees
            val flipped = exifData.isFlipped
            // Flipped or rotated images are redrawn into a new bitmap made with
            // Bitmap.createBitmap, which cannot take a hardware config, so a missing or hardware
            // config becomes ARGB_8888 before decoding.
            if ((flipped || rotation > 0) && (config == null || BitmapConfigs.isHardware(config))) {
                config = Bitmap.Config.ARGB_8888
            }
            // RGB_565 has no alpha channel, so the downgrade is taken only for JPEG data, only
            // when the option allows it and only from ARGB_8888.
            if (OptionExtras.get(loadRequestRequest, BitmapOptionKeys.ALLOW_RGB565) as Boolean &&
                config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg"
            ) {
                config = Bitmap.Config.RGB_565
            }
            // A source whose native config is RGBA_F16 keeps it unless hardware was requested, so
            // its wide-range pixel data is preserved.
            options.inPreferredConfig =
                if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else config
            if (options.outWidth > 0 && options.outHeight > 0) {
                val srcWidth: Int
                val srcHeight: Int
                // At 90 or 270 degrees the shown width and height are swapped, so the target size
                // is computed against the rotated dimensions.
                if (rotation != 90 && rotation != 270) {
                    srcWidth = options.outWidth
                    srcHeight = options.outHeight
                } else {
                    srcWidth = options.outHeight
                    srcHeight = options.outWidth
                }
                val maxSize = OptionExtras.get(loadRequestRequest, SizeKeys.MAX_SIZE) as TargetSize
                val targetSize = loadRequestRequest.size
                val scale = loadRequestRequest.scale
                val dstSize = DstSizes.compute(srcWidth, srcHeight, targetSize, scale, maxSize)
                // width in the high 32 bits, height in the low 32 bits
                val dstWidth = (dstSize shr 32).toInt()
                val dstHeight = (dstSize and 0xffffffffL).toInt()
                // Each axis gets the largest power of two not above its integer size ratio; e.g.
                // source width 4000 and target 900 gives 4000 / 900 = 4, and highestOneBit(4) = 4.
                // A ratio below 1 gives 0, clamped to 1 below.
                val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                // Ordinal 0 takes the smaller per-axis sample and ordinal 1 the larger; e.g.
                // samples 4 and 2 give 2 or 4. Any other ordinal throws.
                var sampleSize = when (scale.ordinal) {
                    0 -> Math.min(widthSample, heightSample)
                    1 -> Math.max(widthSample, heightSample)
                    else -> throw NoWhenBranchMatchedException()
                }
                if (sampleSize < 1) {
                    sampleSize = 1
                }
                options.inSampleSize = sampleSize
                val sample = sampleSize.toDouble()
                // The remaining scale after sampling; e.g. width 4000 at sample 4 is 1000 decoded
                // pixels, so target 900 gives 900 / 1000 = 0.9.
                val widthScale = dstWidth / (srcWidth / sample)
                val heightScale = dstHeight / (srcHeight / sample)
                // Ordinal 0 takes the larger axis scale and ordinal 1 the smaller, the opposite of
                // the sample choice above.
                var scaleFactor = when (scale.ordinal) {
                    0 -> Math.max(widthScale, heightScale)
                    1 -> Math.min(widthScale, heightScale)
                    else -> throw NoWhenBranchMatchedException()
                }
                // With INEXACT precision the factor is passed through l2_2.p before the check for
                // exactly 1.0.
                if (loadRequestRequest.precision == Precision.INEXACT) {
                    scaleFactor = l2_2.p(scaleFactor)
                }
                // Exactly 1.0 turns density scaling off; any other factor becomes the ratio
                // inTargetDensity / inDensity, which BitmapFactory applies while decoding.
                val unscaled = scaleFactor == 1.0
                options.inScaled = !unscaled
                if (!unscaled) {
                    if (scaleFactor > 1.0) {
                        // Int.MAX_VALUE on one side keeps the integer ratio precise; e.g. factor
                        // 2.0 gives inDensity round(2147483647 / 2) = 1073741824 against
                        // Int.MAX_VALUE.
                        options.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                        options.inTargetDensity = Int.MAX_VALUE
                    } else {
                        options.inDensity = Int.MAX_VALUE
                        // e.g. factor 0.9 gives a target density of round(2147483647 × 0.9) =
                        // 1932735282 over Int.MAX_VALUE.
                        options.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                    }
                }
            } else {
                // Without positive bounds no scale can be computed, so the image is decoded at
                // full size; data that cannot be decoded at all is caught by the null check below.
                options.inSampleSize = 1
                options.inScaled = false
            }
            // use closes the buffered source after this final decode, which reads it directly
            // rather than through a peek.
            var decodeStream = bufferedSource.use {
                BitmapFactory.decodeStream(SourceInputStream(it), null, options)
            }
            objRef.exception?.let { throw it }
            // A null bitmap with no captured read error means the bytes themselves could not be
            // decoded.
            if (decodeStream == null) {
                throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            }
            val context = loadRequestRequest.context
            // Density scaling leaves the bitmap's density at the huge target value, so it is reset
            // to the display's dpi to keep BitmapDrawable from rescaling it when drawn.
            decodeStream.density = context.resources.displayMetrics.densityDpi
            if (flipped || rotation > 0) {
                // The mirror is applied before the rotation, both about the bitmap center, so the
                // flip acts in the image's stored orientation.
                val matrix = Matrix()
                val centerX = decodeStream.width / 2.0f
                val centerY = decodeStream.height / 2.0f
                if (flipped) {
                    matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                }
                if (rotation > 0) {
                    matrix.postRotate(rotation.toFloat(), centerX, centerY)
                }
                // The source bounds are mapped through the matrix and shifted back to the origin;
                // e.g. a 100×50 bitmap turned 90 degrees about (50, 25) maps to left 25 and top
                // -25, so it is translated by (-25, 25).
                val rectF0 = RectF(0.0f, 0.0f, decodeStream.width.toFloat(), decodeStream.height.toFloat())
                matrix.mapRect(rectF0)
                if (rectF0.left != 0.0f || rectF0.top != 0.0f) {
                    matrix.postTranslate(-rectF0.left, -rectF0.top)
                }
                // For quarter turns the new bitmap swaps width and height to match the rotated
                // bounds.
                val transformed = if (rotation != 90 && rotation != 270) {
                    Bitmap.createBitmap(
                        decodeStream.width,
                        decodeStream.height,
                        decodeStream.config ?: Bitmap.Config.ARGB_8888
                    )
                } else {
                    Bitmap.createBitmap(
                        decodeStream.height,
                        decodeStream.width,
                        decodeStream.config ?: Bitmap.Config.ARGB_8888
                    )
                }
                Canvas(transformed).drawBitmap(decodeStream, matrix, paint)
                // The unrotated bitmap is recycled at once, since only the redrawn copy is
                // returned.
                decodeStream.recycle()
                decodeStream = transformed
            }
            val image = ImageConversions.asImage(BitmapDrawable(context.resources, decodeStream))
            // The flag is true when sampling or density scaling changed the decoded size.
            DecodeResult(image, options.inSampleSize > 1 || options.inScaled)
        }
        5 -> ComponentHandle(Y as ComponentOwner)
        6 -> {
            val viewModel = Y as ScreenHost
            // Starts LaunchBlock for this host on its coroutine scope; the branch itself returns
            // Unit.
            Launchers.launch(viewModel.coroutineScope(), null, null, LaunchBlock(viewModel, null), 3)
            Unit
        }
        // Runs the pending action and reports true, the value the secondary constructor's
        // instances return.
        7 -> {
            (Y as PendingAction).invoke()
            true
        }
        8 -> {
            (Y as ActionHolder).onAction.invoke()
            Unit
        }
        9 -> (Y as ValueBox).value
        10 -> {
            val appContext = Y as ContextHolder
            // Resolves a fixed subdirectory of the provider's base directory, creates it when
            // missing and returns its path whether or not it already existed.
            val file = XExternalFileProvider.baseDirectory(appContext.context)
            val absolutePath = File(file, "grok_images").absolutePath
            val path = FsPath.of(absolutePath, false)
            val fileSystem = FileSystemAccess.SYSTEM
            if (!fileSystem.exists(path)) {
                fileSystem.createDirectory(path)
            }
            path
        }
        // Asks the held factory for a ChatClient implementation, keyed by its class.
        11 -> (Y as ClientFactoryHolder).factory.create(ChatClient::class)
        12 -> {
            (Y as Function1<Any?, Any?>).invoke(Trigger.DEFAULT)
            Unit
        }
        // Only builds the end-of-input message naming what the parser still expected; nothing is
        // thrown here.
        13 -> "Unexpected end of input: yet to parse " + (Y as ParserStructure).describe()
        14 -> "Unexpected end of input: yet to parse '${(Y as ConstantParser).expected}'"
        15 -> {
            val statePair = Y as StatePair
            // Both states are read at call time and returned together as a Pair.
            val first = statePair.firstState.current()
            val second = statePair.secondState.current()
            Pair(first, second)
        }
        // True only when the field's current snapshot holds empty text.
        16 -> (Y as TextFieldState).snapshot().text.length == 0
        17 -> {
            // A null controller makes this a no-op; a non-null one must be a DismissibleImpl or
            // the cast fails.
            val controller = Y as Dismissible?
            if (controller != null) {
                (controller as DismissibleImpl).dismiss()
            }
            Unit
        }
        18 -> {
            ScheduledAction.execute(Y as ScheduledAction)
            Unit
        }
        // Detaches video output, clears captions, removes every media holder from the player and
        // masks its state while the playback thread applies the same removal, then clears the
        // pending reference.
        19 -> {
            val photoViewAttacher = Y as PlayerResetTask
            val playerHolder = photoViewAttacher.playerHolder
            val player2 = playerHolder.get() as PlayerImpl
            player2.verifyThread()
            player2.setVideoOutput(null)
            player2.cues = CaptionGroup(ImmutableSeq.EMPTY)
            val player = playerHolder.get() as Player
            player as PlayerImpl
            player.verifyThread()
            val holders = player.mediaHolders
            val size = holders.size
            // removeCount always equals the holder count, so every item is removed; an empty
            // playlist skips the whole block.
            val removeCount = Math.min(Int.MAX_VALUE, size)
            if (size > 0 && removeCount != 0) {
                // Window index and content position are captured before removal, because the
                // timeline is rebuilt from the shortened holder list.
                val playbackInfo = player.playbackInfo
                val windowIndex = player.windowIndexOf(playbackInfo)
                val positionMs = player.contentPositionMsOf(playbackInfo)
                val oldSize = holders.size
                player.pendingAcks++
                player.removeHolders(removeCount)
                val shuffleOrder = player.shuffleOrder
                // The new timeline is built from the holders left after removal and the current
                // shuffle order.
                val shuffleOrder2 = PlaylistTimeline(holders, shuffleOrder)
                val timeline = playbackInfo.timeline
                // When both timelines have content the old period position is kept if its period
                // survives; otherwise the resolver picks a following index and seeks to that
                // window's default position, or to an unset position when it finds none.
                val pair = if (!timeline.isEmpty() && !shuffleOrder2.isEmpty()) {
                    var periodPair = timeline.periodPosition(
                        player.window, player.period, windowIndex, TimeUnits.msToUs(positionMs)
                    )
                    val uid = periodPair.first
                    if (shuffleOrder2.indexOfPeriod(uid) == -1) {
                        val nextIndex = PeriodResolver.resolveNextIndex(
                            player.window, player.period, player.repeatMode, player.shuffleModeEnabled,
                            uid, timeline, shuffleOrder2
                        )
                        periodPair = if (nextIndex != -1) {
                            val window = player.window
                            shuffleOrder2.fillWindow(nextIndex, window, 0L)
                            player.seekPositionFor(shuffleOrder2, nextIndex, TimeUnits.usToMs(window.defaultPositionUs))
                        } else {
                            player.seekPositionFor(shuffleOrder2, -1, -9223372036854775807L)
                        }
                    }
                    periodPair
                } else {
                    // emptied is true when removal left nothing of a nonempty timeline; then the
                    // seek index is -1, otherwise the captured window and position are reused.
                    val emptied = !timeline.isEmpty() && shuffleOrder2.isEmpty()
                    player.seekPositionFor(
                        shuffleOrder2,
                        if (emptied) -1 else windowIndex,
                        if (emptied) -9223372036854775807L else positionMs
                    )
                }
                val timelineX = player.maskTimeline(playbackInfo, shuffleOrder2, pair)
                val state = timelineX.state
                // If the state was neither 1 nor 4, every item was removed and the old window
                // index lies beyond the new timeline, the masked info is forced to state 4.
                val newInfo = if (state != 1 && state != 4 && removeCount > 0 && removeCount == oldSize &&
                    windowIndex >= timelineX.timeline.windowCount()
                ) {
                    PlayerImpl.withState(timelineX, 4)
                } else {
                    timelineX
                }
                val currentShuffleOrder = player.shuffleOrder
                val playbackHandler = player.internalPlayer.playbackHandler
                val messageHolder = PlaybackHandler.obtainMessageHolder()
                // The playback handler gets message 20 with the removal count as arg2 and the
                // shuffle order as payload, so the internal player performs the same removal.
                messageHolder.message = playbackHandler.handler.obtainMessage(20, 0, removeCount, currentShuffleOrder)
                messageHolder.send()
                // Publishes the masked info; the third argument is true when the current period's
                // uid changed.
                player.updatePlaybackInfo(
                    newInfo, 0,
                    newInfo.periodId.uid != player.playbackInfo.periodId.uid, 4,
                    player.currentPositionUsOf(newInfo), -1, false
                )
            }
            photoViewAttacher.pendingRef.set(null)
            Unit
        }
        20 -> {
            (Y as Signal).fire()
            Unit
        }
        21 -> {
            ((Y as PromptScope).params.callback as Callback).invoke()
            Unit
        }
        22 -> {
            val serializer = Y as PolySerializer
            // The result of l2_2.h, given the polymorphic serial name, PolyKind.DEFAULT, no
            // element descriptors and a SwitchConsumer over this serializer, is wrapped with the
            // serializer's base class.
            val descriptor = l2_2.h(
                "kotlinx.serialization.Polymorphic",
                PolyKind.DEFAULT,
                arrayOf<SerialDescriptor>(),
                SwitchConsumer(27, serializer)
            )
            ContextualDescriptor(descriptor, serializer.baseClass)
        }
        23 -> (Y as ImageLoaderHolder).loader.memoryCacheLazy.value as MemoryStore
        24 -> (Y as ValueProvider).source.read()
        25 -> {
            ((Y as SheetScope).params.callback as Callback).invoke()
            Unit
        }
        26 -> {
            val provider = Y as SizedProvider
            var result: Any? = null
            // A value is created only when the packed size differs from the constant checked here
            // and is not empty; otherwise null is returned.
            if ((provider.sizeState.value as PackedSize).packed != 9205357640488583168L) {
                val sizeState = provider.sizeState
                if (!PackedSize.isEmpty((sizeState.value as PackedSize).packed)) {
                    val packed = (sizeState.value as PackedSize).packed
                    result = provider.factory.create(packed)
                }
            }
            result
        }
        27 -> {
            val spec = Y as FormulaSpec
            // Any exception from parsing or layout is logged to every sink whose minimum severity
            // is at or below Error, and the branch returns null instead of an icon.
            try {
                val parser = FormulaParser(spec.latex)
                val argb = ColorConversions.toArgb(spec.color)
                val color = ArgbColor(argb)
                // The formula is laid out at text size 50 with unlimited width and unit scale on
                // both axes, and the icon uses the same size 50.
                val size = TextSize(50.0f)
                val environment = RenderEnvironment()
                environment.styleCode = -1
                environment.maxWidth = Float.POSITIVE_INFINITY
                environment.scaleX = 1.0f
                environment.mathStyle = 0
                environment.fontSize = size
                environment.foreground = null
                environment.background = null
                environment.scaleY = 1.0f
                environment.units = 1
                val root = parser.root
                // An empty parse gives a zero-size spacer, so an icon is still produced.
                val box = if (root == null) {
                    SpacerBox(0.0f, 0.0f, 0.0f, 0.0f)
                } else {
                    root.createBox(environment)
                }
                val icon = FormulaIcon(box, 50.0f)
                icon.color = color
                icon
            } catch (e2: Exception) {
                val message = "Failed to parse latex " + spec.latex
                val error = LoggedError(Logs.format(null, message), e2)
                val sinks = Logs.sinks.values.filter { it.minSeverity() <= Severity.Error }
                for (sink in sinks) {
                    sink.log(null, error, message)
                }
                null
            }
        }
        else -> (Y as DeferredEntry).source.resolve()
    }
}

/*
 * Provides stateless helpers for the app's UI and platform code. They cover text-selection
 * geometry for handwriting and rectangle gestures, focus search over Compose focus nodes, mapping
 * sign-in responses, detecting camera quirks, reading a stream into a byte array, and small
 * Compose state and back-press wrappers. The text helpers build on each other: screen points are
 * converted to local coordinates, lineForPoint maps them to a line, and the line is turned into
 * character ranges; getTextRangeInRect calls findCharOffsetInLine for lines taken from the top and
 * bottom of a rectangle. The focus helpers share the owner's active focus target, which they reach
 * through activeFocusTarget. The whitespace and punctuation predicates support
 * whitespaceRangeAround and expandToSurroundingWhitespace, and toByteArray fills a queue of
 * growing buffers that combineBuffers joins.
 */
package app.grok.support

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.hardware.camera2.CameraCharacteristics
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaMuxer
import android.os.Build
import android.os.LocaleList
import android.text.Layout
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.textclassifier.TextClassification
import androidx.activity.BackEventCompat
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.camera2.internal.compat.quirk.AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.AfRegionFlipHorizontallyQuirk
import androidx.camera.camera2.internal.compat.quirk.AspectRatioLegacyApi21Quirk
import androidx.camera.camera2.internal.compat.quirk.CamcorderProfileResolutionQuirk
import androidx.camera.camera2.internal.compat.quirk.CameraNoResponseWhenEnablingFlashQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureNoResponseQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionStuckQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionStuckWhenCreatingBeforeClosingCameraQuirk
import androidx.camera.camera2.internal.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk
import androidx.camera.camera2.internal.compat.quirk.FlashTooSlowQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedWhenVideoCaptureIsBoundQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFlashNotFireQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureWashedOutImageQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureWithFlashUnderexposureQuirk
import androidx.camera.camera2.internal.compat.quirk.IncorrectCaptureStateQuirk
import androidx.camera.camera2.internal.compat.quirk.JpegCaptureDownsizingQuirk
import androidx.camera.camera2.internal.compat.quirk.JpegHalCorruptImageQuirk
import androidx.camera.camera2.internal.compat.quirk.LegacyCameraOutputConfigNullPointerQuirk
import androidx.camera.camera2.internal.compat.quirk.LegacyCameraSurfaceCleanupQuirk
import androidx.camera.camera2.internal.compat.quirk.PreviewDelayWhenVideoCaptureIsBoundQuirk
import androidx.camera.camera2.internal.compat.quirk.PreviewOrientationIncorrectQuirk
import androidx.camera.camera2.internal.compat.quirk.PreviewStretchWhenVideoCaptureIsBoundQuirk
import androidx.camera.camera2.internal.compat.quirk.TemporalNoiseQuirk
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import androidx.camera.camera2.internal.compat.quirk.YuvImageOnePixelShiftQuirk
import androidx.camera.core.Logger
import androidx.camera.core.impl.Quirk
import androidx.camera.core.impl.Quirks
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.TextLayoutState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.CancelIndicatingFocusBoundaryScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.findNonDeactivatedParent
import androidx.compose.ui.focus.oneDimensionalFocusSearch
import androidx.compose.ui.focus.twoDimensionalFocusSearch
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.node.visitChildren
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextGranularity
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList as TextLocaleList
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import androidx.core.graphics.flatten
import androidx.core.view.descendants
import androidx.emoji2.text.EmojiCompat
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.compose.state.PresentationState
import api.OAuthData
import api.SessionData
import api.SignInResponse
import auth.AuthMethod
import auth.OAuthSignIn
import auth.SessionDetails
import auth.SessionSignIn
import auth.SessionStatus
import auth.SignInFailure
import auth.SignInResult
import auth.SignInSuccess
import auth.signInFailure
import avatar.Avatar
import avatar.AvatarSize
import buttons.AppButtonColors
import buttons.ButtonSize
import buttons.IconButtonStyle
import callbacks.PanZoomCallback
import com.google.android.gms.internal.measurement.O1_2
import com.google.android.gms.internal.play_billing.q0_2
import com.google.firebase.messaging.d_2
import components.AppButton
import components.AppIcon
import components.ListRow
import components.resolveColor
import d2.g0_2
import d2.h0_2
import dev.chrisbanes.haze.HazeState
import dimens.BorderDimens
import dimens.CornerDimens
import dimens.LocalThemeMode
import gestures.PanZoomHandler
import gestures.PanZoomState
import pellevo.WebSearchResult
import history.ConversationId
import history.EmptyHistoryView
import history.HistoryConversationItem
import history.HistoryData
import history.HistoryEmpty
import history.HistoryEntry
import history.HistoryLoading
import history.HistoryState
import history.HistoryTitleItem
import history.HistoryViewModel
import history.historyItems
import icons.AppIcons
import app.icons.IconSpec
import java.io.IOException
import java.nio.ByteBuffer
import java.text.BreakIterator
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.ExecutionException
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.internal.throwSubtypeNotRegistered
import menu.MenuItemTexts
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import palette.LocalPalette
import palette.LocalPaletteProvider
import permissions.AppPermission
import permissions.MicrophonePermission
import permissions.NotificationPermission
import permissions.PermissionType
import userprofile.UserProfileData
import app.auth.proto.SignInMethod
import richtext.RichTextContent
import richtext.RichTextScope
import richtext.RichTextBlock
import theme.AppTheme
import theme.hazeMenuBackground
import tracking.PanZoomTracker

/**
 * Has no properties, so no state lives in the object between calls; each function works only from
 * its arguments, platform values such as Build fields, or Compose's remembered values.
 */
object PlayerHelpers {

    fun getRangeForRemoveSpaceGesture(
        layoutResult: TextLayoutResult?,
        startPoint: Offset,
        endPoint: Offset,
        coordinates: LayoutCoordinates?,
        viewConfiguration: ViewConfiguration?
    ): TextRange {
        // Without a layout result or coordinates there is nothing to map the points against, so an
        // empty range is returned.
        if (layoutResult == null || coordinates == null) return TextRange.Zero
        val localStart = coordinates.screenToLocal(startPoint)
        val localEnd = coordinates.screenToLocal(endPoint)
        val paragraph = layoutResult.multiParagraph
        val startLine = lineForPoint(paragraph, localStart, viewConfiguration)
        var line = lineForPoint(paragraph, localEnd, viewConfiguration)
        // A value of -1 from lineForPoint means the point falls outside every line's vertical band
        // plus margin, or outside the paragraph's horizontal bounds.
        if (startLine == -1) {
            if (line == -1) return TextRange.Zero
        } else {
            line = if (line != -1) min(startLine, line) else startLine
        }
        val top = paragraph.getLineTop(line)
        // Example: a line with top 40 and bottom 60 has center 50, so the band spans 49.9 to 50.1
        // and only characters on this line can overlap it.
        val center = (paragraph.getLineBottom(line) + top) / 2
        val rect = Rect(
            min(localStart.x, localEnd.x), center - 0.1f,
            max(localStart.x, localEnd.x), center + 0.1f
        )
        // AnyOverlap at character granularity includes every character whose box touches the band
        // between the two x values, even partly.
        return paragraph.getRangeForRect(rect, TextGranularity.Character, TextInclusionStrategy.AnyOverlap)
    }

    /**
     * Resolves each rectangle on its own, including characters whose centers lie inside it. If
     * either rectangle covers no character, the whole result is empty. Otherwise the range runs
     * from the start rectangle's first offset to the end rectangle's end offset. Example: the
     * start rectangle resolves to 3..7 and the end rectangle to 12..15, giving 3..15.
     */
    fun getRangeForScreenRects(
        state: LegacyTextFieldState,
        startRect: Rect,
        endRect: Rect,
        granularity: TextGranularity
    ): TextRange {
        val startRange = rangeForScreenRect(state, startRect, granularity)
        if (startRange.collapsed) return TextRange.Zero
        val endRange = rangeForScreenRect(state, endRect, granularity)
        if (endRange.collapsed) return TextRange.Zero
        return TextRange(min(startRange.start, startRange.start), max(endRange.end, endRange.end))
    }

    /**
     * Combines the two rectangles the same way as the LegacyTextFieldState overload, but reads its
     * layout and coordinates through the TextLayoutState overload of rangeForScreenRect.
     */
    fun getRangeForScreenRects(
        state: TextLayoutState,
        startRect: Rect,
        endRect: Rect,
        granularity: TextGranularity
    ): TextRange {
        val startRange = rangeForScreenRect(state, startRect, granularity)
        if (startRange.collapsed) return TextRange.Zero
        val endRange = rangeForScreenRect(state, endRect, granularity)
        if (endRange.collapsed) return TextRange.Zero
        return TextRange(min(startRange.start, startRange.start), max(endRange.end, endRange.end))
    }

    /**
     * Tells whether an offset sits where the text direction changes. Inside a line, the run
     * direction of the character before the offset is compared with the run direction at the
     * offset. At the line's start or end there is no neighbour on the same line to compare with,
     * so the run direction at the offset is compared with the paragraph direction instead.
     * Example: in a left-to-right paragraph, the first offset of a line that begins with
     * right-to-left text returns true.
     */
    fun isBiDiBoundary(layoutResult: TextLayoutResult, offset: Int): Boolean {
        val paragraph = layoutResult.multiParagraph
        val line = paragraph.getLineForOffset(offset)
        // getLineEnd is called with visibleEnd false, so the end compared here includes trailing
        // whitespace on the line.
        return if (offset != layoutResult.getLineStart(line) && offset != paragraph.getLineEnd(line, false)) {
            // offset - 1 is never negative here: the offset lies on this line and is not its
            // start, so it is at least one.
            layoutResult.getBidiRunDirection(offset) != layoutResult.getBidiRunDirection(offset - 1)
        } else {
            layoutResult.getParagraphDirection(offset) != layoutResult.getBidiRunDirection(offset)
        }
    }

    /**
     * Builds a handler and a tracker from the same size, state and callback, with the tracker's
     * position starting at zero. Both objects are keys of pointerInput, so replacing either one
     * restarts the gesture coroutine. The tracker's fields are all set before the modifier is
     * returned, so handle sees them from the first event it gets.
     */
    fun suspendPointerInput(size: Long, state: PanZoomState, callback: PanZoomCallback): Modifier {
        val handler = PanZoomHandler(size, state, callback)
        val tracker = PanZoomTracker()
        tracker.state = state
        tracker.callback = callback
        tracker.size = size
        tracker.position = Offset.Zero
        return Modifier.pointerInput(tracker, handler) {
            // The gesture block passes its pointer-input scope and the tracker to the handler,
            // which does all the event handling.
            handler.handle(this, tracker)
        }
    }

    /**
     * Maps a sign-in response to a result. OAuth data takes priority; session data is read only
     * when oauthData is null. Each OAuth method is mapped by its ordinal: ordinals 1 to 3 become
     * auth methods, ordinals 0, 4 and 5 are dropped, and any other ordinal throws. Example:
     * methods at ordinals [0, 2, 5] give a success holding one method, while [0, 4] gives the
     * failure for no supported methods.
     */
    fun toSignInResult(response: SignInResponse): SignInResult {
        val oauthData: OAuthData? = response.oauthData
        if (oauthData != null) {
            // A missing token fails at once, before any method is examined.
            val token = oauthData.token ?: return signInFailure("Missing OAuth data token")
            val supported = ArrayList<AuthMethod>()
            val methods: Iterable<SignInMethod> = oauthData.methods
            for (method in methods) {
                // The mapping relies on the declaration order of SignInMethod, so reordering or
                // adding constants changes which methods are accepted or reaches the throwing
                // branch.
                val authMethod = when (method.ordinal) {
                    0 -> null
                    1 -> AuthMethod.EMAIL
                    2 -> AuthMethod.GOOGLE
                    3 -> AuthMethod.X
                    4, 5 -> null
                    else -> throw NoWhenBranchMatchedException()
                }
                if (authMethod != null) {
                    supported.add(authMethod)
                }
            }
            // The failure's exception message includes the full method list, so the dropped
            // ordinals can be seen in logs.
            return if (supported.isEmpty()) {
                SignInFailure(
                    "No supported sign in methods found",
                    IllegalStateException("No supported methods found in: $methods")
                )
            } else {
                SignInSuccess(OAuthSignIn(token, supported))
            }
        }
        // Reached only without OAuth data; if the session is also missing, the failure includes
        // the whole response's string form.
        val session: SessionData = response.session
            ?: return SignInFailure("Empty response", IllegalStateException("Empty response: $response"))
        val cookie = session.cookie
        // Checks run in this order: blank cookie, missing info, then blank session ID. The first
        // check that fails decides the message.
        if (cookie.isBlank()) return signInFailure("Session cookie is empty")
        val info = session.info ?: return signInFailure("Session ID is null")
        val sessionId = info.id
        if (sessionId.isBlank()) return signInFailure("Session ID is empty")
        // Status ordinals 0, 1 and 2 map in declaration order; any other ordinal throws, so a new
        // status constant must be added here.
        val status = when (info.status.ordinal) {
            0 -> SessionStatus.InvalidStatus
            1 -> SessionStatus.Pending
            2 -> SessionStatus.Confirmed
            else -> throw NoWhenBranchMatchedException()
        }
        // Only the cookie and session ID are checked; the user ID is passed on as received.
        return SignInSuccess(SessionSignIn(SessionDetails(info.userId, sessionId, cookie, status)))
    }

    /**
     * Walks outward from the offset in both directions while the code points are whitespace
     * (including the no-break space). It steps by whole code points, so a surrogate pair is never
     * split. Example: in "a  b" with offset 2, the backward walk passes the space at 1 and stops
     * at 'a', and the forward walk passes the space at 2 and stops at 'b', giving 1..3. An offset
     * inside a word gives an empty range at that offset.
     */
    fun whitespaceRangeAround(text: CharSequence, offset: Int): TextRange {
        var start = offset
        while (start > 0) {
            val codePoint = Character.codePointBefore(text, start)
            if (!isWhitespaceCodePoint(codePoint)) break
            start -= Character.charCount(codePoint)
        }
        var end = offset
        while (end < text.length) {
            val codePoint = Character.codePointAt(text, end)
            if (!isWhitespaceCodePoint(codePoint)) break
            end += Character.charCount(codePoint)
        }
        return TextRange(start, end)
    }

    fun PointF.toOffset(): Offset = Offset(x, y)

    /**
     * The when has no else branch, so it compiles only while these two subtypes are the only kinds
     * of AppPermission; adding one makes this expression non-exhaustive.
     */
    fun toPermissionType(permission: AppPermission): PermissionType = when (permission) {
        is MicrophonePermission -> PermissionType.RECORD_AUDIO
        is NotificationPermission -> PermissionType.POST_NOTIFICATIONS
    }

    /**
     * Closes the receiver the way a use block does. A null receiver does nothing. With no pending
     * cause, an exception from close propagates. With a pending cause, an exception from close is
     * added to it as suppressed, so the original exception stays the one thrown.
     */
    fun AutoCloseable?.closeFinally(cause: Throwable?) {
        when {
            this == null -> {}
            cause == null -> close()
            else -> try {
                close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }

    /**
     * Joins the queued buffers in order into exactly totalLength bytes, removing them from the
     * queue. If the first buffer already has the full length it is returned without copying.
     * Otherwise copyOf sizes it to totalLength and the following buffers fill the rest, taking
     * only as many bytes from the last one as are still needed. Example: buffers of 128 and 512
     * bytes with totalLength 300 copy 128 bytes, then 172 bytes from the second. The queue must
     * hold at least totalLength bytes, or remove throws NoSuchElementException.
     */
    fun combineBuffers(buffers: ArrayDeque<ByteArray>, totalLength: Int): ByteArray {
        if (buffers.isEmpty()) return ByteArray(0)
        val first = buffers.remove()
        if (first.size == totalLength) return first
        var remaining = totalLength - first.size
        // If the first buffer is longer than totalLength, copyOf truncates it and remaining is
        // negative, so the loop below is skipped.
        val result = Arrays.copyOf(first, totalLength)
        while (remaining > 0) {
            val buffer = buffers.remove()
            val count = min(remaining, buffer.size)
            // totalLength - remaining is the number of bytes already written, so it is the place
            // where the next chunk goes.
            System.arraycopy(buffer, 0, result, totalLength - remaining, count)
            remaining -= count
        }
        return result
    }

    /**
     * Picks the focus requester that the node's focus properties give for a direction. Left and
     * Right first try the start or end property, chosen by layout direction, and fall back to the
     * explicit left or right property only when that one is Default. Example: in right-to-left
     * layout, Left uses properties.end, and properties.left if end is Default. Enter and Exit run
     * the onEnter or onExit callback. The result is Cancel if the callback cancelled, Redirect if
     * it moved focus, and Default otherwise.
     */
    fun customFocusSearch(
        node: FocusTargetNode,
        focusDirection: FocusDirection,
        layoutDirection: LayoutDirection
    ): FocusRequester {
        val properties = node.fetchFocusProperties()
        return when (focusDirection) {
            FocusDirection.Next -> properties.next
            FocusDirection.Previous -> properties.previous
            FocusDirection.Up -> properties.up
            FocusDirection.Down -> properties.down
            FocusDirection.Left -> when (layoutDirection) {
                LayoutDirection.Ltr -> properties.start
                LayoutDirection.Rtl -> properties.end
            }.takeUnless { it == FocusRequester.Default } ?: properties.left
            FocusDirection.Right -> when (layoutDirection) {
                LayoutDirection.Ltr -> properties.end
                LayoutDirection.Rtl -> properties.start
            }.takeUnless { it == FocusRequester.Default } ?: properties.right
            FocusDirection.Enter, FocusDirection.Exit -> {
                // The scope records whether the callback cancelled; it is checked after the
                // callback returns.
                val scope = CancelIndicatingFocusBoundaryScope(focusDirection)
                val focusOwner = node.requireOwner().focusOwner as FocusOwnerImpl
                // The active node is captured before the callback runs, so a focus change made
                // inside the callback can be detected and reported as Redirect.
                val activeBefore = focusOwner.activeFocusTargetNode
                if (focusDirection == FocusDirection.Enter) {
                    properties.onEnter(scope)
                } else {
                    properties.onExit(scope)
                }
                when {
                    scope.isCanceled -> FocusRequester.Cancel
                    activeBefore != focusOwner.activeFocusTargetNode -> FocusRequester.Redirect
                    else -> FocusRequester.Default
                }
            }
            else -> error("invalid FocusDirection")
        }
    }

    fun activeFocusTarget(node: FocusTargetNode): FocusTargetNode? {
        // A detached node counts as no active target, so callers such as focusSearch get null
        // instead of searching from a node that is no longer in the tree.
        val active = (node.requireOwner().focusOwner as FocusOwnerImpl).activeFocusTargetNode
        return if (active == null || !active.isAttached) null else active
    }

    /**
     * Finds the next character boundary after an index. When EmojiCompat is loaded and an emoji
     * covers the index, its end is returned, so an emoji made of several code points moves as one
     * unit. When there is no emoji (-1) or EmojiCompat is not ready, the platform character
     * BreakIterator is used; following returns BreakIterator.DONE when no boundary comes after the
     * index.
     */
    fun findFollowingBreak(index: Int, text: String): Int {
        val emojiEnd = emojiCompatIfLoaded()?.getEmojiEnd(text, index)?.takeUnless { it == -1 }
        if (emojiEnd != null) return emojiEnd
        val iterator = BreakIterator.getCharacterInstance()
        iterator.setText(text)
        return iterator.following(index)
    }

    /**
     * Looks up the encoding serializer from the runtime class of the value. If none is registered,
     * the error names the class's simple name, or its string form when simpleName is null, as for
     * anonymous classes. throwSubtypeNotRegistered always throws, so the elvis branch never yields
     * a value.
     */
    fun <T : Any> AbstractPolymorphicSerializer<T>.findPolymorphicSerializer(
        encoder: Encoder,
        value: T
    ): SerializationStrategy<T> =
        findPolymorphicSerializerOrNull(encoder, value)
            ?: throwSubtypeNotRegistered(value::class.simpleName ?: value::class.toString(), baseClass)

    /**
     * The decoding counterpart, keyed by the class name read from the input; a null name is passed
     * unchanged to both the lookup and the error.
     */
    fun <T : Any> AbstractPolymorphicSerializer<T>.findPolymorphicSerializer(
        decoder: CompositeDecoder,
        klassName: String?
    ): DeserializationStrategy<T> =
        findPolymorphicSerializerOrNull(decoder, klassName) ?: throwSubtypeNotRegistered(klassName, baseClass)

    /**
     * Finds the character boundary before an index. The emoji lookup uses index - 1, the character
     * just before the caret, clamped to 0 so that index 0 does not ask about -1. Example: for an
     * emoji covering offsets 4 to 7, index 8 looks up offset 7 and returns 4. Without an emoji,
     * BreakIterator.preceding gives the previous boundary.
     */
    fun findPrecedingBreak(index: Int, text: String): Int {
        val emojiStart = emojiCompatIfLoaded()?.getEmojiStart(text, max(0, index - 1))?.takeUnless { it == -1 }
        if (emojiStart != null) return emojiStart
        val iterator = BreakIterator.getCharacterInstance()
        iterator.setText(text)
        return iterator.preceding(index)
    }

    /**
     * Gives the node's bounding box in root coordinates with clipping turned off, so a partly
     * clipped node keeps its full size; a node with no coordinator gives Rect.Zero.
     */
    fun focusRect(node: FocusTargetNode): Rect =
        node.coordinator?.let { it.findRootCoordinates().localBoundingBoxOf(it, false) } ?: Rect.Zero

    /**
     * Dispatches a focus search by direction. Next and Previous use one-dimensional ordering, and
     * the four arrow directions use a geometric search from the previously focused rectangle.
     * Enter searches inside the active target in reading order: Right for left-to-right layout,
     * Left for right-to-left. It yields null when there is no attached active target. Exit offers
     * the nearest non-deactivated parent of the active target to onFound. It returns false when
     * there is no such parent or when that parent is the node itself.
     */
    fun focusSearch(
        node: FocusTargetNode,
        focusDirection: FocusDirection,
        layoutDirection: LayoutDirection,
        previouslyFocusedRect: Rect?,
        onFound: (FocusTargetNode) -> Boolean
    ): Boolean? = when (focusDirection) {
        FocusDirection.Next, FocusDirection.Previous -> node.oneDimensionalFocusSearch(focusDirection, onFound)
        FocusDirection.Left, FocusDirection.Right, FocusDirection.Up, FocusDirection.Down ->
            node.twoDimensionalFocusSearch(focusDirection, previouslyFocusedRect, onFound)
        FocusDirection.Enter -> {
            val direction = when (layoutDirection) {
                LayoutDirection.Rtl -> FocusDirection.Left
                LayoutDirection.Ltr -> FocusDirection.Right
            }
            activeFocusTarget(node)?.twoDimensionalFocusSearch(direction, previouslyFocusedRect, onFound)
        }
        FocusDirection.Exit -> {
            val parent = activeFocusTarget(node)?.findNonDeactivatedParent()
            if (parent == null || parent == node) false else onFound(parent)
        }
        else -> error("Focus search invoked with invalid FocusDirection $focusDirection")
    }

    /**
     * Builds the list of camera2 quirks for one camera. For each quirk a device or camera
     * condition is computed and passed, together with the quirk class, to settings.a. The quirk is
     * added only when that call returns true. Conditions combine the LEGACY hardware level, lens
     * facing, SDK level, and Build fields matched against fixed brand, model, device and hardware
     * names. Quirks are added in the order the checks appear, then wrapped in Quirks and logged.
     */
    fun loadCameraQuirks(characteristics: CameraCharacteristicsCompat): Quirks {
        val settings: g0_2
        // The settings come from a blocking get(); its ExecutionException and InterruptedException
        // are both rethrown as AssertionError, so this function declares no checked failure.
        try {
            settings = h0_2.c.a.j().get() as g0_2
        } catch (e: ExecutionException) {
            throw AssertionError("Unexpected error in QuirkSettings StateObservable", e)
        } catch (e: InterruptedException) {
            throw AssertionError("Unexpected error in QuirkSettings StateObservable", e)
        }
        val quirks = ArrayList<Quirk>()
        // Every quirk whose only condition is this LEGACY comparison is proposed for all cameras
        // reporting the legacy hardware level, whatever the device.
        val hardwareLevel = CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL
        val legacy = CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
        if (settings.a(AeFpsRangeLegacyQuirk::class.java, characteristics.get(hardwareLevel) == legacy)) {
            quirks.add(AeFpsRangeLegacyQuirk(characteristics))
        }
        characteristics.get(hardwareLevel)
        // The condition passed here is the constant false, so this quirk is added only if
        // settings.a returns true for false.
        if (settings.a(AspectRatioLegacyApi21Quirk::class.java, false)) {
            quirks.add(AspectRatioLegacyApi21Quirk())
        }
        val device = Build.DEVICE
        // Device, model and hardware names are converted with Locale.US so the lookups do not
        // depend on the user's default locale.
        if (settings.a(JpegHalCorruptImageQuirk::class.java, JpegHalCorruptImageQuirk.a.contains(device.lowercase(Locale.US)))) {
            quirks.add(JpegHalCorruptImageQuirk())
        }
        val model = Build.MODEL
        // The lens-facing value is asserted non-null, but && short-circuits, so it is read only
        // when the model is in the list; this pattern repeats in the later checks.
        val jpegDownsizing = JpegCaptureDownsizingQuirk.a.contains(model.lowercase(Locale.US)) &&
            characteristics.get(CameraCharacteristics.LENS_FACING)!! == CameraCharacteristics.LENS_FACING_FRONT
        if (settings.a(JpegCaptureDownsizingQuirk::class.java, jpegDownsizing)) {
            quirks.add(JpegCaptureDownsizingQuirk())
        }
        if (settings.a(CamcorderProfileResolutionQuirk::class.java, characteristics.get(hardwareLevel) == legacy)) {
            val quirk = CamcorderProfileResolutionQuirk()
            characteristics.streamConfigurationMapCompat
            quirks.add(quirk)
        }
        val hardware = Build.HARDWARE
        // Matches two fixed hardware names, ignoring case, and applies only to the back-facing
        // lens.
        val captureNoResponse = ("samsungexynos7420".equals(hardware, ignoreCase = true) ||
            "universal7420".equals(hardware, ignoreCase = true)) &&
            characteristics.get(CameraCharacteristics.LENS_FACING)!! == CameraCharacteristics.LENS_FACING_BACK
        if (settings.a(CaptureNoResponseQuirk::class.java, captureNoResponse)) {
            quirks.add(CaptureNoResponseQuirk())
        }
        if (settings.a(LegacyCameraOutputConfigNullPointerQuirk::class.java, characteristics.get(hardwareLevel) == legacy)) {
            quirks.add(LegacyCameraOutputConfigNullPointerQuirk())
        }
        // Needs both an SDK level below 29 and the legacy hardware level.
        val surfaceCleanup = Build.VERSION.SDK_INT < 29 && characteristics.get(hardwareLevel) == legacy
        if (settings.a(LegacyCameraSurfaceCleanupQuirk::class.java, surfaceCleanup)) {
            quirks.add(LegacyCameraSurfaceCleanupQuirk())
        }
        // This list and the flash-response list below are checked against the model in upper case,
        // so they match only entries stored in upper case; most other lists are checked against
        // the lower-case model.
        val washedOut = ImageCaptureWashedOutImageQuirk.a.contains(model.uppercase(Locale.US)) &&
            characteristics.get(CameraCharacteristics.LENS_FACING)!! == CameraCharacteristics.LENS_FACING_BACK
        if (settings.a(ImageCaptureWashedOutImageQuirk::class.java, washedOut)) {
            quirks.add(ImageCaptureWashedOutImageQuirk())
        }
        val noResponseWithFlash = CameraNoResponseWhenEnablingFlashQuirk.a.contains(model.uppercase(Locale.US)) &&
            characteristics.get(CameraCharacteristics.LENS_FACING)!! == CameraCharacteristics.LENS_FACING_BACK
        if (settings.a(CameraNoResponseWhenEnablingFlashQuirk::class.java, noResponseWithFlash)) {
            quirks.add(CameraNoResponseWhenEnablingFlashQuirk())
        }
        val brand = Build.BRAND
        // && binds tighter than ||, so each line is one brand and model pair, and the quirk
        // applies to any lens.
        val onePixelShift = "motorola".equals(brand, ignoreCase = true) && "MotoG3".equals(model, ignoreCase = true) ||
            "samsung".equals(brand, ignoreCase = true) && "SM-G532F".equals(model, ignoreCase = true) ||
            "samsung".equals(brand, ignoreCase = true) && "SM-J700F".equals(model, ignoreCase = true) ||
            "samsung".equals(brand, ignoreCase = true) && "SM-A920F".equals(model, ignoreCase = true) ||
            "samsung".equals(brand, ignoreCase = true) && "SM-J415F".equals(model, ignoreCase = true) ||
            "xiaomi".equals(brand, ignoreCase = true) && "Mi A1".equals(model, ignoreCase = true)
        if (settings.a(YuvImageOnePixelShiftQuirk::class.java, onePixelShift)) {
            quirks.add(YuvImageOnePixelShiftQuirk())
        }
        var flashTooSlow = false
        // Stops at the first prefix the upper-case model starts with; whether the lens faces back
        // then decides the flag.
        for (prefix in FlashTooSlowQuirk.a) {
            if (Build.MODEL.uppercase(Locale.US).startsWith(prefix as String)) {
                flashTooSlow = characteristics.get(CameraCharacteristics.LENS_FACING)!! == CameraCharacteristics.LENS_FACING_BACK
                break
            }
        }
        if (settings.a(FlashTooSlowQuirk::class.java, flashTooSlow)) {
            quirks.add(FlashTooSlowQuirk())
        }
        // Applies to one brand on SDK levels below 33, and only to the front-facing lens.
        val afRegionFlip = Build.BRAND.equals("SAMSUNG", ignoreCase = true) && Build.VERSION.SDK_INT < 33 &&
            characteristics.get(CameraCharacteristics.LENS_FACING)!! == CameraCharacteristics.LENS_FACING_FRONT
        if (settings.a(AfRegionFlipHorizontallyQuirk::class.java, afRegionFlip)) {
            quirks.add(AfRegionFlipHorizontallyQuirk())
        }
        if (settings.a(ConfigureSurfaceToSecondarySessionFailQuirk::class.java, characteristics.get(hardwareLevel) == legacy)) {
            quirks.add(ConfigureSurfaceToSecondarySessionFailQuirk())
        }
        if (settings.a(PreviewOrientationIncorrectQuirk::class.java, characteristics.get(hardwareLevel) == legacy)) {
            quirks.add(PreviewOrientationIncorrectQuirk())
        }
        if (settings.a(CaptureSessionStuckQuirk::class.java, characteristics.get(hardwareLevel) == legacy)) {
            quirks.add(CaptureSessionStuckQuirk())
        }
        val modelName = Build.MODEL
        // Combines two lists: models in list b need the front-facing lens, while models in list a
        // qualify with any lens.
        val frontFlashNotFire = ImageCaptureFlashNotFireQuirk.b.contains(modelName.lowercase(Locale.US)) &&
            characteristics.get(CameraCharacteristics.LENS_FACING)!! == CameraCharacteristics.LENS_FACING_FRONT
        val flashNotFireModel = ImageCaptureFlashNotFireQuirk.a.contains(modelName.lowercase(Locale.US))
        if (settings.a(ImageCaptureFlashNotFireQuirk::class.java, frontFlashNotFire || flashNotFireModel)) {
            quirks.add(ImageCaptureFlashNotFireQuirk())
        }
        val underexposure = ImageCaptureWithFlashUnderexposureQuirk.a.contains(modelName.lowercase(Locale.US)) &&
            characteristics.get(CameraCharacteristics.LENS_FACING)!! == CameraCharacteristics.LENS_FACING_BACK
        if (settings.a(ImageCaptureWithFlashUnderexposureQuirk::class.java, underexposure)) {
            quirks.add(ImageCaptureWithFlashUnderexposureQuirk())
        }
        val autoFlashFails = ImageCaptureFailWithAutoFlashQuirk.a.contains(modelName.lowercase(Locale.US)) &&
            characteristics.get(CameraCharacteristics.LENS_FACING)!! == CameraCharacteristics.LENS_FACING_FRONT
        if (settings.a(ImageCaptureFailWithAutoFlashQuirk::class.java, autoFlashFails)) {
            quirks.add(ImageCaptureFailWithAutoFlashQuirk())
        }
        if (settings.a(IncorrectCaptureStateQuirk::class.java, characteristics.get(hardwareLevel) == legacy)) {
            quirks.add(IncorrectCaptureStateQuirk())
        }
        var torchRequired = false
        // Needs an exact match of the upper-case model, not a prefix, and then the front-facing
        // lens.
        for (name in TorchFlashRequiredFor3aUpdateQuirk.a) {
            if (Build.MODEL.uppercase(Locale.US) == name) {
                torchRequired = characteristics.get(CameraCharacteristics.LENS_FACING)!! == CameraCharacteristics.LENS_FACING_FRONT
                break
            }
        }
        if (settings.a(TorchFlashRequiredFor3aUpdateQuirk::class.java, torchRequired)) {
            quirks.add(TorchFlashRequiredFor3aUpdateQuirk())
        }
        val manufacturer = Build.MANUFACTURER
        // Matches fixed manufacturer and model pairs, each ignoring case, with no lens condition.
        val previewStretch = "HUAWEI".equals(manufacturer, ignoreCase = true) && "HUAWEI ALE-L04".equals(Build.MODEL, ignoreCase = true) ||
            "Samsung".equals(manufacturer, ignoreCase = true) && "sm-j320f".equals(Build.MODEL, ignoreCase = true) ||
            "Samsung".equals(manufacturer, ignoreCase = true) && "sm-j700f".equals(Build.MODEL, ignoreCase = true) ||
            "Samsung".equals(manufacturer, ignoreCase = true) && "sm-j111f".equals(Build.MODEL, ignoreCase = true) ||
            "OPPO".equals(manufacturer, ignoreCase = true) && "A37F".equals(Build.MODEL, ignoreCase = true) ||
            "Samsung".equals(manufacturer, ignoreCase = true) && "sm-j510fn".equals(Build.MODEL, ignoreCase = true)
        if (settings.a(PreviewStretchWhenVideoCaptureIsBoundQuirk::class.java, previewStretch)) {
            quirks.add(PreviewStretchWhenVideoCaptureIsBoundQuirk())
        }
        // Proposed for every device from one fixed manufacturer, whatever its model or lens.
        if (settings.a(PreviewDelayWhenVideoCaptureIsBoundQuirk::class.java, "Huawei".equals(manufacturer, ignoreCase = true))) {
            quirks.add(PreviewDelayWhenVideoCaptureIsBoundQuirk())
        }
        val deviceBrand = Build.BRAND
        // Brand and model pairs, plus one model that qualifies only on SDK level 29 exactly, and
        // one brand with either of two device codes.
        val captureFailsWhenBound =
            "blu".equals(deviceBrand, ignoreCase = true) && "studio x10".equals(Build.MODEL, ignoreCase = true) ||
                "itel".equals(deviceBrand, ignoreCase = true) && "itel w6004".equals(Build.MODEL, ignoreCase = true) ||
                "vivo".equals(deviceBrand, ignoreCase = true) && "vivo 1805".equals(Build.MODEL, ignoreCase = true) ||
                "positivo".equals(deviceBrand, ignoreCase = true) && "twist 2 pro".equals(Build.MODEL, ignoreCase = true) ||
                "pixel 4 xl".equals(Build.MODEL, ignoreCase = true) && Build.VERSION.SDK_INT == 29 ||
                "motorola".equals(deviceBrand, ignoreCase = true) && "moto e13".equals(Build.MODEL, ignoreCase = true) ||
                "samsung".equals(deviceBrand, ignoreCase = true) &&
                ("gta8".equals(Build.DEVICE, ignoreCase = true) || "gta8wifi".equals(Build.DEVICE, ignoreCase = true))
        if (settings.a(ImageCaptureFailedWhenVideoCaptureIsBoundQuirk::class.java, captureFailsWhenBound)) {
            quirks.add(ImageCaptureFailedWhenVideoCaptureIsBoundQuirk())
        }
        val currentModel = Build.MODEL
        // One model, and only its front-facing lens.
        val temporalNoise = "Pixel 8".equals(currentModel, ignoreCase = true) &&
            characteristics.get(CameraCharacteristics.LENS_FACING)!! == CameraCharacteristics.LENS_FACING_FRONT
        if (settings.a(TemporalNoiseQuirk::class.java, temporalNoise)) {
            quirks.add(TemporalNoiseQuirk())
        }
        // Any one of five conditions is enough. The SDK check comes first so that
        // SOC_MANUFACTURER, which exists only from API level 31, is read only where it is
        // available; the hardware checks use lower-case prefixes.
        val snapshotFails = ImageCaptureFailedForVideoSnapshotQuirk.a.contains(currentModel.lowercase(Locale.US)) ||
            (Build.VERSION.SDK_INT >= 31 && "Spreadtrum".equals(Build.SOC_MANUFACTURER, ignoreCase = true)) ||
            Build.HARDWARE.lowercase(Locale.US).startsWith("ums") ||
            ("itel".equals(deviceBrand, ignoreCase = true) && Build.HARDWARE.lowercase(Locale.US).startsWith("sp")) ||
            ("HUAWEI".equals(deviceBrand, ignoreCase = true) && "FIG-LX1".equals(currentModel, ignoreCase = true))
        if (settings.a(ImageCaptureFailedForVideoSnapshotQuirk::class.java, snapshotFails)) {
            quirks.add(ImageCaptureFailedForVideoSnapshotQuirk())
        }
        // Limited to camera ID "1" on one brand and model.
        val sessionStuck = "motorola".equals(deviceBrand, ignoreCase = true) &&
            "moto e20".equals(currentModel, ignoreCase = true) && characteristics.cameraId == "1"
        if (settings.a(CaptureSessionStuckWhenCreatingBeforeClosingCameraQuirk::class.java, sessionStuck)) {
            quirks.add(CaptureSessionStuckWhenCreatingBeforeClosingCameraQuirk())
        }
        val abnormalStream = "samsung".equals(deviceBrand, ignoreCase = true) && Build.DEVICE.equals("m55xq", ignoreCase = true)
        if (settings.a(AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk::class.java, abnormalStream)) {
            quirks.add(AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk())
        }
        val result = Quirks(quirks)
        // Quirks.toString lists every quirk added, under the CameraQuirks log tag.
        Logger.d("CameraQuirks", "camera2 CameraQuirks = " + Quirks.toString(result))
        return result
    }

    /**
     * Returns the first attached focus-target child, as visited by visitChildren, whose state is
     * Active, ActiveParent or Captured. The return inside the lambda leaves the whole function,
     * which the compiler allows only because the lambda is inlined. It returns null for a detached
     * node or when no child holds or passes focus.
     */
    fun findActiveChild(node: FocusTargetNode): FocusTargetNode? {
        if (!node.node.isAttached) return null
        node.visitChildren(Nodes.FocusTarget) { child ->
            if (child.node.isAttached) {
                when (child.focusState) {
                    FocusStateImpl.Active, FocusStateImpl.ActiveParent, FocusStateImpl.Captured -> return child
                    FocusStateImpl.Inactive -> {}
                }
            }
        }
        return null
    }

    /**
     * Lazily yields the view itself, then, if it is a group, all its descendants in the order that
     * ViewGroup.descendants walks them; a plain view gives a one-element sequence.
     */
    fun viewAsFlow(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) {
            yieldAll(view.descendants)
        }
    }

    /**
     * Follows parents upward until one is null, starting from the immediate parent; a view with no
     * parent gives an empty sequence.
     */
    fun getParentViewFlow(view: View): Sequence<ViewParent> = generateSequence(view.parent) { it.parent }

    /**
     * bounds holds a left and right pair for each character, counted from lineStart, so the right
     * edge is at the odd index. Example: with lineStart 10 and offset 12, the index is (12 - 10) *
     * 2 + 1 = 5.
     */
    fun getCharacterRight(offset: Int, lineStart: Int, bounds: FloatArray): Float =
        bounds[(offset - lineStart) * 2 + 1]

    /**
     * Checks isConfigured before EmojiCompat.get(), which throws when EmojiCompat was never set
     * up. It returns null while fonts are still loading or after loading failed, so both break
     * helpers fall back to BreakIterator.
     */
    fun emojiCompatIfLoaded(): EmojiCompat? =
        if (EmojiCompat.isConfigured()) {
            EmojiCompat.get().takeIf { it.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED }
        } else {
            null
        }

    /**
     * The painter draws the whole image from the origin at its own size, with the given filter
     * quality applied.
     */
    fun bitmapPainter(filterQuality: FilterQuality, image: ImageBitmap): BitmapPainter {
        val painter = BitmapPainter(image, IntOffset.Zero, IntSize(image.width, image.height))
        painter.filterQuality = filterQuality
        return painter
    }

    fun borderStroke(width: Dp, color: Color): BorderStroke = BorderStroke(width, SolidColor(color))

    /**
     * Widens each line's vertical band, and the paragraph's horizontal extent, by the handwriting
     * margin; the margin is 0 without a view configuration. Example: on a last line with top 100
     * and bottom 120 and a margin of 8, y = 126 returns that line, while y = 130 returns -1. A
     * point more than the margin left of 0 or right of the paragraph width also returns -1.
     */
    fun lineForPoint(paragraph: MultiParagraph, point: Offset, viewConfiguration: ViewConfiguration?): Int {
        val margin = viewConfiguration?.handwritingGestureLineMargin ?: 0f
        val line = paragraph.getLineForVerticalPosition(point.y)
        if (point.y < paragraph.getLineTop(line) - margin || point.y > paragraph.getLineBottom(line) + margin) {
            return -1
        }
        if (point.x < -margin || point.x > paragraph.width + margin) {
            return -1
        }
        return line
    }

    /**
     * Moves the point's y to the middle of the line it hit, so a point in the margin above or
     * below a line resolves to an offset on that line rather than on a neighbouring one; -1 means
     * no coordinates or no line.
     */
    fun offsetForPoint(
        paragraph: MultiParagraph,
        point: Offset,
        coordinates: LayoutCoordinates?,
        viewConfiguration: ViewConfiguration?
    ): Int {
        if (coordinates == null) return -1
        val localPoint = coordinates.screenToLocal(point)
        val line = lineForPoint(paragraph, localPoint, viewConfiguration)
        if (line == -1) return -1
        val top = paragraph.getLineTop(line)
        return paragraph.getOffsetForPosition(localPoint.copy(y = (paragraph.getLineBottom(line) + top) / 2.0f))
    }

    /**
     * Finds the range of segments inside a rectangle that the inclusion test accepts, as a start
     * and end pair, or null. The start is searched from the top line downward and the end from the
     * bottom line upward. Each search moves on one line at a time until findCharOffsetInLine finds
     * a hit or the two lines meet. The raw offsets are then passed back through the segment
     * finder's q and r calls before they are returned.
     */
    fun getTextRangeInRect(
        textLayout: n4.k_2,
        layout: Layout,
        layoutHelper: Jg.e0,
        rect: RectF,
        granularity: Int,
        inclusion: (RectF, RectF) -> Boolean
    ): IntArray? {
        // Granularity 1 selects word segments, anything else grapheme clusters.
        val segmentFinder: o4.e_2 = if (granularity == 1) {
            e3.I_2(textLayout.g.text, textLayout.j())
        } else {
            val text = textLayout.g.text
            if (Build.VERSION.SDK_INT >= 29) o4.b_2(text, textLayout.a) else o4.c_2(text)
        }
        // If the rectangle's top lies below textLayout.e for that line, the search starts one line
        // lower; null is returned when that index reaches textLayout.h.
        var startLine = layout.getLineForVertical(rect.top.toInt())
        if (rect.top > textLayout.e(startLine)) {
            startLine++
            if (startLine >= textLayout.h) return null
        }
        var endLine = layout.getLineForVertical(rect.bottom.toInt())
        // A rectangle whose bottom is above textLayout.g(0) on the first line cannot touch any
        // text, so null is returned.
        if (endLine == 0 && rect.bottom < textLayout.g(0)) return null
        var start = findCharOffsetInLine(textLayout, layout, layoutHelper, startLine, rect, segmentFinder, inclusion, true)
        // Lines that give no start are skipped downward, but never beyond endLine.
        while (start == -1 && startLine < endLine) {
            startLine++
            start = findCharOffsetInLine(textLayout, layout, layoutHelper, startLine, rect, segmentFinder, inclusion, true)
        }
        if (start == -1) return null
        var end = findCharOffsetInLine(textLayout, layout, layoutHelper, endLine, rect, segmentFinder, inclusion, false)
        // The end search moves upward only while startLine is below endLine, so it never passes
        // the line where the start was found.
        while (end == -1 && startLine < endLine) {
            endLine--
            end = findCharOffsetInLine(textLayout, layout, layoutHelper, endLine, rect, segmentFinder, inclusion, false)
        }
        if (end == -1) return null
        return intArrayOf(segmentFinder.q(start + 1), segmentFinder.r(end - 1))
    }

    fun rangeForScreenRect(state: LegacyTextFieldState, rect: Rect, granularity: TextGranularity): TextRange {
        val paragraph = state.layoutResult?.value?.multiParagraph
        val coordinates = state.layoutCoordinates
        val strategy = TextInclusionStrategy.ContainsCenter
        return if (paragraph != null && coordinates != null) {
            paragraph.getRangeForRect(rect.translate(coordinates.screenToLocal(Offset.Zero)), granularity, strategy)
        } else {
            TextRange.Zero
        }
    }

    fun rangeForScreenRect(state: TextLayoutState, rect: Rect, granularity: TextGranularity): TextRange {
        val paragraph = state.layoutResult?.multiParagraph
        val coordinates = state.textLayoutNodeCoordinates
        val strategy = TextInclusionStrategy.ContainsCenter
        return if (paragraph != null && coordinates != null) {
            paragraph.getRangeForRect(rect.translate(coordinates.screenToLocal(Offset.Zero)), granularity, strategy)
        } else {
            TextRange.Zero
        }
    }

    /**
     * For one line, computes the left and right edges of every character into bounds, splits the
     * line into bidi runs, and searches the runs for a segment the inclusion test accepts. For a
     * start, the runs are scanned first to last and the first accepted segment's start is
     * returned. For an end, they are scanned last to first and the accepted segment's end is
     * returned. Within each overlapping run, a binary search finds the character at the
     * rectangle's edge, and segments are tried from there. It returns -1 when no run gives a
     * result.
     */
    fun findCharOffsetInLine(
        textLayout: n4.k_2,
        layout: Layout,
        layoutHelper: Jg.e0,
        lineIndex: Int,
        rect: RectF,
        segmentFinder: o4.e_2,
        inclusion: (RectF, RectF) -> Boolean,
        isStart: Boolean
    ): Int {
        val lineTop = layout.getLineTop(lineIndex)
        val lineBottom = layout.getLineBottom(lineIndex)
        val lineStart = layout.getLineStart(lineIndex)
        val lineEnd = layout.getLineEnd(lineIndex)
        // An empty line has no characters to test; returning early also avoids building a
        // zero-length edge array.
        if (lineStart == lineEnd) return -1
        // Two floats per character, for its left and right edges.
        val size = (lineEnd - lineStart) * 2
        val bounds = FloatArray(size)
        val textLayoutLayout = textLayout.g
        var offset = textLayoutLayout.getLineStart(lineIndex)
        val lineEndOffset = textLayout.f(lineIndex)
        if (size < (lineEndOffset - offset) * 2) {
            s4.a_2.a("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2")
        }
        val positionCache = i4.i_2(textLayout)
        // A paragraph direction of 1 is Layout.DIR_LEFT_TO_RIGHT.
        val isLtrParagraph = textLayoutLayout.getParagraphDirection(lineIndex) == 1
        var index = 0
        while (offset < lineEndOffset) {
            val isRtlChar = textLayoutLayout.isRtlCharAt(offset)
            val left: Float
            val right: Float
            // The four branches choose which position gives each edge. For a left-to-right
            // character, the position at the offset is its left edge and the position at the next
            // offset is its right edge; for a right-to-left character the two are swapped.
            if (isLtrParagraph && !isRtlChar) {
                left = positionCache.a(offset, false, false, true)
                right = positionCache.a(offset + 1, true, true, true)
            } else if (isLtrParagraph && isRtlChar) {
                right = positionCache.a(offset, false, false, false)
                left = positionCache.a(offset + 1, true, true, false)
            } else if (isRtlChar) {
                right = positionCache.a(offset, false, false, true)
                left = positionCache.a(offset + 1, true, true, true)
            } else {
                left = positionCache.a(offset, false, false, false)
                right = positionCache.a(offset + 1, true, true, false)
            }
            bounds[index] = left
            bounds[index + 1] = right
            // The pair for each character sits at twice its distance from the first offset, which
            // is the indexing that getCharacterRight and the searches below rely on.
            index += 2
            offset++
        }
        val helperLayout = layoutHelper.b
        val runLineStart = helperLayout.getLineStart(lineIndex)
        val runLineEnd = helperLayout.getLineEnd(lineIndex)
        val paragraphIndex = layoutHelper.m(runLineStart, false)
        val paragraphStart = layoutHelper.n(paragraphIndex)
        val bidi = layoutHelper.g(paragraphIndex)
        // createLineBidi returns offsets relative to the line, so each run's start and limit are
        // shifted by runLineStart to make them absolute; an odd embedding level means right to
        // left.
        val lineBidi = bidi?.createLineBidi(runLineStart - paragraphStart, runLineEnd - paragraphStart)
        val runs = if (lineBidi != null) {
            Array(lineBidi.runCount) { i ->
                n4.e_2(
                    lineBidi.getRunStart(i) + runLineStart,
                    lineBidi.getRunLimit(i) + runLineStart,
                    lineBidi.getRunLevel(i) % 2 == 1
                )
            }
        } else {
            // Without a paragraph Bidi, the whole line is treated as one run whose direction is
            // that of its first character.
            arrayOf(n4.e_2(runLineStart, runLineEnd, helperLayout.isRtlCharAt(runLineStart)))
        }
        // Start searches scan runs from first to last and end searches from last to first, so each
        // side takes the nearest run that gives a result.
        val runIndices = if (isStart) 0..runs.size - 1 else runs.size - 1 downTo 0
        for (runIndex in runIndices) {
            val run = runs[runIndex]
            val isRtl = run.c
            val runStart = run.a
            val runEnd = run.b
            // A right-to-left run's left edge belongs to its last character and its right edge to
            // its first; in a left-to-right run it is the other way round.
            val runLeft = if (isRtl) bounds[(runEnd - 1 - lineStart) * 2] else bounds[(runStart - lineStart) * 2]
            val runRight = if (isRtl) {
                getCharacterRight(runStart, lineStart, bounds)
            } else {
                getCharacterRight(runEnd - 1, lineStart, bounds)
            }
            var result = -1
            if (isStart) {
                // A run that does not overlap the rectangle horizontally is skipped.
                if (runRight >= rect.left && runLeft <= rect.right) {
                    val firstOffset: Int
                    // If the rectangle starts before the run's leading edge, the whole run is
                    // inside it horizontally and the search begins at runStart.
                    if (!isRtl && rect.left <= runLeft || isRtl && rect.right >= runRight) {
                        firstOffset = runStart
                    } else {
                        // In a left-to-right run the search keeps low at the last character whose
                        // left edge is at or before rect.left. Example: left edges 0, 10, 20, 30
                        // for offsets 0 to 3 and rect.left = 25: mid 2 (20) sets low to 2, mid 3
                        // (30) sets high to 3, giving offset 2, which spans 20 to 30.
                        // Right-to-left runs mirror this against rect.right and use high.
                        var low = runStart
                        var high = runEnd
                        while (high - low > 1) {
                            val mid = (high + low) / 2
                            val position = bounds[(mid - lineStart) * 2]
                            if (!isRtl && position > rect.left || isRtl && position < rect.right) {
                                high = mid
                            } else {
                                low = mid
                            }
                        }
                        firstOffset = if (isRtl) high else low
                    }
                    var segmentEnd = segmentFinder.r(firstOffset)
                    if (segmentEnd != -1) {
                        var segmentStart = segmentFinder.q(segmentEnd)
                        // Segment bounds are clamped to the run so that a segment crossing a
                        // direction change is measured only on this run's characters.
                        if (segmentStart < runEnd) {
                            if (segmentStart < runStart) segmentStart = runStart
                            if (segmentEnd > runEnd) segmentEnd = runEnd
                            val segmentBox = RectF(0f, lineTop.toFloat(), 0f, lineBottom.toFloat())
                            // Each segment box spans the full line height and the segment's
                            // horizontal edges; segments are tried forward with segmentFinder.j
                            // until one is accepted or the run ends.
                            while (true) {
                                segmentBox.left = if (isRtl) {
                                    bounds[(segmentEnd - 1 - lineStart) * 2]
                                } else {
                                    bounds[(segmentStart - lineStart) * 2]
                                }
                                segmentBox.right = if (isRtl) {
                                    getCharacterRight(segmentStart, lineStart, bounds)
                                } else {
                                    getCharacterRight(segmentEnd - 1, lineStart, bounds)
                                }
                                if (inclusion(segmentBox, rect)) {
                                    result = segmentStart
                                    break
                                }
                                segmentStart = segmentFinder.j(segmentStart)
                                if (segmentStart == -1 || segmentStart >= runEnd) break
                                segmentEnd = segmentFinder.r(segmentStart)
                                if (segmentEnd > runEnd) segmentEnd = runEnd
                            }
                        }
                    }
                }
            } else {
                if (runRight >= rect.left && runLeft <= rect.right) {
                    val lastOffset: Int
                    // Mirrors the start case: if the rectangle reaches past the run's trailing
                    // edge, the last character of the run is used directly.
                    if (!isRtl && rect.right >= runRight || isRtl && rect.left <= runLeft) {
                        lastOffset = runEnd - 1
                    } else {
                        var low = runStart
                        var high = runEnd
                        while (high - low > 1) {
                            val mid = (high + low) / 2
                            val position = bounds[(mid - lineStart) * 2]
                            if (!isRtl && position > rect.right || isRtl && position < rect.left) {
                                high = mid
                            } else {
                                low = mid
                            }
                        }
                        lastOffset = if (isRtl) high else low
                    }
                    var segmentStart = segmentFinder.q(lastOffset + 1)
                    if (segmentStart != -1) {
                        val firstSegmentEnd = segmentFinder.r(segmentStart)
                        // The segment must end after runStart to have any part in this run; its
                        // start and end are then clamped to the run.
                        if (firstSegmentEnd > runStart) {
                            if (segmentStart < runStart) segmentStart = runStart
                            var segmentEnd = if (firstSegmentEnd <= runEnd) firstSegmentEnd else runEnd
                            val segmentBox = RectF(0f, lineTop.toFloat(), 0f, lineBottom.toFloat())
                            while (true) {
                                segmentBox.left = if (isRtl) {
                                    bounds[(segmentEnd - 1 - lineStart) * 2]
                                } else {
                                    bounds[(segmentStart - lineStart) * 2]
                                }
                                segmentBox.right = if (isRtl) {
                                    getCharacterRight(segmentStart, lineStart, bounds)
                                } else {
                                    getCharacterRight(segmentEnd - 1, lineStart, bounds)
                                }
                                if (inclusion(segmentBox, rect)) {
                                    // The exclusive end of the first accepted segment, scanning
                                    // backward, is the result.
                                    result = segmentEnd
                                    break
                                }
                                // Steps to earlier segments with segmentFinder.k, and stops once
                                // the end reaches runStart or no segment is left.
                                segmentEnd = segmentFinder.k(segmentEnd)
                                if (segmentEnd == -1 || segmentEnd <= runStart) break
                                segmentStart = segmentFinder.q(segmentEnd)
                                if (segmentStart < runStart) segmentStart = runStart
                            }
                        }
                    }
                }
            }
            // The first run that gives a non-negative offset decides the line's result.
            if (result >= 0) return result
        }
        return -1
    }

    /**
     * True only when there is something to show, an icon or a non-empty label, and something to
     * run, an intent or a click listener.
     */
    fun hasAction(classification: TextClassification): Boolean =
        (classification.icon != null || !TextUtils.isEmpty(classification.label)) &&
            (classification.intent != null || classification.onClickListener != null)

    /**
     * A missing coordinator or layout node counts as false, so only nodes that are both placed and
     * attached pass.
     */
    fun isPlacedAndAttached(node: FocusTargetNode): Boolean =
        node.coordinator?.layoutNode?.isPlaced == true && node.coordinator?.layoutNode?.isAttached == true

    // Unicode punctuation categories: dash, start, end, connector, other, initial quote, final quote.
    fun isPunctuation(codePoint: Int): Boolean {
        val type = Character.getType(codePoint)
        // Math symbols, currency signs and other symbol categories are not counted as punctuation.
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
    }

    // Whitespace including the no-break space.
    fun isWhitespaceCodePoint(codePoint: Int): Boolean = Character.isWhitespace(codePoint) || codePoint == 160

    // Whitespace that is neither a line separator, a paragraph separator nor a newline.
    fun isNonLineBreakingWhitespace(codePoint: Int): Boolean {
        if (isWhitespaceCodePoint(codePoint)) {
            val type = Character.getType(codePoint)
            // Example: U+00A0 passes because it counts as whitespace here and is neither a
            // separator nor a newline.
            if (type != 14 && type != 13 && codePoint != 10) {
                return true
            }
        }
        return false
    }

    /**
     * The list position is saved through LazyListState.Saver, so it survives configuration changes
     * and saved-state restoration, starting at the first item with offset 0.
     */
    @Composable
    fun rememberListState(): LazyListState =
        rememberSaveable(saver = LazyListState.Saver) { LazyListState(0, 0) }

    @Composable
    fun rememberPresentationState(player: ExoPlayer): PresentationState {
        // The state object is created once per composition position and is not recreated when the
        // player changes.
        val state = remember { PresentationState(false) }
        // Keyed on the player, so switching players cancels the old observation and starts
        // observing the new one.
        LaunchedEffect(player) {
            state.observe(player)
        }
        return state
    }

    fun toPlatformLocaleList(localeList: TextLocaleList): LocaleList {
        // Keeps the order of the Compose locale list, converting each entry to its platform
        // Locale.
        val locales = localeList.map { it.platformLocale }.toTypedArray()
        return LocaleList(*Arrays.copyOf(locales, locales.size))
    }

    /**
     * Reads the input until read returns -1, into a queue of buffers that grow as data arrives,
     * then joins them. The total is capped at 2147483639 bytes. If the cap is reached and one more
     * byte can still be read, OutOfMemoryError is thrown.
     */
    @Throws(IOException::class)
    fun toByteArray(input: d_2): ByteArray {
        val buffers = ArrayDeque<ByteArray>(20)
        // Integer.highestOneBit(0) is 0, so this gives max(128, 0) = 128, and the first buffer
        // holds 128 bytes.
        var bufferSize = min(8192, max(128, Integer.highestOneBit(0) * 2))
        var totalLength = 0
        while (totalLength < 2147483639) {
            // The last buffer is shortened so the running total can never pass the cap.
            val size = min(bufferSize, 2147483639 - totalLength)
            val buffer = ByteArray(size)
            buffers.add(buffer)
            var offset = 0
            while (offset < size) {
                val read = input.read(buffer, offset, size - offset)
                // End of input: the last buffer may be only partly filled, and combineBuffers
                // copies exactly totalLength bytes, so its unused tail is dropped.
                if (read == -1) {
                    return combineBuffers(buffers, totalLength)
                }
                offset += read
                totalLength += read
            }
            // Sizes grow fourfold below 4096 and twofold after, giving 128, 512, 2048, 8192, 16384
            // and so on; the product is computed as a Long so it cannot overflow before it is
            // clamped.
            val nextSize = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2)
            bufferSize = when {
                nextSize > Int.MAX_VALUE -> Int.MAX_VALUE
                nextSize < Int.MIN_VALUE -> Int.MIN_VALUE
                else -> nextSize.toInt()
            }
        }
        // After filling exactly the cap, one more read tells whether the input really ended there.
        if (input.read() != -1) {
            throw OutOfMemoryError("input is too large to fit in a byte array")
        }
        return combineBuffers(buffers, 2147483639)
    }

    fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    @Composable
    fun BackHandler(
        enabled: Boolean,
        onBack: suspend (Flow<BackEventCompat>) -> Unit
    ) {
        // rememberUpdatedState keeps the latest onBack without re-keying anything that registers
        // the callback.
        val currentOnBack by rememberUpdatedState(onBack)
        val onBackScope = rememberCoroutineScope()
        // The callback object is created once, with the initial enabled value, the coroutine scope
        // and the handler; later changes update its fields instead of replacing it, so its
        // registration with the dispatcher stays the same.
        val callback = remember {
            A1.t_2(enabled).also {
                it.d = onBackScope
                it.e = currentOnBack
            }
        }
        // Used here for its side effect: the block runs again whenever the handler or scope
        // changes, pointing the existing callback at the new values.
        remember(currentOnBack, onBackScope) {
            callback.e = currentOnBack
            callback.d = onBackScope
        }
        // The enabled flag is applied from an effect after composition, and again each time it
        // changes.
        LaunchedEffect(enabled) {
            callback.isEnabled = enabled
        }
        // checkNotNull throws IllegalStateException with this message when no dispatcher owner is
        // provided in the composition.
        val backDispatcher = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
            "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
        }.onBackPressedDispatcher
        val lifecycleOwner = LocalLifecycleOwner.current
        // Registers the callback against the lifecycle owner and removes it on dispose, so a
        // change of owner or dispatcher removes it and registers it again.
        DisposableEffect(lifecycleOwner, backDispatcher) {
            backDispatcher.addCallback(lifecycleOwner, callback)
            onDispose { callback.remove() }
        }
    }

    /**
     * Extends a range over horizontal whitespace on one side only, trying the left side first. The
     * left side grows when the character before the range is such whitespace and the one after is
     * whitespace or punctuation; the right side is the mirror case. Positions past either edge of
     * the text count as a newline, which is whitespace but not the non-breaking kind. Example: in
     * "cat dog" with range 4..7, the space before and the end of text after make the range grow
     * left to 3..7.
     */
    fun expandToSurroundingWhitespace(range: TextRange, text: CharSequence): TextRange {
        var start = range.start
        var end = range.end
        var before = if (start > 0) Character.codePointBefore(text, start) else 10
        var after = if (end < text.length) Character.codePointAt(text, end) else 10
        if (isNonLineBreakingWhitespace(before) && (isWhitespaceCodePoint(after) || isPunctuation(after))) {
            do {
                start -= Character.charCount(before)
                // Stopping at 0 keeps codePointBefore from being called at the start of the text.
                if (start == 0) break
                before = Character.codePointBefore(text, start)
            } while (isNonLineBreakingWhitespace(before))
            return TextRange(start, end)
        }
        // Tried only when the left side did not expand, so at most one side ever grows.
        if (isNonLineBreakingWhitespace(after) && (isWhitespaceCodePoint(before) || isPunctuation(before))) {
            do {
                end += Character.charCount(after)
                if (end == text.length) break
                after = Character.codePointAt(text, end)
            } while (isNonLineBreakingWhitespace(after))
            return TextRange(start, end)
        }
        // Returned unchanged when neither side meets its condition.
        return range
    }
}

/*
 * Gathers helpers that Compose UI code calls directly. They pack text-unit values into Longs with
 * type bits and check those bits. They step a LifecycleRegistry through its states, and they fill
 * EditorInfo extras for surrounding text and stylus handwriting, choosing a path by SDK level.
 * They also do unsigned Long arithmetic, build a pager on LazyLayout, await a Play services Task
 * from a coroutine, and log under "TRuntime."-prefixed tags. The lifecycle helpers call each
 * other, so one call walks through every state in between, in order.
 */
package app.conversation.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.view.Window
import android.view.inputmethod.EditorInfo
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.lazyLayoutBeyondBoundsModifier
import androidx.compose.foundation.lazy.layout.lazyLayoutSemantics
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.scrollingContainer
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropNode
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.buttons.AppTextButton
import app.buttons.SecondaryButtonStyle
import app.compat.EditorInfoCompat35
import app.compat.PlatformCompat
import app.compat.WindowCompat30
import app.compat.WindowCompatLegacy
import app.conversation.BackParamsSelector
import app.conversation.BindConversationEffects
import app.session.ConversationActions
import app.conversation.ConversationBody
import app.conversation.ConversationBottomBarSlot
import app.conversation.ConversationChild
import app.conversation.ConversationComponent
import app.conversation.ConversationEvent
import app.conversation.ConversationTitle
import app.conversation.ConversationTopBarSlot
import app.conversation.EditingIndicator
import app.conversation.OverlayChild
import app.conversation.StartVoiceAction
import app.conversation.StopVoiceAction
import app.conversation.ToggleClick
import app.conversation.VoiceAction
import app.dialog.DialogEntry
import app.dialog.DialogSlot
import app.drawing.LightsOutDrawing
import app.gestures.DragDirectionDetector
import app.icons.AppIcons
import app.icons.IconSpec
import app.layout.InsetPadding
import app.layout.LayoutPreconditions
import app.lazylayout.SemanticStateAdapter
import app.modelselector.ModelSelectorOverlay
import app.modelselector.ModelSelectorState
import app.motion.SlideOffset
import app.pager.PagerBeyondBoundsState
import app.pager.PagerBringIntoViewSpec
import app.pager.PagerFlingBehavior
import app.pager.PagerIntervalContent
import app.pager.PagerItemProvider
import app.pager.PagerMeasurePolicy
import app.pager.PagerScrollSemantics
import app.palette.AppColors
import app.palette.AppThemeLocals
import app.palette.LocalAppColors
import app.palette.LocalAppColorsFactory
import app.permissions.PermissionRationaleDialog
import app.scaffold.AppScaffoldLayout
import app.scaffold.AppSnackbar
import app.scaffold.ConfirmDialog
import app.scaffold.defaultContentWindowInsets
import app.stackanimation.ScaleFactors
import app.stackanimation.StackAnimatorImpl
import app.systembars.ImmersiveSystemBars
import app.systembars.LightsOutSystemBars
import app.theme.AppScreenScope
import app.theme.AppSpacing
import app.theme.AppTextStyles
import app.theme.BrandColors
import app.theme.LocalAppSpacingFactory
import app.theme.LocalAppTextStylesFactory
import app.theme.LocalSnackbarHostState
import app.theme.LocalThemeMode
import app.theme.ThemeMode
import app.theme.hazeSurface
import app.theme.systemThemeMode
import app.theme.topBarBackgroundColor
import app.topbar.AppTopBar
import app.unit.TextUnitTypes
import app.unit.TextUnits
import app.unit.UnitPreconditions
import app.voice.ConnectionState
import app.voice.EndSessionDialog
import app.voice.MicrophonePermissionDialog
import app.voice.VoiceDialog
import app.voice.VoiceModeControls
import app.voice.VoiceModeOverlay
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.fade
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.google.android.gms.tasks.Task
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeTint
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.DirectExecutor
import java.io.Closeable
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Has no fields, so the helpers keep no state between calls.
 */
object ComposeRuntimeUtils {
    /**
     * Output appears only when the prefixed tag, not the bare tag, is loggable at ERROR.
     */
    fun logError(tag: String, message: String, error: Exception) {
        val fullTag = "TRuntime.$tag"
        if (Log.isLoggable(fullTag, Log.ERROR)) {
            Log.e(fullTag, message, error)
        }
    }

    /**
     * Em values carry 0x2 in the bits above the low 32 and sp values carry 0x1. The low 32 bits
     * hold the float's raw bits. The Int overloads go through Float, so ints above 2^24 can lose
     * precision.
     */
    fun toEmUnit(value: Double): Long = packFloatWithType(value.toFloat(), 0x0000000200000000L)
    fun toEmUnit(value: Int): Long = packFloatWithType(value.toFloat(), 0x0000000200000000L)
    fun toSpUnit(value: Double): Long = packFloatWithType(value.toFloat(), 0x0000000100000000L)
    fun toSpUnit(value: Int): Long = packFloatWithType(value.toFloat(), 0x0000000100000000L)

    /**
     * Masking stops sign extension of the raw bits from overwriting the type bits. For example,
     * -1f has raw bits 0xBF800000, which toLong alone turns into 0xFFFFFFFFBF800000. The type is
     * ORed in unchanged, so it should have zero low 32 bits.
     */
    fun packFloatWithType(value: Float, type: Long): Long =
        type or (value.toRawBits().toLong() and 0x00000000FFFFFFFFL)

    /**
     * Acts only from RESUMED. In any other state, including after an earlier call, it does
     * nothing.
     */
    fun LifecycleRegistry.pauseIfResumed() {
        if (state == Lifecycle.State.RESUMED) {
            onPause()
        }
    }

    /**
     * An explicit null is stored, so containsKey reports the key as present even though the read
     * value is null.
     */
    fun putNullString(bundle: Bundle, key: String) {
        bundle.putString(key, null)
    }

    /**
     * The intent is stored under one fixed key, and readers must use the same string.
     */
    fun putDeepLinkIntent(intent: Intent, bundle: Bundle) {
        bundle.putParcelable("android-support-nav:controller:deepLinkIntent", intent)
    }

    fun putBundleValue(bundle: Bundle, key: String, value: Bundle) {
        bundle.putBundle(key, value)
    }

    fun putStringValue(bundle: Bundle, key: String, value: String) {
        bundle.putString(key, value)
    }

    /**
     * Clears indices from fromIndex inclusive to toIndex exclusive. An empty or reversed range
     * clears nothing, and out-of-bounds indices throw.
     */
    fun clearRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
        for (index in fromIndex until toIndex) {
            array[index] = null
        }
    }

    /**
     * Walks upward as far as RESUMED. From INITIALIZED it runs onCreate, onStart and onResume in
     * that order, because startIfCreated first brings the registry to STARTED. A RESUMED or
     * DESTROYED registry gets no call.
     */
    fun LifecycleRegistry.resumeIfStarted() {
        startIfCreated()
        if (state == Lifecycle.State.STARTED) {
            onResume()
        }
    }

    /**
     * Passes a default tween and the scale factors 1.15 and 0.95. How they are applied is up to
     * StackAnimatorImpl.
     */
    fun createScaleSpec(): StackAnimatorImpl {
        return StackAnimatorImpl(0, tween(), ScaleFactors(1.15f, 0.95f))
    }

    /**
     * Checks run newest first. API 35 and up uses PlatformCompat, API 30 to 34 uses
     * WindowCompat30, and older levels use WindowCompatLegacy. Exactly one branch runs.
     */
    fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM ->
                PlatformCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
                WindowCompat30.setDecorFitsSystemWindows(window, decorFitsSystemWindows)

            else -> WindowCompatLegacy.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
        }
    }

    /**
     * On API 30 and up the platform call takes the text as given. Below that, the text is trimmed
     * here and written into extras by putSurroundingText.
     */
    fun setSurroundingText(editorInfo: EditorInfo, text: CharSequence) {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
                PlatformCompat.setInitialSurroundingSubText(editorInfo, text)

            else -> {
                text.javaClass
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
                        PlatformCompat.setInitialSurroundingSubText(editorInfo, text)

                    else -> {
                        // The selection may be reversed, so it is ordered with min and max. For
                        // example, initialSelStart 10 and initialSelEnd 4 give 4..10.
                        val initialSelStart = editorInfo.initialSelStart
                        val initialSelEnd = editorInfo.initialSelEnd
                        val selStart = initialSelStart.coerceAtMost(initialSelEnd)
                        val selEnd = initialSelStart.coerceAtLeast(initialSelEnd)

                        val textLength = text.length
                        // An unset (negative) selection, or one that runs past the text, cannot be
                        // mapped, so null text with a 0..0 selection is stored instead.
                        if (selStart < 0 || selEnd > textLength) {
                            putSurroundingText(editorInfo, null, 0, 0)
                            return
                        }
                        // Only the class and variation bits are compared, so flags such as
                        // multi-line do not hide a password type. Text, web and number password
                        // fields never have their contents stored.
                        val mask =
                            editorInfo.inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)
                        val isPassword =
                            (mask == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)) ||
                                (mask == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)) ||
                                (mask == (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD))
                        if (isPassword) {
                            putSurroundingText(editorInfo, null, 0, 0)
                            return
                        }

                        // Text of at most 2048 chars is stored whole, with the original selection.
                        if (textLength <= 2048) {
                            putSurroundingText(editorInfo, text, selStart, selEnd)
                            return
                        }
                        val selLength = selEnd - selStart
                        // Selections longer than 1024 chars are dropped from the kept text.
                        val keptSelLength = if (selLength > 1024) 0 else selLength

                        // The budget for text around the selection is 2048 minus the kept
                        // selection, so the stored text never exceeds 2048 chars.
                        val limit = 2048 - keptSelLength

                        // The after-text gets what is left once the before-text takes up to 80% of
                        // the budget. For example, with 5000 chars and the cursor at 3000: limit
                        // is 2048, the before cap is min(3000, 1638) = 1638, and afterLength is
                        // min(2000, 410) = 410.
                        var afterLength = (text.length - selEnd).coerceAtMost(
                            limit - selStart.coerceAtMost((limit * 0.8).toInt()),
                        )
                        // The before-text fills the rest of the budget. In the example, min(3000,
                        // 2048 - 410) = 1638, so the window is 1362..3410 and the cursor lands at
                        // 1638 within it.
                        var beforeLength = selStart.coerceAtMost(limit - afterLength)

                        var adjustedStart = selStart - beforeLength
                        // Cutting must not split a surrogate pair. A leading low surrogate lost
                        // its high half, so it is skipped. A trailing high surrogate below loses
                        // its low half, so it is dropped from the end.
                        if (Character.isLowSurrogate(text[adjustedStart])) {
                            adjustedStart += 1
                            beforeLength -= 1
                        }
                        if (Character.isHighSurrogate(text[selEnd + afterLength - 1])) {
                            afterLength -= 1
                        }
                        // The selection is reported relative to the kept window. The start is
                        // beforeLength, and the end adds the kept selection length, which is zero
                        // when the selection was dropped.
                        val newSelEnd = beforeLength + keptSelLength
                        val totalLength = newSelEnd + afterLength
                        putSurroundingText(
                            editorInfo,
                            if (keptSelLength != selLength) {
                                TextUtils.concat(
                                    text.subSequence(adjustedStart, adjustedStart + beforeLength),
                                    text.subSequence(selEnd, afterLength + selEnd),
                                )
                            } else {
                                text.subSequence(adjustedStart, totalLength + adjustedStart)
                            },
                            beforeLength,
                            newSelEnd,
                        )
                    }
                }
            }
        }
    }

    /**
     * From API 35 the platform setter is also called. The extras flag is written on every level,
     * so code that reads only the bundle key sees the same value.
     */
    fun setStylusHandwritingEnabled(editorInfo: EditorInfo, enabled: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EditorInfoCompat35.setStylusHandwritingEnabled(editorInfo, enabled)
        }
        // A fresh EditorInfo may have null extras, so a Bundle is created before writing.
        if (editorInfo.extras == null) editorInfo.extras = Bundle()

        editorInfo.extras.putBoolean(
            "androidx.core.view.inputmethod.EditorInfoCompat.STYLUS_HANDWRITING_ENABLED",
            enabled,
        )
    }

    /**
     * The text and both selection ints are written together so they describe one state. Null text
     * stores a null CharSequence under the text key while both ints are still written.
     */
    fun putSurroundingText(
        editorInfo: EditorInfo,
        text: CharSequence?,
        selStart: Int,
        selEnd: Int,
    ) {
        // Same null guard as in setStylusHandwritingEnabled.
        if (editorInfo.extras == null) editorInfo.extras = Bundle()

        editorInfo.extras.putCharSequence(
            "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
            text?.let { SpannableStringBuilder(it) },
        )
        editorInfo.extras.putInt(
            "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD",
            selStart,
        )
        editorInfo.extras.putInt(
            "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END",
            selEnd,
        )
    }

    /**
     * createIfInitialized runs first, so from INITIALIZED this calls onCreate and then onStart.
     * From CREATED it calls only onStart, and later states are left alone.
     */
    fun LifecycleRegistry.startIfCreated() {
        createIfInitialized()
        if (state == Lifecycle.State.CREATED) {
            onStart()
        }
    }

    /**
     * Mirrors startIfCreated going downward. From RESUMED this calls onPause and then onStop, and
     * from STARTED it calls only onStop.
     */
    fun LifecycleRegistry.stopIfStarted() {
        pauseIfResumed()
        if (state == Lifecycle.State.STARTED) {
            onStop()
        }
    }

    /**
     * Pairs with null values are dropped instead of sent. For duplicate keys, toMap keeps the last
     * one. For example, ("a","1"), ("b",null), ("a","2") tracks {a=2}.
     */
    fun Analytics.logEvent(
        event: AnalyticsEvent,
        vararg metadata: Pair<String, String?>,
    ) {
        val filtered = metadata.mapNotNull { (key, value) ->
            if (value != null) key to value else null
        }
        track(event, filtered.toMap())
    }

    /**
     * Computes dividend mod divisor with both read as unsigned 64-bit values. A negative divisor
     * is at least 2^63 unsigned, so the quotient is only 0 or 1 and one conditional subtraction is
     * enough.
     */
    fun remainderUnsigned(dividend: Long, divisor: Long): Long {
        if (divisor < 0) {
            return if (dividend.toULong() >= divisor.toULong()) (dividend - divisor) else dividend
        }
        // When both values are non-negative, signed % already gives the unsigned result.
        if (dividend >= 0) return dividend % divisor

        // A negative dividend is halved unsigned so signed division applies, and the quotient is
        // doubled. The doubled quotient is at most one too small, which the last conditional
        // subtraction corrects. For example, -1 (2^64 - 1) mod 10: quotient 1844674407370955160,
        // remainder 15, then 15 - 10 = 5.
        val quotient = ((dividend ushr 1) / divisor) shl 1
        val remainder = dividend - quotient * divisor
        return remainder - (if (remainder.toULong() >= divisor.toULong()) divisor else 0L)
    }

    /**
     * Splits the value into its top 53 bits and low 11 bits. The top part fits a double exactly
     * and scaling by 2048 is exact, so only the final addition rounds. For example, -1 gives about
     * 1.8446744073709552E19.
     */
    fun unsignedToDouble(value: Long): Double =
        (value ushr 11).toDouble() * (1L shl 11) + (value and ((1L shl 11) - 1))

    /**
     * Uses the same halving step as remainderUnsigned. For radix 10 and -1: quotient
     * 1844674407370955160 and rem 15. Since rem is at least 10, rem becomes 5 and the quotient
     * grows by 1, giving "18446744073709551615". For a radix of at least 2 the quotient is
     * non-negative, and rem adds one digit.
     */
    fun toUnsignedString(radix: Int, value: Long): String {
        if (value >= 0) return value.toString(radix)

        val radixLong = radix.toLong()

        var quotient = ((value ushr 1) / radixLong) shl 1
        var rem = value - quotient * radixLong
        if (rem >= radixLong) {
            rem -= radixLong
            quotient += 1
        }

        return quotient.toString(radix) + rem.toString(radix)
    }

    /**
     * Throws IllegalArgumentException for zero and for negative values.
     */
    fun requirePositivePx(px: Int) {
        require(px > 0) { "px must be > 0." }
    }

    /**
     * Builds a pager on LazyLayout. The item provider, measure policy, semantics and gesture
     * objects are each remembered against the inputs they read, so recomposing with unchanged
     * inputs reuses them.
     */
    @Composable
    fun Pager(
        modifier: Modifier,
        state: PagerState,
        contentPadding: PaddingValues,
        reverseLayout: Boolean,
        orientation: Orientation,
        flingBehavior: TargetedFlingBehavior,
        userScrollEnabled: Boolean,
        overscrollEffect: OverscrollEffect?,
        beyondViewportPageCount: Int,
        pageSpacing: Dp,
        pageSize: PageSize,
        pageNestedScrollConnection: NestedScrollConnection,
        key: ((index: Int) -> Any)?,
        horizontalAlignment: Alignment.Horizontal,
        verticalAlignment: Alignment.Vertical,
        snapPosition: SnapPosition,
        pageContent: @Composable PagerScope.(page: Int) -> Unit,
    ) {
        // A negative count is rejected before anything is remembered.
        if (beyondViewportPageCount < 0) {
            LayoutPreconditions.fail(
                "beyondViewportPageCount should be greater than or equal to 0, you selected $beyondViewportPageCount",
            )
        }
        // Reading the count through a lambda gives the current state.pageCount at each call, not a
        // value captured at composition.
        val pageCount = remember(state) { { state.pageCount } }
        // These State holders stay the same object across recompositions. Using them as keys below
        // therefore never rebuilds the provider, yet the newest lambdas are still read.
        val latestContent = rememberUpdatedState(pageContent)
        val latestKey = rememberUpdatedState(key)
        val itemProviderLambda = remember(state, latestContent, latestKey, pageCount) {
            // Recomputes only when the content, key or page count it reads changes. With
            // referential equality every recomputed object counts as new, so the item provider is
            // rebuilt along with it.
            val intervalContentState = derivedStateOf(referentialEqualityPolicy()) {
                PagerIntervalContent(latestContent.value, latestKey.value, pageCount())
            }
            val itemProviderState = derivedStateOf(referentialEqualityPolicy()) {
                PagerItemProvider(state, intervalContentState.value)
            }
            // The bound reference lets LazyLayout read the current provider on every call.
            itemProviderState::value
        }
        val coroutineScope = rememberCoroutineScope()
        val measurePageCount = remember(state) { { state.pageCount } }
        // Rebuilt when any listed layout input changes. itemProviderLambda is not a key, but its
        // own keys are state and objects remembered once, so a change of state covers it.
        val measurePolicy = remember(
            state,
            contentPadding,
            reverseLayout,
            orientation,
            horizontalAlignment,
            verticalAlignment,
            pageSpacing,
            pageSize,
            snapPosition,
            measurePageCount,
            beyondViewportPageCount,
            coroutineScope,
        ) {
            PagerMeasurePolicy(
                state,
                orientation,
                contentPadding,
                reverseLayout,
                pageSpacing,
                pageSize,
                itemProviderLambda,
                measurePageCount,
                verticalAlignment,
                horizontalAlignment,
                beyondViewportPageCount,
                snapPosition,
                coroutineScope,
            )
        }
        val isVertical = orientation == Orientation.Vertical
        val semanticState = remember(state, isVertical) { SemanticStateAdapter(state, isVertical, 1) }
        val pagerFlingBehavior = remember(state, flingBehavior) { PagerFlingBehavior(flingBehavior, state) }
        val defaultBringIntoViewSpec = LocalBringIntoViewSpec.current
        val pagerBringIntoViewSpec = remember(state, defaultBringIntoViewSpec) {
            PagerBringIntoViewSpec(state, defaultBringIntoViewSpec)
        }
        // Beyond-bounds layout is wired only when the user can scroll; otherwise a plain Modifier
        // is used.
        val beyondBoundsModifier = if (userScrollEnabled) {
            val beyondBoundsState = remember(state, beyondViewportPageCount) {
                PagerBeyondBoundsState(state, beyondViewportPageCount)
            }
            Modifier.lazyLayoutBeyondBoundsModifier(
                beyondBoundsState,
                state.beyondBoundsInfo,
                reverseLayout,
                orientation,
            )
        } else {
            Modifier
        }
        // The state's remeasurement and await-layout modifiers are chained before the lazy-layout
        // semantics.
        val semanticsModifier = modifier
            .then(state.remeasurementModifier)
            .then(state.awaitLayoutModifier)
            .lazyLayoutSemantics(itemProviderLambda, semanticState, orientation, userScrollEnabled, reverseLayout)
        val scrollSemanticsVertical = orientation == Orientation.Vertical
        LazyLayout(
            itemProviderLambda,
            (
                if (userScrollEnabled) {
                    // Scroll semantics properties are added only when user scrolling is enabled.
                    semanticsModifier.then(
                        Modifier.semantics(
                            mergeDescendants = false,
                            properties = PagerScrollSemantics(scrollSemanticsVertical, state, coroutineScope),
                        ),
                    )
                } else {
                    semanticsModifier.then(Modifier)
                }
                )
                .then(beyondBoundsModifier)
                .scrollingContainer(
                    state,
                    orientation,
                    userScrollEnabled,
                    reverseLayout,
                    pagerFlingBehavior,
                    state.internalInteractionSource,
                    false,
                    overscrollEffect,
                    pagerBringIntoViewSpec,
                )
                .then(Modifier.pointerInput(state, DragDirectionDetector(1, state)))
                .nestedScroll(pageNestedScrollConnection),
            state.prefetchState,
            measurePolicy,
        )
    }

    /**
     * Hit-tests in root coordinates and returns false when the node or its layout is detached.
     * Both edges are inclusive. For example, a node at (10,20) of size 100x50 contains (110,70)
     * but not (110.1,70).
     */
    fun DragAndDropNode.containsPoint(position: Offset): Boolean {
        if (!node.isAttached) return false
        val coordinates = requireLayoutNode().coordinates
        if (!coordinates.isAttached) return false
        val (x1, y1) = coordinates.positionInRoot()
        val x2 = x1 + size.width
        val y2 = y1 + size.height
        return position.x in x1..x2 && position.y in y1..y2
    }

    /**
     * toIndex is a count, not an end index. The result is true only when other has exactly toIndex
     * elements and each array[fromIndex + i] equals other[i]. A count of 0 with an empty list
     * gives true.
     */
    fun rangeEquals(
        array: Array<Any?>,
        fromIndex: Int,
        toIndex: Int,
        other: List<Any?>,
    ): Boolean = toIndex == other.size && (0 until toIndex).all { i ->
        array[fromIndex + i] == other[i]
    }

    /**
     * toIndex is again a count, and the capacity is only a starting size. An element that is the
     * collection itself prints as "(this Collection)", so its own toString is not entered again.
     */
    fun arrayToString(
        array: Array<Any?>,
        fromIndex: Int,
        toIndex: Int,
        self: Collection<*>,
    ): String {
        val sb = StringBuilder(3 * toIndex + 2).append("[")
        for (i in 0 until toIndex) {
            if (i > 0) sb.append(", ")
            if (array[fromIndex + i] === self) sb.append("(this Collection)") else sb.append(array[fromIndex + i])
        }
        return sb.append("]").toString()
    }

    /**
     * An already complete task returns or throws without suspending. The exception is checked
     * before isCanceled, so a failure takes precedence over cancellation.
     */
    suspend fun Task<*>.awaitTask(): Any? {
        if (isComplete) {
            val e = exception
            return if (e == null) {
                if (isCanceled) {
                    throw CancellationException("Task $this was cancelled normally.")
                } else {
                    result
                }
            } else {
                throw e
            }
        }

        // DirectExecutor runs the listener on the thread that completes the task. A canceled task
        // cancels the continuation, so callers see cancellation as on the fast path.
        return suspendCancellableCoroutine { cont ->
            addOnCompleteListener(DirectExecutor) {
                val ex = exception
                if (ex == null) {
                    if (isCanceled) {
                        cont.cancel()
                    } else {
                        cont.resume(result)
                    }
                } else {
                    cont.resumeWithException(ex)
                }
            }
        }
    }

    /**
     * Bits 32 to 39 are where the unit helpers put the type. Zero there fails as unspecified. For
     * example, toSpUnit(1) sets 0x1 and passes.
     */
    fun checkSpecified(value: Long) {
        if (value and 0xff00000000L == 0L) {
            UnitPreconditions.fail("Cannot perform operation for Unspecified type.")
        }
    }

    /**
     * Both values must be specified and of the same type. An sp value paired with an em value
     * fails with a message naming both types.
     */
    fun checkSameType(a: Long, b: Long) {
        if (a and 0xff00000000L == 0L || b and 0xff00000000L == 0L) {
            UnitPreconditions.fail("Cannot perform operation for Unspecified type.")
        }

        if (!TextUnitTypes.isSame(TextUnits.type(a), TextUnits.type(b))) {
            UnitPreconditions.fail(
                "Cannot perform operation for ${TextUnitTypes.describe(TextUnits.type(a))} and " +
                    TextUnitTypes.describe(TextUnits.type(b)),
            )
        }
    }

    /**
     * A null closeable does nothing. With no cause, a close failure propagates. With a cause, the
     * close failure is added as suppressed so it does not replace the cause, which is not rethrown
     * here.
     */
    fun closeFinally(closeable: Closeable?, cause: Throwable?) {
        when {
            closeable == null -> {}
            cause == null -> closeable.close()
            else ->
                try {
                    closeable.close()
                } catch (closeException: Throwable) {
                    cause.addSuppressed(closeException)
                }
        }
    }

    /**
     * Acts only from INITIALIZED and is the bottom step of the upward chain used by
     * startIfCreated.
     */
    fun LifecycleRegistry.createIfInitialized() {
        if (state == Lifecycle.State.INITIALIZED) {
            onCreate()
        }
    }

    /**
     * The level check comes first, so String.format runs only when DEBUG output is enabled for the
     * prefixed tag. value fills the format specifiers in message.
     */
    fun logDebug(tag: String, message: String, value: Any?) {
        val fullTag = "TRuntime.$tag"
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(message, value))
        }
    }

    /**
     * Walks fully downward. From RESUMED it runs onPause, onStop and onDestroy in order, and from
     * CREATED only onDestroy. An INITIALIZED registry gets no call.
     */
    fun LifecycleRegistry.destroyIfCreated() {
        stopIfStarted()
        if (state == Lifecycle.State.CREATED) {
            onDestroy()
        }
    }
}

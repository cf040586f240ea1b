package app.ui.compose5

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.view.View
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import animation.ColorAnimations
import chat.AnimatedTextContent
import chat.AnimatedTextRestart
import chat.BottomBarRestart
import chat.ChatInputBarContent
import chat.ChatInputBarRestart
import chat.ChatInputContent
import chat.ChatTextFieldRestart
import chat.ClickLambda
import chat.DirectionSyncEffect
import chat.ExpandedSyncEffect
import chat.HeaderRowRestart
import chat.InputBarState
import chat.InputLambdas
import chat.KeyboardActionsHandler
import chat.QuerySyncEffect
import chat.ReplyState
import chat.SelectionBar
import chat.SendAreaRestart
import chat.SendButtonContent
import chat.TextChangeEffect
import chatui.ChatComponents
import collections.IterableSizing
import collections.MapSizing
import com.google.android.gms.internal.measurement.E2_2
import com.google.android.gms.internal.measurement.O1_2
import com.google.android.gms.internal.measurement.l2_2
import com.google.android.gms.internal.play_billing.q0_2
import common.Toolkit
import composeutil.DescriptionSemantics
import composeutil.GroupHelpers
import composeutil.IndexLambda
import composeutil.SerializerLambda
import connection.ConnectionState
import content.ImageSource
import coordinates.LayoutCoordinatesBounds
import core.LazyThreadMode
import app.bytes.LazyValue
import core.SafePublicationLazy
import core.SynchronizedLazy
import core.UninitializedValue
import core.UnsafeLazy
import design.ButtonContent
import design.ButtonRestart
import design.ButtonSize
import design.DefaultButtonSize
import design.FilledColors
import design.OutlinedColors
import design.TextButtonContent
import design.TextButtonRestart
import design.Tone
import events.HyperEvent
import features.FeatureEntry
import features.PointerConsumer
import focus.FocusRequester
import geometry.Rect
import geometry.RoundRect
import graphics.Brush
import graphics.Color
import graphics.Shape
import graphics.SolidColor
import groups.NodeGroups
import haze.HazeState
import icons.Icon
import icons.Icons
import io.UnsafeCursor
import jsondecoding.JsonDecoder
import jsonencoding.JsonEncoder
import kit.Components
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import lambda.ComposableLambda
import lambda.ComposableLambdas
import lambdas.LambdaGroup
import lambdas.PageLambdaGroup
import lambdas.RestartLambdaGroup
import app.material.Arrangements
import layout.Columns
import layout.Insets
import app.material.IntrinsicSize
import layout.LayoutBasics
import layout.ModifierRestartLambda
import app.material.PaddingValues
import layout.Rows
import layout.UnionInsets
import logging.LogWriter
import logging.Loggers
import logging.Severity
import mapped.MappedList
import mapped.RandomAccessMappedList
import mapping.ItemMapper
import material.ContentColorLocals
import material.ShapeLocals
import material.ShapeSet
import modifiers.Clipping
import modifiers.NoOpCallback
import navigation.PagesNavigation
import node.UiNodeProps
import notice.NoticeContent
import notice.NoticeRestart
import offsets.Offsets
import pages.ChildPagesValue
import pagestate.PagesStateLambda
import platform.CompositionLocals
import platform.PoolingListener
import pointer.PointerInputModifiers
import pooling.PoolingContainerHolder
import res.ResourceKit
import restart.RestartLambda
import runtime.ComposeRuntime
import runtime.Composer
import runtime.ComposerImpl
import runtime.MutableState
import runtime.Sentinels
import runtime.State
import selection.SelectionManager
import semantics.Semantics
import shapes.Shapes
import shared.ComponentContext
import shared.Ranges
import style.ButtonColors
import text.TextEmphasis
import textfield.BasicTextFields
import textfield.Handle
import textfield.TextFieldOptions
import textinput.ImeSpec
import textinput.TextFieldValue
import textlayout.TextStyle
import textstate.TextFieldSelectionState
import textstate.TextLayoutState
import theme.Borders
import theme.FocusRequestEffect
import theme.ThemeLocals
import theme.ThemeMode
import theme.Typography
import theme.TypographyFactory
import theme.TypographyLocals
import time.DurationUnit
import time.Durations
import ui.Alignments
import ui.Modifier
import unit.IntRect
import unit.IntSizes
import unit.LayoutDirection
import visibility.AnimatedVisibilities
import widgets.Widgets
import java.io.Serializable
import java.util.AbstractList
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.RandomAccess
import kotlin.math.roundToLong

abstract class LazyKt {

    abstract fun onError(throwable: Throwable)

    abstract fun onEvent(event: HyperEvent)

    /**
     * The companion has no fields. Its functions keep state only in the composer's slots, in a
     * view's tag or in the objects passed to them.
     */
    companion object {

        // Chooses one of three Long values by the ordinal of the theme mode read from
        // ThemeLocals.localThemeMode, falling back to q0_2.K when no mode is provided. Ordinal 0
        // returns forFirstMode, 1 returns forSecondMode and 2 returns forThirdMode; any other
        // ordinal throws NoWhenBranchMatchedException. For example, with the mode at ordinal 1 and
        // the arguments (10, 20, 30), the result is 20. The composer must be a ComposerImpl, or
        // the cast throws ClassCastException; every function here that takes a Composer shares
        // this precondition.
        @JvmStatic
        fun pickByThemeMode(forFirstMode: Long, forSecondMode: Long, forThirdMode: Long, composer: Composer): Long {
            var result = forFirstMode
            val localThemeMode = ThemeLocals.localThemeMode
            val composerImpl = composer as ComposerImpl
            val themeMode = composerImpl.consume(localThemeMode) as ThemeMode?
            val ordinal = (themeMode ?: q0_2.K(composerImpl)).ordinal
            // result starts as forFirstMode, so ordinal 0 needs no branch of its own. The nested
            // checks handle ordinals 1 and 2.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw NoWhenBranchMatchedException()
                    }
                    result = forThirdMode
                } else {
                    result = forSecondMode
                }
            }
            return result
        }

        // Returns modifier with a remembered FocusRequester and a focus-change callback attached,
        // and launches a FocusRequestEffect keyed on requestFocus. The effect holds the requester,
        // a remembered MutableState seeded from requestFocus and the keyboard controller wrapped
        // in a State. The callback is a LambdaGroup over onFocusChanged and that same state.
        // changed carries the caller's slot bits: requestFocus sits in 0x70 and onFocusChanged in
        // 0x380, whatever the parameter order. ChatTextField fills these two slots from its
        // autoFocus and onFocusChanged slots.
        @JvmStatic
        fun focusOnRequest(
            changed: Int,
            modifier: Modifier,
            onFocusChanged: (Boolean) -> Unit,
            composer: Composer,
            requestFocus: Boolean,
        ): Modifier {
            val composerImpl = composer as ComposerImpl
            // The outer replace group opened here is closed by the last end(false) before the
            // return. Each inner group opens and closes around one remembered value. Because the
            // composer matches groups and remembered slots by position, reordering these steps
            // would pair values with the wrong slots.
            composerImpl.startReplaceGroup(-1053479029)
            val empty = Sentinels.EMPTY
            // rememberUpdatedState wraps the controller read from
            // CompositionLocals.localKeyboardController in a State. That State is handed to the
            // effect and is also compared when deciding whether to rebuild it.
            val keyboardController = ComposeRuntime.rememberUpdatedState(
                composerImpl.consume(CompositionLocals.localKeyboardController), composerImpl
            )
            composerImpl.startReplaceGroup(1849434622)
            // Sentinels.EMPTY marks a slot that holds nothing yet. The FocusRequester is therefore
            // created on the first composition only, and later passes get the same instance back.
            var rememberedRequester = composerImpl.rememberedValue()
            if (rememberedRequester === empty) {
                rememberedRequester = FocusRequester()
                composerImpl.updateRememberedValue(rememberedRequester)
            }
            val focusRequester = rememberedRequester as FocusRequester
            // GroupHelpers.restartReplaceGroup, called with the same key, yields the slot used for
            // the focused state. The MutableState is seeded from requestFocus only while that slot
            // is empty, so a later change of requestFocus does not reset it here.
            var rememberedFocused = GroupHelpers.restartReplaceGroup(1849434622, composerImpl, false)
            if (rememberedFocused === empty) {
                rememberedFocused = ComposeRuntime.mutableStateOf(requestFocus)
                composerImpl.updateRememberedValue(rememberedFocused)
            }
            val focusedState = rememberedFocused as MutableState
            composerImpl.end(false)
            val effectKey: Boolean = requestFocus
            composerImpl.startReplaceGroup(-1224400529)
            // The effect is rebuilt when requestFocus counts as changed or the controller state
            // differs. Take s = changed and 0x70. For s = 0 (uncertain), 0 xor 0x30 = 48 > 32, so
            // the composer compares requestFocus. For s = 32 (changed), the first test fails but
            // (changed and 0x30) == 32 holds. For s = 16 (unchanged), 16 xor 48 = 32, which is not
            // above 32. For s = 48 (static), both tests fail. The trailing `or` does not
            // short-circuit, so the controller comparison runs on every pass.
            val effectInvalid = (((changed and 0x70) xor 0x30) > 32 && composerImpl.changed(requestFocus) ||
                (changed and 0x30) == 32) or composerImpl.changed(keyboardController)
            var rememberedEffect = composerImpl.rememberedValue()
            // A stored effect is reused unless a test above fired or the slot is still empty.
            if (effectInvalid || rememberedEffect === empty) {
                val effect = FocusRequestEffect(requestFocus, focusRequester, focusedState, keyboardController, null)
                composerImpl.updateRememberedValue(effect)
                rememberedEffect = effect
            }
            val focusEffect = rememberedEffect as Function2<Any?, Any?, Any?>
            composerImpl.end(false)
            ComposeRuntime.launchedEffect(focusEffect, effectKey, composerImpl)
            // The requester is chained onto modifier first, and the callback is added on top of
            // requesterModifier, so both end up in the returned chain in that order.
            val requesterModifier = androidx.compose.ui.focus.a_2.a(modifier, focusRequester)
            composerImpl.startReplaceGroup(-1633490746)
            // The same test runs on the onFocusChanged slot (changed and 0x380). A slot of 256
            // (changed) forces a new LambdaGroup, 128 (unchanged) or 384 (static) keeps the stored
            // one, and 0 defers to composerImpl.changed(onFocusChanged); for example, 0 xor 0x180
            // = 384 > 256 leads to the comparison.
            val callbackInvalid = ((changed and 0x380) xor 0x180) > 256 && composerImpl.changed(onFocusChanged) ||
                (changed and 0x180) == 256
            var rememberedCallback = composerImpl.rememberedValue()
            if (callbackInvalid || rememberedCallback === empty) {
                // The callback closes over both onFocusChanged and focusedState. It is built once
                // and replaced only when onFocusChanged counts as changed.
                rememberedCallback = LambdaGroup(20, onFocusChanged, focusedState)
                composerImpl.updateRememberedValue(rememberedCallback)
            }
            val focusChangedCallback = rememberedCallback as (Any?) -> Unit
            composerImpl.end(false)
            val result = androidx.compose.ui.focus.a_2.b(requesterModifier, focusChangedCallback)
            composerImpl.end(false)
            return result
        }

        // Returns the PoolingContainerHolder stored as a tag on view, creating and storing one on
        // first use so that later calls for the same view get the same holder. The tag must hold a
        // PoolingContainerHolder or nothing; any other object there makes the cast throw
        // ClassCastException. disposeCompositionsInHierarchy calls this for every view it visits,
        // so each visited view gains a holder even if it had none.
        @JvmStatic
        fun getPoolingContainerHolder(view: View): PoolingContainerHolder {
            var holder = view.getTag(2131362176) as PoolingContainerHolder?
            if (holder == null) {
                holder = PoolingContainerHolder()
                view.setTag(2131362176, holder)
            }
            return holder
        }

        // True only when the top-left radius has equal x and y halves and all four corners carry
        // the same packed value as the top-left corner. The halves are compared as raw 32-bit
        // patterns, so 0.0f and -0.0f count as different even though they are equal as floats. For
        // example, x = y = 8f passes, while x = 8f, y = 4f fails on the first test.
        @JvmStatic
        fun hasUniformCorners(roundRect: RoundRect): Boolean {
            val topLeft = roundRect.topLeftCornerRadius
            // x and y radius are packed into the high and low 32 bits
            return topLeft ushr 32 == (0xffffffffL and topLeft) &&
                topLeft == roundRect.topRightCornerRadius &&
                topLeft == roundRect.bottomRightCornerRadius &&
                topLeft == roundRect.bottomLeftCornerRadius
        }

        // Builds a LazyValue from mode's ordinal. Ordinal 0 gives a SynchronizedLazy constructed
        // with initializer. Ordinal 1 gives a SafePublicationLazy and ordinal 2 an UnsafeLazy,
        // each filled in through its initializer and value fields. Any other ordinal throws
        // NoWhenBranchMatchedException. This function never calls initializer itself; it only
        // stores it.
        @JvmStatic
        fun lazy(mode: LazyThreadMode, initializer: () -> Any?): LazyValue {
            val ordinal = mode.ordinal
            val lazyValue: LazyValue
            if (ordinal != 0) {
                // Both field-filled variants start with value set to the shared
                // UninitializedValue.INSTANCE, and initializer is assigned before value in each
                // branch.
                val uninitialized = UninitializedValue.INSTANCE
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw NoWhenBranchMatchedException()
                    }
                    val unsafeLazy = UnsafeLazy()
                    lazyValue = unsafeLazy
                    unsafeLazy.initializer = initializer
                    unsafeLazy.value = uninitialized
                } else {
                    val safeLazy = SafePublicationLazy()
                    lazyValue = safeLazy
                    safeLazy.initializer = initializer
                    safeLazy.value = uninitialized
                }
            } else {
                lazyValue = SynchronizedLazy(initializer)
            }
            return lazyValue
        }

        // The one-argument form always builds a SynchronizedLazy, the same class that ordinal 0
        // yields in the other overload.
        @JvmStatic
        fun lazy(initializer: () -> Any?): SynchronizedLazy {
            return SynchronizedLazy(initializer)
        }

        // Parses text as a Long, but returns Long.MAX_VALUE or Long.MIN_VALUE without parsing when
        // the string holds only digits after an optional sign and more than 16 of them remain
        // after leading zeros. The clamp depends on digit count alone. "+12345678901234567" (17
        // significant digits) yields Long.MAX_VALUE. "-00000000000000000042" yields -42 through
        // toLong. "123" is parsed directly, because the scan only starts when more than 16
        // characters follow the sign. A non-digit ends the scan and leaves the string to toLong,
        // which throws NumberFormatException for malformed or empty input.
        @JvmStatic
        fun parseLongClamped(text: String): Long {
            var digits = text
            val length = digits.length
            // index skips a leading '+' or '-', so the sign is not counted among the digits.
            var index = if (length > 0 && "+-".contains(digits[0])) 1 else 0
            run scan@{
                if (length - index > 16) {
                    var firstSignificant = index
                    while (index < length) {
                        val c = digits[index]
                        // A zero advances firstSignificant only while every character so far has
                        // been zero. Only leading zeros are skipped; a zero after a non-zero digit
                        // is counted.
                        if (c == '0') {
                            if (firstSignificant == index) {
                                firstSignificant++
                            }
                        } else if ('1' > c || c >= ':') {
                            // ':' is the character after '9', so the test above catches anything
                            // outside '1'..'9' (zeros were handled before it). return@scan leaves
                            // only the run block, not the function, so such a string falls through
                            // to the plain toLong below.
                            return@scan
                        }
                        index++
                    }
                    // too many significant digits: clamp to the limit of the sign
                    if (length - firstSignificant > 16) {
                        // The sign comes from the first character. A '-' followed by 17
                        // significant digits gives Long.MIN_VALUE; an unsigned or '+' string gives
                        // Long.MAX_VALUE.
                        return if (digits[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
                    }
                }
            }
            // A leading '+' directly followed by a digit is dropped before toLong. "+" alone, or
            // "+x", keeps the plus and reaches toLong unchanged.
            if (digits.startsWith("+") && length > 1) {
                val c = digits[1]
                if ('0' <= c && c < ':') {
                    digits = digits.drop(1)
                }
            }
            return digits.toLong()
        }

        // Rounds each edge with Math.round(float), which rounds halves up: 1.5f becomes 2, -1.5f
        // becomes -1 and NaN becomes 0. Values beyond the Int range saturate at Int.MIN_VALUE or
        // Int.MAX_VALUE.
        @JvmStatic
        fun roundToIntRect(rect: Rect): IntRect {
            return IntRect(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom))
        }

        // Int overload. For units ordered at or below DurationUnit.SECONDS, the count is converted
        // to nanoseconds with Toolkit.convertUnitOverflow and encoded with encodeNanos, with no
        // range check. Larger units go through the Long overload, which checks the range first.
        @JvmStatic
        fun toDuration(value: Int, unit: DurationUnit): Long {
            return if (unit.compareTo(DurationUnit.SECONDS) <= 0) {
                encodeNanos(Toolkit.convertUnitOverflow(value.toLong(), unit, DurationUnit.NANOSECONDS))
            } else {
                toDuration(value.toLong(), unit)
            }
        }

        // Converts value in unit to the encoded duration. maxInUnit is the nanosecond bound
        // expressed in unit. Inside ±maxInUnit, the value is converted to nanoseconds and passed
        // to encodeNanos. Outside it, the value is converted to milliseconds, passed through
        // l2_2.w with ±4611686018427387903L, and then to encodeMillis. For example, 90 MINUTES is
        // in range: it becomes 5,400,000,000,000 ns, encoded as 10,800,000,000,000.
        @JvmStatic
        fun toDuration(value: Long, unit: DurationUnit): Long {
            val nanoseconds = DurationUnit.NANOSECONDS
            val maxInUnit = Toolkit.convertUnitOverflow(4611686018426999999L, nanoseconds, unit)
            // The range test is inclusive at both ends, so a value of exactly ±maxInUnit still
            // takes the nanosecond form.
            if (-maxInUnit <= value && value <= maxInUnit) {
                return encodeNanos(Toolkit.convertUnitOverflow(value, unit, nanoseconds))
            }
            return encodeMillis(
                l2_2.w(
                    Toolkit.convertUnit(value, unit, DurationUnit.MILLISECONDS),
                    -4611686018427387903L,
                    4611686018427387903L
                )
            )
        }

        // Returns a read-only snapshot of list: an empty list for size 0,
        // Collections.singletonList of the only element for size 1, and otherwise an unmodifiable
        // view over an ArrayList copy. Every branch takes the elements up front, so later changes
        // to list do not show in the result.
        @JvmStatic
        fun toReadOnlyList(list: List<*>): List<*> {
            val size = list.size
            return if (size != 0) {
                if (size != 1) {
                    Collections.unmodifiableList(ArrayList<Any?>(list))
                } else {
                    Collections.singletonList(list.first())
                }
            } else {
                emptyList<Any?>()
            }
        }

        // Map counterpart of toReadOnlyList: an empty map, a singletonMap of the only entry, or an
        // unmodifiable view over a LinkedHashMap copy, which keeps the source's iteration order.
        // Later changes to map do not show in the result.
        @JvmStatic
        fun toReadOnlyMap(map: Map<*, *>): Map<*, *> {
            val size = map.size
            val result: Map<*, *>
            if (size != 0) {
                if (size != 1) {
                    result = Collections.unmodifiableMap(LinkedHashMap<Any?, Any?>(map))
                } else {
                    val entry = map.entries.first()
                    result = Collections.singletonMap(entry.key, entry.value)
                }
            } else {
                result = emptyMap<Any?, Any?>()
            }
            return result
        }

        /** XORs every byte reachable by the cursor with the key, repeating the key. */
        @JvmStatic
        fun toggleMask(cursor: UnsafeCursor, key: ByteArray) {
            // key must not be empty. The index is keyIndex % key.size, so an empty key throws
            // ArithmeticException as soon as a segment has data.
            val length = key.size
            // keyIndex carries over between segments, so the key continues where the previous
            // segment stopped. With a 4-byte key and segments of 3 and 5 bytes, the first segment
            // uses key[0..2] and the second uses key[3] and then key[0..3].
            var keyIndex = 0
            var offset: Long
            do {
                val data = cursor.data
                var start = cursor.start
                val end = cursor.end
                // A segment whose data is null is left untouched, but the loop still moves past it
                // below.
                if (data != null) {
                    while (start < end) {
                        // keyIndex is then set to index + 1 instead of being incremented, so it
                        // stays between 1 and the key length and cannot overflow on long inputs.
                        val index = keyIndex % length
                        data[start] = (data[start].toInt() xor key[index].toInt()).toByte()
                        start++
                        keyIndex = index + 1
                    }
                }
                // The cursor must be attached to a buffer, or buffer!! throws
                // NullPointerException. An offset equal to the buffer size throws
                // IllegalStateException("no more bytes") before any seek.
                val currentOffset = cursor.offset
                val buffer = cursor.buffer!!
                if (currentOffset == buffer.size) {
                    throw IllegalStateException("no more bytes")
                }
                // The next seek targets this offset plus the length of the segment just processed,
                // or 0 when the offset is -1. The loop ends when seek returns -1.
                offset = cursor.offset
            } while (cursor.seek(if (offset == -1L) 0L else offset + (cursor.end - cursor.start)) != -1)
        }

        // Wraps list with mapper: a RandomAccessMappedList when list implements RandomAccess, and
        // a MappedList otherwise. The source's RandomAccess marker alone picks the wrapper class.
        @JvmStatic
        fun mapLazily(list: List<*>, mapper: ItemMapper): AbstractList<*> {
            return if (list is RandomAccess) RandomAccessMappedList(list, mapper) else MappedList(list, mapper)
        }

        // Emits a box aligned bottomCenter that holds a gradient haze backdrop, a spacer padded by
        // navigation-bar and IME insets, and ChatInputBarContent rendered through
        // ChatComponents.themed. Parameters 0 to 18 each own a 3-bit slot: query through
        // isRecording in changed/dirty, and showVoiceInput through onFocusChanged in
        // changed1/dirty1. Bit i of defaults marks parameter i as omitted, from 0x20 for
        // connectionState up to 0x40000 for onFocusChanged. Omitted values are filled in only when
        // the body runs: Disconnected for the connection state, false for every flag except
        // autoFocus (true), and remembered callback objects for the callbacks.
        @JvmStatic
        fun ChatInputBar(
            query: String,
            hazeState: HazeState,
            inputState: InputBarState,
            replyState: ReplyState,
            modifier: Modifier,
            connectionState: ConnectionState?,
            isStreaming: Boolean,
            canAttach: Boolean,
            autoFocus: Boolean,
            isRecording: Boolean,
            showVoiceInput: Boolean,
            sendEnabled: Boolean,
            dimSurface: Boolean,
            onSend: (() -> Unit)?,
            onStop: (() -> Unit)?,
            onAttach: (() -> Unit)?,
            onVoice: (() -> Unit)?,
            onQueryChange: ((String) -> Unit)?,
            onFocusChanged: ((Boolean) -> Unit)?,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) {
            var isStreaming = isStreaming
            var canAttach = canAttach
            var autoFocus = autoFocus
            var isRecording = isRecording
            var showVoiceInput = showVoiceInput
            var sendEnabled = sendEnabled
            var dimSurface = dimSurface
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(821335294)
            val changedValue = 4
            var dirty: Int
            // Each parameter is checked only when the caller left its slot at 0. A result of 4
            // means the composer saw a change and 2 means it did not; for example, a new query
            // with changed = 0 puts 4 into dirty bits 1–3.
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changed(query)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(hazeState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(inputState)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(replyState)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 16384 else 8192)
            }
            // A defaulted parameter gets both low bits of its slot set (0x30000 here). This marks
            // it static, so it never counts as changed and the composer is not asked about it.
            val connectionDefault = defaults and 0x20
            if (connectionDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x30000) == 0) {
                // connectionState is compared by ordinal, with -1 standing for null, so the
                // composer compares a plain Int rather than the object.
                dirty = dirty or (if (composerImpl.changed(connectionState?.ordinal ?: -1)) 131072 else 65536)
            }
            val streamingDefault = defaults and 0x40
            val unchangedFlag19 = 524288
            if (streamingDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composerImpl.changed(isStreaming)) 1048576 else 524288)
            }
            val attachDefault = defaults and 0x80
            val unchangedFlag22 = 4194304
            if (attachDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.changed(canAttach)) 8388608 else 4194304)
            }
            val autoFocusDefault = defaults and 0x100
            val unchangedFlag25 = 33554432
            if (autoFocusDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.changed(autoFocus)) 67108864 else 33554432)
            }
            val recordingDefault = defaults and 0x200
            // recordingFlags starts at 0x30000000, the static mark for isRecording's slot. It is
            // replaced by the composer's answer only when isRecording was passed and the caller
            // left its slot at 0.
            var recordingFlags = 805306368
            if (recordingDefault == 0) {
                if ((changed and 0x30000000) == 0) {
                    recordingFlags = if (composerImpl.changed(isRecording)) 536870912 else 268435456
                    dirty = dirty or recordingFlags
                }
            } else {
                dirty = dirty or recordingFlags
            }
            val voiceInputDefault = defaults and 0x400
            var dirty1: Int
            // dirty1 starts the second mask. The same 2/4 and static encoding applies, with
            // showVoiceInput in bits 1–3 and onFocusChanged in bits 25–27.
            if (voiceInputDefault != 0) {
                dirty1 = changed1 or 6
            } else if ((changed1 and 6) == 0) {
                dirty1 = changed1 or (if (!composerImpl.changed(showVoiceInput)) 2 else changedValue)
            } else {
                dirty1 = changed1
            }
            val sendEnabledDefault = defaults and 0x800
            if (sendEnabledDefault != 0) {
                dirty1 = dirty1 or 0x30
            } else if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changed(sendEnabled)) 32 else 16)
            }
            val dimSurfaceDefault = defaults and 0x1000
            if (dimSurfaceDefault != 0) {
                dirty1 = dirty1 or 0x180
            } else if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changed(dimSurface)) 256 else 128)
            }
            val onSendDefault = defaults and 0x2000
            if (onSendDefault != 0) {
                dirty1 = dirty1 or 0xc00
            } else if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(onSend)) 2048 else 1024)
            }
            val onStopDefault = defaults and 0x4000
            if (onStopDefault != 0) {
                dirty1 = dirty1 or 0x6000
            } else if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(onStop)) 16384 else 8192)
            }
            val onAttachDefault = defaults and 0x8000
            if (onAttachDefault != 0) {
                dirty1 = dirty1 or 0x30000
            } else if ((changed1 and 0x30000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(onAttach)) 131072 else 65536)
            }
            val onVoiceDefault = defaults and 0x10000
            if (onVoiceDefault != 0) {
                dirty1 = dirty1 or 0x180000
            } else if ((changed1 and 0x180000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(onVoice)) 1048576 else unchangedFlag19)
            }
            // onQueryChangeValue keeps the passed value here. It is replaced by a remembered
            // default further down only when bit 0x20000 of defaults is set.
            val onQueryChangeDefault = defaults and 0x20000
            var onQueryChangeValue: ((String) -> Unit)?
            if (onQueryChangeDefault != 0) {
                dirty1 = dirty1 or 0xc00000
                onQueryChangeValue = onQueryChange
            } else {
                onQueryChangeValue = onQueryChange
                if ((changed1 and 0xc00000) == 0) {
                    dirty1 = dirty1 or (if (composerImpl.changedInstance(onQueryChange)) 8388608 else unchangedFlag22)
                }
            }
            val onFocusChangedDefault = defaults and 0x40000
            if (onFocusChangedDefault != 0) {
                dirty1 = dirty1 or 0x6000000
            } else if ((changed1 and 0x6000000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(onFocusChanged)) 67108864 else unchangedFlag25)
            }
            // The body is skipped only when the low bit of every slot is set and bit 0 is clear in
            // both masks. In dirty, 0x12492493 covers bits 0, 1, 4, … 28 and must equal 0x12492492
            // (306783378). In dirty1, 0x2492493 covers the same pattern for nine slots and must
            // equal 38347922. A single changed parameter clears its slot's low bit and forces the
            // body to run. On skip, the passed arguments, including null for omitted callbacks,
            // are kept for the restart block.
            val connectionValue: ConnectionState?
            val onSendValue: (() -> Unit)?
            val onAttachValue: (() -> Unit)?
            val onVoiceValue: (() -> Unit)?
            val onFocusChangedValue: ((Boolean) -> Unit)?
            val onStopValue: (() -> Unit)?
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x2492493) == 38347922 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                connectionValue = connectionState
                onSendValue = onSend
                onAttachValue = onAttach
                onVoiceValue = onVoice
                onFocusChangedValue = onFocusChanged
                onStopValue = onStop
            } else {
                // Defaults are resolved in parameter order; connectionState falls back to
                // ConnectionState.Disconnected.
                if (connectionDefault != 0) {
                    connectionValue = ConnectionState.Disconnected
                } else {
                    connectionValue = connectionState
                }
                if (streamingDefault != 0) {
                    isStreaming = false
                }
                if (attachDefault != 0) {
                    canAttach = false
                }
                if (autoFocusDefault != 0) {
                    autoFocus = true
                }
                if (recordingDefault != 0) {
                    isRecording = false
                }
                if (voiceInputDefault != 0) {
                    showVoiceInput = false
                }
                if (sendEnabledDefault != 0) {
                    sendEnabled = false
                }
                if (dimSurfaceDefault != 0) {
                    dimSurface = false
                }
                // Each omitted callback gets its own replace group holding a NoOpCallback(2). It
                // is created on the first composition and remembered, so the default keeps one
                // identity across recompositions.
                val empty = Sentinels.EMPTY
                if (onSendDefault != 0) {
                    composerImpl.startReplaceGroup(1849434622)
                    var remembered = composerImpl.rememberedValue()
                    if (remembered === empty) {
                        remembered = NoOpCallback(2)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    onSendValue = remembered as () -> Unit
                    composerImpl.end(false)
                } else {
                    onSendValue = onSend
                }
                if (onStopDefault != 0) {
                    composerImpl.startReplaceGroup(1849434622)
                    var remembered = composerImpl.rememberedValue()
                    if (remembered === empty) {
                        remembered = NoOpCallback(2)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    onStopValue = remembered as () -> Unit
                    composerImpl.end(false)
                } else {
                    onStopValue = onStop
                }
                if (onAttachDefault != 0) {
                    composerImpl.startReplaceGroup(1849434622)
                    var remembered = composerImpl.rememberedValue()
                    if (remembered === empty) {
                        remembered = NoOpCallback(2)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    onAttachValue = remembered as () -> Unit
                    composerImpl.end(false)
                } else {
                    onAttachValue = onAttach
                }
                if (onVoiceDefault != 0) {
                    composerImpl.startReplaceGroup(1849434622)
                    var remembered = composerImpl.rememberedValue()
                    if (remembered === empty) {
                        remembered = NoOpCallback(2)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    onVoiceValue = remembered as () -> Unit
                    composerImpl.end(false)
                } else {
                    onVoiceValue = onVoice
                }
                // An omitted onQueryChange or onFocusChanged is filled with a remembered
                // InputLambdas instance (selector 2 or 3), created on the first composition only.
                if (onQueryChangeDefault != 0) {
                    composerImpl.startReplaceGroup(1849434622)
                    var remembered = composerImpl.rememberedValue()
                    if (remembered === empty) {
                        remembered = InputLambdas(2)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    onQueryChangeValue = remembered as (String) -> Unit
                    composerImpl.end(false)
                }
                if (onFocusChangedDefault != 0) {
                    composerImpl.startReplaceGroup(1849434622)
                    var remembered = composerImpl.rememberedValue()
                    if (remembered === empty) {
                        remembered = InputLambdas(3)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    onFocusChangedValue = remembered as (Boolean) -> Unit
                    composerImpl.end(false)
                } else {
                    onFocusChangedValue = onFocusChanged
                }
                // The caller's modifier passes through c_2.f with IntrinsicSize.Min before it is
                // materialized for the box node.
                val heightModifier = androidx.compose.foundation.layout.c_2.f(modifier, IntrinsicSize.Min)
                val measurePolicy = LayoutBasics.boxMeasurePolicy(Alignments.bottomCenter, false)
                val keyHash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap()
                val materialized = ComposeUtils.materializeModifier(heightModifier, composerImpl)
                val nodeFactory = UiNodeProps.factory
                // The bar is a single layout node. startReusableNode opens it; a new node is
                // created while inserting and the existing one is reused otherwise. Then the
                // measure policy, composition locals, key hash and modifier are set, in that
                // order, before the children are emitted. end(true), just before the restart group
                // ends, closes the node.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeRuntime.setNodeProperty(UiNodeProps.setMeasurePolicy, measurePolicy, composerImpl)
                ComposeRuntime.setNodeProperty(UiNodeProps.setLocalMap, localMap, composerImpl)
                val setKeyHash = UiNodeProps.setKeyHash
                // The key hash is written only when inserting or when the stored value differs
                // from the current one.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    GroupHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                ComposeRuntime.setNodeProperty(UiNodeProps.setModifier, materialized, composerImpl)
                // The backdrop brush fades from transparent at 0 to black at 0.1 and stays black
                // up to 1.0. It is drawn on a chain built from d_2.d(Modifier, 1.0f) and d_2.b,
                // and then given the haze background for the resolved connection state.
                val fillModifier = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)
                    .then(androidx.compose.foundation.layout.d_2.b)
                val transparent = Color.transparent
                val black = Color.black
                val colorStops = arrayOf(
                    Pair(0.0f, Color(transparent)),
                    Pair(0.1f, Color(black)),
                    Pair(1.0f, Color(black)),
                )
                val backdrop = ChatComponents.hazeBackground(
                    Toolkit.background(fillModifier, Brush.verticalGradient(*colorStops)),
                    hazeState,
                    connectionValue,
                    composerImpl,
                    0
                )
                val navigationBars = Insets.navigationBars(composerImpl)
                val ime = Insets.ime(composerImpl)
                // The spacer carries the backdrop modifier padded by a UnionInsets of the
                // navigation-bar and IME insets, both read from the composer on this pass.
                LayoutBasics.spacer(Insets.windowInsetsPadding(backdrop, UnionInsets(navigationBars, ime)), composerImpl, 0)
                val themeMode: ThemeMode
                // With dimSurface, the content is themed by a mode derived from the current one:
                // ordinals 0 and 1 both map to ThemeMode.LIGHTS_OUT, ordinal 2 maps to
                // ThemeMode.STANDARD, and any other ordinal throws. Without dimSurface, the
                // current mode (or the q0_2.K fallback) is used unchanged. The two branches use
                // replace groups with different keys, so flipping dimSurface switches groups
                // rather than reusing one.
                if (dimSurface) {
                    composerImpl.startReplaceGroup(-435961911)
                    val current = composerImpl.consume(ThemeLocals.localThemeMode) as ThemeMode?
                    val ordinal = (current ?: q0_2.K(composerImpl)).ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw NoWhenBranchMatchedException()
                            }
                            themeMode = ThemeMode.STANDARD
                        } else {
                            themeMode = ThemeMode.LIGHTS_OUT
                        }
                    } else {
                        themeMode = ThemeMode.LIGHTS_OUT
                    }
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(-435707618)
                    themeMode = (composerImpl.consume(ThemeLocals.localThemeMode) as ThemeMode?) ?: q0_2.K(composerImpl)
                    composerImpl.end(false)
                }
                // ChatInputBarContent captures every resolved value except modifier and
                // dimSurface. ComposableLambdas.remember supplies the lambda handed to themed.
                val barContent = ChatInputBarContent(
                    query, hazeState, inputState, replyState, connectionValue, isStreaming, canAttach, autoFocus,
                    isRecording, showVoiceInput, sendEnabled, onSendValue, onStopValue, onAttachValue, onVoiceValue,
                    onQueryChangeValue, onFocusChangedValue
                )
                ChatComponents.themed(
                    themeMode,
                    ComposableLambdas.remember(-2107170052, barContent, composerImpl),
                    composerImpl,
                    48
                )
                composerImpl.end(true)
            }
            // When endRestartGroup returns a scope, its block re-calls this function with the
            // values held at that point and the original changed, changed1 and defaults. Omitted
            // parameters are therefore resolved again on every restart, and defaulted callbacks
            // come back from their remembered slots.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = ChatInputBarRestart(
                    query, hazeState, inputState, replyState, modifier, connectionValue, isStreaming, canAttach,
                    autoFocus, isRecording, showVoiceInput, sendEnabled, dimSurface, onSendValue, onStopValue,
                    onAttachValue, onVoiceValue, onQueryChangeValue, onFocusChangedValue, changed, changed1, defaults
                )
            }
        }

        // Shows the reply bar when replyState.isActive is true. Otherwise it shows a muted chip
        // with the chevron icon and a string-resource label, whose click calls onShowReply. Slots:
        // replyState in bits 1–3 (compared by instance), hazeState in bits 4–6 and onShowReply in
        // bits 7–9. The body is skipped when all three read unchanged, that is, when dirty and
        // 0x93 equals 146 (0x92).
        @JvmStatic
        fun ReplyPreview(replyState: ReplyState, hazeState: HazeState, onShowReply: () -> Unit, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(2075069768)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changedInstance(replyState)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(hazeState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onShowReply)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else if (replyState.isActive) {
                // The two branches open replace groups with different keys, so switching isActive
                // replaces the emitted content instead of updating one group in place.
                composerImpl.startReplaceGroup(939364198)
                val barModifier = androidx.compose.foundation.layout.c_2.m(Modifier, 0.0f, 8f, 1)
                val onConfirm = replyState.onConfirm
                val onDismiss = replyState.onDismiss
                // ((dirty shr 3) and 0xe) moves hazeState's slot from bits 4–6 into bits 1–3 for
                // replyBar, and 0x30 sets both low bits of the next slot. barModifier adds 8f
                // through c_2.m.
                Widgets.replyBar(
                    ((dirty shr 3) and 0xe) or 0x30,
                    barModifier,
                    replyState.content,
                    onConfirm,
                    onDismiss,
                    hazeState,
                    composerImpl,
                    false
                )
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(939718063)
                // The label comes from a fixed string resource id. The text color, and the
                // container color below, come from Tone.muted.
                val icon = Icons.chevron
                val label = ResourceKit.stringResource(composerImpl, 2131820903)
                val tone = Tone.muted
                val textColor = tone.content(composerImpl)
                val companion = Modifier
                val spacing = 8f
                val padded = androidx.compose.foundation.layout.c_2.m(companion, 0.0f, spacing, 1)
                val localShapes = ShapeLocals.localShapes
                // The padded modifier is clipped to the medium shape of the local ShapeSet. The
                // same medium shape is read again for the container, so clip and container follow
                // one ShapeSet.
                val clipped = Clipping.clip(padded, (composerImpl.consume(localShapes) as ShapeSet).medium)
                composerImpl.startReplaceGroup(5004770)
                // The click lambda is rebuilt only when onShowReply's slot reads 256 (changed). A
                // slot of 128 (unchanged) keeps the stored ClickLambda.
                val callbackChanged = (dirty and 0x380) == 256
                var remembered = composerImpl.rememberedValue()
                if (callbackChanged || remembered === Sentinels.EMPTY) {
                    remembered = ClickLambda(0, onShowReply)
                    composerImpl.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                composerImpl.end(false)
                // The chip modifier is built inside out: clipped, then a_2.e with onClick, then
                // a_2.b with the muted container color and medium shape, then c_2.k with 8f, d_2.l
                // with 20f, and finally l2_2.e with 0.4f.
                ChatComponents.labelChip(
                    icon,
                    label,
                    l2_2.e(
                        androidx.compose.foundation.layout.d_2.l(
                            androidx.compose.foundation.layout.c_2.k(
                                androidx.compose.foundation.a_2.b(
                                    androidx.compose.foundation.a_2.e(clipped, false, null, null, onClick, 15),
                                    tone.container(composerImpl),
                                    (composerImpl.consume(localShapes) as ShapeSet).medium
                                ),
                                spacing
                            ),
                            20f
                        ),
                        0.4f
                    ),
                    textColor,
                    false,
                    composerImpl,
                    0,
                    16
                )
                composerImpl.end(false)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart block stores the original changed rather than dirty, so a restart
                // recomputes all three comparisons.
                scope.block = RestartLambda(replyState, hazeState, onShowReply, changed, 3)
            }
        }

        // Renders the chat text field. Its text lives in a remembered TextFieldValue state seeded
        // from query. Three launched effects are set up: DirectionSyncEffect keyed on the current
        // value and layout direction, QuerySyncEffect keyed on query, and TextChangeEffect keyed
        // on the current text. BasicTextFields.basicTextField then draws the value in the body
        // typography, tinted with the local content color. Slots: ten in dirty (query through
        // isRecording) and eight in dirty1 (showVoiceInput through onFocusChanged). Unlike
        // ChatInputBar, this function takes no defaults; every parameter must be passed.
        @JvmStatic
        fun ChatTextField(
            query: String,
            hazeState: HazeState,
            inputState: InputBarState,
            replyState: ReplyState,
            modifier: Modifier,
            connectionState: ConnectionState?,
            isStreaming: Boolean,
            canAttach: Boolean,
            autoFocus: Boolean,
            isRecording: Boolean,
            showVoiceInput: Boolean,
            sendEnabled: Boolean,
            onSend: () -> Unit,
            onStop: () -> Unit,
            onAttach: () -> Unit,
            onVoice: () -> Unit,
            onQueryChange: (String) -> Unit,
            onFocusChanged: (Boolean) -> Unit,
            composer: Composer,
            changed: Int,
            changed1: Int,
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(168683743)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changed(query)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(hazeState)) 32 else 16)
            }
            val changedFlag8 = 256
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(inputState)) 256 else 128)
            }
            val unchangedFlag10 = 1024
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(replyState)) 2048 else 1024)
            }
            val unchangedFlag13 = 8192
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 16384 else 8192)
            }
            val unchangedFlag16 = 65536
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.changed(connectionState?.ordinal ?: -1)) 131072 else 65536)
            }
            val unchangedFlag19 = 524288
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composerImpl.changed(isStreaming)) 1048576 else 524288)
            }
            val unchangedFlag22 = 4194304
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.changed(canAttach)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.changed(autoFocus)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composerImpl.changed(isRecording)) 536870912 else 268435456)
            }
            var dirty1: Int
            if ((changed1 and 6) == 0) {
                dirty1 = changed1 or (if (composerImpl.changed(showVoiceInput)) 4 else 2)
            } else {
                dirty1 = changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changed(sendEnabled)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                // The inverted form `!changedInstance ? 128 : changedFlag8` applies the same rule
                // as the other slots: 256 for changed, 128 for unchanged.
                dirty1 = dirty1 or (if (!composerImpl.changedInstance(onSend)) 128 else changedFlag8)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(onStop)) 2048 else unchangedFlag10)
            }
            if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(onAttach)) 16384 else unchangedFlag13)
            }
            if ((changed1 and 0x30000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(onVoice)) 131072 else unchangedFlag16)
            }
            if ((changed1 and 0x180000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(onQueryChange)) 1048576 else unchangedFlag19)
            }
            if ((changed1 and 0xc00000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(onFocusChanged)) 8388608 else unchangedFlag22)
            }
            // 0x492493 covers bit 0 and the eight slots of dirty1 (bits 1, 4, … 22), and must
            // equal 0x492492 (4793490) together with the ten-slot test on dirty.
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x492493) == 4793490 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val empty = Sentinels.EMPTY
                // onQueryChange is wrapped with rememberUpdatedState, so TextChangeEffect reads
                // the callback through a State instead of capturing one instance.
                val latestOnQueryChange = ComposeRuntime.rememberUpdatedState(onQueryChange, composerImpl)
                // When no Typography is provided, one is created from the local TypographyFactory
                // for the current theme mode, or for the q0_2.K fallback.
                var typography = composerImpl.consume(TypographyLocals.localTypography) as Typography?
                if (typography == null) {
                    val typographyFactory = composerImpl.consume(TypographyLocals.localTypographyFactory) as TypographyFactory
                    val themeMode = composerImpl.consume(ThemeLocals.localThemeMode) as ThemeMode?
                    typography = typographyFactory.create(themeMode ?: q0_2.K(composerImpl), composerImpl)
                }
                // textStyle is typography.body copied with the local content color. The same color
                // becomes the cursor brush further down.
                val textStyle = TextStyle.copy(
                    typography.body,
                    (composerImpl.consume(ContentColorLocals.localContentColor) as Color).value,
                    0L, null, null, 0L, null, null, 0, 0L, null, null, 0,
                    16777214
                )
                composerImpl.startReplaceGroup(1849434622)
                var rememberedValue = composerImpl.rememberedValue()
                // The TextFieldValue is created only once. With autoFocus and a non-empty query,
                // the cursor starts at the end; otherwise it starts at 0. For query "hello" with
                // autoFocus true, the selection is textRange(5, 5). Later query values are handed
                // to QuerySyncEffect together with this state; this initializer does not run
                // again.
                if (rememberedValue === empty) {
                    val selection: Long
                    if (autoFocus && query.length > 0) {
                        val length = query.length
                        selection = Ranges.textRange(length, length)
                    } else {
                        selection = Ranges.textRange(0, 0)
                    }
                    rememberedValue = ComposeRuntime.mutableStateOf(TextFieldValue(query, selection))
                    composerImpl.updateRememberedValue(rememberedValue)
                }
                val fieldValue = rememberedValue as MutableState
                composerImpl.end(false)
                val layoutDirection = composerImpl.consume(CompositionLocals.localLayoutDirection) as LayoutDirection
                composerImpl.startReplaceGroup(1849434622)
                var rememberedDirection = composerImpl.rememberedValue()
                // textDirection is seeded once from O1_2.E, applied to the initial text and the
                // layout direction. DirectionSyncEffect receives this state afterwards.
                if (rememberedDirection === empty) {
                    rememberedDirection = ComposeRuntime.mutableStateOf(
                        O1_2.E((fieldValue.value as TextFieldValue).annotatedText().text.toString(), layoutDirection)
                    )
                    composerImpl.updateRememberedValue(rememberedDirection)
                }
                val textDirection = rememberedDirection as MutableState
                composerImpl.end(false)
                val currentValue = fieldValue.value as TextFieldValue
                composerImpl.startReplaceGroup(-1746271574)
                // The direction effect is rebuilt only when the layout-direction ordinal changes,
                // but it is launched with both the current field value and the layout direction as
                // keys, and the value key differs after each edit.
                val directionChanged = composerImpl.changed(layoutDirection.ordinal)
                var rememberedDirectionEffect = composerImpl.rememberedValue()
                if (directionChanged || rememberedDirectionEffect === empty) {
                    rememberedDirectionEffect = DirectionSyncEffect(fieldValue, textDirection, layoutDirection, null)
                    composerImpl.updateRememberedValue(rememberedDirectionEffect)
                }
                val directionEffect = rememberedDirectionEffect as Function2<Any?, Any?, Any?>
                composerImpl.end(false)
                ComposeRuntime.launchedEffect(currentValue, layoutDirection, directionEffect, composerImpl)
                composerImpl.startReplaceGroup(-1633490746)
                // QuerySyncEffect is rebuilt only when query's slot reads 4 (changed), and it is
                // launched keyed on query.
                val queryChanged = (dirty and 0xe) == 4
                var rememberedQueryEffect = composerImpl.rememberedValue()
                if (queryChanged || rememberedQueryEffect === empty) {
                    rememberedQueryEffect = QuerySyncEffect(query, fieldValue, null)
                    composerImpl.updateRememberedValue(rememberedQueryEffect)
                }
                val queryEffect = rememberedQueryEffect as Function2<Any?, Any?, Any?>
                composerImpl.end(false)
                ComposeRuntime.launchedEffect(queryEffect, query, composerImpl)
                // text, the current annotated text, is the key for TextChangeEffect. That effect
                // is rebuilt only when the updated-state holder itself counts as changed.
                val text: CharSequence = (fieldValue.value as TextFieldValue).annotatedText().text
                composerImpl.startReplaceGroup(-1633490746)
                val callbackChanged = composerImpl.changed(latestOnQueryChange)
                var rememberedTextEffect = composerImpl.rememberedValue()
                if (callbackChanged || rememberedTextEffect === empty) {
                    rememberedTextEffect = TextChangeEffect(latestOnQueryChange, fieldValue, null)
                    composerImpl.updateRememberedValue(rememberedTextEffect)
                }
                val textEffect = rememberedTextEffect as Function2<Any?, Any?, Any?>
                composerImpl.end(false)
                ComposeRuntime.launchedEffect(textEffect, text, composerImpl)
                val latestValue = fieldValue.value as TextFieldValue
                // a_2.a attaches "chat_text_input" to the caller's modifier. c_2.m and c_2.o then
                // add the 4f spacing, and the result is padded by the union of navigation-bar and
                // IME insets before focus handling is layered on.
                val taggedModifier = androidx.compose.ui.platform.a_2.a(modifier, "chat_text_input")
                val spacing = 4f
                val paddedModifier = androidx.compose.foundation.layout.c_2.o(
                    androidx.compose.foundation.layout.c_2.m(taggedModifier, spacing, 0.0f, 2),
                    0.0f, 0.0f, 0.0f, spacing, 7
                )
                val navigationBars = Insets.navigationBars(composerImpl)
                val ime = Insets.ime(composerImpl)
                // The flags move two slots into focusOnRequest's layout. autoFocus sits in dirty
                // bits 25–27, and shr 21 brings it to bits 4–6 (0x70), the requestFocus slot.
                // onFocusChanged sits in dirty1 bits 22–24, and shr 15 brings it to bits 7–9
                // (0x380). A changed autoFocus, 67108864 in dirty, becomes 32, which
                // focusOnRequest reads as changed.
                val fieldModifier = focusOnRequest(
                    ((dirty shr 21) and 0x70) or ((dirty1 shr 15) and 0x380),
                    Insets.windowInsetsPadding(paddedModifier, UnionInsets(navigationBars, ime)),
                    onFocusChanged,
                    composerImpl,
                    autoFocus
                )
                // The cursor brush is a solid color equal to the text style's color.
                val cursorColor = textStyle.color()
                val cursorBrush = SolidColor(cursorColor)
                // KeyboardActionsHandler bundles sixteen values: query, the states, textDirection,
                // the flags and the five callbacks other than onFocusChanged. The field itself
                // gets latestValue, read from the state after the three effects were set up.
                BasicTextFields.basicTextField(
                    latestValue,
                    fieldModifier,
                    false,
                    false,
                    null,
                    textStyle,
                    TextFieldOptions(3, null, 0, 0, 126),
                    null,
                    ImeSpec(5, 1),
                    null,
                    null,
                    cursorBrush,
                    KeyboardActionsHandler(
                        query, replyState, textDirection, hazeState, connectionState, isRecording, inputState,
                        onQueryChange, onStop, sendEnabled, canAttach, isStreaming, onVoice, showVoiceInput, onAttach,
                        onSend
                    ),
                    null,
                    composerImpl,
                    102236160,
                    0,
                    22172
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = ChatTextFieldRestart(
                    query, hazeState, inputState, replyState, modifier, connectionState, isStreaming, canAttach,
                    autoFocus, isRecording, showVoiceInput, sendEnabled, onSend, onStop, onAttach, onVoice,
                    onQueryChange, onFocusChanged, changed, changed1
                )
            }
        }

        // Shows a separator through animatedVisibility while visible is true. It then hands the
        // pair (isStreaming, canSend) to androidx.compose.animation.a_2.b as the target state,
        // with center alignment and SendButtonContent as content. isStreaming reaches the content
        // only through that pair, while onSend, sendEnabled, onStop, canSend and onVoice are
        // captured by SendButtonContent. There are seven slots; the body is skipped when dirty and
        // 0x92493 equals 0x92492 (599186).
        @JvmStatic
        fun SendActions(
            visible: Boolean,
            isStreaming: Boolean,
            canSend: Boolean,
            onSend: () -> Unit,
            sendEnabled: Boolean,
            onStop: () -> Unit,
            onVoice: () -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(228255572)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changed(visible)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(isStreaming)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(canSend)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onSend)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(sendEnabled)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onStop)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onVoice)) 1048576 else 524288)
            }
            if ((0x92493 and dirty) == 599186 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                // (dirty and 0xe) forwards visible's slot as the first slot, and 0x30000 marks
                // slot 5, the separator content, as static.
                AnimatedVisibilities.animatedVisibility(
                    visible, null, null, null, null, ChatInputContent.separator, composerImpl,
                    (dirty and 0xe) or 0x30000, 30
                )
                val alignment = Alignments.center
                val targetState = Pair(isStreaming, canSend)
                // The transition spec InputLambdas(4) depends on no parameter, so it is created
                // once and never rebuilt.
                composerImpl.startReplaceGroup(1849434622)
                var remembered = composerImpl.rememberedValue()
                if (remembered === Sentinels.EMPTY) {
                    remembered = InputLambdas(4)
                    composerImpl.updateRememberedValue(remembered)
                }
                val transitionSpec = remembered as (Any?) -> Any?
                composerImpl.end(false)
                androidx.compose.animation.a_2.b(
                    targetState,
                    null,
                    transitionSpec,
                    alignment,
                    null,
                    null,
                    ComposableLambdas.remember(
                        -1502150585,
                        SendButtonContent(onSend, sendEnabled, onStop, canSend, onVoice),
                        composerImpl
                    ),
                    composerImpl,
                    1576320,
                    50
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = SendAreaRestart(visible, isStreaming, canSend, onSend, sendEnabled, onStop, onVoice, changed)
            }
        }

        // Draws source.model with Components.image. source is compared by instance and modifier by
        // equality. dirty and 0x70 passes modifier's slot through unmoved, since modifier is also
        // the second argument of image. The model's slot stays 0 because source.model is read here
        // rather than passed in.
        @JvmStatic
        fun ImagePreview(source: ImageSource, modifier: Modifier, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-70606188)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changedInstance(source)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val modifierFlags = dirty and 0x70
                Components.image(source.model, modifier, composerImpl, modifierFlags, 0)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = RestartLambdaGroup(changed, 7, source, modifier)
            }
        }

        // Renders a button from onClick, modifier, colors, size, shape, contentPadding, enabled,
        // contentDescription, emphasis and content, which use slots 0–9, all in dirty. Defaults
        // bits 0x2 through 0x100 mark modifier through emphasis as omitted. The resolved values go
        // into ButtonContent, which Components.withButtonColors renders with animated container
        // and content colors, an optional border, and the size and semantics modifiers. TextButton
        // calls this function with defaults 0 after resolving its own defaults.
        @JvmStatic
        fun Button(
            onClick: () -> Unit,
            modifier: Modifier?,
            colors: ButtonColors?,
            size: ButtonSize?,
            shape: Shape?,
            contentPadding: PaddingValues?,
            enabled: Boolean,
            contentDescription: String?,
            emphasis: TextEmphasis?,
            content: ComposableLambda,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            var enabled = enabled
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-459495078)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changedInstance(onClick)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // An omitted modifier, colors, enabled or contentDescription gets a static slot right
            // away. Omitted size, shape, contentPadding and emphasis are marked unchanged (1024,
            // 8192, 65536, 33554432) without a comparison, and their slots are cleared later once
            // the defaults are set. The values computed by those defaults therefore reach the
            // callee as uncertain.
            val modifierDefault = defaults and 2
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
            }
            val colorsDefault = defaults and 4
            if (colorsDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(colors)) 256 else 128)
            }
            var sizeValue: ButtonSize?
            if ((changed and 0xc00) == 0) {
                val sizeFlags: Int
                if ((defaults and 8) == 0) {
                    sizeValue = size
                    if (composerImpl.changed(size)) {
                        sizeFlags = 2048
                    } else {
                        sizeFlags = 1024
                    }
                } else {
                    sizeValue = size
                    sizeFlags = 1024
                }
                dirty = dirty or sizeFlags
            } else {
                sizeValue = size
            }
            var shapeValue: Shape?
            if ((changed and 0x6000) == 0) {
                val shapeFlags: Int
                if ((defaults and 0x10) == 0) {
                    shapeValue = shape
                    if (composerImpl.changed(shape)) {
                        shapeFlags = 16384
                    } else {
                        shapeFlags = 8192
                    }
                } else {
                    shapeValue = shape
                    shapeFlags = 8192
                }
                dirty = dirty or shapeFlags
            } else {
                shapeValue = shape
            }
            var paddingValue: PaddingValues?
            if ((0x30000 and changed) == 0) {
                val paddingFlags: Int
                if ((defaults and 0x20) == 0) {
                    paddingValue = contentPadding
                    if (composerImpl.changed(contentPadding)) {
                        paddingFlags = 131072
                    } else {
                        paddingFlags = 65536
                    }
                } else {
                    paddingValue = contentPadding
                    paddingFlags = 65536
                }
                dirty = dirty or paddingFlags
            } else {
                paddingValue = contentPadding
            }
            val enabledDefault = defaults and 0x40
            if (enabledDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(enabled)) 1048576 else 524288)
            }
            val descriptionDefault = defaults and 0x80
            var descriptionValue: String?
            if (descriptionDefault != 0) {
                dirty = dirty or 0xc00000
                descriptionValue = contentDescription
            } else {
                descriptionValue = contentDescription
                if ((changed and 0xc00000) == 0) {
                    dirty = dirty or (if (composerImpl.changed(contentDescription)) 8388608 else 4194304)
                }
            }
            // emphasis is compared only when it was passed (defaults bit 0x100 clear). An omitted
            // emphasis is marked unchanged.
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if ((defaults and 0x100) == 0 && composerImpl.changed(emphasis)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(content)) 536870912 else 268435456)
            }
            // The body is skipped when all ten slots read unchanged, that is, when dirty and
            // 0x12492493 equals 0x12492492. On skip, the passed modifier, colors and emphasis go
            // to the restart block.
            val modifierValue: Modifier?
            val colorsValue: ButtonColors?
            val emphasisValue: TextEmphasis?
            if ((dirty and 0x12492493) == 306783378 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                modifierValue = modifier
                colorsValue = colors
                emphasisValue = emphasis
            } else {
                // Defaults are resolved between startDefaults and endDefaults. When bit 0 of
                // changed is set and the composer reports that defaults are still valid, the
                // defaults group is skipped and the passed values are kept. The slots of omitted
                // size, shape, padding and emphasis are still cleared, just as on the path that
                // computes them.
                composerImpl.startDefaults()
                val changedMarker = 1
                if ((changed and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    if ((defaults and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                    if ((defaults and 0x20) != 0) {
                        dirty = dirty and 0x70000.inv()
                    }
                    colorsValue = colors
                    emphasisValue = emphasis
                    // 0xf1ffffff clears bits 25–27, the emphasis slot, when emphasis was omitted.
                    dirty = if ((defaults and 0x100) != 0) dirty and 0xf1ffffff.toInt() else dirty
                    modifierValue = modifier
                } else {
                    // The order of steps matters. size is resolved before contentPadding, because
                    // the default padding is read from sizeValue. colors is resolved before
                    // emphasis, because the default emphasis is TextEmphasis.strong only when
                    // colorsValue equals OutlinedColors.standard, and regular otherwise.
                    modifierValue = if (modifierDefault != 0) Modifier else modifier
                    if (colorsDefault != 0) {
                        colorsValue = FilledColors.standard
                    } else {
                        colorsValue = colors
                    }
                    if ((defaults and 8) != 0) {
                        sizeValue = DefaultButtonSize()
                        dirty = dirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        shapeValue = Shapes.pill
                        dirty = dirty and 0xe000.inv()
                    }
                    if ((defaults and 0x20) != 0) {
                        paddingValue = sizeValue!!.contentPadding
                        dirty = dirty and 0x70000.inv()
                    }
                    if (enabledDefault != 0) {
                        enabled = true
                    }
                    if (descriptionDefault != 0) {
                        descriptionValue = null
                    }
                    if ((defaults and 0x100) != 0) {
                        if (colorsValue!!.equals(OutlinedColors.standard)) {
                            emphasisValue = TextEmphasis.strong
                        } else {
                            emphasisValue = TextEmphasis.regular
                        }
                        dirty = dirty and 0xf1ffffff.toInt()
                    } else {
                        emphasisValue = emphasis
                    }
                }
                composerImpl.endDefaults()
                composerImpl.startReplaceGroup(806877274)
                val colorsFlags = (dirty shr 6) and 0xe
                // A border is built only when the border color differs from Color.unspecified,
                // using Borders.width. Otherwise null is passed to ButtonContent.
                val borderColor = colorsValue!!.borderColor(composerImpl)
                val border = if (!Color.sameColor(borderColor, Color.unspecified)) {
                    Widgets.border(Borders.width, colorsValue.borderColor(composerImpl))
                } else {
                    null
                }
                composerImpl.end(false)
                // The caller's modifier comes first in the chain, then the size's modifier. A
                // full-width size also appends d_2.d(Modifier, 1.0f).
                val fullWidth = sizeValue!!.isFullWidth()
                val sizeModifier = sizeValue.modifier
                val sizedModifier = modifierValue!!.then(
                    if (fullWidth) {
                        sizeModifier.then(androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f))
                    } else {
                        sizeModifier
                    }
                )
                composerImpl.startReplaceGroup(5004770)
                // descriptionChanged is 1 only when contentDescription's slot (bits 22–24) reads
                // 8388608 (changed). The semantics block is rebuilt then, or when its slot is
                // empty. For an omitted description the slot is static (0xc00000), so the block
                // built from null is kept.
                val descriptionChanged = if ((dirty and 0x1c00000) != 8388608) 0 else changedMarker
                var remembered = composerImpl.rememberedValue()
                if (descriptionChanged != 0 || remembered === Sentinels.EMPTY) {
                    remembered = DescriptionSemantics(descriptionValue, 1)
                    composerImpl.updateRememberedValue(remembered)
                }
                val semanticsBlock = remembered as (Any?) -> Unit
                composerImpl.end(false)
                val semanticModifier = Semantics.semantics(sizedModifier, false, semanticsBlock)
                // colorFlags moves enabled's slot (bits 19–21) into bits 1–3 and colors' slot
                // (bits 7–9) into bits 4–6 for the containerColor and contentColor calls. Both
                // results pass through ColorAnimations.animateColor.
                val colorFlags = ((dirty shr 18) and 0xe) or ((dirty shr 3) and 0x70)
                val containerColor: State = ColorAnimations.animateColor(
                    colorsValue.containerColor(enabled, composerImpl, colorFlags), null, null, composerImpl, 0, 14
                )
                val contentColor: State = ColorAnimations.animateColor(
                    colorsValue.contentColor(enabled, composerImpl, colorFlags), null, null, composerImpl, 0, 14
                )
                val buttonContent = ButtonContent(
                    onClick, semanticModifier, enabled, shapeValue, border, containerColor, contentColor,
                    paddingValue, sizeValue, emphasisValue, content, 1
                )
                // The flags give withButtonColors colors' slot in bits 1–3 (dirty shr 6),
                // enabled's slot in bits 4–6 (dirty shr 15), and a static third slot (0x180) for
                // the remembered content lambda.
                Components.withButtonColors(
                    colorsValue,
                    enabled,
                    ComposableLambdas.remember(-2024268737, buttonContent, composerImpl),
                    composerImpl,
                    colorsFlags or 0x180 or ((dirty shr 15) and 0x70)
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // On skip the restart block receives the passed values; otherwise it receives the
                // resolved ones. Either way it gets the original changed and defaults, so defaults
                // are resolved again on restart.
                scope.block = ButtonRestart(
                    onClick, modifierValue, colorsValue, sizeValue, shapeValue, paddingValue, enabled,
                    descriptionValue, emphasisValue, content, changed, defaults
                )
            }
        }

        // Builds a button with optional text and icon on top of Button. Parameters modifier
        // through iconTint own slots 0–9 in dirty, and onClick owns slot 0 of dirty1. Defaults
        // bits 0x1 through 0x200 mark modifier through iconTint as omitted. Once defaults are
        // resolved, the padding is the size's contentPadding when text is non-empty and its
        // iconOnlyPadding otherwise. TextButtonContent is built from hasIcon, hasText, the size,
        // icon, tint and text.
        @JvmStatic
        fun TextButton(
            modifier: Modifier?,
            text: String?,
            colors: ButtonColors?,
            size: ButtonSize?,
            shape: Shape?,
            icon: Icon?,
            contentDescription: String?,
            emphasis: TextEmphasis?,
            enabled: Boolean,
            iconTint: Color?,
            onClick: () -> Unit,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) {
            var enabled = enabled
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-851011819)
            val modifierDefault = defaults and 1
            var dirty: Int
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val textDefault = defaults and 2
            var textValue: String?
            if (textDefault != 0) {
                dirty = dirty or 0x30
                textValue = text
            } else if ((changed and 0x30) == 0) {
                textValue = text
                dirty = dirty or (if (composerImpl.changed(text)) 32 else 16)
            } else {
                textValue = text
            }
            val colorsDefault = defaults and 4
            var colorsValue: ButtonColors?
            if (colorsDefault != 0) {
                dirty = dirty or 0x180
                colorsValue = colors
            } else if ((changed and 0x180) == 0) {
                colorsValue = colors
                dirty = dirty or (if (composerImpl.changed(colors)) 256 else 128)
            } else {
                colorsValue = colors
            }
            var sizeValue: ButtonSize?
            if ((changed and 0xc00) == 0) {
                val sizeFlags: Int
                if ((defaults and 8) == 0) {
                    sizeValue = size
                    if (composerImpl.changed(size)) {
                        sizeFlags = 2048
                    } else {
                        sizeFlags = 1024
                    }
                } else {
                    sizeValue = size
                    sizeFlags = 1024
                }
                dirty = dirty or sizeFlags
            } else {
                sizeValue = size
            }
            var shapeValue: Shape?
            if ((changed and 0x6000) == 0) {
                val shapeFlags: Int
                if ((defaults and 0x10) == 0) {
                    shapeValue = shape
                    if (composerImpl.changed(shape)) {
                        shapeFlags = 16384
                    } else {
                        shapeFlags = 8192
                    }
                } else {
                    shapeValue = shape
                    shapeFlags = 8192
                }
                dirty = dirty or shapeFlags
            } else {
                shapeValue = shape
            }
            // 0x40000 is the top bit of icon's slot. When it is clear the composer compares icon
            // with changed; when it is set, with changedInstance. An omitted icon is marked
            // unchanged (65536) without any comparison.
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (
                    if ((defaults and 0x20) == 0 &&
                        (if ((changed and 0x40000) == 0) composerImpl.changed(icon) else composerImpl.changedInstance(icon))
                    ) 131072 else 65536
                    )
            }
            val descriptionDefault = defaults and 0x40
            if (descriptionDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composerImpl.changed(contentDescription)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if ((defaults and 0x80) == 0 && composerImpl.changed(emphasis)) 8388608 else 4194304)
            }
            val enabledDefault = defaults and 0x100
            if (enabledDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.changed(enabled)) 67108864 else 33554432)
            }
            val tintDefault = defaults and 0x200
            if (tintDefault != 0) {
                dirty = dirty or 0x30000000
            } else if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composerImpl.changed(iconTint)) 536870912 else 268435456)
            }
            val dirty1: Int
            if ((changed1 and 6) == 0) {
                dirty1 = changed1 or (if (composerImpl.changedInstance(onClick)) 4 else 2)
            } else {
                dirty1 = changed1
            }
            // The body is skipped only when all ten slots of dirty read unchanged and onClick's
            // slot does too, (dirty1 and 3) == 2.
            val modifierValue: Modifier?
            val iconValue: Icon?
            val emphasisValue: TextEmphasis?
            val descriptionValue: String?
            val tintValue: Color?
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 3) == 2 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                modifierValue = modifier
                iconValue = icon
                emphasisValue = emphasis
                descriptionValue = contentDescription
                tintValue = iconTint
            } else {
                composerImpl.startDefaults()
                // noIcon is Icons.none. It serves both as the icon default and as the value
                // hasIcon is compared against.
                val noIcon = Icons.none
                if ((changed and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    if ((defaults and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                    if ((defaults and 0x20) != 0) {
                        dirty = dirty and 0x70000.inv()
                    }
                    if ((defaults and 0x80) != 0) {
                        // 0xfe3fffff clears bits 22–24, the emphasis slot, when emphasis was
                        // omitted.
                        dirty = dirty and 0xfe3fffff.toInt()
                    }
                    modifierValue = modifier
                    descriptionValue = contentDescription
                    emphasisValue = emphasis
                    tintValue = iconTint
                    iconValue = icon
                } else {
                    if (modifierDefault != 0) {
                        modifierValue = Modifier
                    } else {
                        modifierValue = modifier
                    }
                    if (textDefault != 0) {
                        textValue = null
                    }
                    if (colorsDefault != 0) {
                        colorsValue = FilledColors.standard
                    }
                    if ((defaults and 8) != 0) {
                        sizeValue = DefaultButtonSize()
                        dirty = dirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        shapeValue = Shapes.pill
                        dirty = dirty and 0xe000.inv()
                    }
                    if ((defaults and 0x20) != 0) {
                        dirty = dirty and 0x70000.inv()
                        iconValue = noIcon
                    } else {
                        iconValue = icon
                    }
                    if (descriptionDefault != 0) {
                        descriptionValue = null
                    } else {
                        descriptionValue = contentDescription
                    }
                    // The resolved colorsValue decides the default emphasis: TextEmphasis.strong
                    // for OutlinedColors.standard and regular otherwise. colors is resolved
                    // earlier in this same branch.
                    if ((defaults and 0x80) != 0) {
                        if (colorsValue!!.equals(OutlinedColors.standard)) {
                            emphasisValue = TextEmphasis.strong
                        } else {
                            emphasisValue = TextEmphasis.regular
                        }
                        dirty = dirty and 0xfe3fffff.toInt()
                    } else {
                        emphasisValue = emphasis
                    }
                    if (enabledDefault != 0) {
                        enabled = true
                    }
                    if (tintDefault != 0) {
                        tintValue = null
                    } else {
                        tintValue = iconTint
                    }
                }
                composerImpl.endDefaults()
                val textEmpty: Boolean
                // Null and "" both count as no text. With text "", hasText is false and the button
                // uses iconOnlyPadding.
                if (textValue != null && textValue.length != 0) {
                    textEmpty = false
                } else {
                    textEmpty = true
                }
                val hasText = !textEmpty
                // hasIcon uses !=, that is equals, so any icon equal to Icons.none counts as
                // absent.
                val hasIcon = iconValue != noIcon
                val padding = if (!textEmpty) sizeValue!!.contentPadding else sizeValue!!.iconOnlyPadding
                val buttonContent = ComposableLambdas.remember(
                    -540673810,
                    TextButtonContent(hasIcon, hasText, sizeValue, iconValue, tintValue, textValue),
                    composerImpl
                )
                // Slots are remapped to Button's parameter order. onClick comes from dirty1 bits
                // 1–3. modifier is shifted up three bits into slot 1. colors, size and shape stay
                // in slots 2–4. contentDescription moves from slot 6 to slot 7 and emphasis from
                // slot 7 to slot 8 by the same shl 3. enabled moves down from slot 8 to slot 6 by
                // shr 6. contentPadding's slot 5 stays 0 because the padding is derived here.
                // content's slot 9 is marked static (0x30000000). defaults is 0, so Button
                // resolves nothing.
                val shifted = dirty shl 3
                Button(
                    onClick, modifierValue, colorsValue, sizeValue, shapeValue, padding, enabled, descriptionValue,
                    emphasisValue, buttonContent, composerImpl,
                    (dirty1 and 0xe) or 0x30000000 or (shifted and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                        (0xe000 and dirty) or (0x380000 and (dirty shr 6)) or (0x1c00000 and shifted) or
                        (shifted and 0xe000000),
                    0
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // On skip, textValue, colorsValue, sizeValue and shapeValue still hold the passed
                // values, because each was initialized from its parameter.
                scope.block = TextButtonRestart(
                    modifierValue, textValue, colorsValue, sizeValue, shapeValue, iconValue, descriptionValue,
                    emphasisValue, enabled, tintValue, onClick, changed, changed1, defaults
                )
            }
        }

        // Builds an IntRect from a packed offset (x in the high 32 bits, y in the low) and a
        // packed size (width high, height low), with right = left + width and bottom = top +
        // height. Offset (10, 20) with size (30, 40) gives IntRect(10, 20, 40, 60). Each low half
        // becomes an Int through toInt after masking, so negative values survive: a low half of
        // 0xFFFFFFFF reads as -1.
        @JvmStatic
        fun intRectOf(offset: Long, size: Long): IntRect {
            val left = (offset shr 32).toInt()
            val top = (offset and 0xffffffffL).toInt()
            return IntRect(left, top, (size shr 32).toInt() + left, (size and 0xffffffffL).toInt() + top)
        }

        // Shows the string resource textRes through animatedVisibility, with modifierValue passed
        // through d_2.d with 1.0f. Despite the parameter order, the slots are modifier 0, visible
        // 1 and textRes 2. Defaults bit 1 fills modifier with Modifier, bit 2 fills visible with
        // true, and bit 4 fills textRes with a fixed resource id. An omitted textRes is marked
        // unchanged, and its slot is cleared once the id is filled in.
        @JvmStatic
        fun AnimatedNotice(textRes: Int, changed: Int, defaults: Int, modifier: Modifier?, composer: Composer, visible: Boolean) {
            var textRes = textRes
            var visible = visible
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1638590399)
            val modifierDefault = defaults and 1
            var dirty: Int
            var modifierValue: Modifier?
            if (modifierDefault != 0) {
                dirty = changed or 6
                modifierValue = modifier
            } else if ((changed and 6) == 0) {
                modifierValue = modifier
                dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                modifierValue = modifier
                dirty = changed
            }
            val visibleDefault = defaults and 2
            if (visibleDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(visible)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                val textFlags: Int
                if ((defaults and 4) == 0 && composerImpl.changed(textRes)) {
                    textFlags = 256
                } else {
                    textFlags = 128
                }
                dirty = dirty or textFlags
            }
            // Three slots; the body is skipped when dirty and 0x93 equals 146.
            if ((dirty and 0x93) == 146 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                composerImpl.startDefaults()
                // On the path where bit 0 is set and defaults are still valid, the passed values
                // are kept, but the slot of an omitted textRes is still cleared.
                if ((changed and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    if ((defaults and 4) != 0) {
                        dirty = dirty and 0x380.inv()
                    }
                } else {
                    if (modifierDefault != 0) {
                        modifierValue = Modifier
                    }
                    if (visibleDefault != 0) {
                        visible = true
                    }
                    if ((defaults and 4) != 0) {
                        dirty = dirty and 0x380.inv()
                        textRes = 2131820908
                    }
                }
                composerImpl.endDefaults()
                // ((dirty shr 3) and 0xe) hands visible's slot to animatedVisibility's first slot,
                // and 0x30000 marks slot 5, the remembered NoticeContent lambda, as static.
                AnimatedVisibilities.animatedVisibility(
                    visible,
                    androidx.compose.foundation.layout.d_2.d(modifierValue, 1.0f),
                    null,
                    null,
                    null,
                    ComposableLambdas.remember(-483360151, NoticeContent(textRes), composerImpl),
                    composerImpl,
                    ((dirty shr 3) and 0xe) or 0x30000,
                    28
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = NoticeRestart(textRes, changed, defaults, modifierValue, visible)
            }
        }

        // Emits a spacer with the caller's modifier plus a pointer-input modifier whose key is the
        // constant Unit. Its handler is PointerConsumer.handler, read on the first composition
        // only, so neither the key nor the handler changes afterwards.
        @JvmStatic
        fun TouchBlocker(modifier: Modifier, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-93309715)
            val dirty = if ((changed and 6) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed
            // Only one slot: the body is skipped when (dirty and 3) == 2.
            if ((dirty and 3) == 2 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val key = Unit
                composerImpl.startReplaceGroup(-726980847)
                var remembered = composerImpl.rememberedValue()
                if (remembered === Sentinels.EMPTY) {
                    remembered = PointerConsumer.handler
                    composerImpl.updateRememberedValue(remembered)
                }
                val handler = remembered as PointerInputEventHandler
                composerImpl.end(false)
                LayoutBasics.spacer(PointerInputModifiers.pointerInput(modifier, key, handler), composerImpl, 0)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = ModifierRestartLambda(modifier, changed, 1)
            }
        }

        // Shows text through animatedVisibility, controlled by visible. The enter and exit
        // transitions come from c_2.f and c_2.g, and the text sits in a remembered
        // AnimatedTextContent. Slots: text 0, visible 1, modifier 2; the body is skipped when
        // dirty and 0x93 equals 146.
        @JvmStatic
        fun AnimatedText(text: String, visible: Boolean, modifier: Modifier, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1183013582)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changed(text)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(visible)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val enter = androidx.compose.animation.c_2.f(null, 0.0f, 3)
                val exit = androidx.compose.animation.c_2.g(null, 3)
                val textContent = ComposableLambdas.remember(-1932625398, AnimatedTextContent(text, 0), composerImpl)
                val shifted = dirty shr 3
                // shifted moves visible (bits 4–6) into slot 0 and modifier (bits 7–9) into slot
                // 1. 0x30d80 sets both low bits of slots 2, 3 and 5 (the enter transition, exit
                // transition and content lambda), marking them static. Slot 4, the null argument,
                // stays 0.
                AnimatedVisibilities.animatedVisibility(
                    visible, modifier, enter, exit, null, textContent, composerImpl,
                    (shifted and 0xe) or 0x30d80 or (shifted and 0x70),
                    16
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = AnimatedTextRestart(text, visible, modifier, changed, 0)
            }
        }

        // Builds a RoundRect whose four corners share one packed radius. cornerRadius's high half
        // is read as the x radius and its low half as the y radius, and both are packed back with
        // x high and y low. A packed (12f, 12f) radius makes every corner 12 by 12, and
        // hasUniformCorners returns true for the result.
        @JvmStatic
        fun roundRectOf(left: Float, top: Float, right: Float, bottom: Float, cornerRadius: Long): RoundRect {
            val radiusX = Float.fromBits((cornerRadius shr 32).toInt())
            val radiusY = Float.fromBits((cornerRadius and 0xffffffffL).toInt())
            val radius = (radiusX.toRawBits().toLong() shl 32) or (0xffffffffL and radiusY.toRawBits().toLong())
            return RoundRect(left, top, right, bottom, radius, radius, radius, radius)
        }

        // Builds the bottom bar: a column on a haze surface in the large shape. It holds a close
        // button, selection chips, a header box with HeaderRow, and an actions box with leading
        // and trailing boxes and a row of action buttons. selection through inputState occupy
        // dirty, and layoutDirection, modifier and onClose occupy dirty1. connectionState and
        // layoutDirection are compared by ordinal. expanded is mirrored into a remembered state,
        // which HeaderRow reads.
        @JvmStatic
        fun ChatBottomBar(
            selection: Set<*>,
            hazeState: HazeState,
            connectionState: ConnectionState,
            expanded: Boolean,
            showClose: Boolean,
            leadingContent: ComposableLambda,
            headerContent: ComposableLambda,
            trailingContent: ComposableLambda,
            onRemoveSelection: (Any?) -> Unit,
            inputState: InputBarState,
            layoutDirection: LayoutDirection,
            modifier: Modifier?,
            onClose: () -> Unit,
            composer: Composer,
            changed: Int,
            changed1: Int,
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1518779924)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changedInstance(selection)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(hazeState)) 32 else 16)
            }
            val unchangedFlag7 = 128
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(connectionState.ordinal)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(expanded)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(showClose)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(leadingContent)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(headerContent)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(trailingContent)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onRemoveSelection)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composerImpl.changed(inputState)) 536870912 else 268435456)
            }
            // modifier's slot (dirty1 bits 4–5) is always set to 0x30, so modifier never counts as
            // changed.
            var dirty1 = (
                if ((changed1 and 6) == 0) {
                    (if (composerImpl.changed(layoutDirection.ordinal)) 4 else 2) or changed1
                } else {
                    changed1
                }
                ) or 0x30
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(onClose)) 256 else unchangedFlag7)
            }
            // The body is skipped when the ten slots of dirty (0x12492493 masked equal to
            // 306783378) and the three of dirty1 (0x93 masked equal to 146) all read unchanged.
            val modifierValue: Modifier?
            if ((0x12492493 and dirty) == 306783378 && (dirty1 and 0x93) == 146 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                modifierValue = modifier
            } else {
                val companion = Modifier
                val shape = Toolkit.shapes(composerImpl).large
                composerImpl.startReplaceGroup(1849434622)
                var rememberedExpanded = composerImpl.rememberedValue()
                val empty = Sentinels.EMPTY
                // expandedState is seeded from expanded on the first composition only. After that,
                // ExpandedSyncEffect receives the state together with the new value. The effect is
                // rebuilt when expanded's slot reads 2048 (changed) and is launched keyed on
                // expanded. HeaderRow reads expandedState.value, not the expanded parameter.
                if (rememberedExpanded === empty) {
                    rememberedExpanded = ComposeRuntime.mutableStateOf(expanded)
                    composerImpl.updateRememberedValue(rememberedExpanded)
                }
                val expandedState = rememberedExpanded as MutableState
                composerImpl.end(false)
                val effectKey: Boolean = expanded
                composerImpl.startReplaceGroup(-1633490746)
                val expandedChanged = (dirty and 0x1c00) == 2048
                var rememberedEffect = composerImpl.rememberedValue()
                if (expandedChanged || rememberedEffect === empty) {
                    rememberedEffect = ExpandedSyncEffect(expandedState, null, expanded)
                    composerImpl.updateRememberedValue(rememberedEffect)
                }
                val expandedEffect = rememberedEffect as Function2<Any?, Any?, Any?>
                composerImpl.end(false)
                ComposeRuntime.launchedEffect(expandedEffect, effectKey, composerImpl)
                val arrangement = Arrangements.top
                // The surface chain is built inside out: full width through d_2.d, clipped to the
                // large shape, the haze background for connectionState, a_2.b with the palette
                // scrim at alpha 0.4 in the same shape, then O1_2.u with 1f and the outline color,
                // and finally androidx.compose.animation.b_2.a.
                val surface = androidx.compose.foundation.a_2.b(
                    ChatComponents.hazeBackground(
                        Clipping.clip(androidx.compose.foundation.layout.d_2.d(companion, 1.0f), shape),
                        hazeState,
                        connectionState,
                        composerImpl,
                        0
                    ),
                    Color.withAlpha(0.4f, Toolkit.palette(composerImpl).scrim),
                    shape
                )
                val palette = Toolkit.palette(composerImpl)
                val expandedValue: State = expandedState
                val bordered = O1_2.u(surface, 1f, palette.outline, shape)
                val animated = androidx.compose.animation.b_2.a(bordered)
                // The column uses Arrangements.top and Alignments.start. Like every node here, it
                // is opened with startReusableNode, created or reused, and given its measure
                // policy, locals, key hash and modifier in that order. NodeGroups.endNodes at the
                // end closes the nodes still open, and every node opened here must be closed
                // before endRestartGroup.
                val columnPolicy = Columns.columnMeasurePolicy(arrangement, Alignments.start, composerImpl, 6)
                val columnHash = composerImpl.compoundKeyHash.hashCode()
                val columnLocals = composerImpl.currentCompositionLocalMap()
                val columnModifier = ComposeUtils.materializeModifier(animated, composerImpl)
                val nodeFactory = UiNodeProps.factory
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = UiNodeProps.setMeasurePolicy
                ComposeRuntime.setNodeProperty(setMeasurePolicy, columnPolicy, composerImpl)
                val setLocalMap = UiNodeProps.setLocalMap
                ComposeRuntime.setNodeProperty(setLocalMap, columnLocals, composerImpl)
                val setKeyHash = UiNodeProps.setKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                    GroupHelpers.updateCompositeKeyHash(columnHash, composerImpl, columnHash, setKeyHash)
                }
                val setModifier = UiNodeProps.setModifier
                ComposeRuntime.setNodeProperty(setModifier, columnModifier, composerImpl)
                // closeButton gets showClose's slot (bits 13–15, shifted down 12) as slot 0, and
                // onClose's slot (dirty1 bits 7–9, shifted down 3) as slot 1.
                ChatComponents.closeButton(((dirty shr 12) and 0xe) or ((dirty1 shr 3) and 0x70), null, onClose, composerImpl, showClose)
                // selectionChips keeps selection's slot in slot 0, gets a static slot 1 (0x30),
                // and receives onRemoveSelection moved from bits 25–27 into slot 2 by shr 18.
                SelectionBar.selectionChips(
                    (dirty and 0xe) or 0x30 or ((dirty shr 18) and 0x380),
                    androidx.compose.foundation.layout.d_2.d(companion, 1.0f),
                    onRemoveSelection,
                    selection,
                    composerImpl
                )
                // The header box is full width, padded through c_2.o with 16f and 12f and aligned
                // topStart. end(true), right after HeaderRow, closes it.
                val headerPadding = androidx.compose.foundation.layout.c_2.o(
                    androidx.compose.foundation.layout.d_2.d(companion, 1.0f), 16f, 0.0f, 12f, 0.0f, 10
                )
                val topStart = Alignments.topStart
                val headerPolicy = LayoutBasics.boxMeasurePolicy(topStart, false)
                val headerHash = composerImpl.compoundKeyHash.hashCode()
                val headerLocals = composerImpl.currentCompositionLocalMap()
                val headerModifier = ComposeUtils.materializeModifier(headerPadding, composerImpl)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeRuntime.setNodeProperty(setMeasurePolicy, headerPolicy, composerImpl)
                ComposeRuntime.setNodeProperty(setLocalMap, headerLocals, composerImpl)
                if (composerImpl.inserting || composerImpl.rememberedValue() != headerHash) {
                    GroupHelpers.updateCompositeKeyHash(headerHash, composerImpl, headerHash, setKeyHash)
                }
                ComposeRuntime.setNodeProperty(setModifier, headerModifier, composerImpl)
                val isExpanded = expandedValue.value as Boolean
                val headerFill = androidx.compose.foundation.layout.d_2.d(companion, 1.0f)
                val contentFlags = dirty shr 15
                // contentFlags (dirty shr 15) puts headerContent's slot into bits 4–6, HeaderRow's
                // content slot. layoutDirection moves from dirty1 bits 1–3 into bits 7–9 by shl 6,
                // and 0xc00 marks the modifier slot static. expanded's slot stays 0, since the
                // value comes from state.
                HeaderRow(isExpanded, headerContent, layoutDirection, headerFill, composerImpl,
                    (contentFlags and 0x70) or 0xc00 or ((dirty1 shl 6) and 0x380))
                composerImpl.end(true)
                val actionsPadding = androidx.compose.foundation.layout.c_2.o(
                    androidx.compose.foundation.layout.d_2.d(companion, 1.0f), 8f, 0.0f, 0.0f, 0.0f, 14
                )
                val actionsPolicy = LayoutBasics.boxMeasurePolicy(topStart, false)
                val actionsHash = composerImpl.compoundKeyHash.hashCode()
                val actionsLocals = composerImpl.currentCompositionLocalMap()
                val actionsModifier = ComposeUtils.materializeModifier(actionsPadding, composerImpl)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeRuntime.setNodeProperty(setMeasurePolicy, actionsPolicy, composerImpl)
                ComposeRuntime.setNodeProperty(setLocalMap, actionsLocals, composerImpl)
                if (composerImpl.inserting || composerImpl.rememberedValue() != actionsHash) {
                    GroupHelpers.updateCompositeKeyHash(actionsHash, composerImpl, actionsHash, setKeyHash)
                }
                ComposeRuntime.setNodeProperty(setModifier, actionsModifier, composerImpl)
                // The actions box holds a 52f leading box aligned bottomStart, a 52f trailing box
                // aligned bottomEnd with centered content, and a full-width row aligned center and
                // padded through c_2.o with 42f and buttonSize.
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val buttonSize = 52f
                val leadingAligned = boxScope.a(androidx.compose.foundation.layout.d_2.l(companion, buttonSize), Alignments.bottomStart)
                val leadingPolicy = LayoutBasics.boxMeasurePolicy(topStart, false)
                val leadingHash = composerImpl.compoundKeyHash.hashCode()
                val leadingLocals = composerImpl.currentCompositionLocalMap()
                val leadingModifier = ComposeUtils.materializeModifier(leadingAligned, composerImpl)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeRuntime.setNodeProperty(setMeasurePolicy, leadingPolicy, composerImpl)
                ComposeRuntime.setNodeProperty(setLocalMap, leadingLocals, composerImpl)
                if (composerImpl.inserting || composerImpl.rememberedValue() != leadingHash) {
                    GroupHelpers.updateCompositeKeyHash(leadingHash, composerImpl, leadingHash, setKeyHash)
                }
                ComposeRuntime.setNodeProperty(setModifier, leadingModifier, composerImpl)
                // Leading content gets its slot from contentFlags bits 1–3 (dirty bits 16–18).
                // Trailing content, further down, gets dirty bits 22–24 shifted down 21.
                E2_2.z(contentFlags and 0xe, leadingContent, composerImpl, true)
                val trailingAligned = androidx.compose.foundation.layout.d_2.l(boxScope.a(companion, Alignments.bottomEnd), buttonSize)
                val center = Alignments.center
                val trailingPolicy = LayoutBasics.boxMeasurePolicy(center, false)
                val trailingHash = composerImpl.compoundKeyHash.hashCode()
                val trailingLocals = composerImpl.currentCompositionLocalMap()
                val trailingModifier = ComposeUtils.materializeModifier(trailingAligned, composerImpl)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeRuntime.setNodeProperty(setMeasurePolicy, trailingPolicy, composerImpl)
                ComposeRuntime.setNodeProperty(setLocalMap, trailingLocals, composerImpl)
                if (composerImpl.inserting || composerImpl.rememberedValue() != trailingHash) {
                    GroupHelpers.updateCompositeKeyHash(trailingHash, composerImpl, trailingHash, setKeyHash)
                }
                ComposeRuntime.setNodeProperty(setModifier, trailingModifier, composerImpl)
                E2_2.z((dirty shr 21) and 0xe, trailingContent, composerImpl, true)
                val bottom = Alignments.bottom
                val rowPadding = androidx.compose.foundation.layout.c_2.o(
                    androidx.compose.foundation.layout.d_2.d(boxScope.a(companion, center), 1.0f),
                    42f, 0.0f, buttonSize, 0.0f, 10
                )
                // The row uses Arrangements.start with bottom alignment. Toolkit.actionButtons
                // receives inputState's slot, moved from bits 28–30 into bits 1–3.
                val rowPolicy = Rows.rowMeasurePolicy(Arrangements.start, bottom, composerImpl, 54)
                val rowHash = composerImpl.compoundKeyHash.hashCode()
                val rowLocals = composerImpl.currentCompositionLocalMap()
                val rowModifier = ComposeUtils.materializeModifier(rowPadding, composerImpl)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeRuntime.setNodeProperty(setMeasurePolicy, rowPolicy, composerImpl)
                ComposeRuntime.setNodeProperty(setLocalMap, rowLocals, composerImpl)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                    GroupHelpers.updateCompositeKeyHash(rowHash, composerImpl, rowHash, setKeyHash)
                }
                ComposeRuntime.setNodeProperty(setModifier, rowModifier, composerImpl)
                Toolkit.actionButtons(inputState, null, composerImpl, (dirty shr 27) and 0xe)
                NodeGroups.endNodes(composerImpl, true, true, true)
                modifierValue = companion
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = BottomBarRestart(
                    selection, hazeState, connectionState, expanded, showClose, leadingContent, headerContent,
                    trailingContent, onRemoveSelection, inputState, layoutDirection, modifierValue, onClose,
                    changed, changed1
                )
            }
        }

        // Emits a box whose alignment follows the layout direction: centerStart for ordinal 0 and
        // centerEnd for ordinal 1; any other ordinal throws. The box holds AnimatedText with a
        // fixed string resource, shown while expanded, followed by content. Slots: expanded 0,
        // content 1 (compared by instance), layoutDirection 2 (compared by ordinal), modifier 3.
        // The body is skipped when dirty and 0x493 equals 1170.
        @JvmStatic
        fun HeaderRow(
            expanded: Boolean,
            content: ComposableLambda,
            layoutDirection: LayoutDirection,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-908608605)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changed(expanded)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(content)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(layoutDirection.ordinal)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                // The caller's modifier passes through d_2.g with 48f and c_2.m with 12f before it
                // is materialized for the box.
                val rowModifier = androidx.compose.foundation.layout.c_2.m(
                    androidx.compose.foundation.layout.d_2.g(modifier, 48f, 0.0f, 2),
                    0.0f, 12f, 1
                )
                val ordinal = layoutDirection.ordinal
                val alignment = if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                    Alignments.centerEnd
                } else {
                    Alignments.centerStart
                }
                val measurePolicy = LayoutBasics.boxMeasurePolicy(alignment, false)
                val keyHash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap()
                val materialized = ComposeUtils.materializeModifier(rowModifier, composerImpl)
                val nodeFactory = UiNodeProps.factory
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeRuntime.setNodeProperty(UiNodeProps.setMeasurePolicy, measurePolicy, composerImpl)
                ComposeRuntime.setNodeProperty(UiNodeProps.setLocalMap, localMap, composerImpl)
                val setKeyHash = UiNodeProps.setKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    GroupHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                ComposeRuntime.setNodeProperty(UiNodeProps.setModifier, materialized, composerImpl)
                // ((dirty shl 3) and 0x70) moves expanded's slot up into AnimatedText's visible
                // slot, and 0x180 marks its modifier slot static. The text slot stays 0, because
                // the string is read from resources here.
                AnimatedText(
                    ResourceKit.stringResource(composerImpl, 2131822171),
                    expanded,
                    androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f),
                    composerImpl,
                    ((dirty shl 3) and 0x70) or 0x180
                )
                // content's slot (bits 4–6) goes down into bits 1–3 for E2_2.z.
                E2_2.z((dirty shr 3) and 0xe, content, composerImpl, true)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = HeaderRowRestart(expanded, content, layoutDirection, modifier, changed)
            }
        }

        // Indexes entries by entry.spec.id in a LinkedHashMap sized from MapSizing.mapCapacity,
        // with a capacity of at least 16. A repeated id keeps the later entry but the position of
        // the first one: entries a (id 1), b (id 2), c (id 1) give {1=c, 2=b}, in that order. An
        // empty vararg gives an empty map with capacity 16.
        @JvmStatic
        fun associateById(vararg entries: FeatureEntry): LinkedHashMap<Any?, FeatureEntry> {
            val capacity = MapSizing.mapCapacity(entries.size)
            val initialCapacity = if (capacity < 16) 16 else capacity
            val map = LinkedHashMap<Any?, FeatureEntry>(initialCapacity)
            for (entry in entries) {
                map[entry.spec.id] = entry
            }
            return map
        }

        /** Parses an ISO-8601 duration such as "PT1H30M" into the encoded duration value. */
        @JvmStatic
        fun parseIsoDuration(value: String): Long {
            // Input is rejected in these cases: an empty string, a lone sign, a missing 'P',
            // nothing after 'P', a second 'T' or nothing after a 'T', a component without a number
            // or without a unit, a unit other than 'D' before 'T', a unit other than H, M or S
            // after it, and units that do not strictly descend, such as "PT30M1H" or the repeated
            // "P1D1D".
            val length = value.length
            if (length == 0) {
                throw IllegalArgumentException("The string is empty")
            }
            val first = value[0]
            val signLength: Int
            if (first != '+' && first != '-') {
                signLength = 0
            } else {
                signLength = 1
            }
            // Only a leading '-' negates; '+' is accepted and ignored. The sign applies to the
            // total, not to each component.
            val isNegative = signLength > 0 && value.startsWith('-')
            if (length <= signLength) {
                throw IllegalArgumentException("No components")
            }
            if (value[signLength] != 'P') {
                throw IllegalArgumentException()
            }
            var index = signLength + 1
            if (index == length) {
                throw IllegalArgumentException()
            }
            var previousUnit: DurationUnit? = null
            var result = 0L
            var inTimePart = false
            // Trace of "PT1H30M": after 'P' the index is 1, and the 'T' there switches to the time
            // part. "1" with 'H' adds one hour. "30" with 'M' adds thirty minutes, and MINUTES
            // ranking below HOURS passes the order check. The sum is returned as is, because there
            // is no '-'.
            while (index < length) {
                if (value[index] == 'T') {
                    if (inTimePart) {
                        throw IllegalArgumentException()
                    }
                    index++
                    if (index == length) {
                        throw IllegalArgumentException()
                    }
                    inTimePart = true
                    continue
                }
                var numberEnd = index
                while (numberEnd < value.length) {
                    val c = value[numberEnd]
                    // A component may contain digits, '+', '-' and '.' in any order. The first
                    // other character ends it and must be the unit, so "PT-5S" reads -5 seconds. A
                    // malformed component such as "1-2" reaches parseLongClamped, where toLong
                    // throws NumberFormatException.
                    if (('0' > c || c >= ':') && !"+-.".contains(c)) {
                        break
                    }
                    numberEnd++
                }
                val component = value.substring(index, numberEnd)
                if (component.length == 0) {
                    throw IllegalArgumentException()
                }
                index = component.length + index
                if (index < 0 || index >= value.length) {
                    throw IllegalArgumentException("Missing unit for value $component")
                }
                val unitChar = value[index]
                index++
                val unit: DurationUnit
                if (!inTimePart) {
                    if (unitChar != 'D') {
                        throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $unitChar")
                    }
                    unit = DurationUnit.DAYS
                } else if (unitChar != 'H') {
                    if (unitChar != 'M') {
                        if (unitChar != 'S') {
                            throw IllegalArgumentException("Invalid duration ISO time unit: $unitChar")
                        }
                        unit = DurationUnit.SECONDS
                    } else {
                        unit = DurationUnit.MINUTES
                    }
                } else {
                    unit = DurationUnit.HOURS
                }
                // compareTo must rank each earlier unit above the next one. An equal unit also
                // fails, so a unit cannot appear twice.
                if (previousUnit != null && previousUnit.compareTo(unit) <= 0) {
                    throw IllegalArgumentException("Unexpected order of duration components")
                }
                val dotIndex = component.indexOf('.')
                // Only seconds may carry a fraction, and only when the dot is not the first
                // character. "1.5" splits into "1" and ".5": the whole part goes through
                // toDuration, and 0.5 s becomes 500,000,000 ns, encoded as 1,000,000,000. A
                // fraction on another unit, as in "PT1.5H", reaches parseLongClamped in full and
                // fails in toLong, and so does ".5S" with the dot first.
                if (unit == DurationUnit.SECONDS && dotIndex > 0) {
                    val wholePart = component.substring(0, dotIndex)
                    val withWhole = Durations.plus(result, toDuration(parseLongClamped(wholePart), unit))
                    val fractionPart = component.substring(dotIndex)
                    val fraction = fractionPart.toDouble()
                    val fractionNanos = Toolkit.convertUnit(fraction, unit, DurationUnit.NANOSECONDS)
                    if (java.lang.Double.isNaN(fractionNanos)) {
                        throw IllegalArgumentException("Duration value cannot be NaN.")
                    }
                    // A rounded nanosecond count inside the bounds is encoded directly. Outside
                    // them, the fraction is converted to milliseconds, rounded, and encoded
                    // through millisToDuration. A NaN from the conversion has already thrown just
                    // above.
                    val roundedNanos = fractionNanos.roundToLong()
                    result = Durations.plus(
                        withWhole,
                        if (-4611686018426999999L <= roundedNanos && roundedNanos < 4611686018427000000L) {
                            encodeNanos(roundedNanos)
                        } else {
                            millisToDuration(Toolkit.convertUnit(fraction, unit, DurationUnit.MILLISECONDS).roundToLong())
                        }
                    )
                } else {
                    result = Durations.plus(result, toDuration(parseLongClamped(component), unit))
                }
                previousUnit = unit
            }
            // Durations.negate applies to the accumulated total only when the string began with
            // '-'.
            return if (isNegative) Durations.negate(result) else result
        }

        // Throws IllegalStateException naming encoder's runtime class unless encoder is a
        // JsonEncoder. It returns nothing, so callers do their own cast.
        @JvmStatic
        fun requireJsonEncoder(encoder: Encoder) {
            if ((encoder as? JsonEncoder) == null) {
                throw IllegalStateException(
                    "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " +
                        encoder::class
                )
            }
        }

        // Decoder counterpart: returns the same decoder typed as JsonDecoder, or throws
        // IllegalStateException naming its runtime class.
        @JvmStatic
        fun requireJsonDecoder(decoder: Decoder): JsonDecoder {
            val jsonDecoder: JsonDecoder?
            if (decoder is JsonDecoder) {
                jsonDecoder = decoder
            } else {
                jsonDecoder = null
            }
            if (jsonDecoder == null) {
                throw IllegalStateException(
                    "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " +
                        decoder::class
                )
            }
            return jsonDecoder
        }

        /** Returns the packed magnifier offset, or the packed "unspecified" offset when there is none. */
        @JvmStatic
        fun magnifierCenter(
            selectionState: TextFieldSelectionState,
            selectionManager: SelectionManager,
            layoutState: TextLayoutState,
            magnifierSize: Long,
        ): Long {
            // The result is unspecified when the drag position is unspecified or the visual text
            // is empty. The mask clears the top bit of each 32-bit half before the comparison, so
            // that bit in either half does not affect the test.
            val dragPosition = selectionManager.dragPosition()
            if ((0x7fffffff7fffffffL and dragPosition) == 9205357640488583168L ||
                selectionState.visualText().text.length == 0
            ) {
                return 9205357640488583168L
            }
            val selection = selectionState.visualText().selection
            val handle = selectionManager.draggingHandle()
            // The result is also unspecified when there is no dragging handle or no layout result.
            // The Cursor and SelectionStart handles take the selection's high 32 bits as the text
            // offset, and SelectionEnd takes its low 32 bits; the line containing that offset is
            // used.
            if (handle != null) {
                val offset = when (handle) {
                    Handle.Cursor, Handle.SelectionStart -> selection shr 32
                    Handle.SelectionEnd -> selection and 0xffffffffL
                }
                val textOffset = offset.toInt()
                val layoutResult = layoutState.layoutResult() ?: return 9205357640488583168L
                val dragX = Float.fromBits((dragPosition shr 32).toInt())
                val paragraph = layoutResult.multiParagraph
                val line = paragraph.lineForOffset(textOffset)
                val lineLeft = layoutResult.lineLeft(line)
                val lineRight = layoutResult.lineRight(line)
                // centerX comes from l2_2.t with the drag x and the line's left and right taken in
                // sorted order. If magnifierSize is non-zero and the drag lies more than half its
                // width from centerX, the result is unspecified. With a width of 100, a drag 60
                // past centerX returns unspecified, while 40 does not. The width is the high 32
                // bits of magnifierSize, halved by integer division, so 101 gives 50.
                val centerX = l2_2.t(dragX, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight))
                if (!IntSizes.areEqual(magnifierSize, 0L) && Math.abs(dragX - centerX) > (magnifierSize shr 32).toInt() / 2) {
                    return 9205357640488583168L
                }
                val lineTop = paragraph.lineTop(line)
                // centerY is the vertical middle of the line, top + (bottom − top) / 2, so a line
                // from 20 to 60 gives 40. center packs x into the high 32 bits and y into the low
                // 32 bits.
                val centerY = (paragraph.lineBottom(line) - lineTop) / 2 + lineTop
                val xBits = centerX.toRawBits().toLong()
                var center = (centerY.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
                var coordinates = layoutState.textLayoutCoordinates()
                // When text layout coordinates exist and are attached, center is coerced into
                // their visible bounds; missing or detached coordinates leave it unchanged.
                // Offsets.toDecorationOffset then converts it using layoutState.
                if (coordinates != null) {
                    if (!coordinates.isAttached()) {
                        coordinates = null
                    }
                    if (coordinates != null) {
                        center = Offsets.coerceIn(center, LayoutCoordinatesBounds.visibleBounds(coordinates))
                    }
                }
                return Offsets.toDecorationOffset(layoutState, center)
            }
            return 9205357640488583168L
        }

        // Walks every view yielded by Widgets.allViews(view). For each PoolingListener in that
        // view's holder, it calls disposeComposition on the listener's view, going from the last
        // listener to the first. getPoolingContainerHolder creates and tags a holder on views that
        // had none, so every visited view ends up with one. The loop returns once the iterator is
        // exhausted.
        @JvmStatic
        fun disposeCompositionsInHierarchy(view: View) {
            val iterator = Widgets.allViews(view).iterator()
            while (true) {
                if (!iterator.hasNext()) {
                    return
                }
                val listeners = getPoolingContainerHolder(iterator.next() as View).listeners
                for (index in listeners.lastIndex downTo 0) {
                    (listeners[index] as PoolingListener).view.disposeComposition()
                }
            }
        }

        // Assembles Components.childPages for context and navigation under the key
        // "DefaultChildPages". initialPages and PagesDefaultLambda.INSTANCE feed both the
        // PageLambdaGroup and the PagesStateLambda. saveLambda (selector 0) is wrapped in
        // SerializerLambda, and restoreLambda (selector 1) goes into PagesStateLambda. Both are
        // built from serializer. childFactory is passed last, unchanged.
        @JvmStatic
        fun childPages(
            context: ComponentContext,
            navigation: PagesNavigation,
            serializer: KSerializer<*>,
            initialPages: () -> Any?,
            childFactory: (Any?, Any?) -> Any?,
            flags: Int,
        ): ChildPagesValue {
            val pageSelector = PagesDefaultLambda.INSTANCE
            val saveLambda = PagesSerializerLambda(serializer, 0)
            val restoreLambda = PagesSerializerLambda(serializer, 1)
            return Components.childPages(
                context,
                navigation,
                "DefaultChildPages",
                PageLambdaGroup(10, initialPages, pageSelector),
                SerializerLambda(18, saveLambda),
                PagesStateLambda(restoreLambda, initialPages, pageSelector, 3),
                PagesSaverLambda(0, pageSelector),
                IndexLambda(6),
                PagesKeyLambda(0),
                PagesFlagLambda(0, false),
                childFactory
            )
        }

        // Converts a kotlinx.serialization.json.b_2 tree into plain values, recursively. c_2
        // elements are treated as a Map and become a LinkedHashMap with the same keys, in
        // iteration order, holding converted values. a_2 elements become an ArrayList in iteration
        // order. d_2 primitives become a String, Boolean, Long or Double. Any other subtype throws
        // NoWhenBranchMatchedException. The recursion depth equals the nesting depth of the tree.
        @JvmStatic
        fun toPlainValue(element: kotlinx.serialization.json.b_2): Serializable? {
            var result: Serializable?
            if (element is kotlinx.serialization.json.c_2) {
                val map = element as Map<*, *>
                val values = LinkedHashMap<Any?, Any?>(MapSizing.mapCapacity(map.size))
                result = values
                for (entry in map.entries) {
                    values[entry.key] = toPlainValue(entry.value as kotlinx.serialization.json.b_2)
                }
            } else if (element is kotlinx.serialization.json.a_2) {
                val iterable = element as Iterable<*>
                val items = ArrayList<Any?>(IterableSizing.collectionSizeOrDefault(iterable, 10))
                result = items
                for (item in iterable) {
                    items.add(toPlainValue(item as kotlinx.serialization.json.b_2))
                }
            } else {
                if (element !is kotlinx.serialization.json.d_2) {
                    throw NoWhenBranchMatchedException()
                }
                val primitive = element
                result = primitive.c()
                if (!primitive.k()) {
                    result = null
                }
                if (result == null) {
                    result = primitive.c().toBooleanStrictOrNull()
                    if (result == null) {
                        result = primitive.c().toLongOrNull()
                        if (result == null) {
                            result = primitive.c().toDoubleOrNull()
                            if (result == null) {
                                result = primitive.c()
                            }
                        }
                    }
                }
            }
            return result
        }

        // Returns true when the camera service lists at least one camera id, and false when it
        // lists none. A CameraAccessException or an AssertionError also yields false, after
        // "Camera not available: " plus the error is logged to each writer in Loggers.registry
        // whose minimum severity is at or below Severity.Info. Other exceptions propagate, such as
        // a failed cast of the returned service.
        @JvmStatic
        fun hasCamera(context: Context): Boolean {
            var available = false
            try {
                val cameraManager = context.getSystemService("camera") as CameraManager
                val cameraIds = cameraManager.cameraIdList
                // Traced: with no ids, available becomes true and the xor flips it to false. With
                // one or more ids it stays false, and the xor makes it true.
                if (cameraIds.size == 0) {
                    available = true
                }
                available = available xor true
            } catch (e: CameraAccessException) {
                val writers = Loggers.registry.values as Iterable<*>
                // Writers are filtered first and logged to afterwards, so each qualifying writer
                // gets the message once. With no qualifying writer, nothing is logged.
                val enabledWriters = ArrayList<Any?>()
                for (writer in writers) {
                    if ((writer as LogWriter).minSeverity().compareTo(Severity.Info) <= 0) {
                        enabledWriters.add(writer)
                    }
                }
                val message = "Camera not available: $e"
                for (writer in enabledWriters) {
                    (writer as LogWriter).log(null, message, null)
                }
            } catch (e: AssertionError) {
                val writers = Loggers.registry.values as Iterable<*>
                val enabledWriters = ArrayList<Any?>()
                for (writer in writers) {
                    if ((writer as LogWriter).minSeverity().compareTo(Severity.Info) <= 0) {
                        enabledWriters.add(writer)
                    }
                }
                val message = "Camera not available: $e"
                for (writer in enabledWriters) {
                    (writer as LogWriter).log(null, message, null)
                }
            }
            return available
        }

        /** Encodes a millisecond count: the value is shifted left and the low bit marks milliseconds. */
        @JvmStatic
        fun encodeMillis(millis: Long): Long {
            // 5 ms encodes as (5 shl 1) + 1 = 11, an odd value, unlike every encodeNanos result.
            // The shift drops the top bit; the callers shown here pass the count through l2_2.w
            // with ±4611686018427387903L before calling.
            return (millis shl 1) + 1L
        }

        // Within −4611686018426 ≤ millis < 4611686018427, the count is multiplied by 1,000,000 and
        // stored as nanoseconds: 1,500 ms becomes 1,500,000,000 ns, encoded as 3,000,000,000.
        // Outside that range it stays in milliseconds, passed through l2_2.w with
        // ±4611686018427387903L and then to encodeMillis. parseIsoDuration calls this for
        // fractional seconds that fall outside its nanosecond bounds.
        @JvmStatic
        fun millisToDuration(millis: Long): Long {
            return if (-4611686018426L <= millis && millis < 4611686018427L) {
                encodeNanos(millis * 1000000)
            } else {
                encodeMillis(l2_2.w(millis, -4611686018427387903L, 4611686018427387903L))
            }
        }

        /** Encodes a nanosecond count: the value is shifted left and the low bit stays clear. */
        @JvmStatic
        fun encodeNanos(nanos: Long): Long {
            // 7 ns encodes as 14 and −3 as −6; the low bit is 0 in both, which tells these values
            // apart from encodeMillis results. The shift drops the top bit, so the Long overload
            // of toDuration, millisToDuration and parseIsoDuration check the range before calling.
            return nanos shl 1
        }
    }
}

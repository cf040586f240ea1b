/*
 * Collects static helpers used by one UI layer, behind an abstract base whose subclasses decide
 * which Item values they accept and how to convert them. The tracing helpers call android.os.Trace
 * directly from API 29 on. Below that they reach hidden Trace methods by reflection and cache the
 * Method objects and the app trace tag in companion fields, which every call shares. Other helpers
 * pack and unpack pairs of 32-bit values in a Long, and keep a hash map whose values are either
 * one scope or a set of scopes. The composable functions follow one pattern: merge the caller's
 * changed bits into a dirty mask, skip when nothing changed, and otherwise rebuild remembered
 * effects and lambdas and set a restart block. The remaining helpers look up theme values with
 * factory fallbacks, build a JSON format from defaults plus a builder action, and convert
 * durations between units.
 */
package app.grok.ui2

import account.AnonymousProfile
import account.SignedInProfile
import account.UserProfile
import activityhost.ActivityLocals
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Trace
import android.util.Log
import androidx.compose.foundation.layout.LayoutWeightElement
import anim.AnimationSpecs
import anim.ClickBlock
import anim.HomeRestartBlock
import anim.IndexedRestartBlock
import anim.TweenAnimation
import appbar.AppBars
import blur.BlurState
import blur.BlurTint
import blurhelpers.BlurStates
import checks.Failures
import collection.HashSlotMap
import collection.HashSlotSet
import collection.HashSlotTables
import com.google.android.gms.internal.measurement.E2_2
import com.google.android.gms.internal.measurement.O1_2
import com.google.android.gms.internal.measurement.l2_2
import com.google.android.gms.internal.play_billing.q0_2
import conversation.PairRestartBlock
import conversation.TopBarBlock
import core.FailureResult
import crossfadeext.Crossfades
import drawing.FadeDrawBlock
import fade.FadeContentBlock
import focus.FocusController
import fonts.FontWeights
import geometry.Bounds
import geometryext.BoundsFactory
import graphics.ColorValues
import graphics.GradientBrush
import graphics.Shapes
import home.FocusResetEffect
import home.HomeBodyContent
import home.HomeComponent
import home.HomeLambdas
import home.HomeRestart
import home.HomeSettings
import home.SystemBarsEffect
import home.TopBarActions
import homestate.HomeState
import inputbar.InputBarState
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import jsonconfig.DefaultJsonFormat
import jsonconfig.DiscriminatorMode
import jsonconfig.JsonFormat
import jsonconfig.JsonFormatBuilder
import jsonconfig.JsonFormatSettings
import kotlin.reflect.KFunction
import lambdas.ComposableLambdas
import app.material.Arrangements
import layout.ColumnPolicies
import layout.ColumnPolicy
import layout.InsetValues
import layout.IntrinsicMeasure
import layout.NavigationBlock
import layout.VerticalArrangement
import material.ScaffoldLayout
import material.ShapeLocals
import material.ShapeTokens
import model.Item
import modifierext.ModifierExtensions
import modifiernode.ModifierMaterializer
import node.NodeFactory
import node.NodeSetter
import node.NodeSetters
import palette.AppColors
import palette.ColorFactory
import palette.ColorLocals
import platform.PlatformLocals
import prompt.HomeBodyBlock
import prompt.PromptExpandEffect
import prompt.PromptPanelState
import prompt.TopBarRestart
import promptdata.ConnectionStatus
import promptdata.ConversationStatus
import promptdata.PromptInfo
import promptui.PromptRow
import runtime.ComposeContext
import runtime.ComposeContextDefaults
import runtime.ComposeContextImpl
import runtime.DynamicLocal
import runtime.Effects
import runtime.LocalValueMap
import runtime.MutableValueHolder
import runtime.StaticLocal
import runtime.ValueHolder
import runtimeext.ComposerSteps
import runtimeext.KeyLambda
import savedstate.SavedStateErrors
import scrolling.ScrollModifiers
import serialization.SerialModule
import serialmodules.EmptyModules
import sheet.SheetHost
import sheet.SheetRequest
import sheetaction.SheetAction
import sheetcontent.SheetTitle
import slide.SlideOffset
import slide.SlideSpec
import stream.StateStream
import surfaces.SurfaceColors
import systembars.SystemBarAppearance
import text.TextStyling
import theme.AppTypography
import theme.BlurDefaults
import theme.BlurStyleBlock
import theme.ScreenScope
import app.composer.ThemeConfig
import theme.ThemeLocals
import theme.ThemeTokens
import theme.TokenFactory
import theme.TokenLocals
import theme.TypographyFactory
import theme.TypographyLocals
import time.DurationScale
import time.Timestamps
import tracing.TraceApi29
import ui.Alignments
import ui.HorizontalAlign
import ui.UiModifier
import units.PackedSize
import widgets.TopBarWidgets

/**
 * Subclasses decide through accepts whether an Item is handled and through convert what it
 * becomes; both text hooks return null unless overridden. Everything else lives in the companion
 * and keeps no per-instance state.
 */
abstract class ComposeHelpers {
    abstract fun accepts(item: Item): Boolean
    abstract fun convert(item: Item): Any?
    open fun primaryText(): String? = null
    open fun secondaryText(): String? = null
    companion object {
        /**
         * Filled from Trace.TRACE_TAG_APP only inside isTraceEnabled on API levels below 29, so
         * the other reflective trace calls pass 0 until isTraceEnabled has run once.
         */
        @JvmField
        var traceTagApp: Long = 0
        /**
         * Each cached Method is set only after a successful lookup; a failed lookup leaves it
         * null, so the lookup is tried again on the next call.
         */
        @JvmField
        var isTagEnabledMethod: Method? = null
        @JvmField
        var traceCounterMethod: Method? = null
        @JvmField
        var asyncTraceBeginMethod: Method? = null
        @JvmField
        var asyncTraceEndMethod: Method? = null

        /**
         * Uses the public Trace.beginSection on every API level, and trims the label first so that
         * an over-long label still opens a section.
         */
        @JvmStatic
        fun beginTrace(label: String) {
            Trace.beginSection(TrimTraceName(label))
        }

        // Trace section names are limited to 127 characters.
        @JvmStatic
        fun TrimTraceName(displayName: String): String {
            // For example, a 200-character name yields its first 127 characters, while a
            // 127-character name is returned as the same string.
            return displayName.takeIf { it.length <= 127 } ?: displayName.substring(0, 127)
        }

        /**
         * From API 29 on this goes straight to TraceApi29. Below that, the hidden asyncTraceEnd is
         * invoked with the cached tag, the trimmed name and the cookie. To close a section, the
         * cookie and name must be the ones given to beginAsyncTrace.
         */
        @JvmStatic
        fun endAsyncTrace(cookie: Int, methodName: String) {
            if (Build.VERSION.SDK_INT >= 29) {
                TraceApi29.endAsyncSection(cookie, TrimTraceName(methodName))
            } else {
                val trimmedName = TrimTraceName(methodName)
                try {
                    // Before API 29 the hidden Trace method is reached through reflection.
                    if (asyncTraceEndMethod == null) {
                        // The types must match the hidden signature exactly (primitive long,
                        // String, primitive int); a mismatch makes getMethod throw
                        // NoSuchMethodException, which lands in the catch below.
                        val paramTypes = arrayOf(Long::class.javaPrimitiveType, String::class.java, Integer.TYPE)
                        val method = Trace::class.java.getMethod("asyncTraceEnd", *paramTypes)
                        asyncTraceEndMethod = method
                    }
                    val methodStatus = requireNotNull(asyncTraceEndMethod) { "Required value was null." }
                    // The array order (tag, name, cookie) must follow the parameter types looked
                    // up above, or invoke fails with IllegalArgumentException.
                    val args = arrayOf(traceTagApp, trimmedName, cookie)
                    methodStatus.invoke(null, *args)
                } catch (e: Exception) {
                    logReflectionError("asyncTraceEnd", e)
                }
            }
        }

        /**
         * Sorts reflection failures two ways. An InvocationTargetException means the hidden method
         * itself threw, so its cause is rethrown, directly when it is a RuntimeException and
         * otherwise wrapped in one. Any other exception, such as a missing method or field or
         * denied access, is only logged at verbose level under the tag "Trace", and the caller
         * goes on.
         */
        @JvmStatic
        fun logReflectionError(name: String, e: Exception) {
            if (e is InvocationTargetException) {
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
            Log.v("Trace", "Unable to call $name via reflection", e)
        }

        /**
         * Mirrors endAsyncTrace with the hidden asyncTraceBegin method, cached in its own field,
         * so begin and end lookups fail or succeed independently.
         */
        @JvmStatic
        fun beginAsyncTrace(cookie: Int, methodName: String) {
            if (Build.VERSION.SDK_INT >= 29) {
                TraceApi29.beginAsyncSection(cookie, TrimTraceName(methodName))
            } else {
                val trimmedName = TrimTraceName(methodName)
                try {
                    if (asyncTraceBeginMethod == null) {
                        val paramTypes = arrayOf(Long::class.javaPrimitiveType, String::class.java, Integer.TYPE)
                        val method = Trace::class.java.getMethod("asyncTraceBegin", *paramTypes)
                        asyncTraceBeginMethod = method
                    }
                    val methodStatus = requireNotNull(asyncTraceBeginMethod) { "Required value was null." }
                    val args = arrayOf(traceTagApp, trimmedName, cookie)
                    methodStatus.invoke(null, *args)
                } catch (e: Exception) {
                    logReflectionError("asyncTraceBegin", e)
                }
            }
        }

        /**
         * The public parameter order is value then name, but the hidden traceCounter is called
         * with tag, trimmed name, value. Swapping the array order breaks the invoke.
         */
        @JvmStatic
        fun writeTraceCounter(counterValue: Int, counterName: String) {
            if (Build.VERSION.SDK_INT >= 29) {
                TraceApi29.setCounter(counterValue, TrimTraceName(counterName))
            } else {
                val trimmedName = TrimTraceName(counterName)
                try {
                    if (traceCounterMethod == null) {
                        val paramTypes = arrayOf(Long::class.javaPrimitiveType, String::class.java, Integer.TYPE)
                        val method = Trace::class.java.getMethod("traceCounter", *paramTypes)
                        traceCounterMethod = method
                    }
                    val methodStatus = requireNotNull(traceCounterMethod) { "Required value was null." }
                    val args = arrayOf(
                        traceTagApp,
                        trimmedName,
                        counterValue
                    )
                    methodStatus.invoke(null, *args)
                } catch (e: Exception) {
                    logReflectionError("traceCounter", e)
                }
            }
        }

        /**
         * From API 29 on this asks TraceApi29. Below that it reads the TRACE_TAG_APP field and
         * looks up isTagEnabled(long) in one block, and caches the method only after both have
         * worked, so a cached method always comes with a loaded tag. A lookup failure returns
         * false after logging. If isTagEnabled itself throws, the exception propagates through
         * logReflectionError.
         */
        @JvmStatic
        fun isTraceEnabled(): Boolean {
            return if (Build.VERSION.SDK_INT >= 29) {
                TraceApi29.isEnabled()
            } else {
                try {
                    if (isTagEnabledMethod == null) {
                        // If this field read fails, isTagEnabledMethod stays null, so both lookups
                        // repeat on the next call.
                        traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                        val paramTypes = arrayOf(java.lang.Long.TYPE)
                        val method = Trace::class.java.getMethod("isTagEnabled", *paramTypes)
                        isTagEnabledMethod = method
                    }
                    val methodStatus = requireNotNull(isTagEnabledMethod) {
                        "Required value was null."
                    }
                    val args = arrayOf(traceTagApp)
                    val result = methodStatus.invoke(null, *args)
                    (result as Boolean)
                } catch (e: Exception) {
                    logReflectionError("isTagEnabled", e)
                    false
                }
            }
        }

        /**
         * An absent key and a key mapped to a non-Bundle or null value both yield null from
         * getBundle, and both go to throwMissingSavedState with the key.
         */
        @JvmStatic
        fun getRequiredBundle(bundle: Bundle, key: String): Bundle {
            return bundle.getBundle(key) ?: SavedStateErrors.throwMissingSavedState(key)
        }

        // Int.MIN_VALUE is a valid stored value, so a second lookup with another default tells it apart from a missing key.
        @JvmStatic
        fun getRequiredInt(bundle: Bundle, key: String): Int {
            // Worked cases: a stored Int.MIN_VALUE returns Int.MIN_VALUE from both lookups, so it
            // is returned. A missing key gives Int.MIN_VALUE, then Int.MAX_VALUE from the second
            // lookup, so throwMissingSavedState runs. Any other stored value fails the first test
            // and is returned at once.
            val value = bundle.getInt(key, Int.MIN_VALUE)
            return if (value == Int.MIN_VALUE && bundle.getInt(key, Int.MAX_VALUE) == Int.MAX_VALUE) {
                SavedStateErrors.throwMissingSavedState(key)
            } else {
                value
            }
        }

        /**
         * Puts val1's raw bits in the high 32 bits and val2's in the low 32. For example,
         * packFloats(1f, 2f) gives 0x3F800000_40000000, since 1f has bits 0x3F800000 and 2f has
         * 0x40000000.
         */
        @JvmStatic
        fun packFloats(val1: Float, val2: Float): Long {
            val firstComponent = java.lang.Float.floatToRawIntBits(val1).toLong()
            val secondComponent = java.lang.Float.floatToRawIntBits(val2).toLong()
            // The mask is needed because toLong sign-extends. The bits of -1f (0xBF800000) become
            // 0xFFFFFFFF_BF800000, and without the mask the ones would overwrite the high half.
            return secondComponent and 4294967295L or (firstComponent shl 32)
        }

        /**
         * True only when the key exists and maps to null; a missing key gives false even though
         * get also returns null for it.
         */
        @JvmStatic
        fun hasNullValue(bundle: Bundle, key: String): Boolean {
            return bundle.containsKey(key) && bundle.get(key) == null
        }

        /**
         * Reads a 16-float buffer and returns two flags. With fewer than 16 entries it returns 0
         * without reading anything. A 4x4 identity sets both tests and returns 3; a buffer that
         * differs only in entry 12 returns 2. Entries 3, 7 and 11 are never examined.
         */
        @JvmStatic
        fun identityFlags(floatBuffer: FloatArray): Int {
            return if (floatBuffer.size < 16) {
                0
            } else {
                // Bit 1: the upper-left 3x3 block is the identity
                val upperIdentity = if (floatBuffer[0] == 1.0f && floatBuffer[1] == 0.0f && floatBuffer[2] == 0.0f &&
                    floatBuffer[4] == 0.0f && floatBuffer[5] == 1.0f && floatBuffer[6] == 0.0f &&
                    floatBuffer[8] == 0.0f && floatBuffer[9] == 0.0f && floatBuffer[10] == 1.0f
                ) 1 else 0
                var flags = 0

                // Bit 0: the last four entries are 0, 0, 0, 1
                if (floatBuffer[12] == 0.0f && floatBuffer[13] == 0.0f && floatBuffer[14] == 0.0f && floatBuffer[15] == 1.0f) {
                    flags = 1
                }
                flags or (upperIdentity shl 1)
            }
        }

        @JvmStatic
        fun createScatterSet(): HashSlotMap {
            val emptyGroup = HashSlotTables.emptyGroup
            return HashSlotMap()
        }

        /**
         * Returns false only when PackedSize.equalsPacked matches the value against the fixed
         * constant; every other packed value counts as specified.
         */
        @JvmStatic
        fun isSpecified(floatBuffer: Long): Boolean {
            return !PackedSize.equalsPacked(floatBuffer, 9223372034707292159L)
        }

        /**
         * Builds a SlideSpec from a tween with zero duration and zero delay, a SlideOffset of 0
         * and a leading 0.
         */
        @JvmStatic
        fun createDefaultSpec(): SlideSpec {
            val spec: TweenAnimation = AnimationSpecs.tween(0, 0, null, 7)
            val offset = SlideOffset(0.0f)
            return SlideSpec(0, spec, offset)
        }

        /**
         * Checks only the first count entries and throws on the first null, naming its index. A
         * count of 0 or less checks nothing, and a count larger than the array throws
         * ArrayIndexOutOfBoundsException.
         */
        @JvmStatic
        fun requireNonNullElements(count: Int, elements: Array<Any?>) {
            for (i in 0 until count) {
                if (elements[i] == null) {
                    throw NullPointerException(E2_2.f(i, "at index "))
                }
            }
        }

        // Divides both floats packed into the value by two.
        @JvmStatic
        fun halvePacked(packed: Long): Long {
            // Each half is unpacked as a float, halved and repacked in the same position. For
            // example, a packed (4f, 6f) becomes (2f, 3f); NaN and infinities keep their values.
            val first = Float.fromBits((packed shr 32).toInt()) / 2.0f
            val second = Float.fromBits((packed and 0xffffffffL).toInt()) / 2.0f
            val firstBits = first.toRawBits().toLong()
            return second.toRawBits().toLong() and 0xffffffffL or (firstBits shl 32)
        }

        /**
         * Resolution order: the colors local if it holds a value, otherwise a set created by the
         * factory from the color-factory local with the current theme config. The cast throws
         * ClassCastException for any ComposeContext that is not a ComposeContextImpl.
         */
        @JvmStatic
        fun currentColors(composer: ComposeContext): AppColors {
            val local: DynamicLocal = ColorLocals.localColors
            val composerImpl = composer as ComposeContextImpl
            val colors = composerImpl.consume(local) as AppColors?
            return colors ?: (composerImpl.consume(ColorLocals.localColorFactory) as ColorFactory)
                .create(currentThemeConfig(composerImpl), composerImpl)
        }

        /**
         * Same two-step lookup as currentColors, through the static token locals.
         */
        @JvmStatic
        fun currentTokens(composer: ComposeContext): ThemeTokens {
            val local: StaticLocal = TokenLocals.localTokens
            val composerImpl = composer as ComposeContextImpl
            val tokens = composerImpl.consume(local) as ThemeTokens?
            return tokens ?: (composerImpl.consume(TokenLocals.localTokenFactory) as TokenFactory)
                .create(currentThemeConfig(composerImpl), composerImpl)
        }

        /**
         * Unlike the other lookups there is no factory fallback, so the result is null whenever no
         * shapes were provided.
         */
        @JvmStatic
        fun currentShapes(composer: ComposeContext): ShapeTokens? {
            val local: StaticLocal = ShapeLocals.localShapes
            return (composer as ComposeContextImpl).consume(local) as ShapeTokens?
        }

        @JvmStatic
        fun currentTypography(composer: ComposeContext): AppTypography {
            val local: DynamicLocal = TypographyLocals.localTypography
            val composerImpl = composer as ComposeContextImpl
            val typography = composerImpl.consume(local) as AppTypography?
            return typography ?: (composerImpl.consume(TypographyLocals.localTypographyFactory) as TypographyFactory)
                .create(currentThemeConfig(composerImpl), composerImpl)
        }

        /**
         * Returns the provided theme config, or otherwise whatever q0_2.K returns for this
         * composer; the color, token and typography fallbacks all build on this value.
         */
        @JvmStatic
        fun currentThemeConfig(composer: ComposeContext): ThemeConfig {
            val local: DynamicLocal = ThemeLocals.localThemeConfig
            val composerImpl = composer as ComposeContextImpl
            val config = composerImpl.consume(local) as ThemeConfig?
            return config ?: q0_2.K(composerImpl)
        }

        /**
         * Wraps styledHazeEffect in a replace group and passes the BlurDefaults radius, enabled
         * flag, background color and tint, with noise 0.05f.
         */
        @JvmStatic
        fun hazeEffect(modifier: UiModifier, state: BlurState, composer: ComposeContext): UiModifier {
            val composerImpl = composer as ComposeContextImpl
            composerImpl.startReplaceGroup(945441745)
            val blurRadius = BlurDefaults.blurRadius
            val enabled = BlurDefaults.enabled
            // A defaults mask of 64 (0x40) sets only the block bit, so the block becomes null
            // while the explicitly passed radius, enabled flag and noise are used as given.
            val result = styledHazeEffect(
                modifier, state, BlurDefaults.backgroundColor(composerImpl), BlurDefaults.tint(composerImpl),
                blurRadius, enabled, 0.05f, null, 64
            )
            composerImpl.end(false)
            return result
        }

        // Bits of defaults mark the arguments that take their default value.
        @JvmStatic
        fun styledHazeEffect(
            modifier: UiModifier,
            state: BlurState,
            backgroundColor: Long,
            tint: BlurTint?,
            blurRadius: Float,
            enabled: Boolean,
            noise: Float,
            block: Function1<*, *>?,
            defaults: Int,
        ): UiModifier {
            // Only bits 8, 0x10, 0x20 and 0x40 are read, for radius, enabled, noise and block. For
            // example, defaults 0x18 takes radius and enabled from BlurDefaults, keeps the passed
            // noise and block, and the color and tint are always used as given.
            val resolvedRadius = if ((defaults and 8) != 0) BlurDefaults.blurRadius else blurRadius
            val resolvedEnabled = if ((defaults and 0x10) != 0) BlurDefaults.enabled else enabled
            val resolvedNoise = if ((defaults and 0x20) != 0) 0.05f else noise
            val resolvedBlock = if ((defaults and 0x40) != 0) null else block
            return dev.chrisbanes.haze.a_2.a(
                modifier, state,
                BlurStyleBlock(resolvedEnabled, resolvedNoise, resolvedRadius, backgroundColor, tint, resolvedBlock)
            )
        }

        /**
         * Applies two wrappers in order: the inner call receives the original modifier with 0.99f
         * among its arguments, and FadeDrawBlock, built from the brush and 0, is attached to that
         * result.
         */
        @JvmStatic
        fun fadeEdges(modifier: UiModifier, brush: GradientBrush): UiModifier {
            return androidx.compose.ui.draw.a_2.b(
                androidx.compose.ui.graphics.a_2.c(modifier, 0.0f, 0.0f, 0.99f, 0.0f, null, false, 524283),
                FadeDrawBlock(brush, 0)
            )
        }

        // Replaces the personal fields of a profile with empty values.
        @JvmStatic
        fun redactProfile(profile: UserProfile): UserProfile {
            // An AnonymousProfile keeps only its anonUserId, gets two empty strings and a fixed
            // timestamp. A SignedInProfile goes through copyProfile with two empty strings, null
            // and the mask 1273. Any other UserProfile subtype throws
            // NoWhenBranchMatchedException.
            val redacted: UserProfile
            if (profile is AnonymousProfile) {
                val timestamp = Timestamps.fromEpochSeconds(-3217862419201L, 999999999)
                val anonUserId = profile.anonUserId
                redacted = AnonymousProfile(anonUserId, "", "", timestamp)
            } else {
                if (profile !is SignedInProfile) {
                    throw NoWhenBranchMatchedException()
                }
                redacted = SignedInProfile.copyProfile(profile, "", "", null, 1273)
            }
            return redacted
        }

        /**
         * Values in the map are either one scope or a HashSlotSet of scopes, as addScope stores
         * them. Returns false for a missing key. From a set it removes the scope and drops the key
         * once the set is empty; a single value is dropped only when it matches.
         */
        @JvmStatic
        fun removeScopeForKey(map: HashSlotMap, key: Any?, scope: Any?): Boolean {
            val value = map.get(key)
            var removed = false
            if (value == null) {
                return false
            }
            if (value is HashSlotSet) {
                val result = value.remove(scope)
                if (result && value.isEmpty()) {
                    map.remove(key)
                }
                return result
            }
            // A single stored scope is matched here with ==, that is equals, while
            // removeScopeEverywhere compares single scopes by identity.
            if (value == scope) {
                map.remove(key)
                removed = true
            }
            return removed
        }

        /**
         * Walks the map's metadata one Long at a time, each holding one control byte per slot for
         * a group of eight slots. It removes the scope from every value, and removes an entry
         * whose value is that scope or whose set becomes empty.
         */
        @JvmStatic
        fun removeScopeEverywhere(map: HashSlotMap, scope: Any?) {
            val metadata = map.metadata
            // For example, metadata of size 3 gives lastIndex 1, so groups 0 and 1 are scanned;
            // with size 1 lastIndex is -1 and nothing is scanned.
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var groupIndex = 0
                while (true) {
                    var slots = metadata[groupIndex]
                    // Groups in which every slot is empty are skipped.
                    if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                        // Before the last group, groupIndex - lastIndex is negative, its inverse
                        // is non-negative, and the shift yields 0, giving 8 slots. At the last
                        // group the difference is 0, its inverse is -1, and the shift yields 1,
                        // giving 7 slots.
                        val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                        for (slotIndex in 0 until slotCount) {
                            // A control byte below 128 (high bit clear) marks a slot whose key and
                            // value are read; the entry index is groupIndex * 8 + slotIndex.
                            if ((slots and 0xffL) < 128L) {
                                val index = (groupIndex shl 3) + slotIndex
                                val key = map.keys[index]
                                val value = map.values[index]
                                val emptied: Boolean
                                if (value is HashSlotSet) {
                                    // Any set found empty after the removal is dropped, even one
                                    // that did not contain the scope.
                                    value.remove(scope)
                                    emptied = value.isEmpty()
                                } else {
                                    emptied = value === scope
                                }
                                if (emptied) {
                                    // Removal goes by index, and the loop keeps shifting its own
                                    // copy of the metadata word, so the scan goes on over the
                                    // bytes read before the removal.
                                    map.removeValueAt(index)
                                }
                            }
                            // Shifting right by 8 brings the next slot's control byte into the low
                            // byte for the test above.
                            slots = slots shr 8
                        }
                        // Only the last group has fewer than 8 slots, so this ends the walk after
                        // it.
                        if (slotCount != 8) {
                            return
                        }
                    }
                    if (groupIndex == lastIndex) {
                        return
                    }
                    groupIndex++
                }
            }
        }

        /**
         * Rounds each packed float with Math.round(Float), which rounds half up: 2.5 gives 3, -2.5
         * gives -2, and NaN gives 0. The result holds two packed ints, not float bits, so it can
         * be fed to intPackedToFloatPacked to get floats back.
         */
        @JvmStatic
        fun roundPacked(packed: Long): Long {
            val round = Math.round(Float.fromBits((packed shr 32).toInt()))
            return Math.round(Float.fromBits((packed and 0xffffffffL).toInt())).toLong() and 0xffffffffL or
                (round.toLong() shl 32)
        }

        /**
         * Bits 1, 4, 8, 0x10 and 0x20 null out title, onPrimary, action, onSecondary and
         * onTertiary; onDismiss has no bit and is always passed on. For example, defaults 0x21
         * sends a request without title and tertiary callback.
         */
        @JvmStatic
        fun showSheet(
            host: SheetHost,
            title: SheetTitle?,
            onDismiss: Function0<*>?,
            onPrimary: Function0<*>?,
            action: SheetAction?,
            onSecondary: Function0<*>?,
            onTertiary: Function0<*>?,
            defaults: Int,
        ) {
            val resolvedTitle = if ((defaults and 1) != 0) null else title
            val resolvedPrimary = if ((defaults and 4) != 0) null else onPrimary
            val resolvedAction = if ((defaults and 8) != 0) null else action
            val resolvedSecondary = if ((defaults and 0x10) != 0) null else onSecondary
            val resolvedTertiary = if ((defaults and 0x20) != 0) null else onTertiary
            host.show(SheetRequest(resolvedTitle, onDismiss, resolvedPrimary, resolvedAction, resolvedSecondary, resolvedTertiary))
        }

        /**
         * Any value that is not a FailureResult passes silently, including null; a FailureResult
         * has its wrapped exception rethrown as is.
         */
        @JvmStatic
        fun throwOnFailure(result: Any?) {
            if (result is FailureResult) {
                throw result.exception
            }
        }

        /**
         * Float.toInt truncates toward zero and clamps: 2.7 gives 2, -2.7 gives -2, NaN gives 0,
         * and values beyond Int range become Int.MIN_VALUE or Int.MAX_VALUE.
         */
        @JvmStatic
        fun truncatePacked(packed: Long): Long {
            val first = Float.fromBits((packed shr 32).toInt()).toInt()
            return Float.fromBits((packed and 0xffffffffL).toInt()).toInt().toLong() and 0xffffffffL or
                (first.toLong() shl 32)
        }

        /**
         * Passes a packed offset of 0L, so the bounds start at the origin and span the packed
         * size.
         */
        @JvmStatic
        fun boundsOfSize(size: Long): Bounds {
            return BoundsFactory.fromOffsetAndSize(0L, size)
        }

        // Turns two packed ints into two packed floats.
        @JvmStatic
        fun intPackedToFloatPacked(packed: Long): Long {
            // For example, (3, -2) becomes (3f, -2f). Ints above 2^24 in magnitude may not be
            // exact as floats, so 16777217 becomes 16777216f.
            val firstBits = (packed shr 32).toInt().toFloat().toRawBits().toLong()
            return (packed and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL or (firstBits shl 32)
        }

        /**
         * Composable body of the home screen. It collects the home state and settings, remembers
         * one appearance holder each for the status and navigation bars, and launches
         * SystemBarsEffect keyed on a value derived from the home state. It then hands the current
         * state to l2_2.b with a transition chosen from settings, and sets a restart block. Bits
         * 1–3 of changed belong to scope, 4–6 to component, 7–9 to insets and 10–12 to blurState.
         */
        @JvmStatic
        fun HomeScreenContent(
            scope: ScreenScope,
            component: HomeComponent,
            insets: InsetValues,
            blurState: BlurState,
            modifier: UiModifier,
            composer: ComposeContext,
            changed: Int,
        ) {
            val composerImpl = composer as ComposeContextImpl
            composerImpl.startRestartGroup(-435118487)
            // When the caller gave no info for a parameter (its bits are 0), the composer is
            // asked; 4 in that slot means changed and 2 means unchanged. For component, bit 0x40
            // chooses an instance comparison over changed.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(scope)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (if ((changed and 0x40) == 0) composerImpl.changed(component) else composerImpl.changedInstance(component)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(insets)) 256 else 128)
            }
            // 0x6000 fills the fifth slot, so the modifier never blocks skipping. Skipping needs
            // mask 0x2493 to read 0x2492 (9362): every one of the five slots holds 2, and bit 0 is
            // clear.
            val fullDirty = (if ((changed and 0xc00) == 0) dirty or (if (composerImpl.changed(blurState)) 2048 else 1024) else dirty) or 0x6000
            val resultModifier: UiModifier
            if ((fullDirty and 0x2493) == 9362 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
                resultModifier = modifier
            } else {
                val companion: UiModifier.Companion = UiModifier
                val homeState: MutableValueHolder = O1_2.O(component.state, composerImpl, 0)
                val settings: ValueHolder = Effects.collectAsState(component.settings, null, composerImpl, 0, 1)
                val isDark = ThemeLocals.isDarkTheme(composerImpl)
                val activity = composerImpl.consume(ActivityLocals.localActivity) as Activity?
                composerImpl.startReplaceGroup(1849434622)
                // Remember pattern used throughout: a stored value equal to
                // ComposeContextDefaults.empty means nothing is remembered yet. Both appearances
                // are created once with isDark at first composition and are not rebuilt when
                // isDark changes; the effect below receives the current isDark.
                var statusBar = composerImpl.rememberedValue()
                val empty = ComposeContextDefaults.empty
                if (statusBar === empty) {
                    statusBar = SystemBarAppearance(isDark)
                    composerImpl.updateRememberedValue(statusBar)
                }
                val statusBarAppearance = statusBar as SystemBarAppearance
                var navigationBar = ComposerSteps.nextRemembered(1849434622, composerImpl, false)
                if (navigationBar === empty) {
                    navigationBar = SystemBarAppearance(isDark)
                    composerImpl.updateRememberedValue(navigationBar)
                }
                val navigationBarAppearance = navigationBar as SystemBarAppearance
                composerImpl.end(false)
                val stateKey = l2_2.A(homeState.value as HomeState)
                composerImpl.startReplaceGroup(-1224400529)
                // The effect lambda is rebuilt when the activity, state holder, either appearance
                // instance or the isDark flag differs from the previous composition, so it never
                // works with stale references.
                val effectInvalid = composerImpl.changedInstance(activity) or composerImpl.changed(homeState) or
                    composerImpl.changedInstance(statusBarAppearance) or composerImpl.changedInstance(navigationBarAppearance) or
                    composerImpl.changedFlag(isDark)
                var effect = composerImpl.rememberedValue()
                if (effectInvalid || effect === empty) {
                    effect = SystemBarsEffect(activity, statusBarAppearance, navigationBarAppearance, isDark, homeState, null)
                    composerImpl.updateRememberedValue(effect)
                }
                val effectBlock = effect as Function2<*, *, *>
                composerImpl.end(false)
                // Keyed on stateKey, so the effect is tied to the value derived from the home
                // state rather than to the lambda instance.
                Effects.launchedEffect(effectBlock, stateKey, composerImpl)
                val current = homeState.value as HomeState
                // With animations enabled the state change uses a 300 ms tween; otherwise the
                // instant transition is used.
                val transition = if ((settings.value as HomeSettings).animationsEnabled) {
                    transition.AnimatedTransition(AnimationSpecs.tween(300, 0, null, 6))
                } else {
                    transition.InstantTransition
                }
                val fillModifier = androidx.compose.foundation.layout.d_2.c(companion, 1.0f)
                composerImpl.startReplaceGroup(5004770)
                // The content key lambda is rebuilt when component's dirty slot reads 4 (0x70
                // masked equals 32) or when bit 0x40 is set and the instance changed.
                val keyInvalid = if ((fullDirty and 0x70) != 32 && ((fullDirty and 0x40) == 0 || !composerImpl.changedInstance(component))) 0 else 1
                var contentKey = composerImpl.rememberedValue()
                if (keyInvalid != 0 || contentKey === empty) {
                    contentKey = KeyLambda(24, component)
                    composerImpl.updateRememberedValue(contentKey)
                }
                val contentKeyBlock = contentKey as Function1<*, *>
                composerImpl.end(false)
                l2_2.b(
                    current, contentKeyBlock, fillModifier, transition, HomeLambdas.transitionSpec, null,
                    ComposableLambdas.rememberLambda(
                        753570588,
                        HomeBodyContent(statusBarAppearance, navigationBarAppearance, scope, blurState, insets),
                        composerImpl
                    ),
                    composerImpl, 1597440, 32
                )
                resultModifier = companion
            }
            // When a restart scope is returned, its block can call this function again with the
            // same arguments and the original changed bits; no block is set when the composer
            // returns null.
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = HomeRestartBlock(scope, component, insets, blurState, resultModifier, changed, 4)
            }
        }

        /**
         * Runs FocusEffect, remembers a blur state, and lays out a scaffold whose top bar and body
         * lambdas both capture that same blur state and component.
         */
        @JvmStatic
        fun HomeScreen(scope: ScreenScope, component: HomeComponent, modifier: UiModifier, composer: ComposeContext, changed: Int) {
            val composerImpl = composer as ComposeContextImpl
            composerImpl.startRestartGroup(1530705878)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(scope)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (if ((changed and 0x40) == 0) composerImpl.changed(component) else composerImpl.changedInstance(component)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
            }
            // Skipping requires each of the three slots to read 2 and bit 0 clear (mask 0x93,
            // value 0x92 = 146).
            if ((dirty and 0x93) == 146 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                // Shifting right by 3 moves component's bits 4–6 into positions 1–3, the
                // first-parameter slot FocusEffect reads; 0xe keeps only those bits.
                FocusEffect(
                    component, composerImpl.consume(PlatformLocals.localFocusManager) as FocusController,
                    composerImpl, dirty shr 3 and 0xe
                )
                val blurState = BlurStates.rememberState(composerImpl)
                // Modifier's bits 7–9 move down to positions 1–3 for the scaffold's first
                // parameter; the other flags are passed as constants.
                ScaffoldLayout.scaffold(
                    modifier,
                    ComposableLambdas.rememberLambda(267335314, TopBarBlock(6, component, blurState), composerImpl),
                    null, null, null, 0, 0L, 0L, null,
                    ComposableLambdas.rememberLambda(2076669799, HomeBodyBlock(scope, component, blurState), composerImpl),
                    composerImpl, dirty shr 6 and 0xe or 0x30000030, 508
                )
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = PairRestartBlock(scope, component, modifier, changed, 11)
            }
        }

        /**
         * Crossfades the top bar whenever the home-state key or the input bar's active flag
         * changes. inputActive stays false when there is no conversation, no input-bar state
         * stream, or a null state value.
         */
        @JvmStatic
        fun HomeTopBar(component: HomeComponent, blurState: BlurState, modifier: UiModifier, composer: ComposeContext, changed: Int) {
            val composerImpl = composer as ComposeContextImpl
            composerImpl.startRestartGroup(-1435306625)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composerImpl.changed(component) else composerImpl.changedInstance(component)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(blurState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val stream: StateStream = component.state
                var inputActive = false
                val homeState: ValueHolder = O1_2.O(stream, composerImpl, 0)
                val conversation = component.conversation()
                var inputState: ValueHolder? = null
                val stateSource = conversation?.inputBar()?.holder()?.state
                // The replace group keeps the composition structure consistent whether or not the
                // state stream exists, so the collect call may appear or vanish between
                // recompositions.
                composerImpl.startReplaceGroup(-645155569)
                if (stateSource != null) {
                    inputState = Effects.collectAsState(stateSource, null, composerImpl, 0, 1)
                }
                composerImpl.end(false)
                if (inputState != null) {
                    val value = inputState.value as InputBarState?
                    if (value != null) {
                        inputActive = value.active
                    }
                }
                val stateKey = l2_2.A(homeState.value as HomeState)
                // Pairing both values in the key means a change in either one starts a new
                // crossfade; modifier's bits 7–9 shift to positions 4–6 for the crossfade's second
                // parameter.
                Crossfades.crossfade(
                    Pair(stateKey, inputActive), modifier, null, "GrokHomeTopbarCrossfade",
                    ComposableLambdas.rememberLambda(235677144, FadeContentBlock(4, component, blurState), composerImpl),
                    composerImpl, dirty shr 3 and 0x70 or 0x6c00, 4
                )
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = PairRestartBlock(component, blurState, modifier, changed, 12)
            }
        }

        /**
         * Builds two nested column nodes by hand: an outer one and an inner one whose modifier
         * adds a weight element and vertical scrolling. Inside sits one PromptRow, whose click
         * handler and expanded state are remembered. Each node goes through the same steps: start
         * reusable node, create or reuse, then set measure policy, local map, key hash and
         * modifier. The two end(true) calls close them in reverse order.
         */
        @JvmStatic
        fun PromptPanel(panel: PromptPanelState, modifier: UiModifier, composer: ComposeContext, changed: Int) {
            val composerImpl = composer as ComposeContextImpl
            composerImpl.startRestartGroup(554095342)
            // 0x30 fills the modifier slot, so only panel's bits decide skipping (mask 0x13 must
            // read 18).
            val dirty = (if ((changed and 6) == 0) (if (composerImpl.changed(panel)) 4 else 2) or changed else changed) or 0x30
            val resultModifier: UiModifier
            if ((dirty and 0x13) == 18 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
                resultModifier = modifier
            } else {
                val companion: UiModifier.Companion = UiModifier
                val outerModifier = androidx.compose.foundation.layout.c_2.f(
                    androidx.compose.foundation.layout.d_2.d(companion, 1.0f),
                    IntrinsicMeasure.Min
                )
                val arrangement: VerticalArrangement = Arrangements.top
                val alignment: HorizontalAlign = Alignments.start
                val outerPolicy: ColumnPolicy = ColumnPolicies.columnPolicy(arrangement, alignment, composerImpl, 0)
                val outerKeyHash = composerImpl.compoundKeyHash.hashCode()
                val outerLocalMap: LocalValueMap = composerImpl.currentLocalMap()
                val outerMaterialized = ModifierMaterializer.materialize(outerModifier, composerImpl)
                val factory: NodeFactory = NodeSetters.factory
                // Outer column node
                composerImpl.startReusableNode()
                // On the first composition a new node is created from the factory; on later ones
                // the existing node is reused, and the setters below only update it.
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                val setPolicy: NodeSetter = NodeSetters.setMeasurePolicy
                Effects.applyUpdate(setPolicy, outerPolicy, composerImpl)
                val setLocalMap: NodeSetter = NodeSetters.setLocalMap
                Effects.applyUpdate(setLocalMap, outerLocalMap, composerImpl)
                val setKeyHash: NodeSetter = NodeSetters.setCompositeKeyHash
                // The key hash is written only on insertion or when the remembered hash differs,
                // which avoids rewriting an unchanged node.
                if (composerImpl.inserting || composerImpl.rememberedValue() != outerKeyHash) {
                    ComposerSteps.applyKeyHash(outerKeyHash, composerImpl, outerKeyHash, setKeyHash)
                }
                val setModifier: NodeSetter = NodeSetters.setModifier
                Effects.applyUpdate(setModifier, outerMaterialized, composerImpl)
                if (!(1.0f > 0.0)) {
                    Failures.illegalArgument("invalid weight; must be greater than zero")
                }
                val weightElement = LayoutWeightElement(true, l2_2.q(1.0f, Float.MAX_VALUE))
                // The weight element is wrapped with vertical scrolling over a remembered scroll
                // state, so the inner column scrolls inside the space the weight gives it.
                val innerModifier = ScrollModifiers.verticalScroll(weightElement, ScrollModifiers.rememberScroll(0, composerImpl, 0, 1))
                val innerPolicy: ColumnPolicy = ColumnPolicies.columnPolicy(arrangement, alignment, composerImpl, 0)
                val innerKeyHash = composerImpl.compoundKeyHash.hashCode()
                val innerLocalMap: LocalValueMap = composerImpl.currentLocalMap()
                val innerMaterialized = ModifierMaterializer.materialize(innerModifier, composerImpl)
                // Inner, scrolling column node
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Effects.applyUpdate(setPolicy, innerPolicy, composerImpl)
                Effects.applyUpdate(setLocalMap, innerLocalMap, composerImpl)
                if (composerImpl.inserting || composerImpl.rememberedValue() != innerKeyHash) {
                    ComposerSteps.applyKeyHash(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
                }
                Effects.applyUpdate(setModifier, innerMaterialized, composerImpl)
                val collapsed = panel.collapsed
                composerImpl.startReplaceGroup(5004770)
                // Panel's dirty slot reading 4 means the caller or composer reported a new panel;
                // the expand effect and click handler are rebuilt in that case.
                val panelBits = dirty and 0xe
                val panelChanged = if (panelBits == 4) 1 else 0
                var effect = composerImpl.rememberedValue()
                val empty = ComposeContextDefaults.empty
                if (panelChanged != 0 || effect === empty) {
                    effect = PromptExpandEffect(panel, null)
                    composerImpl.updateRememberedValue(effect)
                }
                val effectBlock = effect as Function2<*, *, *>
                composerImpl.end(false)
                // Produces a holder that starts at false and reruns the effect whenever collapsed
                // changes; the click handler below also captures this holder.
                val expanded: MutableValueHolder = Effects.produceState(false, collapsed, effectBlock, composerImpl, 6)
                val info: PromptInfo = panel.prompt
                val title = info.title
                val showDetails = !collapsed
                // Same typography fallback as currentTypography, inlined: the typography local,
                // else the factory built from the theme config or q0_2.K.
                var typography = composerImpl.consume(TypographyLocals.localTypography) as AppTypography?
                if (typography == null) {
                    val typographyFactory = composerImpl.consume(TypographyLocals.localTypographyFactory) as TypographyFactory
                    val config = composerImpl.consume(ThemeLocals.localThemeConfig) as ThemeConfig?
                    typography = typographyFactory.create(config ?: q0_2.K(composerImpl), composerImpl)
                }
                val bodyStyle: TextStyling = typography.body
                // Copies the body style with FontWeights.emphasis passed as the weight and the
                // remaining positional arguments as given.
                val style = TextStyling.copyStyle(
                    bodyStyle, 0L, 0L, FontWeights.emphasis, null, 0L, null, null, 0, 0L, null, null, 0, 16777211
                )
                val cardModifier = androidx.compose.foundation.a_2.b(
                    ModifierExtensions.clipTo(
                        androidx.compose.foundation.layout.d_2.b,
                        (composerImpl.consume(ShapeLocals.localShapes) as ShapeTokens).card
                    ),
                    SurfaceColors.panel.resolve(composerImpl),
                    Shapes.rectangle
                )
                composerImpl.startReplaceGroup(-1633490746)
                // The click lambda is rebuilt when the expanded holder instance changes or the
                // panel changed, since it captures both.
                val clickInvalid = composerImpl.changed(expanded) or (panelBits == 4)
                var click = composerImpl.rememberedValue()
                if (clickInvalid || click === empty) {
                    click = ClickBlock(3, panel, expanded)
                    composerImpl.updateRememberedValue(click)
                }
                val onClick = click as Function0<*>
                composerImpl.end(false)
                val highlighted = info.highlighted
                PromptRow.render(
                    title, info.subtitle, info.icon, showDetails, info.badge, highlighted, cardModifier, style, 0L,
                    onClick, composerImpl, 0
                )
                // The first end closes the inner scrolling column and the second the outer column;
                // their order must match the two startReusableNode calls.
                composerImpl.end(true)
                composerImpl.end(true)
                resultModifier = companion
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = IndexedRestartBlock(changed, 3, panel, resultModifier)
            }
        }

        /**
         * Launches FocusResetEffect with the component and focus controller, keyed on Unit, so the
         * key itself never changes across recompositions.
         */
        @JvmStatic
        fun FocusEffect(component: HomeComponent, focusController: FocusController, composer: ComposeContext, changed: Int) {
            val composerImpl = composer as ComposeContextImpl
            composerImpl.startRestartGroup(-971518504)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composerImpl.changed(component) else composerImpl.changedInstance(component)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(focusController)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val key = Unit
                composerImpl.startReplaceGroup(-1633490746)
                // The effect lambda is rebuilt when component's slot reads 4, when bit 8 asks for
                // an instance check that fails, or when the focus controller instance changes.
                val invalid = ((dirty and 0xe) == 4 || (dirty and 8) != 0 && composerImpl.changedInstance(component)) or
                    composerImpl.changedInstance(focusController)
                var effect = composerImpl.rememberedValue()
                if (invalid || effect === ComposeContextDefaults.empty) {
                    effect = FocusResetEffect(component, focusController, null)
                    composerImpl.updateRememberedValue(effect)
                }
                val effectBlock = effect as Function2<*, *, *>
                composerImpl.end(false)
                Effects.launchedEffect(effectBlock, key, composerImpl)
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = IndexedRestartBlock(changed, 6, component, focusController)
            }
        }

        /**
         * Animates between values derived from the home state using the HomeLambdas.title content;
         * the settings collection subscribes in the composition without using its value.
         */
        @JvmStatic
        fun HomeTitle(component: HomeComponent, composer: ComposeContext, changed: Int) {
            val composerImpl = composer as ComposeContextImpl
            composerImpl.startRestartGroup(-1947011285)
            val dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composerImpl.changed(component) else composerImpl.changedInstance(component)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 3) == 2 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val homeState: ValueHolder = O1_2.O(component.state, composerImpl, 0)
                Effects.collectAsState(component.settings, null, composerImpl, 0, 1)
                androidx.compose.animation.a_2.b(
                    l2_2.A(homeState.value as HomeState), null, null, null, null, null, HomeLambdas.title,
                    composerImpl, 1572864, 62
                )
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = HomeRestart(component, changed, 2)
            }
        }

        /**
         * Top app bar for a conversation. opaque picks either a solid background or a blur
         * background driven by blurState, both applied to a modifier tagged
         * "conversation_top_bar". The passed modifier is returned only when the body is skipped.
         */
        @JvmStatic
        fun ConversationTopBar(
            component: HomeComponent,
            blurState: BlurState,
            opaque: Boolean,
            modifier: UiModifier,
            composer: ComposeContext,
            changed: Int,
        ) {
            val composerImpl = composer as ComposeContextImpl
            composerImpl.startRestartGroup(-362093168)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composerImpl.changed(component) else composerImpl.changedInstance(component)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(blurState)) 32 else 16)
            }
            val resultModifier: UiModifier
            // opaque's slot uses changedFlag, and 0xc00 fills the modifier slot; skipping needs
            // mask 0x493 to read 0x492 (1170).
            val fullDirty = (if ((changed and 0x180) == 0) dirty or (if (composerImpl.changedFlag(opaque)) 256 else 128) else dirty) or 0xc00
            if ((fullDirty and 0x493) == 1170 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
                resultModifier = modifier
            } else {
                resultModifier = UiModifier
                val homeState: MutableValueHolder = O1_2.O(component.state, composerImpl, 0)
                // Inline form of currentColors: the color local, else the factory's colors built
                // from the theme config or q0_2.K.
                var colors = composerImpl.consume(ColorLocals.localColors) as AppColors?
                if (colors == null) {
                    val colorFactory = composerImpl.consume(ColorLocals.localColorFactory) as ColorFactory
                    val config = composerImpl.consume(ThemeLocals.localThemeConfig) as ThemeConfig?
                    colors = colorFactory.create(config ?: q0_2.K(composerImpl), composerImpl)
                }
                val background = colors.background
                val transparent = ColorValues.transparent
                composerImpl.startReplaceGroup(-79119484)
                val tagged = androidx.compose.ui.platform.a_2.a(resultModifier, "conversation_top_bar")
                val barModifier: UiModifier
                // Each branch has its own replace-group key, so toggling opaque swaps the whole
                // group instead of matching one branch's slots against the other's.
                if (opaque) {
                    composerImpl.startReplaceGroup(-353799553)
                    barModifier = TopBarWidgets.solidBackground(tagged, composerImpl)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(-353734887)
                    barModifier = TopBarWidgets.blurBackground(tagged, blurState, null, composerImpl, 2)
                    composerImpl.end(false)
                }
                composerImpl.end(false)
                AppBars.topAppBar(
                    barModifier,
                    ComposableLambdas.rememberLambda(-576096305, TopBarBlock(7, component, homeState), composerImpl),
                    ComposableLambdas.rememberLambda(-1725552904, NavigationBlock(5, component), composerImpl),
                    transparent, 0L, background, true, false,
                    ComposableLambdas.rememberLambda(877769687, TopBarActions(0, component), composerImpl),
                    composerImpl, 819465648, 272
                )
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = TopBarRestart(component, blurState, opaque, resultModifier, changed)
            }
        }

        /**
         * Shows a connection indicator for the current conversation, and emits nothing when there
         * is none.
         */
        @JvmStatic
        fun ConversationStatusIndicator(component: HomeComponent, composer: ComposeContext, changed: Int) {
            val composerImpl = composer as ComposeContextImpl
            composerImpl.startRestartGroup(671321316)
            val dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composerImpl.changed(component) else composerImpl.changedInstance(component)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 3) == 2 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val conversation = component.conversation()
                // With no conversation the restart group is closed here, with its own restart
                // block, and the function returns; each path ends the group exactly once.
                if (conversation == null) {
                    val earlyScope = composerImpl.endRestartGroup()
                    if (earlyScope != null) {
                        earlyScope.block = HomeRestart(component, changed, 0)
                    }
                    return
                }
                val value = Effects.collectAsState(conversation.statusFlow(), null, composerImpl, 0, 1).value as ConversationStatus?
                val connection: ConnectionStatus? = if (value is ConnectionStatus) value else null
                val connected: Boolean? = if (connection != null) connection.connected else null
                composerImpl.startReplaceGroup(5004770)
                val invalid = composerImpl.changedInstance(conversation)
                var handler = composerImpl.rememberedValue()
                if (invalid || handler === ComposeContextDefaults.empty) {
                    // The bound reference is remembered and only rebuilt when the conversation
                    // instance changes, so the indicator gets the same function object across
                    // recompositions.
                    val reference = conversation::onEvent
                    composerImpl.updateRememberedValue(reference)
                    handler = reference
                }
                val onEvent = handler as KFunction<*>
                composerImpl.end(false)
                TopBarWidgets.statusIndicator(connected, onEvent as Function1<*, *>, null, 0L, composerImpl, 0, 12)
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = HomeRestart(component, changed, 1)
            }
        }

        // The settings are checked as they were before builderAction ran.
        @JvmStatic
        fun buildJson(builderAction: (JsonFormatBuilder) -> Unit): JsonFormat {
            // Copies every setting and the serializers module from DefaultJsonFormat into a new
            // builder, lets builderAction change it, checks two rules, and builds a JsonFormat
            // from the builder's final values.
            val from = DefaultJsonFormat
            val builder = JsonFormatBuilder()
            val settings = from.settings
            builder.encodeDefaults = settings.encodeDefaults
            builder.explicitNulls = settings.explicitNulls
            builder.ignoreUnknownKeys = settings.ignoreUnknownKeys
            builder.isLenient = settings.isLenient
            val prettyPrint = settings.prettyPrint
            builder.prettyPrint = prettyPrint
            val indent = settings.prettyPrintIndent
            builder.prettyPrintIndent = indent
            builder.coerceInputValues = settings.coerceInputValues
            val discriminator = settings.classDiscriminator
            builder.classDiscriminator = discriminator
            val mode = settings.classDiscriminatorMode
            builder.classDiscriminatorMode = mode
            builder.useAlternativeNames = settings.useAlternativeNames
            builder.decodeEnumsCaseInsensitive = settings.decodeEnumsCaseInsensitive
            builder.allowTrailingComma = settings.allowTrailingComma
            builder.allowComments = settings.allowComments
            builder.allowSpecialFloatingPointValues = settings.allowSpecialFloatingPointValues
            builder.allowStructuredMapKeys = settings.allowStructuredMapKeys
            val arrayPolymorphism = settings.useArrayPolymorphism
            builder.useArrayPolymorphism = arrayPolymorphism
            builder.serializersModule = from.module
            builderAction(builder)
            // Array polymorphism is only allowed with the discriminator "type" and the POLYMORPHIC
            // discriminator mode; either mismatch throws IllegalArgumentException.
            if (arrayPolymorphism) {
                if (discriminator != "type") {
                    throw IllegalArgumentException("Class discriminator should not be specified when array polymorphism is specified")
                }
                if (mode != DiscriminatorMode.POLYMORPHIC) {
                    throw IllegalArgumentException("useArrayPolymorphism option can only be used if classDiscriminatorMode in a default POLYMORPHIC state.")
                }
            }
            // Without pretty printing the indent must stay four spaces. With it, any other indent
            // may contain only space, tab, carriage return and newline; for example "\t" passes
            // and "--" throws.
            if (!prettyPrint) {
                if (indent != "    ") {
                    throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
                }
            } else if (indent != "    ") {
                for (i in 0 until indent.length) {
                    val ch = indent[i]
                    if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n') {
                        throw IllegalArgumentException(
                            "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had " + indent
                        )
                    }
                }
            }
            // The arguments follow JsonFormatSettings' constructor order, which differs from the
            // order the builder was filled in.
            val newSettings = JsonFormatSettings(
                builder.encodeDefaults,
                builder.ignoreUnknownKeys,
                builder.isLenient,
                builder.allowStructuredMapKeys,
                builder.prettyPrint,
                builder.explicitNulls,
                builder.prettyPrintIndent,
                builder.coerceInputValues,
                builder.useArrayPolymorphism,
                builder.classDiscriminator,
                builder.allowSpecialFloatingPointValues,
                builder.useAlternativeNames,
                builder.decodeEnumsCaseInsensitive,
                builder.allowTrailingComma,
                builder.allowComments,
                builder.classDiscriminatorMode
            )
            val module: SerialModule = builder.serializersModule
            val json = JsonFormat(newSettings, module)
            if (module != EmptyModules.empty) {
                val noneMode = DiscriminatorMode.NONE
            }
            return json
        }

        /**
         * Adds scope under key, storing a lone scope directly and switching to a HashSlotSet once
         * a second distinct scope arrives; removeScopeForKey and removeScopeEverywhere undo this.
         */
        @JvmStatic
        fun addScope(map: HashSlotMap, key: Any?, scope: Any?) {
            val index = map.findInsertIndex(key)
            // A negative index marks a new key; its slot is the bitwise complement.
            val isNew = if (index < 0) 1 else 0
            val existing: Any? = if (isNew != 0) null else map.values[index]
            var newValue = scope
            // Worked cases: with A stored, adding B makes a set {A, B}; adding A again keeps A
            // alone, since sameness is checked by identity; with a set stored, the scope is added
            // to it in place.
            if (existing != null) {
                if (existing is HashSlotSet) {
                    existing.add(newValue)
                    newValue = existing
                } else if (existing !== newValue) {
                    val set = HashSlotSet()
                    set.add(existing)
                    set.add(newValue)
                    newValue = set
                } else {
                    newValue = existing
                }
            }
            // A new key is written into the free slot given by the complement; for example, an
            // index of -6 means slot 5.
            if (isNew != 0) {
                val slot = index.inv()
                map.keys[slot] = key
                map.values[slot] = newValue
            } else {
                map.values[index] = newValue
            }
        }

        /**
         * TimeUnit.convert truncates, so converting one source unit to a smaller target gives a
         * factor above 0 and the value is multiplied. Otherwise the factor is 0 and the value is
         * divided by the reverse factor: 1500 ms to seconds gives 1500 / 1000 = 1.5.
         */
        @JvmStatic
        fun convertDurationValue(value: Double, sourceUnit: DurationScale, targetUnit: DurationScale): Double {
            val targetTimeUnit: TimeUnit = targetUnit.timeUnit
            val sourceTimeUnit: TimeUnit = sourceUnit.timeUnit
            val convert = targetTimeUnit.convert(1L, sourceTimeUnit)
            if (convert > 0L) {
                return value * convert
            }
            return value / sourceTimeUnit.convert(1L, targetTimeUnit)
        }

        /**
         * TimeUnit.convert truncates toward zero and saturates: 1999 ms becomes 1 s, and values
         * beyond Long range become Long.MAX_VALUE or Long.MIN_VALUE.
         */
        @JvmStatic
        fun convertDurationUnit(value: Long, sourceUnit: DurationScale, targetUnit: DurationScale): Long {
            return targetUnit.timeUnit.convert(value, sourceUnit.timeUnit)
        }

        /**
         * Makes the same TimeUnit.convert call, so Long.MAX_VALUE days to nanoseconds gives
         * Long.MAX_VALUE instead of wrapping.
         */
        @JvmStatic
        fun convertDurationUnitOverflow(value: Long, sourceUnit: DurationScale, targetUnit: DurationScale): Long {
            return targetUnit.timeUnit.convert(value, sourceUnit.timeUnit)
        }

        /**
         * Wraps the exception so that throwOnFailure can later rethrow it.
         */
        @JvmStatic
        fun createFailure(exception: Throwable): FailureResult {
            return FailureResult(exception)
        }

        // Divides both ints packed into the value by two.
        @JvmStatic
        fun halvePackedInts(packed: Long): Long {
            // The low int is moved to the top, arithmetic-shifted down by 33 and masked; the high
            // int is shifted by 33 and moved back. Both halve rounding toward negative infinity: a
            // high 5 and low -3 give high 2 and low -2.
            return packed shl 32 shr 33 and 0xffffffffL or (packed shr 33 shl 32)
        }
    }
}

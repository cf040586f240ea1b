/*
 * Gathers unrelated static helpers in one companion object: composable UI builders, text-layout
 * lookups, a dependency-graph check, RPC wrappers and Parcel field writers. Every composable
 * follows the same protocol with its GroupComposerImpl. It opens a restart group and folds each
 * parameter's change state into a dirty mask. It skips when all slots report no change; otherwise
 * it resolves defaults and emits nodes or delegates. At the end it attaches a restart lambda that
 * captures the arguments. HighlightedRowItem calls RowItemWithSupporting, which calls RowItem, and
 * each call remaps the dirty bits into the callee's slot layout. The Parcel writers pair
 * writeObjectHeader with finishObjectHeader, so each field gets an id word and a back-patched byte
 * length.
 */
package app.coroutines.context

import analytics.GrokAnalytics
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import animation.VisibilityAnimations
import appearance.AppearanceLocals
import appearance.ThemeMode
import auth.AuthInitialisationUseCase
import app.icons.IconSpec
import checks.Checks
import clipping.DrawModifiers
import com.google.android.gms.internal.measurement.O1_2
import com.google.android.gms.internal.play_billing.q0_2
import com.squareup.wire.GrpcException
import com.squareup.wire.Message
import com.squareup.wire.Service
import common.SelectorRestartLambda
import component.ComponentContent
import component.ComponentViewModel
import component.ComponentViews
import components.ComponentNode
import components.ComponentSpec
import components.DependencyCycleException
import components.DependencyKey
import container.ContainerKt
import coroutines.Scopes
import coroutines.TaskScope
import datastore.PreferenceKey
import editing.EditProcessor
import flow.BlockFlow
import flow.SharedState
import format.ListFormatting
import app.material.Arrangements
import foundation.ColumnPolicies
import frame.OptionalSlotLambda
import frame.StackBodyLambda
import graphics.ColorValues
import graphics.TintFilter
import graphics.VectorGraphic
import pellevo.ChatClient
import grpc.ChatRequestBlock
import app.grok.ui2.ComposeHelpers
import holder.DataHolder
import host.StackController
import ime.InputMethodBridge
import input.Api34InputMethodBridge
import input.InputEvents
import input.InputLayout
import input.InputSessionBlock
import input.InputSessionState
import java.io.IOException
import java.util.concurrent.CancellationException
import labels.LabelLambda
import lambda.ComposableLambdas
import lambda.RestartableLambda
import layout.ContentScaling
import layout.ContentScalings
import layout.LayoutPolicy
import logging.LogLevel
import logging.LogRegistry
import logging.LoggedThrowable
import material.ItemDefaults
import material.ListItems
import model.ComponentUiState
import navigation.ScreenStack
import node.NodeFunctions
import painter.ImagePainter
import painter.VectorImagePainter
import platform.HostView
import platform.ViewServices
import receive.ContentReceiver
import row.DividerLambda
import row.HighlightedRowItemRestart
import row.RowItemRestart
import row.RowItemWithSupportingRestart
import row.TrailingSlotLambda
import rpc.RpcFailure
import rpc.RpcSuccess
import runtime.GroupComposer
import runtime.GroupComposerCompanion
import runtime.GroupComposerImpl
import app.chat.screen.NodeUpdater
import screen.PairSlotLambda
import screen.StackRestartLambda
import semantics.SemanticsModifiers
import stack.StackLambdas
import status.BannerStatus
import text.LinkSpan
import text.ParagraphSpan
import text.SpanMath
import text.SpanRange
import text.StyledText
import text.TextRanges
import theme.AppColors
import theme.ColorFactory
import theme.ThemeLocals
import theme.ThemedContent
import ui.Alignments
import ui.BiasedAlignment
import ui.LayoutAlignment
import ui.UiModifier
import units.TextUnitKind
import units.TextUnits
import vector.VectorPainters
import widget.ComposeSupport
import widget.EmptyLayoutPolicy
import widget.ImageRestartLambda
import widget.ImageSemanticsLambda

/**
 * Abstract base whose single instance member is the byte-writing hook; every other member sits in
 * the static companion and needs no instance.
 */
abstract class DataStoreKeys {

    @Throws(IOException::class)
    abstract fun writeBytes(byteArray: ByteArray, start: Int, len: Int)

    companion object {
        // Packs id into the low bits and intField into the bits from 16 upward of a single int;
        // for example id 3 with intField 8 writes 0x00080003. An id wider than 16 bits would spill
        // into intField's bits, so ids are expected to fit in 16 bits, and the or with zero leaves
        // the value unchanged.
        @JvmStatic
        fun writeHeader(out: Parcel, id: Int, intField: Int) {
            out.writeInt(id or 0x00000000 or (intField shl 16))
        }

        // Moves flag values 0 through 4 up by one (2 becomes 3) and folds every other input,
        // negatives included, into 0.
        @JvmStatic
        fun mapFlagCode(flags: Int): Int = when (flags) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            else -> 0
        }

        // Composes the stack body inside a Container. Each parameter owns a slot in changed. When
        // the caller leaves a slot at zero, the composer is asked whether the value changed, and
        // the slot gets 4 (changed) or 2 (same), shifted to that slot's position. The modifier
        // slot is always forced to 0x30 and the body always uses UiModifier.Companion, so the
        // modifier argument never causes recomposition.
        @JvmStatic
        fun StackContent(
            stack: ScreenStack,
            modifier: UiModifier?,
            controller: StackController?,
            composer: GroupComposer?,
            changed: Int
        ) {
            // The content lambda comes from a shared constant but is still tracked in the 0xc00
            // slot of the dirty mask.
            val content = StackLambdas.CONTENT
            val c = composer as GroupComposerImpl
            // This startRestartGroup must be balanced by the endRestartGroup at the bottom, on
            // both the skip path and the compose path.
            c.startRestartGroup(751926905)
            var dirty = if (changed and 6 == 0) {
                (if (c.changedInstance(stack)) 4 else 2) or changed
            } else {
                changed
            }
            dirty = dirty or 0x30
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (c.changedInstance(controller)) 256 else 128)
            }
            if (changed and 0xc00 == 0) {
                dirty = dirty or (if (c.changedInstance(content)) 2048 else 1024)
            }
            var currentModifier = modifier
            // 0x493 keeps bit 0 and the "same" bit of each of the four slots; 1170 is
            // 2+16+128+1024, meaning all four slots report no change and bit 0 is clear. Only
            // then, and only when the composer allows skipping, is the previous output kept.
            if ((dirty and 0x493) == 1170 && c.canSkip()) {
                c.skipToGroupEnd()
            } else {
                currentModifier = UiModifier.Companion
                // (dirty shr 3) and 0xe moves the modifier slot (bits 4-6) into Container's first
                // slot, and 0x30 marks the remembered body lambda as static; with the forced 0x30
                // modifier bits the result is 0x36.
                ContainerKt.Container(
                    currentModifier,
                    ComposableLambdas.remember(44673787, StackBodyLambda(stack, controller), c),
                    c,
                    (dirty shr 3) and 0xe or 0x30,
                    0
                )
            }
            // The safe call skips the assignment when endRestartGroup returns null; otherwise the
            // restart scope's updateBlock gets a lambda that holds the arguments and the caller's
            // original changed mask.
            c.endRestartGroup()?.updateBlock = StackRestartLambda(stack, currentModifier, controller, changed)
        }

        // Renders a component's current content, or emits nothing when its state carries no
        // payload.
        @JvmStatic
        fun ComponentSection(
            component: ComponentViewModel,
            modifier: UiModifier?,
            composer: GroupComposer?,
            changed: Int
        ) {
            val c = composer as GroupComposerImpl
            c.startRestartGroup(1025322362)
            var dirty = changed
            // Bit 8 of changed chooses the comparison: when it is clear, the component is compared
            // by equality through changed; when it is set, by identity through changedInstance.
            if (changed and 6 == 0) {
                val componentChanged =
                    if (changed and 8 == 0) c.changed(component) else c.changedInstance(component)
                dirty = (if (componentChanged) 4 else 2) or changed
            }
            dirty = dirty or 0x30
            var currentModifier = modifier
            // 0x13 keeps bit 0, the component slot and bit 4. Because 0x30 is always ORed in, the
            // test equals 18 only when the component slot reads 2 (unchanged) and bit 0 is clear.
            if ((dirty and 0x13) == 18 && c.canSkip()) {
                c.skipToGroupEnd()
            } else {
                currentModifier = UiModifier.Companion
                // The value obtained from component.state through O1_2.O is cast to
                // ComponentUiState. Its data, and that holder's payload, may each be null, and
                // either null means nothing is rendered.
                val holder: DataHolder? =
                    (O1_2.O(component.state, c, 0).getValue() as ComponentUiState).data
                val content = if (holder != null) holder.payload as ComponentContent? else null
                if (content != null) {
                    // dirty and 0x70 forwards only the modifier slot, which Render takes as its
                    // second parameter.
                    ComponentViews.Render(content, currentModifier, c, dirty and 0x70, 0)
                }
            }
            c.endRestartGroup()?.updateBlock = SelectorRestartLambda(changed, 12, component, currentModifier)
        }

        // Lays out a list row as a top-aligned column that holds a filled or a plain list item,
        // followed by a divider that animates in and out. defaults has one bit per defaultable
        // parameter: 1 modifier, 2 headline, 4 trailing, 8/0x10/0x20 the three colours, 0x40
        // filled, 0x80 showDivider, and 0x100 an extra slot that is always compared as null. A set
        // bit marks that slot static in dirty and later replaces the argument with its default.
        @JvmStatic
        fun RowItem(
            modifier: UiModifier?,
            headline: Function2<*, *, *>?,
            trailing: Function3<*, *, *, *>?,
            containerColor: Long,
            contentColor: Long,
            dividerColor: Long,
            filled: Boolean,
            showDivider: Boolean,
            icon: RestartableLambda?,
            composer: GroupComposer?,
            changed: Int,
            defaults: Int,
        ) {
            val c = composer as GroupComposerImpl
            c.startRestartGroup(114578142)
            var container = containerColor
            var content = contentColor
            var divider = dividerColor
            var isFilled = filled
            var isDividerShown = showDivider
            val modifierDefault = defaults and 1
            var dirty = if (modifierDefault != 0) {
                changed or 6
            } else if (changed and 6 == 0) {
                (if (c.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            val headlineDefault = defaults and 2
            if (headlineDefault != 0) {
                dirty = dirty or 0x30
            } else if (changed and 0x30 == 0) {
                dirty = dirty or (if (c.changedInstance(headline)) 32 else 16)
            }
            val trailingDefault = defaults and 4
            if (trailingDefault != 0) {
                dirty = dirty or 0x180
            } else if (changed and 0x180 == 0) {
                dirty = dirty or (if (c.changedInstance(trailing)) 256 else 128)
            }
            if (changed and 0xc00 == 0) {
                // A defaulted colour is never compared. With defaults bit 8 clear and changedLong
                // true the slot gets 2048; in every other case it gets 1024. Colours are Long
                // values, which is why changedLong is used.
                dirty = dirty or (if (defaults and 8 == 0 && c.changedLong(container)) 2048 else 1024)
            }
            if (changed and 0x6000 == 0) {
                dirty = dirty or (if (defaults and 0x10 == 0 && c.changedLong(content)) 16384 else 8192)
            }
            if (changed and 0x30000 == 0) {
                dirty = dirty or (if (defaults and 0x20 == 0 && c.changedLong(divider)) 131072 else 65536)
            }
            val filledDefault = defaults and 0x40
            if (filledDefault != 0) {
                dirty = dirty or 0x180000
            } else if (changed and 0x180000 == 0) {
                dirty = dirty or (if (c.changedBoolean(isFilled)) 1048576 else 524288)
            }
            val dividerDefault = defaults and 0x80
            if (dividerDefault != 0) {
                dirty = dirty or 0xc00000
            } else if (changed and 0xc00000 == 0) {
                dirty = dirty or (if (c.changedBoolean(isDividerShown)) 8388608 else 4194304)
            }
            var trailingValue: Function3<*, *, *, *>? = null
            if (defaults and 0x100 != 0) {
                dirty = dirty or 0x6000000
            } else if (changed and 0x6000000 == 0) {
                // This slot has no matching parameter in the signature; its comparison always uses
                // null.
                dirty = dirty or (if (c.changed(null)) 67108864 else 33554432)
            }
            if (changed and 0x30000000 == 0) {
                dirty = dirty or (if (c.changedInstance(icon)) 536870912 else 268435456)
            }
            var currentModifier: UiModifier?
            var currentHeadline: Function2<*, *, *>?
            var currentTrailing: Function3<*, *, *, *>?
            if ((dirty and 0x12492493) == 306783378 && c.canSkip()) {
                c.skipToGroupEnd()
                currentModifier = modifier
                currentHeadline = headline
                currentTrailing = trailing
            } else {
                // Defaults are resolved between startDefaults and endDefaults. When bit 0 of
                // changed is set and the stored defaults are still valid, the earlier default
                // group is skipped and the incoming values are kept, but the dirty bits of each
                // defaulted colour slot are cleared.
                c.startDefaults()
                val headlineValue: Function2<*, *, *>?
                if (changed and 1 != 0 && !c.defaultsInvalid()) {
                    c.skipToGroupEnd()
                    if (defaults and 8 != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                    if (defaults and 0x10 != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                    currentModifier = modifier
                    trailingValue = trailing
                    dirty = if (defaults and 0x20 != 0) dirty and 0x70000.inv() else dirty
                    headlineValue = headline
                } else {
                    // Otherwise each defaulted parameter is replaced: the modifier by
                    // UiModifier.Companion, the headline by null, and a defaulted trailing stays
                    // null.
                    currentModifier = if (modifierDefault != 0) UiModifier.Companion else modifier
                    headlineValue = if (headlineDefault != 0) null else headline
                    if (trailingDefault == 0) {
                        trailingValue = trailing
                    }
                    // Colours come from LOCAL_COLORS when one is provided. If not,
                    // LOCAL_COLOR_FACTORY builds a palette for LOCAL_MODE, falling back to
                    // q0_2.K(c) when no mode is provided. The container defaults to accent here,
                    // and content and divider both default to surface.
                    if (defaults and 8 != 0) {
                        var colors = c.consume(ThemeLocals.LOCAL_COLORS) as AppColors?
                        if (colors == null) {
                            val factory = c.consume(ThemeLocals.LOCAL_COLOR_FACTORY) as ColorFactory
                            val mode = c.consume(AppearanceLocals.LOCAL_MODE) as ThemeMode?
                            colors = factory.create(mode ?: q0_2.K(c), c)
                        }
                        container = colors.accent
                        dirty = dirty and 0x1c00.inv()
                    }
                    if (defaults and 0x10 != 0) {
                        var colors = c.consume(ThemeLocals.LOCAL_COLORS) as AppColors?
                        if (colors == null) {
                            val factory = c.consume(ThemeLocals.LOCAL_COLOR_FACTORY) as ColorFactory
                            val mode = c.consume(AppearanceLocals.LOCAL_MODE) as ThemeMode?
                            colors = factory.create(mode ?: q0_2.K(c), c)
                        }
                        content = colors.surface
                        dirty = dirty and 0xe000.inv()
                    }
                    if (defaults and 0x20 != 0) {
                        var colors = c.consume(ThemeLocals.LOCAL_COLORS) as AppColors?
                        if (colors == null) {
                            val factory = c.consume(ThemeLocals.LOCAL_COLOR_FACTORY) as ColorFactory
                            val mode = c.consume(AppearanceLocals.LOCAL_MODE) as ThemeMode?
                            colors = factory.create(mode ?: q0_2.K(c), c)
                        }
                        divider = colors.surface
                        dirty = dirty and 0x70000.inv()
                    }
                    // Unset flags default to a shown divider and an unfilled row.
                    isDividerShown = if (dividerDefault != 0) true else isDividerShown
                    isFilled = if (filledDefault != 0) false else isFilled
                }
                c.endDefaults()
                // The row node measures its children as a column with TOP arrangement and START
                // alignment.
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, c, 0)
                val keyHash = c.compoundKeyHash.hashCode()
                val localMap = c.currentLocalMap()
                val materialized = ComposeHelpers.materializeModifier(currentModifier, c)
                val factory = NodeFunctions.CONSTRUCTOR
                // Opens a reusable node that endGroup(true) closes after the divider. While
                // inserting, a new node is built from CONSTRUCTOR; otherwise the existing node is
                // reused. Its measure policy, locals, key hash and modifier are then applied in
                // that order.
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                NodeUpdater.set(NodeFunctions.SET_MEASURE_POLICY, columnPolicy, c)
                NodeUpdater.set(NodeFunctions.SET_LOCAL_MAP, localMap, c)
                val keyHashSetter = NodeFunctions.SET_KEY_HASH
                // The key hash is written only on insertion or when it differs from the remembered
                // value, so an unchanged node gets no redundant update.
                if (c.inserting || c.rememberedValue() != keyHash) {
                    ComposeSupport.applyKeyHash(keyHash, c, keyHash, keyHashSetter)
                }
                NodeUpdater.set(NodeFunctions.SET_MODIFIER, materialized, c)
                // Each branch sits in its own replace group with a distinct key, so a change of
                // isFilled swaps one group for the other.
                if (isFilled) {
                    c.startReplaceGroup(-345930084)
                    // The container colour fills both of the first two colour parameters, and the
                    // content colour is passed fifth.
                    val itemColors = ItemDefaults.colors(container, container, 0L, 0L, content, c, 44)
                    currentHeadline = headlineValue
                    currentTrailing = trailingValue
                    // The headline, icon and trailing slots are remembered lambdas, and the icon
                    // is wrapped in ThemedContent before being handed on.
                    ListItems.FilledItem(
                        ComposableLambdas.remember(-568858008, OptionalSlotLambda(2, currentHeadline), c),
                        null,
                        ComposableLambdas.remember(1537215526, ThemedContent(icon, 4), c),
                        ComposableLambdas.remember(181572701, TrailingSlotLambda(currentTrailing, 0), c),
                        0.0f,
                        null,
                        itemColors,
                        c,
                        (dirty shr 3) and 0x1c00000 or 0xd86
                    )
                    c.endGroup(false)
                } else {
                    c.startReplaceGroup(-345258934)
                    currentTrailing = trailingValue
                    currentHeadline = headlineValue
                    val itemColors = ItemDefaults.colors(container, container, 0L, 0L, content, c, 44)
                    ListItems.PlainItem(
                        ComposableLambdas.remember(-1358751160, OptionalSlotLambda(3, currentHeadline), c),
                        null,
                        ComposableLambdas.remember(1092580426, ThemedContent(icon, 5), c),
                        ComposableLambdas.remember(-335911693, TrailingSlotLambda(currentTrailing, 1), c),
                        0.0f,
                        null,
                        itemColors,
                        c,
                        (dirty shr 3) and 0x1c00000 or 0xd86,
                        50
                    )
                    c.endGroup(false)
                }
                // The divider follows the list item in the same column. Its visibility is driven
                // by isDividerShown through AnimatedReveal, and DividerLambda receives the
                // resolved divider colour.
                VisibilityAnimations.AnimatedReveal(
                    isDividerShown,
                    null,
                    null,
                    null,
                    null,
                    ComposableLambdas.remember(9724368, DividerLambda(divider), c),
                    c,
                    (dirty shr 18) and 0x70 or 0x180006,
                    30
                )
                // Closes the reusable node opened by startReusableNode.
                c.endGroup(true)
            }
            // On the compose path the captured values are the resolved ones; on the skip path they
            // are the original arguments. Both go in together with changed and defaults.
            c.endRestartGroup()?.updateBlock = RowItemRestart(
                currentModifier, currentHeadline, currentTrailing, container, content, divider,
                isFilled, isDividerShown, icon, changed, defaults
            )
        }

        // Extends RowItem with a supporting line. Headline and supporting are combined into one
        // remembered PairSlotLambda that becomes RowItem's headline. Every other argument is
        // resolved here and forwarded with defaults 0. The slot order differs from RowItem's, with
        // the icon first, and changed1 holds the one slot that no longer fits in changed.
        @JvmStatic
        fun RowItemWithSupporting(
            icon: RestartableLambda?,
            modifier: UiModifier?,
            headline: Function2<*, *, *>?,
            supporting: Function2<*, *, *>?,
            trailing: Function3<*, *, *, *>?,
            containerColor: Long,
            contentColor: Long,
            dividerColor: Long,
            filled: Boolean,
            showDivider: Boolean,
            composer: GroupComposer?,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) {
            val c = composer as GroupComposerImpl
            c.startRestartGroup(1727609151)
            var container = containerColor
            var content = contentColor
            var divider = dividerColor
            var isFilled = filled
            var isDividerShown = showDivider
            var dirty = if (changed and 6 == 0) {
                (if (c.changedInstance(icon)) 4 else 2) or changed
            } else {
                changed
            }
            val modifierDefault = defaults and 2
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if (changed and 0x30 == 0) {
                dirty = dirty or (if (c.changed(modifier)) 32 else 16)
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (c.changedInstance(headline)) 256 else 128)
            }
            val supportingDefault = defaults and 8
            var supportingValue = supporting
            if (supportingDefault != 0) {
                dirty = dirty or 0xc00
            } else if (changed and 0xc00 == 0) {
                dirty = dirty or (if (c.changedInstance(supporting)) 2048 else 1024)
            }
            val trailingDefault = defaults and 0x10
            var trailingValue = trailing
            if (trailingDefault != 0) {
                dirty = dirty or 0x6000
            } else if (changed and 0x6000 == 0) {
                dirty = dirty or (if (c.changedInstance(trailing)) 16384 else 8192)
            }
            if (changed and 0x30000 == 0) {
                dirty = dirty or (if (defaults and 0x20 == 0 && c.changedLong(container)) 131072 else 65536)
            }
            if (changed and 0x180000 == 0) {
                dirty = dirty or (if (defaults and 0x40 == 0 && c.changedLong(content)) 1048576 else 524288)
            }
            if (changed and 0xc00000 == 0) {
                dirty = dirty or (if (defaults and 0x80 == 0 && c.changedLong(divider)) 8388608 else 4194304)
            }
            val filledDefault = defaults and 0x100
            if (filledDefault != 0) {
                dirty = dirty or 0x6000000
            } else if (changed and 0x6000000 == 0) {
                dirty = dirty or (if (c.changedBoolean(isFilled)) 67108864 else 33554432)
            }
            val dividerDefault = defaults and 0x200
            if (dividerDefault != 0) {
                dirty = dirty or 0x30000000
            } else if (changed and 0x30000000 == 0) {
                dirty = dirty or (if (c.changedBoolean(isDividerShown)) 536870912 else 268435456)
            }
            // dirty1 covers the extra parameter selected by defaults bit 0x400; like RowItem's
            // matching slot, it is compared as null.
            val dirty1 = if (defaults and 0x400 != 0) {
                changed1 or 6
            } else if (changed1 and 6 == 0) {
                changed1 or (if (c.changed(null)) 4 else 2)
            } else {
                changed1
            }
            val currentModifier: UiModifier?
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 3) == 2 && c.canSkip()) {
                c.skipToGroupEnd()
                currentModifier = modifier
            } else {
                c.startDefaults()
                if (changed and 1 != 0 && !c.defaultsInvalid()) {
                    c.skipToGroupEnd()
                    if (defaults and 0x20 != 0) {
                        dirty = dirty and 0x70000.inv()
                    }
                    if (defaults and 0x40 != 0) {
                        dirty = dirty and 0x380000.inv()
                    }
                    currentModifier = modifier
                    // 0xfe3fffff is the complement of 0x01c00000, so it clears only the divider
                    // colour slot (bits 22-24).
                    dirty = if (defaults and 0x80 != 0) dirty and 0xfe3fffff.toInt() else dirty
                } else {
                    currentModifier = if (modifierDefault != 0) UiModifier.Companion else modifier
                    if (supportingDefault != 0) {
                        supportingValue = null
                    }
                    if (trailingDefault != 0) {
                        trailingValue = null
                    }
                    if (defaults and 0x20 != 0) {
                        var colors = c.consume(ThemeLocals.LOCAL_COLORS) as AppColors?
                        if (colors == null) {
                            val factory = c.consume(ThemeLocals.LOCAL_COLOR_FACTORY) as ColorFactory
                            val mode = c.consume(AppearanceLocals.LOCAL_MODE) as ThemeMode?
                            colors = factory.create(mode ?: q0_2.K(c), c)
                        }
                        container = colors.accent
                        dirty = dirty and 0x70000.inv()
                    }
                    if (defaults and 0x40 != 0) {
                        var colors = c.consume(ThemeLocals.LOCAL_COLORS) as AppColors?
                        if (colors == null) {
                            val factory = c.consume(ThemeLocals.LOCAL_COLOR_FACTORY) as ColorFactory
                            val mode = c.consume(AppearanceLocals.LOCAL_MODE) as ThemeMode?
                            colors = factory.create(mode ?: q0_2.K(c), c)
                        }
                        content = colors.surface
                        dirty = dirty and 0x380000.inv()
                    }
                    if (defaults and 0x80 != 0) {
                        var colors = c.consume(ThemeLocals.LOCAL_COLORS) as AppColors?
                        if (colors == null) {
                            val factory = c.consume(ThemeLocals.LOCAL_COLOR_FACTORY) as ColorFactory
                            val mode = c.consume(AppearanceLocals.LOCAL_MODE) as ThemeMode?
                            colors = factory.create(mode ?: q0_2.K(c), c)
                        }
                        // Unlike RowItem, the default divider colour here is outline, not surface.
                        divider = colors.outline
                        dirty = dirty and 0xfe3fffff.toInt()
                    }
                    if (filledDefault != 0) {
                        isFilled = false
                    }
                    isDividerShown = if (dividerDefault != 0) true else isDividerShown
                }
                c.endDefaults()
                // Supporting and headline share one RowItem slot through this remembered lambda,
                // which is why RowItem is told that slot is static (0x30).
                val headlineSlot =
                    ComposableLambdas.remember(-314099330, PairSlotLambda(8, supportingValue, headline), c)
                // The slots are realigned to RowItem's layout. For example, trailing's "changed"
                // bit 16384 shifted right by 6 becomes 256, RowItem's "changed" value for
                // trailing. The modifier moves down by 3, the icon slot (bits 1-3) moves up by 27
                // to RowItem's last slot, and dirty1 moves up by 24 into RowItem's extra slot.
                val shifted = dirty shr 6
                RowItem(
                    currentModifier, headlineSlot, trailingValue, container, content, divider,
                    isFilled, isDividerShown, icon, c,
                    (shifted and 0x380) or ((dirty shr 3) and 0xe or 0x30) or (shifted and 0x1c00) or
                        (0xe000 and shifted) or (0x70000 and shifted) or (0x380000 and shifted) or
                        (0x1c00000 and shifted) or ((dirty1 shl 24) and 0xe000000) or
                        ((dirty shl 27) and 0x70000000),
                    0
                )
            }
            c.endRestartGroup()?.updateBlock = RowItemWithSupportingRestart(
                icon, currentModifier, headline, supportingValue, trailingValue, container, content,
                divider, isFilled, isDividerShown, changed, changed1, defaults
            )
        }

        // Renders a RowItemWithSupporting whose background is the theme accent at 10% alpha, with
        // the divider hidden and its colour unspecified. Only modifier, trailing and filled take
        // defaults here (bits 2, 0x10 and 0x40).
        @JvmStatic
        fun HighlightedRowItem(
            icon: RestartableLambda?,
            modifier: UiModifier?,
            headline: Function2<*, *, *>?,
            supporting: Function2<*, *, *>?,
            trailing: Function3<*, *, *, *>?,
            contentColor: Long,
            filled: Boolean,
            composer: GroupComposer?,
            changed: Int,
            defaults: Int,
        ) {
            val c = composer as GroupComposerImpl
            c.startRestartGroup(336582586)
            var content = contentColor
            var isFilled = filled
            var dirty = if (changed and 6 == 0) {
                (if (c.changedInstance(icon)) 4 else 2) or changed
            } else {
                changed
            }
            val modifierDefault = defaults and 2
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if (changed and 0x30 == 0) {
                dirty = dirty or (if (c.changed(modifier)) 32 else 16)
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (c.changedInstance(headline)) 256 else 128)
            }
            // The supporting slot is marked static (0xc00) without any comparison; a defaulted
            // trailing marks its own slot static as well (0x6000).
            var dirtyWithSupporting = dirty or 0xc00
            val trailingDefault = defaults and 0x10
            var trailingValue = trailing
            if (trailingDefault != 0) {
                dirtyWithSupporting = dirty or 0x6c00
            } else if (changed and 0x6000 == 0) {
                dirtyWithSupporting = dirtyWithSupporting or (if (c.changedInstance(trailing)) 16384 else 8192)
            }
            // The content colour slot gets 0x10000 ("same") without the colour being compared.
            if (changed and 0x30000 == 0) {
                dirtyWithSupporting = dirtyWithSupporting or 0x10000
            }
            val filledDefault = defaults and 0x40
            if (filledDefault != 0) {
                dirtyWithSupporting = dirtyWithSupporting or 0x180000
            } else if (changed and 0x180000 == 0) {
                dirtyWithSupporting = dirtyWithSupporting or (if (c.changedBoolean(isFilled)) 1048576 else 524288)
            }
            // 0xc00000 marks one more slot static. The skip test compares against 0x492492
            // (4793490): every slot "same" or "static", with bit 0 clear.
            val fullDirty = dirtyWithSupporting or 0xc00000
            val supportingValue: Function2<*, *, *>?
            if ((fullDirty and 0x492493) == 4793490 && c.canSkip()) {
                c.skipToGroupEnd()
                supportingValue = supporting
            } else {
                c.startDefaults()
                val resolvedDirty: Int
                if (changed and 1 != 0 && !c.defaultsInvalid()) {
                    c.skipToGroupEnd()
                    resolvedDirty = fullDirty and 0x70000.inv()
                    supportingValue = supporting
                } else {
                    if (modifierDefault != 0) {
                        currentModifier = UiModifier.Companion
                    }
                    supportingValue = null
                    if (trailingDefault != 0) {
                        trailingValue = null
                    }
                    var colors = c.consume(ThemeLocals.LOCAL_COLORS) as AppColors?
                    if (colors == null) {
                        val factory = c.consume(ThemeLocals.LOCAL_COLOR_FACTORY) as ColorFactory
                        val mode = c.consume(AppearanceLocals.LOCAL_MODE) as ThemeMode?
                        colors = factory.create(mode ?: q0_2.K(c), c)
                    }
                    content = colors.surface
                    resolvedDirty = fullDirty and 0x70000.inv()
                    isFilled = if (filledDefault != 0) false else isFilled
                }
                c.endDefaults()
                // The palette is looked up again outside the defaults group because the accent
                // background is needed whether or not the defaults were re-evaluated.
                var colors = c.consume(ThemeLocals.LOCAL_COLORS) as AppColors?
                if (colors == null) {
                    val factory = c.consume(ThemeLocals.LOCAL_COLOR_FACTORY) as ColorFactory
                    val mode = c.consume(AppearanceLocals.LOCAL_MODE) as ThemeMode?
                    colors = factory.create(mode ?: q0_2.K(c), c)
                }
                val background = ColorValues.withAlpha(0.1f, colors.accent)
                // 0x30c00000 marks the divider colour and showDivider slots static, since both are
                // constants here. Filled's bits 19-21 shift left by 6 into bits 25-27. changed1
                // receives bits 22-24 shifted right by 21, which is always 6 (static) because
                // 0xc00000 is always set.
                RowItemWithSupporting(
                    icon, currentModifier, headline, supportingValue, trailingValue, background, content,
                    ColorValues.UNSPECIFIED, isFilled, false, c,
                    (resolvedDirty and 0xe) or 0x30c00000 or (resolvedDirty and 0x70) or
                        (resolvedDirty and 0x380) or (resolvedDirty and 0x1c00) or (0xe000 and resolvedDirty) or
                        ((resolvedDirty shl 6) and 0xe000000),
                    (resolvedDirty shr 21) and 0xe,
                    0
                )
            }
            c.endRestartGroup()?.updateBlock = HighlightedRowItemRestart(
                icon, currentModifier, headline, supportingValue, trailingValue, content, isFilled, changed, defaults
            )
        }

        // Emits a layout node whose modifier draws painter clipped to bounds, with accessibility
        // semantics only when contentDescription is non-null. Defaults bits 8, 0x10, 0x20 and 0x40
        // replace alignment, contentScale, alpha and colorFilter with CENTER, FIT, 1.0f and null.
        // Unlike the row functions, it decides between running and skipping with a single
        // shouldExecute call.
        @JvmStatic
        fun PainterImage(
            painter: ImagePainter,
            contentDescription: String?,
            modifier: UiModifier,
            alignment: LayoutAlignment?,
            contentScale: ContentScaling?,
            alpha: Float,
            colorFilter: TintFilter?,
            composer: GroupComposer?,
            changed: Int,
            defaults: Int,
        ) {
            val c = composer as GroupComposerImpl
            c.startRestartGroup(1142754848)
            var dirty = if (changed and 6 == 0) {
                (if (c.changedInstance(painter)) 4 else 2) or changed
            } else {
                changed
            }
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (c.changed(contentDescription)) 32 else 16)
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (c.changed(modifier)) 256 else 128)
            }
            val alignmentDefault = defaults and 8
            var currentAlignment = alignment
            if (alignmentDefault != 0) {
                dirty = dirty or 0xc00
            } else if (changed and 0xc00 == 0) {
                dirty = dirty or (if (c.changed(alignment)) 2048 else 1024)
            }
            val scaleDefault = defaults and 0x10
            var currentScale = contentScale
            if (scaleDefault != 0) {
                dirty = dirty or 0x6000
            } else if (changed and 0x6000 == 0) {
                dirty = dirty or (if (c.changed(contentScale)) 16384 else 8192)
            }
            val alphaDefault = defaults and 0x20
            var currentAlpha = alpha
            if (alphaDefault != 0) {
                dirty = dirty or 0x30000
            } else if (changed and 0x30000 == 0) {
                dirty = dirty or (if (c.changedFloat(alpha)) 131072 else 65536)
            }
            val filterDefault = defaults and 0x40
            var currentFilter = colorFilter
            if (filterDefault != 0) {
                dirty = dirty or 0x180000
            } else if (changed and 0x180000 == 0) {
                dirty = dirty or (if (c.changed(colorFilter)) 1048576 else 524288)
            }
            // The second argument is true when any slot or bit 0 departs from the all-"same"
            // pattern 0x92492 (599186); bit 0 is also passed separately as the first argument.
            if (c.shouldExecute(dirty and 1, (dirty and 0x92493) != 599186)) {
                if (alignmentDefault != 0) {
                    currentAlignment = Alignments.CENTER
                }
                if (scaleDefault != 0) {
                    currentScale = ContentScalings.FIT
                }
                if (alphaDefault != 0) {
                    currentAlpha = 1.0f
                }
                if (filterDefault != 0) {
                    currentFilter = null
                }
                val empty = GroupComposerCompanion.EMPTY
                val semanticsModifier: UiModifier
                // Each outcome has its own replace group, the null case an empty one, so the two
                // outcomes always occupy separate groups.
                if (contentDescription != null) {
                    c.startReplaceGroup(1899234820)
                    val companion = UiModifier.Companion
                    // The remembered semantics block is rebuilt when the description slot reads
                    // exactly 32 (changed) or when nothing has been remembered yet; any other slot
                    // state reuses the stored block.
                    val descriptionChanged = (dirty and 0x70) == 32
                    var block = c.rememberedValue()
                    if (descriptionChanged || block == empty) {
                        block = ImageSemanticsLambda(contentDescription, 0)
                        c.updateRememberedValue(block)
                    }
                    semanticsModifier = SemanticsModifiers.semantics(companion, false, block as Function1<*, *>)
                    c.endGroup(false)
                } else {
                    c.startReplaceGroup(1899393602)
                    c.endGroup(false)
                    semanticsModifier = UiModifier.Companion
                }
                // The caller's modifier is chained with the semantics modifier and clipped to
                // bounds. It is then handed, with painter, alignment, scale, alpha and filter, to
                // the draw helper in androidx.compose.ui.draw.a_2.
                val drawModifier = androidx.compose.ui.draw.a_2.d(
                    DrawModifiers.clipToBounds(modifier.then(semanticsModifier)),
                    painter,
                    currentAlignment,
                    currentScale,
                    currentAlpha,
                    currentFilter,
                    2
                )
                // The layout policy is stored on the first composition and read back from the
                // remembered slot on later ones.
                var policy = c.rememberedValue()
                if (policy == empty) {
                    policy = EmptyLayoutPolicy.INSTANCE
                    c.updateRememberedValue(policy)
                }
                val layoutPolicy = policy as LayoutPolicy
                val keyHash = c.compoundKeyHash.hashCode()
                val materialized = ComposeHelpers.materializeModifier(drawModifier, c)
                val localMap = c.currentLocalMap()
                val factory = NodeFunctions.CONSTRUCTOR
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                NodeUpdater.set(NodeFunctions.SET_MEASURE_POLICY, layoutPolicy, c)
                NodeUpdater.set(NodeFunctions.SET_LOCAL_MAP, localMap, c)
                NodeUpdater.set(NodeFunctions.SET_MODIFIER, materialized, c)
                val keyHashSetter = NodeFunctions.SET_KEY_HASH
                if (c.inserting || c.rememberedValue() != keyHash) {
                    ComposeSupport.applyKeyHash(keyHash, c, keyHash, keyHashSetter)
                }
                c.endGroup(true)
            } else {
                c.skipToGroupEnd()
            }
            // On the skip path, values that take defaults are still the raw arguments, possibly
            // null, because the defaults were never applied.
            c.endRestartGroup()?.updateBlock = ImageRestartLambda(
                painter, contentDescription, modifier, currentAlignment, currentScale,
                currentAlpha, currentFilter, changed, defaults
            )
        }

        // Adapts a VectorGraphic to PainterImage by remembering a VectorImagePainter built from
        // it. It opens no restart group of its own and handles only the alignment default (bit 8)
        // itself; contentScale is passed on exactly as given.
        @JvmStatic
        fun VectorImage(
            imageVector: VectorGraphic,
            contentDescription: String?,
            modifier: UiModifier,
            alignment: BiasedAlignment?,
            contentScale: ContentScaling?,
            composer: GroupComposer?,
            changed: Int,
            defaults: Int,
        ) {
            val currentAlignment = if (defaults and 8 != 0) Alignments.CENTER else alignment
            val c = composer as GroupComposerImpl
            // The painter is rebuilt when imageVector changed or when nothing is remembered yet;
            // otherwise the remembered painter is reused.
            val vectorChanged = c.changed(imageVector)
            var painter = c.rememberedValue()
            if (!vectorChanged) {
                if (painter == GroupComposerCompanion.EMPTY) {
                    painter = VectorPainters.create(1, imageVector)
                    c.updateRememberedValue(painter)
                }
            } else {
                painter = VectorPainters.create(1, imageVector)
                c.updateRememberedValue(painter)
            }
            // changed and 0x3ffff0 drops bit 0 and the first slot, so PainterImage compares the
            // painter itself. defaults is 0 because alignment is already resolved.
            PainterImage(
                painter as VectorImagePainter, contentDescription, modifier, currentAlignment, contentScale,
                1.0f, null, c, changed and 0x3ffff0, 0
            )
        }

        @JvmStatic
        fun preferenceKey(name: String): PreferenceKey = PreferenceKey(name)

        // Checks component definitions for duplicate single-value providers and for dependency
        // cycles, returning normally only when the graph can be fully ordered.
        @JvmStatic
        fun validateComponentGraph(componentDefinitions: ArrayList<ComponentSpec>) {
            // Providers are grouped by DependencyKey, which pairs a type with a set flag: a kind-0
            // component provides a single value (flag false), and any other kind contributes to a
            // set (flag true).
            val nodesByKey = HashMap<DependencyKey, HashSet<ComponentNode>>(componentDefinitions.size)
            for (componentDefinition in componentDefinitions) {
                // One node per definition; a definition that provides several types puts that same
                // node into several groups.
                val node = ComponentNode(componentDefinition)
                for (providedType in componentDefinition.providedTypes) {
                    val isSingleValue = componentDefinition.kind == 0
                    val key = DependencyKey(providedType, !isSingleValue)
                    if (!nodesByKey.containsKey(key)) {
                        nodesByKey[key] = HashSet<ComponentNode>()
                    }
                    val nodes = nodesByKey[key]!!
                    // A second single-value provider for the same key fails at once, while set
                    // contributions may share a key freely. For example, two kind-0 components
                    // both providing T throw "Multiple components provide T.".
                    if (!nodes.isEmpty() && isSingleValue) {
                        throw IllegalArgumentException("Multiple components provide " + providedType + ".")
                    }
                    nodes.add(node)
                }
            }
            // Edges are added only for dependencies whose injection is 0, and cardinality 2 looks
            // up the set providers. A dependency with no provider is skipped, so an unmet
            // dependency is not reported by this method.
            for (nodes in nodesByKey.values) {
                for (node in nodes) {
                    for (dependency in node.spec.dependencies) {
                        if (dependency.injection == 0) {
                            val isMultiProvider = dependency.cardinality == 2
                            val providers = nodesByKey[DependencyKey(dependency.type, isMultiProvider)] ?: continue
                            for (provider in providers) {
                                node.dependencies.add(provider)
                                provider.dependents.add(node)
                            }
                        }
                    }
                }
            }
            // allNodes is a set, so a node listed under several keys is counted once.
            val allNodes = HashSet<ComponentNode>()
            for (collection in nodesByKey.values) {
                allNodes.addAll(collection)
            }
            // Kahn-style topological sort: start from the nodes nothing depends on, remove each
            // one, and promote any dependency whose last dependent has just been removed.
            val roots = HashSet<ComponentNode>()
            for (node in allNodes) {
                if (node.dependents.isEmpty()) {
                    roots.add(node)
                }
            }
            var processedCount = 0
            while (!roots.isEmpty()) {
                val next = roots.iterator().next()
                roots.remove(next)
                processedCount++
                for (dependency in next.dependencies) {
                    dependency.dependents.remove(next)
                    if (dependency.dependents.isEmpty()) {
                        roots.add(dependency)
                    }
                }
            }
            // If every definition was processed, there is no cycle. For example, if A depends on B
            // and B on A, neither starts as a root, processedCount stays 0, and both are reported.
            if (processedCount == componentDefinitions.size) {
                return
            }
            // Nodes that still have both dependents and dependencies after the sort form the
            // reported cycle.
            val cycle = ArrayList<ComponentSpec>()
            for (node in allNodes) {
                if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
                    cycle.add(node.spec)
                }
            }
            throw DependencyCycleException(cycle)
        }

        // Returns the index of the paragraph whose half-open range [startIndex, endIndex) contains
        // index, by binary search over paragraphs sorted by position. The list must be non-empty,
        // because last() throws on an empty list, and index must not exceed the last paragraph's
        // end.
        @JvmStatic
        fun findParagraphIndex(index: Int, paragraphs: List<ParagraphSpan>): Int {
            val len = paragraphs.last().endIndex
            if (index > paragraphs.last().endIndex) {
                Checks.requireFailed("Index $index should be less or equal than last line's end $len")
            }
            var low = 0
            var high = paragraphs.size - 1
            var result: Int
            while (true) {
                // A miss yields the insertion-point encoding -(low + 1), which the range check
                // below then reports.
                if (low > high) {
                    result = -(low + 1)
                    break
                }
                // ushr 1 halves the sum as an unsigned value, so a sum past Int.MAX_VALUE still
                // gives the correct midpoint.
                result = (low + high) ushr 1
                val paragraph = paragraphs[result]
                // For example, with paragraphs [0,5) and [5,9) and index 6: mid 0 ends at 5 <= 6,
                // so low becomes 1; mid 1 spans 5 to 9 and matches, so the result is 1.
                val comparison = if (paragraph.startIndex > index) {
                    1
                } else if (paragraph.endIndex <= index) {
                    -1
                } else {
                    0
                }
                if (comparison < 0) {
                    low = result + 1
                    continue
                }
                if (comparison <= 0) {
                    break
                }
                high = result - 1
            }
            // The failure message lists every paragraph through LabelLambda, along with the index
            // searched, so the failed lookup can be traced.
            if (result < 0 || result >= paragraphs.size) {
                Checks.requireFailed(
                    ComposeSupport.builderOf(result, "Found paragraph index ", " should be in range [0, ")
                        .append(paragraphs.size)
                        .append(").\nDebug info: index=").append(index).append(", paragraphs=[")
                        .append(ListFormatting.joinToText(paragraphs, null, null, null, LabelLambda(23), 31))
                        .append(']').toString()
                )
            }
            return result
        }

        // Performs the same search keyed by line indices: it finds the paragraph with
        // startLineIndex <= lineIndex < endLineIndex and returns -(insertion point + 1) when none
        // matches. An empty list returns -1 at once.
        @JvmStatic
        fun findParagraphIndexByRange(lineIndex: Int, paragraphs: List<ParagraphSpan>): Int {
            var low = 0
            var high = paragraphs.size - 1
            while (low <= high) {
                val mid = (low + high) ushr 1
                val paragraph = paragraphs[mid]
                val comparison = if (paragraph.startLineIndex > lineIndex) {
                    1
                } else if (paragraph.endLineIndex <= lineIndex) {
                    -1
                } else {
                    0
                }
                if (comparison < 0) {
                    low = mid + 1
                    continue
                }
                if (comparison <= 0) {
                    return mid
                }
                high = mid - 1
            }
            return -(low + 1)
        }

        // Maps a vertical offset to a paragraph. y <= 0 gives 0, and y at or past the last bottom
        // gives the last index. Any other y is searched for top <= y < bottom, and a y that falls
        // in a gap between paragraphs gives a negative insertion-point result.
        @JvmStatic
        fun findParagraphIndexAtY(paragraphs: ArrayList<ParagraphSpan>, y: Float): Int {
            return when {
                y <= 0.0f -> 0
                y >= paragraphs.last().bottom -> ComposeHelpers.lastIndex(paragraphs)
                else -> {
                    var currentLow = 0
                    var currentHigh = paragraphs.size - 1
                    while (currentLow <= currentHigh) {
                        val mid = (currentLow + currentHigh) ushr 1
                        val paragraph = paragraphs[mid]
                        val comparison = if (paragraph.top > y) {
                            1
                        } else if (paragraph.bottom <= y) {
                            -1
                        } else {
                            0
                        }
                        if (comparison < 0) {
                            currentLow = mid + 1
                            continue
                        }
                        if (comparison <= 0) {
                            return mid
                        }
                        currentHigh = mid - 1
                    }
                    -(currentLow + 1)
                }
            }
        }

        // Calls block for each non-empty paragraph that overlaps the packed textRange. It starts
        // at the paragraph containing the range minimum and stops at the first paragraph that
        // starts at or after the maximum. For example, range 3..7 over [0,5), [5,5), [5,9) visits
        // the first and third paragraphs and skips the empty middle one.
        @JvmStatic
        fun forEachParagraphInRange(
            paragraphs: ArrayList<ParagraphSpan>,
            textRange: Long,
            block: (ParagraphSpan) -> Unit
        ) {
            var start = findParagraphIndex(TextRanges.min(textRange), paragraphs)
            val endExclusive = paragraphs.size
            while (true) {
                if (start >= endExclusive) {
                    break
                }
                val paragraph = paragraphs[start]
                if (paragraph.startIndex >= TextRanges.max(textRange)) {
                    break
                }
                if (paragraph.startIndex != paragraph.endIndex) {
                    block(paragraph)
                }
                ++start
            }
        }

        // Maps the banner status ordinal to an icon. Ordinal 0 has none, ordinals 1-4 each select
        // their own resource number with the flag false, and any later ordinal throws
        // NoWhenBranchMatchedException.
        @JvmStatic
        fun iconForStatus(status: BannerStatus): IconSpec? =
            when (status.ordinal) {
                0 -> null
                1 -> IconSpec(2131230977, false)
                2 -> IconSpec(2131230940, false)
                3 -> IconSpec(2131231829, false)
                4 -> IconSpec(2131230951, false)
                else -> throw NoWhenBranchMatchedException()
            }

        // Returns 0 or 1 when the unit's type matches the first or second type constant, and 2 for
        // any other type.
        @JvmStatic
        fun classifyTextUnit(textUnit: Long): Int {
            val raw = TextUnits.typeOf(textUnit)
            return if (TextUnitKind.same(raw, 4294967296L)) {
                0
            } else if (TextUnitKind.same(raw, 8589934592L)) {
                1
            } else {
                2
            }
        }

        // Wraps one gRPC service call with analytics and logging. It records a start event,
        // retries auth initialisation when a use case is supplied, and returns RpcSuccess wrapping
        // the call's result. gRPC and I/O failures become RpcFailure values; cancellation and any
        // other exception are logged, recorded and rethrown. Event names embed eventPrefix: prefix
        // "chat" gives grpc_chat_start and grpc_chat_error.
        @JvmStatic
        suspend fun invokeGrokRpc(
            service: Service,
            authInitialisationUseCase: AuthInitialisationUseCase?,
            grokAnalytics: GrokAnalytics,
            eventPrefix: String,
            serviceCall: suspend (Service) -> Any?,
        ): Any? {
            grokAnalytics.logEvent("grpc_${eventPrefix}_start")

            try {
                // A null use case skips the retry, and the service call runs directly.
                authInitialisationUseCase?.retryInitialise(0, 3, 1000L)
                return RpcSuccess(serviceCall(service))
            } catch (e: GrpcException) {
                // GrpcException is matched before IOException, so gRPC errors get their
                // grpcMessage into the log text and into analytics as readableDescription.
                val message = "GROK gRPC error: ${e.grpcMessage}"
                val logged = LoggedThrowable(LogRegistry.formatMessage(null, message), e)
                // Only sinks whose minimum level is at most Error receive the entry; the same
                // filter is used in each catch branch.
                LogRegistry.sinks.values
                    .filter { it.minLevel() <= LogLevel.Error }
                    .forEach { it.log(null, logged, message) }
                val extras = LinkedHashMap<String, String>()
                e.grpcMessage?.let { extras["readableDescription"] = it }
                e.message?.let { extras["error"] = it }
                grokAnalytics.logEvent("grpc_${eventPrefix}_error", extras)
                return RpcFailure(message, e)
            } catch (e: IOException) {
                // The I/O branch records analytics before logging, the reverse of the gRPC branch;
                // both branches end in RpcFailure carrying the message and the cause.
                val extras = LinkedHashMap<String, String>()
                e.message?.let { extras["error"] = it }
                grokAnalytics.logEvent("grpc_${eventPrefix}_error", extras)
                val message = "Network error during GROK gRPC call: ${e.message}"
                val logged = LoggedThrowable(LogRegistry.formatMessage(null, message), e)
                LogRegistry.sinks.values
                    .filter { it.minLevel() <= LogLevel.Error }
                    .forEach { it.log(null, logged, message) }
                return RpcFailure(message, e)
            } catch (e: CancellationException) {
                // Cancellation is logged and recorded but then rethrown, so coroutine cancellation
                // still propagates to the caller. It is caught ahead of Exception and uses its own
                // fixed message.
                val logged = LoggedThrowable(LogRegistry.formatMessage(null, "GROK gRPC call was cancelled"), e)
                LogRegistry.sinks.values
                    .filter { it.minLevel() <= LogLevel.Error }
                    .forEach { it.log(null, logged, "GROK gRPC call was cancelled") }
                val extras = LinkedHashMap<String, String>()
                e.message?.let { extras["error"] = it }
                grokAnalytics.logEvent("grpc_${eventPrefix}_error", extras)
                throw e
            } catch (e: Exception) {
                // Any other exception is logged and recorded, then rethrown rather than wrapped in
                // RpcFailure.
                val message = "Unexpected error during GROK gRPC call: ${e.message}"
                val logged = LoggedThrowable(LogRegistry.formatMessage(null, message), e)
                LogRegistry.sinks.values
                    .filter { it.minLevel() <= LogLevel.Error }
                    .forEach { it.log(null, logged, message) }
                val extras = LinkedHashMap<String, String>()
                e.message?.let { extras["error"] = it }
                grokAnalytics.logEvent("grpc_${eventPrefix}_error", extras)
                throw e
            }
        }

        // Builds a BlockFlow around a ChatRequestBlock that captures the client, analytics,
        // request name and message, auth use case, handler and scope.
        @JvmStatic
        fun createChatFlow(
            chatClient: ChatClient,
            authInitialisationUseCase: AuthInitialisationUseCase,
            coroutineScope: TaskScope,
            grokAnalytics: GrokAnalytics,
            requestName: String,
            requestMessage: Message<*, *>?,
            handlerBlock: Function2<*, *, *>?,
        ): BlockFlow = BlockFlow(
            ChatRequestBlock(
                chatClient,
                grokAnalytics,
                requestName,
                authInitialisationUseCase,
                handlerBlock,
                coroutineScope,
                requestMessage,
                null
            )
        )

        // Reports whether any span is a LinkSpan intersecting [0, text length), as judged by
        // SpanMath.intersects. A null span list gives false, and each entry is cast to SpanRange.
        @JvmStatic
        fun containsLinkSpan(text: StyledText): Boolean {
            val maxIndex: Int = text.text.length
            val spans = text.spans ?: return false
            for (i in 0 until spans.size) {
                val range = spans[i] as SpanRange
                if (range.item is LinkSpan && SpanMath.intersects(0, maxIndex, range.start, range.end)) {
                    return true
                }
            }
            return false
        }

        // Runs an InputSessionBlock built from the arguments inside Scopes.runScoped. The Nothing
        // return type means it never returns normally; it ends only by throwing, cancellation
        // included.
        @JvmStatic
        suspend fun collectChatFlow(
            parent: HostView,
            layoutCoordinatesForLimits: InputSessionState,
            re: InputLayout,
            onExcerptClick: EditProcessor,
            clickToStartStreaming: ContentReceiver,
            ev: InputEvents,
            contentCaptureSession: InputMethodBridge?,
            emptyChatState: SharedState,
            overrideSystemTheme: ViewServices,
        ): Nothing = Scopes.runScoped(
            InputSessionBlock(
                emptyChatState,
                layoutCoordinatesForLimits,
                re,
                contentCaptureSession,
                parent,
                onExcerptClick,
                clickToStartStreaming,
                ev,
                overrideSystemTheme,
                null
            )
        )

        // Picks the input bridge for the host view by API level: Api34InputMethodBridge on API 34
        // and later, the base InputMethodBridge otherwise. It then hands off to collectChatFlow,
        // which never returns normally.
        @JvmStatic
        suspend fun collectChatFlowWithView(
            parent: HostView,
            layoutCoordinatesForLimits: InputSessionState,
            re: InputLayout,
            onExcerptClick: EditProcessor,
            clickToStartStreaming: ContentReceiver,
            ev: InputEvents,
            emptyChatState: SharedState,
            overrideSystemTheme: ViewServices,
        ): Nothing {
            val hostView = parent.view
            val parentContentCaptureSession: InputMethodBridge =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    Api34InputMethodBridge(hostView)
                } else {
                    InputMethodBridge(hostView)
                }

            collectChatFlow(
                parent = parent,
                layoutCoordinatesForLimits = layoutCoordinatesForLimits,
                re = re,
                onExcerptClick = onExcerptClick,
                clickToStartStreaming = clickToStartStreaming,
                ev = ev,
                contentCaptureSession = parentContentCaptureSession,
                emptyChatState = emptyChatState,
                overrideSystemTheme = overrideSystemTheme
            )
        }

        // Returns the same modifier when both scales are exactly 1. Otherwise it passes the
        // modifier, scaleX and scaleY to the helper in androidx.compose.ui.graphics.a_2, so
        // identity scaling adds nothing.
        @JvmStatic
        fun applyScaleModifier(
            scaleX: Float,
            scaleY: Float,
            modifier: UiModifier
        ): UiModifier =
            if (scaleX != 1.0f || scaleY != 1.0f) {
                androidx.compose.ui.graphics.a_2.c(modifier, scaleX, scaleY, 0.0f, 0.0f, null, false, 524284)
            } else {
                modifier
            }

        @JvmStatic
        fun namedPreferenceKey(name: String): PreferenceKey = PreferenceKey(name)

        // A null value writes nothing, not even the header, so the field is absent from the
        // parcel. Otherwise the value is written between writeObjectHeader and finishObjectHeader,
        // which back-patches its byte length.
        @JvmStatic
        fun writeParcelableField(
            out: Parcel,
            id: Int,
            value: Parcelable?,
            flags: Int
        ) {
            value ?: return
            val header = writeObjectHeader(out, id)
            value.writeToParcel(out, flags)
            finishObjectHeader(out, header)
        }

        // Uses the same framing and null rule as writeParcelableField, with the payload written by
        // Parcel.writeString.
        @JvmStatic
        fun writeStringField(
            out: Parcel,
            id: Int,
            value: String?
        ) {
            value ?: return
            val header = writeObjectHeader(out, id)
            out.writeString(value)
            finishObjectHeader(out, header)
        }

        // Uses the same framing, with the payload written by Parcel.writeStringList.
        @JvmStatic
        fun writeStringListField(
            out: Parcel,
            id: Int,
            value: List<String>?
        ) {
            value ?: return
            val header = writeObjectHeader(out, id)
            out.writeStringList(value)
            finishObjectHeader(out, header)
        }

        // Writes the element count, then for each element either 0 for null, or the element's byte
        // length followed by its bytes.
        @JvmStatic
        fun <T : Parcelable> writeParcelableArrayField(
            out: Parcel,
            id: Int,
            value: Array<T?>?,
            flags: Int
        ) {
            value ?: return
            val header = writeObjectHeader(out, id)
            val length: Int = value.size
            out.writeInt(length)
            for (i in 0 until length) {
                val item = value[i]
                if (item == null) {
                    out.writeInt(0)
                } else {
                    // The 1 written here is a placeholder. After the item is written, the position
                    // rewinds to pos, the placeholder is overwritten with the item's size, and the
                    // position returns to the end. For example, an item taking 24 bytes leaves 24
                    // in that word.
                    val pos: Int = out.dataPosition()
                    out.writeInt(1)
                    val startPos: Int = out.dataPosition()
                    item.writeToParcel(out, flags)
                    val endPos: Int = out.dataPosition()
                    out.setDataPosition(pos)
                    out.writeInt(endPos - startPos)
                    out.setDataPosition(endPos)
                }
            }
            finishObjectHeader(out, header)
        }

        // Uses the same element framing as writeParcelableArrayField, except that every item is
        // written with flags 0.
        @JvmStatic
        fun <T : Parcelable> writeParcelableListField(
            out: Parcel,
            id: Int,
            value: List<T?>?
        ) {
            value ?: return
            val header = writeObjectHeader(out, id)
            val n = value.size
            out.writeInt(n)
            for (i in 0 until n) {
                val item = value[i]
                if (item == null) {
                    out.writeInt(0)
                } else {
                    val pos: Int = out.dataPosition()
                    out.writeInt(1)
                    val startPos: Int = out.dataPosition()
                    item.writeToParcel(out, 0)
                    val endPos: Int = out.dataPosition()
                    out.setDataPosition(pos)
                    out.writeInt(endPos - startPos)
                    out.setDataPosition(endPos)
                }
            }
            finishObjectHeader(out, header)
        }

        // Writes the id with all high 16 bits set (id 5 becomes 0xFFFF0005), then a zero length
        // placeholder, and returns the position just after that placeholder. The caller must pass
        // that result to finishObjectHeader once the payload is written.
        @JvmStatic
        fun writeObjectHeader(out: Parcel, id: Int): Int {
            out.writeInt(id or 0xffff0000.toInt())
            out.writeInt(0)
            return out.dataPosition()
        }

        // Back-patches the length placeholder 4 bytes before start with the payload size, then
        // restores the write position to the end. For example, with start 108 and a payload ending
        // at 140, it writes 32 at position 104.
        @JvmStatic
        fun finishObjectHeader(out: Parcel, start: Int) {
            val end: Int = out.dataPosition()
            out.setDataPosition(start - 4)
            out.writeInt(end - start)
            out.setDataPosition(end)
        }

        // Uses the same framing and null rule, with the payload written by Parcel.writeBundle.
        @JvmStatic
        fun writeBundleField(out: Parcel, id: Int, bundle: Bundle?) {
            bundle ?: return
            val header = writeObjectHeader(out, id)
            out.writeBundle(bundle)
            finishObjectHeader(out, header)
        }

        // Uses the same framing, with the byte array written by Parcel.writeByteArray.
        @JvmStatic
        fun writeByteArrayField(out: Parcel, id: Int, value: ByteArray?) {
            value ?: return
            val header = writeObjectHeader(out, id)
            out.writeByteArray(value)
            finishObjectHeader(out, header)
        }

        // Uses the same framing, with the binder written by Parcel.writeStrongBinder.
        @JvmStatic
        fun writeBinderField(out: Parcel, id: Int, value: IBinder?) {
            value ?: return
            val header = writeObjectHeader(out, id)
            out.writeStrongBinder(value)
            finishObjectHeader(out, header)
        }
    }
}

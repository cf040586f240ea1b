/*
 * Holds static helpers for a chat screen built on a composition runtime, plus a small abstract
 * color provider. The plain helpers cover parent-activity lookup, instant-app detection,
 * packed-float geometry, interpolation, hashing, header copying and emoji-font discovery; the only
 * state they share is the instant-app cache pair. Most composable functions open a restart group
 * and fold per-parameter verdicts from changed into a local dirty mask. They skip when every
 * compared slot reads unchanged; otherwise they emit layout nodes and remember callbacks in a
 * fixed slot order. Calls flow inputColumn to inputContent to the remember helpers and inputField,
 * modelPicker to selectionSheet, and attachmentMenu to attachMenu.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.net.Uri
import android.util.Log
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.internal.measurement.O1_2
import com.google.android.gms.internal.play_billing.q0_2
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Collections
import kotlin.reflect.KFunction
import activity.BaseActivity
import activityresult.ResultLauncher
import actions.DialogConfirm
import actions.MenuRestarter
import actions.OffsetFunction
import animated.VisibilityFunctions
import buttons.ButtonShape
import buttons.ButtonStyles
import callables.ComponentReference
import chat.CaptureResultHandler
import chat.ChatInputComponent
import chat.ChatInputState
import chat.ChipLabel
import chat.ComponentCallback
import chat.InputContentRestarter
import chat.InputStyle
import chat.OverlayRestarter
import chat.SubmitAction
import chatstate.ConversationState
import collectionutil.IterableFunctions
import colors.ColorFactory
import colors.ColorLocals
import colors.IconColors
import colors.ProvidedContent
import contracts.FileContract
import contracts.MediaContract
import core.ScreenContent
import core.ThemeLocals
import core.ThemeSpec
import dialogs.SheetContent
import dialogs.SheetRestarter
import effects.EffectFunctions
import emoji.EmojiConfig
import emoji.EmojiFontLoader
import enums.EntriesList
import focus.FocusController
import fonts.FontRequestSpec
import geometry.Bounds
import graphics.ColorValues
import headers.HeaderSource
import app.icons.IconSpec
import images.IconFunctions
import inputbar.AttachMenuContent
import inputbar.AttachMenuRestarter
import inputbar.AttachmentBarState
import inputbar.DeferredCall
import inputbar.InputAction
import inputbar.InputColumnRestarter
import inputbar.InputOverlay
import inputbar.LaunchRequest
import inputbar.MenuSelectionHandler
import inputbar.ModelChipState
import inputbar.OverlayHeaderRestarter
import inputbar.SlideOffset
import keys.KeyHashes
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import launchers.LauncherFunctions
import app.material.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.ContentLambda
import layout.FixedInsets
import layout.InsetModifiers
import layout.InsetsSpec
import layout.ListContent
import layout.PaddingSpec
import material.BottomSheets
import material.SheetValue
import material.TextStyleLocals
import material.TopBars
import modelpicker.IconChipRestarter
import modelpicker.ModelListRestarter
import modelpicker.PickerActions
import modelpicker.PickerComponent
import modelpicker.PickerLambdas
import modelpicker.PickerSelection
import modelpicker.PickerSlot
import modelpicker.PickerState
import models.ModelSelection
import navigation.ScreenContext
import net.HeaderSink
import node.NodeOps
import operators.StatefulOperator
import overlays.OverlayType
import pickers.ModelPickerRestarter
import platform.KeyboardControl
import platform.UiLocals
import prompts.PromptDialogs
import recording.RecordingState
import references.SelectReference
import registry.HeaderLookup
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerSlots
import runtime.RuntimeFunctions
import screens.HostedContent
import session.SessionHandle
import settings.InputSettings
import shared.SharedFunctions
import sheets.SheetStates
import slots.GroupHelpers
import states.StatusKind
import streams.Stream
import styles.TextStyleSpec
import support.ContentHost
import support.ListenerRegistry
import support.SupportFunctions
import tasks.TaskScope
import textdefaults.StyledTextRestarter
import textlayout.LayoutDefaults
import textstyle.AlignSpec
import textstyle.DecorationSpec
import textutil.StringFunctions
import typography.FontFamilySpec
import typography.FontStyleSpec
import typography.FontWeightSpec
import ui.AlignmentValues
import ui.UiModifier
import units.TextUnits
import widgets.ChatWidgets
import widgets.CompletionListener
import widgets.CountTrigger

/**
 * Abstract color provider: subclasses supply containerColor and contentColor, and the open helpers
 * derive enabled and disabled variants from them. iconChip takes an instance as its colors
 * argument and falls back to ButtonStyles.standard when that argument is defaulted. The companion
 * object holds the static helpers, none of which reads instance state.
 */
abstract class UiUtils {
    abstract fun getEnumEntries(clazz: Class<*>): Array<String>
    abstract fun isSupportedType(type: Class<*>): Boolean
    abstract fun findGetterMethod(clazz: Class<*>, field: Field): Method?
    abstract fun getConstructorFor(clazz: Class<*>): Constructor<*>

    @Suppress("UNCHECKED_CAST")
    companion object {
        // Application context for which cachedInstantApp was computed. isInstantApp compares it by
        // identity and replaces it when a different application context arrives. Both fields are
        // read and written only inside isInstantApp, under the class lock, though being public
        // they can be changed from elsewhere.
        @JvmField
        var appContext: Context? = null
        // Cached answer for appContext, or null while no query has completed. isInstantApp clears
        // it before querying, so a query that throws leaves null and the next call queries again.
        @JvmField
        var cachedInstantApp: Boolean? = null

        // Resolves the Up-navigation target of an activity. A non-null result from the activity's
        // own getParentActivityIntent wins. Otherwise the parent name is read from the manifest
        // through getParentActivityName. A missing manifest entry for the activity itself becomes
        // IllegalArgumentException, while an unresolvable parent name is only logged and yields
        // null. An activity that declares no parent also yields null.
        @JvmStatic
        fun getParentActivityIntent(activity: BaseActivity): android.content.Intent? {
            val parentActivityIntent = activity.getParentActivityIntent()
            if (parentActivityIntent != null) {
                return parentActivityIntent
            }
            // The activity's own component is expected to resolve; if the package manager cannot
            // find it, the checked exception is rethrown as IllegalArgumentException with the
            // original as cause.
            val parentActivityName: kotlin.String? = try {
                getParentActivityName(activity, activity.getComponentName())
            } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
                throw IllegalArgumentException(e)
            }
            return parentActivityName?.let { name ->
                val parentComponentName = android.content.ComponentName(activity, name)
                var result: android.content.Intent?
                try {
                    // If the parent declares no parent of its own, it is treated as a task root
                    // and gets Intent.makeMainActivity (ACTION_MAIN with CATEGORY_LAUNCHER);
                    // otherwise a plain explicit intent is built. This lookup runs on the parent's
                    // component, so a manifest naming a nonexistent activity throws
                    // NameNotFoundException here.
                    result = if (getParentActivityName(activity, parentComponentName) == null) {
                        android.content.Intent.makeMainActivity(parentComponentName)
                    } else {
                        android.content.Intent().setComponent(parentComponentName)
                    }
                } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
                    // The exception is swallowed and logged under the NavUtils tag, so the caller
                    // receives null rather than an exception for a bad parent name.
                    result = null
                    android.util.Log.e(
                        "NavUtils",
                        "getParentActivityIntent: bad parentActivityName '$name' in manifest"
                    )
                }
                result
            }
        }

        // Uses the same resolution as getParentActivityIntent but works for any component and does
        // not consult an activity override. The parent component is built in the source's package:
        // a source in package p whose parent name is p.B becomes ComponentName(p, p.B). Unlike
        // getParentActivityIntent, a failed lookup reaches the caller as NameNotFoundException.
        @JvmStatic
        @Throws(android.content.pm.PackageManager.NameNotFoundException::class)
        fun getParentIntent(
            activity: android.content.Context,
            sourceActivityName: android.content.ComponentName
        ): android.content.Intent? {
            // A source with no declared parent ends here with null, before any second lookup.
            val parentActivityName = getParentActivityName(activity, sourceActivityName)
                ?: return null
            val parentComponentName = android.content.ComponentName(
                sourceActivityName.packageName,
                parentActivityName
            )
            return if (getParentActivityName(activity, parentComponentName) == null) {
                android.content.Intent.makeMainActivity(parentComponentName)
            } else {
                android.content.Intent().setComponent(parentComponentName)
            }
        }

        // Reads the parent activity name for a component. The framework's parentActivityName field
        // is checked first, then the android.support.PARENT_ACTIVITY metadata entry. The query
        // flags differ for API 29 and above versus below. Returns null when neither source is
        // present or metadata is absent; NameNotFoundException propagates when the component
        // itself is unknown.
        @JvmStatic
        @Throws(android.content.pm.PackageManager.NameNotFoundException::class)
        fun getParentActivityName(
            activity: android.content.Context,
            outInfo: android.content.ComponentName
        ): String? {
            val activityInfo = activity
                .getPackageManager()
                .getActivityInfo(
                    outInfo,
                    if (android.os.Build.VERSION.SDK_INT >= 29) {
                        269222528
                    } else {
                        787072
                    }
                )
            val parentActivityName = activityInfo.parentActivityName
            if (parentActivityName != null) {
                return parentActivityName
            }
            if (activityInfo.metaData == null) {
                return null
            }
            val parentActivity = activityInfo.metaData
                .getString("android.support.PARENT_ACTIVITY") ?: return null
            // A metadata value starting with a dot is taken as relative to the context's package,
            // not the component's: with context package p, ".Home" becomes "p.Home". Any other
            // value is returned exactly as written.
            return if (parentActivity.get(0) != '.') {
                parentActivity
            } else {
                activity.getPackageName() + parentActivity
            }
        }

        // Opens the private preferences file under a fixed messaging name. When applicationContext
        // is available it is used instead of the passed context; when it is null, the given
        // context is used as is.
        @JvmStatic
        fun getMessagingPreferences(contextContext: android.content.Context): android.content.SharedPreferences {
            var contextImpl: android.content.Context = contextContext
            contextImpl = contextImpl.applicationContext ?: contextImpl
            return contextImpl.getSharedPreferences(
                "com.google.firebase.messaging",
                android.content.Context.MODE_PRIVATE
            )
        }

        // Passive means ordinals 1 and 3: the when yields true for 0 and 2, and the result is
        // negated. This split differs from isLeadingStatus, which groups 0 and 1. Any ordinal
        // above 3 throws NoWhenBranchMatchedException, so a new StatusKind constant needs a branch
        // here.
        @JvmStatic
        fun isPassiveStatus(kind: StatusKind): Boolean {
            val leading = when (kind.ordinal) {
                0 -> true
                1 -> false
                2 -> true
                3 -> false
                else -> throw NoWhenBranchMatchedException()
            }
            return !leading
        }

        // Leading means ordinals 0 and 1. Combined with isPassiveStatus, ordinal 1 is both leading
        // and passive and ordinal 2 is neither. Any ordinal outside 0 to 3 throws
        // NoWhenBranchMatchedException.
        @JvmStatic
        fun isLeadingStatus(kind: StatusKind): Boolean {
            return when (kind.ordinal) {
                0, 1 -> true
                2, 3 -> false
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Reports whether the app runs as an instant app and queries the package manager at most
        // once per application context. Under the class lock it returns the cached value when
        // appContext is the same object as the current application context. Otherwise it clears
        // the cache, queries, then stores both the answer and the context.
        @JvmStatic
        fun isInstantApp(context: Context): Boolean {
            synchronized(UiUtils::class.java) {
                val applicationContext = context.applicationContext
                val cachedContext = appContext
                if (cachedContext != null) {
                    val cached = cachedInstantApp
                    if (cached != null && cachedContext === applicationContext) {
                        return cached
                    }
                }
                cachedInstantApp = null
                val instantApp = applicationContext.packageManager.isInstantApp
                cachedInstantApp = instantApp
                appContext = applicationContext
                return instantApp
            }
        }

        // Computes (1 − fraction)·start + fraction·stop. Example: start 10, stop 20 and fraction
        // 0.25 give 7.5 + 5 = 12.5. Fractions outside 0..1 extrapolate rather than clamp.
        @JvmStatic
        fun lerpFloat(start: kotlin.Float, stop: kotlin.Float, fraction: kotlin.Float): kotlin.Float {
            return ((1 - fraction) * start) + (fraction * stop)
        }

        // The scaled difference is computed in double and rounded with Math.round, which rounds
        // halves upward. Example: start 10, stop 20 and fraction 0.25 give 10 + round(2.5) = 13.
        // Going from 20 to 10 at 0.25 gives 20 + round(−2.5) = 20 − 2 = 18.
        @JvmStatic
        fun lerpInt(start: kotlin.Int, stop: kotlin.Int, fraction: kotlin.Float): kotlin.Int {
            return start + Math.round((stop - start).toDouble() * fraction).toInt()
        }

        // Builds the remembered camera-capture action. A mutable state holding the capture Uri
        // starts at Uri.EMPTY and survives recompositions. The same state object is given to both
        // the result handler and the DeferredCall. The launcher is made from MediaContract(1) and
        // that handler, and a remembered task scope is passed to the action. Slots are read in
        // order, so these remember calls must keep their sequence.
        @JvmStatic
        fun rememberCameraAction(component: ChatInputComponent, composer: Composer, changed: Int): () -> Unit {
            val impl = composer as ComposerImpl
            // The helper opens two groups here. The first endGroup after the Uri state closes the
            // inner one and the last endGroup in the method closes the outer one, so the pairs
            // must stay balanced.
            var uriSlot = GroupHelpers.startGroupsAndRead(impl, 2054036454, 1849434622)
            val empty = ComposerSlots.empty
            // The slot holds the empty sentinel only on the first composition, so the Uri state is
            // created once and reused afterwards.
            if (uriSlot === empty) {
                uriSlot = RuntimeFunctions.mutableStateOf(Uri.EMPTY)
                impl.updateRememberedValue(uriSlot)
            }
            val imageUri = uriSlot
            impl.endGroup(false)
            val context = impl.consume(LocalContext) as Context
            val contract = MediaContract(1)
            impl.startReplaceGroup(-1633490746)
            // Decides whether the handler must be rebuilt for a new component, using component's
            // slot of changed (mask 0xe). Changed 4 gives 4 xor 6 = 2 and 4 and 6 = 4, so it
            // rebuilds. Changed 2 gives 4 and 2, so it reuses. Changed 0 gives 6, which is above
            // 4, so the composer compares the instance.
            val invalid = (((changed and 0xe) xor 6) > 4 && impl.changedInstance(component)) || (changed and 6) == 4
            var resultSlot = impl.rememberedValue()
            if (invalid || resultSlot === empty) {
                resultSlot = CaptureResultHandler(component, imageUri, 1)
                impl.updateRememberedValue(resultSlot)
            }
            val onResult = resultSlot as (Any?) -> Unit
            impl.endGroup(false)
            val launcher = LauncherFunctions.rememberLauncher(contract, onResult, impl, 0)
            // The task scope is remembered with no key, so one scope lasts while this call stays
            // in the composition.
            var scopeSlot = impl.rememberedValue()
            if (scopeSlot === empty) {
                scopeSlot = RuntimeFunctions.rememberScope(impl)
                impl.updateRememberedValue(scopeSlot)
            }
            val scope = scopeSlot as TaskScope
            impl.startReplaceGroup(-1633490746)
            // The action is rebuilt only when the scope or launcher object changes. The context is
            // captured but not compared. The Uri state needs no key because the same state object
            // is kept from its first creation.
            val actionInvalid = impl.changed(scope) or impl.changed(launcher)
            var actionSlot = impl.rememberedValue()
            if (actionInvalid || actionSlot === empty) {
                actionSlot = DeferredCall(scope, context, launcher, imageUri, 0)
                impl.updateRememberedValue(actionSlot)
            }
            val action = actionSlot as () -> Unit
            impl.endGroup(false)
            impl.endGroup(false)
            return action
        }

        // Returns a remembered launcher for MediaContract(0) whose result callback is
        // ComponentCallback(3, component). The callback follows the same rebuild rule as in
        // rememberCameraAction, so callers must place component's verdict in the lowest slot (mask
        // 0xe) of changed. All the slots sit inside one replace group.
        @JvmStatic
        fun rememberMediaLauncher(component: ChatInputComponent, composer: Composer, changed: Int): ResultLauncher {
            val impl = composer as ComposerImpl
            impl.startReplaceGroup(-27366818)
            val contract = MediaContract(0)
            impl.startReplaceGroup(5004770)
            val invalid = (((changed and 0xe) xor 6) > 4 && impl.changedInstance(component)) || (changed and 6) == 4
            var callbackSlot = impl.rememberedValue()
            if (invalid || callbackSlot === ComposerSlots.empty) {
                callbackSlot = ComponentCallback(3, component)
                impl.updateRememberedValue(callbackSlot)
            }
            val onResult = callbackSlot as (Any?) -> Unit
            impl.endGroup(false)
            val launcher = LauncherFunctions.rememberLauncher(contract, onResult, impl, 0)
            impl.endGroup(false)
            return launcher
        }

        // Same shape as rememberMediaLauncher, but built with FileContract and
        // ComponentCallback(2, component); the outer group key also differs. inputContent and
        // attachmentMenu both pass component's shifted bits so that one verdict drives all three
        // helpers.
        @JvmStatic
        fun rememberFileLauncher(component: ChatInputComponent, composer: Composer, changed: Int): ResultLauncher {
            val impl = composer as ComposerImpl
            impl.startReplaceGroup(948156464)
            val contract = FileContract()
            impl.startReplaceGroup(5004770)
            val invalid = (((changed and 0xe) xor 6) > 4 && impl.changedInstance(component)) || (changed and 6) == 4
            var callbackSlot = impl.rememberedValue()
            if (invalid || callbackSlot === ComposerSlots.empty) {
                callbackSlot = ComponentCallback(2, component)
                impl.updateRememberedValue(callbackSlot)
            }
            val onResult = callbackSlot as (Any?) -> Unit
            impl.endGroup(false)
            val launcher = LauncherFunctions.rememberLauncher(contract, onResult, impl, 0)
            impl.endGroup(false)
            return launcher
        }

        // Rounds both float halves of a packed value to whole numbers.
        @JvmStatic
        fun roundPackedSize(packed: kotlin.Long): kotlin.Long {
            // Each half is read as float bits and rounded, and the results are stored as plain
            // integers rather than float bits. Example: width 10.6 and height 3.2 give 11 in the
            // high word and 3 in the low word. Masking the low half keeps a negative height from
            // filling the high word with sign bits.
            val width = (Math.round(Float.fromBits((packed shr 32).toInt())).toLong() shl 32)
            val height = (Math.round(Float.fromBits((packed and 0xFFFFFFFF).toInt())).toLong() and 0xFFFFFFFF)
            return width or height
        }

        // Registers onComplete on this handle's registry, wrapped in a CompletionListener guarded
        // by a CountTrigger built from i. The registry is cast to ListenerRegistry, so a handle
        // whose registry has another type throws ClassCastException. Nothing here removes the
        // listener again.
        @JvmStatic
        fun SessionHandle.subscribeWithCallback(
            i: kotlin.Int,
            onComplete: (Any?, Any?) -> Any?
        ) {
            val trigger = CountTrigger(i)
            val listener = CompletionListener(trigger, onComplete)
            (registry as ListenerRegistry).add(listener)
        }

        // Returns an immutable one-element set that accepts null as its element; add or remove on
        // it throws UnsupportedOperationException.
        @JvmStatic
        fun singletonSet(element: Any?): Set<Any?> = java.util.Collections.singleton(element) as Set<Any?>

        // Murmur3-style mixing of a single hash value.
        @JvmStatic
        fun hashInt(i: Int): Int {
            var k = i
            // Int multiplication wraps on overflow. Zero maps to zero, because zero times any
            // constant and any rotation of zero both stay zero.
            k *= -862048943
            k = k.rotateLeft(15)
            k *= 0x1b873593
            return k
        }

        // Null hashes through 0, which hashInt leaves at 0, so null collides with every object
        // whose hashCode is 0.
        @JvmStatic
        fun hashObject(obj: Any?): Int = hashInt(obj?.hashCode() ?: 0)

        // Each call builds a new kotlin.jvm.internal.y_2 object and passes it to StatefulOperator
        // with the constant 7, so no two operators share that object.
        @JvmStatic
        fun Stream.statefulOperator(): StatefulOperator {
            val ref = kotlin.jvm.internal.y_2()
            return StatefulOperator(this, ref, 7)
        }

        // Wraps content in a HostedContent bound to host, then in a tracked ComposableLambda with
        // a fixed key, and pairs that with the host in a ScreenContent. The same host object
        // reaches both the inner wrapper and the result.
        @JvmStatic
        fun hostContent(host: ContentHost, content: ComposableLambda): ScreenContent {
            val hosted = HostedContent(host, content)
            val wrapped = ComposableLambda(858031009, hosted, true)
            return ScreenContent(host, wrapped)
        }

        // Shows the model selection in a modal bottom sheet remembered in the Expanded state.
        // onDismiss goes straight to the sheet, while selection, onSelect and onConfirm reach the
        // body through SheetContent. When the scope is invalidated, SheetRestarter calls this
        // again with the same arguments and the original changed value.
        @JvmStatic
        fun selectionSheet(
            selection: PickerSelection,
            onDismiss: () -> Unit,
            onSelect: (Any?) -> Unit,
            onConfirm: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-1895443848)
            // Each parameter owns a three-bit slot in dirty: selection bits 1–3, onDismiss 4–6,
            // onSelect 7–9, onConfirm 10–12. When the caller left a slot's known bits at zero, the
            // composer compares the value and writes 4 (changed) or 2 (unchanged), shifted into
            // that slot.
            var dirty = if ((changed and 6) == 0) (if (impl.changed(selection)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (impl.changedInstance(onDismiss)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (impl.changedInstance(onSelect)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (impl.changedInstance(onConfirm)) 2048 else 1024)
            // 0x493 tests bit 0 and the first bit of each slot, which only the unchanged value 2
            // sets; 1170 is 2 + 16 + 128 + 1024. A slot holding 4 (changed) leaves its first bit
            // clear, fails the test and makes the body run even if the composer could skip.
            if ((dirty and 0x493) == 1170 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                // (dirty shr 3) and 0xe moves onDismiss's verdict into the lowest slot, matching
                // onDismiss's place as the sheet's first argument so the sheet need not compare it
                // again.
                BottomSheets.modalSheet(
                    onDismiss, null, SheetStates.rememberSheetState(SheetValue.Expanded, impl, 390), 0.0f, false,
                    null, 0L, 0L, 0.0f, 0L, null, null, null,
                    ComposableLambdas.remember(-81336230, SheetContent(selection, onSelect, onConfirm, 7), impl),
                    impl, (dirty shr 3) and 0xe, 3072, 8186
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope = SheetRestarter(selection, onDismiss, onSelect, onConfirm, changed, 21)
            }
        }

        // Stacks the voice overlay and the chat input in one box and animates them on the
        // conversation's overlayVisible flag. The overlay is emitted only when voice is enabled in
        // the conversation config. Both component.state and the conversation's state are collected
        // as state, and the input's state is handed to the InputOverlay content.
        @JvmStatic
        fun chatInputOverlay(
            changed: Int,
            modifier: UiModifier?,
            component: ChatInputComponent,
            screenContext: ScreenContext,
            composer: Composer
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(1141188626)
            // Bit 8 of changed picks the comparison for component: changed when the bit is clear,
            // changedInstance when it is set.
            val dirty = if ((changed and 6) == 0) {
                changed or (if (if ((changed and 8) == 0) impl.changed(component) else impl.changedInstance(component)) 4 else 2)
            } else {
                changed
            }
            // Before the skip test the modifier slot is forced to 0x180, so only component and
            // screenContext can stop a skip. 0x93 tests bits 0, 1, 4 and 7, and 146 = 2 + 16 + 128
            // means all three slots read unchanged.
            val resultModifier: UiModifier?
            if ((((if ((changed and 0x30) == 0) dirty or (if (impl.changed(screenContext)) 32 else 16) else dirty) or 0x180) and 0x93) == 146 &&
                impl.isSkipping()
            ) {
                impl.skipToGroupEnd()
                resultModifier = modifier
            } else {
                val modifierCompanion = UiModifier.Companion
                val inputState = RuntimeFunctions.collectAsState(component.state, null, impl, 0, 1)
                val conversationState = RuntimeFunctions.collectAsState(component.parent().conversation().state, null, impl, 0, 1)
                val overlayVisible = (conversationState.value as ConversationState).overlayVisible
                val boxPolicy = BoxPolicies.boxPolicy(AlignmentValues.panelAlignment, false)
                val keyHash = impl.compoundKeyHash.hashCode()
                val locals = impl.currentLocals()
                val materialized = SharedFunctions.materialize(modifierCompanion, impl)
                val factory = NodeOps.constructor
                // Box node emission: a node is created only while inserting and the existing one
                // is reused otherwise. Measure policy, locals and modifier are then pushed onto it
                // on each pass.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                RuntimeFunctions.setNodeValue(NodeOps.setMeasurePolicy, boxPolicy, impl)
                RuntimeFunctions.setNodeValue(NodeOps.setLocals, locals, impl)
                val setKeyHash = NodeOps.setCompositeKeyHash
                // The composite key hash is applied only on insertion or when the remembered hash
                // differs, so an unchanged position costs no node update.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    KeyHashes.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                RuntimeFunctions.setNodeValue(NodeOps.setModifier, materialized, impl)
                impl.startReplaceGroup(1437911189)
                // The voice overlay sits in its own replace group, so its presence or absence
                // keeps the slots of the input visibility below in place.
                if ((conversationState.value as ConversationState).config.voice.enabled) {
                    VisibilityFunctions.animatedVisibility(
                        overlayVisible, null, androidx.compose.animation.c_2.f(null, 0.0f, 3),
                        androidx.compose.animation.c_2.g(null, 3), null,
                        ComposableLambdas.remember(195868491, ContentLambda(1, component), impl), impl, 200064, 18
                    )
                }
                impl.endGroup(false)
                // The input is visible exactly when the overlay is not, so one animates in while
                // the other animates out. With voice disabled and overlayVisible true, neither is
                // shown.
                val inputVisible = !overlayVisible
                val fadeIn = androidx.compose.animation.c_2.f(null, 0.0f, 3)
                impl.startReplaceGroup(1849434622)
                // SlideOffset(0) and SlideOffset(1) are remembered without keys, so the enter and
                // exit offset lambdas stay the same objects across recompositions.
                var enterSlot = impl.rememberedValue()
                val empty = ComposerSlots.empty
                if (enterSlot === empty) {
                    enterSlot = SlideOffset(0)
                    impl.updateRememberedValue(enterSlot)
                }
                val enterOffset = enterSlot as (Any?) -> Any?
                impl.endGroup(false)
                val enter = fadeIn.plus(androidx.compose.animation.c_2.m(enterOffset))
                impl.startReplaceGroup(1849434622)
                var exitSlot = impl.rememberedValue()
                if (exitSlot === empty) {
                    exitSlot = SlideOffset(1)
                    impl.updateRememberedValue(exitSlot)
                }
                val exitOffset = exitSlot as (Any?) -> Any?
                impl.endGroup(false)
                VisibilityFunctions.animatedVisibility(
                    inputVisible, null, enter,
                    androidx.compose.animation.c_2.o(exitOffset, 1).plus(androidx.compose.animation.c_2.g(null, 3)), null,
                    ComposableLambdas.remember(-589473680, InputOverlay(component, screenContext, inputState, 0), impl),
                    impl, 200064, 18
                )
                // Closes the box node opened by startReusableNode.
                impl.endGroup(true)
                resultModifier = modifierCompanion
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // The restarter gets the modifier this pass resolved: the caller's value on a
                // skip, UiModifier.Companion after composing.
                scope.updateScope = OverlayRestarter(component, screenContext, resultModifier, changed, 2)
            }
        }

        // Lays out an optional divider above the input content in a top-aligned column and leaves
        // all input behavior to inputContent. The divider is drawn unless hideDivider is true, and
        // it is told whether the style is BACKDROP. The modifier argument is never compared,
        // because 0x6000 marks its slot unchanged; the column is built on UiModifier.Companion.
        @JvmStatic
        fun inputColumn(
            screenContext: ScreenContext,
            state: ChatInputState,
            component: ChatInputComponent,
            style: InputStyle,
            modifier: UiModifier?,
            hideDivider: Boolean,
            showSuggestions: Boolean,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-1370126204)
            // Slots: screenContext 1–3, state 4–6, component 7–9, style 10–12, modifier 13–15,
            // hideDivider 16–18, showSuggestions 19–21. Bits 0x40 and 0x200 choose changedInstance
            // over changed for state and component, and style is compared by its ordinal.
            var dirty = if ((changed and 6) == 0) (if (impl.changed(screenContext)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (if ((changed and 0x40) == 0) impl.changed(state) else impl.changedInstance(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (if ((changed and 0x200) == 0) impl.changed(component) else impl.changedInstance(component)) 256 else 128)
            }
            var dirty2 = (if ((changed and 0xc00) == 0) dirty or (if (impl.changedInt(style.ordinal)) 2048 else 1024) else dirty) or 0x6000
            if ((changed and 0x30000) == 0) {
                dirty2 = dirty2 or (if (impl.changedBoolean(hideDivider)) 131072 else 65536)
            }
            val dirty3 = if ((0x180000 and changed) == 0) dirty2 or (if (impl.changedBoolean(showSuggestions)) 1048576 else 524288) else dirty2
            val resultModifier: UiModifier?
            if ((0x92493 and dirty3) == 599186 && impl.isSkipping()) {
                impl.skipToGroupEnd()
                resultModifier = modifier
            } else {
                val modifierCompanion = UiModifier.Companion
                val arrangement = Arrangements.top
                val columnPolicy = ColumnPolicies.columnPolicy(arrangement, AlignmentValues.columnStart, impl, 0)
                val keyHash = impl.compoundKeyHash.hashCode()
                val locals = impl.currentLocals()
                val materialized = SharedFunctions.materialize(modifierCompanion, impl)
                val factory = NodeOps.constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                RuntimeFunctions.setNodeValue(NodeOps.setMeasurePolicy, columnPolicy, impl)
                RuntimeFunctions.setNodeValue(NodeOps.setLocals, locals, impl)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    KeyHashes.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                RuntimeFunctions.setNodeValue(NodeOps.setModifier, materialized, impl)
                impl.startReplaceGroup(-1459302124)
                if (!hideDivider) {
                    val backdrop = style == InputStyle.BACKDROP
                    ChatWidgets.divider(
                        0, 6, 4,
                        androidx.compose.foundation.layout.c_2.m(modifierCompanion, 0.0f, 4.0f, 1), impl, backdrop
                    )
                }
                impl.endGroup(false)
                // Rebuilds the change bits in inputContent's parameter order so it can skip
                // without comparing again. Through shifted, state moves from slot 1 to slot 0 and
                // component from slot 2 to slot 1. screenContext moves from slot 0 to slot 2 (shl
                // 6), style stays in slot 3, and showSuggestions moves from slot 6 to slot 4 (shr
                // 6). 0x30000 marks inputContent's modifier slot unchanged. Reordering
                // inputContent's parameters means changing this mapping.
                val shifted = dirty3 shr 3
                inputContent(
                    state, component, screenContext, style, showSuggestions, modifierCompanion, impl,
                    (shifted and 0x70) or ((shifted and 0xe) or 0x30000) or ((dirty3 shl 6) and 0x380) or
                        (dirty3 and 0x1c00) or (0xe000 and (dirty3 shr 6))
                )
                // Closes the column node.
                impl.endGroup(true)
                resultModifier = modifierCompanion
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope = InputColumnRestarter(
                    screenContext, state, component, style, resultModifier, hideDivider, showSuggestions, changed
                )
            }
        }

        // Shows the model picker's top bar and, when the collected picker state holds a selection,
        // the selection sheet on top. Bit 2 of defaults marks modifier as omitted: its slot is set
        // unchanged and UiModifier.Companion is used once the body runs. The three top-bar slot
        // lambdas receive the picker state and the component, and observeEvents is given the
        // component's change bits.
        @JvmStatic
        fun modelPicker(component: PickerComponent, modifier: UiModifier?, composer: Composer, changed: Int, defaults: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-1782884194)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) impl.changed(component) else impl.changedInstance(component)) 4 else 2) or changed
            } else {
                changed
            }
            val modifierDefault = defaults and 2
            var resolvedModifier: UiModifier?
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
                resolvedModifier = modifier
            } else if ((changed and 0x30) == 0) {
                resolvedModifier = modifier
                dirty = dirty or (if (impl.changed(modifier)) 32 else 16)
            } else {
                resolvedModifier = modifier
            }
            // 0x13 tests bit 0 and the first bits of component's and modifier's slots; 18 = 2 + 16
            // means both read unchanged.
            if ((dirty and 0x13) == 18 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = UiModifier.Companion
                }
                val pickerState = RuntimeFunctions.collectAsState(component.state, null, impl, 0, 1)
                val insets = FixedInsets(0, 0, 0, 0)
                TopBars.topBar(
                    InsetModifiers.safePadding(InsetModifiers.wrapHeight(InsetModifiers.fillWidth(resolvedModifier))),
                    ComposableLambdas.remember(724257626, PickerSlot(pickerState, component, 0), impl),
                    ComposableLambdas.remember(959935801, PickerSlot(pickerState, component, 1), impl),
                    null, null, 0, 0L, 0L, insets,
                    ComposableLambdas.remember(-1146062033, PickerActions(component, pickerState), impl),
                    impl, 805306800, 248
                )
                val componentBits = dirty and 0xe
                EffectFunctions.observeEvents(component, impl, componentBits)
                val selection = (pickerState.value as PickerState).selection
                if (selection != null) {
                    impl.startReplaceGroup(5004770)
                    // Equivalent to componentBits == 4 || ((dirty and 8) != 0 &&
                    // changedInstance(component)), so the reference is rebuilt only when the
                    // component is known, or found, to differ. Example: componentBits 2 with bit 8
                    // clear keeps the remembered reference. The same test guards select and
                    // confirm.
                    val dismissInvalid = !(componentBits != 4 && ((dirty and 8) == 0 || !impl.changedInstance(component)))
                    var dismissSlot = impl.rememberedValue()
                    val empty = ComposerSlots.empty
                    if (dismissInvalid || dismissSlot === empty) {
                        dismissSlot = ComponentReference(component, 16)
                        impl.updateRememberedValue(dismissSlot)
                    }
                    val dismissRef = dismissSlot as KFunction<*>
                    impl.endGroup(false)
                    val onDismiss = dismissRef as () -> Unit
                    impl.startReplaceGroup(5004770)
                    val selectInvalid = !(componentBits != 4 && ((dirty and 8) == 0 || !impl.changedInstance(component)))
                    var selectSlot = impl.rememberedValue()
                    if (selectInvalid || selectSlot === empty) {
                        selectSlot = SelectReference(component)
                        impl.updateRememberedValue(selectSlot)
                    }
                    val selectRef = selectSlot as KFunction<*>
                    impl.endGroup(false)
                    val onSelect = selectRef as (Any?) -> Unit
                    impl.startReplaceGroup(5004770)
                    val confirmInvalid = !(componentBits != 4 && ((dirty and 8) == 0 || !impl.changedInstance(component)))
                    var confirmSlot = impl.rememberedValue()
                    if (confirmInvalid || confirmSlot === empty) {
                        confirmSlot = ComponentReference(component, 17)
                        impl.updateRememberedValue(confirmSlot)
                    }
                    val confirmRef = confirmSlot as KFunction<*>
                    impl.endGroup(false)
                    // The sheet gets changed 0, so it compares all four of its arguments itself.
                    selectionSheet(selection, onDismiss, onSelect, confirmRef as () -> Unit, impl, 0)
                }
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // If modifier was defaulted and the body was skipped, resolvedModifier still holds
                // the caller's value; defaults is passed on so the next run resolves it again.
                scope.updateScope = ModelPickerRestarter(component, resolvedModifier, changed, defaults)
            }
        }

        // Wires the chat input field to the component. It gets file, media and camera launchers,
        // collects conversation, model and recording state, and remembers one callback per user
        // action, each rebuilt only when what it captures changes. A notice dialog comes first
        // when the state enables it and the notice is not dismissed. Everything then flows into
        // ChatWidgets.inputField as a model chip, an attachment bar, flags and callbacks.
        @JvmStatic
        fun inputContent(
            state: ChatInputState,
            component: ChatInputComponent,
            screenContext: ScreenContext,
            style: InputStyle,
            showSuggestions: Boolean,
            modifier: UiModifier?,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(1964669599)
            // Slots: state 0 (bits 1–3), component 1, screenContext 2, style 3, showSuggestions 4,
            // modifier 5. Bits 8 and 0x40 of changed choose changedInstance over changed for state
            // and component.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) impl.changed(state) else impl.changedInstance(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (if ((changed and 0x40) == 0) impl.changed(component) else impl.changedInstance(component)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changed(screenContext)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changedInt(style.ordinal)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.changedBoolean(showSuggestions)) 16384 else 8192)
            }
            val dirty2 = if ((0x30000 and changed) == 0) dirty or (if (impl.changed(modifier)) 131072 else 65536) else dirty
            // 74898 is 0x12492: bit 0 clear and the first bit of all six slots set.
            if ((0x12493 and dirty2) == 74898 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                // componentBits moves component's slot (bits 4–6) down to bits 1–3, where the
                // remember helpers read it. Example: 32 in component's slot gives 32 shr 3 = 4, a
                // certain change, so each helper rebuilds its callback.
                val shifted = dirty2 shr 3
                val componentBits = shifted and 0xe
                // The helpers read remembered slots in order, so they must run in this same
                // sequence on every composition.
                val fileLauncher = rememberFileLauncher(component, impl, componentBits)
                val mediaLauncher = rememberMediaLauncher(component, impl, componentBits)
                val cameraAction = rememberCameraAction(component, impl, componentBits)
                val conversationState = RuntimeFunctions.collectAsState(component.parent().conversation().state, null, impl, 0, 1)
                val modelState = RuntimeFunctions.collectAsState(component.modelSelection(), null, impl, 0, 1)
                val recordingState = RuntimeFunctions.collectAsState(component.recording(), null, impl, 0, 1)
                val focusController = impl.consume(UiLocals.localFocus) as FocusController?
                val keyboard = impl.consume(UiLocals.localKeyboard) as KeyboardControl?
                impl.startReplaceGroup(-1224400529)
                // The focus controller and keyboard come from composition locals; a change in
                // either one rebuilds the hide-keyboard call.
                val localsChanged = impl.changedInstance(focusController) or impl.changed(keyboard)
                val componentDirty = dirty2 and 0x70
                // True when style changed ((dirty2 and 0x1c00) == 2048), when a local changed, or
                // when the component changed: either its slot holds 32, or bit 0x40 is set and the
                // instance differs.
                val hideInvalid = ((dirty2 and 0x1c00) == 2048) or
                    (localsChanged or (componentDirty == 32 || ((dirty2 and 0x40) != 0 && impl.changedInstance(component))))
                var hideSlot = impl.rememberedValue()
                val empty = ComposerSlots.empty
                if (hideInvalid || hideSlot === empty) {
                    val call = DeferredCall(focusController, keyboard, component, style, 1)
                    impl.updateRememberedValue(call)
                    hideSlot = call
                }
                val onHideKeyboard = hideSlot as () -> Unit
                impl.endGroup(false)
                impl.startReplaceGroup(-1738091830)
                // The notice dialog has its own replace group, so showing or hiding it keeps the
                // slots of the callbacks below in place.
                if (state.noticeEnabled) {
                    val notice = state.notice
                    if (!notice.dismissed) {
                        impl.startReplaceGroup(-1633490746)
                        // The confirm callback captures cameraAction as well as the component, so
                        // either one changing rebuilds it.
                        val confirmInvalid = (componentDirty == 32 || ((dirty2 and 0x40) != 0 && impl.changedInstance(component))) or
                            impl.changed(cameraAction)
                        var confirmSlot = impl.rememberedValue()
                        if (confirmInvalid || confirmSlot === empty) {
                            confirmSlot = DialogConfirm(11, component, cameraAction)
                            impl.updateRememberedValue(confirmSlot)
                        }
                        val onConfirm = confirmSlot as (Any?) -> Unit
                        impl.endGroup(false)
                        impl.startReplaceGroup(5004770)
                        val dismissInvalid = !(componentDirty != 32 && ((dirty2 and 0x40) == 0 || !impl.changedInstance(component)))
                        var dismissSlot = impl.rememberedValue()
                        if (dismissInvalid || dismissSlot === empty) {
                            dismissSlot = InputAction(4, component)
                            impl.updateRememberedValue(dismissSlot)
                        }
                        val onDismiss = dismissSlot as () -> Unit
                        impl.endGroup(false)
                        PromptDialogs.promptDialog(notice.message, onConfirm, onDismiss, null, null, null, impl, 0, 56)
                    }
                }
                impl.endGroup(false)
                impl.startReplaceGroup(5004770)
                // The file and media launch requests are keyed only on their launcher objects.
                val fileChanged = impl.changedInstance(fileLauncher)
                var fileSlot = impl.rememberedValue()
                if (fileChanged || fileSlot === empty) {
                    fileSlot = LaunchRequest(fileLauncher, 0)
                    impl.updateRememberedValue(fileSlot)
                }
                val pickFile = fileSlot as () -> Unit
                impl.endGroup(false)
                impl.startReplaceGroup(5004770)
                val mediaChanged = impl.changedInstance(mediaLauncher)
                var mediaSlot = impl.rememberedValue()
                if (mediaChanged || mediaSlot === empty) {
                    mediaSlot = LaunchRequest(mediaLauncher, 1)
                    impl.updateRememberedValue(mediaSlot)
                }
                val pickMedia = mediaSlot as () -> Unit
                impl.endGroup(false)
                impl.startReplaceGroup(-1746271574)
                // Submit captures the state, the camera action and the component, and is rebuilt
                // when any of the three changes.
                val submitInvalid = impl.changedInstance(state) or impl.changed(cameraAction) or
                    (componentDirty == 32 || ((dirty2 and 0x40) != 0 && impl.changedInstance(component)))
                var submitSlot = impl.rememberedValue()
                if (submitInvalid || submitSlot === empty) {
                    submitSlot = SubmitAction(state, cameraAction, component, 1)
                    impl.updateRememberedValue(submitSlot)
                }
                val submit = submitSlot as () -> Unit
                impl.endGroup(false)
                impl.startReplaceGroup(5004770)
                val removeInvalid = !(componentDirty != 32 && ((dirty2 and 0x40) == 0 || !impl.changedInstance(component)))
                var removeSlot = impl.rememberedValue()
                if (removeInvalid || removeSlot === empty) {
                    removeSlot = ComponentCallback(1, component)
                    impl.updateRememberedValue(removeSlot)
                }
                val removeAttachment = removeSlot as (Any?) -> Unit
                impl.endGroup(false)
                // Bundles the current attachments, whether attaching is enabled, the two pick
                // actions, submit and the remove callback for the field.
                val attachmentBar = AttachmentBarState(state.attachments, state.attachEnabled, pickFile, pickMedia, submit, removeAttachment)
                val recording = (recordingState.value as RecordingState).isActive()
                val modelOption = (modelState.value as ModelSelection).current()
                impl.startReplaceGroup(5004770)
                val modelsInvalid = !(componentDirty != 32 && ((dirty2 and 0x40) == 0 || !impl.changedInstance(component)))
                var modelsSlot = impl.rememberedValue()
                if (modelsInvalid || modelsSlot === empty) {
                    modelsSlot = InputAction(0, component)
                    impl.updateRememberedValue(modelsSlot)
                }
                val openModels = modelsSlot as () -> Unit
                impl.endGroup(false)
                val modelChip = ModelChipState(modelOption, openModels, recording)
                val text = state.text
                // True for non-empty text or at least one attachment; whitespace-only text counts
                // as content here, while editing below needs non-blank text.
                val hasContent = text.length > 0 || !(state.attachments as Collection<*>).isEmpty()
                val voiceEnabled = (conversationState.value as ConversationState).config.voice.enabled
                val busy = (conversationState.value as ConversationState).busy
                // Suggestions show only when the caller allows them and the state enables them.
                val suggestionsVisible = showSuggestions && state.suggestionsEnabled
                // An edit whose text is blank is not treated as editing.
                val editing = state.editingMessage != null && !StringFunctions.isBlank(text)
                val inputMode = (conversationState.value as ConversationState).inputMode
                impl.startReplaceGroup(5004770)
                val voiceInvalid = !(componentDirty != 32 && ((dirty2 and 0x40) == 0 || !impl.changedInstance(component)))
                var voiceSlot = impl.rememberedValue()
                if (voiceInvalid || voiceSlot === empty) {
                    voiceSlot = InputAction(1, component)
                    impl.updateRememberedValue(voiceSlot)
                }
                val onVoiceAction = voiceSlot as () -> Unit
                impl.endGroup(false)
                impl.startReplaceGroup(5004770)
                val stopInvalid = !(componentDirty != 32 && ((dirty2 and 0x40) == 0 || !impl.changedInstance(component)))
                var stopSlot = impl.rememberedValue()
                if (stopInvalid || stopSlot === empty) {
                    stopSlot = InputAction(2, component)
                    impl.updateRememberedValue(stopSlot)
                }
                val onStopAction = stopSlot as () -> Unit
                impl.endGroup(false)
                impl.startReplaceGroup(5004770)
                val menuInvalid = !(componentDirty != 32 && ((dirty2 and 0x40) == 0 || !impl.changedInstance(component)))
                var menuSlot = impl.rememberedValue()
                if (menuInvalid || menuSlot === empty) {
                    menuSlot = InputAction(3, component)
                    impl.updateRememberedValue(menuSlot)
                }
                val onMenuAction = menuSlot as () -> Unit
                impl.endGroup(false)
                impl.startReplaceGroup(5004770)
                val textInvalid = !(componentDirty != 32 && ((dirty2 and 0x40) == 0 || !impl.changedInstance(component)))
                var textSlot = impl.rememberedValue()
                if (textInvalid || textSlot === empty) {
                    textSlot = ComponentCallback(4, component)
                    impl.updateRememberedValue(textSlot)
                }
                val onTextInput = textSlot as (Any?) -> Unit
                impl.endGroup(false)
                impl.startReplaceGroup(5004770)
                val suggestionInvalid = !(componentDirty != 32 && ((dirty2 and 0x40) == 0 || !impl.changedInstance(component)))
                var suggestionSlot = impl.rememberedValue()
                if (suggestionInvalid || suggestionSlot === empty) {
                    suggestionSlot = ComponentCallback(5, component)
                    impl.updateRememberedValue(suggestionSlot)
                }
                val onSuggestionInput = suggestionSlot as (Any?) -> Unit
                impl.endGroup(false)
                val sending = state.sending
                val compact = state.compact
                // shifted and 0xe070 passes on two verdicts. screenContext's slot (dirty2 bits
                // 7–9) moves to bits 4–6, and modifier's slot (bits 16–18) moves to 13–15,
                // matching their second and fifth places in inputField. Every other inputField
                // slot stays zero, so inputField compares those values itself.
                ChatWidgets.inputField(
                    state.text, screenContext, modelChip, attachmentBar, modifier, inputMode, hasContent, sending,
                    suggestionsVisible, editing, voiceEnabled, busy, compact, onHideKeyboard, onVoiceAction,
                    onStopAction, onMenuAction, onTextInput, onSuggestionInput, impl, shifted and 0xe070, 0, 0
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // The restarter keeps the original changed value, so a restart recomputes every
                // verdict from scratch.
                scope.updateScope = InputContentRestarter(state, component, screenContext, style, showSuggestions, modifier, changed, 1)
            }
        }

        // Draws the header over an overlay. A box holds animated header content and a centered
        // column with a logo icon, a notice row and overlay-specific content. Header and overlay
        // content follow visible. The notice shows only when visible is true and overlay is
        // Attachment, RateLimit, VoiceMode, AnonSettings or Logout. A null overlay never shows the
        // notice.
        @JvmStatic
        fun overlayHeader(overlay: OverlayType?, visible: Boolean, modifier: UiModifier?, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(1391762176)
            // overlay is compared by ordinal, with −1 for null, so switching between null and a
            // value counts as a change.
            var dirty = if ((changed and 6) == 0) {
                (if (impl.changedInt(if (overlay == null) -1 else overlay.ordinal)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedBoolean(visible)) 32 else 16)
            }
            val dirty2 = if ((changed and 0x180) == 0) dirty or (if (impl.changed(modifier)) 256 else 128) else dirty
            // 0x93 and 146: bit 0 clear and all three slots unchanged.
            if ((dirty2 and 0x93) == 146 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val paddedModifier = androidx.compose.foundation.layout.c_2.o(modifier, 0.0f, 0.0f, 0.0f, 56.0f, 7)
                val boxPolicy = BoxPolicies.boxPolicy(AlignmentValues.headerAlignment, false)
                val keyHash = impl.compoundKeyHash.hashCode()
                val locals = impl.currentLocals()
                val materialized = SharedFunctions.materialize(paddedModifier, impl)
                val factory = NodeOps.constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                RuntimeFunctions.setNodeValue(setMeasurePolicy, boxPolicy, impl)
                val setLocals = NodeOps.setLocals
                RuntimeFunctions.setNodeValue(setLocals, locals, impl)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    KeyHashes.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                val setModifier = NodeOps.setModifier
                RuntimeFunctions.setNodeValue(setModifier, materialized, impl)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                // ((dirty2 shr 3) and 0xe) moves visible's verdict into the first slot, where the
                // animated visibility takes its visible flag.
                VisibilityFunctions.animatedVisibility(
                    visible, null, androidx.compose.animation.c_2.f(null, 0.0f, 3),
                    androidx.compose.animation.c_2.g(null, 3), null, PickerLambdas.headerContent, impl,
                    ((dirty2 shr 3) and 0xe) or 0x30d80, 18
                )
                val centered = AlignmentValues.centerHorizontally
                val modifierCompanion = UiModifier.Companion
                val logoColumnModifier = androidx.compose.foundation.layout.d_2.c(
                    boxScope.a(modifierCompanion, AlignmentValues.logoAlignment), 1.0f
                )
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, centered, impl, 48)
                val columnKeyHash = impl.compoundKeyHash.hashCode()
                val columnLocals = impl.currentLocals()
                val columnMaterialized = SharedFunctions.materialize(logoColumnModifier, impl)
                // Second reusable node, nested in the box: it is filled the same way but with the
                // column policy and the column's own key hash and modifier.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                RuntimeFunctions.setNodeValue(setMeasurePolicy, columnPolicy, impl)
                RuntimeFunctions.setNodeValue(setLocals, columnLocals, impl)
                if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                    KeyHashes.applyKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
                }
                RuntimeFunctions.setNodeValue(setModifier, columnMaterialized, impl)
                O1_2.r(impl, 0)
                val logo = IconSpec(2131230817, false)
                val horizontalPadding = 16f
                val iconModifier = androidx.compose.foundation.layout.c_2.m(modifierCompanion, horizontalPadding, 0.0f, 2)
                // The tint comes from the local icon colors when provided. Otherwise the local
                // color factory creates colors from the local theme, or from q0_2.K(impl) when no
                // theme is provided.
                var iconColors = impl.consume(ColorLocals.localIconColors) as IconColors?
                if (iconColors == null) {
                    val colorFactory = impl.consume(ColorLocals.localColorFactory) as ColorFactory
                    val theme = impl.consume(ThemeLocals.localTheme) as ThemeSpec?
                    iconColors = colorFactory.create(if (theme == null) q0_2.K(impl) else theme, impl)
                }
                IconFunctions.icon(logo, "Grok", iconModifier, iconColors.tint, false, impl, 432, 16)
                O1_2.r(impl, 0)
                O1_2.o(impl, 0)
                // A null overlay or a type outside the five-item list makes this false even when
                // visible is true.
                val showNotice = visible && IterableFunctions.contains(
                    SharedFunctions.listOfItems(
                        arrayOf(
                            OverlayType.Attachment, OverlayType.RateLimit, OverlayType.VoiceMode,
                            OverlayType.AnonSettings, OverlayType.Logout
                        )
                    ),
                    overlay
                )
                val noticeEnter = androidx.compose.animation.c_2.f(null, 0.0f, 3)
                val noticeExit = androidx.compose.animation.c_2.g(null, 3)
                VisibilityFunctions.columnAnimatedVisibility(
                    showNotice,
                    androidx.compose.animation.b_2.b(
                        androidx.compose.foundation.layout.c_2.m(modifierCompanion, horizontalPadding, 0.0f, 2), null, 3
                    ),
                    noticeEnter, noticeExit, null, PickerLambdas.noticeContent, impl, 1600518, 16
                )
                val contentEnter = androidx.compose.animation.c_2.f(null, 0.0f, 3)
                val contentExit = androidx.compose.animation.c_2.g(null, 3)
                VisibilityFunctions.columnAnimatedVisibility(
                    visible,
                    androidx.compose.animation.b_2.b(
                        androidx.compose.foundation.layout.c_2.m(modifierCompanion, horizontalPadding, 0.0f, 2), null, 3
                    ),
                    contentEnter, contentExit, null,
                    ComposableLambdas.remember(-736626091, ContentLambda(7, overlay), impl), impl,
                    0x186c06 or (dirty2 and 0x70), 16
                )
                // The first endGroup closes the logo column node and the second closes the outer
                // box node.
                impl.endGroup(true)
                impl.endGroup(true)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope = OverlayHeaderRestarter(overlay, visible, modifier, changed, 4)
            }
        }

        // Merges a text style and provides it to content. The base is style, or the local text
        // style when bit 1 of defaults is set; it is merged with a spec built from the other
        // arguments, and the result becomes the local text style while content runs. Other
        // defaults bits mark omitted arguments: 2 color, 4 fontSize, 0x10 weight, 0x20 family,
        // 0x40 letterSpacing, 0x80 decoration, 0x100 align.
        @JvmStatic
        fun styledText(
            style: TextStyleSpec?,
            color: Long,
            fontSize: Long,
            fontStyle: FontStyleSpec?,
            fontWeight: FontWeightSpec?,
            fontFamily: FontFamilySpec?,
            letterSpacing: Long,
            decoration: DecorationSpec?,
            align: AlignSpec?,
            lineHeight: Long,
            content: ComposableLambda,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            var resolvedColor = color
            var resolvedFontSize = fontSize
            var resolvedLetterSpacing = letterSpacing
            var resolvedLineHeight = lineHeight
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-916344456)
            var dirty = if ((changed and 6) == 0) {
                (if ((defaults and 1) == 0 && impl.changed(style)) 4 else 2) or changed
            } else {
                changed
            }
            val colorDefault = defaults and 2
            // A defaulted argument marks its slot unchanged without comparing. Example: defaults 2
            // sets 0x30, so color's slot reads unchanged, and color becomes
            // ColorValues.unspecified when defaults are resolved.
            if (colorDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedLong(resolvedColor)) 32 else 16)
            }
            val fontSizeDefault = defaults and 4
            if (fontSizeDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changedLong(resolvedFontSize)) 256 else 128)
            }
            // fontStyle's slot (0xc00) is marked unchanged without comparison, as is lineHeight's
            // (0x30000000) below, so neither argument triggers recomposition.
            var dirty2 = dirty or 0xc00
            val weightDefault = defaults and 0x10
            if (weightDefault != 0) {
                dirty2 = dirty or 0x6c00
            } else if ((changed and 0x6000) == 0) {
                dirty2 = dirty2 or (if (impl.changed(fontWeight)) 16384 else 8192)
            }
            val familyDefault = defaults and 0x20
            if (familyDefault != 0) {
                dirty2 = dirty2 or 0x30000
            } else if ((changed and 0x30000) == 0) {
                dirty2 = dirty2 or (if (impl.changed(fontFamily)) 131072 else 65536)
            }
            val spacingDefault = defaults and 0x40
            if (spacingDefault != 0) {
                dirty2 = dirty2 or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty2 = dirty2 or (if (impl.changedLong(resolvedLetterSpacing)) 1048576 else 524288)
            }
            val decorationDefault = defaults and 0x80
            if (decorationDefault != 0) {
                dirty2 = dirty2 or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty2 = dirty2 or (if (impl.changed(decoration)) 8388608 else 4194304)
            }
            val alignDefault = defaults and 0x100
            if (alignDefault != 0) {
                dirty2 = dirty2 or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty2 = dirty2 or (if (impl.changed(align)) 67108864 else 33554432)
            }
            val dirty3 = 0x30000000 or dirty2
            // content is the first slot of the second mask, changed1.
            val dirty4 = if ((changed1 and 6) == 0) changed1 or (if (impl.changedInstance(content)) 4 else 2) else changed1
            val resolvedStyle: TextStyleSpec?
            val resolvedFamily: FontFamilySpec?
            val resolvedDecoration: DecorationSpec?
            val resolvedAlign: AlignSpec?
            val resolvedFontStyle: FontStyleSpec?
            val resolvedWeight: FontWeightSpec?
            if ((dirty3 and 0x12492493) == 306783378 && (dirty4 and 3) == 2 && impl.isSkipping()) {
                impl.skipToGroupEnd()
                resolvedStyle = style
                resolvedFamily = fontFamily
                resolvedDecoration = decoration
                resolvedAlign = align
                resolvedFontStyle = fontStyle
                resolvedWeight = fontWeight
            } else {
                impl.startDefaults()
                // On a restart whose defaults were already resolved (bit 0 of changed set) and are
                // still valid, the arguments are reused as passed, since the restarter hands back
                // the resolved values.
                if ((changed and 1) != 0 && !impl.defaultsInvalid()) {
                    impl.skipToGroupEnd()
                    resolvedStyle = style
                    resolvedFontStyle = fontStyle
                    resolvedDecoration = decoration
                    resolvedAlign = align
                    resolvedWeight = fontWeight
                    resolvedFamily = fontFamily
                } else {
                    resolvedStyle = if ((defaults and 1) != 0) {
                        impl.consume(TextStyleLocals.localTextStyle) as TextStyleSpec
                    } else {
                        style
                    }
                    if (colorDefault != 0) {
                        resolvedColor = ColorValues.unspecified
                    }
                    if (fontSizeDefault != 0) {
                        resolvedFontSize = TextUnits.unspecified
                    }
                    // On this path fontStyle becomes null and lineHeight becomes unspecified
                    // whatever the caller passed; only the restart path above keeps the values it
                    // was given.
                    resolvedFontStyle = null
                    resolvedWeight = if (weightDefault != 0) null else fontWeight
                    resolvedFamily = if (familyDefault != 0) null else fontFamily
                    if (spacingDefault != 0) {
                        resolvedLetterSpacing = TextUnits.unspecified
                    }
                    resolvedDecoration = if (decorationDefault != 0) null else decoration
                    resolvedAlign = if (alignDefault != 0) null else align
                    resolvedLineHeight = TextUnits.unspecified
                }
                impl.endDefaults()
                // A missing align is encoded as Int.MIN_VALUE in the spec.
                val alignValue = if (resolvedAlign != null) resolvedAlign.value else Int.MIN_VALUE
                // The !! throws NullPointerException if bit 1 of defaults is clear and style is
                // null.
                val merged = resolvedStyle!!.merge(
                    TextStyleSpec(
                        resolvedColor, resolvedFontSize, resolvedWeight, resolvedFontStyle, resolvedFamily,
                        resolvedLetterSpacing, resolvedDecoration, alignValue, 0, resolvedLineHeight, 16609104
                    )
                )
                RuntimeFunctions.provideLocals(
                    TextStyleLocals.localTextStyle.provides(merged),
                    ComposableLambdas.remember(-1227733832, ProvidedContent(content, 3), impl), impl, 56
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope = StyledTextRestarter(
                    resolvedStyle, resolvedColor, resolvedFontSize, resolvedFontStyle, resolvedWeight, resolvedFamily,
                    resolvedLetterSpacing, resolvedDecoration, resolvedAlign, resolvedLineHeight, content,
                    changed, changed1, defaults
                )
            }
        }

        // Each long packs two float bit patterns, the first value in the high 32 bits: cornersLow
        // gives left and top, and cornersHigh gives right and bottom.
        @JvmStatic
        fun packedToRect(cornersLow: Long, cornersHigh: Long): Bounds {
            val l = Float.fromBits((cornersLow.shr(32)).toInt())
            val t = Float.fromBits((cornersLow and 0xFFFFFFFF).toInt())
            val r = Float.fromBits((cornersHigh.shr(32)).toInt())
            val b = Float.fromBits((cornersHigh and 0xFFFFFFFF).toInt())
            return Bounds(l, t, r, b)
        }

        // Offset gives left and top; size gives width and height, which are added to reach right
        // and bottom. Example: offset (5, 10) with size (20, 30) gives Bounds(5, 10, 25, 40).
        @JvmStatic
        fun offsetSizeToRect(offset: Long, size: Long): Bounds {
            val left = Float.fromBits((offset shr 32).toInt())
            val top = Float.fromBits((offset and 0xFFFFFFFF).toInt())
            val right = Float.fromBits((size shr 32).toInt()) + left
            val bottom = Float.fromBits((size and 0xFFFFFFFF).toInt()) + top
            return Bounds(left, top, right, bottom)
        }

        // Shows the model list as a lazy list inside a box. The list gets 16-unit horizontal
        // padding, 16-unit spacing between items, and content padding equal to insets plus 16 on
        // every side. Items come from a remembered ListContent that captures the state and all
        // five callbacks.
        @JvmStatic
        fun modelList(
            state: PickerState,
            insets: InsetsSpec,
            modifier: UiModifier?,
            onClose: () -> Unit,
            onRefresh: () -> Unit,
            onMore: () -> Unit,
            onModelClick: (Any?) -> Unit,
            onModelToggle: (Any?, Any?) -> Unit,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-823383956)
            // Slots: state 0, insets 1, modifier 2, onClose 3, onRefresh 4, onMore 5, onModelClick
            // 6, onModelToggle 7; 4793490 is 0x492492, all eight unchanged.
            var dirty = if ((changed and 6) == 0) (if (impl.changedInstance(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (impl.changed(insets)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (impl.changed(modifier)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (impl.changedInstance(onClose)) 2048 else 1024)
            if ((changed and 0x6000) == 0) dirty = dirty or (if (impl.changedInstance(onRefresh)) 16384 else 8192)
            if ((0x30000 and changed) == 0) dirty = dirty or (if (impl.changedInstance(onMore)) 131072 else 65536)
            if ((0x180000 and changed) == 0) dirty = dirty or (if (impl.changedInstance(onModelClick)) 1048576 else 524288)
            if ((changed and 0xc00000) == 0) dirty = dirty or (if (impl.changedInstance(onModelToggle)) 8388608 else 4194304)
            if ((dirty and 0x492493) == 4793490 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val empty = ComposerSlots.empty
                val boxPolicy = BoxPolicies.boxPolicy(AlignmentValues.listAlignment, false)
                val keyHash = impl.compoundKeyHash.hashCode()
                val locals = impl.currentLocals()
                val materialized = SharedFunctions.materialize(modifier, impl)
                val factory = NodeOps.constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                RuntimeFunctions.setNodeValue(NodeOps.setMeasurePolicy, boxPolicy, impl)
                RuntimeFunctions.setNodeValue(NodeOps.setLocals, locals, impl)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    KeyHashes.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                RuntimeFunctions.setNodeValue(NodeOps.setModifier, materialized, impl)
                val modifierCompanion = UiModifier.Companion
                val spacing = 16f
                val listModifier = androidx.compose.foundation.layout.c_2.m(modifierCompanion, spacing, 0.0f, 2)
                val arrangement = Arrangements.spacedBy(spacing)
                val centered = AlignmentValues.centerHorizontally
                val contentPadding = SupportFunctions.plusPadding(insets, PaddingSpec(spacing, spacing, spacing, spacing), impl)
                impl.startReplaceGroup(-1224400529)
                // Rebuilt when state or any of the five captured callbacks changes; insets and
                // modifier are not keys because ListContent does not capture them.
                val invalid = ((dirty and 0x1c00000) == 8388608) or
                    (impl.changedInstance(state) or ((dirty and 0x1c00) == 2048) or ((0xe000 and dirty) == 16384) or
                        ((0x70000 and dirty) == 131072) or ((0x380000 and dirty) == 1048576))
                var contentSlot = impl.rememberedValue()
                if (invalid || contentSlot === empty) {
                    val listContent = ListContent(state, onClose, onRefresh, onMore, onModelClick, onModelToggle, 1)
                    impl.updateRememberedValue(listContent)
                    contentSlot = listContent
                }
                val listBuilder = contentSlot as (Any?) -> Unit
                impl.endGroup(false)
                VisibilityFunctions.lazyList(
                    listModifier, null, contentPadding, false, arrangement, centered, null, false, null, listBuilder,
                    impl, 221190, 458
                )
                // Closes the box node.
                impl.endGroup(true)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope = ModelListRestarter(
                    state, insets, modifier, onClose, onRefresh, onMore, onModelClick, onModelToggle, changed
                )
            }
        }

        // Draws a chip button whose label shows icon and label together with the selected flag.
        // colors is an instance of this class: bit 0x10 of defaults replaces it with
        // ButtonStyles.standard, and bit 0x20 makes selected false. The restarter receives the
        // resolved colors and selected values along with defaults.
        @JvmStatic
        fun iconChip(
            icon: IconSpec,
            label: String,
            onClick: () -> Unit,
            modifier: UiModifier?,
            colors: UiUtils?,
            selected: Boolean,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(860681195)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) impl.changed(icon) else impl.changedInstance(icon)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) dirty = dirty or (if (impl.changed(label)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (impl.changedInstance(onClick)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (impl.changed(modifier)) 2048 else 1024)
            val colorsDefault = defaults and 0x10
            var resolvedColors: UiUtils?
            if (colorsDefault != 0) {
                dirty = dirty or 0x6000
                resolvedColors = colors
            } else if ((changed and 0x6000) == 0) {
                resolvedColors = colors
                dirty = dirty or (if (impl.changed(colors)) 16384 else 8192)
            } else {
                resolvedColors = colors
            }
            val selectedDefault = defaults and 0x20
            if (selectedDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (impl.changedBoolean(selected)) 131072 else 65536)
            }
            var resolvedSelected = selected
            // 0x12493 and 74898 (0x12492): bit 0 clear and all six slots unchanged.
            if ((0x12493 and dirty) == 74898 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                if (colorsDefault != 0) {
                    resolvedColors = ButtonStyles.standard
                }
                if (selectedDefault != 0) {
                    resolvedSelected = false
                }
                val shape = ButtonShape()
                val labelContent = ComposableLambdas.remember(1775491186, ChipLabel(2, icon, label, resolvedSelected), impl)
                // shifted = dirty shr 6 moves onClick (slot 2), modifier (slot 3) and colors (slot
                // 4) into slots 0, 1 and 2, their places in chipButton. 0x30000000 marks slot 9,
                // the label content, as unchanged.
                val shifted = dirty shr 6
                ChatWidgets.chipButton(
                    onClick, modifier, resolvedColors, shape, null, null, false, null, null, labelContent, impl,
                    (shifted and 0xe) or 0x30000000 or (shifted and 0x70) or (shifted and 0x380), 496
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope = IconChipRestarter(icon, label, onClick, modifier, resolvedColors, resolvedSelected, changed, defaults)
            }
        }

        // Decides whether the attachment menu shows and routes its choices. The three launchers,
        // the camera action, the input state and a remembered camera check feed a
        // MenuSelectionHandler, which becomes attachMenu's selection callback. The menu is built
        // on UiModifier.Companion whenever this function composes.
        @JvmStatic
        fun attachmentMenu(component: ChatInputComponent, modifier: UiModifier?, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-15939323)
            // modifier's slot is forced to 0x30 (unchanged), so only component can stop a skip.
            val dirty = (if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) impl.changed(component) else impl.changedInstance(component)) 4 else 2) or changed
            } else {
                changed
            }) or 0x30
            val resultModifier: UiModifier?
            if ((dirty and 0x13) == 18 && impl.isSkipping()) {
                impl.skipToGroupEnd()
                resultModifier = modifier
            } else {
                val modifierCompanion = UiModifier.Companion
                val inputState = RuntimeFunctions.collectAsState(component.state, null, impl, 0, 1)
                val settingsState = RuntimeFunctions.collectAsState(component.settings(), null, impl, 0, 1)
                val hasContent = (inputState.value as ChatInputState).text.length > 0 ||
                    !((inputState.value as ChatInputState).attachments as Collection<*>).isEmpty()
                // Example: with attaching enabled and visible, text "hi" and sending true,
                // hasContent is true and the menu hides. With empty text and no attachments it
                // shows even while sending.
                val menuVisible = (inputState.value as ChatInputState).attachEnabled &&
                    (inputState.value as ChatInputState).attachVisible &&
                    (!hasContent || !(inputState.value as ChatInputState).sending)
                val componentBits = dirty and 0xe
                val fileLauncher = rememberFileLauncher(component, impl, componentBits)
                val mediaLauncher = rememberMediaLauncher(component, impl, componentBits)
                val cameraAction = rememberCameraAction(component, impl, componentBits)
                val context = impl.consume(LocalContext) as Context
                impl.startReplaceGroup(1849434622)
                // Camera availability is checked once and remembered without a key, so a change
                // afterwards goes unnoticed while this call stays composed.
                var cameraSlot = impl.rememberedValue()
                val empty = ComposerSlots.empty
                if (cameraSlot === empty) {
                    cameraSlot = ChatWidgets.isCameraAvailable(context)
                    impl.updateRememberedValue(cameraSlot)
                }
                val cameraAvailable = cameraSlot as Boolean
                impl.endGroup(false)
                val settingsEnabled = (settingsState.value as InputSettings).enabled
                impl.startReplaceGroup(-1224400529)
                // Rebuilt when the component, either launcher, the input state object or the
                // camera action changes.
                val invalid = (componentBits == 4 || ((dirty and 8) != 0 && impl.changedInstance(component))) or
                    impl.changedInstance(fileLauncher) or impl.changedInstance(mediaLauncher) or
                    impl.changed(inputState) or impl.changed(cameraAction)
                var selectSlot = impl.rememberedValue()
                if (invalid || selectSlot === empty) {
                    val handler = MenuSelectionHandler(component, fileLauncher, mediaLauncher, cameraAction, inputState)
                    impl.updateRememberedValue(handler)
                    selectSlot = handler
                }
                val onItemSelected = selectSlot as (Any?) -> Unit
                impl.endGroup(false)
                // (dirty shl 3) and 0x380 moves the forced modifier slot (slot 1) into
                // attachMenu's modifier slot (slot 2), and 0xc00 marks cameraAvailable's slot
                // unchanged; visible and onSelect are left for attachMenu to compare.
                attachMenu(menuVisible, onItemSelected, modifierCompanion, cameraAvailable, settingsEnabled, impl, ((dirty shl 3) and 0x380) or 0xc00)
                resultModifier = modifierCompanion
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope = MenuRestarter(component, resultModifier, changed)
            }
        }

        // Animates the attachment menu in and out. The enter transition is built from
        // OffsetFunction(28) and the exit transition from OffsetFunction(29), each combined with
        // one more transition by plus. The body is a remembered AttachMenuContent holding
        // modifier, cameraAvailable, settingsEnabled and onSelect.
        @JvmStatic
        fun attachMenu(
            visible: Boolean,
            onSelect: (Any?) -> Unit,
            modifier: UiModifier?,
            cameraAvailable: Boolean,
            settingsEnabled: Boolean,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(1909516687)
            var dirty = if ((changed and 6) == 0) (if (impl.changedBoolean(visible)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (impl.changedInstance(onSelect)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (impl.changed(modifier)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (impl.changedBoolean(cameraAvailable)) 2048 else 1024)
            if ((changed and 0x6000) == 0) dirty = dirty or (if (impl.changedBoolean(settingsEnabled)) 16384 else 8192)
            // 9362 is 0x2492: bit 0 clear and all five slots unchanged.
            if ((dirty and 0x2493) == 9362 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                impl.startReplaceGroup(1849434622)
                var enterSlot = impl.rememberedValue()
                val empty = ComposerSlots.empty
                // Both offset functions are remembered without keys, so the transitions get the
                // same lambda objects on every pass.
                if (enterSlot === empty) {
                    enterSlot = OffsetFunction(28)
                    impl.updateRememberedValue(enterSlot)
                }
                val enterOffset = enterSlot as (Any?) -> Any?
                impl.endGroup(false)
                val enter = androidx.compose.animation.c_2.m(enterOffset).plus(androidx.compose.animation.c_2.f(null, 0.0f, 3))
                impl.startReplaceGroup(1849434622)
                var exitSlot = impl.rememberedValue()
                if (exitSlot === empty) {
                    exitSlot = OffsetFunction(29)
                    impl.updateRememberedValue(exitSlot)
                }
                val exitOffset = exitSlot as (Any?) -> Any?
                impl.endGroup(false)
                VisibilityFunctions.animatedVisibility(
                    visible, null, enter,
                    androidx.compose.animation.c_2.o(exitOffset, 1).plus(androidx.compose.animation.c_2.g(null, 3)), null,
                    ComposableLambdas.remember(-304672841, AttachMenuContent(modifier, cameraAvailable, settingsEnabled, onSelect), impl),
                    impl, (dirty and 0xe) or 0x30d80, 18
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope = AttachMenuRestarter(visible, onSelect, modifier, cameraAvailable, settingsEnabled, changed)
            }
        }

        // Copies header pairs into sink for each source, in set iteration order. Each source's key
        // is looked up in HeaderLookup, and an unknown key adds nothing. Keys and values are cast
        // to String, so a non-string entry throws ClassCastException, as does an element that is
        // not a HeaderSource.
        @JvmStatic
        fun addHeaders(sink: HeaderSink, sources: Set<*>) {
            for (source in sources as Set<HeaderSource>) {
                val group = HeaderLookup.find(source.key)
                val values: Map<*, *> = if (group != null) group.values() else emptyMap<Any?, Any?>()
                for (entry in values.entries) {
                    sink.add(entry.key as String, entry.value as String)
                }
            }
        }

        // Finds a content provider answering the emoji-font action and turns it into an
        // EmojiConfig backed by an EmojiFontLoader. The provider package's signatures all go into
        // one inner list, wrapped as a single certificate set. Returns null when no provider
        // qualifies, or when its package cannot be found; the second case is logged with Log.wtf.
        @JvmStatic
        fun createEmojiConfig(context: Context): EmojiConfig? {
            val packageManager = context.packageManager
            SupportFunctions.requireNotNull(packageManager, "Package manager required to locate emoji font provider")
            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            val iterator = packageManager.queryIntentContentProviders(intent, 0).iterator()
            // Only a provider shipped with the system image is accepted.
            var info: ProviderInfo? = null
            while (iterator.hasNext()) {
                val candidate = iterator.next().providerInfo ?: continue
                val applicationInfo = candidate.applicationInfo
                // (flags and 1) == 1 tests ApplicationInfo.FLAG_SYSTEM; the first qualifying
                // provider in query order is taken and the rest are ignored.
                if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
                    info = candidate
                    break
                }
            }
            val request: FontRequestSpec?
            if (info != null) {
                request = try {
                    val authority = info.authority
                    val packageName = info.packageName
                    // Flag 64 is PackageManager.GET_SIGNATURES, which fills the signatures field;
                    // each signature is copied out as its byte array.
                    val signatures = packageManager.getPackageInfo(packageName, 64).signatures
                    val list = ArrayList<ByteArray>()
                    for (signature in signatures) {
                        list.add(signature.toByteArray())
                    }
                    val certificates = Collections.singletonList(list)
                    FontRequestSpec(authority, certificates, packageName, "emojicompat-emoji-font")
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            } else {
                request = null
            }
            return if (request != null) EmojiConfig(EmojiFontLoader(context, request)) else null
        }

        @JvmStatic
        fun createEntries(entries: Array<Enum<*>>): EntriesList = EntriesList(entries)

        // Cube root from a bit-level initial guess refined by two Newton steps.
        @JvmStatic
        fun cubeRoot(a: kotlin.Float): kotlin.Float {
            val guess = Float.fromBits(((a.toRawBits().toLong() and 0x1FFFFFFFFL) / 3).toInt() + 709952852)
            // Each refinement is a Newton step for x³ = a, written as x − (x − a/x²)/3. Example: a
            // = 8 with an estimate of 2.1 gives 2.1 − (2.1 − 8/4.41)/3 ≈ 2.0047, and the second
            // step gives about 2.00001.
            val refined = guess - (guess - a / (guess * guess)) * 0.33333334f
            return refined - (refined - a / (refined * refined)) * 0.33333334f
        }

        // Computes a horizontal offset for an ellipsized left-to-right line that starts left of
        // the layout (negative getLineLeft); every other line gives 0. The width up to the
        // ellipsis plus the measured ellipsis glyph is taken from the layout width, and the line's
        // overhang is added back. For centered paragraphs the free space is halved.
        @JvmStatic
        fun getEllipsisOffsetLtr(
            layout: android.text.Layout,
            line: kotlin.Int,
            paint: android.graphics.Paint
        ): kotlin.Float {
            val lineLeft = layout.getLineLeft(line)
            @Suppress("UNUSED_VARIABLE")
            val layoutDefaults = LayoutDefaults.instance
            if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(
                    line
                ) == 1 && lineLeft < 0
            ) {
                val lineStart: kotlin.Int = layout.getLineStart(line)
                val ellipsisStart: kotlin.Int = layout.getEllipsisStart(line)
                val ellipsisRight: kotlin.Float =
                    layout.getPrimaryHorizontal(lineStart + ellipsisStart) - lineLeft
                val ellipsisWidth: kotlin.Float = ellipsisRight + paint.measureText("\u2026")
                val paragraphAlignment: android.text.Layout.Alignment? =
                    layout.getParagraphAlignment(line)
                val isCenterAligned: kotlin.Boolean =
                    paragraphAlignment == android.text.Layout.Alignment.ALIGN_CENTER
                // Example: lineLeft −20, ellipsis start at x 60 and an ellipsis 10 wide give
                // ellipsisWidth 90. With width 100 the result is 20 + 10 = 30, or 20 + 5 = 25 when
                // centered.
                val remainingWidth: kotlin.Float = if (isCenterAligned) {
                    (kotlin.math.abs(lineLeft) +
                            ((layout.width - ellipsisWidth) / 2))
                } else {
                    (kotlin.math.abs(lineLeft) +
                            (layout.width - ellipsisWidth))
                }
                return remainingWidth
            }
            return 0.0f
        }

        // Mirror of the left-to-right case for right-to-left lines whose right edge passes the
        // layout width; other lines give 0. The result is the negative overhang minus the free
        // space left after the ellipsis, and that free space is halved for centered paragraphs.
        @JvmStatic
        fun getEllipsisOffsetRtl(
            layout: android.text.Layout,
            line: kotlin.Int,
            paint: android.graphics.Paint
        ): kotlin.Float {
            @Suppress("UNUSED_VARIABLE")
            val layoutDefaults = LayoutDefaults.instance
            if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(
                    line
                ) == -1
            ) {
                val lineRight: kotlin.Float = layout.getLineRight(line)
                val layoutWidth: kotlin.Float = layout.getWidth().toFloat()
                if (layoutWidth < lineRight) {
                    val lineStart: kotlin.Int = layout.getLineStart(line)
                    val ellipsisStart: kotlin.Int = layout.getEllipsisStart(line)
                    val primaryHorizontal: kotlin.Float =
                        layout.getPrimaryHorizontal(lineStart + ellipsisStart)
                    val ellipsisWidth: kotlin.Float = (lineRight - primaryHorizontal) +
                            paint.measureText("\u2026")
                    val paragraphAlignment: android.text.Layout.Alignment? =
                        layout.getParagraphAlignment(line)
                    // Example: width 100, lineRight 120, ellipsis start at x 40 and an ellipsis 10
                    // wide give ellipsisWidth 80 + 10 = 90. The result is −20 − 10 = −30, or −20 −
                    // 5 = −25 when centered.
                    val availableWidth: kotlin.Float = if (paragraphAlignment == android.text.Layout.Alignment.ALIGN_CENTER) {
                        ((layoutWidth - lineRight) -
                                ((layoutWidth - ellipsisWidth) / 2))
                    } else {
                        ((layoutWidth - lineRight) -
                                (layoutWidth - ellipsisWidth))
                    }
                    return availableWidth
                }
            }
            return 0.0f
        }
    }

    /**
     * Defaults to ColorValues.unspecified; subclasses may override it.
     */
    open fun borderColor(composer: Composer): kotlin.Long {
        val impl = composer as ComposerImpl
        impl.startReplaceGroup(-175615667)
        val color = ColorValues.unspecified
        impl.endGroup(false)
        return color
    }

    /**
     * Enabled returns containerColor unchanged. Disabled returns it at 0.6 alpha, except that a
     * transparent container stays exactly transparent; containerColor is read twice on that path,
     * once to compare and once to fade. Each branch opens its own groups, and the two trailing
     * endGroup calls close them together with the outer group, so both paths stay balanced.
     */
    open fun containerColorFor(enabled: Boolean, composer: Composer, changed: Int): kotlin.Long {
        val impl = composer as ComposerImpl
        impl.startReplaceGroup(-317500539)
        val color: kotlin.Long
        if (enabled) {
            impl.startReplaceGroup(-175337233)
            color = containerColor(impl)
        } else {
            impl.startReplaceGroup(-175336713)
            impl.startReplaceGroup(-1520088819)
            val base = containerColor(impl)
            val transparent = ColorValues.transparent
            color = if (ColorValues.sameColor(base, transparent)) transparent else ColorValues.withAlpha(0.6f, containerColor(impl))
            impl.endGroup(false)
        }
        impl.endGroup(false)
        impl.endGroup(false)
        return color
    }

    /**
     * Same group layout as containerColorFor. Disabled content is contentColor at 0.6 alpha, with
     * no transparent special case.
     */
    open fun contentColorFor(enabled: Boolean, composer: Composer, changed: Int): kotlin.Long {
        val impl = composer as ComposerImpl
        impl.startReplaceGroup(1765035510)
        val color: kotlin.Long
        if (enabled) {
            impl.startReplaceGroup(-312954179)
            color = contentColor(impl)
        } else {
            impl.startReplaceGroup(-312953755)
            impl.startReplaceGroup(1008914187)
            color = ColorValues.withAlpha(0.6f, contentColor(impl))
            impl.endGroup(false)
        }
        impl.endGroup(false)
        impl.endGroup(false)
        return color
    }

    /**
     * Enabled container color; containerColorFor derives the disabled variant from it.
     */
    abstract fun containerColor(composer: Composer): kotlin.Long

    /**
     * Defaults to ColorValues.unspecified; subclasses may override it.
     */
    open fun iconColor(composer: Composer): kotlin.Long {
        val impl = composer as ComposerImpl
        impl.startReplaceGroup(141342157)
        val color = ColorValues.unspecified
        impl.endGroup(false)
        return color
    }

    /**
     * Enabled content color; contentColorFor derives the disabled variant from it.
     */
    abstract fun contentColor(composer: Composer): kotlin.Long
}

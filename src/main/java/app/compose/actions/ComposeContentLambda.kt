/*
 * Runs many small Compose content bodies behind one Function3 entry point: a caller builds an
 * instance with a branch number and two captured values, and the UI runtime later calls invoke
 * with a scope or parameter, the Composer and a change bitmask. invoke dispatches on switchIndex
 * and casts first and second to whatever that branch needs, so the creating code and the branch
 * must agree on types and argument order. Most bodies share one shape: decide whether the group
 * can be skipped, emit layout nodes through ComposerImpl, remember callbacks in slot order keyed
 * on their inputs, then call shared view functions. Two branches return a Modifier instead of
 * Unit.
 */
package app.compose.actions

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.LocalContext
import animation.ActionLambda
import animation.Animatable
import appearance.AppearanceComponent
import appearance.ThemeModeHandler
import appearanceui.ThemePicker
import appui.AppTheme
import async.CompositionScope
import async.Outlines
import attachments.Attachment
import autoplay.AutoPlayItemScope
import autoplayui.AutoPlayContent
import builder.BuilderConfig
import builder.ContentBuilder
import buttons.OutlineButtonStyle
import buttons.TextButtonStyle
import buttonviews.Buttons
import checks.Preconditions
import colors.AppColors
import colors.ColorLocals
import colors.ColorProvider
import com.google.android.gms.internal.measurement.E2_2
import com.google.android.gms.internal.measurement.I1_2
import com.google.android.gms.internal.measurement.O1_2
import com.google.android.gms.internal.measurement.l2_2
import com.google.android.gms.internal.play_billing.q0_2
import common.FilterOption
import common.WhenBranches
import commonui.CommonViews
import component.CardActions
import component.StackViews
import composed.ComposedModifiers
import dismiss.ToggleOff
import draw.ClipModifiers
import font.FontWeights
import geometry.Offset
import gestures.DragHandler
import graphics.ColorFunctions
import graphics.RectangleShapes
import graphics.TintFilter
import handlers.Function0Lambdas
import handlers.Function1Lambdas
import history.HistoryState
import history.ScrollEffect
import iconui.IconComposables
import icons.IconAsset
import icons.Icons
import app.memory.CacheKey
import imageloading.ImageRequestBuilder
import images.ImageViews
import imageviews.AsyncImages
import immutable.ImmutableList
import interactions.InteractionState
import kotlin.jvm.functions.Function3
import kotlin.reflect.KFunction
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import layout.Arrangement
import layout.BoxMeasurePolicies
import layout.BoxWithConstraintsScope
import layout.BoxWithConstraintsScopeImpl
import layout.ColumnMeasurePolicies
import layout.ColumnScope
import app.material.PaddingValues
import layout.RowMeasurePolicies
import layout.RowScope
import layout.WindowInsetsPadding
import listitems.ListItems
import loadable.Failed
import loadable.LoadState
import loadable.Loaded
import app.result2.Loading
import markdown.MarkdownViews
import markdownstyle.StringStyle
import material.MenuItems
import material.ProgressIndicators
import material.ShapeLocals
import material.Shapes
import material.Texts
import menus.MenuSingletons
import node.ComposeUiNode
import offsetanim.AnimateToTarget
import offsetanim.OffsetAnimations
import options.OptionList
import outlined.ComposerHelpers
import painters.ColorPainter
import platform.InspectionLocals
import platform.PlatformLocals
import playback.PlaybackState
import pointer.PointerInputModifiers
import profileui.ProfileViews
import removal.RemoveAttachment
import resources.StringResources
import richtext.RichTextScope
import richtext.RichTextStyle
import richtext.RichTextStyles
import richtext.RichTextViews
import richtextcontent.RichTextBlock
import runtime.Composer
import runtime.ComposerImpl
import runtime.MutableState
import runtime.RuntimeFunctions
import runtime.State
import scale.ContentScales
import screen.ScreenComponent
import screenlambdas.ChildContent
import selectionactions.SelectAction
import settingssection.LinkHandler
import settingssection.SettingsLinks
import settingssection.SettingsSectionComponent
import settingssection.SettingsSectionState
import settingssection.ToggleHandler
import settingsui.SwitchRows
import shapes.CornerShape
import shared.CardUiState
import shared.NoArgMethodReference
import sharedlinks.ItemAction
import sharedlinks.LinksInitial
import sharedlinks.LinksLoadMoreEffect
import sharedlinks.LinksLoaded
import sharedlinks.LinksLoading
import sharedlinks.SharedLinkItem
import app.settings.list.SharedLinksComponent
import sharedlinks.SharedLinksState
import sharedlinksui.SharedLinksViews
import sharedui.SharedViews
import sheet.SheetComponent
import sheet.SheetData
import sheet.SheetViews
import sortmenu.SortMenu
import statehandlers.StateSetter
import style.TextAlignment
import style.TextDecoration
import tabs.TabDimensions
import taskicons.TaskIcons
import taskmodel.RecurrenceLabels
import taskmodel.TaskSummary
import taskrefs.TaskNoArgReference
import taskrefs.TaskOneArgReference
import tasks.LoadMoreEffect
import tasks.MenuAction
import tasks.TaskMenuState
import tasks.TasksInitial
import tasks.TasksLoaded
import tasks.TasksLoading
import tasks.TasksUiState
import tasksui.TaskViews
import app.tasks3.TaskUpsertComponent
import taskupsert.TaskUpsertController
import taskupsert.TaskUpsertSingletons
import taskupsert.TaskUpsertState
import text.SpanStyle
import text.TextLinkStyles
import theme.Dimensions
import theme.ThemeLocals
import theme.ThemeMode
import theme.ThemeState
import titles.TitleContent
import ui.Alignment
import ui.Modifier
import uiactions.CloseThenInvoke
import uiactions.PreviewShapes
import unit.ConstraintValues
import unit.Density
import userprofile.UserProfileComponent
import userprofile.UserProfileController
import userprofile.UserProfileState
import visibility.AnimatedVisibilityScope
import widgets.Widgets
import refs.OneArgMethodReference

/**
 * Several composable content lambdas in one class; [switchIndex] selects which body runs.
 */
class ComposeContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Read once per call by invoke. Values 0 to 28 pick a specific body, and any other value,
     * including negatives, falls through to the user-profile branch at the end of invoke.
     */
    val switchIndex: Int
    /**
     * First captured value; its type depends on the branch, for example CardActions for 11 or
     * TasksUiState for 19. The second field follows the same rule. A value of the wrong type fails
     * with a ClassCastException at that branch's cast, not at construction.
     */
    val first: Any?
    val second: Any?

    constructor(switchIndex: Int, second: Function1<*, *>, first: Any?) {
        // This overload takes the Function1 before the plain value and stores it in second, so its
        // argument order is the reverse of the other constructor's; call sites must pass the
        // function as the second argument.
        this.switchIndex = switchIndex
        this.second = second
        this.first = first
    }

    /**
     * General overload that stores the two captured values in first, second order with no type
     * restriction; the branch chosen by switchIndex does the casting later.
     */
    constructor(switchIndex: Int, first: Any?, second: Any?) {
        this.switchIndex = switchIndex
        this.first = first
        this.second = second
    }

    /**
     * Branch 11 draws a card row: a box node holding a row node with a leading icon, a rich-text
     * title that takes the remaining width, and a clickable close icon. first must be CardActions
     * and second a MutableState holding CardUiState.
     */
    private fun renderCard(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as ColumnScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // The body is skipped only when bit 0 (forced recomposition) is clear, bit 4 is set and
        // the composer is skipping. For example, changed = 16 gives 16 and 0x11 = 16, so it may
        // skip, while changed = 17 gives 17 and always runs the body.
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val modifier = Modifier
            val verticalPadding = 8f
            val paddedModifier = c_2.m(modifier, 0.0f, verticalPadding, 1)
            val boxPolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignment.TopStart, false)
            val impl = composer as ComposerImpl
            // Node emission sequence used throughout this class: capture the compound key hash and
            // the current composition locals, materialize the modifier, then open a reusable node,
            // creating it on first insertion or reusing the existing one on recomposition.
            val keyHash = impl.compoundKeyHash.hashCode()
            val localMap = impl.currentCompositionLocalScope()
            val materialized = ComposedModifiers.materialize(paddedModifier, composer)
            val constructor = ComposeUiNode.Constructor
            // Every startReusableNode here must be balanced by an end(true) after the node's
            // children. This method opens two nodes, box then row, and closes both at the bottom.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            RuntimeFunctions.set(setMeasurePolicy, boxPolicy, composer)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            RuntimeFunctions.set(setLocals, localMap, composer)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is written only while inserting or when it differs from the
            // remembered value, so an unchanged node is not updated on every recomposition.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                ComposerHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            // The modifier is applied last, after measure policy, locals and key hash. Every node
            // emitted in this class uses this same order.
            RuntimeFunctions.set(setModifier, materialized, composer)
            // The row is opened inside the box, so the icon, title and close icon that follow are
            // children of the row and laid out start-arranged and top-aligned.
            val rowPolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            val rowKeyHash = impl.compoundKeyHash.hashCode()
            val rowLocalMap = impl.currentCompositionLocalScope()
            val rowModifier = ComposedModifiers.materialize(modifier, composer)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            RuntimeFunctions.set(setMeasurePolicy, rowPolicy, composer)
            RuntimeFunctions.set(setLocals, rowLocalMap, composer)
            if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                ComposerHelpers.updateCompositeKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
            }
            RuntimeFunctions.set(setModifier, rowModifier, composer)
            IconComposables.icon(Icons.cardIcon, null,
                    d_2.l(c_2.l(12f, verticalPadding, modifier), 24f),
                    0L, false, composer, 432, 24)
            // The title falls back to a string resource. With CardUiState.title null or blank (for
            // example "  "), the resource text is shown. A non-blank title such as "Budget"
            // replaces it.
            var title = StringResources.stringResource(composer, 2131821060)
            // Reading the MutableState's value during composition subscribes this body to it, so a
            // title change in CardUiState recomposes the card.
            var customTitle = ((second as MutableState).value as CardUiState).title
            if (customTitle != null) {
                if (customTitle.isBlank()) {
                    customTitle = title
                }
                if (customTitle != null) {
                    title = customTitle
                }
            }
            // Colors come from LocalColors when provided. Otherwise the ColorProvider builds them
            // for a mode taken from LocalThemeMode, or, when that is null too, STANDARD in
            // inspection mode, LIGHTS_OUT when E2_2.C returns true, and STANDARD otherwise.
            // renderConversationRow and branch 5 repeat this fallback.
            val colorsLocal = ColorLocals.LocalColors
            val themeComposer = composer as ComposerImpl
            var colors = themeComposer.consume(colorsLocal) as AppColors?
            if (colors == null) {
                val provider = themeComposer.consume(ColorLocals.LocalColorProvider) as ColorProvider
                var mode = themeComposer.consume(ThemeLocals.LocalThemeMode) as ThemeMode?
                if (mode == null) {
                    // The inspection-mode read sits in its own replace group, so the slots of this
                    // conditional lookup do not shift the slots read after it.
                    themeComposer.startReplaceGroup(1295570122)
                    val inspectionMode = themeComposer.consume(InspectionLocals.LocalInspectionMode) as Boolean
                    themeComposer.end(false)
                    if (inspectionMode) {
                        mode = ThemeMode.STANDARD
                    } else if (E2_2.C(themeComposer, 1295571704, themeComposer, false)) {
                        mode = ThemeMode.LIGHTS_OUT
                    } else {
                        mode = ThemeMode.STANDARD
                    }
                }
                colors = provider.colors(mode, themeComposer)
            }
            val textColor = colors.textPrimary
            val decoration = TextDecoration.linkDecoration
            val weight = FontWeights.titleWeight
            // Link text uses the theme's primary text color, the title font weight and the link
            // decoration. The other SpanStyle arguments are passed as zero or null.
            val spanStyle = SpanStyle(textColor, 0L, weight, null, null, null, null, 0L, null, null, null, 0L, decoration, null, 61434)
            val linkStyles = TextLinkStyles(spanStyle, null, null, 14)
            val stringStyle = StringStyle(null, linkStyles, 127)
            // StringStyle is nested in TextLinkStyles and then in RichTextStyle, so only the link
            // appearance of the rich text is customized here.
            val richTextStyle = RichTextStyle(null, null, null, null, null, stringStyle, 255)
            if (!(1.0f > 0.0)) {
                Preconditions.requirementFailed("invalid weight; must be greater than zero")
            }
            val weightValue = l2_2.q(1.0f, Float.MAX_VALUE)
            // The title gets a layout weight of 1.0f inside the row, so it takes the width left
            // over after the fixed-size icon and close button.
            MarkdownViews.richText(c_2.m(LayoutWeightElement(true, weightValue), 0.0f, verticalPadding, 1), richTextStyle,
                    ComposableLambdas.rememberComposableLambda(2087008557, TitleContent(title, 4), composer), composer, 384, 0)
            val closeIcon = Icons.close
            val closeDescription = StringResources.stringResource(composer, 2131820770)
            val clipped = ClipModifiers.clip(c_2.m(modifier, 6f, 0.0f, 2),
                    (themeComposer.consume(ShapeLocals.LocalShapes) as Shapes).large)
            // The close callback lives in its own replace group. The ActionLambda is recreated
            // only when changedInstance reports a different CardActions object; otherwise the
            // remembered instance is reused, and the clickable close icon gets the same lambda
            // across recompositions.
            impl.startReplaceGroup(5004770)
            val actions = first as CardActions
            val actionsChanged = impl.changedInstance(actions)
            var onClose = impl.rememberedValue()
            if (actionsChanged || onClose === Composer.Empty) {
                onClose = ActionLambda(23, actions)
                impl.updateRememberedValue(onClose)
            }
            val onCloseAction = onClose as Function0<Unit>
            impl.end(false)
            IconComposables.icon(closeIcon, closeDescription,
                    d_2.l(c_2.k(androidx.compose.foundation.a_2.e(clipped,
                    false, null, null, onCloseAction, 15), verticalPadding), 20f), 0L, false, composer, 0, 24)
            // The first end closes the row node and the second closes the box node, in reverse
            // order of opening.
            impl.end(true)
            impl.end(true)
        }
        return Unit
    }

    /**
     * Branch 12 returns a Modifier. first is a function whose result, wrapped in derivedStateOf,
     * is the target Offset, and second turns a provider function into the Modifier that is
     * returned. p3 is not used, and there is no skip path because a value must always be returned.
     */
    private fun provideSelectionState(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = p1 as Modifier
        val composer = p2 as Composer
        (p3 as Number).toInt()
        val impl = composer as ComposerImpl
        impl.startReplaceGroup(759876635)
        var target = impl.rememberedValue()
        val empty = Composer.Empty
        if (target === empty) {
            // The derived state is remembered with no keys, so it keeps wrapping the function that
            // was in first on the first composition of this group.
            target = RuntimeFunctions.derivedStateOf(first as Function0<Any?>)
            impl.updateRememberedValue(target)
        }
        val targetState = target as State
        var animatable = impl.rememberedValue()
        if (animatable === empty) {
            // The Animatable starts at the target's current Offset and uses the OffsetAnimations
            // converter and visibility threshold. Because it is remembered, it keeps its position
            // across recompositions.
            val packed = (targetState.value as Offset).packedValue
            val initial = Offset(packed)
            val converter = OffsetAnimations.converter
            val threshold = OffsetAnimations.visibilityThreshold
            val visibilityThreshold = Offset(threshold)
            animatable = Animatable(initial, converter, visibilityThreshold, 8)
            impl.updateRememberedValue(animatable)
        }
        val offsetAnimatable = animatable as Animatable
        val key = Unit
        val animatableChanged = impl.changedInstance(offsetAnimatable)
        var effect = impl.rememberedValue()
        // AnimateToTarget is rebuilt per Animatable instance. launchedEffect is keyed on Unit, so
        // the coroutine starts when this group enters composition and is not relaunched by later
        // recompositions.
        if (animatableChanged || effect === empty) {
            effect = AnimateToTarget(offsetAnimatable, targetState, null)
            impl.updateRememberedValue(effect)
        }
        RuntimeFunctions.launchedEffect(effect as Function2<Any?, Any?, Any?>, key, impl)
        val state = offsetAnimatable.state
        val stateChanged = impl.changed(state)
        var reader = impl.rememberedValue()
        // The ActionLambda over the animatable's state is rebuilt only when changed(state) reports
        // a new state object. second receives this function, not the current Offset value.
        if (stateChanged || reader === empty) {
            reader = ActionLambda(27, state)
            impl.updateRememberedValue(reader)
        }
        val offsetProvider = reader as Function0<Any?>
        val result = (second as Function1<Any?, Any?>).invoke(offsetProvider) as Modifier
        impl.end(false)
        return result
    }

    /**
     * Branch 13 is a screen body. It shows the child stack of the ScreenComponent in first through
     * StackViews.children, with a ChildContent that carries the ThemeState in second and the
     * padding passed in p1.
     */
    private fun renderScreenBody(p1: Any?, p2: Any?, p3: Any?): Any? {
        val padding = p1 as PaddingValues
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // If bits 1 and 2 are both zero, the composer compares the padding and ORs in 4 if it
        // changed or 2 if it is the same. The body is skipped only when the result masked with
        // 0x13 is 18. Example: 16 with the same padding becomes 18 and may skip; with new padding
        // it becomes 20, and 20 and 0x13 is 16, so it recomposes.
        if (((if ((changed and 6) == 0) changed or (if ((composer as ComposerImpl).changed(padding)) 4 else 2) else changed) and 0x13) == 18
                && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val modifier = Modifier
            val insetModifier = d_2.c(WindowInsetsPadding.windowInsetsPadding(modifier, WindowInsetsPadding.insets(composer)), 1.0f)
            val component = first as ScreenComponent
            // The stack animation is built again on every run from AppTheme's default animator; it
            // is not remembered.
            val animation = I1_2.t(AppTheme.defaultAnimator(), null, 6)
            val content = ChildContent(15, second as ThemeState, padding)
            StackViews.children(component.childStack, insetModifier, animation, content, composer, 0)
        }
        return Unit
    }

    /**
     * Branch 14 is a lazy-list item: a column holding a selection header driven by
     * HistoryState.selection in first, followed by a divider. The header's callback in second is
     * wrapped in a Function1Lambdas.
     */
    private fun renderLazyItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        val itemScope = p1 as androidx.compose.foundation.lazy.a_2
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val modifier = Modifier
            val arrangement = Arrangement.Top
            val columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(arrangement, Alignment.Start, composer, 0)
            val impl = composer as ComposerImpl
            val keyHash = impl.compoundKeyHash.hashCode()
            val localMap = impl.currentCompositionLocalScope()
            val materialized = ComposedModifiers.materialize(modifier, composer)
            val constructor = ComposeUiNode.Constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            RuntimeFunctions.set(ComposeUiNode.SetMeasurePolicy, columnPolicy, composer)
            RuntimeFunctions.set(ComposeUiNode.SetResolvedCompositionLocals, localMap, composer)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                ComposerHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            RuntimeFunctions.set(ComposeUiNode.SetModifier, materialized, composer)
            // The wrapper is cached in its own group and rebuilt only when changed(callback)
            // reports a callback that is not equal to the remembered one.
            impl.startReplaceGroup(5004770)
            val callback = second as Function1<Any?, Unit>
            val callbackChanged = impl.changed(callback)
            var wrapped = impl.rememberedValue()
            if (callbackChanged || wrapped === Composer.Empty) {
                wrapped = Function1Lambdas(callback, 13)
                impl.updateRememberedValue(wrapped)
            }
            val onSelect = wrapped as Function1<Any?, Unit>
            impl.end(false)
            // The header receives the current selection on each run; only the wrapper lambda is
            // cached.
            SharedViews.selectionHeader(48, d_2.d(modifier, 1.0f), onSelect, composer, (first as HistoryState).selection)
            SharedViews.sectionDivider(d_2.d(modifier, 1.0f), composer, 6, 0)
            // Closes the column node; the header and the divider are its only children.
            impl.end(true)
        }
        return Unit
    }

    /**
     * Branch 15 draws a list header and runs a side effect tied to the size of the ImmutableList
     * in first. The effect is a ScrollEffect built from the callback in second.
     */
    private fun renderItemCount(p1: Any?, p2: Any?, p3: Any?): Any? {
        val itemScope = p1 as androidx.compose.foundation.lazy.a_2
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            SharedViews.listHeader(d_2.d(Modifier, 1.0f), composer, 6)
            val count: Int = (first as ImmutableList<*>).size
            val impl = composer as ComposerImpl
            impl.startReplaceGroup(5004770)
            val callback = second as Function1<Any?, Unit>
            val callbackChanged = impl.changed(callback)
            var effect = impl.rememberedValue()
            // ScrollEffect is rebuilt when the callback changes, but launchedEffect restarts only
            // when its key, the count, changes. With 20 items the running effect continues until
            // the list becomes, say, 21 items; then it is cancelled and started again with the
            // current block.
            if (callbackChanged || effect === Composer.Empty) {
                effect = ScrollEffect(callback, null)
                impl.updateRememberedValue(effect)
            }
            val block = effect as Function2<Any?, Any?, Any?>
            impl.end(false)
            RuntimeFunctions.launchedEffect(block, count, impl)
        }
        return Unit
    }

    /**
     * Branch 16 is a sheet body: a column with a header whose save action calls
     * SheetComponent.onSaveClicked on first, followed by content chosen from the LoadState held in
     * the MutableState in second.
     */
    private fun renderSheetContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as ColumnScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val modifier = Modifier
            val arrangement = Arrangement.Top
            val columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(arrangement, Alignment.Start, composer, 0)
            val impl = composer as ComposerImpl
            val keyHash = impl.compoundKeyHash.hashCode()
            val localMap = impl.currentCompositionLocalScope()
            val materialized = ComposedModifiers.materialize(modifier, composer)
            val constructor = ComposeUiNode.Constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            RuntimeFunctions.set(ComposeUiNode.SetMeasurePolicy, columnPolicy, composer)
            RuntimeFunctions.set(ComposeUiNode.SetResolvedCompositionLocals, localMap, composer)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                ComposerHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            RuntimeFunctions.set(ComposeUiNode.SetModifier, materialized, composer)
            impl.startReplaceGroup(5004770)
            val component = first as SheetComponent
            val componentChanged = impl.changedInstance(component)
            var onSave = impl.rememberedValue()
            if (componentChanged || onSave === Composer.Empty) {
                // The bound reference to onSaveClicked is remembered per component instance. A new
                // SheetComponent gets a new reference, while recomposition with the same one
                // reuses the old reference.
                val reference = NoArgMethodReference(0, component, SheetComponent::class.java, "onSaveClicked", "onSaveClicked()V", 0, 19)
                impl.updateRememberedValue(reference)
                onSave = reference
            }
            val saveFunction = onSave as KFunction<*>
            impl.end(false)
            SheetViews.header(0, null, saveFunction as Function0<Unit>, composer)
            // Reading value here subscribes the body to the state, so moving from Loading to
            // Loaded or Failed recomposes this column.
            val value = (second as MutableState).value as LoadState
            // Each LoadState case sits in its own replace group with a distinct key, so switching
            // between cases drops the previous case's slots instead of reusing them.
            if (value is Loaded) {
                impl.startReplaceGroup(-190434904)
                SheetViews.content(value.data as SheetData, component, d_2.d(modifier, 1.0f), composer, 384)
                impl.end(false)
            } else if (value is Loading) {
                impl.startReplaceGroup(-1608293014)
                q0_2.c(0.0f, 6, 6, 0L, d_2.d(modifier, 1.0f), composer)
                impl.end(false)
            } else {
                // Any LoadState other than Loaded, Loading or Failed throws from
                // WhenBranches.noBranchMatched, so a new LoadState subclass needs its own branch
                // here.
                if (value !is Failed) {
                    throw WhenBranches.noBranchMatched(-190437310, impl, false)
                }
                impl.startReplaceGroup(-1608139998)
                // For Failed, the Failed value itself is not read; the text shown is a fixed
                // string resource.
                Texts.text(StringResources.stringResource(composer, 2131821682),
                        c_2.l(16f, 24f,
                        d_2.d(modifier, 1.0f)), 0L, null, 0L, null, null, null, 0L, null,
                        Outlines.textAlign(TextAlignment.Companion, 3), 0L, 0, false, 0, 0, null, null, composer, 48, 0, 261116)
                impl.end(false)
            }
            // Closes the column node opened at the top of the body; the header and whichever state
            // branch ran are its children.
            impl.end(true)
        }
        return Unit
    }

    /**
     * Branch 17 passes the RichTextBlock in second to the composable lambda in first with change
     * flags 0, so the callee treats its argument as uncertain and compares it itself.
     */
    private fun renderBlockQuote(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as RichTextScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            (first as ComposableLambda).invoke(second as RichTextBlock, composer, 0)
        }
        return Unit
    }

    /**
     * Branch 18 is a settings section: a vertically scrolling column, padded by p1, with up to
     * three switch rows and two clickable list items. All are wired to the
     * SettingsSectionComponent in first and read SettingsSectionState from the MutableState in
     * second.
     */
    private fun renderSettingsSection(p1: Any?, p2: Any?, p3: Any?): Any? {
        val padding = p1 as PaddingValues
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if (((if ((changed and 6) == 0) changed or (if ((composer as ComposerImpl).changed(padding)) 4 else 2) else changed) and 0x13) == 18
                && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val modifier = Modifier
            // The scroll state comes from rememberScrollState, so the scroll position survives
            // recomposition of this body.
            val scrolled = Widgets.verticalScroll(c_2.j(modifier, padding), Widgets.rememberScrollState(0, composer, 0, 1), false, 14)
            val arrangement = Arrangement.Top
            val columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(arrangement, Alignment.Start, composer, 0)
            val impl = composer as ComposerImpl
            val keyHash = impl.compoundKeyHash.hashCode()
            val localMap = impl.currentCompositionLocalScope()
            val materialized = ComposedModifiers.materialize(scrolled, composer)
            val constructor = ComposeUiNode.Constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            RuntimeFunctions.set(ComposeUiNode.SetMeasurePolicy, columnPolicy, composer)
            RuntimeFunctions.set(ComposeUiNode.SetResolvedCompositionLocals, localMap, composer)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                ComposerHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            RuntimeFunctions.set(ComposeUiNode.SetModifier, materialized, composer)
            // This replace group is opened and closed whether or not the primary toggle is shown.
            // The remembered slots after it therefore stay in the same positions in both cases.
            impl.startReplaceGroup(519793964)
            val stateHolder: State = second as MutableState
            val showPrimaryToggle = (stateHolder.value as SettingsSectionState).showsPrimaryToggle
            val empty = Composer.Empty
            val component = first as SettingsSectionComponent
            if (showPrimaryToggle) {
                val fillWidth = d_2.d(modifier, 1.0f)
                val title = StringResources.stringResource(composer, 2131820793)
                val subtitle = StringResources.stringResource(composer, 2131820792)
                val checked = (stateHolder.value as SettingsSectionState).toggles.primary
                impl.startReplaceGroup(5004770)
                val componentChanged = impl.changedInstance(component)
                var handler = impl.rememberedValue()
                if (componentChanged || handler === empty) {
                    // ToggleHandler is built with index 0 for the primary switch here, and with 1
                    // and 2 for the next two. Each handler is cached on its own and rebuilt only
                    // for a new component instance.
                    handler = ToggleHandler(component, 0)
                    impl.updateRememberedValue(handler)
                }
                val onToggle = handler as Function1<Any?, Unit>
                impl.end(false)
                SwitchRows.switchRow(title, fillWidth, subtitle, null, checked, false, onToggle, composer, 48, 40)
            }
            impl.end(false)
            val fillWidth = d_2.d(modifier, 1.0f)
            val title = StringResources.stringResource(composer, 2131820791)
            val subtitle = StringResources.stringResource(composer, 2131820790)
            // Each switch reads stateHolder.value again. All these reads happen in the same scope,
            // so any change to the section state recomposes the whole section.
            val secondaryChecked = (stateHolder.value as SettingsSectionState).toggles.secondary
            impl.startReplaceGroup(5004770)
            val secondaryChanged = impl.changedInstance(component)
            var secondaryHandler = impl.rememberedValue()
            if (secondaryChanged || secondaryHandler === empty) {
                secondaryHandler = ToggleHandler(component, 1)
                impl.updateRememberedValue(secondaryHandler)
            }
            val onSecondaryToggle = secondaryHandler as Function1<Any?, Unit>
            impl.end(false)
            SwitchRows.switchRow(title, fillWidth, subtitle, null, secondaryChecked, false, onSecondaryToggle, composer, 48, 40)
            val thirdFillWidth = d_2.d(modifier, 1.0f)
            val thirdTitle = StringResources.stringResource(composer, 2131820795)
            val thirdSubtitle = StringResources.stringResource(composer, 2131820794)
            val tertiaryChecked = (stateHolder.value as SettingsSectionState).toggles.tertiary
            impl.startReplaceGroup(5004770)
            val tertiaryChanged = impl.changedInstance(component)
            var tertiaryHandler = impl.rememberedValue()
            if (tertiaryChanged || tertiaryHandler === empty) {
                tertiaryHandler = ToggleHandler(component, 2)
                impl.updateRememberedValue(tertiaryHandler)
            }
            val onTertiaryToggle = tertiaryHandler as Function1<Any?, Unit>
            impl.end(false)
            SwitchRows.switchRow(thirdTitle, thirdFillWidth, thirdSubtitle, null, tertiaryChecked, false, onTertiaryToggle, composer, 48, 40)
            val primaryLink = SettingsLinks.primaryLinkContent
            impl.startReplaceGroup(5004770)
            val primaryLinkChanged = impl.changedInstance(component)
            var primaryLinkHandler = impl.rememberedValue()
            if (primaryLinkChanged || primaryLinkHandler === empty) {
                // LinkHandler is built with index 4 for the first link item and 5 for the second.
                // Each is remembered per component and passed as the item's click action.
                primaryLinkHandler = LinkHandler(component, 4)
                impl.updateRememberedValue(primaryLinkHandler)
            }
            val onPrimaryLink = primaryLinkHandler as Function0<Unit>
            impl.end(false)
            val primaryLinkModifier = androidx.compose.foundation.a_2.e(modifier, false, null, null, onPrimaryLink, 15)
            val linkPadding = 16f
            ListItems.item(primaryLink, c_2.k(primaryLinkModifier, linkPadding), null, false, null, null, composer, 6, 60)
            val secondaryLink = SettingsLinks.secondaryLinkContent
            impl.startReplaceGroup(5004770)
            val secondaryLinkChanged = impl.changedInstance(component)
            var secondaryLinkHandler = impl.rememberedValue()
            if (secondaryLinkChanged || secondaryLinkHandler === empty) {
                secondaryLinkHandler = LinkHandler(component, 5)
                impl.updateRememberedValue(secondaryLinkHandler)
            }
            val onSecondaryLink = secondaryLinkHandler as Function0<Unit>
            impl.end(false)
            ListItems.item(secondaryLink,
                    c_2.k(androidx.compose.foundation.a_2.e(modifier, false, null, null,
                    onSecondaryLink, 15), linkPadding), null, false, null, null, composer, 6, 60)
            // Closes the scrolling column; the switches and link items above are its children.
            impl.end(true)
        }
        return Unit
    }

    /**
     * Branch 19 is the task list screen. A box padded by p1 shows a placeholder, a progress
     * indicator or the loaded task list according to TasksUiState.content in first. The task menu
     * and confirmation dialog are then added, and both get the event handler in second.
     */
    private fun renderRecurrenceContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val innerPadding = p1 as PaddingValues
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if (((if ((changed and 6) == 0) changed or (if ((composer as ComposerImpl).changed(innerPadding)) 4 else 2) else changed) and 0x13) == 18
                && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val center = Alignment.Center
            val modifier = Modifier
            val padded = c_2.j(d_2.d(modifier, 1.0f), innerPadding)
            val verticalPadding = 12f
            val paddedVertically = c_2.m(padded, 0.0f, verticalPadding, 1)
            val boxPolicy = BoxMeasurePolicies.boxMeasurePolicy(center, false)
            val impl = composer as ComposerImpl
            val keyHash = impl.compoundKeyHash.hashCode()
            val localMap = impl.currentCompositionLocalScope()
            val materialized = ComposedModifiers.materialize(paddedVertically, composer)
            val constructor = ComposeUiNode.Constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            RuntimeFunctions.set(ComposeUiNode.SetMeasurePolicy, boxPolicy, composer)
            RuntimeFunctions.set(ComposeUiNode.SetResolvedCompositionLocals, localMap, composer)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                ComposerHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            RuntimeFunctions.set(ComposeUiNode.SetModifier, materialized, composer)
            val state = first as TasksUiState
            val content = state.content
            // Content is compared by equality against the TasksInitial and TasksLoading objects,
            // and only then type-checked as TasksLoaded. Anything else throws, so a new content
            // type needs a branch here.
            if (content == TasksInitial) {
                impl.startReplaceGroup(-1554217340)
                CommonViews.placeholder(null, composer, 0)
                impl.end(false)
            } else if (content == TasksLoading) {
                impl.startReplaceGroup(-1554107321)
                ProgressIndicators.circular(c_2.k(modifier, verticalPadding), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62)
                impl.end(false)
            } else {
                if (content !is TasksLoaded) {
                    throw WhenBranches.noBranchMatched(1335334445, impl, false)
                }
                impl.startReplaceGroup(-1553961559)
                val loaded = content
                val loadingMore = loaded.isLoadingMore
                impl.startReplaceGroup(5004770)
                val onEvent = second as Function1<Any?, Unit>
                val eventChanged = impl.changed(onEvent)
                var loadMore = impl.rememberedValue()
                if (eventChanged || loadMore === Composer.Empty) {
                    // Load-more is a Function0Lambdas over onEvent. It is cached until
                    // changed(onEvent) reports a handler that is not equal to the remembered one.
                    loadMore = Function0Lambdas(onEvent, 19)
                    impl.updateRememberedValue(loadMore)
                }
                val onLoadMore = loadMore as Function0<Unit>
                impl.end(false)
                // The list gets the loaded content, its isLoadingMore flag, the raw event handler
                // and the cached load-more lambda.
                TaskViews.taskList(loaded, onEvent, loadingMore, onLoadMore, null, composer, 0)
                impl.end(false)
            }
            // The box closes before the menu and dialog are emitted, so those two are siblings of
            // the box rather than children placed by its center policy.
            impl.end(true)
            val menu = state.menu
            val onEvent = second as Function1<Any?, Unit>
            TaskViews.taskMenu(menu, onEvent, composer, 0)
            TaskViews.confirmDialog(state.confirmation, onEvent, composer, 0)
        }
        return Unit
    }

    /**
     * Branch 20 emits edit and delete actions for the TaskMenuState in first. Each action has a
     * MenuAction bound to the handler in second, built with index 0 for edit and 1 for delete.
     */
    private fun renderActionSheet(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as ColumnScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val impl = composer as ComposerImpl
            impl.startReplaceGroup(-1633490746)
            val onEvent = second as Function1<Any?, Unit>
            val eventChanged = impl.changed(onEvent)
            val menu = first as TaskMenuState
            // The cache key combines changed(onEvent) and changedInstance(menu), so either a new
            // handler or a different menu object rebuilds the action. Each changed call uses its
            // own slot, so the second group repeats both checks in the same order.
            val editChanged = eventChanged or impl.changedInstance(menu)
            var edit = impl.rememberedValue()
            val empty = Composer.Empty
            if (editChanged || edit === empty) {
                edit = MenuAction(onEvent, menu, 0)
                impl.updateRememberedValue(edit)
            }
            val onEdit = edit as Function0<Unit>
            impl.end(false)
            val modifier = Modifier
            TaskViews.editAction(48, d_2.d(modifier, 1.0f), onEdit, impl)
            impl.startReplaceGroup(-1633490746)
            val deleteChanged = impl.changed(onEvent) or impl.changedInstance(menu)
            var delete = impl.rememberedValue()
            if (deleteChanged || delete === empty) {
                delete = MenuAction(onEvent, menu, 1)
                impl.updateRememberedValue(delete)
            }
            val onDelete = delete as Function0<Unit>
            impl.end(false)
            TaskViews.deleteAction(48, d_2.d(modifier, 1.0f), onDelete, impl)
            O1_2.k(impl, 0)
        }
        return Unit
    }

    /**
     * Branch 21 draws a task list header and runs an effect keyed on the number of loaded items in
     * the TasksLoaded in second. The effect receives the load-more callback in first through
     * rememberUpdatedState.
     */
    private fun renderLazyList(p1: Any?, p2: Any?, p3: Any?): Any? {
        val itemScope = p1 as androidx.compose.foundation.lazy.a_2
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            TaskViews.listHeader(d_2.d(Modifier, 1.0f), composer, 6)
            // rememberUpdatedState returns the same State object each time and only updates its
            // value. LoadMoreEffect therefore always reads the newest callback, while
            // changed(latestLoadMore) stays false and the effect is not rebuilt.
            val latestLoadMore = RuntimeFunctions.rememberUpdatedState(first as Function0<Unit>, composer)
            val count: Int = (second as TasksLoaded).items.size
            val impl = composer as ComposerImpl
            impl.startReplaceGroup(5004770)
            val stateChanged = impl.changed(latestLoadMore)
            var effect = impl.rememberedValue()
            if (stateChanged || effect === Composer.Empty) {
                effect = LoadMoreEffect(latestLoadMore, null)
                impl.updateRememberedValue(effect)
            }
            val block = effect as Function2<Any?, Any?, Any?>
            impl.end(false)
            // The effect restarts whenever the item count changes, for example when a loaded page
            // grows the list from 20 to 40 items.
            RuntimeFunctions.launchedEffect(block, count, impl)
        }
        return Unit
    }

    /**
     * Branch 22 lays out rich-text children in a column whose modifier is first. Children are
     * spaced by the resolved style's paragraph spacing, and the content lambda in second is then
     * called with the same RichTextScope.
     */
    private fun renderStyled(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as RichTextScope
        val composer = p2 as Composer
        var changed = (p3 as Number).toInt()
        if ((changed and 6) == 0) {
            changed = changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
        }
        if ((changed and 0x13) == 18 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val scopeFlags = changed and 0xe
            val style = RichTextStyles.resolveDefaults(RichTextStyles.currentRichTextStyle(scope, composer))
            val densityLocal = PlatformLocals.LocalDensity
            val impl = composer as ComposerImpl
            val density = impl.consume(densityLocal) as Density
            val spacing = style.paragraphSpacing
            // paragraphSpacing must be non-null after resolveDefaults, or the !! throws a
            // NullPointerException. The spacing is a text unit and is converted to dp with the
            // current Density before going to spacedBy.
            val arrangement = Arrangement.spacedBy(density.textUnitToDp(spacing!!.packedValue))
            val columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(arrangement, Alignment.Start, impl, 0)
            val keyHash = impl.compoundKeyHash.hashCode()
            val localMap = impl.currentCompositionLocalScope()
            val materialized = ComposedModifiers.materialize(first as Modifier, impl)
            val constructor = ComposeUiNode.Constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            RuntimeFunctions.set(ComposeUiNode.SetMeasurePolicy, columnPolicy, impl)
            RuntimeFunctions.set(ComposeUiNode.SetResolvedCompositionLocals, localMap, impl)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                ComposerHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            RuntimeFunctions.set(ComposeUiNode.SetModifier, materialized, impl)
            (second as Function3<Any?, Any?, Any?, Any?>).invoke(scope, impl, scopeFlags)
            impl.end(true)
        }
        return Unit
    }

    /**
     * Branch 23 writes one string from the Array<String> in second into the RichTextScope in
     * first. The string is chosen by the integer in p1 modulo the array length.
     */
    private fun renderRotatingText(p1: Any?, p2: Any?, p3: Any?): Any? {
        val index = (p1 as Number).toInt()
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if (((if ((changed and 6) == 0) changed or (if ((composer as ComposerImpl).changed(index)) 4 else 2) else changed) and 0x13) == 18
                && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val texts = second as Array<String>
            // Example: index 7 with three strings picks texts[1]. An empty array throws
            // ArithmeticException from the modulo. A negative index gives a negative remainder,
            // such as -1 % 3 = -1, which throws ArrayIndexOutOfBoundsException.
            val text = texts[index % texts.size]
            RichTextViews.text(first as RichTextScope, text, null, null, 0, false, 0, composer, 0)
        }
        return Unit
    }

    /**
     * Branch 24 is the theme selector row for the ThemeMode in second. Selection is handled by a
     * ThemeModeHandler built from the AppearanceComponent in first with index 3.
     */
    private fun renderSettingsRow(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        var changed = (p3 as Number).toInt()
        if ((changed and 6) == 0) {
            changed = changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
        }
        if ((changed and 0x13) == 18 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val impl = composer as ComposerImpl
            impl.startReplaceGroup(5004770)
            val component = first as AppearanceComponent
            val componentChanged = impl.changedInstance(component)
            var handler = impl.rememberedValue()
            if (componentChanged || handler === Composer.Empty) {
                handler = ThemeModeHandler(component, 3)
                impl.updateRememberedValue(handler)
            }
            val onSelect = handler as Function1<Any?, Unit>
            impl.end(false)
            // Only the scope's change bits, changed and 0xe, are forwarded, so themeSelector
            // receives the RowScope's comparison result as its first parameter.
            ThemePicker.themeSelector(scope, onSelect, second as ThemeMode, impl, changed and 0xe)
        }
        return Unit
    }

    /**
     * Branch 25 emits one dropdown item whose text and icon come from MenuSingletons. Its click
     * runs a CloseThenInvoke built from the callback in first and the MutableState in second.
     */
    private fun renderDropdownMenu(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as ColumnScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val itemText = MenuSingletons.itemText
            val impl = composer as ComposerImpl
            impl.startReplaceGroup(-1633490746)
            val onClick = first as Function0<Unit>
            val clickChanged = impl.changed(onClick)
            var action = impl.rememberedValue()
            // Only changed(onClick) keys this cache. A different MutableState arriving with an
            // equal callback keeps the action built with the earlier state.
            if (clickChanged || action === Composer.Empty) {
                action = CloseThenInvoke(onClick, second as MutableState, 7)
                impl.updateRememberedValue(action)
            }
            val onItemClick = action as Function0<Unit>
            impl.end(false)
            MenuItems.dropdownMenuItem(itemText, onItemClick, null, MenuSingletons.itemIcon, null, false, null, null, null, impl, 3078, 500)
        }
        return Unit
    }

    /**
     * Branch 26 is the shared-links screen body in a padded box. It shows a placeholder, a loading
     * view or the link list, depending on SharedLinksState.content in second. The list's
     * load-more, item-click and delete callbacks are bound method references on the
     * SharedLinksComponent in first.
     */
    private fun renderLoadMoreList(p1: Any?, p2: Any?, p3: Any?): Any? {
        val padding = p1 as PaddingValues
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if (((if ((changed and 6) == 0) changed or (if ((composer as ComposerImpl).changed(padding)) 4 else 2) else changed) and 0x13) == 18
                && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val filled = d_2.c(c_2.j(Modifier,
                    padding), 1.0f)
            val boxPolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignment.TopStart, false)
            val impl = composer as ComposerImpl
            val keyHash = impl.compoundKeyHash.hashCode()
            val localMap = impl.currentCompositionLocalScope()
            val materialized = ComposedModifiers.materialize(filled, composer)
            val constructor = ComposeUiNode.Constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            RuntimeFunctions.set(ComposeUiNode.SetMeasurePolicy, boxPolicy, composer)
            RuntimeFunctions.set(ComposeUiNode.SetResolvedCompositionLocals, localMap, composer)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                ComposerHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            RuntimeFunctions.set(ComposeUiNode.SetModifier, materialized, composer)
            val content = ((second as MutableState).value as SharedLinksState).content
            // Content is compared with LinksInitial and LinksLoading by equality, and only then
            // checked to be LinksLoaded. Any other value throws from noBranchMatched.
            if (content == LinksInitial) {
                impl.startReplaceGroup(1326487111)
                CommonViews.placeholder(null, composer, 0)
                impl.end(false)
            } else if (content == LinksLoading) {
                impl.startReplaceGroup(1326592263)
                SharedLinksViews.loading(composer, 0)
                impl.end(false)
            } else {
                if (content !is LinksLoaded) {
                    throw WhenBranches.noBranchMatched(319882138, impl, false)
                }
                impl.startReplaceGroup(1326708203)
                val loaded = content
                val loadingMore = loaded.isLoadingMore
                impl.startReplaceGroup(5004770)
                val component = first as SharedLinksComponent
                val loadMoreChanged = impl.changedInstance(component)
                var loadMore = impl.rememberedValue()
                val empty = Composer.Empty
                if (loadMoreChanged || loadMore === empty) {
                    // Each of the three references is remembered in its own group and rebuilt only
                    // when changedInstance reports a new component, so every run passes the list
                    // the same function objects.
                    loadMore = NoArgMethodReference(0, component, SharedLinksComponent::class.java, "loadMore", "loadMore()V", 0, 23)
                    impl.updateRememberedValue(loadMore)
                }
                val loadMoreFunction = loadMore as KFunction<*>
                impl.end(false)
                val onLoadMore = loadMoreFunction as Function0<Unit>
                impl.startReplaceGroup(5004770)
                val itemClickChanged = impl.changedInstance(component)
                var itemClick = impl.rememberedValue()
                if (itemClickChanged || itemClick === empty) {
                    itemClick = OneArgMethodReference(1, component, SharedLinksComponent::class.java, "onItemClicked", "onItemClicked-aLXsYLg(Ljava/lang/String;)V",
                            0, 15)
                    impl.updateRememberedValue(itemClick)
                }
                val itemClickFunction = itemClick as KFunction<*>
                impl.end(false)
                val onItemClick = itemClickFunction as Function1<Any?, Unit>
                impl.startReplaceGroup(5004770)
                val deleteChanged = impl.changedInstance(component)
                var delete = impl.rememberedValue()
                if (deleteChanged || delete === empty) {
                    delete = OneArgMethodReference(1, component, SharedLinksComponent::class.java, "deleteShareLinkClicked",
                            "deleteShareLinkClicked-BeRDDAI(Ljava/lang/String;)V", 0, 16)
                    impl.updateRememberedValue(delete)
                }
                val deleteFunction = delete as KFunction<*>
                impl.end(false)
                SharedLinksViews.linkList(loaded, loadingMore, onLoadMore, onItemClick, deleteFunction as Function1<Any?, Unit>, null, composer, 0)
                impl.end(false)
            }
            // Closes the padded box; the chosen state view is its only child.
            impl.end(true)
        }
        return Unit
    }

    /**
     * Branch 27 is the trailing part of a shared-link row. While the SharedLinkItem in first is
     * deleting, it shows a small progress indicator in the accent color. Otherwise it shows a
     * secondary text button whose ItemAction calls the handler in second with that item.
     */
    private fun renderConversationRow(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val impl = composer as ComposerImpl
            // This replace group covers only the deleting branch. That branch closes it after the
            // indicator, while the other branch closes it at once and emits its button outside the
            // group.
            impl.startReplaceGroup(1260144859)
            val item = first as SharedLinkItem
            if (item.isDeleting) {
                var colors = impl.consume(ColorLocals.LocalColors) as AppColors?
                if (colors == null) {
                    val provider = impl.consume(ColorLocals.LocalColorProvider) as ColorProvider
                    var mode = impl.consume(ThemeLocals.LocalThemeMode) as ThemeMode?
                    if (mode == null) {
                        impl.startReplaceGroup(1295570122)
                        val inspectionMode = impl.consume(InspectionLocals.LocalInspectionMode) as Boolean
                        impl.end(false)
                        if (inspectionMode) {
                            mode = ThemeMode.STANDARD
                        } else if (E2_2.C(impl, 1295571704, impl, false)) {
                            mode = ThemeMode.LIGHTS_OUT
                        } else {
                            mode = ThemeMode.STANDARD
                        }
                    }
                    colors = provider.colors(mode, impl)
                }
                val accent = colors.accent
                val modifier = Modifier
                val size = 24f
                ProgressIndicators.circular(d_2.l(c_2.l(size, 16f, modifier),
                        size), accent, 2f, 0L, 0, 0.0f, impl, 390, 56)
                impl.end(false)
            } else {
                impl.end(false)
                val label = StringResources.stringResource(impl, 2131821006)
                val style = TextButtonStyle.secondary
                impl.startReplaceGroup(-1633490746)
                val onAction = second as Function1<Any?, Unit>
                // Unlike most caches here, the item is checked with changed, an equality test, so
                // an equal copy of the item reuses the remembered ItemAction.
                val actionChanged = impl.changed(onAction) or impl.changed(item)
                var action = impl.rememberedValue()
                if (actionChanged || action === Composer.Empty) {
                    action = ItemAction(onAction, item, 1)
                    impl.updateRememberedValue(action)
                }
                val onClick = action as Function0<Unit>
                impl.end(false)
                Buttons.button(null, label, style, null, null, null, null, null, false, null, onClick, impl, 384, 0, 1017)
            }
        }
        return Unit
    }

    /**
     * Branch 28 works like renderLazyList but for shared links. It draws a header, holds the
     * callback in first through rememberUpdatedState, and relaunches a LinksLoadMoreEffect
     * whenever the number of items in the LinksLoaded in second changes.
     */
    private fun renderHistoryItems(p1: Any?, p2: Any?, p3: Any?): Any? {
        val itemScope = p1 as androidx.compose.foundation.lazy.a_2
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            SharedLinksViews.listHeader(d_2.d(Modifier, 1.0f), composer, 6)
            val latestLoadMore = RuntimeFunctions.rememberUpdatedState(first as Function0<Unit>, composer)
            val count: Int = (second as LinksLoaded).items.size
            val impl = composer as ComposerImpl
            impl.startReplaceGroup(5004770)
            val stateChanged = impl.changed(latestLoadMore)
            var effect = impl.rememberedValue()
            if (stateChanged || effect === Composer.Empty) {
                effect = LinksLoadMoreEffect(latestLoadMore, null)
                impl.updateRememberedValue(effect)
            }
            val block = effect as Function2<Any?, Any?, Any?>
            impl.end(false)
            RuntimeFunctions.launchedEffect(block, count, impl)
        }
        return Unit
    }

    /**
     * Branches 0 to 10 are written inline, 11 to 28 call the private methods above, and every
     * other value reaches the profile form in the else branch. Every branch returns Unit except 6
     * and 12, which return a Modifier.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (switchIndex) {
            0 -> {
                // Branch 0 does no skipping itself. It passes the scope, the PlaybackState in
                // first and the callback in second to autoPlayItem with only the scope's change
                // bits, changed and 0xe, so the callee decides whether to skip.
                val scope = p1 as AutoPlayItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                AutoPlayContent.autoPlayItem(scope, first as PlaybackState, second as Function1<Any?, Unit>, composer, changed and 0xe)
                return Unit
            }
            1 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Branch 1 is a task summary card: a full-width column with the title, a row
                    // holding the recurrence icon and label, the prompt, and an end-aligned
                    // outlined button that runs the Function0 in second.
                    val modifier = Modifier
                    val cardModifier = O1_2.H(d_2.d(modifier, 1.0f))
                    val arrangement = Arrangement.Top
                    val columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(arrangement, Alignment.Start, composer, 0)
                    val impl = composer as ComposerImpl
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentCompositionLocalScope()
                    val materialized = ComposedModifiers.materialize(cardModifier, composer)
                    val constructor = ComposeUiNode.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    RuntimeFunctions.set(setMeasurePolicy, columnPolicy, composer)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    RuntimeFunctions.set(setLocals, localMap, composer)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        ComposerHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    RuntimeFunctions.set(setModifier, materialized, composer)
                    val summary = first as TaskSummary
                    val title = summary.title
                    val titleModifier = d_2.d(modifier, 1.0f)
                    val titleStyle = AppTheme.typography(composer).titleStyle
                    Texts.text(title, titleModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle, composer,
                            48, 24960, 110588)
                    O1_2.s(composer, 0)
                    val rowModifier = d_2.d(modifier, 1.0f)
                    val centerVertically = Alignment.CenterVertically
                    // The row centers its children vertically and spaces them by
                    // Dimensions.smallSpacing.
                    val rowPolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangement.spacedBy(Dimensions.smallSpacing), centerVertically, composer, 48)
                    val rowKeyHash = impl.compoundKeyHash.hashCode()
                    val rowLocalMap = impl.currentCompositionLocalScope()
                    val rowMaterialized = ComposedModifiers.materialize(rowModifier, composer)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    RuntimeFunctions.set(setMeasurePolicy, rowPolicy, composer)
                    RuntimeFunctions.set(setLocals, rowLocalMap, composer)
                    if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                        ComposerHelpers.updateCompositeKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
                    }
                    RuntimeFunctions.set(setModifier, rowMaterialized, composer)
                    val recurrenceIcon = TaskIcons.recurrence
                    val recurrence = summary.recurrence
                    // RecurrenceLabels.label is called twice, once for the icon's content
                    // description and once for the visible text, so both always describe the same
                    // recurrence.
                    IconComposables.icon(recurrenceIcon, RecurrenceLabels.label(recurrence, composer), d_2.l(modifier, 18f), AppTheme.colorScheme(composer).iconTint,
                            false, composer, 384, 16)
                    val recurrenceLabel = RecurrenceLabels.label(recurrence, composer)
                    if (!(1.0f > 0.0)) {
                        Preconditions.requirementFailed("invalid weight; must be greater than zero")
                    }
                    // The recurrence label gets a layout weight of 1.0f and so takes the row width
                    // left after the icon.
                    Texts.text(recurrenceLabel, LayoutWeightElement(true, l2_2.q(1.0f, Float.MAX_VALUE)), 0L, null, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262140)
                    // Closes only the row. The column stays open for the prompt and button and is
                    // closed by the last end(true) of this branch.
                    impl.end(true)
                    O1_2.s(composer, 0)
                    val promptModifier = d_2.d(modifier, 1.0f)
                    val bodyStyle = AppTheme.typography(composer).bodyStyle
                    val promptColor = AppTheme.colorScheme(composer).secondaryText
                    Texts.text(summary.prompt, promptModifier, promptColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle,
                            composer, 48, 0, 131064)
                    O1_2.l(composer, 0)
                    val end = Alignment.End
                    // HorizontalAlignElement(End) places the button at the column's end edge,
                    // while the other children sit at the start.
                    Buttons.button(HorizontalAlignElement(end), StringResources.stringResource(composer, 2131821033), OutlineButtonStyle.primary, null, null, null,
                            null, null, false, null, second as Function0<Unit>, composer, 384, 0, 1016)
                    impl.end(true)
                }
                return Unit
            }
            2 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Branch 2 uses shouldExecute instead of the usual skip test. It passes bit 0 as
                // the force flag and whether the skip pattern 16 is absent; when shouldExecute
                // returns false, the group is skipped.
                val notSkippable = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(forceFlag, notSkippable)) {
                    var builder = impl.rememberedValue()
                    // One ContentBuilder is remembered for the life of the group and reused on
                    // every run.
                    if (builder === Composer.Empty) {
                        builder = ContentBuilder()
                        impl.updateRememberedValue(builder)
                    }
                    val contentBuilder = builder as ContentBuilder
                    // Items are cleared before the Function1 in second refills the builder, so
                    // each run renders only the items added during that run rather than adding to
                    // those from earlier runs.
                    contentBuilder.items.clear()
                    (second as Function1<Any?, Unit>).invoke(contentBuilder)
                    // The builder is rendered with the BuilderConfig in first, and only after it
                    // has been filled.
                    contentBuilder.render(first as BuilderConfig, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                // Branch 3 is animated-visibility content: a full-width column spaced by 8 with
                // one filter chip per FilterOption in the Set in first. There is no skip check, so
                // the body runs on every call.
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val fillWidth = d_2.d(Modifier, 1.0f)
                val spacing = Arrangement.spacedBy(8f)
                val columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(spacing, Alignment.Start, composer, 6)
                val impl = composer as ComposerImpl
                val keyHash = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentCompositionLocalScope()
                val materialized = ComposedModifiers.materialize(fillWidth, composer)
                val constructor = ComposeUiNode.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                RuntimeFunctions.set(ComposeUiNode.SetMeasurePolicy, columnPolicy, composer)
                RuntimeFunctions.set(ComposeUiNode.SetResolvedCompositionLocals, localMap, composer)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposerHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                RuntimeFunctions.set(ComposeUiNode.SetModifier, materialized, composer)
                impl.startReplaceGroup(-1747772308)
                // Chips follow the set's iteration order. Every iteration opens a replace group
                // with the same key, so remembered SelectActions are matched to chips by position.
                // changedInstance(option) rebuilds an action when a different option lands in that
                // position, and changed(onSelect) rebuilds it when the handler in second changes.
                for (option in first as Set<FilterOption>) {
                    impl.startReplaceGroup(-1633490746)
                    val onSelect = second as Function1<Any?, Unit>
                    val selectChanged = impl.changed(onSelect) or impl.changedInstance(option)
                    var action = impl.rememberedValue()
                    if (selectChanged || action === Composer.Empty) {
                        action = SelectAction(onSelect, option, 1)
                        impl.updateRememberedValue(action)
                    }
                    val onClick = action as Function0<Unit>
                    impl.end(false)
                    CommonViews.filterChip(option, onClick, null, composer, 0)
                }
                impl.end(false)
                impl.end(true)
                return Unit
            }
            4 -> {
                // Branch 4 is a lazy-list item for one Attachment in first: a clipped box with the
                // image loaded asynchronously and a close icon at the top end, which removes the
                // attachment through the handler in second.
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if ((composer as ComposerImpl).changed(itemScope)) 4 else 2) else changed) and 0x13) == 18
                        && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val itemModifier = androidx.compose.foundation.lazy.a_2.a(itemScope,
                            d_2.l(ClipModifiers.clip(modifier,
                            (PreviewShapes.thumbnailShape as Lazy<*>).value as CornerShape), 120f))
                    val boxPolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignment.TopStart, false)
                    val impl = composer as ComposerImpl
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentCompositionLocalScope()
                    val materialized = ComposedModifiers.materialize(itemModifier, composer)
                    val constructor = ComposeUiNode.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    RuntimeFunctions.set(ComposeUiNode.SetMeasurePolicy, boxPolicy, composer)
                    RuntimeFunctions.set(ComposeUiNode.SetResolvedCompositionLocals, localMap, composer)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        ComposerHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    RuntimeFunctions.set(ComposeUiNode.SetModifier, materialized, composer)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    impl.startReplaceGroup(1849434622)
                    var keyState = impl.rememberedValue()
                    val empty = Composer.Empty
                    val noKey: CacheKey? = null
                    // The cache-key state starts as null and is remembered with no keys, so it
                    // lives as long as this item stays in composition.
                    if (keyState === empty) {
                        keyState = RuntimeFunctions.mutableStateOf(null)
                        impl.updateRememberedValue(keyState)
                    }
                    val cacheKeyState = keyState as MutableState
                    impl.end(false)
                    // The image request is not remembered. It is built again on every run from the
                    // current LocalContext and the attachment's uri.
                    val builder = ImageRequestBuilder(impl.consume(LocalContext) as Context)
                    val attachment = first as Attachment
                    builder.data = attachment.uri
                    val cachedKey = cacheKeyState.value as String?
                    builder.memoryCacheKey = if (cachedKey != null) CacheKey(cachedKey, emptyMap<String, String>()) else noKey
                    val request = builder.build()
                    val background = ColorFunctions.copyWithAlpha(0.05f, AppTheme.colorScheme(composer).secondaryText)
                    val imageModifier = androidx.compose.foundation.a_2.b(boxScope.b(modifier), background, RectangleShapes.rectangle)
                    // The same color, secondaryText at 0.05 alpha, serves both as the box
                    // background and as the placeholder painter shown by asyncImage.
                    val placeholder = ColorPainter(background)
                    val crop = ContentScales.crop
                    impl.startReplaceGroup(5004770)
                    var onState = impl.rememberedValue()
                    if (onState === empty) {
                        // A StateSetter built from cacheKeyState with index 3 becomes the image's
                        // state callback. Both are remembered without keys, so the same callback
                        // object is reused across recompositions.
                        onState = StateSetter(cacheKeyState, 3)
                        impl.updateRememberedValue(onState)
                    }
                    val onStateChange = onState as Function1<Any?, Unit>
                    impl.end(false)
                    AsyncImages.asyncImage(request, null, imageModifier, placeholder, null, onStateChange, crop, null, composer, 12582960, 31600)
                    val closeIcon = Icons.close
                    val dismissModifier = c_2.k(O1_2.u(androidx.compose.foundation.a_2.b(d_2.l(c_2.k(modifier,
                            4f), 32f), ColorFunctions.copyWithAlpha(0.8f, AppTheme.colorScheme(composer).overlay), AppTheme.shapes(composer).pill), 1f, AppTheme.colorScheme(composer).outline,
                            AppTheme.shapes(composer).pill), 8f)
                    impl.startReplaceGroup(-1633490746)
                    val onRemove = second as Function1<Any?, Unit>
                    // Removal is keyed on changed(onRemove) and changedInstance(attachment), so a
                    // new handler or a different Attachment object rebuilds the RemoveAttachment.
                    val removeChanged = impl.changed(onRemove) or impl.changedInstance(attachment)
                    var remove = impl.rememberedValue()
                    if (removeChanged || remove === empty) {
                        remove = RemoveAttachment(1, onRemove, attachment)
                        impl.updateRememberedValue(remove)
                    }
                    val onDismiss = remove as Function0<Unit>
                    impl.end(false)
                    // The close icon is placed at TopEnd inside the box, on top of the image, with
                    // its clickable modifier carrying the cached removal action.
                    IconComposables.icon(closeIcon, "dismiss",
                            boxScope.a(androidx.compose.foundation.a_2.e(dismissModifier, false, null, null, onDismiss, 15), Alignment.TopEnd), 0L,
                            false, composer, 48, 24)
                    impl.end(true)
                }
                return Unit
            }
            5 -> {
                // Branch 5 fills a BoxWithConstraints. It draws an image whose size comes from the
                // box's maximum width, tinted with colors.imageTint and aligned top-center, and
                // below it a bottom-aligned lazy column spaced by 24. The column's content padding
                // is first, and its content comes from a StateSetter over the MutableState in
                // second.
                val constraintsScope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if ((composer as ComposerImpl).changed(constraintsScope)) 4 else 2) else changed) and 0x13) == 18
                        && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val impl = composer as ComposerImpl
                    // This replace group covers only the image and its color lookup; it closes
                    // before the list is set up.
                    impl.startReplaceGroup(275756031)
                    // maxWidth from the constraints is in pixels. pxToDp with the current Density
                    // converts it, so 1080 px at density 3.0 gives 360 dp.
                    val imageSize = (impl.consume(PlatformLocals.LocalDensity) as Density).pxToDp(
                            ConstraintValues.maxWidth((constraintsScope as BoxWithConstraintsScopeImpl).constraints))
                    val painter = Widgets.painterResource(2131230816, impl, 0)
                    val modifier = Modifier
                    val sized = d_2.l(modifier, imageSize)
                    val topCenter = Alignment.TopCenter
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val aligned = boxScope.a(sized, topCenter)
                    var colors = impl.consume(ColorLocals.LocalColors) as AppColors?
                    if (colors == null) {
                        val provider = impl.consume(ColorLocals.LocalColorProvider) as ColorProvider
                        var mode = impl.consume(ThemeLocals.LocalThemeMode) as ThemeMode?
                        if (mode == null) {
                            impl.startReplaceGroup(1295570122)
                            val inspectionMode = impl.consume(InspectionLocals.LocalInspectionMode) as Boolean
                            impl.end(false)
                            if (inspectionMode) {
                                mode = ThemeMode.STANDARD
                            } else if (E2_2.C(impl, 1295571704, impl, false)) {
                                mode = ThemeMode.LIGHTS_OUT
                            } else {
                                mode = ThemeMode.STANDARD
                            }
                        }
                        colors = provider.colors(mode, impl)
                    }
                    val tint = colors.imageTint
                    ImageViews.image(painter, null, aligned, null, null, 0.0f, TintFilter(tint, 17), impl, 48, 56)
                    impl.end(false)
                    val bottom = boxScope.a(modifier, Alignment.BottomCenter)
                    val spacing = Arrangement.spacedBy(24f)
                    impl.startReplaceGroup(5004770)
                    val state = second as MutableState
                    val stateChanged = impl.changed(state)
                    var content = impl.rememberedValue()
                    // The StateSetter built from second with index 5 is the list content. It is
                    // rebuilt only when changed(state) reports a different MutableState.
                    if (stateChanged || content === Composer.Empty) {
                        content = StateSetter(state, 5)
                        impl.updateRememberedValue(content)
                    }
                    val listContent = content as Function1<Any?, Unit>
                    impl.end(false)
                    Widgets.lazyColumn(bottom, null, first as PaddingValues, false, spacing, null, null, false, null, listContent, impl, 24576, 490)
                }
                return Unit
            }
            6 -> {
                // Branch 6 returns a Modifier that handles drag gestures for the InteractionState
                // in first and reports through the callback in second. It remembers a
                // composition-bound coroutine scope, a nullable drag state and the latest
                // callback, and gives them to a DragHandler used by pointerInput.
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(-102778667)
                var scopeValue = impl.rememberedValue()
                val empty = Composer.Empty
                if (scopeValue === empty) {
                    scopeValue = RuntimeFunctions.createCoroutineScope(impl)
                    impl.updateRememberedValue(scopeValue)
                }
                val coroutineScope = scopeValue as CompositionScope
                var dragValue = impl.rememberedValue()
                if (dragValue === empty) {
                    dragValue = RuntimeFunctions.mutableStateOf(null)
                    impl.updateRememberedValue(dragValue)
                }
                val dragState = dragValue as MutableState
                // rememberUpdatedState keeps one State object whose value is the newest callback,
                // so the DragHandler below is not rebuilt when only the callback changes.
                val latestCallback = RuntimeFunctions.rememberUpdatedState(second as Function1<Any?, Unit>, impl)
                val interactions = first as InteractionState
                val interactionsChanged = impl.changed(interactions)
                var disposable = impl.rememberedValue()
                if (interactionsChanged || disposable === empty) {
                    disposable = EffectLambda(16, dragState, interactions)
                    impl.updateRememberedValue(disposable)
                }
                // The disposable effect is keyed on interactions. A new InteractionState disposes
                // the old effect and starts a fresh EffectLambda with the same drag state.
                RuntimeFunctions.disposableEffect(interactions, disposable as Function1<Any?, Any?>, impl)
                val companion = Modifier
                val handlerChanged = impl.changedInstance(coroutineScope) or impl.changed(interactions) or impl.changed(latestCallback)
                var handler = impl.rememberedValue()
                if (handlerChanged || handler === empty) {
                    handler = DragHandler(coroutineScope, dragState, interactions, latestCallback)
                    impl.updateRememberedValue(handler)
                }
                // pointerInput is keyed on interactions, so gesture handling restarts only when
                // that object changes. All the remember calls above run in a fixed order inside
                // this replace group, which keeps their slots aligned.
                val result = PointerInputModifiers.pointerInput(companion, interactions, handler as PointerInputEventHandler)
                impl.end(false)
                return result
            }
            7 -> {
                // Branch 7 is a label row: an optional IconAsset from first, tagged "label-icon",
                // followed by the String in second as text.
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val impl = composer as ComposerImpl
                    // The group wraps the optional icon, so the slots used by the text after it
                    // stay in place whether first is null or not.
                    impl.startReplaceGroup(1680174376)
                    if ((first as IconAsset?) != null) {
                        val modifier = Modifier
                        val fill: FillElement = d_2.b
                        modifier.then(fill)
                        val tagged = androidx.compose.ui.platform.a_2.a(fill, "label-icon")
                        IconComposables.icon(first as IconAsset, null, tagged, 0L, false, impl, 432, 24)
                    }
                    impl.end(false)
                    Texts.text((second as String).toString(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 1, 0, null, null, impl, 0, 24576, 245758)
                }
                return Unit
            }
            8 -> {
                // Branch 8 fills a sort menu with the OptionList in first. Its dismiss action, a
                // ToggleOff over the MutableState in second, is remembered with no keys and so
                // keeps the state given on the first composition.
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val menu = SortMenu
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(5004770)
                    var dismiss = impl.rememberedValue()
                    if (dismiss === Composer.Empty) {
                        dismiss = ToggleOff(second as MutableState, 8)
                        impl.updateRememberedValue(dismiss)
                    }
                    val onDismiss = dismiss as Function0<Unit>
                    impl.end(false)
                    menu.items(scope, first as OptionList, onDismiss, impl, (changed and 0xe) or 0xd80)
                }
                return Unit
            }
            9 -> {
                // Branch 9 renders the task create-or-edit sheet. An outer column holds a header
                // and then a scrolling column, which contains an inner column of form fields
                // followed by two notification switches. Callbacks are bound references on the
                // TaskUpsertController in first, and values come from TaskUpsertState in second.
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val fillWidth = d_2.d(modifier, 1.0f)
                    val top = Arrangement.Top
                    val start = Alignment.Start
                    val columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(top, start, composer, 0)
                    val impl = composer as ComposerImpl
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentCompositionLocalScope()
                    val materialized = ComposedModifiers.materialize(fillWidth, composer)
                    val constructor = ComposeUiNode.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    RuntimeFunctions.set(setMeasurePolicy, columnPolicy, composer)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    RuntimeFunctions.set(setLocals, localMap, composer)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        ComposerHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    RuntimeFunctions.set(setModifier, materialized, composer)
                    val stateHolder: State = second as MutableState
                    // canSave goes to sheetHeader together with the cached dismiss and save
                    // references.
                    val canSave = (stateHolder.value as TaskUpsertState).canSave
                    impl.startReplaceGroup(5004770)
                    val controller = first as TaskUpsertController
                    val dismissChanged = impl.changedInstance(controller)
                    var dismiss = impl.rememberedValue()
                    val empty = Composer.Empty
                    if (dismissChanged || dismiss === empty) {
                        // Each reference is cached in its own group and rebuilt only when
                        // changedInstance reports a new controller. These groups must run in the
                        // same order on every pass so their slots line up.
                        dismiss = TaskNoArgReference(0, controller, TaskUpsertComponent::class.java, "onDismissRequest", "onDismissRequest()V", 0, 24)
                        impl.updateRememberedValue(dismiss)
                    }
                    val dismissFunction = dismiss as KFunction<*>
                    impl.end(false)
                    val onDismiss = dismissFunction as Function0<Unit>
                    impl.startReplaceGroup(5004770)
                    val saveChanged = impl.changedInstance(controller)
                    var save = impl.rememberedValue()
                    if (saveChanged || save === empty) {
                        save = TaskNoArgReference(0, controller, TaskUpsertComponent::class.java, "onSaveClick", "onSaveClick()V", 0, 25)
                        impl.updateRememberedValue(save)
                    }
                    val saveFunction = save as KFunction<*>
                    impl.end(false)
                    val onSave = saveFunction as Function0<Unit>
                    CommonViews.sheetHeader(3072, d_2.d(modifier, 1.0f), onDismiss, onSave, composer, canSave)
                    O1_2.s(composer, 0)
                    // The scrolling column is the second node. It stays open until after the
                    // notification switches.
                    val scrollable = c_2.o(Widgets.verticalScroll(d_2.d(modifier,
                            1.0f), Widgets.rememberScrollState(0, composer, 0, 1), false, 14), 0.0f, 0.0f, 0.0f, 8f, 7)
                    val formPolicy = ColumnMeasurePolicies.columnMeasurePolicy(top, start, composer, 0)
                    val formKeyHash = impl.compoundKeyHash.hashCode()
                    val formLocalMap = impl.currentCompositionLocalScope()
                    val formMaterialized = ComposedModifiers.materialize(scrollable, composer)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    RuntimeFunctions.set(setMeasurePolicy, formPolicy, composer)
                    RuntimeFunctions.set(setLocals, formLocalMap, composer)
                    if (impl.inserting || impl.rememberedValue() != formKeyHash) {
                        ComposerHelpers.updateCompositeKeyHash(formKeyHash, impl, formKeyHash, setKeyHash)
                    }
                    RuntimeFunctions.set(setModifier, formMaterialized, composer)
                    O1_2.s(composer, 0)
                    // The field column is the third node, nested in the scrolling column; it is
                    // closed by the end(true) after the prompt field.
                    val fieldsModifier = c_2.m(d_2.d(modifier,
                            1.0f), 16f, 0.0f, 2)
                    val fieldsPolicy = ColumnMeasurePolicies.columnMeasurePolicy(top, start, composer, 0)
                    val fieldsKeyHash = impl.compoundKeyHash.hashCode()
                    val fieldsLocalMap = impl.currentCompositionLocalScope()
                    val fieldsMaterialized = ComposedModifiers.materialize(fieldsModifier, composer)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    RuntimeFunctions.set(setMeasurePolicy, fieldsPolicy, composer)
                    RuntimeFunctions.set(setLocals, fieldsLocalMap, composer)
                    if (impl.inserting || impl.rememberedValue() != fieldsKeyHash) {
                        ComposerHelpers.updateCompositeKeyHash(fieldsKeyHash, impl, fieldsKeyHash, setKeyHash)
                    }
                    RuntimeFunctions.set(setModifier, fieldsMaterialized, composer)
                    // Each field reads stateHolder.value afresh, so every field read subscribes
                    // this branch to the sheet state.
                    val title = (stateHolder.value as TaskUpsertState).title
                    impl.startReplaceGroup(5004770)
                    val titleChanged = impl.changedInstance(controller)
                    var titleChange = impl.rememberedValue()
                    if (titleChanged || titleChange === empty) {
                        titleChange = TaskOneArgReference(1, controller, TaskUpsertComponent::class.java, "onTitleChange", "onTitleChange(Ljava/lang/String;)V",
                                0, 12)
                        impl.updateRememberedValue(titleChange)
                    }
                    val titleChangeFunction = titleChange as KFunction<*>
                    impl.end(false)
                    val titleModifier = d_2.d(modifier, 1.0f)
                    SharedViews.textField(title, titleChangeFunction as Function1<Any?, Unit>, titleModifier, false, false, null, TaskUpsertSingletons.titleLabel,
                            TaskUpsertSingletons.titlePlaceholder, null, null, 1, 0, null,
                            null, null, null, composer, 14156160, 6, 64312)
                    O1_2.l(composer, 0)
                    val recurrence = (stateHolder.value as TaskUpsertState).recurrence
                    impl.startReplaceGroup(5004770)
                    val recurrenceTypeChanged = impl.changedInstance(controller)
                    var recurrenceTypeChange = impl.rememberedValue()
                    if (recurrenceTypeChanged || recurrenceTypeChange === empty) {
                        recurrenceTypeChange = TaskOneArgReference(1, controller, TaskUpsertComponent::class.java, "onRecurrenceTypeChange",
                                "onRecurrenceTypeChange(Lai/x/grok/tasks/upsert/GrokTaskUpsertComponent\$RecurrenceType;)V",
                                0, 13)
                        impl.updateRememberedValue(recurrenceTypeChange)
                    }
                    val recurrenceTypeFunction = recurrenceTypeChange as KFunction<*>
                    impl.end(false)
                    CommonViews.recurrenceTypePicker(recurrence, recurrenceTypeFunction as Function1<Any?, Unit>, d_2.d(modifier, 1.0f), composer, 384)
                    O1_2.l(composer, 0)
                    val currentRecurrence = (stateHolder.value as TaskUpsertState).recurrence
                    impl.startReplaceGroup(5004770)
                    val recurrenceChanged = impl.changedInstance(controller)
                    var recurrenceChange = impl.rememberedValue()
                    if (recurrenceChanged || recurrenceChange === empty) {
                        recurrenceChange = TaskOneArgReference(1, controller, TaskUpsertComponent::class.java, "onRecurrenceChange",
                                "onRecurrenceChange(Lai/x/grok/tasks/GrokTaskRecurrence;)V", 0, 14)
                        impl.updateRememberedValue(recurrenceChange)
                    }
                    val recurrenceFunction = recurrenceChange as KFunction<*>
                    impl.end(false)
                    CommonViews.recurrencePicker(currentRecurrence, recurrenceFunction as Function1<Any?, Unit>, d_2.d(modifier, 1.0f), composer, 384)
                    O1_2.l(composer, 0)
                    val prompt = (stateHolder.value as TaskUpsertState).prompt
                    impl.startReplaceGroup(5004770)
                    val promptChanged = impl.changedInstance(controller)
                    var promptChange = impl.rememberedValue()
                    if (promptChanged || promptChange === empty) {
                        promptChange = TaskOneArgReference(1, controller, TaskUpsertComponent::class.java, "onPromptChange",
                                "onPromptChange(Ljava/lang/String;)V", 0, 15)
                        impl.updateRememberedValue(promptChange)
                    }
                    val promptChangeFunction = promptChange as KFunction<*>
                    impl.end(false)
                    val promptModifier = d_2.o(d_2.d(modifier,
                            1.0f), 0.0f, 148f, 0.0f, 0.0f, 13)
                    SharedViews.textField(prompt, promptChangeFunction as Function1<Any?, Unit>, promptModifier, false, false, null, TaskUpsertSingletons.promptLabel,
                            TaskUpsertSingletons.promptPlaceholder, null, null, 5, 1, null,
                            null, null, null, composer, 14156160, 54, 62264)
                    O1_2.l(composer, 0)
                    // Closes the field column, so the push and email switches that follow are
                    // children of the scrolling column.
                    impl.end(true)
                    val pushEnabled = (stateHolder.value as TaskUpsertState).notificationSettings.pushEnabled
                    val pushLabel = StringResources.stringResource(composer, 2131821047)
                    impl.startReplaceGroup(5004770)
                    val pushChanged = impl.changedInstance(controller)
                    var pushChange = impl.rememberedValue()
                    if (pushChanged || pushChange === empty) {
                        pushChange = TaskOneArgReference(1, controller, TaskUpsertComponent::class.java, "onPushNotificationsSettingChange",
                                "onPushNotificationsSettingChange(Z)V", 0, 16)
                        impl.updateRememberedValue(pushChange)
                    }
                    val pushFunction = pushChange as KFunction<*>
                    impl.end(false)
                    // The push and email switches each bind their own TaskOneArgReference, cached
                    // per controller instance like the field callbacks above.
                    SwitchRows.switchRow(pushLabel, d_2.d(modifier, 1.0f), null, null, pushEnabled, false,
                            pushFunction as Function1<Any?, Unit>, composer, 48, 44)
                    val emailEnabled = (stateHolder.value as TaskUpsertState).notificationSettings.emailEnabled
                    val emailLabel = StringResources.stringResource(composer, 2131821044)
                    impl.startReplaceGroup(5004770)
                    val emailChanged = impl.changedInstance(controller)
                    var emailChange = impl.rememberedValue()
                    if (emailChanged || emailChange === empty) {
                        emailChange = TaskOneArgReference(1, controller, TaskUpsertComponent::class.java, "onEmailNotificationsSettingChange",
                                "onEmailNotificationsSettingChange(Z)V", 0, 17)
                        impl.updateRememberedValue(emailChange)
                    }
                    val emailFunction = emailChange as KFunction<*>
                    impl.end(false)
                    SwitchRows.switchRow(emailLabel, d_2.d(modifier, 1.0f), null, null, emailEnabled, false,
                            emailFunction as Function1<Any?, Unit>, composer, 48, 44)
                    // Closes the scrolling column, then the outer column opened at the start of
                    // the branch.
                    impl.end(true)
                    impl.end(true)
                }
                return Unit
            }
            10 -> {
                // Branch 10 calls the ComposableLambda in first with second as its argument and
                // change flags 0, inside a center-aligned box whose modifier is built from
                // TabDimensions.tabSize.
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val sized = d_2.l(Modifier, TabDimensions.tabSize)
                    val boxPolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignment.Center, false)
                    val impl = composer as ComposerImpl
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentCompositionLocalScope()
                    val materialized = ComposedModifiers.materialize(sized, composer)
                    val constructor = ComposeUiNode.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    RuntimeFunctions.set(ComposeUiNode.SetMeasurePolicy, boxPolicy, composer)
                    RuntimeFunctions.set(ComposeUiNode.SetResolvedCompositionLocals, localMap, composer)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        ComposerHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    RuntimeFunctions.set(ComposeUiNode.SetModifier, materialized, composer)
                    (first as ComposableLambda).invoke(second, composer, 0)
                    impl.end(true)
                }
                return Unit
            }
            11 -> return renderCard(p1, p2, p3)
            12 -> return provideSelectionState(p1, p2, p3)
            13 -> return renderScreenBody(p1, p2, p3)
            14 -> return renderLazyItem(p1, p2, p3)
            15 -> return renderItemCount(p1, p2, p3)
            16 -> return renderSheetContent(p1, p2, p3)
            17 -> return renderBlockQuote(p1, p2, p3)
            18 -> return renderSettingsSection(p1, p2, p3)
            19 -> return renderRecurrenceContent(p1, p2, p3)
            20 -> return renderActionSheet(p1, p2, p3)
            21 -> return renderLazyList(p1, p2, p3)
            22 -> return renderStyled(p1, p2, p3)
            23 -> return renderRotatingText(p1, p2, p3)
            24 -> return renderSettingsRow(p1, p2, p3)
            25 -> return renderDropdownMenu(p1, p2, p3)
            26 -> return renderLoadMoreList(p1, p2, p3)
            27 -> return renderConversationRow(p1, p2, p3)
            28 -> return renderHistoryItems(p1, p2, p3)
            else -> {
                // Every switchIndex not handled above, including 29 and higher and all negatives,
                // renders the user-profile form. It collects the controller's event flow, reads
                // the form from the UserProfileState in second, and sends form events through a
                // sendEvent reference cached per UserProfileController instance.
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as ComposerImpl).changed(padding)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val controller = first as UserProfileController
                    // eventCollector is given controller.eventFlow before the form is emitted, on
                    // every run that is not skipped.
                    SharedViews.eventCollector(controller.eventFlow, composer, 0)
                    val form = ((second as MutableState).value as UserProfileState).form
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(5004770)
                    val controllerChanged = impl.changedInstance(controller)
                    var sendEvent = impl.rememberedValue()
                    if (controllerChanged || sendEvent === Composer.Empty) {
                        val reference = OneArgMethodReference(1, controller, UserProfileComponent::class.java, "sendEvent",
                                "sendEvent(Lcom/x/grok/history/settings/userprofile/GrokUserProfileComponent\$Event;)V",
                                0, 17)
                        impl.updateRememberedValue(reference)
                        sendEvent = reference
                    }
                    val sendEventFunction = sendEvent as KFunction<*>
                    impl.end(false)
                    // (changed shl 3) and 0x70 moves the padding's change bits from bits 1 to 3
                    // into bits 4 to 6, the slot of profileForm's second argument. For example,
                    // changed = 2 (padding same) becomes 16, and 4 (padding changed) becomes 32.
                    ProfileViews.profileForm(form, padding, sendEventFunction as Function1<Any?, Unit>, null, impl, (changed shl 3) and 0x70)
                }
                return Unit
            }
        }
    }
}

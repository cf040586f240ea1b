/*
 * Renders one of eighteen numbered Compose bodies, or a fallback body for any other kind, when the
 * composition runtime calls invoke with a receiver scope, the Composer and an int of changed
 * flags. Most bodies first test those flags and skip the whole group when nothing they read has
 * changed and the composer allows skipping. They then build their callbacks, cache them with
 * rememberedValue and updateRememberedValue, and rebuild them only when a key passed to changed or
 * changedInstance differs. Kinds 3, 5, 6 and 7 open a layout node directly and must close it with
 * endNode. Kind 16 builds another instance of this class with kind 15 to draw each action item.
 */
package app.ui.compose

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalConfiguration
import app.actions.ContextActionLambda
import app.callbacks.ValueChangeLambda
import app.cards.FeedCards
import app.colors.AppColorLocals
import app.colors.AppColors
import app.colors.AppColorsFactory
import app.common.ChildEntry
import app.common.ThemeAccess
import app.controls.Controls
import app.dates.DateSelection
import app.design.AppBarStyles
import app.design.ButtonOptions
import app.design.ButtonVariant
import app.design.RowStyles
import app.dividers.Dividers
import app.drafts.DraftSettings
import app.drafts.DraftValue
import app.editing.EditingSession
import app.editorviews.EditorSections
import app.feed.FeedCard
import app.feed.FeedCardItem
import app.feed.OptionsSheetState
import app.feed.SheetContents
import app.forms.FieldStyles
import app.forms.FormState
import app.handlers.HandlerLambda
import app.icons.IconViews
import app.iconset.AppIcons
import app.images.EmptyState
import app.ixlero.ErrorState
import app.images.ImageContent
import app.images.ImageScope
import app.images.ImageScopeImpl
import app.images.ImageSource
import app.images.ImageState
import app.ixlero.LoadingState
import app.images.SuccessState
import app.imageviews.ImageViews
import app.lambdas.CapturingLambda
import app.lambdas.SelectionToggleLambda
import app.material.Arrangements
import app.layout.BoxPolicies
import app.layout.ColumnPolicies
import app.layout.RowContentScope
import app.layout.Spacers
import app.lists.LazyLists
import app.material.DateFormatter
import app.material.DateFormatters
import app.material.MenuItems
import app.material.TextViews
import app.menus.MenuItemContents
import app.messageactions.MessageAction
import app.messageactions.MessageActionComposables
import app.messageactions.MessageActionItems
import app.messageactions.MessageActionLambda
import app.messaging.MessageActionHandler
import app.modifiers.ModifierClips
import app.navigation.ChildContent
import app.notifications.ToggleSectionState
import app.offers.OfferDetails
import app.offers.OfferEntry
import app.offers.OfferSummary
import app.options.OptionKind
import app.prefs.ToggleCallbackLambda
import app.prefs.ValueCallbackLambda
import app.preview.InspectionLocals
import app.resources.Strings
import app.rows.OptionRows
import app.runtime.ComposableLambdas
import app.scaling.ImageScales
import app.screens.ScreenComposables
import app.selection.Selection
import app.settings.SettingsModel
import app.shapes.Shapes
import app.sharing.ShareSheetFailed
import app.sharing.ShareSheetLoading
import app.sharing.ShareSheetModel
import app.sharing.ShareSheetReady
import app.sharing.ShareSheetState
import app.ui.compose.StateSetterLambda
import app.store.PurchaseState
import app.store.SelectLambda
import app.text.TextAlignment
import app.text.TextWeight
import app.theme.ThemeSpec
import app.theme.ThemeVariant
import app.theme.ThemeVariants
import app.transitions.StackAnimationScope
import app.widgets.Widgets
import kotlin.reflect.KFunction

/**
 * Composable content bodies selected by [kind]; each body reads its captures from
 * [context], [payload] and [extra].
 */
class ComposeContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Picks the branch in invoke. Values 0 to 17 each have a branch, and every other value,
     * negative ones included, goes to the editor-section fallback.
     */
    @JvmField
    val kind: Int
    /**
     * The three capture slots are untyped, and each branch casts them to its own types. A slot
     * holding the wrong type for its kind fails with a ClassCastException only when invoke runs,
     * not when the object is built.
     */
    @JvmField
    val payload: Any?
    @JvmField
    val context: Any?
    @JvmField
    val extra: Any?

    constructor(kind: Int, payload: Any?, context: Any?, extra: Any?, overloadMarker: Boolean) {
        // Copies each argument into the slot of the same name. The trailing boolean is not stored
        // anywhere.
        this.kind = kind
        this.payload = payload
        this.context = context
        this.extra = extra
    }

    constructor(context: Any?, extra: Function1<*, *>, payload: Function<*>, kind: Int) {
        // Arguments come in the order context, extra, payload, kind, which is not the field order.
        // A caller passing positionally must put the one-argument function second and the payload
        // function third.
        this.kind = kind
        this.context = context
        this.extra = extra
        this.payload = payload
    }

    constructor(context: Any?, payload: Any?, extra: Any?, kind: Int) {
        // Arguments come in the order context, payload, extra, kind. Kind 16 uses this overload
        // for its kind-15 item renderer, so the item scope goes to context, the action to payload
        // and the handler to extra.
        this.kind = kind
        this.context = context
        this.payload = payload
        this.extra = extra
    }

    /**
     * Body for kind 13. Inside a row scope it draws a read-only date field showing the formatted
     * selection, a spacer and a calendar icon. The field and the icon share the same open
     * callback.
     */
    @Suppress("UNCHECKED_CAST")
    private fun renderSettingsRow(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val rowScope = receiver as RowContentScope
        val composer = composerArg as Composer
        val flags = (changedArg as Number).toInt()
        // If bits 6 are clear, bit 4 is set when the scope changed and bit 2 when it did not.
        // Trace: flags 16 with an unchanged scope becomes 18, and 18 and 0x13 is 18, so the body
        // skips if the composer is skipping. With a changed scope the flags become 20, which masks
        // to 16, so the body renders.
        if (((if ((flags and 6) == 0) flags or (if (composer.changed(rowScope)) 4 else 2) else flags) and 0x13) == 18
            && composer.skipping
        ) {
            composer.skipToGroupEnd()
        } else {
            // The open callback is cached and rebuilt only when a different SettingsModel instance
            // arrives. It captures extra, cast to MutableState, as it is at build time.
            composer.startReplaceGroup(-1633490746)
            val model = context as SettingsModel
            val invalid = composer.changedInstance(model)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = io.intercom.android.sdk.survey.ui.questiontype.d_2(model, extra as MutableState<*>, 2)
                composer.updateRememberedValue(onClick)
            }
            val onOpen = onClick as Function0<*>
            composer.endReplaceGroup()
            composer.startReplaceGroup(-712306659)
            composer.startReplaceGroup(1849434622)
            var formatter = composer.rememberedValue()
            // No key guards the formatter, so one instance is made on first composition and reused
            // on every later pass.
            if (formatter === Composer.Empty) {
                formatter = DateFormatters.create()
                composer.updateRememberedValue(formatter)
            }
            val dateFormatter = formatter as DateFormatter
            composer.endReplaceGroup()
            // Only the first locale in the current Configuration is used for formatting.
            val locale = (composer.consume(LocalConfiguration) as Configuration).locales.get(0)
            composer.startReplaceGroup(5004770)
            val selection = payload as DateSelection?
            val invalidSelection = composer.changed(selection)
            var formatted = composer.rememberedValue()
            // The cache key is the selection alone, so the text is formatted on first composition
            // and again when the selection changes. The locale read above is applied at those
            // moments only. A null selection caches null.
            if (invalidSelection || formatted === Composer.Empty) {
                formatted = if (selection != null) {
                    val millis = selection.millis()
                    dateFormatter.formatDate(millis, locale, false)
                } else {
                    null
                }
                composer.updateRememberedValue(formatted)
            }
            val text = formatted as String?
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            // A null cached text becomes an empty string, so a missing selection shows an empty
            // field and does not throw.
            val fieldText = text ?: ""
            // The field takes the row's remaining width through the weight call on the row scope,
            // which leaves room for the spacer and icon after it.
            val fieldModifier = rowScope.weighted(Modifier, true)
            composer.startReplaceGroup(1849434622)
            var onValueChange = composer.rememberedValue()
            // No key guards the change callback, so it is built once. The field gets
            // FieldStyles.readOnly and receives onOpen as its click callback.
            if (onValueChange === Composer.Empty) {
                onValueChange = ValueChangeLambda(22)
                composer.updateRememberedValue(onValueChange)
            }
            composer.endReplaceGroup()
            ScreenComposables.dateField(
                fieldText, onValueChange as Function1<*, *>, fieldModifier, false, true, null, null,
                FieldStyles.readOnly, null, null, 1, 0, null, null, null, onOpen, composer, 12610608, 6, 31584
            )
            Spacers.spacer(androidx.compose.foundation.layout.d_2.p(Modifier, 4f), composer)
            val icon = AppIcons.calendar
            val description = Strings.resource(composer, 2131820655)
            // Clipping comes first in the chain, so the layer that receives onOpen and the two
            // size-related calls wrap an already clipped modifier.
            val iconModifier = androidx.compose.foundation.layout.d_2.l(
                androidx.compose.foundation.layout.c_2.k(
                    androidx.compose.foundation.a_2.e(
                        ModifierClips.clip(Modifier, Shapes.standard), false, null, null, onOpen, 15
                    ),
                    8f
                ),
                24f
            )
            // Colors come from the local if one is provided. Otherwise the factory builds them
            // from a theme variant, and the variant itself is resolved only when its own local is
            // empty.
            var colors = composer.consume(AppColorLocals.colors) as AppColors?
            if (colors == null) {
                val factory = composer.consume(AppColorLocals.factory) as AppColorsFactory
                var variant = composer.consume(ThemeVariants.local) as ThemeVariant?
                if (variant == null) {
                    composer.startReplaceGroup(1295570122)
                    val inInspection = composer.consume(InspectionLocals.inspectionMode) as Boolean
                    composer.endReplaceGroup()
                    // In inspection mode the variant is STANDARD. Outside inspection mode, the
                    // boolean helper call chooses LIGHTS_OUT when it returns true and STANDARD
                    // when it returns false.
                    variant = if (inInspection) {
                        ThemeVariant.STANDARD
                    } else if (com.google.android.gms.internal.measurement.E2_2.C(composer, 1295571704, composer, false)) {
                        ThemeVariant.LIGHTS_OUT
                    } else {
                        ThemeVariant.STANDARD
                    }
                }
                colors = factory.create(variant, composer)
            }
            // The icon is tinted with iconColor from whichever colors were resolved above.
            IconViews.icon(icon, description, iconModifier, colors.iconColor, false, composer, 0, 16)
        }
        return Unit
    }

    /**
     * Body for kind 16. It draws an action bar for the list in payload inside a lazy item, keeps a
     * per-item menu flag, and composes the action menu only while that flag is true.
     */
    @Suppress("UNCHECKED_CAST")
    private fun renderMessageActions(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val itemScope = receiver as androidx.compose.foundation.lazy.a_2
        val composer = composerArg as Composer
        val flags = (changedArg as Number).toInt()
        if (((if ((flags and 6) == 0) flags or (if (composer.changed(itemScope)) 4 else 2) else flags) and 0x13) == 18
            && composer.skipping
        ) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(1849434622)
            // The menu flag has no key, so it is created once as false and then survives
            // recomposition. Both the bar callback and the menu callbacks capture this same
            // MutableState.
            var menuState = composer.rememberedValue()
            if (menuState === Composer.Empty) {
                menuState = mutableStateOf(false)
                composer.updateRememberedValue(menuState)
            }
            val menuVisible = menuState as MutableState<Boolean>
            composer.endReplaceGroup()
            val modifier = androidx.compose.foundation.lazy.a_2.a(itemScope, Modifier)
            // The bar's action callback is rebuilt when the handler changes, and it receives the
            // menu flag so that handling an action can change it.
            composer.startReplaceGroup(-1633490746)
            val handler = context as MessageActionHandler
            val invalid = composer.changed(handler)
            var onAction = composer.rememberedValue()
            if (invalid || onAction === Composer.Empty) {
                onAction = MessageActionLambda(handler, menuVisible, 0)
                composer.updateRememberedValue(onAction)
            }
            composer.endReplaceGroup()
            // Wraps a kind-15 instance as remembered composable content. Through the (context,
            // payload, extra, kind) constructor, itemScope lands in context, the action in payload
            // and the handler in extra, which matches the casts kind 15 makes.
            val itemContent = ComposableLambdas.remember(
                1325259952, ComposeContentLambda(itemScope, extra as MessageAction, handler, 15), composer
            )
            MessageActionComposables.actionBar(
                modifier, payload as List<*>, onAction as Function1<*, *>, itemContent, composer, 3072
            )
            // The menu's replace groups exist only while the flag is true, so their remembered
            // callbacks are dropped when the menu closes and built again when it reopens.
            if (menuVisible.value) {
                composer.startReplaceGroup(5004770)
                var onDismiss = composer.rememberedValue()
                if (onDismiss === Composer.Empty) {
                    // No key is needed because menuVisible is itself remembered and keeps the same
                    // identity across passes.
                    onDismiss = StateSetterLambda(menuVisible, 13)
                    composer.updateRememberedValue(onDismiss)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1633490746)
                val invalidMenu = composer.changed(handler)
                var onSelect = composer.rememberedValue()
                // Rebuilt when the handler changes, like the bar callback. Kind 1 of
                // MessageActionLambda is used here and kind 0 for the bar.
                if (invalidMenu || onSelect === Composer.Empty) {
                    onSelect = MessageActionLambda(handler, menuVisible, 1)
                    composer.updateRememberedValue(onSelect)
                }
                composer.endReplaceGroup()
                MessageActionComposables.actionMenu(6, onDismiss as Function0<*>, onSelect as Function1<*, *>, composer)
            }
        }
        return Unit
    }

    /**
     * Body for kind 17. It draws one menu item whose click runs an action built from the Android
     * Context in context, a resolved label, the string in payload and the completion callback in
     * extra. The receiver is not read.
     */
    @Suppress("UNCHECKED_CAST")
    private fun renderDropdownMenu(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val flags = (changedArg as Number).toInt()
        // Bit 1 forces rendering. Trace: flags 16 masks to 16, so the body skips when the composer
        // is skipping, while flags 17 masks to 17 and renders.
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The label is resolved on every composition and is also one of the click keys, so a
            // different resolved string rebuilds the click action.
            val label = Strings.resource(composer, 2131820851)
            val text = MenuItemContents.text
            composer.startReplaceGroup(-1224400529)
            val androidContext = context as Context
            // Non-short-circuit or is used so that every changed call runs on every pass. Each
            // call reads a slot, and a skipped call would shift the slots that follow it.
            val invalidLabel = composer.changedInstance(androidContext) or composer.changed(label)
            val value = payload as String
            val invalidValue = invalidLabel or composer.changed(value)
            val onDone = extra as Function0<*>
            val invalid = invalidValue or composer.changed(onDone)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                // The click action captures all four keyed values, so any one of them changing
                // gives a fresh action.
                onClick = ContextActionLambda(androidContext, label, value, onDone, 8)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            MenuItems.item(
                text, onClick as Function0<*>, null, MenuItemContents.leadingIcon, null, false, null, null, null,
                composer, 3078, 500
            )
        }
        return Unit
    }

    /**
     * Dispatches on kind. Every branch returns Unit, and any branch that skips still returns Unit
     * after skipToGroupEnd.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            // Kind 0 has no flag check, so it renders the themed item list on every call. context
            // must be a ThemeSpec, payload a List and extra a one-argument function.
            0 -> {
                val composer = composerArg as Composer
                val modifier = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)
                composer.startReplaceGroup(5004770)
                val onItemChange = extra as Function1<*, *>
                val invalid = composer.changed(onItemChange)
                var onChange = composer.rememberedValue()
                // The two-argument change callback forwards to extra and is rebuilt when extra
                // changes.
                if (invalid || onChange === Composer.Empty) {
                    onChange = ForwardingLambda(onItemChange, 0)
                    composer.updateRememberedValue(onChange)
                }
                composer.endReplaceGroup()
                val items = payload as List<*>
                ScreenComposables.itemList(
                    context as ThemeSpec, items, modifier, onChange as Function2<*, *, *>, composer, 384
                )
                com.google.android.gms.internal.measurement.O1_2.s(composer, 0)
                return Unit
            }
            // Kind 1 draws an offer entry row inside a lazy item. context is the OfferEntry,
            // payload the Selection and extra the select callback.
            1 -> {
                val composer = composerArg as Composer
                val flags = (changedArg as Number).toInt()
                // This uses the same test as the settings row but with the receiver as the key. An
                // unchanged receiver adds bit 2, so flags 16 become 18 and can skip.
                if (((if ((flags and 6) == 0) flags or (if (!composer.changed(receiver)) 2 else 4) else flags) and 0x13) == 18
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                composer.startReplaceGroup(-1633490746)
                val onSelect = extra as Function1<*, *>
                val changedSelect = composer.changed(onSelect)
                val entry = context as OfferEntry
                // The click is keyed on both the select function and the entry instance, so either
                // one changing rebuilds SelectLambda with the current pair.
                val invalid = changedSelect or composer.changedInstance(entry)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = SelectLambda(onSelect, entry, 0)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                val modifier = androidx.compose.foundation.lazy.a_2.a(
                    receiver as androidx.compose.foundation.lazy.a_2, Modifier
                )
                val selection = payload as Selection
                Widgets.entryRow(context as OfferEntry, selection, onClick as Function0<*>, modifier, composer, 0)
                return Unit
            }
            // Kind 2 draws a horizontal lazy row of selectable items. context is the selected Set,
            // payload the Selection and extra the toggle callback.
            2 -> {
                val composer = composerArg as Composer
                // This single spacing value feeds both the outer modifier call and the spacedBy
                // arrangement, so changing it moves both.
                val spacing = 8f
                val modifier = androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.c_2.o(Modifier, 0.0f, spacing, 0.0f, 0.0f, 13), 1.0f
                )
                val contentPadding = androidx.compose.foundation.layout.c_2.a(16f, 0.0f, 2)
                val arrangement = Arrangements.spacedBy(spacing, Alignment.CenterHorizontally)
                composer.startReplaceGroup(-1746271574)
                val selected = context as Set<*>
                val changedSelected = composer.changedInstance(selected)
                val selection = payload as Selection
                val changedSelection = changedSelected or composer.changed(selection)
                val onToggle = extra as Function1<*, *>
                val invalid = changedSelection or composer.changed(onToggle)
                var content = composer.rememberedValue()
                // The row content is rebuilt when the set instance, the selection or the toggle
                // callback changes. The set is compared with changedInstance.
                if (invalid || content === Composer.Empty) {
                    content = SelectionToggleLambda(selected, selection, onToggle, 2)
                    composer.updateRememberedValue(content)
                }
                composer.endReplaceGroup()
                LazyLists.row(
                    modifier, null, contentPadding, false, arrangement, null, null, false, null,
                    content as Function1<*, *>, composer, 24966, 490
                )
                return Unit
            }
            // Kind 3 wraps one animated stack child in a box-policy layout node. context holds the
            // node's Modifier, payload the ChildContent and extra the ChildEntry.
            3 -> {
                val scope = receiver as StackAnimationScope
                val composer = composerArg as Composer
                var flags = (changedArg as Number).toInt()
                // Here the changed test is split over two statements, but the result is the same
                // as in the single-expression form used by the other kinds.
                if ((flags and 6) == 0) {
                    flags = flags or (if (!composer.changed(scope)) 2 else 4)
                }
                if ((flags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val measurePolicy = BoxPolicies.measurePolicy(Alignment.TopStart, false)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val modifier = composer.materialize(context as Modifier)
                val factory = ComposeUiNode.Constructor
                // Node emission follows a fixed order: start a reusable node, create it on insert
                // or reuse it otherwise, set its policy, locals, key hash and modifier, and only
                // then compose children. That order keeps the node and the slot table aligned.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is pushed to the node only on insertion or when it differs from the
                // cached value, which avoids a node update on passes where it is the same.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    composer.updateRememberedValue(keyHash)
                    composer.apply(keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                composer.startReplaceGroup(638209987)
                val child = (extra as ChildEntry).instance
                (payload as ChildContent).render(scope, child, composer, flags and 0xe)
                composer.endReplaceGroup()
                // Closes the node that startReusableNode opened. Every return path after
                // startReusableNode must pass through here.
                composer.endNode()
                return Unit
            }
            // Kind 4 picks image content by painter state. context holds the loading slot, payload
            // the success slot and extra the error slot, and any of them may be null.
            4 -> {
                val scope = receiver as ImageScope
                val composer = composerArg as Composer
                var flags = (changedArg as Number).toInt()
                // Unlike the other kinds, this one tests the 0xe mask before adding the
                // scope-changed bit.
                if ((flags and 0xe) == 0) {
                    flags = flags or (if (!composer.changed(scope)) 2 else 4)
                }
                // The skip mask is 0x5b here. Trace: flags 18 masks to 18 and can skip, while
                // flags 20 masks to 16 and renders.
                if ((flags and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The scope must be an ImageScopeImpl. Reading state.value in composition means
                // that changes to the painter state recompose this body.
                val state = (scope as ImageScopeImpl).painter.state.value as ImageState
                val drawDefault: Boolean
                if (state is LoadingState) {
                    composer.startReplaceableGroup(1739512213)
                    val loading = context as Function4<ImageScope, ImageState, Composer, Int, Any?>?
                    if (loading != null) {
                        // The slot gets the scope bits together with 0x40. Trace: flags 4 passes 4
                        // or 0x40, which is 68.
                        loading.invoke(scope, state, composer, (flags and 0xe) or 0x40)
                        drawDefault = false
                    } else {
                        drawDefault = true
                    }
                    composer.endReplaceableGroup()
                } else if (state is SuccessState) {
                    composer.startReplaceableGroup(1739605461)
                    val success = payload as Function4<ImageScope, ImageState, Composer, Int, Any?>?
                    if (success != null) {
                        success.invoke(scope, state, composer, (flags and 0xe) or 0x40)
                        drawDefault = false
                    } else {
                        drawDefault = true
                    }
                    composer.endReplaceableGroup()
                } else if (state is ErrorState) {
                    composer.startReplaceableGroup(1739696601)
                    val error = extra as Function4<ImageScope, ImageState, Composer, Int, Any?>?
                    if (error != null) {
                        error.invoke(scope, state, composer, (flags and 0xe) or 0x40)
                        drawDefault = false
                    } else {
                        drawDefault = true
                    }
                    composer.endReplaceableGroup()
                } else {
                    // EmptyState falls back to the default drawing. Any state type outside the
                    // four listed throws NoWhenBranchMatchedException.
                    if (state !is EmptyState) {
                        composer.startReplaceableGroup(-82435959)
                        composer.endReplaceableGroup()
                        throw NoWhenBranchMatchedException()
                    }
                    composer.startReplaceableGroup(1739782316)
                    composer.endReplaceableGroup()
                    drawDefault = true
                }
                // Default drawing runs for EmptyState and for any state whose slot is null.
                if (drawDefault) {
                    ImageContent.draw(scope, null, null, null, null, null, 0.0f, null, false, composer, flags and 0xe)
                }
                return Unit
            }
            // Kind 5 draws a share sheet column: a title, then content chosen by the
            // ShareSheetState held in the extra MutableState. context is a ThemeSpec and payload
            // the ShareSheetModel.
            5 -> {
                val composer = composerArg as Composer
                val flags = (changedArg as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val modifier = androidx.compose.foundation.layout.d_2.o(
                    androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f), 0.0f, 200f, 0.0f, 0.0f, 13
                )
                val padding = 16f
                val paddedModifier = androidx.compose.foundation.layout.c_2.o(modifier, padding, 0.0f, padding, padding, 2)
                val horizontalAlignment = Alignment.CenterHorizontally
                // The column is arranged from the top with its children centred horizontally.
                val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.top, horizontalAlignment, composer, 48)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(paddedModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    composer.updateRememberedValue(keyHash)
                    composer.apply(keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                TextViews.text(
                    Strings.resource(composer, 2131821003), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, ThemeAccess.typography(composer).title, composer, 0, 0, 131070
                )
                com.google.android.gms.internal.measurement.O1_2.l(composer, 0)
                // Reading the state value during composition subscribes this body, so a new state
                // recomposes it.
                val state = (extra as MutableState<*>).value as ShareSheetState
                if (state is ShareSheetLoading) {
                    composer.startReplaceGroup(293699192)
                    com.google.android.gms.internal.measurement.O1_2.n(composer, 0)
                    com.google.android.gms.internal.play_billing.q0_2.c(
                        0.0f, 0, 5, ThemeAccess.colors(composer).accent, null, composer
                    )
                    composer.endReplaceGroup()
                } else if (state is ShareSheetFailed) {
                    composer.startReplaceGroup(293871769)
                    com.google.android.gms.internal.measurement.O1_2.n(composer, 0)
                    TextViews.text(
                        Strings.resource(composer, 2131820778), null, 0L, null, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                    composer.endReplaceGroup()
                } else {
                    // Only loading, failed and ready states are handled. Any other state type
                    // throws.
                    if (state !is ShareSheetReady) {
                        composer.startReplaceGroup(-1514547912)
                        composer.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                    composer.startReplaceGroup(-1514534596)
                    composer.startReplaceGroup(5004770)
                    val model = payload as ShareSheetModel
                    val invalidContinue = composer.changedInstance(model)
                    var continueReference = composer.rememberedValue()
                    // Both method references are remembered per model instance, so the ready view
                    // gets the same function objects until the model changes.
                    if (invalidContinue || continueReference === Composer.Empty) {
                        continueReference = model::onContinueClick
                        composer.updateRememberedValue(continueReference)
                    }
                    val continueFunction = continueReference as KFunction<*>
                    composer.endReplaceGroup()
                    val onContinueClick = continueFunction as Function0<*>
                    composer.startReplaceGroup(5004770)
                    val invalidShare = composer.changedInstance(model)
                    var shareReference = composer.rememberedValue()
                    if (invalidShare || shareReference === Composer.Empty) {
                        shareReference = model::onShareClick
                        composer.updateRememberedValue(shareReference)
                    }
                    val shareFunction = shareReference as KFunction<*>
                    composer.endReplaceGroup()
                    val onShareClick = shareFunction as Function0<*>
                    val fullWidth = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)
                    // The ready view gets the theme, the ready state and the continue and share
                    // callbacks together.
                    com.google.android.gms.internal.play_billing.i_2.i(
                        context as ThemeSpec, state, onContinueClick, onShareClick, fullWidth, composer, 24576
                    )
                    composer.endReplaceGroup()
                }
                composer.endNode()
                return Unit
            }
            // Kind 6 draws a column node with a toggle section followed by a divider. context is
            // the ThemeSpec, payload the ToggleSectionState and extra the event callback.
            6 -> {
                val composer = composerArg as Composer
                val flags = (changedArg as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignment.Start, composer, 0)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(Modifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    composer.updateRememberedValue(keyHash)
                    composer.apply(keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                val toggleState = payload as ToggleSectionState
                val fullWidth = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)
                // All three callbacks wrap the same extra function with different numbers (7, 14,
                // 15), and each is rebuilt when that function changes.
                composer.startReplaceGroup(5004770)
                val onEvent = extra as Function1<*, *>
                val invalidToggle = composer.changed(onEvent)
                var onToggle = composer.rememberedValue()
                if (invalidToggle || onToggle === Composer.Empty) {
                    onToggle = ToggleCallbackLambda(onEvent, 7)
                    composer.updateRememberedValue(onToggle)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(5004770)
                val invalidFirst = composer.changed(onEvent)
                var onFirstChange = composer.rememberedValue()
                if (invalidFirst || onFirstChange === Composer.Empty) {
                    onFirstChange = ValueCallbackLambda(onEvent, 14)
                    composer.updateRememberedValue(onFirstChange)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(5004770)
                val invalidSecond = composer.changed(onEvent)
                var onSecondChange = composer.rememberedValue()
                if (invalidSecond || onSecondChange === Composer.Empty) {
                    onSecondChange = ValueCallbackLambda(onEvent, 15)
                    composer.updateRememberedValue(onSecondChange)
                }
                composer.endReplaceGroup()
                val spec = context as ThemeSpec
                val enabled = toggleState.enabled
                // The section takes the toggle value and the enabled flag from the state and the
                // three callbacks built above.
                ScreenComposables.toggleSection(
                    spec, toggleState.value, enabled, onToggle as Function0<*>, onFirstChange as Function1<*, *>,
                    onSecondChange as Function1<*, *>, fullWidth, composer, 1572864
                )
                ScreenComposables.sectionDivider(androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f), composer, 6, 0)
                composer.endNode()
                return Unit
            }
            // Kind 7 draws an options sheet column with a title, a subtitle, one row per option, a
            // divider, a confirm button and a bottom spacer. context is the OptionsSheetState,
            // payload the confirm callback and extra the select callback.
            7 -> {
                val composer = composerArg as Composer
                val flags = (changedArg as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val padding = 16f
                val paddedModifier = androidx.compose.foundation.layout.c_2.o(Modifier, padding, 0.0f, padding, padding, 2)
                val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignment.Start, composer, 0)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(paddedModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    composer.updateRememberedValue(keyHash)
                    composer.apply(keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                val title = Strings.resource(composer, 2131820916)
                val titleStyle = ThemeAccess.typography(composer).title
                TextViews.text(
                    title, androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f), 0L, null, 0L, null, null, null,
                    0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 130044
                )
                com.google.android.gms.internal.measurement.O1_2.n(composer, 0)
                val subtitle = Strings.resource(composer, 2131820915)
                val bodyStyle = ThemeAccess.typography(composer).body
                TextViews.text(
                    subtitle, androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f), 0L, null, 0L, null, null, null,
                    0L, null, TextAlignment(4), 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 130044
                )
                com.google.android.gms.internal.measurement.O1_2.o(composer, 0)
                composer.startReplaceGroup(1114399046)
                // The loop sits inside one replace group, so the number of rows can change between
                // passes without disturbing the slots outside it.
                for (option in (context as OptionsSheetState).options as List<OptionKind>) {
                    // Only ordinals 0, 1 and 2 have an icon and a label. Any other ordinal throws.
                    val icon = when (option.ordinal) {
                        0 -> AppIcons.optionFirst
                        1 -> AppIcons.optionSecond
                        2 -> AppIcons.optionThird
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val labelId = when (option.ordinal) {
                        0 -> 2131820775
                        1 -> 2131820777
                        2 -> 2131820776
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val label = Strings.resource(composer, labelId)
                    composer.startReplaceGroup(-1633490746)
                    val onSelect = extra as Function1<*, *>
                    // Each row's click is keyed on the select callback and the option's ordinal,
                    // so rows keep separate cached clicks.
                    val invalid = composer.changed(onSelect) or composer.changed(option.ordinal)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = io.intercom.android.sdk.m5.home.ui.c_2(12, onSelect, option)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    OptionRows.row(
                        icon, label, onClick as Function0<*>, androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f),
                        RowStyles.standard, false, composer, 27648, 32
                    )
                    com.google.android.gms.internal.measurement.O1_2.k(composer, 0)
                }
                composer.endReplaceGroup()
                // Colors are resolved the same way as in the settings row and are used here only
                // for the divider color.
                var colors = composer.consume(AppColorLocals.colors) as AppColors?
                if (colors == null) {
                    val colorsFactory = composer.consume(AppColorLocals.factory) as AppColorsFactory
                    var variant = composer.consume(ThemeVariants.local) as ThemeVariant?
                    if (variant == null) {
                        composer.startReplaceGroup(1295570122)
                        val inInspection = composer.consume(InspectionLocals.inspectionMode) as Boolean
                        composer.endReplaceGroup()
                        variant = if (inInspection) {
                            ThemeVariant.STANDARD
                        } else if (com.google.android.gms.internal.measurement.E2_2.C(composer, 1295571704, composer, false)) {
                            ThemeVariant.LIGHTS_OUT
                        } else {
                            ThemeVariant.STANDARD
                        }
                    }
                    colors = colorsFactory.create(variant, composer)
                }
                val dividerColor = colors.dividerColor
                Dividers.horizontal(
                    0.0f, 6, 2, dividerColor,
                    androidx.compose.foundation.layout.c_2.m(
                        androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f), 32f, 0.0f, 2
                    ),
                    composer
                )
                com.google.android.gms.internal.measurement.O1_2.k(composer, 0)
                val buttonOptions = ButtonOptions()
                val buttonVariant = ButtonVariant.primary
                val buttonModifier = androidx.compose.foundation.layout.d_2.q(
                    androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f), 196f, 0.0f, 2
                )
                val buttonContent = SheetContents.confirmButton
                // The confirm button calls the payload function directly, with no cached wrapper.
                Controls.button(
                    payload as Function0<*>, buttonModifier, buttonVariant, buttonOptions, null, null, false, null, null,
                    buttonContent, composer, 805306800, 496
                )
                com.google.android.gms.internal.measurement.O1_2.l(composer, 0)
                Controls.bottomSpacer(0, 0, 7, null, composer, false)
                composer.endNode()
                return Unit
            }
            // Kind 8 draws the card held by a FeedCardItem inside a lazy item. extra and payload
            // are the card's one-argument and two-argument callbacks.
            8 -> {
                val composer = composerArg as Composer
                val flags = (changedArg as Number).toInt()
                if (((if ((flags and 6) == 0) flags or (if (!composer.changed(receiver)) 2 else 4) else flags) and 0x13) == 18
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                FeedCards.card(
                    (context as FeedCardItem).card,
                    androidx.compose.foundation.lazy.a_2.a(receiver as androidx.compose.foundation.lazy.a_2, Modifier),
                    extra as Function1<*, *>, payload as Function2<*, *, *>, composer, 0
                )
                return Unit
            }
            // Kind 9 takes the FeedCard directly from context. Its lazy-item modifier wraps an
            // extra modifier call before it reaches the card.
            9 -> {
                val composer = composerArg as Composer
                val flags = (changedArg as Number).toInt()
                if (((if ((flags and 6) == 0) flags or (if (!composer.changed(receiver)) 2 else 4) else flags) and 0x13) == 18
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val modifier = androidx.compose.foundation.lazy.a_2.a(
                    receiver as androidx.compose.foundation.lazy.a_2,
                    androidx.compose.animation.b_2.b(Modifier, null, 3)
                )
                FeedCards.card(
                    context as FeedCard, modifier, extra as Function1<*, *>, payload as Function2<*, *, *>, composer, 0
                )
                return Unit
            }
            // Kind 10 draws an async image cropped to fit, whose modifier comes from a derived
            // state. payload is the ImageSource and extra must be a String.
            10 -> {
                val composer = composerArg as Composer
                val flags = (changedArg as Number).toInt()
                if (((if ((flags and 6) == 0) flags or (if (!composer.changed(receiver)) 2 else 4) else flags) and 0x13) == 18
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                composer.startReplaceGroup(-1633490746)
                // context is never cast here. It is used only as a cache key and as a value
                // captured in the derived state.
                val density = context
                val changedDensity = composer.changed(density)
                val source = payload as ImageSource
                val invalid = changedDensity or composer.changed(source)
                var modifierState = composer.rememberedValue()
                if (invalid || modifierState === Composer.Empty) {
                    // The derived state is rebuilt when context or the source changes. The
                    // receiver is captured at build time and is not a key, so it stays until one
                    // of those two changes.
                    modifierState = derivedStateOf(CapturingLambda(source, receiver, density, 14))
                    composer.updateRememberedValue(modifierState)
                }
                val state = modifierState as State<*>
                composer.endReplaceGroup()
                val modifier = state.value as Modifier
                ImageViews.asyncImage(source, extra as String, modifier, null, ImageScales.crop, 0.0f, null, composer, 0, 104)
                return Unit
            }
            11 -> {
                val composer = composerArg as Composer
                val flags = (changedArg as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Reading the draft value here subscribes this body to the payload state.
                val value = (payload as MutableState<*>).value as DraftValue
                composer.startReplaceGroup(5004770)
                val target = context
                val invalid = composer.changedInstance(target)
                var onChange = composer.rememberedValue()
                if (invalid || onChange === Composer.Empty) {
                    // The change handler is rebuilt when the context instance changes.
                    onChange = HandlerLambda(21, target)
                    composer.updateRememberedValue(onChange)
                }
                val onValueChange = onChange as Function1<*, *>
                composer.endReplaceGroup()
                composer.startReplaceGroup(5004770)
                var onDismiss = composer.rememberedValue()
                // This callback has no key, so it keeps the MutableState from extra as it was on
                // first composition.
                if (onDismiss === Composer.Empty) {
                    onDismiss = StateLambda(extra as MutableState<*>, 15)
                    composer.updateRememberedValue(onDismiss)
                }
                val onDismissChange = onDismiss as Function1<*, *>
                composer.endReplaceGroup()
                Widgets.draftEditor(value, onValueChange, onDismissChange, composer, 392)
                return Unit
            }
            // Kind 12 passes primary and secondary item lists and the purchase state to the offer
            // view. context holds the details state, payload the summary state and extra the
            // purchase state.
            12 -> {
                val composer = composerArg as Composer
                val flags = (changedArg as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val detailsState: State<*> = context as MutableState<*>
                val details = detailsState.value as OfferDetails?
                val emptyItems = emptyList<Any?>()
                val summaryState: State<*> = payload as MutableState<*>
                // Fallback order is details, then summary, then an empty list. Trace: details null
                // and summary present gives summary.primaryItems, and both null gives an empty
                // list. A null item list on the details also falls through.
                val primaryItems: List<*> = details?.primaryItems ?: run {
                    val summary = summaryState.value as OfferSummary?
                    if (summary != null) summary.primaryItems else emptyItems
                }
                val otherDetails = detailsState.value as OfferDetails?
                val secondaryItems: List<*> = otherDetails?.secondaryItems ?: run {
                    val summary = summaryState.value as OfferSummary?
                    if (summary != null) summary.secondaryItems else emptyItems
                }
                com.google.android.gms.internal.play_billing.q0_2.r(
                    primaryItems, secondaryItems, null, (extra as MutableState<*>).value as PurchaseState, composer, 0
                )
                return Unit
            }
            13 -> return renderSettingsRow(receiver, composerArg, changedArg)
            // Kind 14 draws an app bar whose title and enabled flag follow the FormState held in
            // the extra MutableState.
            14 -> {
                val composer = composerArg as Composer
                val flags = (changedArg as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val style = AppBarStyles.standard
                val titleWeight = TextWeight.standard
                val formState: State<*> = extra as MutableState<*>
                val title: String
                // While a submit is in progress the title comes from one string resource, and
                // otherwise from another.
                if ((formState.value as FormState).isSubmitting) {
                    composer.startReplaceGroup(679893967)
                    title = Strings.resource(composer, 2131820654)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(680009969)
                    title = Strings.resource(composer, 2131820652)
                    composer.endReplaceGroup()
                }
                // Trace: canSubmit true with isSubmitting false enables the bar, while canSubmit
                // true with isSubmitting true disables it.
                val enabled = (formState.value as FormState).canSubmit && !(formState.value as FormState).isSubmitting
                composer.startReplaceGroup(-1633490746)
                val onSave = context as KFunction<*>
                val changedSave = composer.changed(onSave)
                val model = payload as SettingsModel
                val invalid = changedSave or composer.changedInstance(model)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    // The save click is keyed on the function reference in context and the model
                    // instance.
                    onClick = io.intercom.android.sdk.m5.home.ui.c_2(26, onSave, model)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                Controls.appBar(
                    null, title, style, null, null, null, null, titleWeight, enabled, null, onClick as Function0<*>,
                    composer, 12583296, 0, 633
                )
                return Unit
            }
            // Kind 15 draws one message action item. The receiver is a click callback, context the
            // lazy item scope, payload the MessageAction and extra the handler.
            15 -> {
                val onClick = receiver as Function0<*>
                val composer = composerArg as Composer
                var flags = (changedArg as Number).toInt()
                if ((flags and 6) == 0) {
                    // Here the callback is compared with changedInstance: bit 4 is set when it
                    // changed and bit 2 when it did not.
                    flags = flags or (if (composer.changedInstance(onClick)) 4 else 2)
                }
                if ((flags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                composer.startReplaceGroup(-1746271574)
                val action = payload as MessageAction
                val changedAction = composer.changed(action)
                val handler = extra as MessageActionHandler
                // The last term rebuilds the cached click when the receiver bits equal 4. Trace:
                // flags 16 with a changed callback becomes 20, and 20 and 0xe is 4, so the click
                // is rebuilt.
                val invalid = changedAction or composer.changed(handler) or ((flags and 0xe) == 4)
                var onActionClick = composer.rememberedValue()
                if (invalid || onActionClick === Composer.Empty) {
                    // The action click captures the action, the handler and the outer click
                    // callback together.
                    onActionClick = CapturingLambda(action, handler, onClick, 22)
                    composer.updateRememberedValue(onActionClick)
                }
                composer.endReplaceGroup()
                MessageActionItems.item(
                    context as androidx.compose.foundation.lazy.a_2, payload as MessageAction,
                    onActionClick as Function0<*>, null, false, composer, 0, 12
                )
                return Unit
            }
            16 -> return renderMessageActions(receiver, composerArg, changedArg)
            17 -> return renderDropdownMenu(receiver, composerArg, changedArg)
            else -> {
                // Fallback for every kind not listed above. It draws an editor section from the
                // EditingSession in context, the DraftSettings in payload and the change callback
                // in extra.
                val composer = composerArg as Composer
                val flags = (changedArg as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val modifier = androidx.compose.foundation.layout.c_2.o(
                    androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f), 0.0f, 12f, 0.0f, 0.0f, 13
                )
                val settings = payload as DraftSettings
                val onChange = extra as Function1<*, *>
                EditorSections.section(context as EditingSession, settings, onChange, modifier, composer, 3144)
                return Unit
            }
        }
    }
}

/*
 * Puts six small composable bodies behind one lambda type, and invoke picks one by variant. They
 * are a header with icon, title, badge and subtitle; an icon button; a list-item body with leading
 * and trailing slots; a toggle; an action block; and a clickable label. The fields have generic
 * names and types, and each branch casts them to what it needs. So the constructor arguments must
 * fit the variant, or a cast fails at run time. Callbacks passed on are wrapped and remembered,
 * and rebuilt only when a captured value changes. Every branch skips its body when the changed
 * mask and the composer allow it.
 */
package app.core

import actions.ActionLambda
import callbacks.CallbackWrapper
import com.google.android.gms.internal.measurement.E2_2
import com.google.android.gms.internal.measurement.F1_2
import com.google.android.gms.internal.measurement.O1_2
import composable.ComposableLambda
import composable.ComposableLambdas
import controls.ToggleState
import design.Design
import focus.FocusController
import font.FontWeight
import graphics.ColorUtils
import groups.GroupEnds
import helpers.Helpers
import icons.Icons
import images.IconImage
import input.FocusHandle
import kit.UiKit
import labels.LabelContent
import app.material.Arrangements
import layout.Columns
import app.preview.ContentLambda
import layout.Rows
import material.ContentColors
import material.IconButtons
import material.ItemColors
import material.Texts
import node.NodeSetters
import options.Option
import res.IconSource
import rows.RowContent
import runtime.Composables
import runtime.Composer
import runtime.ComposerImpl
import runtime.State
import shapes.Shapes
import theme.Theme
import toggles.ToggleButton
import ui.Alignments
import ui.Modifier
import updates.NodeUpdates
import widgets.ChipColors
import widgets.SlotContent

/**
 * Renders the Grok screen content for the given variant.
 */
class GrokScreenContent : Function2<Composer, Int, Unit> {
    /**
     * Picks the branch in invoke. Values 0 to 4 name specific blocks, and any other value picks
     * the label block.
     */
    @JvmField
    val variant: Int
    /**
     * By variant, primary holds the leading icon (0), the click callback (1), the leading slot
     * (2), the toggle state (3), the option (4) or the select callback (any other). secondary
     * holds the title (0), the modifier (1), the trailing slot (2), the focus handle (3), the
     * first action (4) or the focus controller (any other).
     */
    @JvmField
    val primary: Any?
    @JvmField
    val secondary: Any?
    @JvmField
    val flag: Boolean
    /**
     * tertiary holds the badge text (0), the icon (1), the middle lambda (2), the Boolean state
     * (3), the second action (4) or the dismiss callback (any other). label holds the subtitle,
     * description, item colours, toggle callback, extra action or label text, in the same order.
     * flag chooses colours or enabled state.
     */
    @JvmField
    val tertiary: Any?
    @JvmField
    val label: Any?

    constructor(onClick: Function0<*>?, modifier: Modifier?, enabled: Boolean, icon: IconImage?, description: String?) {
        // This constructor always yields variant 1, the icon button, and maps its named parameters
        // onto the generic fields.
        variant = 1
        primary = onClick
        secondary = modifier
        flag = enabled
        tertiary = icon
        label = description
    }

    /**
     * The next constructor has the same parameter types in another order. Only the position of the
     * Boolean (third here, first there) tells the two apart at a call site.
     */
    constructor(primary: Any?, label: Any?, flag: Boolean, secondary: Any?, tertiary: Any?, variant: Int) {
        this.variant = variant
        this.primary = primary
        this.label = label
        this.flag = flag
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Fields are stored exactly as given. Which field means what is decided only by the branch
     * that variant selects.
     */
    constructor(flag: Boolean, primary: Any?, label: Any?, secondary: Any?, tertiary: Any?, variant: Int) {
        this.variant = variant
        this.flag = flag
        this.primary = primary
        this.label = label
        this.secondary = secondary
        this.tertiary = tertiary
    }

    override fun invoke(composer: Composer, changed: Int): Unit {
        return when (variant) {
            0 -> headerBlock(composer, changed)
            1 -> titleBlock(composer, changed)
            2 -> bodyBlock(composer, changed)
            3 -> toggleBlock(composer, changed)
            4 -> buttonBlock(composer, changed)
            else -> labelBlock(composer, changed)
        }
    }

    private fun headerBlock(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val spacing = 8f
            val arrangement = Arrangements.spacedBy(spacing)
            val centerVertically = Alignments.centerVertically
            val modifier = Modifier
            // The outer row spaces the icon and the text column 8 apart and centres them
            // vertically.
            val rowPolicy = Rows.measurePolicy(arrangement, centerVertically, composer, 54)
            val impl = composer as ComposerImpl
            val keyHash = impl.compoundKeyHash.hashCode()
            val localMap = impl.currentLocalMap()
            val rowModifier = Helpers.materialize(modifier, composer)
            val factory = NodeSetters.factory
            // Outer row node
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            Composables.updateNode(setMeasurePolicy, rowPolicy, composer)
            val setLocalMap = NodeSetters.setLocalMap
            Composables.updateNode(setLocalMap, localMap, composer)
            val setKeyHash = NodeSetters.setKeyHash
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                NodeUpdates.setKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            Composables.updateNode(setModifier, rowModifier, composer)
            // The icon is optional. The replace group is entered even when primary is null, so
            // later groups keep their slots whether or not the icon is there.
            impl.startReplaceGroup(-1261891965)
            val banner = primary as IconSource?
            if (banner != null) {
                Icons.icon(banner, null, null, 0L, false, composer, 48, 28)
            }
            impl.end(false)
            // The text column gets a modifier built from the same spacing of 8 as the outer row.
            val columnModifier = androidx.compose.foundation.layout.c_2.l(2, spacing, modifier)
            val columnPolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val columnKeyHash = impl.compoundKeyHash.hashCode()
            val columnLocalMap = impl.currentLocalMap()
            val columnMaterialized = Helpers.materialize(columnModifier, composer)
            // Column node holding the title row and the subtitle
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            Composables.updateNode(setMeasurePolicy, columnPolicy, composer)
            Composables.updateNode(setLocalMap, columnLocalMap, composer)
            if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                NodeUpdates.setKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
            }
            Composables.updateNode(setModifier, columnMaterialized, composer)
            // The title row lays out the title and the optional badge from the start, centred
            // vertically.
            val titleRowPolicy = Rows.measurePolicy(Arrangements.start, centerVertically, composer, 48)
            val titleRowKeyHash = impl.compoundKeyHash.hashCode()
            val titleRowLocalMap = impl.currentLocalMap()
            val titleRowModifier = Helpers.materialize(modifier, composer)
            // Title row node holding the title and the optional badge
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            Composables.updateNode(setMeasurePolicy, titleRowPolicy, composer)
            Composables.updateNode(setLocalMap, titleRowLocalMap, composer)
            if (impl.inserting || impl.rememberedValue() != titleRowKeyHash) {
                NodeUpdates.setKeyHash(titleRowKeyHash, impl, titleRowKeyHash, setKeyHash)
            }
            Composables.updateNode(setModifier, titleRowModifier, composer)
            val titleColor = Theme.colors(composer).primary
            val titleStyle = Theme.typography(composer).titleStyle
            val titleWeight = FontWeight.semiBold
            // The title is drawn in the primary colour at semi-bold weight. secondary must be a
            // String or null.
            Texts.text(secondary as String?, null, titleColor, null, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle, composer, 1572864, 0, 131002)
            impl.startReplaceGroup(316850027)
            // The badge is drawn only when tertiary is non-null. Its replace group is always
            // entered so the slot layout stays stable.
            val badge = tertiary as String?
            if (badge != null) {
                O1_2.p(composer, 0)
                val badgeComposer = composer as ComposerImpl
                badgeComposer.startReplaceGroup(-1290850292)
                val badgeTextColor = Theme.colors(badgeComposer).primary
                // Design.pickColor chooses the badge background from a fixed colour and the theme
                // accent colour. The text colour is always primary.
                val badgeBackground = Design.pickColor(ColorUtils.color(4292270819L), Theme.colors(badgeComposer).accent, Theme.colors(badgeComposer).accent, badgeComposer)
                val chipColors = ChipColors(badgeTextColor, badgeBackground)
                badgeComposer.end(false)
                val shape = Shapes.round
                // The badge chip is scaled to 90% on both axes, has a round shape and shows the
                // badge text through a remembered lambda.
                F1_2.d(UiKit.scale(0.9f, 0.9f, modifier), chipColors, shape, ComposableLambdas.remember(522481866, LabelContent(badge, 2), composer), composer, 3078)
            }
            impl.end(false)
            // Closes the title row node. The subtitle follows inside the column.
            impl.end(true)
            impl.startReplaceGroup(1522245911)
            val subtitle = label as String?
            if (subtitle != null) {
                O1_2.p(composer, 0)
                val subtitleStyle = Theme.typography(composer).captionStyle
                val subtitleWeight = FontWeight.medium
                val subtitleColor: Long
                // flag picks the subtitle colour: true gives primary and false gives secondary.
                // Each path has its own group key, so the two never share slots.
                if (flag) {
                    impl.startReplaceGroup(-54720932)
                    subtitleColor = Theme.colors(composer).primary
                    impl.end(false)
                } else {
                    impl.startReplaceGroup(-54620678)
                    subtitleColor = Theme.colors(composer).secondary
                    impl.end(false)
                }
                Texts.text(subtitle, null, subtitleColor, null, 0L, null, subtitleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle,
                    composer, 1572864, 0, 131002)
            }
            // Closes the groups still open, in the order of its arguments: the subtitle replace
            // group, the column node and the outer row.
            GroupEnds.endGroups(impl, false, true, true)
        }
    }

    private fun titleBlock(composer: Composer, changed: Int) {
        // dirtyFlags is true unless the low two bits of changed equal 2. shouldExecute gets it
        // together with the lowest bit and decides between running and skipping.
        val dirtyFlags = changed and 3 != 2
        val dirtyBit = changed and 1
        val impl = composer as ComposerImpl
        if (impl.shouldExecute(dirtyBit, dirtyFlags)) {
            val icon = tertiary as IconImage?
            val description = label as String?
            val content = ComposableLambdas.remember(-1301085432, ContentLambda(15, icon, description), impl)
            val onClick = primary as Function0<*>?
            IconButtons.iconButton(1572864, 56, secondary as Modifier?, onClick, content, null, null, null, impl, flag)
        } else {
            impl.skipToGroupEnd()
        }
    }

    private fun bodyBlock(composer: Composer, changed: Int) {
        val dirtyFlags = changed and 3 != 2
        val dirtyBit = changed and 1
        val impl = composer as ComposerImpl
        if (impl.shouldExecute(dirtyBit, dirtyFlags)) {
            // flag selects enabled or disabled colours for all three parts. For example, false
            // gives disabledLeadingIconColor, disabledContentColor and disabledTrailingIconColor.
            // label must be a non-null ItemColors.
            val showLegal = flag
            val data = label as ItemColors
            val callback = primary as Function2<*, *, *>?
            if (callback != null) {
                impl.startReplaceGroup(-864613220)
                val localProvider = ContentColors.local
                // The leading slot runs with its item colour provided through ContentColors.local,
                // so its content picks up that colour.
                Composables.provideLocal(E2_2.u(if (showLegal) data.leadingIconColor else data.disabledLeadingIconColor, localProvider),
                    ComposableLambdas.remember(1241781204, SlotContent(16, callback), impl), impl, 56)
                impl.end(false)
            } else {
                impl.startReplaceGroup(-864293207)
                impl.end(false)
            }

            val localProvider = ContentColors.local
            val bodyText = E2_2.u(if (showLegal) data.contentColor else data.disabledContentColor, localProvider)
            val formatArg = tertiary as ComposableLambda?
            val callbackLegal = secondary as Function2<*, *, *>?
            Composables.provideLocal(bodyText, ComposableLambdas.remember(-893579015, RowContent(callback, callbackLegal, formatArg, 7), impl), impl, 56)

            // The trailing slot mirrors the leading one. It is drawn only when secondary is a
            // callback and uses the trailing icon colours.
            if (callbackLegal != null) {
                impl.startReplaceGroup(-863394951)
                Composables.provideLocal(E2_2.u(if (showLegal) data.trailingIconColor else data.disabledTrailingIconColor, localProvider),
                    ComposableLambdas.remember(-782441013, SlotContent(17, callbackLegal), impl), impl, 56)
                impl.end(false)
            } else {
                impl.startReplaceGroup(-863072055)
                impl.end(false)
            }
        } else {
            impl.skipToGroupEnd()
        }
    }

    private fun toggleBlock(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val isEnabled = flag
            // tertiary must be a State holding a Boolean, or the cast fails.
            val isChecked = tertiary as State<*>
            // The toggle is enabled when flag is set or the state is false. For example, flag
            // false with the state true disables it.
            val enabled = isEnabled || !(isChecked.value as Boolean)
            // This value is true only when the state is false and the ToggleState reports
            // isAvailable. A true state always makes it false.
            val checked = !(isChecked.value as Boolean) && (primary as ToggleState).isAvailable()
            val impl = composer as ComposerImpl
            impl.startReplaceGroup(-1633490746)
            val toggleCallback = label as Function1<*, *>?
            var invalid = impl.changed(toggleCallback)
            val controller = secondary as FocusHandle?
            invalid = invalid or impl.changed(controller)
            var toggleBlock = impl.rememberedValue()
            // The handler is rebuilt when either the callback or the focus handle changed, or on
            // first composition.
            if (invalid || toggleBlock === Composer.Empty) {
                toggleBlock = io.intercom.android.sdk.m5.home.ui.c_2(20, toggleCallback, controller)
                impl.updateRememberedValue(toggleBlock)
            }
            impl.end(false)
            ToggleButton.show(enabled, checked, toggleBlock as Function0<*>?,
                androidx.compose.foundation.layout.c_2.o(Modifier, 0f, 0f, 2f, 0f, 11), null, impl, 3072, 16)
        }
    }

    private fun buttonBlock(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.c_2.o(Modifier, 2f, 0f, 0f, 0f, 14)
            // The option, the two actions and the label callback are cast and passed on unchanged
            // with flag and a derived modifier.
            val option = primary as Option?
            val firstAction = secondary as Function0<*>?
            val secondAction = tertiary as Function0<*>?
            com.google.android.gms.internal.play_billing.i_2.m(196608, modifier, label as Function0<*>?, firstAction, secondAction, option, composer, flag)
        }
    }

    private fun labelBlock(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val impl = composer as ComposerImpl
            // The click handler captures onSelect, value and focusController. It is rebuilt when
            // any of them changes, and the non-short-circuit `or` records all three.
            impl.startReplaceGroup(-1746271574)
            val onSelect = primary as Function1<*, *>?
            val selectChanged = impl.changed(onSelect)
            val value = label as String?
            val valueChanged = selectChanged or impl.changed(value)
            val focusController = secondary as FocusController?
            val invalid = valueChanged or impl.changedInstance(focusController)
            var onClick = impl.rememberedValue()
            val empty = Composer.Empty
            if (invalid || onClick === empty) {
                onClick = ActionLambda(onSelect, value, focusController, 21)
                impl.updateRememberedValue(onClick)
            }
            impl.end(false)
            // A second replace group remembers the wrapper around the dismiss callback on its own.
            // The empty marker is shared with the first check.
            impl.startReplaceGroup(5004770)
            val onDismiss = tertiary as Function0<*>?
            val dismissChanged = impl.changed(onDismiss)
            var onLongClick = impl.rememberedValue()
            if (dismissChanged || onLongClick === empty) {
                onLongClick = CallbackWrapper(1, onDismiss)
                impl.updateRememberedValue(onLongClick)
            }
            impl.end(false)
            // flag and both remembered handlers are passed on.
            com.google.android.gms.internal.play_billing.q0_2.q(flag, onClick as Function0<*>?, onLongClick as Function0<*>?, impl, 0)
        }
    }
}

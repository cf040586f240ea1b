/*
 * Runs one of five composable bodies chosen by kind, all behind a single Function3. invoke reads
 * its arguments as a first parameter, the Composer and an int of change flags, and casts the
 * captured first to fourth values to whatever that body needs. Kind 0 adds up to three menu items,
 * kind 1 returns a cursor-drawing Modifier, kind 2 passes text field decoration pieces on, kind 3
 * emits an animated, selectable option box, and every other kind emits a layout node that hosts
 * slot content. Each body caches objects through rememberedValue and updateRememberedValue, and
 * rebuilds one only when a changed check reports a new input or the slot is still Composer.Empty.
 */
package app.capture

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalCursorBlinkEnabled
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import box.BoxPolicies
import cursor.CursorBlinkState
import device.DeviceSupport
import drawing.CursorDrawLambda
import material.FadeEffect
import material.MotionSpecs
import material.OptionKey
import material.OptionSelector
import material.ScaleEffect
import measure.StateMeasurePolicy
import menu.MenuItems
import modifiers.ModifierSupport
import nodes.NodeUpdates
import runtime.ComposeCalls
import scopes.SlotScope
import slots.SlotContent
import textfield.CursorBlinkEffect
import textfield.TextInputState
import tokens.MotionKey
import unnamed.OptionSemantics

/**
 * Holds four untyped captures and a kind code. invoke casts the captures per kind, so pairing a
 * kind with the wrong captures fails with a ClassCastException when that body first runs.
 */
@OptIn(InternalComposeApi::class)
class UiContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Reorders its arguments so the two MutableStates become third and fourth, and fixes kind to
     * 4, which reaches the else branch of invoke.
     */
    constructor(fourth: MutableState<*>, first: SlotContent, second: SlotScope, third: MutableState<*>) :
        this(first, second, third, fourth, 4)

    // kind selects which composable body this instance runs
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        when (kind) {
            // Builds a menu from the three actions in first, second and third, all tied to the
            // menu state in fourth; p1 is not read.
            0 -> {
                val composer = p2 as Composer
                val i2 = (p3 as Number).toInt()
                // The body is skipped only when bit 0 of p3 is clear, bit 4 is set and the
                // composer reports skipping, e.g. p3 = 16.
                if ((i2 and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val context = composer.consume(LocalContext)

                    composer.startReplaceGroup(1849434622)
                    var value = composer.rememberedValue()
                    // Remembered with no key, so DeviceSupport.isSupported runs once, when this
                    // slot is first filled, and its result is reused on later recompositions even
                    // if the context changes.
                    if (value === Composer.Empty) {
                        value = DeviceSupport.isSupported(context)
                        composer.updateRememberedValue(value)
                    }
                    val showOptionalItem = value as Boolean
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(1731110358)
                    val menuState = fourth as MutableState<*>
                    // The optional item sits inside its own replace group, so showing or hiding it
                    // changes only that group's contents and leaves the groups that follow in the
                    // same place.
                    if (showOptionalItem) {
                        composer.startReplaceGroup(-1633490746)
                        val firstAction = first as Function0<*>
                        val f2 = composer.changed(firstAction)
                        var value1 = composer.rememberedValue()
                        // Each wrapper is rebuilt only on first composition or when the caller
                        // passes a different action. All three wrappers share menuState and differ
                        // in the index they get: 0, 1 or 2.
                        if (f2 || value1 === Composer.Empty) {
                            value1 = MenuItemAction(firstAction, menuState, 0)
                            composer.updateRememberedValue(value1)
                        }
                        val firstItemAction = value1 as Function0<*>
                        composer.endReplaceGroup()
                        MenuItems.optionalItem(firstItemAction, composer, 0)
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(-1633490746)
                    val secondAction = second as Function0<*>
                    val f3 = composer.changed(secondAction)
                    var value2 = composer.rememberedValue()
                    if (f3 || value2 === Composer.Empty) {
                        value2 = MenuItemAction(secondAction, menuState, 1)
                        composer.updateRememberedValue(value2)
                    }
                    val secondItemAction = value2 as Function0<*>
                    composer.endReplaceGroup()
                    MenuItems.middleItem(secondItemAction, composer, 0)

                    composer.startReplaceGroup(-1633490746)
                    val thirdAction = third as Function0<*>
                    val f4 = composer.changed(thirdAction)
                    var value3 = composer.rememberedValue()
                    if (f4 || value3 === Composer.Empty) {
                        value3 = MenuItemAction(thirdAction, menuState, 2)
                        composer.updateRememberedValue(value3)
                    }
                    val thirdItemAction = value3 as Function0<*>
                    composer.endReplaceGroup()
                    MenuItems.lastItem(thirdItemAction, composer, 0)
                }
                Unit
            }

            // Unlike the other kinds, this body returns a Modifier rather than Unit; p3 is
            // converted but its flags are never used.
            1 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()

                composer.startReplaceGroup(-84507373)
                val blinkEnabled = composer.consume(LocalCursorBlinkEnabled)
                val blinkChanged = composer.changed(blinkEnabled)
                var state = composer.rememberedValue()
                // A new CursorBlinkState is made whenever LocalCursorBlinkEnabled changes, so the
                // state always starts from the current blink setting.
                if (blinkChanged || state === Composer.Empty) {
                    state = CursorBlinkState(blinkEnabled)
                    composer.updateRememberedValue(state)
                }
                val cursorState = state as CursorBlinkState

                val brush = first as Brush
                // Only a SolidColor holding Color.Unspecified counts as no brush.
                // SolidColor(Color.Red) or any gradient gives true.
                val brushSpecified = !(brush is SolidColor && brush.value == Color.Unspecified)

                val modifierResult: Modifier
                // The cursor is drawn only when all four hold: the window is focused, the input
                // has focus, the selection is collapsed and the brush is specified. If any one
                // fails, e.g. the window is unfocused, the plain Modifier from the else branch is
                // returned.
                if (composer.consume(LocalWindowInfo).isWindowFocused &&
                    (second as TextInputState).hasFocus() &&
                    (third as TextFieldValue).selection.collapsed &&
                    brushSpecified
                ) {
                    val inputState = second as TextInputState
                    val fieldValue = third as TextFieldValue

                    composer.startReplaceGroup(-707487962)
                    val cursorChanged = composer.changedInstance(cursorState)
                    var blinkEffect = composer.rememberedValue()
                    if (cursorChanged || blinkEffect === Composer.Empty) {
                        blinkEffect = CursorBlinkEffect(cursorState, null)
                        composer.updateRememberedValue(blinkEffect)
                    }
                    // The effect is keyed on the text and the selection, so it restarts whenever
                    // either one changes, such as on a keystroke or a caret move.
                    ComposeCalls.launchedEffectWithKeys(
                        fieldValue.annotatedString,
                        fieldValue.selection,
                        blinkEffect as Function2<Any?, Any?, Any?>,
                        composer,
                    )

                    // Kotlin's or on Booleans evaluates both sides, so every changed check runs on
                    // each pass and the composer reads the same slots every time. The draw block
                    // is rebuilt when any of the cursor state, offset mapping, field value, input
                    // state or brush differs.
                    val inputsChanged = composer.changedInstance(cursorState) or
                        composer.changedInstance(fourth as OffsetMapping) or
                        composer.changed(fieldValue) or
                        composer.changedInstance(inputState)
                    val anyChanged = composer.changed(brush) or inputsChanged
                    var drawBlock = composer.rememberedValue()
                    if (anyChanged || drawBlock === Composer.Empty) {
                        drawBlock = CursorDrawLambda(
                            cursorState,
                            fourth as OffsetMapping,
                            third as TextFieldValue,
                            inputState,
                            first as Brush,
                            1,
                        )
                        composer.updateRememberedValue(drawBlock)
                    }
                    modifierResult = androidx.compose.ui.draw.a_2.c(modifier, drawBlock as Function1<Any?, Any?>)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-705473241)
                    composer.endReplaceGroup()
                    modifierResult = Modifier
                }
                composer.endReplaceGroup()
                modifierResult
            }

            // Hands the inner text field, the strings in first and second and the two composables
            // in third and fourth to a single call; the result is Unit.
            2 -> {
                val innerTextField = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as Composer
                var i2 = (p3 as Number).toInt()

                // When bits 1 and 2 of the flags are both clear, they are filled in from
                // changedInstance: 4 if innerTextField changed, 2 if not. E.g. flags 0 with the
                // same field become 2.
                if ((i2 and 6) == 0) {
                    i2 = i2 or (if (composer.changedInstance(innerTextField)) 4 else 2)
                }
                // Skipping needs bits 1 and 4 set and bit 0 clear. E.g. 2 or 16 gives 18, which
                // equals 18 under the 0x13 mask.
                if ((i2 and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The placeholder flag is true exactly when the text in second is empty, e.g.
                    // "" gives true and "a" gives false.
                    val showPlaceholder = (second as String).length == 0
                    com.google.android.gms.internal.play_billing.i_2.A(
                        innerTextField,
                        first as String,
                        showPlaceholder,
                        third as Function2<Any?, Any?, Any?>,
                        fourth as Function2<Any?, Any?, Any?>,
                        composer,
                        i2 and 0xe,
                    )
                }
                Unit
            }

            // Emits a box for one option. Its scale and alpha animate with selection, and it
            // carries semantics built from the label in fourth.
            3 -> {
                val mainContent = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as Composer
                var localInt = (p3 as Number).toInt()

                if ((localInt and 6) == 0) {
                    val changedMask = if (composer.changedInstance(mainContent)) 4 else 2
                    localInt = localInt or changedMask
                }
                val skippingMask = (localInt and 0x13) != 18
                val forceRecompositionMask = localInt and 1
                // shouldExecute gets true unless the masked flags equal 18, together with bit 0,
                // and the body runs only when it returns true.
                if (composer.shouldExecute(skippingMask, forceRecompositionMask)) {
                    val selectedOption = second as OptionKey
                    val option = first as OptionKey
                    // The option is selected when it equals the selected key in second, by equals
                    // rather than identity.
                    val isSelected = option == selectedOption
                    val fadeSpec = MotionSpecs.animationSpec(MotionKey.FastEffects, composer)
                    val optionChanged = composer.changed(option)
                    val memoizedWithCaptures = third as OptionSelector
                    val updatedCaptures = optionChanged or composer.changedInstance(memoizedWithCaptures)
                    var rememberedLambda = composer.rememberedValue()
                    // The toggle action is rebuilt when the option or the OptionSelector instance
                    // changes.
                    if (updatedCaptures || rememberedLambda === Composer.Empty) {
                        rememberedLambda = io.intercom.android.sdk.m5.home.ui.c_2(8, option, memoizedWithCaptures)
                        composer.updateRememberedValue(rememberedLambda)
                    }
                    val toggleLambda = rememberedLambda as Function0<*>

                    var alphaValue = composer.rememberedValue()
                    if (alphaValue === Composer.Empty) {
                        // The starting alpha is 0 if selected and 1 otherwise. It is remembered
                        // without a key, so later selection changes reach this Animatable only
                        // through FadeEffect below.
                        alphaValue = Animatable(if (!isSelected) 1.0f else 0.0f)
                        composer.updateRememberedValue(alphaValue)
                    }
                    val alphaAnimatable = alphaValue as Animatable<*, *>
                    val fadeChanged = composer.changedInstance(alphaAnimatable) or
                        composer.changed(isSelected) or
                        composer.changedInstance(fadeSpec) or
                        composer.changed(toggleLambda)
                    var fadeEffect = composer.rememberedValue()
                    // FadeEffect is rebuilt when the Animatable, the selection, the fade spec or
                    // the toggle action changes.
                    if (fadeChanged || fadeEffect === Composer.Empty) {
                        fadeEffect = FadeEffect(alphaAnimatable, isSelected, fadeSpec, toggleLambda, null)
                        composer.updateRememberedValue(fadeEffect)
                    }
                    ComposeCalls.launchedEffect(fadeEffect as Function2<Any?, Any?, Any?>, isSelected, composer)

                    val scaleSpec = MotionSpecs.animationSpec(MotionKey.FastSpatial, composer)
                    var scaleValue = composer.rememberedValue()
                    if (scaleValue === Composer.Empty) {
                        // Scale starts at 0.8 if selected and 1 otherwise, and is also remembered
                        // once without a key.
                        scaleValue = Animatable(if (!isSelected) 1.0f else 0.8f)
                        composer.updateRememberedValue(scaleValue)
                    }
                    val scaleAnimatable = scaleValue as Animatable<*, *>
                    val scaleChanged = composer.changedInstance(scaleAnimatable) or
                        composer.changed(isSelected) or
                        composer.changedInstance(scaleSpec)
                    var scaleEffect = composer.rememberedValue()
                    if (scaleChanged || scaleEffect === Composer.Empty) {
                        scaleEffect = ScaleEffect(scaleAnimatable, isSelected, scaleSpec, null)
                        composer.updateRememberedValue(scaleEffect)
                    }
                    ComposeCalls.launchedEffect(scaleEffect as Function2<Any?, Any?, Any?>, isSelected, composer)

                    // Both scale axes read the scale Animatable and alpha reads the fade
                    // Animatable during composition. E.g. an option that is selected when first
                    // composed starts at scale 0.8 and alpha 0.
                    val layerModifier = androidx.compose.ui.graphics.a_2.b(
                        Modifier,
                        (scaleAnimatable.value as Number).toFloat(),
                        (scaleAnimatable.value as Number).toFloat(),
                        (alphaAnimatable.value as Number).toFloat(),
                        0.0f,
                        0.0f,
                        0.0f,
                        null,
                        false,
                        0,
                        131064,
                    )

                    val selectionChanged = composer.changed(isSelected) or composer.changed(option)
                    val label = fourth as String
                    val semanticsChanged = selectionChanged or composer.changed(label)
                    var semanticsBlock = composer.rememberedValue()
                    // The semantics block is rebuilt when the selection, the option or the label
                    // changes.
                    if (semanticsChanged || semanticsBlock === Composer.Empty) {
                        semanticsBlock = OptionSemantics(3, label, option, isSelected)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    val modifier = layerModifier.semantics(
                        false,
                        semanticsBlock as SemanticsPropertyReceiver.() -> Unit,
                    )

                    // The box lays its child out from the top start corner.
                    val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignment.TopStart, false)
                    val key = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ModifierSupport.materialize(modifier, composer)

                    // On first insertion a new UI node is created; on recomposition the existing
                    // one is reused. Its properties are then set in order: measure policy,
                    // composition locals, key hash, modifier.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }

                    ComposeCalls.setNodeProperty(ComposeUiNode.SetMeasurePolicy, measurePolicy, composer)
                    ComposeCalls.setNodeProperty(ComposeUiNode.SetResolvedCompositionLocals, localMap, composer)

                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is applied only on insertion or when the remembered
                    // value differs from the current key.
                    if (composer.inserting || composer.rememberedValue() != key) {
                        NodeUpdates.applyCompositeKeyHash(key, composer, key, setCompositeKeyHash)
                    }

                    ComposeCalls.setNodeProperty(ComposeUiNode.SetModifier, materialized, composer)
                    // The content gets only bits 1 to 3 of the flags (mask 0xe), which are its own
                    // change bits. E.g. flags 19 pass 2.
                    mainContent.invoke(composer, localInt and 0xe)

                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // Handles kind 4 and any other code above 3. It emits a node whose measure policy
                // comes from the two MutableStates in third and fourth, and renders the
                // SlotContent in first inside it.
                val component = p1 as String
                val composer = p2 as Composer
                var localInt = (p3 as Number).toInt()

                if ((localInt and 6) == 0) {
                    // Here the string is compared by equality through changed, not by instance. 4
                    // means changed and 2 means the same.
                    val equalityMask = if (composer.changed(component)) 4 else 2
                    localInt = localInt or equalityMask
                }
                if ((localInt and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1633490746)
                    val value = fourth as MutableState<*>
                    val p1_8 = composer.changed(value)
                    var policyValue = composer.rememberedValue()
                    // The measure policy is rebuilt only when the state in fourth changes or on
                    // first composition.
                    if (p1_8 || policyValue === Composer.Empty) {
                        policyValue = StateMeasurePolicy(3, value, third as MutableState<*>)
                        composer.updateRememberedValue(policyValue)
                    }
                    val measurePolicy = policyValue as MeasurePolicy
                    composer.endReplaceGroup()

                    val key = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    // The node's modifier is the bare Modifier, so only the measure policy and the
                    // slot content give it size and children.
                    val materialized = ModifierSupport.materialize(Modifier, composer)

                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }

                    ComposeCalls.setNodeProperty(ComposeUiNode.SetMeasurePolicy, measurePolicy, composer)
                    ComposeCalls.setNodeProperty(ComposeUiNode.SetResolvedCompositionLocals, localMap, composer)

                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != key) {
                        NodeUpdates.applyCompositeKeyHash(key, composer, key, setCompositeKeyHash)
                    }

                    ComposeCalls.setNodeProperty(ComposeUiNode.SetModifier, materialized, composer)

                    val slotContent = first as SlotContent
                    // Shifting left by 3 moves the string's change bits from the first parameter
                    // slot into the second, which is where content receives the string. E.g.
                    // localInt 4 gives 32, and masking with 0x70 keeps 32.
                    val slotLayout = (localInt shl 3) and 0x70
                    val componentModifier = second as SlotScope
                    slotContent.content.invoke(componentModifier, component, composer, slotLayout)

                    composer.endNode()
                }
                Unit
            }
        }
}

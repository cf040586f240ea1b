/*
 * Draws one of two composable bodies, picked by the kind each constructor fixes. Kind 0 lays out a
 * row with a left and a right arrow icon button, each wired to its own callback and enabled flag.
 * Kind 1 lays out a full-width box with a centred text whose colour animates between three colours
 * chosen from the two flags. invoke receives the Composer and a changed-bits integer, and both
 * bodies follow the same node sequence of setup, setters, children and a closing impl.p(true), or
 * call impl.R() when impl.O returns false. Fields are typed Any and cast back in invoke, so their
 * real types depend on which constructor ran.
 */
package app.composer

import androidx.compose.foundation.layout.d_2
import animation.ColorAnimations
import com.google.android.gms.internal.measurement.l2_2
import app.coroutine3.BooleanHashUtil
import graphics.Color
import graphics.SolidColor
import icons.IconCache
import lambdas.SemanticsLambda
import app.material.Arrangements
import app.material.ColumnHelper
import layout.RowPolicies
import modifier.ModifierMaterializer
import node.UiNodeApplier
import runtime.ComposeSetter
import runtime.Composer
import runtime.ComposerEmpty
import runtime.ComposerImpl
import semantics.ModifierFactory
import text.TextAlignment
import tokens.MotionSchemeKey
import ui.Alignments
import ui.Modifier
import app.chat.screen.NodeUpdater
import vector.ClosePath
import vector.ImageVectorBuilder
import vector.LineTo
import vector.MoveTo
import vector.RelativeLineTo

class PagerControls : (Any?, Any?) -> Any? {

    /**
     * 0 for the callback constructor and 1 for the label constructor; invoke runs the first branch
     * for 0 and the else branch for any other value.
     */
    val kind: Int

    /**
     * A () -> Unit for kind 0, used as the left button's callback, and a String label for kind 1;
     * the cast in invoke fails if the kinds are mixed.
     */
    val primary: Any

    val firstEnabled: Boolean

    /**
     * A () -> Unit for kind 0, used by the right button, and the EnterRecaptchaData colour set for
     * kind 1.
     */
    val secondary: Any

    /**
     * In kind 0 the two flags enable the left and right buttons; in kind 1 they choose the text
     * colour.
     */
    val secondEnabled: Boolean

    constructor(
        primary: () -> Unit,
        firstEnabled: Boolean,
        secondary: () -> Unit,
        secondEnabled: Boolean
    ) {
        this.kind = 0
        this.primary = primary
        this.firstEnabled = firstEnabled
        this.secondary = secondary
        this.secondEnabled = secondEnabled
    }

    /**
     * The different parameter order, with String first and the flags last, together with the
     * types, keeps this overload apart from the callback one.
     */
    constructor(
        primary: String,
        secondary: EnterRecaptchaData,
        firstEnabled: Boolean,
        secondEnabled: Boolean
    ) {
        this.kind = 1
        this.primary = primary
        this.secondary = secondary
        this.firstEnabled = firstEnabled
        this.secondEnabled = secondEnabled
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // a row holding the left and right arrow buttons
            0 -> {
                val composer = p1 as Composer
                // Only the low two bits decide notSkippable: changed 2 gives false with forceBit
                // 0, 3 gives true with forceBit 1, and 6 gives false with forceBit 0.
                val intValue = (p2 as Number).toInt()
                val notSkippable = (3 and intValue) != 2
                val forceBit = intValue and 1
                val impl = composer as ComposerImpl
                // When impl.O returns false the whole body is replaced by impl.R() and no node or
                // child is emitted.
                if (impl.O(forceBit, notSkippable)) {
                    val modifierCompanion = Modifier
                    val arrangement = Arrangements.horizontal
                    // hashCode of impl.T is captured before the node sequence so it can be
                    // compared against impl.L() further down.
                    val measurePolicy = RowPolicies.measurePolicy(arrangement, Alignments.rowAlignment, impl, 0)
                    val hashCode = impl.T.hashCode()
                    val localMap = impl.l()
                    val modifier = ModifierMaterializer.materialize(modifierCompanion, impl)
                    val factory = UiNodeApplier.nodeFactory
                    // impl.k(factory) runs only when impl.S is true, otherwise impl.l0(); the
                    // setters below run in both cases in this order: measure policy, local map,
                    // key hash, modifier.
                    impl.b0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.l0()
                    }
                    ComposeSetter.set(UiNodeApplier.setMeasurePolicy, measurePolicy, impl)
                    ComposeSetter.set(UiNodeApplier.setLocalMap, localMap, impl)
                    val setKeyHash = UiNodeApplier.setCompositeKeyHash
                    // The key hash is pushed only when impl.S is true or impl.L() returns
                    // something other than the hash captured above.
                    if (impl.S || impl.L() != hashCode) {
                        NodeUpdater.update(hashCode, impl, hashCode, setKeyHash)
                    }
                    ComposeSetter.set(UiNodeApplier.setModifier, modifier, impl)
                    // the icons are built once and cached
                    var leftIcon = IconCache.keyboardArrowLeft
                    if (leftIcon == null) {
                        val builder = ImageVectorBuilder(
                            "AutoMirrored.Filled.KeyboardArrowLeft",
                            24.0f,
                            24.0f,
                            24.0f,
                            24.0f,
                            autoMirror = true
                        )
                        val tint = Color.b
                        val fill = SolidColor(tint)
                        val path = ArrayList<Any>(32)
                        path.add(MoveTo(15.41f, 16.59f))
                        path.add(LineTo(10.83f, 12.0f))
                        path.add(RelativeLineTo(4.58f, -4.59f))
                        path.add(LineTo(14.0f, 6.0f))
                        path.add(RelativeLineTo(-6.0f, 6.0f))
                        path.add(RelativeLineTo(6.0f, 6.0f))
                        path.add(RelativeLineTo(1.41f, -1.41f))
                        path.add(ClosePath)
                        ImageVectorBuilder.addPath(builder, path, fill)
                        leftIcon = builder.build()
                        IconCache.keyboardArrowLeft = leftIcon
                    }
                    val leftLabel = l2_2.B(impl, 2131821607)
                    val leftEnabled = this.firstEnabled
                    // The left button takes primary and firstEnabled, and the right button takes
                    // secondary and secondEnabled, so swapping either pair would wire a callback
                    // or flag to the wrong arrow.
                    NavigationButtons.iconButton(
                        this.primary as () -> Unit,
                        leftIcon,
                        leftLabel,
                        null,
                        leftEnabled,
                        impl,
                        0,
                        8
                    )
                    var rightIcon = IconCache.keyboardArrowRight
                    if (rightIcon == null) {
                        val builder = ImageVectorBuilder(
                            "AutoMirrored.Filled.KeyboardArrowRight",
                            24.0f,
                            24.0f,
                            24.0f,
                            24.0f,
                            autoMirror = true
                        )
                        val tint = Color.b
                        val fill = SolidColor(tint)
                        val path = ArrayList<Any>(32)
                        path.add(MoveTo(8.59f, 16.59f))
                        path.add(LineTo(13.17f, 12.0f))
                        path.add(LineTo(8.59f, 7.41f))
                        path.add(LineTo(10.0f, 6.0f))
                        path.add(RelativeLineTo(6.0f, 6.0f))
                        path.add(RelativeLineTo(-6.0f, 6.0f))
                        path.add(RelativeLineTo(-1.41f, -1.41f))
                        path.add(ClosePath)
                        ImageVectorBuilder.addPath(builder, path, fill)
                        rightIcon = builder.build()
                        IconCache.keyboardArrowRight = rightIcon
                    }
                    val rightLabel = l2_2.B(impl, 2131821606)
                    val rightEnabled = this.secondEnabled
                    NavigationButtons.iconButton(
                        this.secondary as () -> Unit,
                        rightIcon,
                        rightLabel,
                        null,
                        rightEnabled,
                        impl,
                        0,
                        8
                    )
                    // Comes after both buttons, matching the impl.b0() call made before the node
                    // setup.
                    impl.p(true)
                } else {
                    impl.R()
                }
                return Unit
            }

            // a centred label whose colour animates with the two flags
            else -> {
                val composer = p1 as Composer
                val intValue = (p2 as Number).toInt()
                val notSkippable = (intValue and 3) != 2
                val forceBit = intValue and 1
                val impl = composer as ComposerImpl
                if (impl.O(forceBit, notSkippable)) {
                    val modifierCompanion = Modifier
                    // The fill modifier is materialized for the container only; the text builds
                    // its own modifier from the bare Modifier companion.
                    val fillModifier = d_2.d(modifierCompanion, 1.0f)
                    val measurePolicy = ColumnHelper.measurePolicy(Alignments.boxAlignment, false)
                    val hashCode = impl.T.hashCode()
                    val localMap = impl.l()
                    val modifier = ModifierMaterializer.materialize(fillModifier, impl)
                    val factory = UiNodeApplier.nodeFactory
                    impl.b0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.l0()
                    }
                    ComposeSetter.set(UiNodeApplier.setMeasurePolicy, measurePolicy, impl)
                    ComposeSetter.set(UiNodeApplier.setLocalMap, localMap, impl)
                    val setKeyHash = UiNodeApplier.setCompositeKeyHash
                    if (impl.S || impl.L() != hashCode) {
                        NodeUpdater.update(hashCode, impl, hashCode, setKeyHash)
                    }
                    ComposeSetter.set(UiNodeApplier.setModifier, modifier, impl)
                    // A new SemanticsLambda(17) is created and handed to impl.i0 only when
                    // impl.L() returns ComposerEmpty.value; otherwise the returned value is used
                    // as is.
                    var semanticsBlock = impl.L()
                    if (semanticsBlock === ComposerEmpty.value) {
                        semanticsBlock = SemanticsLambda(17)
                        impl.i0(semanticsBlock)
                    }
                    val textModifier = ModifierFactory.semantics(modifierCompanion, semanticsBlock as (Any?) -> Any?)
                    val colors = this.secondary as EnterRecaptchaData
                    // secondEnabled wins, then firstEnabled, then the default: first true and
                    // second false picks activeColor, both true picks highlightColor, and both
                    // false picks defaultColor. A change of colour animates with the
                    // DefaultEffects motion spec instead of jumping.
                    val color = (ColorAnimations.animateColor(
                        if (this.secondEnabled) colors.highlightColor else if (this.firstEnabled) colors.activeColor else colors.defaultColor,
                        MotionSpecs.spec(MotionSchemeKey.DefaultEffects, impl),
                        null,
                        impl,
                        0,
                        12
                    ).value as Color).a
                    val alignment = BooleanHashUtil.of(TextAlignment.Companion, 3)
                    // Only the label, the semantics modifier, the animated colour and the
                    // alignment are set; the other arguments are passed as null, zero or false.
                    Texts.text(
                        this.primary as String,
                        textModifier,
                        color,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        alignment,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        impl,
                        0,
                        0,
                        261112
                    )
                    // Comes after the text, matching the impl.b0() call made before the node
                    // setup.
                    impl.p(true)
                } else {
                    impl.R()
                }
                return Unit
            }
        }
    }
}

/*
 * Runs one of seventeen small UI bodies chosen by the integer variant: the branches for 0 through
 * 15 each pick one, and any other value falls through to the list-item branch. Each branch casts
 * the three untyped arguments and the single captured value to the types it needs. Most branches
 * either return Unit after emitting content or return a modifier or holder built from the captured
 * value. Many branches use the same caching pattern: a value read through impl.L() is reused
 * unless a key check reports a change or the read returned the shared empty sentinel, in which
 * case a fresh value is built and handed to impl.i0.
 */
package app.chat.ui

import A2.S0_2
import A2.W0_2
import A2.e1_2
import A2.h1_2
import A2.r_2
import A2.z0_2
import B3.v_2
import C2.H0_2
import C2.t0_2
import C2.u0_2
import C2.z_2
import I3.B_2
import I3.w0_2
import K2.F0_2
import K2.G0_2
import Z2.q_2
import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.RoundedCorner
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.view.WindowMetrics
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import appbar.AppBarActions
import appbar.AppBarComposables
import c4.E0_2
import com.google.android.gms.internal.measurement.l2_2
import cornermodifiers.CornerModifierLambda
import cornerresolution.CornerShapeResolver
import corners.CornerModifier
import corners.CornerShape
import corners.CornerShapes
import corners.ScreenCorners
import cornerstyles.CornerStyle
import glowcolors.GlowColors
import glowtheme.GlowTheme
import i3.Q0_2
import i3.j0_2
import i3.q0_2
import app.composer.H3_2
import listdata.ListItemModel
import listitems.ListItems
import o3.E_2
import p3.a0_2
import p3.i0_2
import p3.n_2
import p3.o_2
import p3.t_2
import app.image.D_2
import sectiondata.SectionModel
import sections.SectionItems
import sheetdata.BottomSheetModel
import sheets.BottomSheetContent
import unnamed.GradientModifiers
import z2.M0_2
import z4.s_2

// Shared composable lambda bodies: [variant] selects the body, [captured] is the value it closes over.
@Suppress("UNCHECKED_CAST")
class LambdaFunction3(
    @JvmField val variant: Int,
    @JvmField val captured: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Secondary constructor that always selects variant 1 and captures the indication; variant 1
     * itself never reads captured, so the branch behaves the same whatever indication is passed.
     */
    constructor(indication: t0_2, config: I2.l_2) : this(1, indication)

    /**
     * p2 is always cast to a composer type, p1 is the scope, modifier or value the branch works
     * on, and p3 is an Int flag word in the branches that read it. A wrong variant/captured
     * pairing fails with ClassCastException at the cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Sentinel compared by identity in every caching branch; a stored null is a real cached
        // value, so only this object forces a rebuild.
        val empty: a0_2 = n_2.b
        when (variant) {
            0 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as o_2
                val changed = (p3 as Number).toInt()
                // When bits 1 and 2 of changed are both clear, the argument state is derived here:
                // 4 if impl.f reports itemScope as changed, otherwise 2. For example, changed 16
                // with no change gives dirty 18.
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as t_2).f(itemScope)) 4 else 2) else changed
                // 0x13 keeps bits 0, 1 and 4; only the pattern 18 (bits 1 and 4 set, bit 0 clear)
                // allows skipping, and then only if impl.A() agrees. Dirty 18 skips when A() is
                // true; dirty 20 never skips.
                if ((dirty and 0x13) == 18) {
                    val impl = composer as t_2
                    if (impl.A()) {
                        impl.R()
                        return Unit
                    }
                }
                // The item modifier is derived from the lazy item scope and then wrapped by the
                // animation helper before it is passed with the captured value.
                val modifier = androidx.compose.animation.b_2.b(
                    androidx.compose.foundation.lazy.a_2.a(itemScope, v_2.Companion), null, 3
                )
                com.google.android.gms.internal.play_billing.i_2.z(captured as s.k0_2, modifier, composer, 0)
                return Unit
            }
            1 -> {
                val impl = p2 as t_2
                // The two group markers here are closed by the two impl.p(false) calls below;
                // removing one without the other unbalances them.
                impl.X(-353972293)
                impl.X(1257603829)
                impl.p(false)
                // The u0_2 instance is rebuilt only when the H0_2.a key changes or nothing has
                // been stored yet, so repeated calls return the same object.
                val keyChanged = impl.f(H0_2.a)
                var cached = impl.L()
                if (keyChanged || cached === empty) {
                    cached = u0_2()
                    impl.i0(cached)
                }
                val source = cached as u0_2
                impl.p(false)
                return source
            }
            2 -> {
                val impl = p2 as t_2
                impl.X(114694318)
                val padding = captured as F0_2
                // Rebuilding is keyed on the captured padding, so a new G0_2 appears only after
                // the padding value changes.
                val paddingChanged = impl.f(padding)
                var cached = impl.L()
                if (paddingChanged || cached === empty) {
                    cached = G0_2(padding)
                    impl.i0(cached)
                }
                val paddingHolder = cached as G0_2
                impl.p(false)
                return paddingHolder
            }
            3 -> {
                val modifier = p1 as v_2
                val impl = p2 as t_2
                val changed = (p3 as Number).toInt()
                impl.X(-1799646781)
                val cornerModifier = captured as CornerModifier
                val result: v_2
                // With no shape factory, the shapes come from the physical screen corners. With a
                // factory, they come from the factory's progress and style in the else branch
                // below.
                if (cornerModifier.shapeFactory == null) {
                    impl.X(1694037005)
                    val applyCorners = CornerModifierLambda(1, cornerModifier)
                    impl.X(972114425)
                    val context = impl.j(AndroidCompositionLocals_androidKt.b) as Context
                    val density = impl.j(E0_2.h) as z4.d_2
                    impl.X(-1243583549)
                    // Screen corners are recomputed only when the Context changes. Because the
                    // null result on older devices is stored too, the lookup is not repeated on
                    // every pass.
                    val contextChanged = impl.f(context)
                    var cachedCorners = impl.L()
                    if (contextChanged || cachedCorners === empty) {
                        // Display corner radii are only reported from API 31 on.
                        val windowMetrics: WindowMetrics? = if (Build.VERSION.SDK_INT >= 31) {
                            // A missing WindowManager also yields null, which takes the same path
                            // as pre-31 devices.
                            context.getSystemService(WindowManager::class.java)?.maximumWindowMetrics
                        } else {
                            null
                        }
                        cachedCorners = if (windowMetrics != null) {
                            val windowInsets: WindowInsets = windowMetrics.windowInsets
                            val topLeftCorner = windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT)
                            // Each corner is optional: a corner the insets do not report stays
                            // null in CornerRadii. A reported radius is converted through
                            // density.Y before wrapping.
                            val topLeft: z4.h_2? = if (topLeftCorner != null) {
                                z4.h_2(density.Y(topLeftCorner.radius))
                            } else {
                                null
                            }
                            val topRightCorner = windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT)
                            val topRight: z4.h_2? = if (topRightCorner != null) {
                                z4.h_2(density.Y(topRightCorner.radius))
                            } else {
                                null
                            }
                            val bottomRightCorner = windowInsets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_RIGHT)
                            val bottomRight: z4.h_2? = if (bottomRightCorner != null) {
                                z4.h_2(density.Y(bottomRightCorner.radius))
                            } else {
                                null
                            }
                            val bottomLeftCorner = windowInsets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT)
                            val bottomLeft: z4.h_2? = if (bottomLeftCorner != null) {
                                z4.h_2(density.Y(bottomLeftCorner.radius))
                            } else {
                                null
                            }
                            val radii = app.screen.corner.CornerRadii(topLeft, topRight, bottomRight, bottomLeft)
                            val width = windowMetrics.bounds.width()
                            val height = windowMetrics.bounds.height()
                            // Width and height are taken from the maximum window bounds and are
                            // later compared against the composable's bounds to find which screen
                            // edges it touches.
                            ScreenCorners(radii, width, height)
                        } else {
                            null
                        }
                        impl.i0(cachedCorners)
                    }
                    val screenCorners = cachedCorners as ScreenCorners?
                    impl.p(false)
                    impl.X(-1243581676)
                    if (screenCorners == null) {
                        // With no corner data, the default CornerShapes() are applied, and changed
                        // is narrowed to bits 1 to 3 via 0xe.
                        result = applyCorners.invoke(modifier, CornerShapes(), impl, changed and 0xe) as v_2
                        impl.p(false)
                        impl.p(false)
                    } else {
                        impl.p(false)
                        val view = impl.j(AndroidCompositionLocals_androidKt.f) as View
                        val layoutDirection = impl.j(E0_2.n) as z4.t_2
                        impl.X(-1243575593)
                        var cachedBounds = impl.L()
                        // The bounds state is created once with a null value and never rebuilt, so
                        // it keeps the last bounds written into it.
                        if (cachedBounds === empty) {
                            // The variable p3 is shadowed here by the p3 package, so this call
                            // refers to p3.A_2 rather than the flag argument.
                            cachedBounds = p3.A_2.s(null)
                            impl.i0(cachedBounds)
                        }
                        val boundsState = cachedBounds as i0_2
                        impl.p(false)
                        val bounds = boundsState.value as H3.g_2?
                        val shapes: CornerShapes
                        // Until bounds have been written into boundsState, the default shapes are
                        // used.
                        if (bounds == null) {
                            shapes = CornerShapes()
                        } else {
                            val radii = screenCorners.radii
                            val left = bounds.a
                            val top = bounds.b
                            // A corner counts as on the screen edge only if both of its sides
                            // reach or pass the screen border. For a 1080x2400 screen and bounds
                            // (0, 0, 1080, 400), both top corners touch and both bottom corners do
                            // not.
                            val touchesTopLeft = left <= 0.0f && top <= 0.0f
                            val topLeft: CornerShape = CornerShapeResolver.resolve(radii.topLeft, touchesTopLeft)
                            val screenWidth = screenCorners.width
                            val right = bounds.c
                            val touchesTopRight = right >= screenWidth && top <= 0.0f
                            val topRight: CornerShape = CornerShapeResolver.resolve(radii.topRight, touchesTopRight)
                            val screenHeight = screenCorners.height
                            val bottom = bounds.d
                            val touchesBottomRight = right >= screenWidth && bottom >= screenHeight
                            val bottomRight: CornerShape = CornerShapeResolver.resolve(radii.bottomRight, touchesBottomRight)
                            val touchesBottomLeft = left <= 0.0f && bottom >= screenHeight
                            val bottomLeft: CornerShape = CornerShapeResolver.resolve(radii.bottomLeft, touchesBottomLeft)
                            // Ordinal 0 keeps the physical order. Ordinal 1 swaps left and right
                            // (topRight first, bottomLeft third), so resolved screen radii follow
                            // the mirrored layout. Any other ordinal throws.
                            shapes = when (layoutDirection.ordinal) {
                                0 -> CornerShapes(topLeft, topRight, bottomRight, bottomLeft)
                                1 -> CornerShapes(topRight, topLeft, bottomLeft, bottomRight)
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                        impl.X(-1243570520)
                        val viewChanged = impl.h(view)
                        var cachedCallback = impl.L()
                        // The positioning callback is rebuilt when the View changes by impl.h and
                        // writes into boundsState. Attaching it to the modifier below is what lets
                        // later passes see non-null bounds.
                        if (viewChanged || cachedCallback === empty) {
                            cachedCallback = Q.p(view, boundsState, 1)
                            impl.i0(cachedCallback)
                        }
                        val onPositioned = cachedCallback as (Any?) -> Unit
                        impl.p(false)
                        // Flags are passed as 0 here, unlike the default-shapes path, which
                        // forwards changed and 0xe.
                        result = applyCorners.invoke(
                            androidx.compose.ui.layout.a_2.d(modifier, onPositioned), shapes, impl, 0
                        ) as v_2
                        impl.p(false)
                    }
                    impl.p(false)
                } else {
                    impl.X(1694195539)
                    // The factory receives the current progress and the style read from
                    // styleState. Its result must be a w0_2 or the cast fails. The non-null
                    // assertion is safe only because of the null check above.
                    val progress = cornerModifier.progress()
                    val style = cornerModifier.styleState.value as CornerStyle
                    result = CornerModifier.applyShape(
                        cornerModifier, modifier, cornerModifier.shapeFactory!!.invoke(progress, style) as w0_2, impl
                    )
                    impl.p(false)
                }
                impl.p(false)
                return result
            }
            4 -> {
                val padding = p1 as F0_2
                val composer = p2 as o_2
                val changed = (p3 as Number).toInt()
                // Same dirty-flag derivation and skip rule as variant 0, keyed on the padding
                // argument.
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as t_2).f(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18) {
                    val impl = composer as t_2
                    if (impl.A()) {
                        impl.R()
                        return Unit
                    }
                }
                val alignment: B3.k_2 = B3.d_2.i
                val state = captured as i0_2
                // The inner content lambda captures both the padding and the captured state under
                // the fixed key 1935480327. The values 3120 and 5 are passed unchanged as flag
                // arguments.
                K2.h_2.a(null, alignment, false, x3.e_2.e(1935480327, A0.k_2(5, padding, state), composer), composer, 3120, 5)
                return Unit
            }
            5 -> {
                val color = p1 as B_2
                val composer = p2 as o_2
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    // Here the change check uses the color's a field through impl.e instead of the
                    // object itself.
                    changed = changed or (if ((composer as t_2).e(color.a)) 4 else 2)
                }
                // shouldRun is false only for the exact pattern 18 of bits 0, 1 and 4. impl.O
                // makes the final decision together with bit 0.
                val shouldRun = (changed and 0x13) != 18
                val impl = composer as t_2
                if (impl.O(1 and changed, shouldRun)) {
                    // Shifting changed left by 3 and masking with 0x70 moves the color's change
                    // bits to the second-argument slot. For example, changed 4 becomes 32.
                    Z2.l_2.b((captured as X2.e_2).c, color, impl, (changed shl 3) and 0x70)
                } else {
                    impl.R()
                }
                return Unit
            }
            6 -> {
                val changed = (p3 as Number).toInt()
                // These no-argument bodies test 0x11: the value 16 (bit 4 set, bit 0 clear) is the
                // only one that lets the body be skipped.
                val shouldRun = (changed and 0x11) != 16
                val impl = p2 as t_2
                if (impl.O(changed and 1, shouldRun)) {
                    q_2.a.a(captured as Drawable, impl, 48)
                } else {
                    impl.R()
                }
                return Unit
            }
            7 -> {
                val changed = (p3 as Number).toInt()
                val shouldRun = (changed and 0x11) != 16
                val impl = p2 as t_2
                if (impl.O(changed and 1, shouldRun)) {
                    // Only the RemoteAction's icon is passed on; its title and intent are not read
                    // here.
                    q_2.a.b((captured as RemoteAction).icon, impl, 48)
                } else {
                    impl.R()
                }
                return Unit
            }
            8 -> {
                val composer = p2 as o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as t_2
                    if (impl.A()) {
                        impl.R()
                        return Unit
                    }
                }
                // The sheet content is given a modifier built from the companion with a factor of
                // 1.0f.
                val modifier = androidx.compose.foundation.layout.d_2.d(v_2.Companion, 1.0f)
                BottomSheetContent.bottomSheetContent(captured as BottomSheetModel, modifier, composer, 48)
                return Unit
            }
            9 -> {
                val modifier = p1 as v_2
                val impl = p2 as t_2
                impl.X(-1914520728)
                val density = impl.j(E0_2.h) as z4.d_2
                // The size state starts at s_2(0L) and is created once per call site; both the
                // provider and the measure lambda below share it.
                var cachedSize = impl.L()
                if (cachedSize === empty) {
                    cachedSize = p3.A_2.s(s_2(0L))
                    impl.i0(cachedSize)
                }
                val sizeState = cachedSize as i0_2
                val tooltipState = captured as q0_2
                val stateChanged = impl.h(tooltipState)
                var cachedProvider = impl.L()
                // The provider is rebuilt when the tooltip state identity changes. The measure
                // lambda is rebuilt when density changes, so each reacts to its own key only.
                if (stateChanged || cachedProvider === empty) {
                    cachedProvider = A3.c_2(23, tooltipState, sizeState)
                    impl.i0(cachedProvider)
                }
                val provider = cachedProvider as () -> Any?
                val densityChanged = impl.f(density)
                var cachedMeasure = impl.L()
                if (densityChanged || cachedMeasure === empty) {
                    cachedMeasure = i3.u0_2(density, sizeState, 0)
                    impl.i0(cachedMeasure)
                }
                val measure = cachedMeasure as (Any?) -> Any?
                val animationSpec: r_2 = j0_2.a
                // Both lambdas are bundled under tag 12 and applied to the incoming modifier,
                // which becomes the branch's result.
                val result = Ja.b_2.p(modifier, A0.k_2(12, provider, measure))
                impl.p(false)
                return result
            }
            10 -> {
                val modifier = p1 as v_2
                val impl = p2 as t_2
                // Same as variant 9 except for the captured type (Q0_2), provider tag 24 and
                // measure mode 2 instead of tag 23 and mode 0.
                impl.X(1980580247)
                val density = impl.j(E0_2.h) as z4.d_2
                var cachedSize = impl.L()
                if (cachedSize === empty) {
                    cachedSize = p3.A_2.s(s_2(0L))
                    impl.i0(cachedSize)
                }
                val sizeState = cachedSize as i0_2
                val tooltipState = captured as Q0_2
                val stateChanged = impl.h(tooltipState)
                var cachedProvider = impl.L()
                if (stateChanged || cachedProvider === empty) {
                    cachedProvider = A3.c_2(24, tooltipState, sizeState)
                    impl.i0(cachedProvider)
                }
                val provider = cachedProvider as () -> Any?
                val densityChanged = impl.f(density)
                var cachedMeasure = impl.L()
                if (densityChanged || cachedMeasure === empty) {
                    cachedMeasure = i3.u0_2(density, sizeState, 2)
                    impl.i0(cachedMeasure)
                }
                val measure = cachedMeasure as (Any?) -> Any?
                val animationSpec: r_2 = j0_2.a
                val result = Ja.b_2.p(modifier, A0.k_2(12, provider, measure))
                impl.p(false)
                return result
            }
            11 -> {
                val composer = p2 as o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as t_2
                    if (impl.A()) {
                        impl.R()
                        return Unit
                    }
                }
                val impl = composer as t_2
                impl.X(5004770)
                val actions = captured as AppBarActions
                val actionsChanged = impl.h(actions)
                var cachedClick = impl.L()
                // The click handler is rebuilt only when the captured actions object changes by
                // identity, so the handler keeps its identity across passes with the same actions.
                if (actionsChanged || cachedClick === empty) {
                    cachedClick = A2.T_2(29, actions)
                    impl.i0(cachedClick)
                }
                val onClick = cachedClick as () -> Unit
                impl.p(false)
                // The fixed icon from AppBarComposables is shown with the cached onClick. The
                // numeric arguments 1572864 and 62 are passed as flags.
                H3_2.c(1572864, 62, null, onClick, AppBarComposables.actionIcon, null, null, null, impl, false)
                return Unit
            }
            12 -> {
                // Glow opacity is 0.4 on API 31 and later, and 0.1 below.
                val alpha = if (Build.VERSION.SDK_INT >= 31) 0.4f else 0.1f
                val colors: List<*> = if ((captured as GlowTheme).isAlternate) {
                    GlowColors.alternateColors
                } else {
                    GlowColors.defaultColors
                }
                val impl = p2 as t_2
                impl.X(1849434622)
                var cachedFirst = impl.L()
                if (cachedFirst === empty) {
                    // Each of the three colors is drawn at random only when its slot holds the
                    // empty sentinel. After that the stored holder is reused, so the colors do not
                    // change on later passes.
                    cachedFirst = M0_2.a((colors.random() as B_2).a)
                    impl.i0(cachedFirst)
                }
                val firstColor = cachedFirst as A2.e_2
                // The second and third slots are read through z_2.i with the same key before each
                // empty check.
                var cachedSecond = z_2.i(1849434622, impl, false)
                if (cachedSecond === empty) {
                    cachedSecond = M0_2.a((colors.random() as B_2).a)
                    impl.i0(cachedSecond)
                }
                val secondColor = cachedSecond as A2.e_2
                var cachedThird = z_2.i(1849434622, impl, false)
                if (cachedThird === empty) {
                    cachedThird = M0_2.a((colors.random() as B_2).a)
                    impl.i0(cachedThird)
                }
                val thirdColor = cachedThird as A2.e_2
                impl.p(false)
                val modifier = l2_2.e(
                    androidx.compose.foundation.layout.c_2.i(
                        uf.f_2.v(1.0f, 0.5f, Q.r_2.m(v_2.Companion, 24)), 0.0f, 48, 1
                    ),
                    alpha
                )
                // Offsets are packed as (x bits << 32) | y bits.
                val startX = 0.0f.toRawBits().toLong()
                // Masking y with 0xffffffffL keeps a sign-extended value from spilling into the x
                // half. This start point is (0, 0.5).
                val startPacked = (0.5f.toRawBits().toLong() and 0xffffffffL) or (startX shl 32)
                val startOffset = H3.e_2(startPacked)
                val transparent = B_2.j
                val startStop = Pair(startOffset, B_2(transparent))
                // The horizontal band runs transparent at (0, 0.5), secondColor at (0.5, 0.6), and
                // transparent again at (1, 0.5), so the color appears only near the middle.
                val middleOffset = H3.e_2(
                    (0.5f.toRawBits().toLong() shl 32) or (0.6f.toRawBits().toLong() and 0xffffffffL)
                )
                val middleStop = Pair(middleOffset, secondColor.d())
                val endX = 1.0f.toRawBits().toLong()
                val endPacked = (0.5f.toRawBits().toLong() and 0xffffffffL) or (endX shl 32)
                val endOffset = H3.e_2(endPacked)
                val endStop = Pair(endOffset, B_2(transparent))
                val horizontalStops = listOf(startStop, middleStop, endStop)
                // The bottom band runs along y = 1 through x = 0, 0.5 and 1, carrying the first,
                // second and third random colors.
                val bottomStartOffset = H3.e_2(
                    (0.0f.toRawBits().toLong() shl 32) or (1.0f.toRawBits().toLong() and 0xffffffffL)
                )
                val bottomStartStop = Pair(bottomStartOffset, firstColor.d())
                val bottomMiddleOffset = H3.e_2(
                    (0.5f.toRawBits().toLong() shl 32) or (1.0f.toRawBits().toLong() and 0xffffffffL)
                )
                val bottomMiddleStop = Pair(bottomMiddleOffset, secondColor.d())
                val bottomEndOffset = H3.e_2(
                    (1.0f.toRawBits().toLong() shl 32) or (1.0f.toRawBits().toLong() and 0xffffffffL)
                )
                val bottomEndStop = Pair(bottomEndOffset, thirdColor.d())
                val bottomStops = listOf(bottomStartStop, bottomMiddleStop, bottomEndStop)
                // Both stop lists go to the gradient helper as one list, with the horizontal band
                // first and the bottom band second.
                K2.u.a(
                    GradientModifiers.gradientBackground(modifier, listOf(horizontalStops, bottomStops), impl),
                    impl,
                    0
                )
                return Unit
            }
            13 -> {
                val modifier = p1 as v_2
                val impl = p2 as t_2
                impl.X(-1498516085)
                val scaleSpec: z0_2 = H3_2.h(E_2.FastSpatial, impl)
                val alphaSpec: z0_2 = H3_2.h(E_2.FastEffects, impl)
                val converter: h1_2 = A2.f_2.i
                val transition = captured as W0_2
                // The scale target is 1.0 when visible and 0.8 when hidden. The current value
                // comes from transition.a and the target from transition.d, so the animation runs
                // between the two states.
                val currentVisible = transition.a.k() as Boolean
                impl.X(-1553362193)
                val currentScale = if (currentVisible) 1.0f else 0.8f
                impl.p(false)
                val targetState = transition.d
                val targetVisible = targetState.value as Boolean
                impl.X(-1553362193)
                val targetScale = if (targetVisible) 1.0f else 0.8f
                impl.p(false)
                transition.f()
                impl.X(386845748)
                impl.p(false)
                // The same flag value 196608 is used for both animated values. Only their specs
                // differ: FastSpatial for scale and FastEffects for alpha.
                val scale: S0_2 = e1_2.d(transition, currentScale, targetScale, scaleSpec, converter, impl, 196608)
                val currentShown = transition.a.k() as Boolean
                impl.X(2073045083)
                // Alpha goes between 1.0 and 0.0 using the same current and target booleans as the
                // scale.
                val currentAlpha = if (currentShown) 1.0f else 0.0f
                impl.p(false)
                val targetShown = targetState.value as Boolean
                impl.X(2073045083)
                val targetAlpha = if (targetShown) 1.0f else 0.0f
                impl.p(false)
                transition.f()
                impl.X(-281714272)
                impl.p(false)
                val alpha: S0_2 = e1_2.d(transition, currentAlpha, targetAlpha, alphaSpec, converter, impl, 196608)
                // The animated scale is passed for both axes, and alpha comes third. The remaining
                // values are fixed, and 131064 is passed as the flag argument.
                val result = androidx.compose.ui.graphics.a_2.b(
                    modifier,
                    (scale.F0.value as Number).toFloat(),
                    (scale.F0.value as Number).toFloat(),
                    (alpha.F0.value as Number).toFloat(),
                    0.0f,
                    0.0f,
                    0.0f,
                    null,
                    false,
                    0,
                    131064
                )
                impl.p(false)
                return result
            }
            14 -> {
                // The media type is always IMAGES in this branch, regardless of p1.
                val mediaType = D_2.IMAGES
                val impl = p2 as t_2
                impl.X(5004770)
                val picker = captured as Z.l_2
                val pickerChanged = impl.h(picker)
                var cachedClick = impl.L()
                // The click handler built from the captured picker is rebuilt only when the picker
                // changes by identity.
                if (pickerChanged || cachedClick === empty) {
                    cachedClick = q0.o_2(picker, 0)
                    impl.i0(cachedClick)
                }
                val onClick = cachedClick as () -> Unit
                impl.p(false)
                f2.f_2.c(
                    mediaType,
                    onClick,
                    androidx.compose.foundation.layout.c_2.k(
                        androidx.compose.foundation.layout.d_2.d(v_2.Companion, 1.0f), 12
                    ),
                    impl,
                    390
                )
                return Unit
            }
            15 -> {
                val composer = p2 as o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as t_2
                    if (impl.A()) {
                        impl.R()
                        return Unit
                    }
                }
                // Section content is emitted with flag 0, behind the same skip check used by the
                // other no-argument bodies.
                SectionItems.sectionItem(captured as SectionModel, composer, 0)
                return Unit
            }
            else -> {
                val composer = p2 as o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as t_2
                    if (impl.A()) {
                        impl.R()
                        return Unit
                    }
                }
                // Fallback for every variant not matched above, including negative values and
                // values above 15. The captured value must be a ListItemModel or the cast fails.
                ListItems.listItem(captured as ListItemModel, composer, 0)
                return Unit
            }
        }
    }
}

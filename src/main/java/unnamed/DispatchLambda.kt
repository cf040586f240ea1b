/*
 * Bundles several unrelated one-argument function bodies into a single class, choosing one by the
 * integer kind. Captured values sit in the untyped slots args and args2 plus the Boolean args3,
 * and each branch of invoke casts them back to its own types. The secondary constructors fix kinds
 * 1, 4 and 2 and place their parameters into those slots. ShimmerUtils builds kind 0 to draw a
 * ShimmerMesh into a draw scope, using the paint it shares as defaultPaint. The other branches
 * build observers, list items, semantics actions or an updated generation list from the same
 * slots.
 */
package unnamed

import A2.Y_2
import C2.z_2
import F.c0_2
import I3.B_2
import I3.p0_2
import I7.j_2
import Lc.k_2
import image.api.model.Q1_2
import image.api.model.T1_2
import image.api.model.a2_2
import j4.n_2
import j4.y_2
import app.flow3.r_2
import app.composer.d4
import app.composer.f4_2
import p3.t1_2
import x3.d_2

/**
 * Each branch of invoke gives args3 its own meaning, and the casts only succeed when the slots
 * hold the types that branch expects.
 */
class DispatchLambda(val kind: Int, val args: Any?, val args2: Any?, val args3: Boolean) : (Any?) -> Any? {

    constructor(owner: X6.l_2, target: z3.t_2, enabled: Boolean) : this(1, owner, target, enabled)

    constructor(first: String, second: String, enabled: Boolean) : this(4, first, second, enabled)

    /**
     * Parameters are stored in a different order from their declaration: onItem goes into args and
     * items into args2, which matches the casts in the kind 2 branch.
     */
    constructor(items: List<*>, enabled: Boolean, onItem: (Any?) -> Any?) : this(2, onItem, items, enabled)

    override fun invoke(p1: Any?): Any? {
        val flag = args3
        val second = args2
        val first = args
        // Each kind is a different lambda body sharing this class
        when (kind) {
            0 -> {
                val colorsFor = first as (Any?) -> Any?
                val meshState = second as t1_2<*>
                val drawScope = p1 as K3.f_2
                val canvas = drawScope.x0().v()
                // The size is a packed Long holding width's float bits in the high 32 bits and
                // height's in the low 32, so a shift or a mask recovers each half.
                val width = Float.fromBits((drawScope.g() shr 32).toInt())
                val height = Float.fromBits((drawScope.g() and 0xffffffffL).toInt())
                val drawContext = drawScope.x0()
                // The size is read before scaling so that the finally block can hand it back to
                // z_2.z even if drawing throws.
                val previousSize = drawContext.E()
                drawContext.v().e()
                try {
                    // Mesh coordinates are normalized, so scale them up to the draw size
                    (drawContext.x as Mb.c_2).z(width, height, 0L)
                    val positions = (meshState.value as ShimmerMesh).points
                    val textureCoordinates = (meshState.value as ShimmerMesh).points
                    val indices = (meshState.value as ShimmerMesh).indices
                    // colorsFor turns the mesh's colorInputs into the color list that is passed
                    // along with positions and indices.
                    val colors = colorsFor.invoke((meshState.value as ShimmerMesh).colorInputs) as List<*>
                    val vertices = j_2(positions, textureCoordinates, indices, colors)
                    canvas.b(vertices, ShimmerUtils.defaultPaint)
                } finally {
                    z_2.z(drawContext, previousSize)
                }
                // When flag is set, a second pass draws the raw mesh points with their own paint
                // under the same scaling, again restoring the size in finally.
                if (flag) {
                    val pointPaint = p0_2.h()
                    pointPaint.f(B_2.b(0.9f, B_2.e))
                    pointPaint.l(0.004f)
                    pointPaint.j(1)
                    pointPaint.e(3)
                    val pointsWidth = Float.fromBits((drawScope.g() shr 32).toInt())
                    val pointsHeight = Float.fromBits((drawScope.g() and 0xffffffffL).toInt())
                    val pointsContext = drawScope.x0()
                    val pointsPreviousSize = pointsContext.E()
                    pointsContext.v().e()
                    try {
                        (pointsContext.x as Mb.c_2).z(pointsWidth, pointsHeight, 0L)
                        canvas.l((meshState.value as ShimmerMesh).points, pointPaint)
                    } finally {
                        z_2.z(pointsContext, pointsPreviousSize)
                    }
                }
                return Unit
            }

            1 -> {
                val owner = first as X6.l_2
                val target = second as z3.t_2
                val observer = Y6.l_2(owner, target, flag)
                owner.D0.j.a(observer)
                return Y_2(3, owner, observer)
            }

            2 -> {
                val scope = p1 as M2.w_2
                val items = second as List<*>
                val size = items.size
                val contentType = c0_2(7, items)
                val onItem = first as (Any?) -> Any?
                val content = r_2(items, flag, onItem)
                val itemContent = d_2(802480018, content, true)
                (scope as M2.j_2).r(size, null, contentType, itemContent)
                return Unit
            }

            3 -> {
                val semantics = p1 as j4.B_2
                // flag only decides whether y_2.f is applied; the action and the string from args
                // are set in every case.
                if (flag) {
                    y_2.f(semantics, 0)
                }
                val state = second as d4
                val action = f4_2(state, 0)
                val actionKey = j4.m_2.u
                val accessibilityAction = j4.a_2(null, action)
                (semantics as n_2).m(actionKey, accessibilityAction)
                y_2.g(first as String, semantics)
                return Unit
            }

            4 -> {
                val gens = p1 as a2_2
                val update = k_2(second as String, flag)
                val videoId = first as String
                // Only entries whose a equals videoId go through update, and all other entries are
                // kept as they are. For example, with ids v1 and v2 and videoId v1, only the first
                // entry is replaced.
                val videoGens = (gens.b as Iterable<T1_2>).map { gen ->
                    if (gen.a == videoId) update.invoke(gen) as T1_2 else gen
                }
                // In gens.a only T1_2 entries are checked, so other Q1_2 entries pass through
                // unchanged.
                val items = (gens.a as Iterable<Q1_2>).map { item ->
                    if (item is T1_2 && item.a == videoId) update.invoke(item) as Q1_2 else item
                }
                // A new a2_2 is built instead of changing gens.
                return a2_2(items, videoGens)
            }

            else -> {
                // Any kind outside 0 to 4 reaches this branch, which is only possible through the
                // primary constructor.
                val holder = first as t0.h_2
                val entry = second as t0.k_2
                return t0.c_2(flag, holder, entry)
            }
        }
    }
}

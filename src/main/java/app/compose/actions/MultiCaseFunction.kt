/*
 * Provides one single-argument lambda class that dispatches on [id] to about thirty unrelated
 * behaviors, each using two captured values. Every branch casts p1 and the captures to the types
 * it expects, so an id paired with captures of other types fails with ClassCastException.
 * ComposableFunction4 builds case 0 with a callback and an ImagineTemplate. The three-argument
 * constructor with a s_2 always yields case 11 and drops its Int. Most branches return Unit, while
 * some return the object or call result they end with.
 */
package app.compose.actions

import A.o_2
import A2.Q_2
import A2.W_2
import A2.Y_2
import F.b0_2
import F.d0_2
import G2.c0_2
import G2.d2_2
import G2.f1_2
import G2.i1_2
import G2.v_2
import I3.u
import K2.B0_2
import M2.s_2
import M2.w_2
import N2.E_2
import O2.r0_2
import U2.I0_2
import V0.q_2
import W0.p
import X6.G_2
import X6.H_2
import X6.I_2
import X6.M_2
import X6.r_2
import Y6.D_2
import Z3.w0_2
import Z3.x0_2
import ag.A_2
import ag.B_2
import ai.x.grok.image.video.GrokGeneratedVideoDownloadService
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import androidx.lifecycle.LifecycleOwner
import app.feed.OnPhotoSelected
import app.tasks3.TaskFormState
import b4.S_2
import dg.z_2
import i3.q0_2
import i3.t0_2
import image.api.model.ImagineTemplate
import io.intercom.android.sdk.survey.ui.models.Answer
import io.intercom.android.sdk.survey.ui.questiontype.choice.MultipleChoiceQuestionKt
import java.io.File
import java.util.Locale
import app.composer.C0_2
import app.composer.p1_2
import m3.t_2
import p3.i0_2
import p3.t1_2
import chat.g0_2
import chat.h0_2
import chat.j0_2
import chat.k0_2
import chat.l0_2
import chat.m0_2
import app.ui5.x_2

// Shared single-argument lambda; [id] selects which captured behavior runs.
class MultiCaseFunction(
    @JvmField val id: Int,
    @JvmField val secondCaptured: Any?,
    @JvmField val firstCaptured: Any?,
) : Function1<Any?, Any?> {

    /**
     * Forwards to the primary constructor with the callback stored as the second capture.
     */
    constructor(id: Int, callback: Function1<Any?, Any?>, firstCaptured: Any?) :
        this(id, callback as Any?, firstCaptured)

    /**
     * The Int argument is not stored; the id is fixed at 11.
     */
    constructor(callback: Function1<Any?, Any?>?, ignored: Int, state: s_2) :
        this(11, callback as Any?, state)

    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> {
                val localImageUri = p1 as String
                val expr = firstCaptured as ImagineTemplate
                // The incoming String and the captured template are wrapped in one OnPhotoSelected
                // and passed to the captured callback.
                val feedItem = OnPhotoSelected(localImageUri, expr)
                (secondCaptured as Function1<Any?, Any?>).invoke(feedItem)
                Unit
            }

            1 -> {
                // p1 is ignored. The entry is passed to state.a.b before the flag is set to true,
                // and a new Y_2 of kind 0 is returned.
                val state = secondCaptured as W_2
                val entry = firstCaptured as Q_2
                state.a.b(entry)
                state.b.value = true
                Y_2(0, state, entry)
            }

            2 -> {
                val builderScope = p1 as w_2
                // For each group, a non-null title adds one header item before that group's
                // entries.
                for (listItem in (secondCaptured as h0_2).a as List<m0_2>) {
                    val title = listItem.a
                    if (title != null) {
                        w_2.b(
                            builderScope,
                            null,
                            x3.d_2(
                                -1312742203,
                                B.h_2(title, 0),
                                true
                            ),
                            3
                        )
                    }
                    val entries = listItem.b
                    if (entries != null) {
                        for (contentLambda in entries as Iterable<l0_2>) {
                            // A j0_2 entry is paired with the captured Function2 inside o_2. A
                            // k0_2 entry uses B.i_2, and any other l0_2 subtype throws.
                            if (contentLambda is j0_2) {
                                w_2.b(
                                    builderScope,
                                    null,
                                    x3.d_2(
                                        811008643,
                                        o_2(
                                            firstCaptured as Function2<Any?, Any?, Any?>,
                                            contentLambda,
                                            1
                                        ),
                                        true
                                    ),
                                    3
                                )
                                continue
                            }
                            if (contentLambda !is k0_2) {
                                throw NoWhenBranchMatchedException()
                            }
                            w_2.b(
                                builderScope,
                                null,
                                x3.d_2(
                                    1524154362,
                                    B.i_2(0, contentLambda),
                                    true
                                ),
                                3
                            )
                        }
                    }
                }
                // After all groups, one closing item B.b_2.a is always appended, even when the
                // list is empty.
                w_2.b(
                    builderScope,
                    null,
                    B.b_2.a,
                    3
                )
                Unit
            }

            3 -> {
                val drawScope = p1 as K3.c_2 as S_2
                // b() is called on the draw scope before L0 draws with the captured values.
                drawScope.b()
                K3.f_2.L0(
                    drawScope,
                    (secondCaptured as I3.Y_2).a,
                    firstCaptured as u,
                    0.0f,
                    null,
                    60
                )
                Unit
            }

            4 -> {
                val file = p1 as File
                val service = secondCaptured as GrokGeneratedVideoDownloadService
                // The file goes to the public Downloads directory under the captured name, and
                // mkdirs creates the directory if it is missing.
                val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                downloadDir.mkdirs()
                val targetFile = File(downloadDir, firstCaptured as String)
                // An existing target is not overwritten. The media scan and the Ic.a_2.b call
                // still run on it, and that call's result is returned.
                if (!targetFile.exists()) {
                    Bf.c_2.u(file, targetFile)
                }
                MediaScannerConnection.scanFile(service, arrayOf(targetFile.absolutePath), null, null)
                Ic.a_2.b(service, targetFile)
            }

            5 -> {
                (secondCaptured as G2.a_2).a.l(firstCaptured as G2.g_2)
                Unit
            }

            6 -> {
                // The sign flips when node.a1 is set, and h then packs two floats into one Long.
                val velocity = (p1 as v_2).a
                val node = firstCaptured as c0_2
                val factor = if (node.a1) -1.0f else 1.0f
                val scaleValue = H3.e_2.h(factor, velocity)
                val orientation = node.W0
                // Vertical reads the low 32 bits and every other orientation reads the high 32
                // bits. For example, 0x3F800000_40000000 gives 2.0f for Vertical and 1.0f
                // otherwise.
                val finalScale = Float.fromBits(
                    (if (orientation == G2.y0_2.Vertical) scaleValue and 0xffffffffL else scaleValue shr 32).toInt()
                )
                val animatedState = (secondCaptured as m3.u).a
                t_2.a(animatedState.n, animatedState.e(finalScale))
                Unit
            }

            7 -> {
                val velocity = (p1 as v_2).a
                // Horizontal passes selector 1 to H3.e_2.a and any other orientation passes 2,
                // each with 0.0f and the incoming velocity.
                val finalOffset = if ((firstCaptured as i1_2).d == G2.y0_2.Horizontal) {
                    H3.e_2.a(0.0f, 1, velocity)
                } else {
                    H3.e_2.a(0.0f, 2, velocity)
                }
                (secondCaptured as f1_2).a(1, finalOffset)
                Unit
            }

            8 -> {
                val verticalState = firstCaptured as d2_2
                // The pending amount is cleared before the callback runs, so each accumulated
                // value is handed out once.
                val pending = verticalState.e
                verticalState.e = 0.0f
                (secondCaptured as Function1<Any?, Any?>).invoke(pending)
                Unit
            }

            9 -> {
                val scope = p1 as w0_2
                val node = secondCaptured as B0_2
                // K0 returns a packed position with x in the high 32 bits and y in the low 32
                // bits, so 0x00000005_0000000A places at (5, 10).
                val position = (node.K0.invoke(scope) as z4.o_2).a
                val placeable = firstCaptured as x0_2
                // L0 chooses whether the placeable goes through l or through p.
                if (node.L0) {
                    w0_2.l(
                        scope,
                        placeable,
                        (position shr 32).toInt(),
                        (position and 0xffffffffL).toInt()
                    )
                } else {
                    w0_2.p(
                        scope,
                        placeable,
                        (position shr 32).toInt(),
                        (position and 0xffffffffL).toInt(),
                        null,
                        12
                    )
                }
                Unit
            }

            10 -> {
                val original = p1 as H3.e_2
                val holder = secondCaptured as s2.a_2
                // The incoming value and its X_2.b conversion against the holder's current value
                // are both passed to the captured Function2.
                val converted = I3.X_2.b(original.a, (holder.a.value as I3.X_2).a)
                val upper = H3.e_2(converted)
                (firstCaptured as Function2<Any?, Any?, Any?>).invoke(original, upper)
                Unit
            }

            11 -> {
                val listScope = p1 as r0_2
                val rangeCallback = secondCaptured as Function1<Any?, Any?>?
                if (rangeCallback != null) {
                    val totalItems = listScope.e()
                    for (index in 0 until totalItems) {
                        if ((firstCaptured as s_2).p == G2.y0_2.Vertical) {
                            listScope.f(index)
                        } else {
                            listScope.f(index)
                        }
                    }
                    rangeCallback.invoke(M2.u())
                }
                Unit
            }

            12 -> {
                val index = p1 as Int
                // Builds one (offset, z4.b_2) pair per span of the line. Offsets start at line.b
                // and rise by one, and positions add up the span widths.
                val line = (secondCaptured as E_2).b(index)
                val spans = line.c as List<*>
                val headers = ArrayList<Pair<Int, z4.b_2>>(spans.size)
                var offset = line.b
                var position = 0
                // For example, spans [2, 1] with line.b = 7 give (7, a(0, 2)) and (8, a(2, 1)); a
                // line without spans gives an empty list.
                for (i in 0 until spans.size) {
                    val span = (spans[i] as N2.e_2).a.toInt()
                    val calculated = (firstCaptured as N2.v_2).a(position, span)
                    headers.add(Pair(offset, z4.b_2(calculated)))
                    offset++
                    position += span
                }
                headers
            }

            13 -> {
                val index = p1 as Int
                val measurer = secondCaptured as N2.v_2
                val spanLayout = measurer.e
                // The item's width comes from the span layout, and the constraints from
                // measurer.a(0, width); the result of provider.w is returned.
                val width = spanLayout.e(index)
                val constraints = measurer.a(0, width)
                val provider = firstCaptured as N2.u
                provider.w(index, 0, width, constraints, provider.A0)
            }

            14 -> {
                val listScope = p1 as w_2
                val item = secondCaptured as T0.v_2
                // Only the last element gets flag true and reverse false. With three elements,
                // indices 0 and 1 are reversed and index 2 is not, and an empty list adds nothing.
                item.b.forEachIndexed { index, element ->
                    val flag = index == item.b.lastIndex
                    val reverse = !flag
                    x_2.f(
                        listScope, element as g0_2, item.a, flag, firstCaptured as Rc.s_2,
                        false, false, false, false, false, reverse, 0.0f,
                        null, null, null, null, false, 65008
                    )
                }
                Unit
            }

            15 -> {
                val value = p1 as r4.F_2
                // The callback fires only when the new value differs from the captured one by
                // equals. A null capture always counts as different.
                if ((firstCaptured as r4.F_2?) != value) {
                    (secondCaptured as Function1<Any?, Any?>).invoke(value)
                }
                Unit
            }

            16 -> {
                Y_2(2, secondCaptured as i0_2, firstCaptured as I2.l_2)
            }

            17 -> {
                val scope = p1 as w0_2
                // Placements with stored positions run first, and the deferred ones follow; a null
                // list is skipped.
                val placed = secondCaptured as ArrayList<*>?
                if (placed != null) {
                    val size = placed.size
                    for (index in 0 until size) {
                        val entry = placed[index] as Pair<*, *>
                        w0_2.j(scope, entry.first as x0_2, (entry.second as z4.o_2).a)
                    }
                }
                val deferred = firstCaptured as ArrayList<*>?
                if (deferred != null) {
                    val size = deferred.size
                    for (index in 0 until size) {
                        val entry = deferred[index] as Pair<*, *>
                        val placeable = entry.first as x0_2
                        // A deferred position is read from its provider at placement time, and a
                        // missing provider places at 0L.
                        val positionProvider = entry.second as Function0<*>?
                        val position = if (positionProvider != null) {
                            (positionProvider.invoke() as z4.o_2).a
                        } else {
                            0L
                        }
                        w0_2.j(scope, placeable, position)
                    }
                }
                Unit
            }

            18 -> {
                val delegateScope = p1 as w_2
                val entries = (firstCaptured as X0.k_2).a as List<*>
                val keyFactory = Pf.k_2(25)
                // The item count is the list size, and the keys, content types and item content
                // are built from that same list, so they stay aligned.
                val size = entries.size
                val keys = b0_2(4, keyFactory, entries)
                val contentTypes = F.c0_2(4, entries)
                val provideItem = d0_2(entries, 1, secondCaptured as Function1<Any?, Any?>)
                val delegateContent = x3.d_2(802480018, provideItem, true)
                (delegateScope as M2.j_2).r(size, keys, contentTypes, delegateContent)
                Unit
            }

            19 -> {
                val builder = p1 as X6.S_2
                val options = builder.a
                // Both option fields are reset to 0 on every call, whatever the destination.
                options.g = 0
                options.h = 0
                val destination = secondCaptured as G_2
                if (destination is I_2) {
                    // The loop walks the destination's entries and stops early when one equals the
                    // Z of the controller's current value. That value is read again on each step.
                    val itr = X6.E_2.c(destination).iterator()
                    do {
                        val controller = firstCaptured as r_2
                        if (!itr.hasNext()) {
                            // This point is reached only when no entry matched. The builder then
                            // takes d from the graph, f = false and g = true, and the branch
                            // returns.
                            val graph = controller.b.h()
                            builder.d = H_2.a(graph).Y.a
                            builder.f = false
                            builder.g = true
                            return Unit
                        }
                        val candidate = itr.next() as G_2
                        val current = controller.b.g()
                    } while (candidate != current?.Z)
                }
                Unit
            }

            20 -> {
                Y_2(4, secondCaptured as t1_2, firstCaptured as Y6.j_2)
            }

            21 -> {
                val wrapper: r_2 = secondCaptured as M_2
                val owner = firstCaptured as LifecycleOwner
                val controllerState = wrapper.b
                // The observer moves only when the owner changes. It is removed from the previous
                // owner, if any, before being added to the new one, and D_2() is returned.
                if (owner != controllerState.n) {
                    val lifecycleOwner = controllerState.n
                    val lifecycleObserver = controllerState.r
                    if (lifecycleOwner != null) {
                        lifecycleOwner.lifecycle?.d(lifecycleObserver)
                    }
                    controllerState.n = owner
                    owner.lifecycle.a(lifecycleObserver)
                }
                D_2()
            }

            22 -> {
                // A non-null incoming state passes through unchanged.
                var currentState = p1 as TaskFormState?
                if (currentState == null) {
                    var created: TaskFormState? = null
                    val buffer = secondCaptured as V0.g_2?
                    if (buffer != null) {
                        // A non-null buffer supplies the form fields, and its state is created
                        // with a false first flag.
                        created = TaskFormState(false, buffer.c, buffer.d, buffer.e, buffer.g, false)
                    }
                    if (created == null) {
                        // Without a buffer, the state is created with a true first flag, empty
                        // strings, validation built from z0, and BASIC options.
                        val source = (firstCaptured as b1.e_2).z0
                        val validation = q_2(Q8.i_2.g0(source))
                        val options = V0.O_2(V0.m_2.BASIC, true, true)
                        created = TaskFormState(true, "", "", validation, options, false)
                    }
                    currentState = created
                }
                z_2.c(currentState)
            }

            23 -> {
                val itemProvider = p1 as w_2
                val handlerData = secondCaptured as List<*>
                // The item count equals the captured list's size, and each item is rendered by
                // p(1, list, capture).
                val displaySize = handlerData.size
                val itemContent = p(1, handlerData, firstCaptured as p3.g0_2)
                w_2.a(itemProvider, displaySize, x3.d_2(236747101, itemContent, true))
                Unit
            }

            24 -> {
                val data = p1 as m4.i_2
                // Calls ag.D_2.B on the captured A_2 with the UNDISPATCHED option and an i3.L_2
                // built from the captured c4.y0_2 and the incoming data.
                ag.D_2.B(
                    secondCaptured as A_2,
                    null,
                    B_2.UNDISPATCHED,
                    i3.L_2(
                        firstCaptured as c4.y0_2,
                        data,
                        null
                    ),
                    1
                )
                Unit
            }

            25 -> {
                val item = p1 as i3.E_2
                (firstCaptured as q0_2).p(item)
                (secondCaptured as Function1<Any?, Any?>).invoke(item)
                Unit
            }

            26 -> {
                var allSelected = true
                val controller = p1 as W2.a_2
                // a() is called before the menu items are added and again after.
                controller.a()
                val copyItem = I0_2.Copy
                val manager = secondCaptured as q0_2
                // Copy is offered only when l() is true on the manager.
                val canCopy = manager.l()
                val copyAction = i3.M_2(manager, 5)
                val context = firstCaptured as Context
                val resources = context.resources
                val copyCallbacks = t0_2(copyAction, null, 0)
                if (canCopy) {
                    Be.b_2.E(controller, copyItem.b(), copyItem.c(resources), copyItem.a(), copyCallbacks)
                }
                val selectAllItem = I0_2.SelectAll
                val coordinates = manager.n()
                val registrar = manager.a
                val current = registrar.e(coordinates)
                // Select All is offered only while some selectable's text is not fully selected.
                if (!current.isEmpty()) {
                    for (index in 0 until current.size) {
                        val node = current[index] as i3.q_2
                        val annotatedText = node.i()
                        // Nodes with empty text are skipped. An empty list keeps allSelected true,
                        // so Select All is then left out.
                        if (annotatedText.Y.length != 0) {
                            // A node counts as fully selected when the distance between the ends
                            // equals its text length. For a 10-character text, 0..10 is full,
                            // while 2..10 gives 8 and so offers Select All.
                            val segment = registrar.a().e(node.a) as i3.E_2?
                            if (segment == null || Math.abs(segment.a.b - segment.b.b) != annotatedText.Y.length) {
                                allSelected = false
                                break
                            }
                        }
                    }
                }
                val secondaryAction = i3.M_2(manager, 6)
                val primaryAction = i3.M_2(manager, 7)
                val resources1 = context.resources
                val selectAllCallbacks = t0_2(primaryAction, secondaryAction, 0)
                if (!allSelected) {
                    Be.b_2.E(controller, selectAllItem.b(), selectAllItem.c(resources1), selectAllItem.a(), selectAllCallbacks)
                }
                controller.a()
                Unit
            }

            27 -> {
                val items = p1 as String
                // The result of MultipleChoiceQuestionKt.f with the captured answer, the callback
                // and the incoming String is returned.
                MultipleChoiceQuestionKt.f(
                    firstCaptured as Answer,
                    secondCaptured as Function1<Any?, Any?>,
                    items
                )
            }

            28 -> {
                val selectedItem = firstCaptured as jg.b_2
                (secondCaptured as jg.c_2).g(selectedItem.Y)
                Unit
            }

            else -> {
                val dates = p1 as List<*>
                // p1 must hold at least five elements: start and end as Long?, two Ints for Lf.l_2
                // with step 1, and an Int display mode. Fewer elements throw
                // IndexOutOfBoundsException.
                val start = dates[0] as Long?
                val end = dates[1] as Long?
                val yearRange = Lf.l_2(dates[2] as Int, dates[3] as Int, 1)
                val displayMode = dates[4] as Int
                p1_2(
                    start,
                    end,
                    yearRange,
                    displayMode,
                    secondCaptured as C0_2,
                    firstCaptured as Locale
                )
            }
        }
    }
}

/*
 * Implements a zero-argument function that picks one of many unrelated actions by an integer case
 * id, casts the captured receiver and argument to the types that case expects, and runs it. The
 * result depends on the case: Unit, true, a message string, a decoded drawable, or whatever the
 * delegated call returns. Nothing checks that the two values match caseId, so a mismatched pair
 * fails with a ClassCastException only when invoke runs. Any id outside 0 to 28, including
 * negative ones, falls through to the final branch.
 */
package io.intercom.android.sdk.m5.home.ui

import A1.q_2
import M0.v_2
import Q.r_2
import V5.F_2
import ag.A_2
import ag.D_2
import android.content.Context
import android.graphics.ImageDecoder
import android.os.Build
import android.view.Window
import android.view.accessibility.AccessibilityManager
import d3.k_2
import app.media.post.C
import io.intercom.android.sdk.m5.conversation.states.AttributeData
import io.intercom.android.sdk.models.CountryAreaCode
import io.intercom.android.sdk.models.PoweredBy
import io.intercom.android.sdk.survey.model.SurveyData
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.onEmojiOptionClick
import io.intercom.android.sdk.ui.coil.PdfDecoder
import io.intercom.android.sdk.ui.component.onMediaPickerClick
import io.intercom.android.sdk.views.compose.onCountryAreaCodeSelected
import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref
import kotlin.reflect.KFunction1
import app.imageedit.w_2
import app.composer.S1_2
import app.composer.U5_2
import app.composer.a4_2
import app.composer.b4_2
import app.composer.c3_2
import app.composer.d4
import app.conversations2.B_2
import m3.d0_2
import m3.g0_2
import m3.z_2
import app.login.J_2
import n8.f_2
import n8.g_2
import app.customize.i_2
import app.customize.q0_2
import p3.i0_2
import app.history.recentlydeleted.p
import qf.x_2
import chat.C0_2
import app.di3.j_2

// Runs one of several small actions, chosen by caseId, on the two captured values.
class SwitchingAction(
    val caseId: Int,
    val receiver: Any?,
    val argument: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? = when (caseId) {
        // Cases 0 to 5 hand both values to an existing function and return that function's result
        // unchanged.
        0 -> applyWindowState(receiver as Window, argument as i0_2)
        1 -> onPoweredByClick(receiver as PoweredBy, argument as Context)
        2 -> onEmojiOptionClick(
            receiver as Function1<Int, Unit>,
            argument as SurveyData.Step.Question.NumericRatingQuestionModel.RatingOption.EmojiRatingOption,
        )
        3 -> PdfDecoder.decodeBlocking(receiver as PdfDecoder, argument as Ref.BooleanRef)
        4 -> onMediaPickerClick(receiver as Function0<Unit>, argument as q_2)
        5 -> onCountryAreaCodeSelected(receiver as AttributeData, argument as CountryAreaCode)
        // Calls a(0) on the receiver before running the argument function, so the argument
        // function runs after that call.
        6 -> { (receiver as Q3.a_2).a(0); (argument as Function0<Unit>).invoke(); Unit }
        7 -> {
            val state = receiver as a4_2
            // The launch happens only when the check on PartiallyExpanded returns true, yet this
            // case returns true either way.
            if (state.e.d.invoke(b4_2.PartiallyExpanded) as Boolean) {
                D_2.B(argument as A_2, null, null, c3_2(state, null), 3)
            }
            true
        }
        8 -> {
            val data = argument as S1_2
            val last = receiver as d4
            // Uses equality rather than identity, so an equal value skips the work; when data.c is
            // null, only the x_2.c0 call runs.
            if (last != data.a) {
                x_2.c0(w_2(6, last), data.b)
                data.c?.c()
            }
            Unit
        }
        9 -> {
            val text = (argument as B_2).a
            (receiver as Function1<M0.c_2, Unit>).invoke(M0.c_2(text))
            Unit
        }
        10 -> {
            val acc = receiver as g0_2
            val a11yManager = argument as AccessibilityManager
            // The accessibility state listener is always removed, while the touch exploration
            // listener is removed only if z0 is non-null. The last removal also needs A0 to be
            // non-null and SDK 33 or newer.
            a11yManager.removeAccessibilityStateChangeListener(acc)
            acc.z0?.let(a11yManager::removeTouchExplorationStateChangeListener)
            if (Build.VERSION.SDK_INT >= 33) {
                acc.A0?.let { callback -> d0_2.b(a11yManager, F1.A_2.d(callback)) }
            }
            Unit
        }
        11 -> {
            D_2.B(receiver as A_2, null, null, z_2(argument as U5_2, null), 3)
            true
        }
        12 -> { (receiver as Function1<v_2, Unit>).invoke(argument as v_2); Unit }
        13 -> {
            val isSampled = argument as Ref.BooleanRef
            val decoder = receiver as f_2
            var source = decoder.a
            // When decoder.c is set, the source is replaced by a wrapped copy before decoding if
            // the peeked data at offset 0 matches either g_2 value. Otherwise the original source
            // is used.
            if (decoder.c) {
                val peek = source.b0()
                if (peek.i(0L, g_2.b) || peek.i(0L, g_2.a)) {
                    source = A7.B_2.r(Yg.b_2.c(o8.b_2(source.b0())), source.S())
                }
            }
            // use closes the image source once decodeDrawable returns, and also when it throws.
            source.use { imageSource ->
                // Without a direct decoder source, the data is read fully into a direct buffer.
                val decoderSource = Be.b_2.M(imageSource, decoder.b, true) ?: run {
                    val buffer = imageSource.b0().use { bufferedSource ->
                        bufferedSource.O(Long.MAX_VALUE)
                        val byteBuffer = ByteBuffer.allocateDirect(bufferedSource.a().Y.toInt())
                        while (!bufferedSource.a().r()) {
                            bufferedSource.a().read(byteBuffer)
                        }
                        // flip sets the limit to the bytes written and the position to 0, so
                        // ImageDecoder reads the data from its start.
                        byteBuffer.flip()
                        byteBuffer
                    }
                    ImageDecoder.createSource(buffer)
                }
                ImageDecoder.decodeDrawable(decoderSource, k8.z_2(decoder, isSampled, 1))
            }
        }
        14 -> { (receiver as Function1<Rc.B_2, Unit>).invoke(argument as Rc.B_2); Unit }
        15 -> { (receiver as Function1<J_2, Unit>).invoke(argument as J_2); Unit }
        16 -> {
            val value = (argument as i_2).a
            (receiver as Function1<q0_2, Unit>).invoke(value)
            Unit
        }
        17 -> { (receiver as Lc.g_2).f(argument as Context); Unit }
        18 -> {
            val value = p((argument as qd.n_2).a)
            val callback = receiver as Function1<p, Unit>
            callback.invoke(value)
            Unit
        }
        // Returns a message string instead of performing an action, built from the counted digits
        // and the argument's b().
        19 -> "Only found ${(receiver as Ref.IntRef).element} digits in a row, but need to parse ${(argument as qg.f_2).b()}"
        20 -> {
            val input = argument as k_2
            val s = input.c().Z.toString()
            (receiver as Function1<String, Unit>).invoke(s)
            // The current text goes to the callback before the calls below modify d3. e(false)
            // sits in finally, so it runs even if those calls throw.
            val d3 = input.f()
            try {
                d3.c(0, d3.Y.length, "")
                r_2.K(d3)
                input.b(d3)
            } finally {
                input.e(false)
            }
            Unit
        }
        21 -> {
            (receiver as Function1<image.api.model.B_2, Unit>).invoke(argument as image.api.model.B_2)
            Unit
        }
        22 -> { (receiver as Function2<C, Any?, Unit>).invoke(argument as C, d0.q0_2.a); Unit }
        23 -> {
            (receiver as Function1<Any?, Unit>).invoke(null)
            // The callback always gets null first, and then G3.k_2.a runs on the argument.
            G3.k_2.a(argument as G3.k_2)
            Unit
        }
        24 -> {
            val legacy = receiver as j_2
            val stateHolder = legacy.a.a() as F_2
            stateHolder.a0()
            // a0() runs before c0 is read, so active reflects the state after that call. Any
            // nonzero c0, including a negative one, counts as active.
            val active = stateHolder.c0 != 0.0f
            legacy.a(active)
            (argument as Function1<Boolean, Unit>).invoke(active)
            Unit
        }
        25 -> {
            val option = (argument as sd.w_2).a
            (receiver as sd.e_2).a(option)
            Unit
        }
        26 -> {
            (receiver as KFunction1<grok.userprofile.D_2, Unit>).invoke(grok.userprofile.D_2)
            G3.k_2.a(argument as G3.k_2)
            Unit
        }
        27 -> {
            val type = (argument as E.w_2).a
            (receiver as Function1<String, Unit>).invoke(type)
            Unit
        }
        28 -> {
            val type = (argument as E.r_2).a
            (receiver as Function1<String, Unit>).invoke(type)
            Unit
        }
        else -> {
            // The callback runs only when the receiver's a is non-null. Otherwise this case
            // returns Unit without calling it.
            val data = (receiver as C0_2).a
            if (data != null) {
                (argument as Function1<M0.i_2, Unit>).invoke(data)
            }
            Unit
        }
    }
}

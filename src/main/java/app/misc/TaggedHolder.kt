/*
 * Bundles many unrelated behaviours into one class: the integer kind records which constructor
 * filled the two untyped slots, and each method casts valueA and valueB to the types that
 * constructor stored. Calling a method on a holder built for another kind fails at the cast. Only
 * c, v and toString branch on kind themselves; the other methods assume it. The main groupings are
 * parallel name and value lists for query parameters, an index array using -1 as the empty marker
 * with a list of positioned items kept in step, an object in valueB whose e and g calls bracket
 * work on valueA, and bridges to review, install referrer, camera and navigation UI code.
 */
package app.misc

import I7.b_2
import I7.e_2
import I7.g_2
import android.content.Context
import android.content.Intent
import android.os.BaseBundle
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import androidx.activity.ComponentActivity
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk
import androidx.work.impl.WorkDatabase_Impl
import Jg.E_2
import Jg.N_2
import Jg.O_2
import ag.j0_2
import com.google.android.gms.internal.measurement.E2_2
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import detail.DetailComponent
import detailui.DetailScreen
import j7.X_2
import logging.LogException
import logging.LogWriter
import logging.Logger
import logging.Severity
import main.MainComponent
import mainui.MainScreen
import retry.RetryController
import retry.RetryListener
import root.DetailChild
import root.MainChild
import root.RootChildContent
import state.MainScreenState
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holder whose behaviour is selected by [kind]; [valueA] and [valueB] keep the state of that kind.
 */
class TaggedHolder(@JvmField val kind: Int, @JvmField var valueA: Any?, @JvmField var valueB: Any?) :
    g2.c_2<Any?>, RetryListener, N8.C {

    /**
     * The argument order is swapped against the primary constructor, so the second parameter lands
     * in valueB; flag is not read.
     */
    constructor(kind: Int, valueB: Any?, valueA: Any?, flag: Boolean) : this(kind, valueA, valueB)

    constructor(kind: Int, flag: Boolean) : this(kind, null, null)

    /**
     * Kind 18 keeps the id in valueA and k0 in valueB.
     */
    constructor(k0: pa.k0_2, id: String?) : this(18, id, k0)

    /**
     * Kind 20 keeps the review manager in valueA and a main-looper Handler in valueB, which
     * launchReviewFlow later passes into the result receiver.
     */
    constructor(reviewManager: xa.e_2) : this(20, reviewManager, Handler(Looper.getMainLooper()))

    constructor(db: WorkDatabase_Impl) : this(0, db, b_2(db, 3))

    /**
     * Kind 3 stores the row in valueB and leaves valueA null, which is the slot toString reads.
     */
    constructor(row: F4.f_2) : this(3, null, row)

    constructor(tag: String?) : this(9, S1.b_2.a.i(ExtraSupportedOutputSizeQuirk::class.java), T1.a_2(tag, 0))

    /**
     * Kind 11 keeps only the application context; a null context leaves valueA null.
     */
    constructor(context: Context?) : this(11, context?.applicationContext, null)

    /**
     * Kind 14 fills only valueB. Every other kind gets two empty lists, the layout that
     * addQueryParam and buildParams expect.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            14 -> valueB = jg.d_2.a()
            else -> {
                valueA = ArrayList<Any?>()
                valueB = ArrayList<Any?>()
            }
        }
    }

    /**
     * Offsets must have at least as many entries as colors, and the elements must be Int and
     * Float, or the loop throws.
     */
    constructor(colors: ArrayList<*>, offsets: ArrayList<*>) : this(8, IntArray(colors.size), FloatArray(colors.size)) {
        for (i in 0 until colors.size) {
            (valueA as IntArray)[i] = colors[i] as Int
            (valueB as FloatArray)[i] = offsets[i] as Float
        }
    }

    constructor(startColor: Int, endColor: Int) : this(8, intArrayOf(startColor, endColor), floatArrayOf(0.0f, 1.0f))

    /**
     * The three stops are evenly spaced at 0, 0.5 and 1.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) :
        this(8, intArrayOf(startColor, centerColor, endColor), floatArrayOf(0.0f, 0.5f, 1.0f))

    /**
     * The event bus goes to valueA for emitUnit and the controller to valueB for emitTrue.
     */
    constructor(host: RetryController, retryEventBus: e_2) : this(13, retryEventBus, host)

    /**
     * Kind 7 starts valueB as an AtomicBoolean set to true; the callback is not stored.
     */
    constructor(callback: f2.g_2) : this(7, null, AtomicBoolean(true))

    private fun ignoreFailure(error: Throwable) {}

    /**
     * Encodes name and value with the same encode set and flags and appends them together, so
     * index i of valueA and valueB forms one pair.
     */
    fun addQueryParam(name: String, value: String?) {
        val companion = O_2.Companion
        (valueA as ArrayList<Any?>).add(N_2.a(companion, name, 0, 0, PQUERY_ENCODE_SET, false, false, true, false, 91))
        (valueB as ArrayList<Any?>).add(N_2.a(companion, value, 0, 0, PQUERY_ENCODE_SET, false, false, true, false, 91))
    }

    /**
     * Differs from addQueryParam only in the sixth argument being true and the last being 83
     * instead of 91.
     */
    fun addEncodedQueryParam(name: String, value: String?) {
        val companion = O_2.Companion
        (valueA as ArrayList<Any?>).add(N_2.a(companion, name, 0, 0, PQUERY_ENCODE_SET, true, false, true, false, 83))
        (valueB as ArrayList<Any?>).add(N_2.a(companion, value, 0, 0, PQUERY_ENCODE_SET, true, false, true, false, 83))
    }

    /**
     * Kind 6 drops one user of a camera and may close it; any other kind forwards o, cast to a
     * request, to the object in valueB.
     */
    override fun c(o: Any?) {
        if (kind != 6) {
            val request = o as l2.j_2
            ((valueB as Fe.s_2).Y as l2.k_2).b(request)
            return
        }
        val camera = valueB as P1.B_2
        camera.L0.remove(valueA as P1.T_2)
        val state = P1.x_2.c(camera.h1)
        // States 1 and 5 go straight to the close check. State 6, or state 7 with a nonzero G0,
        // logs a reopen note first. Every other state returns without closing.
        if (state != 1 && state != 5) {
            if (state != 6 && (state != 7 || camera.G0 == 0)) {
                return
            }
            camera.t("Camera reopen required. Checking if the current camera can be closed safely.", null)
        }
        // Closes only when L0 is empty and F0 is set, then clears F0 so a repeated call does
        // nothing.
        if (camera.L0.isEmpty() && camera.F0 != null) {
            camera.t("closing camera", null)
            camera.F0!!.close()
            camera.F0 = null
        }
    }

    override fun emitUnit() {
        (valueA as e_2).B(Unit)
    }

    /**
     * valueA is the product id and valueB the type. A type of "first_party" is rejected first,
     * then a null id, then a null type; only then is this holder passed to E8.v_2.
     */
    fun build(): E8.v_2 {
        if ("first_party" == valueB as String?) {
            throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
        } else if (valueA as String? == null) {
            throw IllegalArgumentException("Product id must be provided.")
        } else if (valueB as String? == null) {
            throw IllegalArgumentException("Product type must be provided.")
        } else {
            return E8.v_2(this)
        }
    }

    override fun emitTrue() {
        (valueB as RetryController).retryState.B(true)
    }

    /**
     * Passes the two parallel lists built by the add methods to E_2.
     */
    fun buildParams(): E_2 {
        return E_2(this.valueA as ArrayList<String>, this.valueB as ArrayList<String>)
    }

    /**
     * Calls e on valueB before the work and g in the finally block, so g runs even if d throws.
     * valueA is left null only when d returns normally.
     */
    suspend fun releaseAndClose() {
        val mutex = valueB as jg.c_2
        mutex.e(null)
        try {
            (valueA as j0_2?)?.d(null)
            valueA = null
        } finally {
            mutex.g(null)
        }
    }

    /**
     * Same bracketing as releaseAndClose, but valueA is dropped without calling d on it.
     */
    suspend fun closeSuspending() {
        val mutex = valueB as jg.c_2
        mutex.e(null)
        try {
            valueA = null
        } finally {
            mutex.g(null)
        }
    }

    /**
     * Every index slot becomes -1 and the item list is dropped; an array that was never allocated
     * stays null.
     */
    fun resetIndices() {
        if (valueA as IntArray? != null) {
            Arrays.fill(valueA as IntArray, -1)
        }
        valueB = null
    }

    // Grows the index array by doubling; new slots are filled with -1.
    fun ensureCapacity(index: Int) {
        // The first allocation has at least 11 slots: index 3 gives max(3,10)+1 = 11, and index 20
        // gives 21.
        if (valueA == null) {
            val newLength = Math.max(index, 10) + 1
            valueA = IntArray(newLength)
            Arrays.fill(valueA as IntArray, -1)
        } else if (index >= (valueA as IntArray?)!!.size) {
            // Doubles until the index fits: with size 11 and index 30 the length goes 22, then 44.
            var newLength = (valueA as IntArray?)!!.size
            while (newLength <= index) {
                newLength *= 2
            }

            val chars = valueA as IntArray?
            valueA = IntArray(newLength)
            // Old entries keep their positions; only the added tail is filled.
            System.arraycopy(chars, 0, valueA as IntArray, 0, chars!!.size)
            Arrays.fill(valueA as IntArray, chars.size, (valueA as IntArray).size, -1)
        }
    }

    /**
     * Returns an already finished task when info.Y is set. Otherwise it starts the wrapper
     * activity with the confirmation intent and the activity's current system UI flags, and
     * returns the task of the completion source that is passed, with the Handler from valueB, as
     * the result_receiver extra.
     */
    fun launchReviewFlow(activity: ComponentActivity, reviewInfo: xa.a_2): ta.p<Void?> {
        val info = reviewInfo as xa.b_2
        if (info.Y) {
            return Hf.a_2.B(null)
        }
        val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
        intent.putExtra("confirmation_intent", info.x)
        intent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
        val completionSource = ta.i_2<Void?>()
        intent.putExtra("result_receiver", k5.f_2(valueB as Handler, completionSource))
        activity.startActivity(intent)
        return completionSource.a
    }

    /**
     * Opens amount empty slots at localIndex; does nothing when the array is null or localIndex is
     * past its end. For example, [5,6,7] with insertGap(1,2) first grows to six slots and then
     * becomes [5,-1,-1,6,7,-1]. Items at or after localIndex move their x by amount.
     */
    fun insertGap(localIndex: Int, amount: Int) {
        if (valueA as IntArray? != null && localIndex < (valueA as IntArray).size) {
            val end = localIndex + amount
            ensureCapacity(end)
            val chars = valueA as IntArray?
            System.arraycopy(chars, localIndex, chars, end, (valueA as IntArray).size - localIndex - amount)
            Arrays.fill(valueA as IntArray, localIndex, end, -1)
            if (valueB as ArrayList<X_2>? != null) {
                for (i in (valueB as ArrayList<X_2>).size - 1 downTo 0) {
                    val item = (valueB as ArrayList<X_2>)[i]
                    if (item.x >= localIndex) {
                        item.x += amount
                    }
                }
            }
        }
    }

    /**
     * Renders one navigation child. It records in dirty whether the argument and this holder
     * changed, and skips the body when neither did and composerImpl.A() allows it. Otherwise it
     * shows MainScreen for MainChild or DetailScreen for DetailChild; both use the state objects
     * held in valueA and valueB.
     */
    override fun n(thisChildStack: N8.H_2, it: I8.a_2<*, *>, composer: p3.o_2, changed: Int) {
        val composerImpl = composer as p3.t_2
        composerImpl.Z(1676412268)
        // When the caller left bits 0x30 clear, they become 32 if composerImpl.h(it) is true and
        // 16 if not. Bits 0x180 do the same for this holder, using 256 and 128.
        var dirty = if ((changed and 0x30) == 0) (if (composerImpl.h(it)) 32 else 16) or changed else changed
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.f(this)) 256 else 128)
        }
        // The mask 0x91 covers the bits 16 and 128 plus bit 1. The value 144 means both inputs
        // carry the 16 and 128 marks with bit 1 clear.
        if ((dirty and 0x91) == 144 && composerImpl.A()) {
            composerImpl.R()
        } else {
            val child = it.b
            if (child is MainChild) {
                composerImpl.X(419456267)
                val component: MainComponent = child.component
                val modifier = androidx.compose.foundation.layout.d_2.c(B3.v_2.Companion, 1.0f)
                MainScreen.show(valueA as MainScreenState, component, valueB as K2.F0_2, modifier, composerImpl, 3072, 0)
                composerImpl.p(false)
            } else {
                // Any other child type throws what s.n_2.l returns.
                if (child !is DetailChild) {
                    throw s.n_2.l(419454500, composerImpl, false)
                }
                composerImpl.X(419463538)
                val component: DetailComponent = child.component
                val modifier = androidx.compose.foundation.layout.d_2.c(B3.v_2.Companion, 1.0f)
                DetailScreen.show(component, valueB as K2.F0_2, modifier, composerImpl, 384)
                composerImpl.p(false)
            }
        }
        // A RootChildContent carrying the same arguments is stored in scope.d so the body can run
        // again.
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = RootChildContent(this, thisChildStack, it, changed, 1)
        }
    }

    /**
     * Removes localIndexTo slots starting at localIndexFrom. For example, [5,6,7,8] with
     * removeRange(1,2) gives [5,8,-1,-1]. Items with x 1 or 2 are dropped, and an item at 3 moves
     * to 1.
     */
    fun removeRange(localIndexFrom: Int, localIndexTo: Int) {
        if (valueA as IntArray? != null && localIndexFrom < (valueA as IntArray).size) {
            val end = localIndexFrom + localIndexTo
            ensureCapacity(end)
            val chars = valueA as IntArray?
            System.arraycopy(chars, end, chars, localIndexFrom, (valueA as IntArray).size - localIndexFrom - localIndexTo)
            val chars1 = valueA as IntArray?
            Arrays.fill(chars1, chars1!!.size - localIndexTo, (valueA as IntArray).size, -1)
            if (valueB as ArrayList<X_2>? != null) {
                // The loop walks backwards so removeAt(i) does not skip the item that follows.
                for (i in (valueB as ArrayList<X_2>).size - 1 downTo 0) {
                    val item = (valueB as ArrayList<X_2>)[i]
                    if (item.x >= localIndexFrom) {
                        if (item.x < end) {
                            (valueB as ArrayList<X_2>).removeAt(i)
                        } else {
                            item.x -= localIndexTo
                        }
                    }
                }
            }
        }
    }

    /**
     * valueA is the referrer client and valueB the callback. Code 0 reads install_referrer from
     * the connected service and passes it on; any other code logs an error and passes null.
     */
    fun onInstallReferrerResult(responseCode: Int) {
        val callback = this.valueB as (String?) -> Unit
        if (responseCode == 0) {
            val client = this.valueA as G8.b_2
            // Requires client.a equal to 2 with both c and d set; otherwise it throws without
            // calling back.
            if (client.a != 2 || client.c == null || client.d == null) {
                throw IllegalStateException(
                    "Service not connected. Please start a connection before using the service."
                )
            }
            val params = Bundle()
            params.putString("package_name", client.b.packageName)
            val result: BaseBundle
            try {
                result = (client.c as B9.a_2).a(params)
            } catch (e: RemoteException) {
                Q.r_2.J("RemoteException getting install referrer information")
                // Resetting client.a to 0 makes the next call fail the connection check above; the
                // exception is rethrown and the callback is not called.
                client.a = 0
                throw e
            }
            val referrer = result.getString("install_referrer")
            val writers = ArrayList<LogWriter>()
            // Only writers whose minimum severity is Info or lower receive the message.
            for (writer in Logger.writers.values) {
                if (writer.minSeverity().compareTo(Severity.Info) <= 0) {
                    writers.add(writer)
                }
            }
            val message = E2_2.k("Received install referrer: ", referrer)
            for (writer in writers) {
                writer.info("InstallReferrerExtractor", message, null)
            }
            callback(referrer)
        } else {
            val message = E2_2.f(responseCode, "InstallReferrerClient setup failed: ")
            val formatted = Logger.formatMessage("InstallReferrerExtractor", message)
            val exception = LogException(formatted, null)
            val writers = ArrayList<LogWriter>()
            for (writer in Logger.writers.values) {
                // Only writers accepting Error receive the LogException built from the formatted
                // text.
                if (writer.minSeverity().compareTo(Severity.Error) <= 0) {
                    writers.add(writer)
                }
            }
            for (writer in writers) {
                writer.error("InstallReferrerExtractor", exception, message)
            }
            callback(null)
        }
    }

    /**
     * Status 0 posts a task carrying result.a to the executor in valueB. Any other status posts
     * one carrying the status. Both tasks are built with the callback from valueA.
     */
    fun dispatchEvent(result: V4.e_2) {
        val status = result.b
        val executor = this.valueB as f2.d_2
        val callback = this.valueA as g_2
        if (status == 0) {
            executor.execute(Ha.o_2(7, callback, result.a))
        } else {
            executor.execute(M9.n_2(callback, status, 1))
        }
    }

    /**
     * Under the same e and g bracketing, calls d(null) on the current value and replaces it with
     * what x returns, which may be null.
     */
    suspend fun updateSuspending(x: g0.w_2) {
        val mutex = this.valueB as jg.c_2
        mutex.e(null)
        try {
            (this.valueA as j0_2?)?.d(null)
            this.valueA = x.invoke() as j0_2?
        } finally {
            mutex.g(null)
        }
    }

    /**
     * Kind 3 builds text from "[ ", each of the nine D0 entries followed by a space, then "] " and
     * valueA. Other kinds use the default text.
     */
    override fun toString(): String {
        if (kind != 3) {
            return super.toString()
        }

        var text = "[ "
        if (valueA as F4.g_2? != null) {
            for (i in 0 until 9) {
                text = C2.z_2.s(text).append((valueA as F4.g_2).D0[i]).append(" ").toString()
            }
        }

        return C2.z_2.t(text, "] ").append(this.valueA as F4.g_2?).toString()
    }

    /**
     * Kind 6 ignores failures. Other kinds log the failed target taken from f, using a separate
     * message only when f is 2 and the failure is a cancellation.
     */
    override fun v(th: Throwable) {
        if (kind == 6) {
            return
        }
        val f = (valueA as l2.i_2).f
        if (f == 2 && th is CancellationException) {
            Q8.i_2.w("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
        } else {
            Q8.i_2.i0(
                "DualSurfaceProcessorNode",
                "Downstream node failed to provide Surface. Target: " + Jh.i_2.A(f),
                th
            )
        }
    }

    private companion object {
        /**
         * This is the encode set that both add methods pass to N_2.a for names and values.
         */
        const val PQUERY_ENCODE_SET = " \"':;<=>@[]^`{}|/\\?#&!$(),~"
    }
}

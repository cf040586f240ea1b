/*
 * Runs one of 29 small tasks chosen by an integer kind, casting the payload to the type that kind
 * needs and returning that branch's result, or Unit for branches run only for their effect. Each
 * caller must pair a kind with a matching payload, since a wrong payload type fails the cast.
 * Several branches do real work: one checks a work continuation for cycles and enqueues it inside
 * a database transaction, one cancels scheduled jobs and clears a table before rescheduling, one
 * decodes an image in two passes with EXIF orientation and sampling, and one retries a
 * compare-and-set loop. No state is kept between calls beyond the two constructor values.
 */
package app.anim

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import com.google.android.gms.internal.measurement.l2_2
import io.intercom.android.sdk.survey.ui.models.Answer
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

/** Runs one of several small tasks on [payload]; [kind] selects which one. */
class TaskDispatcher(val kind: Int, val payload: Any?) : Function0<Any?> {
    /**
     * The result type depends on the branch, so callers must know which kind they built. Any kind
     * other than 0 to 28, including negative values, goes to the final else branch.
     */
    override fun invoke(): Any? = when (kind) {
        // RetryCoroutine builds TaskDispatcher(0, scope), so this branch gives the duration scale
        // read from that scope's coroutine context.
        0 -> AnimationFrames.durationScale((payload as CoroutineScope).coroutineContext)
        1 -> {
            val controller = payload as FeedbackController
            val slot = controller.slot
            // With no slot attached, frameTime is reset to 0. Otherwise it takes the slot's
            // frameTimeState value, converted through Number to Long.
            controller.frameTime = if (slot != null) (slot.frameTimeState.value as Number).toLong() else 0L
            Unit
        }
        2 -> {
            val continuation = payload as A7.u
            val ids = HashSet<String>()
            ids.addAll(continuation.e)
            // There is a cycle when any id in continuation.e also appears in the prerequisites
            // that A7.u.g returns for the same continuation.
            val prerequisites = A7.u.g(continuation)
            var hasCycle = false
            for (id in ids) {
                if (prerequisites.contains(id)) {
                    hasCycle = true
                    break
                }
            }
            if (!hasCycle) {
                ids.removeAll(continuation.e)
            }
            // The cycle check throws before the database is touched, so a cyclic continuation
            // leaves no partial writes.
            if (hasCycle) {
                throw IllegalStateException("WorkContinuation has cycles ($continuation)")
            }
            val workManager = continuation.a
            val database = workManager.c
            val taskExecutor = workManager.b
            // database.c() comes before the work, m() runs only after both M and a return without
            // throwing, and j() always runs in the finally, so any failure ends the block without
            // the m() call.
            database.c()
            val needsScheduling: Boolean
            try {
                com.google.android.gms.internal.play_billing.i_2.M(database, taskExecutor, continuation)
                needsScheduling = J7.a_2.a(continuation)
                database.m()
            } finally {
                database.j()
            }
            // Scheduling waits until the transaction block has closed and runs only when J7.a_2.a
            // reported it is needed.
            if (needsScheduling) {
                A7.l_2.b(taskExecutor, workManager.c, workManager.e)
            }
            Unit
        }
        3 -> {
            val workManager = payload as A7.z_2
            val sdkInt = Build.VERSION.SDK_INT
            val context = workManager.a
            // On SDK 34 or higher, cancelAll is also called on the object D7.a_2.b returns for the
            // context, before the JobScheduler pass.
            if (sdkInt >= 34) {
                D7.a_2.b(context).cancelAll()
            }
            val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
            val jobs = D7.d_2.e(context, jobScheduler)
            // A null or empty job list skips the loop. Otherwise each job's id goes to D7.d_2.b.
            if (jobs != null && !jobs.isEmpty()) {
                for (info: JobInfo in jobs) {
                    D7.d_2.b(jobScheduler, info.id)
                }
            }
            val database = workManager.c
            val workSpecDao = database.u()
            val room = workSpecDao.a
            room.b()
            val statementHolder = workSpecDao.m
            val statement = statementHolder.a()
            // The outer finally returns the statement to its holder even if c() or b() throws. The
            // inner finally always calls j() once c() has run, and m() is reached only when
            // statement.b() succeeds.
            try {
                room.c()
                try {
                    statement.b()
                    room.m()
                } finally {
                    room.j()
                }
            } finally {
                statementHolder.d(statement)
            }
            // Rescheduling runs only after the jobs are cancelled and the statement block has
            // finished.
            A7.l_2.b(workManager.b, database, workManager.e)
            Unit
        }
        4 -> {
            // X0 may hold null, and then the packed fallback below is used in place of Z3.K0_2.i.
            val coordinates = (payload as C2.z0_2).X0.value as Z3.L_2?
            // 9205357640488583168L is the packed "unspecified" position
            H3.e_2(if (coordinates != null) Z3.K0_2.i(coordinates) else 9205357640488583168L)
        }
        5 -> (payload as Dd.s_2).a.toString()
        6 -> cg.s_2.b((payload as cg.k_2).g()) as G2.l0_2
        7 -> {
            val string: String = (payload as H.b_2).a.getString(2131820796)
            string
        }
        8 -> {
            (payload as ag.q_2).R(false)
            Unit
        }
        9 -> {
            val state = payload as ai.x.navigation.W_2
            val items = state.a
            // Empty items give -1 without calling l2_2.v. Otherwise l2_2.v receives state.b and
            // Ja.b_2.t(items).
            val index = if (!items.isEmpty()) {
                l2_2.v(state.b, Ja.b_2.t(items))
            } else {
                -1
            }
            V8.k_2(index, items)
        }
        10 -> Answer.MediaAnswer.MediaItem.a(payload as Answer.MediaAnswer.MediaItem)
        11 -> (payload as R7.o_2).O0.value as b8.j_2
        12 -> {
            val node = payload as S2.c_2
            // i1 receives the negation of h1, so the call flips that flag.
            node.i1.invoke(!node.h1)
            Unit
        }
        13 -> {
            val options = BitmapFactory.Options()
            val decoder = payload as S7.f_2
            val imageSource = decoder.a
            val source = imageSource.b0()
            // Errors from the wrapped source are kept in exceptionSource.Z, not thrown from the
            // stream. That is why Z is checked and rethrown after the bounds pass, the EXIF read
            // and the final decode.
            val exceptionSource = S7.c_2(source, 0)
            val buffered = Yg.b_2.c(exceptionSource)
            // First pass only reads the image bounds
            options.inJustDecodeBounds = true
            // buffered.b() is read here and again for EXIF, while buffered itself is consumed and
            // closed by the final decode.
            BitmapFactory.decodeStream(Yg.O_2(buffered.b()), null, options)
            val boundsError = exceptionSource.Z as Exception?
            if (boundsError != null) {
                throw boundsError
            }
            options.inJustDecodeBounds = false
            val mimeType = options.outMimeType
            val policy = decoder.d.ordinal
            // Policy 0 never reads EXIF. Policy 1 reads it only when the MIME type is known and in
            // S7.p.a, so a policy-1 image of another type gets S7.m_2.c. Policy 2 always reads it,
            // and any other ordinal throws.
            val exifData = if (policy == 0 || (policy == 1 && (mimeType == null || !S7.p.a.contains(mimeType)))) {
                S7.m_2.c
            } else if (policy == 1 || policy == 2) {
                val exif = x5.g_2(Cg.j_2(Yg.O_2(buffered.b()), 1))
                val flipped = exif.q()
                val rotation = exif.l()
                S7.m_2(rotation, flipped)
            } else {
                throw NoWhenBranchMatchedException()
            }
            val exifError = exceptionSource.Z as Exception?
            if (exifError != null) {
                throw exifError
            }
            options.inMutable = false
            val requestOptions = decoder.b
            val colorSpace = requestOptions.c
            if (colorSpace != null) {
                options.inPreferredColorSpace = colorSpace
            }
            options.inPremultiplied = requestOptions.h
            val rotation = exifData.b
            var config = requestOptions.b
            val flipped = exifData.a
            // A flipped or rotated image is drawn onto a new bitmap further down, so a null or
            // HARDWARE config is replaced by ARGB_8888.
            if ((flipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                config = Bitmap.Config.ARGB_8888
            }
            // When requestOptions.g is set, a JPEG requested as ARGB_8888 is decoded as RGB_565,
            // since JPEG carries no alpha.
            if (requestOptions.g && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                config = Bitmap.Config.RGB_565
            }
            // outConfig comes from the bounds pass. A source reported as RGBA_F16 keeps that
            // config unless HARDWARE was requested.
            options.inPreferredConfig = if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                Bitmap.Config.RGBA_F16
            } else {
                config
            }
            val metadata = imageSource.b()
            val context = requestOptions.a
            val size = requestOptions.d
            // For S7.B_2 metadata with the size equal to c8.j_2.c, nothing is sampled. Scaling is
            // left to the density pair, going from metadata.z0 to the display density.
            if (metadata is S7.B_2 && size == c8.j_2.c) {
                options.inSampleSize = 1
                options.inScaled = true
                options.inDensity = metadata.z0
                options.inTargetDensity = context.resources.displayMetrics.densityDpi
            } else {
                val outWidth = options.outWidth
                // A non-positive width or height from the bounds pass turns off both sampling and
                // scaling.
                if (outWidth > 0) {
                    val outHeight = options.outHeight
                    if (outHeight > 0) {
                        // For 90 or 270 degrees, width and height are swapped so the target is
                        // compared with the image as it will be shown.
                        val srcWidth = if (rotation == 90 || rotation == 270) outHeight else outWidth
                        val srcHeight = if (rotation == 90 || rotation == 270) outWidth else outHeight
                        val scale = requestOptions.e
                        val dstWidth = if (size == c8.j_2.c) srcWidth else g8.f_2.e(size.a, scale)
                        val dstHeight = if (size == c8.j_2.c) srcHeight else g8.f_2.e(size.b, scale)
                        // For example, a 4000x3000 source with a 1000x1000 target gives
                        // highestOneBit(4)=4 and highestOneBit(3)=2. Ordinal 0 picks 2 and ordinal
                        // 1 picks 4. A quotient below 1 gives 0, which is then clamped to 1.
                        val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                        val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                        var sampleSize = when (scale.ordinal) {
                            0 -> Math.min(widthSample, heightSample)
                            1 -> Math.max(widthSample, heightSample)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        if (sampleSize < 1) {
                            sampleSize = 1
                        }
                        options.inSampleSize = sampleSize
                        val sample = sampleSize.toDouble()
                        // The ratios are measured against the sampled size. In the example above,
                        // sample 2 gives 2000x1500, so the ratios are 0.5 and about 0.667, and
                        // ordinal 0 takes the larger, 0.667.
                        val widthRatio = dstWidth / (srcWidth / sample)
                        val heightRatio = dstHeight / (srcHeight / sample)
                        var multiplier = when (scale.ordinal) {
                            0 -> Math.max(widthRatio, heightRatio)
                            1 -> Math.min(widthRatio, heightRatio)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        if (requestOptions.f) {
                            multiplier = l2_2.p(multiplier)
                        }
                        // A multiplier of exactly 1.0 leaves inScaled false and the densities
                        // untouched.
                        val unscaled = multiplier == 1.0
                        options.inScaled = !unscaled
                        if (!unscaled) {
                            // Express the scale as a density ratio
                            if (multiplier > 1.0) {
                                // The target-to-density ratio equals the multiplier, and
                                // Int.MAX_VALUE keeps rounding loss small. For 0.667, inDensity is
                                // Int.MAX_VALUE and inTargetDensity is about 1431655765.
                                options.inDensity = (Int.MAX_VALUE / multiplier).roundToInt()
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = (Int.MAX_VALUE * multiplier).roundToInt()
                            }
                        }
                    } else {
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                } else {
                    options.inSampleSize = 1
                    options.inScaled = false
                }
            }
            // use closes buffered after decoding, even if decodeStream throws.
            var bitmap = buffered.use { BitmapFactory.decodeStream(Yg.O_2(it), null, options) }
            val decodeError = exceptionSource.Z as Exception?
            if (decodeError != null) {
                throw decodeError
            }
            // This is reached only when no error was recorded in Z, yet BitmapFactory still
            // produced nothing.
            if (bitmap == null) {
                throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            }
            bitmap.setDensity(context.resources.displayMetrics.densityDpi)
            if (flipped || rotation > 0) {
                // The flip comes first, then the rotation, both about the center. For 200x100
                // rotated 90 degrees, mapRect gives left 50 and top -50, so the matrix is
                // translated by (-50, 50) to draw into a 100x200 bitmap.
                val matrix = Matrix()
                val centerX = bitmap.width / 2.0f
                val centerY = bitmap.height / 2.0f
                if (flipped) {
                    matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                }
                if (rotation > 0) {
                    matrix.postRotate(rotation.toFloat(), centerX, centerY)
                }
                val bounds = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                matrix.mapRect(bounds)
                if (bounds.left != 0.0f || bounds.top != 0.0f) {
                    matrix.postTranslate(-bounds.left, -bounds.top)
                }
                val transformed = if (rotation != 90 && rotation != 270) {
                    Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                } else {
                    Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                }
                Canvas(transformed).drawBitmap(bitmap, matrix, S7.o_2.a)
                // The decoded bitmap is recycled once it has been drawn, and from then on only the
                // transformed copy is used.
                bitmap.recycle()
                bitmap = transformed
            }
            val drawable = BitmapDrawable(context.resources, bitmap)
            // This is true when the image was downsampled or density-scaled, so the result may be
            // smaller than the source.
            val sampled = options.inSampleSize > 1 || options.inScaled
            S7.i_2(drawable, sampled)
        }
        14 -> U2.c1_2(payload as G2.y0_2, 0.0f)
        15 -> (payload as U2.v0_2).d()
        16 -> {
            val entry = (payload as X6.l_2).D0
            if (!entry.i) {
                throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
            }
            if (entry.j.d == androidx.lifecycle.x_2.DESTROYED) {
                throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
            }
            // This runs only after both lifecycle checks pass. The a7.d_2 instance is looked up
            // from a provider built over entry.a and the entry's owner value, and its a field is
            // returned.
            val factory = androidx.lifecycle.B0_2.Companion
            val owner = entry.m.value as androidx.lifecycle.x0_2
            (androidx.lifecycle.v0_2.b(factory, entry.a, owner, 4).b(a7.d_2::class) as a7.d_2).a
        }
        17 -> {
            Y.g_2.o(payload as Y.g_2, 0)
            Unit
        }
        18 -> {
            val node = payload as Y0.l_2
            node.A0.a(Y0.i_2.A0, Y0.j_2(4))
            (node.Y.Y as Function0<*>).invoke()
            Unit
        }
        // Ordinals 0 to 3 map to the same Int, and any other ordinal throws.
        19 -> when ((payload as Y1.b_2).a().ordinal) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            else -> throw NoWhenBranchMatchedException()
        }
        20 -> (payload as b3.e_2).a0()
        21 -> {
            (payload as X2.h_2).close()
            Unit
        }
        22 -> {
            val actionIntent = (payload as RemoteAction).actionIntent
            // On SDK 34 or higher, the send carries a Bundle from ActivityOptions passed through
            // Bg.p.c, and CanceledException is logged instead of thrown. Below SDK 34, send() has
            // no catch, so that exception propagates.
            if (Build.VERSION.SDK_INT >= 34) {
                try {
                    actionIntent.send(Bg.p.c(ActivityOptions.makeBasic()).toBundle())
                } catch (e: PendingIntent.CanceledException) {
                    Log.e("TextClassification", "error sending pendingIntent: $actionIntent error: $e")
                }
            } else {
                actionIntent.send()
            }
            Unit
        }
        23 -> {
            val holder = payload as I8.g_2
            var flow: dg.H0_2
            var value: Any?
            // Retry until the compare-and-set succeeds
            do {
                flow = holder.A0 as dg.H0_2
                value = flow.value
            } while (!flow.c(value, dd.q_2.a(value as dd.q_2, false, true, null, 5)))
            Unit
        }
        // The manager comes from the context of the view held in x.
        24 -> ((payload as e3.I_2).x as View).context.getSystemService("input_method") as InputMethodManager
        25 -> BaseInputConnection((payload as e3.O_2).a, false)
        26 -> {
            (payload as f1.i_2).z()
            Unit
        }
        // A new H3.e_2 is built from the packed value a of the current offset.
        27 -> H3.e_2(((payload as OffsetHolder).offsetState.value as H3.e_2).a)
        28 -> H3.e_2(((payload as p3.t1_2).value as H3.e_2).a)
        else -> {
            (payload as id.o_2).k()
            Unit
        }
    }
}

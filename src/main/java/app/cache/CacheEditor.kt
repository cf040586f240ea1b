/*
 * Holds one of eight unrelated roles, chosen by the constructor, which sets kind from 0 to 7 and
 * fills entry, channel, tracks and pending with objects for that role. Every other method casts
 * these fields without checking kind, so it works only on an instance built by the matching
 * constructor. The cache-editor roles (kinds 2, 3 and 7) lock the owning cache, refuse to run once
 * pending is set, and act on the entry only while its g field is this editor. Kind 0 keeps a
 * member map keyed by memberKey, where put and remove consult isSuperseded and startSync snapshots
 * the current keys. Kind 1 forwards i, l and q to another p, kind 5 registers a spatializer
 * listener, and buildRecenterMatrix is a standalone helper.
 */
package app.cache

import A7.Q_2
import De.y_2
import V5.C
import Yg.I_2
import Yg.V_2
import android.content.Context
import android.media.AudioManager
import android.opengl.Matrix
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import j6.F_2
import j6.p
import j6.z_2
import java.io.Closeable
import java.io.File
import java.io.FileNotFoundException
import kotlin.math.sqrt

/**
 * Shared holder for several unrelated helpers; [kind] tells which one an instance is
 * and how [entry], [channel], [tracks] and [pending] are used.
 */
@Suppress("UNCHECKED_CAST")
class CacheEditor : p {
    /**
     * Role selector, fixed at construction: 0 member map, 1 track wrapper, 2, 3 and 7 cache
     * editors, 4 looper helper, 5 spatializer listener, 6 two float arrays.
     */
    @JvmField
    val kind: Int

    /**
     * Role-specific object; startSync is the only method that reassigns it, replacing it with a
     * set of the map's keys.
     */
    @JvmField
    var entry: Any? = null

    /**
     * For cache editors, a written flag per index of length 2 (null for kind 2 when entry.e is
     * set). For kind 0 it is the member map, for kind 5 the handler, and for kind 1 the value
     * handed to every new wrapper.
     */
    @JvmField
    val channel: Any?

    @JvmField
    val tracks: Any?

    @JvmField
    var pending: Boolean = false

    /**
     * Allocates two 16-element float arrays, the size android.opengl.Matrix uses for one 4x4
     * matrix.
     */
    constructor() {
        kind = 6
        entry = FloatArray(16)
        channel = FloatArray(16)
        tracks = C1.n_2()
    }

    /**
     * tracks starts as an empty sparse map from track id to wrapper, and q fills it on first use
     * of each type-3 track.
     */
    constructor(entry: p, channel: G6.h_2) {
        kind = 1
        this.entry = entry
        this.channel = channel
        tracks = SparseArray<G6.l_2>()
    }

    /**
     * Stores the application context rather than the given one. tracks and channel each get the
     * result of clock.a, for looper and callbackLooper respectively.
     */
    constructor(context: Context, looper: Looper, callbackLooper: Looper, callback: C, clock: O5.u) {
        kind = 4
        entry = context.applicationContext
        tracks = clock.a(looper, null)
        channel = V5.a_2(this, clock.a(callbackLooper, null), callback)
    }

    /**
     * The two-slot flag array limits dirtyFile to index 0 or 1; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    constructor(cache: T7.g_2, entry: T7.c_2) {
        kind = 3
        tracks = cache
        this.entry = entry
        channel = BooleanArray(2)
    }

    constructor(cache: l8.f_2, entry: l8.b_2) {
        kind = 7
        tracks = cache
        this.entry = entry
        channel = BooleanArray(2)
    }

    constructor(cache: Lg.k_2, entry: Lg.h_2) {
        kind = 2
        tracks = cache
        this.entry = entry
        // readable entries do not track written indices
        channel = if (entry.e) null else BooleanArray(2)
    }

    /**
     * The member map starts empty, and entry stays null until startSync, so put removes nothing
     * before then.
     */
    constructor(presence: y_2) {
        kind = 0
        tracks = presence
        channel = HashMap<String, Ge.x_2>()
    }

    /**
     * If there is no context, no audio manager, or disabled is true, every field stays null or
     * false, so stopListening returns at once.
     */
    constructor(context: Context?, listener: e6.o_2, disabled: Boolean?) {
        kind = 5
        val manager: AudioManager? = if (context == null) null else M5.b_2.x(context)
        if (manager != null && (disabled == null || !disabled)) {
            val spatializer = manager.spatializer
            entry = spatializer
            pending = spatializer.immersiveAudioLevel != 0
            val stateListener = e6.j_2(listener)
            tracks = stateListener
            // The handler is bound to the calling thread's looper, so this must run on a thread
            // that has one or looper!! throws.
            val looper = Looper.myLooper()
            O5.b_2.j(looper)
            val handler = Handler(looper!!)
            channel = handler
            spatializer.addOnSpatializerStateChangedListener(Lc.n_2(1, handler), stateListener)
        } else {
            entry = null
            pending = false
            channel = null
            tracks = null
        }
    }

    /**
     * Ends the edit without success: under the cache lock it passes false to cache.d only if the
     * entry still names this editor, then sets pending so a later abort or commit fails the check.
     */
    fun abort() {
        val cache = tracks as Lg.k_2
        synchronized(cache) {
            check(!pending)
            if ((entry as Lg.h_2).g == this) {
                cache.d(this, false)
            }
            pending = true
        }
    }

    /**
     * Same as abort, but passes true to cache.d.
     */
    fun commit() {
        val cache = tracks as Lg.k_2
        synchronized(cache) {
            check(!pending)
            if ((entry as Lg.h_2).g == this) {
                cache.d(this, true)
            }
            pending = true
        }
    }

    /**
     * Kind 3 locks the cache object itself, and kind 7 (the else branch) locks cache.D0; otherwise
     * the steps match abort and commit with success passed through.
     */
    fun complete(success: Boolean) {
        when (kind) {
            3 -> {
                val cache = tracks as T7.g_2
                synchronized(cache) {
                    check(!pending) { "editor is closed" }
                    if ((entry as T7.c_2).g == this) {
                        T7.g_2.b(cache, this, success)
                    }
                    pending = true
                }
            }
            else -> {
                val cache = tracks as l8.f_2
                synchronized(cache.D0) {
                    check(!pending) { "editor is closed" }
                    if ((entry as l8.b_2).g == this) {
                        l8.f_2.b(cache, this, success)
                    }
                    pending = true
                }
            }
        }
    }

    /**
     * Takes no lock and leaves pending unchanged. It does nothing unless this is still the entry's
     * editor; then it calls cache.d(this, false) when cache.F0 is set and only sets entry.f
     * otherwise.
     */
    fun detach() {
        val entry = entry as Lg.h_2
        if (entry.g == this) {
            val cache = tracks as Lg.k_2
            if (cache.F0) {
                cache.d(this, false)
            } else {
                entry.f = true
            }
        }
    }

    /** Marks [index] as written and makes sure its dirty file exists. */
    fun dirtyFile(index: Int): I_2 {
        // Kinds 3 and 7 run the same steps under different locks, and the flag is set before the
        // existence check, even if the file already exists.
        return when (kind) {
            3 -> {
                val cache = tracks as T7.g_2
                synchronized(cache) {
                    check(!pending) { "editor is closed" }
                    (channel as BooleanArray)[index] = true
                    val file = (entry as T7.c_2).d.get(index)
                    val fileSystem = cache.L0
                    val path = file as I_2
                    // Creates a missing file by opening it with N and closing the result at once.
                    if (!fileSystem.v(path)) {
                        g8.f_2.a(fileSystem.N(path, false))
                    }
                    file as I_2
                }
            }
            else -> {
                val cache = tracks as l8.f_2
                synchronized(cache.D0) {
                    check(!pending) { "editor is closed" }
                    (channel as BooleanArray)[index] = true
                    val file = (entry as l8.b_2).d.get(index)
                    val fileSystem = cache.M0
                    val path = file as I_2
                    if (!fileSystem.v(path)) {
                        val closeable: Closeable = fileSystem.N(path, false)
                        // Checked exceptions from close are swallowed and runtime exceptions
                        // propagate, so a failed close of a new file does not fail the call.
                        try {
                            closeable.close()
                        } catch (e: RuntimeException) {
                            throw e
                        } catch (ignored: Exception) {
                        }
                    }
                    file as I_2
                }
            }
        }
    }

    fun cacheEntry(): Lg.h_2 {
        return entry as Lg.h_2
    }

    /**
     * Null for a kind 2 editor whose entry.e is set.
     */
    fun written(): BooleanArray? {
        return channel as BooleanArray?
    }

    override fun i(sink: z_2) {
        (entry as p).i(sink)
    }

    /** Returns true when the stored member for [key] is at least as new as [message]. */
    @Synchronized
    fun isSuperseded(key: String, message: Ge.x_2): Boolean {
        // With no stored member for key, the message is never superseded.
        val existing: Ge.g_2 = (channel as HashMap<String, Ge.x_2>)[key] ?: return false
        val connectionId = message.z0
        // If both sides carry z0 and either id does not start with its own z0, the ids cannot be
        // compared, so the Y values decide and ties go to the existing member.
        if (connectionId != null && existing.z0 != null &&
            (!message.x.startsWith(connectionId) || !existing.x.startsWith(existing.z0))
        ) {
            return existing.Y >= message.Y
        }
        // Otherwise each id is split at its first two colons. For example, message "a:5:2" against
        // existing "a:5:3" gives equal serials 5 and index 3 >= 2, so the result is true.
        val parts = message.x.split(":", limit = 3)
        val existingParts = existing.x.split(":", limit = 3)
        if (parts.size >= 3 && existingParts.size >= 3) {
            return try {
                val serial = java.lang.Long.parseLong(parts[1])
                val index = java.lang.Long.parseLong(parts[2])
                val existingSerial = java.lang.Long.parseLong(existingParts[1])
                val existingIndex = java.lang.Long.parseLong(existingParts[2])
                existingSerial > serial || existingSerial == serial && existingIndex >= index
            } catch (e: NumberFormatException) {
                false
            }
        }
        // Ids with fewer than three parts are never treated as superseded.
        return false
    }

    fun memberKey(message: Ge.x_2): String {
        // A null z0 appears in the key as the text "null".
        return "${message.z0}:${message.Z}"
    }

    /**
     * After forwarding, if q ever passed through a non-type-3 track, sets i on every stored
     * wrapper; the loop ends by returning once i reaches the size.
     */
    override fun l() {
        (entry as p).l()
        if (pending) {
            var i = 0
            while (true) {
                val tracks = tracks as SparseArray<G6.l_2>
                if (i >= tracks.size()) {
                    return
                }
                tracks.valueAt(i).i = true
                i++
            }
        }
    }

    /**
     * Returns Yg.h_2(0) instead of failing when this is no longer the entry's editor or the file
     * cannot be opened for writing.
     */
    fun newSink(index: Int): V_2 {
        val cache = tracks as Lg.k_2
        return synchronized(cache) {
            check(!pending)
            if ((entry as Lg.h_2).g == this) {
                // Flags are written only when entry.e is false, matching the constructor that
                // leaves the array null otherwise.
                if (!(entry as Lg.h_2).e) {
                    val written = channel as BooleanArray?
                    written!![index] = true
                }
                val file = (entry as Lg.h_2).d.get(index) as File
                val fileSink: Yg.e_2
                try {
                    fileSink = Rg.b_2.h.r(file)
                } catch (e: FileNotFoundException) {
                    return Yg.h_2(0)
                }
                return Lg.l_2(fileSink, Q_2(13, cache, this))
            }
            Yg.h_2(0)
        }
    }

    /**
     * Removes the key from the startSync snapshot before the superseded check, so a rejected
     * message still strikes off its key. The message is stored only if it is newer.
     */
    @Synchronized
    fun put(message: Ge.x_2): Boolean {
        val key = memberKey(message)
        val residual = entry as HashSet<String>?
        residual?.remove(key)
        if (isSuperseded(key, message)) {
            return false
        }
        (channel as HashMap<String, Ge.x_2>)[key] = message
        return true
    }

    @Synchronized
    fun remove(message: Ge.x_2): Boolean {
        val key = memberKey(message)
        if (isSuperseded(key, message)) {
            return false
        }
        val removed = (channel as HashMap<String, Ge.x_2>).remove(key)
        return removed == null || removed.F0 != Ge.u.absent
    }

    /**
     * Acts only while pending is set: it hands a task built from this to tracks.c, then clears
     * pending so a repeat call returns early.
     */
    fun stopListening() {
        if (!pending) {
            return
        }
        val task = C4.a_2(14, this)
        (tracks as O5.w_2).c(task)
        pending = false
    }

    /**
     * Non-type-3 tracks go straight to the delegate and set pending so l later marks wrappers.
     * Type-3 tracks get one wrapper per trackId, created once and reused.
     */
    override fun q(trackId: Int, trackType: Int): F_2 {
        val entry = entry as p
        // only tracks of type 3 are wrapped; any other type is passed through
        if (trackType != 3) {
            pending = true
            return entry.q(trackId, trackType)
        }

        val tracks = tracks as SparseArray<G6.l_2>
        var sampleQueue = tracks[trackId]
        if (sampleQueue != null) {
            return sampleQueue
        }

        // Each new wrapper combines the delegate's output for this track with channel.
        sampleQueue = G6.l_2(entry.q(trackId, trackType), channel as G6.h_2)
        tracks.put(trackId, sampleQueue)
        return sampleQueue
    }

    /**
     * Takes a snapshot only if no sync is running, so a second call while pending keeps the first
     * set of keys.
     */
    @Synchronized
    fun startSync() {
        He.d_2.i(y_2.h, "startSync(); channel = " + (tracks as y_2).f.c + "; syncInProgress = " + pending)
        if (!pending) {
            entry = HashSet((channel as HashMap<String, Ge.x_2>).keys)
            pending = true
        }
    }

    companion object {
        /** Fills [out] with a rotation about the Y axis taken from [rotation]. */
        @JvmStatic
        fun buildRecenterMatrix(out: FloatArray, rotation: FloatArray) {
            Matrix.setIdentityM(out, 0)
            val m10 = rotation[10]
            val m8 = rotation[8]
            // For example, m8 = 0.6 and m10 = 0.8 give norm 1, so out[0] = 0.8, out[2] = 0.6,
            // out[8] = -0.6 and out[10] = 0.8; if both are zero, the division yields NaN entries.
            val norm = sqrt(m8 * m8 + m10 * m10)
            out[0] = rotation[10] / norm
            val cos = out[0]
            val sin = rotation[8]
            out[2] = sin / norm
            out[8] = -sin / norm
            out[10] = cos
        }
    }
}

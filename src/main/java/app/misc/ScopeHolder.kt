/*
 * Bundles many unrelated roles into one class, storing each role's objects in two untyped slots,
 * value and extra, chosen by the constructor that built the instance, with kind telling the shared
 * callbacks which branch to take. Every method casts those slots to the types it expects, so a
 * method works only on an instance built by its matching constructor and otherwise fails with
 * ClassCastException. Roles include submitting work, reading and writing preferences through a
 * database, translating camera capture metadata, an LRU memory cache that sends oversized images
 * to a weak cache, text-change watching, versioned state publishing and popup positioning.
 */
package app.misc

import android.graphics.SurfaceTexture
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.media.MediaCodec
import android.os.Bundle
import android.os.Handler
import android.util.SparseIntArray
import android.view.Surface
import android.widget.EditText
import androidx.work.impl.WorkDatabase_Impl
import bytes.BytesPair
import cache.CacheEntry
import app.memory.CacheKey
import app.memory.CacheValue
import cache.MemoryStore
import cache.WeakCache
import capture.AeState
import capture.AfState
import capture.AwbState
import capture.CaptureResultSource
import capture.CaptureTags
import common.ValuePair
import datetime.FormatException
import datetime.ParseOutcome
import datetime.PointInTime
import datetime.TextTruncation
import db.Database
import db.SqlQuery
import delegate.Delegate
import executor.TaskExecutor
import fn.PairCallback
import fn.Producer
import futures.ResultCallback
import geometry.Bounds
import geometry.Direction
import geometry.PackedOffset
import java.nio.charset.Charset
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import jobs.WorkRequestRunnable
import kotlinx.serialization.KSerializer
import layout.AlignmentMath
import lru.LruMap
import media.LoadedImage
import messaging.DirectExecutor
import messaging.MessagingRpc
import messaging.ResponseContinuation
import naming.TargetNames
import node.ProcessorNode
import painter.ImagePainterHost
import painter.Painters
import painter.PendingState
import popup.PositionProvider
import processing.OutputSurface
import processing.SurfaceConsumer
import processing.SurfaceEdgeInfo
import request.ImageTarget
import request.LoadRequest
import results.ResultData
import runnable.DispatchRunnable
import shapes.RectFactory
import stateflow.MutableStateStore
import stateflow.StateStores
import stateview.ReadonlyStateView
import support.Helpers
import tasks.PendingResult
import tasks.TaskContinuation
import textinput.InputWatcher
import textinput.WatcherEditableFactory
import work.WorkProcessor
import work.WorkToken

class ScopeHolder : CaptureResultSource, PositionProvider, ResultCallback, TaskContinuation, ImageTarget, ParseOutcome, MemoryStore {

    /**
     * Untyped slot whose meaning depends on the constructor; setters and getBytes2 may replace it
     * after construction.
     */
    var value: Any? = null
    /**
     * Second untyped slot, typically a helper or a companion object for value, depending on kind.
     */
    var extra: Any? = null

    // Selects which role this instance plays in the shared callbacks
    val kind: Int

    constructor(kind: Int, value: Any?, extra: Any?) {
        this.kind = kind
        this.value = value
        this.extra = extra
    }

    /**
     * Stores extra before value, the reverse of the three-argument constructor's order.
     */
    constructor(kind: Int, extra: Any?, value: Any?, flag: Boolean) {
        this.kind = kind
        this.extra = extra
        this.value = value
    }

    /**
     * Leaves value and extra null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 16 gets two empty SparseIntArrays; any other kind gets a state store seeded with
     * ValuePair(Int.MIN_VALUE, null) plus a read-only view, so the first publish produces a
     * counter of Int.MIN_VALUE + 1.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            16 -> {
                value = SparseIntArray()
                extra = SparseIntArray()
            }
            else -> {
                val state = StateStores.create(ValuePair(Int.MIN_VALUE, null))
                value = state
                extra = ReadonlyStateView(state, 6)
            }
        }
    }

    /**
     * Kind 0; getLongPreference and insertInTransaction depend on value being this database and
     * extra being its EntityInserter.
     */
    constructor(workDatabase: WorkDatabase_Impl) {
        kind = 0
        value = workDatabase
        extra = EntityInserter(workDatabase, 1)
    }

    /**
     * Kind 1; enqueueWork casts value to WorkProcessor and extra to TaskExecutor.
     */
    constructor(processor: WorkProcessor, workTaskExecutor: TaskExecutor) {
        kind = 1
        value = processor
        extra = workTaskExecutor
    }

    constructor(delegate: Delegate) {
        kind = 3
        value = delegate
        extra = null
    }

    /**
     * Wraps the token in a WorkRequestRunnable with flag false and hands it to the executor, so
     * the work starts on the executor's thread rather than the caller's.
     */
    fun enqueueWork(workSpecId: WorkToken, workManager: Int) {
        val startWork = WorkRequestRunnable(value as WorkProcessor, workSpecId, false, workManager)
        (extra as TaskExecutor).execute(startWork)
    }

    fun postCallback(result: ResultData) {
        // Entering and leaving the result's monitor blocks until any other thread holding that
        // lock releases it.
        synchronized(result) {}
        // A null handler means nothing is posted and the callback is silently skipped.
        val handler: Handler? = value as Handler?
        if (handler != null) {
            handler.post(DispatchRunnable(3, this, result))
        }
    }

    constructor(pattern: MediaCodec.CryptoInfo) {
        kind = 10
        value = pattern
        // Pattern(0, 0) means zero encrypted and zero skipped blocks.
        extra = android.media.MediaCodec.CryptoInfo.Pattern(0, 0)
    }

    /**
     * Kind 20: attaches an InputWatcher as a text listener and installs one process-wide editable
     * factory on the field.
     */
    constructor(text: EditText) {
        kind = 20
        value = text
        val watcher = InputWatcher(text)
        extra = watcher
        text.addTextChangedListener(watcher)
        // Double-checked locking ensures only one WatcherEditableFactory is created even when
        // several fields are built on different threads.
        if (WatcherEditableFactory.instance == null) {
            synchronized(WatcherEditableFactory.LOCK) {
                if (WatcherEditableFactory.instance == null) {
                    val factory = WatcherEditableFactory()
                    try {
                        // Passing false loads the class without running its static initializers.
                        WatcherEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            WatcherEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // the watcher class stays unset when it cannot be loaded
                    }
                    WatcherEditableFactory.instance = factory
                }
            }
        }
        // Affects only editables the field creates from now on.
        text.setEditableFactory(WatcherEditableFactory.instance)
    }

    /**
     * Kind 21; extra stays null so getBytes2 encodes the string lazily on first use.
     */
    constructor(json: String) {
        kind = 21
        value = json
    }

    /**
     * Requires the kind 16 constructor, where value is a SparseIntArray.
     */
    fun clearSparseArray() {
        (value as SparseIntArray).run {
            clear()
        }
    }

    // Stores the new value together with an incremented version counter
    fun publish(newValue: Any?) {
        val state = value as MutableStateStore
        // The counter is read from the current pair's first element and incremented, e.g. (5, old)
        // becomes (6, newValue); at Int.MAX_VALUE it wraps to Int.MIN_VALUE.
        val next = ValuePair(((state.value as ValuePair).first as Number).toInt() + 1, newValue)
        state.updateState(null, next)
    }

    fun setValue(value: ByteArray?) {
        this.value = value
    }

    fun setExtra(value: ByteArray?) {
        this.extra = value
    }

    /**
     * Both slots must hold a ByteArray or null, as set through setValue and setExtra, or the casts
     * fail.
     */
    fun toBytesPair(): BytesPair {
        return BytesPair(value as ByteArray?, extra as ByteArray?)
    }

    /**
     * Kind 14 pairs a value with the serializer returned by getSerializer.
     */
    constructor(data: Any?, strategy: KSerializer<*>) {
        kind = 14
        value = data
        extra = strategy
    }

    fun getValue2(): Any? {
        return value
    }

    fun getSerializer(): KSerializer<*> {
        return extra as KSerializer<*>
    }

    /**
     * Kind 8; parseInstant uses value as the error text and extra as the offending input.
     */
    constructor(error: String, input: String) {
        kind = 8
        value = error
        extra = input
    }

    override fun getTimestamp(): Long {
        // Returns -1 when the result carries no sensor timestamp.
        return (extra as TotalCaptureResult)[CaptureResult.SENSOR_TIMESTAMP] ?: -1L
    }

    /**
     * Missing flash state gives 1; unavailable or charging gives 2, ready gives 3, fired or
     * partial gives 4, and an unrecognized value is logged and also gives 1.
     */
    override fun getFlashState(): Int {
        val flashState =
            (extra as TotalCaptureResult)[CaptureResult.FLASH_STATE] ?: return 1
        return when (flashState) {
            CaptureResult.FLASH_STATE_UNAVAILABLE, CaptureResult.FLASH_STATE_CHARGING -> 2
            CaptureResult.FLASH_STATE_READY -> 3
            CaptureResult.FLASH_STATE_FIRED, CaptureResult.FLASH_STATE_PARTIAL -> 4
            else -> {
                Helpers.logWarning("C2CameraCaptureResult", "Undefined flash state: $flashState")
                1
            }
        }
    }

    override fun getAeState(): AeState {
        val aeState =
            (extra as TotalCaptureResult)[CaptureResult.CONTROL_AE_STATE] ?: return AeState.UNKNOWN
        return when (aeState) {
            CaptureResult.CONTROL_AE_STATE_INACTIVE -> AeState.INACTIVE
            CaptureResult.CONTROL_AE_STATE_SEARCHING -> AeState.SEARCHING
            CaptureResult.CONTROL_AE_STATE_CONVERGED -> AeState.CONVERGED
            CaptureResult.CONTROL_AE_STATE_LOCKED -> AeState.LOCKED
            CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED -> AeState.FLASH_REQUIRED
            // Precapture metering is reported as SEARCHING, so callers cannot tell it apart from
            // ordinary searching.
            CaptureResult.CONTROL_AE_STATE_PRECAPTURE -> AeState.SEARCHING
            else -> {
                Helpers.logWarning("C2CameraCaptureResult", "Undefined ae state: $aeState")
                AeState.UNKNOWN
            }
        }
    }

    override fun getAfState(): AfState {
        val afState =
            (extra as TotalCaptureResult)[CaptureResult.CONTROL_AF_STATE] ?: return AfState.UNKNOWN
        return when (afState) {
            CaptureResult.CONTROL_AF_STATE_INACTIVE -> AfState.INACTIVE
            // Passive and active scans both collapse to SCANNING.
            CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN -> AfState.SCANNING
            CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED -> AfState.PASSIVE_FOCUSED
            CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN -> AfState.SCANNING
            CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED -> AfState.LOCKED_FOCUSED
            CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED -> AfState.LOCKED_NOT_FOCUSED
            CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED -> AfState.PASSIVE_NOT_FOCUSED
            else -> {
                Helpers.logWarning("C2CameraCaptureResult", "Undefined af state: $afState")
                AfState.UNKNOWN
            }
        }
    }

    override fun getAwbStateValue(): AwbState {
        val awbState =
            (extra as TotalCaptureResult)[CaptureResult.CONTROL_AWB_STATE] ?: return AwbState.UNKNOWN
        return when (awbState) {
            CaptureResult.CONTROL_AWB_STATE_INACTIVE -> AwbState.INACTIVE
            // The camera's SEARCHING state is reported as METERING.
            CaptureResult.CONTROL_AWB_STATE_SEARCHING -> AwbState.METERING
            CaptureResult.CONTROL_AWB_STATE_CONVERGED -> AwbState.CONVERGED
            CaptureResult.CONTROL_AWB_STATE_LOCKED -> AwbState.LOCKED
            else -> {
                Helpers.logWarning("C2CameraCaptureResult", "Undefined awb state: $awbState")
                AwbState.UNKNOWN
            }
        }
    }

    override fun getAwbState(): CaptureTags {
        // Returns the tags object held in value, not anything read from the capture result.
        return value as CaptureTags
    }

    override fun getCaptureResult(): CaptureResult {
        return extra as TotalCaptureResult
    }

    /**
     * Kind 7 releases the Surface and then its SurfaceTexture, ignoring result; other kinds
     * forward the OutputSurface to the consumer held in the ProcessorNode's value.
     */
    override fun accept(result: Any?) {
        when (kind) {
            7 -> {
                (value as Surface).release()
                (extra as SurfaceTexture).release()
            }
            else -> {
                val request = result as OutputSurface
                ((extra as ProcessorNode).value as SurfaceConsumer).provideSurface(request)
            }
        }
    }

    /**
     * Kind 7 rethrows every failure wrapped in IllegalStateException; for other kinds, a target
     * value of 2 failing with CancellationException is logged only at debug level, and everything
     * else at error level with the target's name.
     */
    override fun onFailure(error: Throwable) {
        when (kind) {
            7 -> throw IllegalStateException("Future should never fail. Did it get completed by GC?", error)
            else -> {
                val targets = (value as SurfaceEdgeInfo).targets
                if (targets == 2 && error is CancellationException) {
                    Helpers.logDebug("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
                } else {
                    Helpers.logError(
                        "SurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + TargetNames.nameOf(targets),
                        error
                    )
                }
            }
        }
    }

    /**
     * Kind 19: an LRU memory cache of at most maxSize, with value holding the WeakCache that takes
     * entries too large for it.
     */
    constructor(maxSize: Long, maxPosition: WeakCache) {
        this.kind = 19
        value = maxPosition
        val lruMap = LruMap()
        lruMap.owner = this
        lruMap.maxSize = maxSize
        // The true flag makes the map access-ordered, so lookups move an entry to the
        // most-recently-used end.
        lruMap.map = LinkedHashMap<Any?, Any?>(0, 0.75f, true)
        // The check runs after the map is built; on failure the LruMap is discarded along with the
        // half-built instance.
        if (maxSize <= 0L) {
            throw IllegalArgumentException("maxSize <= 0")
        }
        extra = lruMap
    }

    override fun getSize(): Long {
        return (extra as LruMap).size()
    }

    @Suppress("UNCHECKED_CAST")
    override fun putEntry(key: CacheKey, position: LoadedImage, header: Map<*, *>?, entry: Long) {
        val maxSize = (extra as LruMap).maxSize
        val currentSize = (extra as LruMap).map as LinkedHashMap<Any?, Any?>
        if (entry <= maxSize) {
            val newEntry = CacheEntry(position, header, entry)
            val oldEntry = currentSize.put(key, newEntry)
            val size = (extra as LruMap).size()
            (extra as LruMap).totalSize = (extra as LruMap).sizeOf(key, newEntry) + size
            if (oldEntry != null) {
                (extra as LruMap).totalSize =
                    (extra as LruMap).size() - (extra as LruMap).sizeOf(key, oldEntry)
                (extra as LruMap).entryRemoved(key, oldEntry, newEntry)
            }
            (extra as LruMap).trimToSize((extra as LruMap).maxSize)
        } else {
            currentSize.remove(key)?.also { remove ->
                (extra as LruMap).totalSize = (extra as LruMap).size() - (extra as LruMap).sizeOf(key, remove)
                (extra as LruMap).entryRemoved(key, remove, null)
            }
            (value as WeakCache).store(key, position, header, entry)
        }
    }

    /**
     * Passes -1, a limit below any non-negative total.
     */
    override fun clear() {
        (extra as LruMap).trimToSize(-1L)
    }

    @Suppress("UNCHECKED_CAST")
    override fun removeEntry(key: CacheKey): Boolean {
        // A removal calls entryRemoved with a null replacement; the return value tells whether the
        // key was present.
        val remove = ((extra as LruMap).map as LinkedHashMap<Any?, Any?>).remove(key)
        if (remove != null) {
            (extra as LruMap).totalSize = (extra as LruMap).size() - (extra as LruMap).sizeOf(key, remove)
            (extra as LruMap).entryRemoved(key, remove, null)
        }
        return remove != null
    }

    override fun trimToSize(size: Long) {
        (extra as LruMap).trimToSize(size)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getEntry(key: CacheKey): CacheValue? {
        // Because the map is access-ordered, this read also marks the key as most recently used.
        val currentSize = ((extra as LruMap).map as LinkedHashMap<Any?, Any?>)[key] as CacheEntry?
        return if (currentSize != null) CacheValue(currentSize.image, currentSize.extras) else null
    }

    /**
     * Returns null when no row matches or the column is SQL NULL; the cursor and the pooled query
     * are released in finally, even if reading throws.
     */
    fun getLongPreference(key: String): Long? {
        val sqLliteQuery = SqlQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?")
        sqLliteQuery.bindString(1, key)
        val database: Database = value as WorkDatabase_Impl
        database.assertNotMainThread()
        val query = Helpers.query(database, sqLliteQuery, false)
        return try {
            val l =
                if (query.moveToFirst() && !query.isNull(0)) query.getLong(0) else null
            l
        } finally {
            query.close()
            sqLliteQuery.release()
        }
    }

    /**
     * setTransactionSuccessful is reached only when the insert does not throw; endTransaction runs
     * either way.
     */
    fun insertInTransaction(insertionAdapter: PreferenceRecord) {
        val database: Database = value as WorkDatabase_Impl
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            (extra as EntityInserter).insert(insertionAdapter)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Only a successful task whose Bundle contains the "google.messenger" key triggers a new
     * request using the Bundle in extra; every other outcome returns the original task unchanged.
     */
    override fun then(task: PendingResult): Any? {
        val rpc = value as MessagingRpc
        if (task.isSuccessful()) {
            val bundle = task.getResult() as Bundle?
            if (bundle != null && bundle.containsKey("google.messenger")) {
                return rpc.sendRequest(extra as Bundle)
                    .continueOnSuccess(DirectExecutor.INSTANCE, ResponseContinuation.INSTANCE)
            }
        }
        return task
    }

    /**
     * A null image publishes PendingState(null); otherwise the image is converted using the
     * request's context and the host's quality.
     */
    override fun setListener(image: LoadedImage?) {
        val cLazyDeferred = extra as ImagePainterHost
        val drawer =
            if (image == null) {
                null
            } else {
                Painters.toDrawer(image, (value as LoadRequest).context, cLazyDeferred.quality)
            }
        ImagePainterHost.updateState(cLazyDeferred, PendingState(drawer))
    }

    /**
     * Encodes the String in value as UTF-8 once and caches the bytes in extra for later calls.
     */
    fun getBytes2(): ByteArray {
        if (extra == null) {
            extra = (value as String).toByteArray(Charset.forName("UTF-8"))
        }
        return extra as ByteArray
    }

    fun getContentType(): String {
        return "application/json"
    }

    /**
     * Always throws: the message joins the error text with the input passed through
     * TextTruncation.truncate with 64, and the error index is 0.
     */
    override fun parseInstant(): PointInTime {
        throw FormatException(
            (value as String?) + " when parsing an Instant from \"" + TextTruncation.truncate(
                64,
                extra as String?
            ) + "\"",
            0
        )
    }

    /**
     * Offsets and sizes are packed longs with x in the high 32 bits and y in the low 32; for
     * example, a size packed as (10 shl 32) or 20 is read as x 10, y 20.
     */
    override fun computeOffset(
        thisAnchor: Bounds,
        foreignOffset: Long,
        foreignLayoutDirection: Direction,
        foreignSize: Long,
    ): Long {
        val thisSize: Long = ((value as Producer).invoke() as PackedOffset).packedValue
        // Only the x axis depends on layout direction; y is always aligned as if left-to-right.
        val thisPosition =
            (AlignmentMath.align(
                thisAnchor.left + (thisSize shr 32).toInt(),
                (foreignSize shr 32).toInt(),
                (foreignOffset shr 32).toInt(),
                foreignLayoutDirection == Direction.Ltr
            ).toLong() shl 32) or
                (AlignmentMath.align(
                    thisAnchor.top + (thisSize and 0xFFFFFFFFL).toInt(),
                    (foreignSize and 0xFFFFFFFFL).toInt(),
                    (foreignOffset and 0xFFFFFFFFL).toInt(),
                    true
                ).toLong() and 0xFFFFFFFFL)
        (extra as PairCallback?)?.invoke(PackedOffset(thisSize), RectFactory.fromOffsetAndSize(thisPosition, foreignSize))
        return thisPosition
    }

    companion object {

        /**
         * For columns of 1 or more this returns lineCount / columns; e.g. 7 and 3 reset lineWidth
         * after the third and sixth steps and return 2.
         */
        @JvmStatic
        fun countWrappedLines(lineCount: Int, columns: Int): Int {
            var wrappedLines = 0
            var lineWidth = 0
            for (i in 0 until lineCount) {
                lineWidth++
                if (lineWidth == columns) {
                    wrappedLines++
                    lineWidth = 0
                } else if (lineWidth > columns) {
                    wrappedLines++
                    lineWidth = 1
                }
            }
            // For columns of 1 or more the loop leaves lineWidth below columns, so this adds one
            // only when columns is zero or negative, where the result becomes lineCount + 1.
            if (lineWidth + 1 > columns) {
                wrappedLines++
            }
            return wrappedLines
        }
    }

}

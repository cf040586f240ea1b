package activity.result

import android.content.Context
import callbacks.ListenerTask
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import jobs.JobHandle
import app.semaphore.Mutex
import app.semaphore.MutexFactory
import app.isolate.RunnerCancelledException
import runner.SingleSignOnInputSerializer
import tasks.ButtonActionSerializer

/**
 * The two constructors give the fields different roles: a mutex-guarded job gate for a runner, or
 * a listener registry whose version is guarded by a plain monitor.
 */
class ConnectionStateTracker {
    @JvmField
    val executor: Any   // the runner, or the background executor
    @JvmField
    val listeners: Any   // a Mutex, or a CopyOnWriteArrayList<ListenerRef>
    @JvmField
    var lock: Any? = null   // the current job, or the monitor guarding version
    @JvmField
    var version: Int = 0
    @JvmField
    var registered: Boolean = false

    /** Job gate for [singleRunner], guarded by a mutex. */
    constructor(singleRunner: SingleSignOnInputSerializer, registered: Boolean) {
        executor = singleRunner
        this.registered = registered
        listeners = MutexFactory.newMutex()
    }

    /** Listener registry; initialisation runs on the background executor. */
    constructor(context: Context) {
        executor = ComposeHelpers.backgroundExecutor()
        listeners = CopyOnWriteArrayList<ListenerRef>()
        // getVersion and notifyListeners lock on this object, so it must be set before the
        // background task is queued.
        lock = Any()
        version = 0
        (executor as Executor).execute(ButtonActionSerializer(9, this, context))
    }

    /**
     * Only valid for an instance built from a Context; otherwise lock is a job or null.
     */
    fun getVersion(): Int = synchronized(lock!!) { version }

    /** Clears the current job under the mutex if it is [job]. */
    suspend fun runExclusive(job: JobHandle) {
        val mutex = listeners as Mutex
        mutex.lock(null)
        try {
            // Clears the slot only when job is still the current one, so a newer job taken by
            // runAfter is not dropped.
            if (job === lock) lock = null
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * Under the mutex, takes [job] as the current one when there is no active current job, its version
     * is lower than [target], or it is equal while [registered] is set; the previous job is cancelled
     * and awaited first. Returns whether [job] was taken.
     */
    suspend fun runAfter(target: Int, job: JobHandle): Boolean {
        val mutex = listeners as Mutex
        mutex.lock(null)
        try {
            val lockOwner = lock as JobHandle?
            val runSave = lockOwner == null || !lockOwner.isActive() ||
                version < target || (version == target && registered)
            if (runSave) {
                // The old job is cancelled and joined while the mutex is held, so two jobs never
                // overlap as current.
                lockOwner?.cancel(RunnerCancelledException(executor as SingleSignOnInputSerializer))
                lockOwner?.join()
                lock = job
                version = target
            }
            return runSave
        } finally {
            mutex.unlock(null)
        }
    }

    fun notifyListeners(version: Int) {
        // drop listeners whose references were cleared
        val list = listeners as CopyOnWriteArrayList<ListenerRef>
        // Iterating a CopyOnWriteArrayList walks a snapshot, so removing entries during the loop
        // is allowed.
        for (q in list) {
            val ref = q as ListenerRef
            if (ref.reference.get() == null) list.remove(q)
        }
        val list2 = synchronized(lock!!) {
            // The same version reported twice after registration notifies nobody; the first call
            // always notifies.
            if (!registered || this.version != version) {
                registered = true
                this.version = version
                (listeners as CopyOnWriteArrayList<*>).iterator()
            } else {
                return
            }
        }
        // Each listener runs on its own executor, outside the monitor.
        for (q in list2) {
            val ref = q as ListenerRef
            val threadExecutor = ListenerTask(4, ref)
            ref.executor.execute(threadExecutor)
        }
    }

    companion object {
        @JvmField
        var instance: ConnectionStateTracker? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ConnectionStateTracker {
            // Synchronized, so concurrent callers share a single instance and start a single
            // background initialisation.
            if (instance == null) { instance = ConnectionStateTracker(context) }
            return instance!!
        }
    }
}

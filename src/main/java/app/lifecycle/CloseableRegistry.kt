/*
 * Gathers AutoCloseable objects and closes them together when close is called; anything added
 * after close is closed at once instead of being stored. The closed flag is volatile and read
 * before taking the lock, while both collections are only touched inside it.
 */
package app.lifecycle

public class CloseableRegistry {
    private val lock = Any()

    private val keyToCloseables = mutableMapOf<String, AutoCloseable>()

    private val closeables = mutableSetOf<AutoCloseable>()

    @Volatile
    private var closed = false

    public fun addCloseable(closeable: AutoCloseable) {
        // After close has run, a new closeable is closed immediately, so nothing is added that
        // would never be closed.
        if (closed) {
            closeQuietly(closeable)
            return
        }

        synchronized(lock) {
            closeables.add(closeable)
        }
    }

    public fun close() {
        if (closed) return
        closed = true
        synchronized(lock) {
            for (closeable in keyToCloseables.values) closeQuietly(closeable)
            for (closeable in closeables) closeQuietly(closeable)
            closeables.clear()
        }
    }

    public companion object {
        @JvmStatic
        public fun closeQuietly(closeable: AutoCloseable?) {
            try {
                closeable?.close()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }
}

/*
 * Starts the process-wide SDK at most once and blocks the first caller until initialization
 * completes.
 */
package testing

import app.analytics.StatsigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/**
 * Statsig is one per process: a second Statsig.initialize returns at once, even while the first is still running, so a
 * later test's StatsigManager could read gates of an SDK not yet started ("must be initialized"). The fixtures start it
 * here once, offline, and wait until it is up.
 */
object StatsigOnce {
    /**
     * A lazy Unit: the first read runs the block under the lazy's lock, so concurrent first
     * callers wait for the same start, and later reads return at once.
     */
    private val started: Unit by lazy {
        runBlocking { StatsigManager(RuntimeEnvironment.getApplication(), CoroutineScope(Dispatchers.IO)).initialization.await() }
    }

    fun start() = started
}

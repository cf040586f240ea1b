/*
 * Looks up one of four Executor bindings in the container, keyed by a Pa class paired with
 * Executor and chosen by type, and passes the result to D_2.q. The companion holds one shared
 * instance for each type from 0 to 3.
 */
package app.executor

import I.X_2
import Qa.q_2
import app.coroutine3.D_2
import java.util.concurrent.Executor

class DispatcherProvider(@JvmField val type: Int) : Qa.e_2<Any> {

    /**
     * Any type other than 0, 1 or 2, including the companion's 3, falls to the else branch and
     * uses the Pa.d_2 key; a binding that is not an Executor fails the cast.
     */
    override fun h(c: X_2): Any {
        return when (type) {
            0 -> D_2.q(c.g(q_2(Pa.a_2::class.java, Executor::class.java)) as Executor)
            1 -> D_2.q(c.g(q_2(Pa.c_2::class.java, Executor::class.java)) as Executor)
            2 -> D_2.q(c.g(q_2(Pa.b_2::class.java, Executor::class.java)) as Executor)
            else -> D_2.q(c.g(q_2(Pa.d_2::class.java, Executor::class.java)) as Executor)
        }
    }

    companion object {
        @JvmField
        val blockingProvider: DispatcherProvider = DispatcherProvider(0)

        @JvmField
        val lightweightProvider: DispatcherProvider = DispatcherProvider(1)

        @JvmField
        val backgroundProvider: DispatcherProvider = DispatcherProvider(2)

        @JvmField
        val sequentialProvider: DispatcherProvider = DispatcherProvider(3)
    }
}

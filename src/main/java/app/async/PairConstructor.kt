/*
 * Suspending function object that bundles its two arguments into a Pair.
 */
package app.async

import h8.q_2
import x8.h_2

object PairConstructor {
    suspend operator fun invoke(first: h_2, second: q_2): Pair<h_2, q_2> = Pair(first, second)
}

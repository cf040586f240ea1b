/*
 * Supplies a java.util.Random by casting the value held in its holder.
 */
package app.random

import java.util.Random

class RandomSource : DefaultRandomProvider() {
    private val randomHolder = Either(0)

    override fun getRandom(): Random = randomHolder.get() as Random
}

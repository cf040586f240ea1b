/*
 * Setter function that writes its argument into a Compose MutableState; kind selects a cast to
 * map, list or Answer2, or reduces a ValuePair to one side.
 */
package app.state2

import androidx.compose.runtime.MutableState
import app.answer.Answer2
import app.pair.ValuePair

class StateSetterFunction(
    private val target: MutableState<Any?>?,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> target!!.value = p1
            1 -> target!!.value = p1 as Map<*, *>
            2 -> {
                val pair = p1 as ValuePair
                target!!.value = if (pair.useSecond) pair.second else pair.first
            }
            3 -> {
                val list = p1 as List<*>
                // Only kind 3 allows a null target, which skips the write; every other kind throws
                // through !! when target is null.
                target?.value = list
            }
            else -> target!!.value = p1 as Answer2
        }
    }
}

/*
 * Finds the index of the first entry in items whose selected flag is true, or -1 when none is, and
 * passes it with offset to state's b call as a coroutine step. invoke makes a fresh copy through
 * create, bound to the new completion, and runs invokeSuspend on it. label records whether the
 * body is starting or being resumed.
 */
package app.flow3

import app.selection.SelectableItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** Scrolls [state] to the first selected entry of [items] (index -1 when none is selected). */
class FindSelectedContinuation(
    @JvmField val state: M2.E_2,
    @JvmField val items: List<*>,
    @JvmField val offset: Int,
    completion: Continuation<*>?,
) : wf.i_2(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume point: 0 before the first run, 1 once b has been called; any other value makes
     * invokeSuspend throw.
     */
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val items = this.items
        val offset = this.offset
        return FindSelectedContinuation(state, items, offset, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Continuation<*>) as FindSelectedContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        val unit = Unit
        if (label == 0) {
            X8.e_2.W(result)
            val iterator = items.iterator()
            var index = 0
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1
                    break
                }
                // Every element must be a SelectableItem or the cast throws. For example, selected
                // flags [false, true, true] stop at index 1, while an empty list or all false
                // flags give -1.
                if ((iterator.next() as SelectableItem).selected) {
                    break
                }
                index++
            }
            // Set before calling b, so that a resume after suspension enters the label-1 branch
            // instead of searching again.
            this.label = 1
            val state = this.state
            val block = M2.D_2(state, index, offset, null)
            val scrolled = state.b(C2.B0_2.Default, block, this)
            // COROUTINE_SUSPENDED comes back only when b itself suspended; any other result
            // finishes the body with Unit.
            if ((if (scrolled !== COROUTINE_SUSPENDED) unit else scrolled) === suspended) {
                return suspended
            }
            return unit
        }
        if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        X8.e_2.W(result)
        return unit
    }
}

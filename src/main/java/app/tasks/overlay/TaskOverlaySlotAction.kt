/*
 * Lets one callable type stand in for many no-argument callbacks by pairing a branch number with
 * the object to act on, held as Any.
 */
package app.tasks.overlay

import app.customize.CustomizeAction
import app.customize.StateMapper
import app.grok.ui2.ChildNavigator
import app.navigation3.StackChangeCheck
import app.navigation3.StackTrimmer
import app.grok.homeandhistory.HistoryTab
import app.grok.homeandhistory.HistoryTabAction
import com.arkivanov.decompose.router.slot.SlotNavigation

// Shared navigation callback; index selects which navigator call runs on the receiver.
class TaskOverlaySlotAction(
    private val index: Int, private val receiver: Any
) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // The receiver is cast to the type that the index expects, and a receiver of another type
        // throws ClassCastException when invoked. Any index outside 0 to 7 falls through to the
        // last branch.
        when (index) {
            0 -> (receiver as SlotNavigation<Any>).navigate(Amount.SMALL, CurrencyAdapter(0))
            1 -> (receiver as SlotNavigation<Any>).navigate(Amount.LARGE, CurrencyAdapter(3))
            2 -> (receiver as ChildNavigator).navigate(StackTrimmer.ZERO, StackChangeCheck(7))
            3 -> (receiver as ChildNavigator).navigate(StackTrimmer.ONE, StackChangeCheck(12))
            4 -> (receiver as ChildNavigator).navigate(StackTrimmer.TWO, StackChangeCheck(14))
            5 -> (receiver as ChildNavigator).navigate(StackTrimmer.THREE, StackChangeCheck(15))
            6 -> (receiver as ChildNavigator).navigate(StackTrimmer.FOUR, StackChangeCheck(16))
            7 -> (receiver as SlotNavigation<Any>).navigate(StateMapper.NULL_PRODUCER, CustomizeAction(6))
            else -> (receiver as SlotNavigation<Any>).navigate(HistoryTab.HOME, HistoryTabAction(0))
        }
    }


    /**
     * Equal only when both index and receiver are equal, so two actions for the same call on the
     * same navigator compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TaskOverlaySlotAction) {
            return false
        }
        if (!(this.index == other.index) || this.receiver != other.receiver) {
            return false
        }
        return true
    }

    /**
     * Example: index 2 gives 62 plus the receiver's hash, which agrees with equals.
     */
    override fun hashCode(): Int = 31 * index + receiver.hashCode()
}

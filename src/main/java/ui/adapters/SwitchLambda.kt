/*
 * Wraps one MutableState and a case number into a no-argument function whose body is chosen by
 * caseId on every call. Some cases read the state and convert it, for example by wrapping it in a
 * holder, splitting Bounds into a start/end Pair or filtering back-stack entries to composable
 * destinations. Others write the state (toggle it, set it true or false, or store a new ResetKey)
 * and return Unit. A few pass the state itself to Intercom survey question helpers. Because the
 * MutableState is shared, every other reader of it sees these writes.
 */
package ui.adapters

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import answers.Answer2
import attachments.Attachment
import holders.ItemHolder
import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt
import io.intercom.android.sdk.survey.ui.questiontype.dropdown.DropDownQuestionKt
import keys.ResetKey
import layout.Bounds

class SwitchLambda(
    val state: MutableState<Any?>,
    val caseId: Int
) : Function0<Any?> {
    /**
     * The toggle cases 6, 23 and 24 need a non-null Boolean, so true becomes false and the
     * reverse. Cases 9 and 18 throw IllegalStateException when no Answer2 is held, while 27
     * returns null. Unlisted ids set the state to false.
     */
    override fun invoke(): Any? = when (caseId) {
        0 -> ConfigHolder(state.value as Ff.c_2<*, *>)
        1 -> ItemHolder(state.value as Ff.c_2<*, *>)
        2 -> state.value as Boolean
        3 -> Pair((state.value as Bounds).start, (state.value as Bounds).end)
        4 -> state.value as Attachment?
        5 -> (state.value as List<NavBackStackEntry>).filter { it.destination.navigatorName == "composable" }
        6 -> {
            state.value = !(state.value as Boolean)
            Unit
        }
        7 -> {
            state.value = false
            Unit
        }
        8 -> {
            state.value = false
            Unit
        }
        9 -> checkNotNull(state.value as Answer2?)
        10 -> {
            state.value = true
            Unit
        }
        11 -> {
            state.value = false
            Unit
        }
        12 -> {
            state.value = true
            Unit
        }
        13 -> {
            state.value = false
            Unit
        }
        14 -> {
            state.value = true
            Unit
        }
        15 -> {
            state.value = false
            Unit
        }
        16 -> {
            state.value = true
            Unit
        }
        17 -> {
            state.value = false
            Unit
        }
        18 -> checkNotNull(state.value as Answer2?)
        19 -> DatePickerQuestionKt.a(state)
        20 -> DatePickerQuestionKt.b(state)
        21 -> DropDownQuestionKt.f(state)
        22 -> DropDownQuestionKt.a(state)
        23 -> {
            state.value = !(state.value as Boolean)
            Unit
        }
        24 -> {
            state.value = !(state.value as Boolean)
            Unit
        }
        25 -> {
            state.value = Unit
            Unit
        }
        26 -> {
            // the current value must be present before it is replaced by a fresh key
            state.value as ResetKey
            // Each call stores a newly constructed ResetKey rather than reusing the current one.
            state.value = ResetKey()
            Unit
        }
        27 -> state.value as Answer2?
        28 -> {
            state.value = false
            Unit
        }
        else -> {
            state.value = false
            Unit
        }
    }
}

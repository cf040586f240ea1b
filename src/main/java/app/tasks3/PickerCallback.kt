/*
 * One-argument callback whose kind picks how a picked value is handled. Kinds 0 and 1 clear
 * feedbackState and forward a time or date to onResult. Kinds 2 and 3 hand a survey answer to
 * helper functions and return what those return. Any other kind sorts feedback types.
 */
package app.tasks3

import androidx.compose.runtime.MutableState
import app.time.LocalDateValue
import app.time.LocalTimeValue
import image.api.model.FeedbackType
import image.api.model.TextFeedback
import io.intercom.android.sdk.survey.ui.models.Answer
import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt

/**
 * Callback shared by several pickers; [kind] selects which one it serves.
 */
class PickerCallback(
    @JvmField val onResult: Function1<Any?, Any?>,
    @JvmField val feedbackState: MutableState<Boolean>,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                // A value of another type throws ClassCastException here, and the same holds for
                // each branch's cast.
                val newTime = value as LocalTimeValue
                feedbackState.value = false
                onResult(newTime)
                Unit
            }

            1 -> {
                val newDate = value as LocalDateValue
                feedbackState.value = false
                onResult(newDate)
                Unit
            }

            2 -> {
                val answer = value as Answer
                DatePickerQuestionKt.l(onResult, feedbackState, answer)
            }

            3 -> {
                val answer = value as Answer
                DatePickerQuestionKt.f(onResult, feedbackState, answer)
            }

            else -> {
                val feedback = value as FeedbackType
                // Text feedback sets the flag to true instead of forwarding, and TaskMenuContent
                // reads this flag to switch its sheet to the question list.
                if (feedback is TextFeedback) {
                    feedbackState.value = true
                } else {
                    onResult(feedback)
                }
                Unit
            }
        }
}

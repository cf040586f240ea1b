/*
 * Lists the feedback reasons in the order the sheet shows them, each with its label string.
 */
package survey.ui

import ai.x.grok.R
import androidx.annotation.StringRes
import image.api.model.FeedbackType

/**
 * What is wrong with a generated picture, as the feedback sheet lists it; the last one is told in the user's own words
 * (a [image.api.model.TextFeedback]). Each is reported under its name, lower case.
 */
enum class FeedbackOption(@StringRes val labelRes: Int) : FeedbackType {
    NOT_WHAT_I_ASKED(R.string.imagine_feedback_not_what_i_asked),
    POOR_QUALITY(R.string.imagine_feedback_poor_quality),
    INAPPROPRIATE(R.string.imagine_feedback_inappropriate),
    /**
     * Kept last on purpose: SubmitDialog treats entries.last() as the free-text choice, so adding
     * a value after it changes which option opens the text field.
     */
    OTHER(R.string.imagine_feedback_other);

    /**
     * For example, POOR_QUALITY is reported as poor_quality.
     */
    override fun type(): String = name.lowercase()
}

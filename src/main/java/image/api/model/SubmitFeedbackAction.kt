/*
 * Animate action carrying a feedback type and the feedback sheet state, with value equality on
 * both fields.
 */
package image.api.model

class SubmitFeedbackAction(
    val feedback: FeedbackType,
    val feedbackSheetState: FeedbackSheetState
) : AnimateAction {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubmitFeedbackAction) return false
        val that = other
        if (feedback != that.feedback) return false
        return feedbackSheetState == that.feedbackSheetState
    }

    override fun hashCode(): Int {
        var result = feedback.hashCode()
        result = 31 * result + feedbackSheetState.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed name is SubmitFeedback, without the Action suffix, so the text differs from
        // the class name.
        return "SubmitFeedback(feedback=$feedback, feedbackSheetState=$feedbackSheetState)"
    }
}

/*
 * Free-text feedback whose type() always reports the tag text_feedback.
 */
package image.api.model

data class TextFeedback(val feedback: String) : FeedbackType {
  override fun type(): String {
    return "text_feedback"
  }

}

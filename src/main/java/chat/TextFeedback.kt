/*
 * Feedback with free text, whose category defaults to text_feedback.
 */
package chat

data class TextFeedback(
  val feedback: String = "",
  override val category: String = "text_feedback",
) : Feedback()

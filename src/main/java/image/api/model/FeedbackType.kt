/*
 * Lets each kind of feedback give its reporting tag.
 */
package image.api.model

/** A kind of feedback on a generated image; type() is the tag it is reported under. */
interface FeedbackType {
    fun type(): String
}

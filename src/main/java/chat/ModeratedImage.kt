/*
 * Marks an image as moderated, tied to its parent response id.
 */
package chat

data class ModeratedImage(val parentResponseId: String)

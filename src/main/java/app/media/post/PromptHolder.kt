/*
 * A one-property contract for types that expose an image with its prompt.
 */
package app.media.post

/** A seed that carries the main image and its prompt. */
interface PromptHolder {
    val mainImageWithPrompt: ImageWithPrompt
}

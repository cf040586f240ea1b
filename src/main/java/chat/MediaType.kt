/*
 * Only two kinds exist, so a when over them needs no else branch.
 */
package chat

/** What a generated item of an answer is: a picture, drawn in its grid cell, or a video, played there. */
enum class MediaType {
    IMAGE,
    VIDEO,
}

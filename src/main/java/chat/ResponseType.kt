/*
 * asImagePlaceholder and withGeneratedImages switch an answer to IMAGE_RESPONSE.
 */
package chat

enum class ResponseType {
    TEXT_RESPONSE,
    IMAGE_RESPONSE,
}

/*
 * Fallback render metadata that keeps the render type and tool arguments as nullable strings.
 */
package render.model

data class UnknownRender(
    val renderType: String?,
    val toolArgs: String?
): RenderMetadata

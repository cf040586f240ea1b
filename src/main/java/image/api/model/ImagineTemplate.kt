/*
 * Holds one template's id, title, prompt, optional mode and preview URLs, encoded by
 * ImagineTemplateSerializer, which requires all six properties on input.
 */
package image.api.model

import kotlinx.serialization.Serializable

@Serializable(with = ImagineTemplateSerializer::class)
public data class ImagineTemplate(
    public val id: TemplateId,
    public val title: String,
    public val prompt: String,
    public val mode: String?,
    public val videoPreviewUrl: String,
    public val imagePreviewUrl: String?,
) {
    public companion object
}

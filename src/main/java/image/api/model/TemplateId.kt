/*
 * Wraps a template id string, encoded through TemplateIdSerializer.
 */
package image.api.model

import kotlinx.serialization.Serializable

@JvmInline
@Serializable(with = TemplateIdSerializer::class)
value class TemplateId(val value: String)

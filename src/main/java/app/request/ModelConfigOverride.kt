/*
 * Wraps an ImagineConfig as the modelMap field of an override.
 */
package app.request

data class ModelConfigOverride (
    @JvmField val modelMap: ImagineConfig,
)

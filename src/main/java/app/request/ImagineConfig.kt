package app.request

/** The model map of a config override: image generation by Imagine. Only its presence is sent (see AddResponseRequestMetadata). */
class ImagineConfig

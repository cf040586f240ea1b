package viewer

/** What the image viewer's card asks of its media: saving it to the device, sharing it, or opening it in Imagine. */
enum class MediaAction { Save, Share, Imagine }

package viewer

/** What the image viewer's card asks of its media: saving it to the device, or sharing it. */
enum class MediaAction { Save, Share }

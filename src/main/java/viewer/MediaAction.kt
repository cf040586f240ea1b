package viewer

/** What the image viewer's card asks of its media: opening it in Imagine (saving and sharing it are its frame's, CtaButtons). */
enum class MediaAction { Imagine }

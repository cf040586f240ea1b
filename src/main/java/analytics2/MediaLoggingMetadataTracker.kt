/*
 * Both maps are ConcurrentHashMaps, so threads may write and read them at once; a URL never
 * recorded reads as null.
 */
package analytics2

import java.util.concurrent.ConcurrentHashMap

/**
 * What analytics events about a piece of media carry besides its URL, remembered as media is loaded:
 * [videos] maps a video URL to its model and mode, [images] maps an image URL to the value the feed
 * recorded for it. The app graph holds one.
 */
class MediaLoggingMetadataTracker {
    val videos = ConcurrentHashMap<String, VideoLoggingMetadata>()

    val images = ConcurrentHashMap<String, String>()

    fun getModelNameByImageUrl(imageUrl: String): String? = images[imageUrl]

    fun getVideoMetadata(videoUrl: String): VideoLoggingMetadata? = videos[videoUrl]
}

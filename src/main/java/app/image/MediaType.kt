/*
 * Lists the media kinds a chip can offer, each tied to a string resource label.
 */
package app.image

import ai.x.grok.R
import androidx.annotation.StringRes

/** A kind of media that a chip offers (ModalSheetContent's last kind), with its label. */
enum class MediaType(@StringRes val label: Int) {
    VIDEOS(R.string.imagine_media_videos),
}

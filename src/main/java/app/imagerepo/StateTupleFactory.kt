/*
 * Packs the four combined inputs into one Quadruple in the order image, generations, like states,
 * status, which StateCollector kind 1 unpacks by position.
 */
package app.imagerepo

import app.like.MediaLikeStates
import app.media.model.ImageStatus
import app.media.model.VideoGens
import app.media.post.ImageWithPrompt
import app.util.Quadruple

object StateTupleFactory {
    fun fromInputs(
        image: ImageWithPrompt,
        videoGens: VideoGens,
        likeStates: MediaLikeStates,
        status: ImageStatus?,
    ) = Quadruple(image, videoGens, likeStates, status)
}

/*
 * Holds a liked media posts result of any payload type through UiDataResult<*>, together with the
 * feature config and an optional feedback sheet state.
 */
package app.feed

import app.result2.UiDataResult
import image.api.model.FeedbackSheetState
import image.api.model.ImagineFeatureConfig

data class LikedMediaPostsState(
    val likedMediaPostsResult: UiDataResult<*>,
    val config: ImagineFeatureConfig,
    val feedbackSheetState: FeedbackSheetState?,
) {
    override fun toString(): String =
        "State(likedMediaPostsResult=$likedMediaPostsResult, config=$config, feedbackSheetState=$feedbackSheetState)"
}

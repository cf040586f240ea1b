/*
 * Effect that carries the FeedbackSheetState for the feedback sheet to show.
 */
package app.gating

import image.api.model.FeedbackSheetState

data class ShowFeedbackSheet(val feedbackSheetState: FeedbackSheetState) : MediaActionEffect

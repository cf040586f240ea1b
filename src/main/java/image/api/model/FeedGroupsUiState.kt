package image.api.model

import app.result2.Loading
import app.result2.UiDataResult

/** The image feed controller's state: the feed's groups (Loading until the repository first emits) and its visibility. */
data class FeedGroupsUiState(
    val groups: UiDataResult<List<FeedGroup>> = Loading(null, null),
    val visibilityState: FeedVisibility = FeedVisibility.Hidden,
)

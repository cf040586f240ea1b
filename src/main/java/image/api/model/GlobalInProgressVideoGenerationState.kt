/*
 * Summarizes in-progress videos into their count and their highest progress, which is 0f when the
 * list is empty.
 */
package image.api.model

data class GlobalInProgressVideoGenerationState(
    val data: List<InProgressVideoState> = emptyList()
) {
    val count: Int = data.count()
    val maxProgress: Float = data.maxOfOrNull { it.progress } ?: 0f
}

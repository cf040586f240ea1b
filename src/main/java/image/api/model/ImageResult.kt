package image.api.model

/** A video generation's status as VideoGenerationRepository.statusFlow tells it. */
sealed interface ImageResult {
    /** A generation of [prompt] was enqueued. */
    data class Load(val prompt: String) : ImageResult
}

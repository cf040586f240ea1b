package fileupload

import app.util.GrokHelpers

class RepositoryCollector(private val repository: ImageProcessor) {
    /**
     * Delegates to GrokHelpers, passing the feature config repository.
     */
    suspend operator fun invoke() = GrokHelpers.fetchUploadLimits(repository.featureConfigRepository)
}

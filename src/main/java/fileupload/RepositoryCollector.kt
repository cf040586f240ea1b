package fileupload

import app.util.fetchUploadLimits

class RepositoryCollector(private val repository: ImageProcessor) {
    /**
     * Delegates to fetchUploadLimits (app/util/GrokHelpers.kt), passing the feature config repository.
     */
    suspend operator fun invoke() = fetchUploadLimits(repository.featureConfigRepository)
}

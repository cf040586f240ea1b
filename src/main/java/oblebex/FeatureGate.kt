package oblebex

import kotlinx.coroutines.withContext
import app.result.Failure
import app.result.Result
import app.result.Success
import uf.q

/** Fetches the metadata of the asset and maps its file uri to an assets URL. */
internal suspend fun ObleBexServiceImpl.fetchFileUri(
    callMetadata: CallMetadata,
    uri: String
): Result<String> = withContext(dispatcher) {
    // A missing file_uri becomes a Failure, so callers never get an empty URL.
    val fileUri = when (
        val metadataResult = q(
            clients.assetClient(),
            callMetadata,
            transport,
            "get_file_metadata"
        ) { client -> client.getProfileImageUrl(uri) }
    ) {
        is Failure -> metadataResult
        is Success -> metadataResult.value.file_uri?.let { Success(it) }
            ?: Failure(IllegalStateException("mapper on ${metadataResult.value} did not return a value"))
    }
    // Only a file uri is given the assets host prefix; failures pass through unchanged.
    when (fileUri) {
        is Failure -> fileUri
        is Success -> Success("https://assets.vendor.example/${fileUri.value}")
    }
}

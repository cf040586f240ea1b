/*
 * Resolution takes two steps: the metadata RPC result is narrowed to a non-null file_uri, and then
 * that path is prefixed with the assets host.
 */
package oblebex

import kotlinx.coroutines.withContext
import app.result.Failure
import app.result.Result
import app.result.Success
import app.auth.AnonCredentialsGenerator
import app.auth.AuthServiceImpl
import rpc.executeRpc

/** Fetches the metadata of the asset and maps its file uri to an assets URL. */
internal suspend fun AuthServiceImpl.fetchFileUri(
    callMetadata: AnonCredentialsGenerator,
    uri: String
): Result<String> = withContext(ioContext) {
    // A successful call whose file_uri is null becomes a Failure with IllegalStateException, so
    // callers handle one failure path.
    val fileUri = when (
        val metadataResult = clientProvider.chatClient().executeRpc(
            callMetadata,
            analytics,
            "get_file_metadata"
        ) { client -> client.getProfileImageUrl(uri) }
    ) {
        is Failure -> metadataResult
        is Success -> metadataResult.value.file_uri?.let { Success(it) }
            ?: Failure(IllegalStateException("mapper on ${metadataResult.value} did not return a value"))
    }
    when (fileUri) {
        is Failure -> fileUri
        is Success -> Success("https://assets.vendor.example/${fileUri.value}")
    }
}

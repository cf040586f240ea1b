/*
 * Builds a FileUploadCoroutine for one URI and runs it through executeRpc on the repository's chat
 * client. The call passes the auth and analytics objects and the "upload_file" label, and the
 * lambda receives the client.
 */
package fileupload

import melbedor.UploadedFileSourceType
import rpc.executeRpc

class FileUploadLauncher(
    private val repository: ImageProcessor,
    private val uriString: String,
    private val skipCache: Boolean,
    private val sourceType: UploadedFileSourceType,
) {
    suspend operator fun invoke() = run {
        val client = repository.grokGrpcService.chatClient()
        val auth = repository.authInitialisationUseCase
        val telemetry = repository.grokAnalytics
        val operation = FileUploadCoroutine(repository, sourceType, uriString, skipCache)
        client.executeRpc(auth, telemetry, "upload_file") { operation(it) }
    }
}

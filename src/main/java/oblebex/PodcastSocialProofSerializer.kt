/*
 * Chat client extension used by fetchFileUri. It logs the requested asset id and returns the raw
 * FileMetadata from GetFileMetadata.
 */
package oblebex

import pellevo.ChatClient
import pellevo.FileMetadata
import pellevo.GetFileMetadataRequest
import logging.Logger

internal suspend fun ChatClient.getProfileImageUrl(
    profileImageAssetId: String,
): FileMetadata {
    Logger.d("ObleBexServiceImpl") { "getProfileImageUrl profileImageAssetId: $profileImageAssetId" }
    return GetFileMetadata().execute(
        GetFileMetadataRequest(profileImageAssetId)
    )
}

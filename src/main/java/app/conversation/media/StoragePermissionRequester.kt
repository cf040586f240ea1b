/*
 * Requests write access to external storage through the inner component. Only a granted result
 * downloads the export action's item; a denial does nothing.
 */
package app.conversation.media

import app.permission.PermissionType

class StoragePermissionRequester(
    private val viewModel: MediaPanelComponent,
    private val exportAction: RequestExternalStoragePermission
) {

    suspend fun request() {
        val scope = viewModel.innerComponent
        val types = listOf(PermissionType.WRITE_EXTERNAL_STORAGE)
        val result = scope.request(types, null as String?)
        if (result.isGranted()) {
            viewModel.navigator.download(exportAction.item, true)
        }
    }
}

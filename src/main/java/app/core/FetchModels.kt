/*
 * Runs the "get_models" call through executeRpc on the repository's models client, passing
 * ModelListUpdate as the handler.
 */
package app.core

import rpc.executeRpc
import pellevo.ModelsClient

suspend fun FetchModels(viewModel: GrokModelRepository, modelName: String) =
    viewModel.grokService.modelsClient().executeRpc(
        viewModel.authInitialisationUseCase,
        viewModel.grokAnalytics,
        "get_models",
        { modelsClient: ModelsClient -> ModelListUpdate(viewModel, modelName, modelsClient) },
    )

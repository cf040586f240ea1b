package app.core

import app.datagateway.DataStoreKeys
import pellevo.ModelsClient

/**
 * The locale tag is passed on as modelName, then used as the id to select.
 */
suspend fun FetchModels(viewModel: GrokModelRepository, modelName: String) =
    DataStoreKeys.executeRequest(
        viewModel.grokService.state.value,
        viewModel.authInitialisationUseCase,
        viewModel.grokAnalytics,
        "get_models",
        { modelsClient: ModelsClient -> ModelListUpdate(viewModel, modelName, modelsClient) },
    )

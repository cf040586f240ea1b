package app.core

import androidx.datastore.preferences.core.edit

suspend fun StartObserving(viewModel: GrokModelRepository, sourceId: String) {
    val emitter = EmitLambda(viewModel, sourceId)

    // The preferences edit applies the emitter lambda built for this source id.
    viewModel.modelPrefsStore.edit(emitter)
}

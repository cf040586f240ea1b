package app.core

import androidx.datastore.preferences.core.edit

suspend fun StartObserving(viewModel: GrokModelRepository, sourceId: String) {
    // The preferences edit stores this source id under lastModelIdKey.
    viewModel.modelPrefsStore.edit { it[viewModel.lastModelIdKey] = sourceId }
}

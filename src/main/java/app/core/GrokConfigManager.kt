/*
 * Chooses a list of Grok models from feature config based on the stored credential, and turns the
 * raw config entries into TransientGrokModel values. getModels checks the credential's type and
 * calls getAnonModels or getUserModels. Each of those reads one config key and passes it to
 * parseModels. The class keeps no state of its own beyond the two injected repositories, so every
 * call reads the credential and config again.
 */
package app.core

import app.account.AccountSessionStore
import app.analytics.ConfigKey
import app.analytics.ConfigMap
import app.analytics.FeatureConfigRepositoryImpl
import app.auth.client.AnonCredentials
import app.auth.client.UserCredential
import app.account.getCredential
import logging.Logger

/**
 * Loads the Grok models from the feature config, using the authless or the authed
 * model list depending on the current credentials.
 */
class GrokConfigManager(
    private val credentialsRepository: AccountSessionStore,
    private val featureConfigRepository: FeatureConfigRepositoryImpl
) {
    suspend fun getModels(): List<TransientGrokModel> {
        // Only the runtime type of this value decides which list is loaded; the credential's
        // contents are not read.
        val model = credentialsRepository.getCredential()
        // While credentials are still loading, the authless list is shown. Any credential other
        // than AnonCredentials or UserCredential gets no models.
        return when (model) {
            is AnonCredentials -> getAnonModels()
            is UserCredential -> getUserModels().ifEmpty {
                // If the authed list parses to nothing, for example when its "models" list holds
                // no map entries, a signed-in user gets the authless list instead.
                getAnonModels()
            }
            else -> {
                emptyList()
            }
        }
    }

    suspend fun getAnonModels(): List<TransientGrokModel> {
        return parseModels(
            featureConfigRepository.getConfig(ConfigKey.AUTHLESS_GROK_MODELS)
        ).also { models ->
            Logger.d { "GrokConfigManager.getAnonModels: $models" }
        }
    }

    /**
     * This matches getAnonModels except for the config key it reads.
     */
    suspend fun getUserModels(): List<TransientGrokModel> {
        return parseModels(
            featureConfigRepository.getConfig(ConfigKey.AUTHED_GROK_MODELS)
        ).also { models ->
            Logger.d { "GrokConfigManager.getUserModels: $models" }
        }
    }

    // Entries that are not maps are skipped.
    fun parseModels(configMap: ConfigMap): List<TransientGrokModel> {
        // Items that are not maps are dropped by mapNotNull, so the result can be shorter than the
        // config list.
        return configMap.getList("models").mapNotNull { item ->
            (item as? Map<*, *>)?.let {
                // A missing or wrongly typed field gets a default. For example, {"id":"a"} becomes
                // id "a", isDefault false, title "Grok" and maxImageUploads 4.
                val id = it["id"] as? String ?: ""
                val isDefault = it["isDefault"] as? Boolean ?: false
                val badgeText = it["badgeText"] as? String ?: ""
                val title = it["title"] as? String ?: "Grok"
                val description = it["description"] as? String ?: ""
                val normalModelIdentifier = it["normalModelIdentifier"] as? String ?: ""
                // Only a Long is accepted here; an Int or Double value falls back to 4.
                val maxImageUploads = it["maxImageUploads"] as? Long ?: 4L
                // These two fields have no default and stay null when absent or wrongly typed.
                val reasoningModelIdentifier = it["reasoningModelIdentifier"] as? String
                val deepSearchSupportsTrace = it["deepSearchSupportsTrace"] as? Boolean
                // isOfficialModel and visionModelIdentifier are never read from config, so they
                // keep their constructor defaults of false and null.
                TransientGrokModel(
                    id = id,
                    isDefault = isDefault,
                    badgeText = badgeText,
                    title = title,
                    description = description,
                    normalModelIdentifier = normalModelIdentifier,
                    maxImageUploads = maxImageUploads,
                    reasoningModelIdentifier = reasoningModelIdentifier,
                    deepSearchSupportsTrace = deepSearchSupportsTrace
                )
            }
        }
    }
}

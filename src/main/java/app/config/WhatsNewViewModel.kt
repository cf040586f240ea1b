/*
 * Decides whether to show a remote-configured what's-new entry and tracks its dismissal. Each
 * resume launches WhatsNewShowDelay, which after a delay reads the config, skips entries whose key
 * is stored as dismissed, and publishes the entry through the state flow that the sheet observes.
 * dismiss marks the state dismissed and records the key in the boolean preference store, so later
 * resumes do not show it again.
 */
package app.config

import app.analytics.ConfigKey
import app.analytics.FeatureConfigRepositoryImpl
import app.preferences.BooleanPreferenceDataStore
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class WhatsNewViewModel(
    screenState: ComponentContext,
    coroutineContext: CoroutineContext,
    private val nuxRepository: FeatureConfigRepositoryImpl,
    private val preferenceStore: BooleanPreferenceDataStore,
) : ComponentContext by screenState {
    /**
     * Lifecycle-bound scope used for the resume-triggered fetch and for the preference write in
     * dismiss.
     */
    private val scope = coroutineScope(coroutineContext)
    /**
     * Starts dismissed with no content and a blank key, so nothing renders and dismiss writes no
     * preference until an entry loads.
     */
    private val mutableState = MutableStateFlow(
        WhatsNewState(
            dismissed = true,
            imageUrl = null,
            imageContentDescription = null,
            title = null,
            description = null,
            ctaText = null,
            ctaLink = null,
            uniqueKey = "",
        ),
    )
    val state: StateFlow<WhatsNewState> = mutableState

    init {
        // On each resume, looks for a pending entry after a short delay.
        lifecycle.doOnResume { scope.launch { WhatsNewShowDelay(this@WhatsNewViewModel) } }
    }

    /**
     * Keeps the displayed fields and only sets dismissed, retrying the compare-and-set until no
     * concurrent update intervenes.
     */
    fun dismiss() {
        while (true) {
            val previous = mutableState.value
            val current = previous as WhatsNewState
            if (mutableState.compareAndSet(previous, current.copy(dismissed = true))) {
                break
            }
        }

        // Reads the key after the update; for key abc the stored preference is nux.abc.dismissed.
        val uniqueKey = (mutableState.value as WhatsNewState).uniqueKey
        if (uniqueKey.isBlank() || uniqueKey.isBlank()) {
            return
        }
        scope.launch {
            preferenceStore.putBoolean("nux.$uniqueKey.dismissed", true)
        }
    }

    companion object {
        /**
         * Shows the configured what's-new entry unless it was dismissed before. The entry needs a
         * non-blank unique key and at least two of image, title, description and CTA text.
         */
        suspend fun fetchPendingWhatsNew(viewModel: WhatsNewViewModel) {
            val configMap = viewModel.nuxRepository.getConfig(ConfigKey.ANDROID_WHATS_NEW_CONFIG)
            val uniqueKey = configMap.getString("unique_key", null)
            // Only the count of non-null values matters: title and CTA text alone pass, while a
            // title with the other three null yields no entry.
            val requiredValues = listOf(
                configMap.getString("image_url", null),
                configMap.getString("title", null),
                configMap.getString("description", null),
                configMap.getString("cta_text", null),
            )
            val config = if (uniqueKey.isNullOrBlank() || requiredValues.count { it != null } < 2) {
                null
            } else {
                WhatsNewConfig(
                    imageUrl = requiredValues[0],
                    imageContentDescription = configMap.getString("image_content_description", null),
                    title = requiredValues[1],
                    description = requiredValues[2],
                    ctaText = requiredValues[3],
                    ctaLink = configMap.getString("cta_link", null),
                    uniqueKey = uniqueKey,
                )
            }

            if (config == null || config.uniqueKey.isBlank()) {
                return
            }

            // A stored dismissal for this key ends the fetch, so each resume leaves a dismissed
            // entry hidden.
            if (viewModel.preferenceStore.getBoolean("nux.${config.uniqueKey}.dismissed")) {
                return
            }

            // Replaces the whole state rather than copying it, so a previously dismissed state
            // becomes visible again; the loop retries until the compare-and-set succeeds.
            while (true) {
                val previous = viewModel.mutableState.value
                if (viewModel.mutableState.compareAndSet(
                        previous,
                        WhatsNewState(
                            dismissed = false,
                            imageUrl = config.imageUrl,
                            imageContentDescription = config.imageContentDescription,
                            title = config.title,
                            description = config.description,
                            ctaText = config.ctaText,
                            ctaLink = config.ctaLink,
                            uniqueKey = config.uniqueKey,
                        ),
                    )
                ) {
                    break
                }
            }
        }
    }
}

/*
 * Keeps the chosen voice id and personality id in a preferences store, and builds the voice
 * configuration from the remote config combined with those choices. Each setter writes its key and
 * then rebuilds the whole configuration, so the value it returns already reflects the new choice.
 * loadVoiceConfig resolves the selected voice first, because that voice can suppress every
 * personality, and then filters mature personalities by age group. Token requests are handed to a
 * GetTokenContinuation built with this repository.
 */
package app.voice.token

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.age.AgeStatus
import app.nordero.AgeGateManager
import app.analytics.Analytics
import app.auth.AnonCredentialsGenerator
import app.auth.client.ClientRegistry
import app.datastore.UserPreferencesDataStoreFactory
import app.voice.GrokVoiceConfigLoader
import app.result.Result
import app.voice.Personality
import app.voice.SessionUpdate
import app.voice.filterVoices
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.first

class VoiceRepository(
    preferencesDataStore: UserPreferencesDataStoreFactory,
    val clientRegistry: ClientRegistry,
    val anonCredentialsGenerator: AnonCredentialsGenerator,
    val analytics: Analytics,
    private val configRepository: GrokVoiceConfigLoader,
    private val nordeRoRepository: AgeGateManager,
    val ioContext: CoroutineContext,
) {
    /**
     * One named store holds both keys. Each read takes only the current snapshot via first(), so
     * callers do not follow later changes.
     */
    private val dataStore = preferencesDataStore.create("grok_voice_prefs")

    private val voiceIdKey = stringPreferencesKey("voice_id")

    /**
     * With nothing stored, the voice id defaults to "Ara". The stored string is not checked
     * against KNOWN_VOICE_IDS.
     */
    suspend fun getVoiceId(): VoiceId = VoiceId(dataStore.data.first()[voiceIdKey] ?: "Ara")

    suspend fun setVoice(voiceId: String): GrokVoiceConfig {
        // edit suspends until the write has completed, so the loadVoiceConfig call below sees the
        // new id.
        dataStore.edit { it[voiceIdKey] = voiceId }
        return loadVoiceConfig()
    }

    private val personalityIdKey = stringPreferencesKey("personality_id")

    /**
     * Returns null when no personality has been stored; loadVoiceConfig then falls back to
     * selecting the first one listed.
     */
    suspend fun getPersonalityId(): PersonalityId? =
        dataStore.data.first()[personalityIdKey]?.let { PersonalityId(it) }

    suspend fun setPersonality(personalityId: String): GrokVoiceConfig {
        dataStore.edit { it[personalityIdKey] = personalityId }
        return loadVoiceConfig()
    }

    /**
     * A voice session token; a NOT_FOUND or PERMISSION_DENIED answer is retried once without the
     * conversation id (GetTokenContinuation).
     */
    suspend fun getToken(overrideConfig: SessionUpdate?, conversationId: String?): Result<TokenResponse> =
        GetTokenContinuation(this, 1, overrideConfig, conversationId).run()

    /**
     * Get the full voice configuration including voices and personalities
     */
    suspend fun loadVoiceConfig(): GrokVoiceConfig {
        val remoteConfig = configRepository.loadConfig()

        // The voices returned here carry the selected flag that is checked below.
        val voices = filterVoices(getVoiceId(), remoteConfig.voices)

        // A selected voice that disables personalities leaves the personality list empty
        val voiceConfigured = voices.any { it.selected && it.disablePersonalities }

        // Only OVER_AGE unlocks mature personalities; every other age status hides them.
        val ageGated = nordeRoRepository.getAgeGroup() == AgeStatus.OVER_AGE
        val currentPersonalityId = getPersonalityId()
        // Example: with personalities A (mature), B and C, a stored id of C and a status other
        // than OVER_AGE, the result is [B, C] with C selected. With no stored id, the result is [B
        // selected, C].
        val personalities = when {
            voiceConfigured -> emptyList<Personality>()
            else -> remoteConfig.personalities
                .filter { !it.mature || ageGated }
                .map { personality ->
                    Personality(
                        PersonalityId(personality.id),
                        personality.title,
                        personality.enableSearch,
                        false,
                        personality.mature,
                        personality.kids,
                    )
                }
                .map { personality ->
                    personality.copy(selected = currentPersonalityId == personality.id)
                }
                .let { ps ->
                    // Fall back to selecting the first personality when none matches
                    if (ps.any { it.selected }) {
                        ps
                    } else {
                        // This branch is also taken when the stored id names a personality removed
                        // by the mature filter. If the list is empty, it stays empty and nothing
                        // is selected.
                        ps.mapIndexed { index, personality ->
                            if (index == 0) {
                                personality.copy(selected = true)
                            } else {
                                personality
                            }
                        }
                    }
                }
        }

        return GrokVoiceConfig(
            remoteConfig,
            personalities,
            voices,
        )
    }
}

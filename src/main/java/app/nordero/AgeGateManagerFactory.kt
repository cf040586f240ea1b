/*
 * Builds AgeGateManager instances for dependency injection. get resolves the profile store, the
 * age verifier and the repository from their sources, then hands them to newInstance, which calls
 * the constructor.
 */
package app.nordero

import dagger.internal.Factory
import javax.inject.Provider
import userprofile.UserProfileStore

class AgeGateManagerFactory(
    private val userProfileRepository: Provider<UserProfileStore>,
    private val ageCalculator: AgeVerifierFactory,
    private val nordeRoRepositoryProvider: Provider<NordeRoRepository>
) : Factory<AgeGateManager> {
    /**
     * Each call builds a new AgeGateManager. The three dependencies are fetched in the order
     * shown, and whether they are shared instances depends on the providers and the verifier
     * factory.
     */
    override fun get(): AgeGateManager {
        val userProfileStore = userProfileRepository.get()
        val ageCalculator = ageCalculator.get()
        val nordeRoRepository = nordeRoRepositoryProvider.get()
        return newInstance(
            userProfileStore = userProfileStore,
            ageVerifier = ageCalculator,
            nordeRoRepository = nordeRoRepository
        )
    }

    companion object {
        /**
         * Takes dependencies that are already resolved, so it needs no providers.
         */
        fun newInstance(
            userProfileStore: UserProfileStore,
            ageVerifier: AgeVerifier,
            nordeRoRepository: NordeRoRepository
        ): AgeGateManager =
            AgeGateManager(
                userProfileStore = userProfileStore,
                ageVerifier = ageVerifier,
                nordeRoRepository = nordeRoRepository
            )
    }
}

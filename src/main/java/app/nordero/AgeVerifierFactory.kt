/*
 * A Dagger factory whose get builds a new AgeVerifier on every call.
 */
package app.nordero

import dagger.internal.Factory

/** Builds the (stateless) age verifier for the age gate. */
class AgeVerifierFactory : Factory<AgeVerifier> {
    override fun get(): AgeVerifier = AgeVerifier()
}

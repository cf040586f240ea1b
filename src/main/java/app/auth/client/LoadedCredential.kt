/*
 * Credential state that wraps a possibly null ClientConfig and prints as Loaded(credential=...).
 */
package app.auth.client

data class LoadedCredential(val credential: ClientConfig?) : CredentialState {
    override fun toString(): String = "Loaded(credential=$credential)"
}

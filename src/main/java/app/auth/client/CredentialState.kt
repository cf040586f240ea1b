package app.auth.client

/** The stored credential as the session store holds it: still loading, or loaded (null when signed out). */
sealed interface CredentialState

/** Before the stored account has been read. */
data object Loading : CredentialState

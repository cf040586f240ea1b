/*
 * Holds the values for one sign-in: a variant number, a token string that is also exposed as the
 * server client ID, and whether email is requested. The token and the email flag become a
 * SignInRequest.
 */
package auth.config

import signin.SignInRequest

/**
 *  Sign In Configuration variables.
 */
class SignInOptions(
    @JvmField val variant: Int,
    @JvmField var idToken: String,
    @JvmField var emailRequested: Boolean,
) {
    constructor() : this(3, "", true)

    constructor(emailRequested: Boolean, idToken: String) : this(2, idToken, emailRequested)

    fun toRequestOptions(): SignInRequest {
        return SignInRequest(idToken, emailRequested)
    }

    fun getEmailRequested(): Boolean {
        return emailRequested
    }

    fun getServerClientId(): String {
        return idToken
    }

    fun clearEmailRequest() {
        emailRequested = false
    }

    fun setServerClientId(serverClientId: String) {
        // Only this setter rejects an empty value, and the no-argument constructor itself stores
        // an empty string.
        require(serverClientId.isNotEmpty()) { "serverClientId should not be empty" }
        idToken = serverClientId
    }

    override fun toString(): String {
        // Only variant 0 has a custom text: token "abc" with email requested gives "{abc}true".
        return when (variant) {
            0 -> {
                val stringBuilder = StringBuilder()
                stringBuilder.append('{')
                stringBuilder.append(idToken)
                stringBuilder.append('}')
                stringBuilder.append(emailRequested)
                stringBuilder.toString()
            }

            else -> super.toString()
        }
    }
}

/*
 * Because it is sealed, its implementations, such as AnonCredentials, must sit in this package and
 * module.
 */
package app.auth.client

import grok.model.GrokUserId

/**
 * Connection settings: base URL, a user id and extra headers.
 */
sealed interface ClientConfig {

    val baseUrl: String

    val grokUserId: GrokUserId

    val headers: Map<String, String>

}

/*
 * Pairs an OAuth data token with a list of sign-in method names.
 */
package app.login

data class ExistingSignInMethods(val oauthDataToken: String, val methods: List<String>)

/*
 * The two sign-in states of the data gateway's user, with no extra data.
 */
package app.datagateway

/** Whether the data gateway's user is signed in or anonymous. */
enum class UserType {
    ANONYMOUS,
    AUTHENTICATED,
}

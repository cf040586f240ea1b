/*
 * Plain holders with no logic: every layer but the session may be null, from profile down to
 * picture URL.
 */
package account

/** The signed-in account: its [profile] (with its picture) and its [session]. */
class AccountState(val profile: AccountProfile?, val session: AccountSession)

/** An account's profile with its picture. */
class AccountProfile(val media: ProfileMedia?)

/** A profile's picture at [url]. */
class ProfileMedia(val url: String?)

/** An account's session: its current user, null when signed out. */
fun interface AccountSession {
    fun currentUser(): Any?
}

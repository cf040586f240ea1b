/*
 * Holds optional profile fields, exposes email and display name, and builds a snake_case property
 * map from the fields that are present.
 */
package app.analytics

/**
 * The signed-in user as GrokAnalytics hands it to Mixpanel's people profile and to Intercom's
 * custom attributes. Absent values are left out of [toProperties].
 */
class UserProfile(
    private val email: String?,
    private val displayName: String?,
    private val name: String?,
    private val tiers: String?,
    private val subscriptions: String?,
    private val plan: String?,
) {
    fun email(): String? = email

    fun displayName(): String? = displayName

    /**
     * Only null is skipped: a profile with just email and plan gives {email, plan}, and an empty
     * string is kept.
     */
    fun toProperties(): Map<String, Any> = buildMap {
        email?.let { put("email", it) }
        displayName?.let { put("display_name", it) }
        name?.let { put("name", it) }
        tiers?.let { put("tiers", it) }
        subscriptions?.let { put("subscriptions", it) }
        plan?.let { put("plan", it) }
    }
}

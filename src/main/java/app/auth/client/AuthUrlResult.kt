package app.auth.client

/** A provider's sign-in page and the cookie that must come back with its code. */
data class AuthUrlResult(val url: String, val sessionCookie: String)

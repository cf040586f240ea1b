package mediaui

/** Options of a query: whether logged-out users are served, and the region's id (none: no region). */
data class QueryOptions(val supportLoggedOutUsers: Boolean = false, val regionId: String? = null)

package region

/** A region by its id, which app.util's toQueryOptions puts into the query options. */
class Region(val id: String)

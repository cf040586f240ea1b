package entries

/** One entry of a list, whose value app.util's entryValues collects. */
class Entry(val value: String)

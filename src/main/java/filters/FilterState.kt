package filters

/** A list's filter state: the chosen [filter]. */
class FilterState(val filter: Any?)

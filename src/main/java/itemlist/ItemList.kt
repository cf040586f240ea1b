package itemlist

/** A list handed to the UI as one value: equal when its [values] are. */
data class ItemList(@JvmField val values: List<Any?>)

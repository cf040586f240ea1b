/*
 * Search result state holding the searched keyword and its items.
 */
package app.conversations2

internal data class Data(
    val keyword: String,
    val items: ArrayList<Item>
) : SearchDataBase

/*
 * Maps entries to their values in order; an empty list gives an empty list.
 */
package app.util

import entries.Entry

fun entryValues(entries: List<Entry>) = entries.map { it.value }

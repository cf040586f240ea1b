/*
 * Formats a composite pattern into one shared StringBuilder, with each part either recursing into
 * nested formatters, choosing a single branch, or writing literal text.
 */
package app.format

import qg.b_2

// kind 0 runs every part, kind 1 runs the first part whose condition holds,
// any other kind appends a constant string.
class PatternPart : Formatter {
    val kind: Int
    val payload: Any

    constructor(kind: Int, payload: List<*>) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * A String part always gets kind 2, so format takes the literal branch.
     */
    constructor(string: String) {
        this.kind = 2
        this.payload = string
    }

    override fun format(context: b_2, builder: StringBuilder, flag: Boolean) {
        when (kind) {
            0 -> {
                val list = payload as ArrayList<Formatter>
                for (nested in list) {
                    // The flag is passed unchanged to each nested part.
                    nested.format(context, builder, flag)
                }
            }

            // Conditions are tried in list order and the method returns after the first match; if
            // none holds, nothing is appended.
            1 -> {
                val list = payload as List<Pair<*, *>>
                for (pair in list) {
                    val cond = pair.first as (b_2) -> Boolean
                    val formatter = pair.second as Formatter
                    val match = cond.invoke(context)
                    if (match) {
                        formatter.format(context, builder, flag)
                        return
                    }
                }
            }

            else -> {
                builder.append(payload as String)
            }
        }
    }
}

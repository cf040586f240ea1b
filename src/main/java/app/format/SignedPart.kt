package app.format

import app.predicates.BooleanPredicate
import ng.a_2
import og.i_2
import qg.b_2

// kind 0 writes the digits of a nine-digit fraction, any other kind writes a sign
// before the wrapped part.
class SignedPart : Formatter {
    val kind: Int
    val source: Any
    val options: Any

    constructor(source: i_2, options: List<*>) {
        this.kind = 0
        this.source = source
        this.options = options
    }

    constructor(formatter: Formatter, options: BooleanPredicate) {
        this.kind = 1
        this.source = formatter
        this.options = options
    }

    override fun format(context: b_2, builder: StringBuilder, flag: Boolean) {
        when (kind) {
            0 -> {
                var accessor = source as i_2
                val value = accessor.invoke(context) as a_2
                var r = value.a(9)
                val digits = options as List<Number>
                var leadingZeros = 0
                // Count the trailing zero digits of the value
                while (1 + leadingZeros < 9 && r.rem(ng.b_2.a[1 + leadingZeros]) == 0) {
                    leadingZeros++
                }
                // Options needs at least nine entries, because the index spans 0 to 8.
                val estimated = digits[8 - leadingZeros].toInt()
                // The looked-up value is subtracted only when the count reaches it. Otherwise the
                // count stays as is.
                if (leadingZeros < estimated) {
                } else {
                    leadingZeros -= estimated
                }
                val base = ng.b_2.a[9 - leadingZeros]
                val divisor = ng.b_2.a[leadingZeros]
                // Trailing digits are dropped and 9 minus the count remain. For example, count 6
                // less 2 leaves four dropped and five written.
                r /= divisor
                // Adding a power of ten keeps the leading zeros; the extra first digit is cut off
                val sum = r + base
                val s = sum.toString()
                val digitsOnly = s.substring(1)
                builder.append(digitsOnly)
                return
            }

            else -> {
                val raw = options as BooleanPredicate
                // Once an outer part has written '-', this prints '+'.
                val sign = if (!flag && raw.invoke(context) as Boolean) '-' else '+'
                builder.append(sign)
                var formatter = source as Formatter
                // The flag stays set after a minus, so nested parts never write a second one.
                formatter.format(context, builder, (flag || (sign == '-')))
                return
            }
        }
    }
}

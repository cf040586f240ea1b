/*
 * Supplies either a text style (index 0) or a color (any other index) to nested content and
 * decides whether that work can be skipped. Both branches fold per-argument change bits into a
 * dirty mask, asking the composer about the first argument and then about the content lambda. When
 * the mask shows no change and composer.A() allows it, composer.R() runs; otherwise p3.A_2.a
 * receives the provided value and a wrapped content lambda.
 */
package app.richtext

import com.google.android.gms.internal.measurement.E2_2

class StyledContentFunction(
    @JvmField val index: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
    ): Any? {
        // Every nonzero index takes the else branch, so it behaves like LONG_CONTENT.
        if (index == 0) {
            val newTextStyle = first as m4.n0_2
            val content = second as Function2<*, *, *>
            val composer = third as p3.o_2
            val changed = (fourth as Number).toInt()

            // When bits 1 to 2 of changed are unset, the composer compares the first argument: 4
            // means different and 2 means same. Bits 4 to 5 work the same way for the content
            // lambda, with 32 and 16.
            var dirty =
                if ((changed and 6) == 0) {
                    (if ((composer as p3.t_2).f(newTextStyle)) 4 else 2) or changed
                } else {
                    changed
                }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if ((composer as p3.t_2).h(content)) 32 else 16)
            }
            // Skip when nothing changed and the composer allows skipping
            if ((dirty and 0x93) == 146 && (composer as p3.t_2).A()) {
                // Mask 0x93 keeps bits 0, 1, 4 and 7, and 146 needs bits 1, 4 and 7 set with bit 0
                // clear. For example, changed=128 with both compares unchanged gives 128|2|16 =
                // 146. With changed=0 the result is 18, so the work runs.
                composer.R()
            } else {
                p3.A_2.a(
                    LocalTextStyle.a(newTextStyle),
                    x3.e_2.e(2071797151, Xd.c_2(20, content), composer),
                    composer,
                    56,
                )
            }
        } else {
            // The color is taken from field a of the first argument.
            val color = (first as I3.B_2).a
            val content = second as Function2<*, *, *>
            val composer = third as p3.o_2
            val changed = (fourth as Number).toInt()

            var dirty =
                if ((changed and 6) == 0) {
                    (if ((composer as p3.t_2).e(color)) 4 else 2) or changed
                } else {
                    changed
                }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if ((composer as p3.t_2).h(content)) 32 else 16)
            }
            // Skip when nothing changed and the composer allows skipping
            if ((dirty and 0x93) == 146 && (composer as p3.t_2).A()) {
                composer.R()
            } else {
                p3.A_2.a(
                    E2_2.u(color, LocalContentColor),
                    x3.e_2.e(-824975258, Xd.c_2(21, content), composer),
                    composer,
                    56,
                )
            }
        }
        return Unit
    }

    /**
     * Shared instances for the two branches, so callers need not create their own.
     */
    companion object {
        @JvmField
        val TEXT_CONTENT = StyledContentFunction(0)

        @JvmField
        val LONG_CONTENT = StyledContentFunction(1)
    }
}

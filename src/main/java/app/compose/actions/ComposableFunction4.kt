/*
 * Provides a four-argument lambda whose invoke branches on [id]. Id 0 renders an item from an Int
 * index and an ImagineTemplate, and any other id renders an item from a Dd.i_2. Each branch first
 * folds change bits into the Int fourth argument. It then either calls R() when the flags and A()
 * allow it, or does the work, and it always returns Unit.
 */
package app.compose.actions

import B3.v_2
import image.api.model.ImagineTemplate
import p3.n_2
import p3.o_2
import p3.t_2

// Four-argument composable item lambda; [id] selects which item content is emitted.
class ComposableFunction4(
    @JvmField val content: Function1<Any?, Any?>,
    @JvmField val id: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        box: Any?,
        inner: Any?,
        outer: Any?,
        scopeFlags: Any?,
    ): Any? {
        when (id) {
            0 -> {
                val index = box as Int
                val item = inner as ImagineTemplate
                val statusBar = outer as o_2
                val scopeKey = scopeFlags as Int
                // The index bits are filled in only when bits 0x6 are clear: 4 if d(index) is
                // true, otherwise 2.
                var flags = if ((scopeKey and 6) == 0) {
                    (if ((statusBar as t_2).d(index)) 4 else 2) or scopeKey
                } else {
                    scopeKey
                }
                if ((scopeKey and 0x30) == 0) {
                    // When the item bits 0x30 are unset, bit 0x40 chooses between f and h, and the
                    // result adds 32 or 16.
                    val changed = if ((scopeKey and 0x40) == 0) {
                        (statusBar as t_2).f(item)
                    } else {
                        (statusBar as t_2).h(item)
                    }
                    flags = flags or if (changed) 32 else 16
                }
                // 0x93 masked to 146 needs bits 0x80, 0x10 and 0x2 set and 0x1 clear, and only
                // then is A() checked.
                if ((flags and 0x93) == 146 && (statusBar as t_2).A()) {
                    (statusBar as t_2).R()
                } else {
                    val composer = statusBar as t_2
                    composer.X(-1633490746)
                    val callback = content
                    // The lambda is rebuilt when f(callback) is true, when the item bits equal 32,
                    // or when 0x40 is set and h(item) holds; the n_2.b sentinel also forces
                    // creation.
                    val invalid = composer.f(callback) or
                        ((flags and 0x70) == 32 || (flags and 0x40) != 0 && composer.h(item))
                    var remembered = composer.L()
                    if (invalid || remembered === n_2.b) {
                        remembered = MultiCaseFunction(0, callback as Any?, item)
                        composer.i0(remembered)
                    }
                    composer.p(false)
                    // j takes the item first, so the slots swap: flags 0x14 (item 0x10, index 0x4)
                    // become 0x2 or 0x20, giving 0x22.
                    Be.b_2.j(
                        item,
                        index,
                        remembered as Function1<Any?, Any?>,
                        composer,
                        ((flags shr 3) and 0xe) or ((flags shl 3) and 0x70)
                    )
                }
            }

            else -> {
                val item = inner as Dd.i_2
                val ctx = outer as o_2
                val scopeKey = scopeFlags as Int
                val deltaFlags = if ((scopeKey and 0x30) == 0) {
                    scopeKey or if ((ctx as t_2).f(item)) 32 else 16
                } else {
                    scopeKey
                }
                // Mask 0x91 equal to 144 needs bits 0x80 and 0x10 set and 0x1 clear before A() is
                // checked.
                if ((deltaFlags and 0x91) == 144 && (ctx as t_2).A()) {
                    (ctx as t_2).R()
                } else {
                    val modifier = androidx.compose.foundation.layout.d_2.c(v_2.Companion, 1.0f)
                    v0.e_2.i(item.c, content, modifier, ctx, 384)
                }
            }
        }

        return Unit
    }
}

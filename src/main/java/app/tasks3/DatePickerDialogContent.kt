package app.tasks3

import androidx.compose.runtime.Composer

/**
 * Content of the date picker dialog: shows the picker for [pickerState].
 */
class DatePickerDialogContent(
    @JvmField val pickerState: l3.p1_2,
    @JvmField val kind: Int,
) : Function3<Any, Composer, Int, Unit> {

    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Bits 0x11 equal to 16 mean no parameter changed, so when the composer may skip,
                // the whole group is skipped instead of recomposed.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    l3.m1_2.b(pickerState, null, null, null, null, null, false, null, composer, 0, 254)
                }
            }

            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    l3.m1_2.b(pickerState, null, null, null, null, null, false, null, composer, 0, 254)
                }
            }
        }
    }
}

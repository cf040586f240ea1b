/*
 * Composable lambda body that shows a Material 3 DatePicker bound to pickerState; every kind value
 * takes the same path, so kind only picks which of two identical branches runs.
 */
package app.tasks3

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composer
import compose.call

/**
 * Content of the date picker dialog: shows the picker for [pickerState].
 */
@OptIn(ExperimentalMaterial3Api::class)
class DatePickerDialogContent(
    @JvmField val pickerState: DatePickerState,
    @JvmField val kind: Int,
) : Function3<Any, Composer, Int, Unit> {

    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Skips when the masked changed bits equal 16 and the composer allows skipping,
                // which leaves the picker's last output in place.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.call { DatePicker(pickerState) }
                }
            }

            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.call { DatePicker(pickerState) }
                }
            }
        }
    }
}

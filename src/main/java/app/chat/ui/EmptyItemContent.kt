/*
 * Singleton composable lambda for a lazy-list item: it skips when the change flags and composer
 * allow it, and otherwise calls O1_2.s with the composer and zero flags.
 */
package app.chat.ui

object EmptyItemContent : kotlin.jvm.functions.Function3<androidx.compose.foundation.lazy.LazyItemScope, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            com.google.android.gms.internal.measurement.O1_2.s(composer, 0)
        }
    }
}

/*
 * Collects the flow and shows each emitted item as a short Toast in the given context; every item
 * is cast to String before display.
 */
package app.ui.flow

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ContextCollector(
    val `$this_forwardTo`: Flow<Any?>,
    val context: Context
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        this.`$this_forwardTo`.collect { message ->
            Toast.makeText(this.context, message as String, Toast.LENGTH_SHORT).show()
        }
    }
}

/*
 * Makes the activity draw edge to edge, so each screen must pad itself clear of the system bars.
 */
package display

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

/** Window set-up of the main activity: content is drawn behind the system bars. */
object WindowSetup {
    fun apply(activity: ComponentActivity) {
        activity.enableEdgeToEdge()
    }
}

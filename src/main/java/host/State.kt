/*
 * Holds the activity currently on screen, or null when none is set.
 */
package host

import android.app.Activity

/** The app graph's record of the activity on screen; GrokActivity sets it in onCreate. */
class State {
    var activity: Activity? = null
}

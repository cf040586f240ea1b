/*
 * Runs progress toward 0.0 with a dismiss callback, then marks the settings dismissed.
 */
package firebase.messaging.internal

import A2.H_2
import motion.MotionTarget

public suspend fun ReviewSettings.finishContinuation(context: H_2, cont: MotionTarget) {
    try {
        progress.c(
            0.0f,
            context,
            DismissInfoSerializer(cont, this, 1)
        )

        dismissed.setValue(true)
    } finally {
        // Clears the exiting flag even when the progress call throws or is cancelled.
        setExiting(false)
    }
}

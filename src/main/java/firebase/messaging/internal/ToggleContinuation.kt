/*
 * Optionally resets progress to 0.0, then runs it toward 1.0 with a callback, and always clears
 * the entering flag afterwards.
 */
package firebase.messaging.internal

import A2.H_2
import motion.MotionTarget

public suspend fun ReviewSettings.toggleContinuation(
    start: Boolean,
    context: H_2,
    cont: MotionTarget
) {
    try {
        if (start) {
            progress.f(0.0f)
        }

        progress.c(
            1.0f,
            context,
            DismissInfoSerializer(cont, this, 0)
        )
    } finally {
        // Runs even when the progress call throws or is cancelled.
        setEntering(false)
    }
}

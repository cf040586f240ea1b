package app.composer

import app.composer.AnimateFloatContinuation as AnimateFloatSpec
import app.motion.PredictiveBackEasing
import kotlinx.coroutines.CoroutineScope

// Snaps the state's back progress to the eased progress of the given event.
internal fun snapBackProgress(
    state: ModalSheetContent,
    target: AnimateFloatSpec,
): suspend CoroutineScope.() -> Unit = {
    state.backProgress.snapTo(PredictiveBackEasing.curve.transform(target.progress))
}
